/*
 * Jackson-bound holder for the keys aktiv, url and id.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class VagyonnyilatkozatPdfDTO {
  /**
   * A boxed Boolean, so it has three states; unboxing it into a boolean throws
   * NullPointerException when the key was absent.
   */
  @JsonProperty("aktiv")
  private Boolean aktiv = null;
  /**
   * Stored as given; no check is made on the string.
   */
  @JsonProperty("url")
  private String url = null;
  @JsonProperty("id")
  private Long id = null;

  public Boolean getAktiv() {
    return aktiv;
  }
  public void setAktiv(Boolean aktiv) {
    this.aktiv = aktiv;
  }

  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class VagyonnyilatkozatPdfDTO {\n");
    sb.append("  aktiv: ").append(aktiv).append("\n");
    sb.append("  url: ").append(url).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
