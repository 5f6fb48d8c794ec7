/*
 * Jackson-bound holder for the keys bizottsagDTO, tisztseg, kezdete, vege and id, with the
 * bizottsagDTO key holding a nested object.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BizottsagiTagsagDTO {
  /**
   * The JSON key is literally bizottsagDTO, unlike the bizottsag key that BizottsagiEsemenyDTO
   * uses for the same type.
   */
  @JsonProperty("bizottsagDTO")
  private BizottsagDTO bizottsagDTO = null;
  @JsonProperty("tisztseg")
  private String tisztseg = null;
  /**
   * kezdete and vege are plain strings; no format or ordering between them is checked here, and a
   * missing vege is stored as null.
   */
  @JsonProperty("kezdete")
  private String kezdete = null;
  @JsonProperty("vege")
  private String vege = null;
  @JsonProperty("id")
  private Long id = null;

  public BizottsagDTO getBizottsagDTO() {
    return bizottsagDTO;
  }
  public void setBizottsagDTO(BizottsagDTO bizottsagDTO) {
    this.bizottsagDTO = bizottsagDTO;
  }

  public String getTisztseg() {
    return tisztseg;
  }
  public void setTisztseg(String tisztseg) {
    this.tisztseg = tisztseg;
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
   * Nested BizottsagDTO text is embedded as is, so its lines follow the bizottsagDTO label.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BizottsagiTagsagDTO {\n");
    sb.append("  bizottsagDTO: ").append(bizottsagDTO).append("\n");
    sb.append("  tisztseg: ").append(tisztseg).append("\n");
    sb.append("  kezdete: ").append(kezdete).append("\n");
    sb.append("  vege: ").append(vege).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
