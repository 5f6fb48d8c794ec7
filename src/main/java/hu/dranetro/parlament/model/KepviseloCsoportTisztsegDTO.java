/*
 * Jackson-bound holder for the keys funkcio, kezdete, vege and id, all nullable.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloCsoportTisztsegDTO {
  @JsonProperty("funkcio")
  private String funkcio = null;
  /**
   * kezdete and vege are stored as received text; no format or order between them is checked.
   */
  @JsonProperty("kezdete")
  private String kezdete = null;
  @JsonProperty("vege")
  private String vege = null;
  @JsonProperty("id")
  private Long id = null;

  public String getFunkcio() {
    return funkcio;
  }
  public void setFunkcio(String funkcio) {
    this.funkcio = funkcio;
  }

  public String getKezdete() {
    return kezdete;
  }
  public void setKezdete(String kezdete) {
    this.kezdete = kezdete;
  }

  public String getVege() {
    return vege;
  }
  public void setVege(String vege) {
    this.vege = vege;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Debug text with one line per field; null values print as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloCsoportTisztsegDTO {\n");
    sb.append("  funkcio: ").append(funkcio).append("\n");
    sb.append("  kezdete: ").append(kezdete).append("\n");
    sb.append("  vege: ").append(vege).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
