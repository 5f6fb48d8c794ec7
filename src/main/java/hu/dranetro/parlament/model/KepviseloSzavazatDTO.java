/*
 * Jackson-bound holder for the keys szavazat, kepviseloListDTO and id, where kepviseloListDTO is a
 * nested object.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloSzavazatDTO {
  /**
   * Kept as raw text; no set of allowed values is enforced here.
   */
  @JsonProperty("szavazat")
  private String szavazat = null;
  /**
   * Read from the JSON key spelled kepviseloListDTO; stays null when the key is missing.
   */
  @JsonProperty("kepviseloListDTO")
  private KepviseloListDTO kepviseloListDTO = null;
  @JsonProperty("id")
  private Long id = null;

  public String getSzavazat() {
    return szavazat;
  }
  public void setSzavazat(String szavazat) {
    this.szavazat = szavazat;
  }

  public KepviseloListDTO getKepviseloListDTO() {
    return kepviseloListDTO;
  }
  public void setKepviseloListDTO(KepviseloListDTO kepviseloListDTO) {
    this.kepviseloListDTO = kepviseloListDTO;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Embeds the nested object's own toString after its label.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloSzavazatDTO {\n");
    sb.append("  szavazat: ").append(szavazat).append("\n");
    sb.append("  kepviseloListDTO: ").append(kepviseloListDTO).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
