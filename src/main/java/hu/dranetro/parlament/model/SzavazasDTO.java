/*
 * Describes one vote: an idopont string, overall Integer tallies (igen, nem, tart, igtavol, tavol,
 * ossz), the text fields megjegyzes, szavazasOk, elfogadas and szavazasMod, and three lists:
 * iromanys, per-group results as KepviseloCsoportSzavazatDTO, and kepviseloSzavazats. Jackson maps
 * each field to the JSON key of the same name. The class only stores values and derives nothing,
 * so the counts inside the list elements are never reconciled with the top-level counts.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SzavazasDTO {
  
  /**
   * idopont is a plain String with no date parsing or format check, so whatever text the JSON
   * holds is kept, and comparing two values orders them as text.
   */
  @JsonProperty("idopont")
  private String idopont = null;
  @JsonProperty("iromanys")
  private List<IromanyDTO> iromanys = new ArrayList<IromanyDTO>();
  /**
   * Each element carries its own counts plus a nested KepviseloCsoportDTO, so one SzavazasDTO can
   * hold several levels of objects.
   */
  @JsonProperty("kepviseloCsoportSzavazats")
  private List<KepviseloCsoportSzavazatDTO> kepviseloCsoportSzavazats = new ArrayList<KepviseloCsoportSzavazatDTO>();
  /**
   * The top-level counts are nullable Integers set independently of the lists; for example, igen
   * 100 here alongside group igen values of 60 and 30 is accepted without complaint.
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
  @JsonProperty("kepviseloSzavazats")
  private List<KepviseloSzavazatDTO> kepviseloSzavazats = new ArrayList<KepviseloSzavazatDTO>();
  @JsonProperty("megjegyzes")
  private String megjegyzes = null;
  @JsonProperty("szavazasOk")
  private String szavazasOk = null;
  /**
   * ossz is stored, not computed: setting igen, nem, tart, igtavol or tavol never updates it, and
   * nothing checks it against their sum.
   */
  @JsonProperty("ossz")
  private Integer ossz = null;
  /**
   * elfogadas and szavazasMod are free Strings with no fixed set of values, so any text from the
   * JSON is accepted.
   */
  @JsonProperty("elfogadas")
  private String elfogadas = null;
  @JsonProperty("szavazasMod")
  private String szavazasMod = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getIdopont() {
    return idopont;
  }
  public void setIdopont(String idopont) {
    this.idopont = idopont;
  }

  
  public List<IromanyDTO> getIromanys() {
    return iromanys;
  }
  public void setIromanys(List<IromanyDTO> iromanys) {
    this.iromanys = iromanys;
  }

  
  public List<KepviseloCsoportSzavazatDTO> getKepviseloCsoportSzavazats() {
    return kepviseloCsoportSzavazats;
  }
  public void setKepviseloCsoportSzavazats(List<KepviseloCsoportSzavazatDTO> kepviseloCsoportSzavazats) {
    this.kepviseloCsoportSzavazats = kepviseloCsoportSzavazats;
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

  
  public List<KepviseloSzavazatDTO> getKepviseloSzavazats() {
    return kepviseloSzavazats;
  }
  public void setKepviseloSzavazats(List<KepviseloSzavazatDTO> kepviseloSzavazats) {
    this.kepviseloSzavazats = kepviseloSzavazats;
  }

  
  public String getMegjegyzes() {
    return megjegyzes;
  }
  public void setMegjegyzes(String megjegyzes) {
    this.megjegyzes = megjegyzes;
  }

  
  public String getSzavazasOk() {
    return szavazasOk;
  }
  public void setSzavazasOk(String szavazasOk) {
    this.szavazasOk = szavazasOk;
  }

  
  public Integer getOssz() {
    return ossz;
  }
  public void setOssz(Integer ossz) {
    this.ossz = ossz;
  }

  
  public String getElfogadas() {
    return elfogadas;
  }
  public void setElfogadas(String elfogadas) {
    this.elfogadas = elfogadas;
  }

  
  public String getSzavazasMod() {
    return szavazasMod;
  }
  public void setSzavazasMod(String szavazasMod) {
    this.szavazasMod = szavazasMod;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Prints every field in declaration order. Each kepviseloCsoportSzavazats element expands into
   * its multi-line block, which in turn contains a nested KepviseloCsoportDTO block, so the output
   * for one vote can run to many lines. Null fields print as null, and a default empty list prints
   * as [].
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SzavazasDTO {\n");
    
    sb.append("  idopont: ").append(idopont).append("\n");
    sb.append("  iromanys: ").append(iromanys).append("\n");
    sb.append("  kepviseloCsoportSzavazats: ").append(kepviseloCsoportSzavazats).append("\n");
    sb.append("  igen: ").append(igen).append("\n");
    sb.append("  nem: ").append(nem).append("\n");
    sb.append("  tart: ").append(tart).append("\n");
    sb.append("  igtavol: ").append(igtavol).append("\n");
    sb.append("  tavol: ").append(tavol).append("\n");
    sb.append("  kepviseloSzavazats: ").append(kepviseloSzavazats).append("\n");
    sb.append("  megjegyzes: ").append(megjegyzes).append("\n");
    sb.append("  szavazasOk: ").append(szavazasOk).append("\n");
    sb.append("  ossz: ").append(ossz).append("\n");
    sb.append("  elfogadas: ").append(elfogadas).append("\n");
    sb.append("  szavazasMod: ").append(szavazasMod).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
