/*
 * Jackson-bound holder for the JSON keys megnevezes and id; both start as null and stay null when
 * the key is absent.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BizottsagDTO {
  @JsonProperty("megnevezes")
  private String megnevezes = null;
  @JsonProperty("id")
  private Long id = null;

  public String getMegnevezes() {
    return megnevezes;
  }
  public void setMegnevezes(String megnevezes) {
    this.megnevezes = megnevezes;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Multi-line debug text; a null field prints as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BizottsagDTO {\n");
    sb.append("  megnevezes: ").append(megnevezes).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
