/*
 * Holds one record's strings, boxed counts, an id and a nested list of KepviseloListDTO, and
 * Jackson maps it to and from JSON. Each field is bound to the JSON key given in its
 * @JsonProperty, so renaming a Java field leaves the wire format unchanged. Every field starts as
 * null except the list, which starts as an empty ArrayList. The getters and setters only read and
 * write the fields, and toString prints every field on its own line.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class SzavazasListDTO  {
  
  @JsonProperty("idopont")
  private String idopont = null;
  @JsonProperty("cim")
  private String cim = null;
  /**
   * igen, nem, tart, igtavol, tavol and ossz are boxed Integers, so a count that was never set
   * stays null rather than 0. Code that unboxes one, for example by adding igen + nem, throws
   * NullPointerException unless it checks for null first.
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
  @JsonProperty("megjegyzes")
  private String megjegyzes = null;
  @JsonProperty("szavazasOk")
  private String szavazasOk = null;
  @JsonProperty("ossz")
  private Integer ossz = null;
  @JsonProperty("elfogadas")
  private String elfogadas = null;
  /**
   * A new object returns an empty list here rather than null. A setter call with null still
   * replaces it with null, so callers that iterate it cannot fully rely on it being non-null.
   */
  @JsonProperty("kepviseloListDTOList")
  private List<KepviseloListDTO> kepviseloListDTOList = new ArrayList<KepviseloListDTO>();
  @JsonProperty("szavazasMod")
  private String szavazasMod = null;
  /**
   * Boxed Long that stays null until it is set or deserialized.
   */
  @JsonProperty("id")
  private Long id = null;

  public String getIdopont() {
    return idopont;
  }
  public void setIdopont(String idopont) {
    this.idopont = idopont;
  }

  public String getCim() {
    return cim;
  }
  public void setCim(String cim) {
    this.cim = cim;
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

  public List<KepviseloListDTO> getKepviseloListDTOList() {
    // Returns the held list itself, not a copy, so adding to the returned list changes this
    // object.
    return kepviseloListDTOList;
  }
  public void setKepviseloListDTOList(List<KepviseloListDTO> kepviseloListDTOList) {
    // Keeps the caller's reference as is, so later changes the caller makes to that list show
    // through this object.
    this.kepviseloListDTOList = kepviseloListDTOList;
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
   * Null fields print as "null". The list prints through its own toString, which calls each
   * KepviseloListDTO's toString in turn.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SzavazasListDTO {\n");
    
    sb.append("  idopont: ").append(idopont).append("\n");
    sb.append("  cim: ").append(cim).append("\n");
    sb.append("  igen: ").append(igen).append("\n");
    sb.append("  nem: ").append(nem).append("\n");
    sb.append("  tart: ").append(tart).append("\n");
    sb.append("  igtavol: ").append(igtavol).append("\n");
    sb.append("  tavol: ").append(tavol).append("\n");
    sb.append("  megjegyzes: ").append(megjegyzes).append("\n");
    sb.append("  szavazasOk: ").append(szavazasOk).append("\n");
    sb.append("  ossz: ").append(ossz).append("\n");
    sb.append("  elfogadas: ").append(elfogadas).append("\n");
    sb.append("  kepviseloListDTOList: ").append(kepviseloListDTOList).append("\n");
    sb.append("  szavazasMod: ").append(szavazasMod).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
