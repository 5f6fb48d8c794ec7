/*
 * Jackson-bound holder for the keys nyelv, fok and id.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NyelvismeretDTO {
  @JsonProperty("nyelv")
  private String nyelv = null;
  /**
   * Free text with no allowed range checked here; an absent key leaves it null.
   */
  @JsonProperty("fok")
  private String fok = null;
  @JsonProperty("id")
  private Long id = null;

  public String getNyelv() {
    return nyelv;
  }
  public void setNyelv(String nyelv) {
    this.nyelv = nyelv;
  }

  public String getFok() {
    return fok;
  }
  public void setFok(String fok) {
    this.fok = fok;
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
    sb.append("class NyelvismeretDTO {\n");
    sb.append("  nyelv: ").append(nyelv).append("\n");
    sb.append("  fok: ").append(fok).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
