/*
 * Jackson-bound holder for the keys ciklus, kepviseloCsoport, kezdete, vege and id, where
 * kepviseloCsoport carries a nested KepviseloCsoportDTO.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloCsoportTagsagDTO {
  /**
   * Plain string; no range or format is enforced here.
   */
  @JsonProperty("ciklus")
  private String ciklus = null;
  /**
   * Filled from the nested JSON object under kepviseloCsoport, or left null when that key is
   * absent.
   */
  @JsonProperty("kepviseloCsoport")
  private KepviseloCsoportDTO kepviseloCsoport = null;
  /**
   * kezdete and vege stay strings with no parsing or ordering check, so a null vege is kept as
   * null.
   */
  @JsonProperty("kezdete")
  private String kezdete = null;
  @JsonProperty("vege")
  private String vege = null;
  @JsonProperty("id")
  private Long id = null;

  public String getCiklus() {
    return ciklus;
  }
  public void setCiklus(String ciklus) {
    this.ciklus = ciklus;
  }

  public KepviseloCsoportDTO getKepviseloCsoport() {
    return kepviseloCsoport;
  }
  public void setKepviseloCsoport(KepviseloCsoportDTO kepviseloCsoport) {
    this.kepviseloCsoport = kepviseloCsoport;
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
   * The nested object's own toString is appended after its label.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloCsoportTagsagDTO {\n");
    sb.append("  ciklus: ").append(ciklus).append("\n");
    sb.append("  kepviseloCsoport: ").append(kepviseloCsoport).append("\n");
    sb.append("  kezdete: ").append(kezdete).append("\n");
    sb.append("  vege: ").append(vege).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
