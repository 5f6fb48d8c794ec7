/*
 * Carries one idoszak string, three Integer amounts (bruttoTiszteletdij, valasztokeruletiPotlek,
 * lakhatasiTamogatas) and an id, which Jackson maps to JSON keys of the same names. KepviseloDTO
 * holds a list of these in javadalomStatisztikas. Nothing is computed or checked here, and each
 * setter stores whatever it receives, including null.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class JavadalomStatisztikaDTO {
  
  @JsonProperty("idoszak")
  private String idoszak = null;
  /**
   * The three amounts are boxed and start null, and this class never adds them up; code that sums
   * them must handle null first, because unboxing null throws NullPointerException.
   */
  @JsonProperty("bruttoTiszteletdij")
  private Integer bruttoTiszteletdij = null;
  @JsonProperty("valasztokeruletiPotlek")
  private Integer valasztokeruletiPotlek = null;
  @JsonProperty("lakhatasiTamogatas")
  private Integer lakhatasiTamogatas = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getIdoszak() {
    return idoszak;
  }
  public void setIdoszak(String idoszak) {
    this.idoszak = idoszak;
  }

  
  public Integer getBruttoTiszteletdij() {
    return bruttoTiszteletdij;
  }
  public void setBruttoTiszteletdij(Integer bruttoTiszteletdij) {
    this.bruttoTiszteletdij = bruttoTiszteletdij;
  }

  
  public Integer getValasztokeruletiPotlek() {
    return valasztokeruletiPotlek;
  }
  public void setValasztokeruletiPotlek(Integer valasztokeruletiPotlek) {
    this.valasztokeruletiPotlek = valasztokeruletiPotlek;
  }

  
  public Integer getLakhatasiTamogatas() {
    return lakhatasiTamogatas;
  }
  public void setLakhatasiTamogatas(Integer lakhatasiTamogatas) {
    this.lakhatasiTamogatas = lakhatasiTamogatas;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Emits the fields in declaration order, one indented line each, between "class
   * JavadalomStatisztikaDTO {" and a closing "}", and null values print as null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class JavadalomStatisztikaDTO {\n");
    
    sb.append("  idoszak: ").append(idoszak).append("\n");
    sb.append("  bruttoTiszteletdij: ").append(bruttoTiszteletdij).append("\n");
    sb.append("  valasztokeruletiPotlek: ").append(valasztokeruletiPotlek).append("\n");
    sb.append("  lakhatasiTamogatas: ").append(lakhatasiTamogatas).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
