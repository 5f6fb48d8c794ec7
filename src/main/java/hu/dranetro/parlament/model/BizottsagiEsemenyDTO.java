/*
 * Jackson-bound holder for datum, leiras, a nested BizottsagDTO and id. datum is kept as raw text,
 * so any date parsing happens where it is read.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class BizottsagiEsemenyDTO {
  @JsonProperty("datum")
  private String datum = null;
  @JsonProperty("leiras")
  private String leiras = null;
  /**
   * Deserialised from the nested JSON object under the bizottsag key; stays null when that key is
   * missing.
   */
  @JsonProperty("bizottsag")
  private BizottsagDTO bizottsag = null;
  @JsonProperty("id")
  private Long id = null;

  public String getDatum() {
    return datum;
  }
  public void setDatum(String datum) {
    this.datum = datum;
  }

  public String getLeiras() {
    return leiras;
  }
  public void setLeiras(String leiras) {
    this.leiras = leiras;
  }

  public BizottsagDTO getBizottsag() {
    return bizottsag;
  }
  public void setBizottsag(BizottsagDTO bizottsag) {
    this.bizottsag = bizottsag;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * The nested object's own multi-line toString is embedded, so its block sits inside this one and
   * is followed by a blank line.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class BizottsagiEsemenyDTO {\n");
    sb.append("  datum: ").append(datum).append("\n");
    sb.append("  leiras: ").append(leiras).append("\n");
    sb.append("  bizottsag: ").append(bizottsag).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
