/*
 * Records one group's result within a vote: a dontes string, six Integer counts (igen, nem, tart,
 * igtavol, tavol, frakcioEllen) and the group itself as a nested KepviseloCsoportDTO. Jackson
 * reads and writes the nested object as a JSON object under kepviseloCsoportDTO, and SzavazasDTO
 * keeps a list of these objects. The counts are stored as given, and no total is kept or checked.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloCsoportSzavazatDTO {
  
  @JsonProperty("dontes")
  private String dontes = null;
  /**
   * Each count is a nullable Integer, so arithmetic such as adding igen and nem throws
   * NullPointerException if either one was never set.
   */
  @JsonProperty("igen")
  private Integer igen = null;
  @JsonProperty("nem")
  private Integer nem = null;
  @JsonProperty("tart")
  private Integer tart = null;
  @JsonProperty("igtavol")
  private Integer igtavol = null;
  @JsonProperty("tavol")
  private Integer tavol = null;
  @JsonProperty("frakcioEllen")
  private Integer frakcioEllen = null;
  /**
   * The field holds a reference rather than a copy, so changing the KepviseloCsoportDTO after
   * setting it changes what this object serializes.
   */
  @JsonProperty("kepviseloCsoportDTO")
  private KepviseloCsoportDTO kepviseloCsoportDTO = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getDontes() {
    return dontes;
  }
  public void setDontes(String dontes) {
    this.dontes = dontes;
  }

  
  public Integer getIgen() {
    return igen;
  }
  public void setIgen(Integer igen) {
    this.igen = igen;
  }

  
  public Integer getNem() {
    return nem;
  }
  public void setNem(Integer nem) {
    this.nem = nem;
  }

  
  public Integer getTart() {
    return tart;
  }
  public void setTart(Integer tart) {
    this.tart = tart;
  }

  
  public Integer getIgtavol() {
    return igtavol;
  }
  public void setIgtavol(Integer igtavol) {
    this.igtavol = igtavol;
  }

  
  public Integer getTavol() {
    return tavol;
  }
  public void setTavol(Integer tavol) {
    this.tavol = tavol;
  }

  
  public Integer getFrakcioEllen() {
    return frakcioEllen;
  }
  public void setFrakcioEllen(Integer frakcioEllen) {
    this.frakcioEllen = frakcioEllen;
  }

  
  public KepviseloCsoportDTO getKepviseloCsoportDTO() {
    return kepviseloCsoportDTO;
  }
  public void setKepviseloCsoportDTO(KepviseloCsoportDTO kepviseloCsoportDTO) {
    this.kepviseloCsoportDTO = kepviseloCsoportDTO;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * The nested group is printed through its own toString, so its multi-line block starts on the
   * kepviseloCsoportDTO line. Because that block already ends in "\n", the "\n" added here leaves
   * a blank line after its closing brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloCsoportSzavazatDTO {\n");
    
    sb.append("  dontes: ").append(dontes).append("\n");
    sb.append("  igen: ").append(igen).append("\n");
    sb.append("  nem: ").append(nem).append("\n");
    sb.append("  tart: ").append(tart).append("\n");
    sb.append("  igtavol: ").append(igtavol).append("\n");
    sb.append("  tavol: ").append(tavol).append("\n");
    sb.append("  frakcioEllen: ").append(frakcioEllen).append("\n");
    sb.append("  kepviseloCsoportDTO: ").append(kepviseloCsoportDTO).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
