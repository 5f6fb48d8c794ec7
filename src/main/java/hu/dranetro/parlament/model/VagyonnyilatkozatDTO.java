/*
 * Jackson-bound holder for the keys cim, allapotIdopont and id.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VagyonnyilatkozatDTO {
  @JsonProperty("cim")
  private String cim = null;
  /**
   * Kept as the raw JSON string; any date handling happens where it is read.
   */
  @JsonProperty("allapotIdopont")
  private String allapotIdopont = null;
  @JsonProperty("id")
  private Long id = null;

  public String getCim() {
    return cim;
  }
  public void setCim(String cim) {
    this.cim = cim;
  }

  public String getAllapotIdopont() {
    return allapotIdopont;
  }
  public void setAllapotIdopont(String allapotIdopont) {
    this.allapotIdopont = allapotIdopont;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Debug text with one line per field.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VagyonnyilatkozatDTO {\n");
    sb.append("  cim: ").append(cim).append("\n");
    sb.append("  allapotIdopont: ").append(allapotIdopont).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
