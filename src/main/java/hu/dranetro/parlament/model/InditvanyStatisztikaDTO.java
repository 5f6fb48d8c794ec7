package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson-mapped bean holding a String ciklus, Long counters onalloDb and nemOnallo, and a Long
 * id, each bound to the JSON key of the same name. The second counter's key has no Db suffix. All
 * fields start as null and stay null when their key is absent.
 */
public class InditvanyStatisztikaDTO {
  @JsonProperty("ciklus")
  private String ciklus = null;
  
  @JsonProperty("onalloDb")
  private Long onalloDb = null;
  
  @JsonProperty("nemOnallo")
  private Long nemOnallo = null;
  
  @JsonProperty("id")
  private Long id = null;

  public String getCiklus() {
    return ciklus;
  }
  public void setCiklus(String ciklus) {
    this.ciklus = ciklus;
  }

  public Long getOnalloDb() {
    return onalloDb;
  }
  public void setOnalloDb(Long onalloDb) {
    this.onalloDb = onalloDb;
  }

  public Long getNemOnallo() {
    return nemOnallo;
  }
  public void setNemOnallo(Long nemOnallo) {
    this.nemOnallo = nemOnallo;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Emits ciklus, onalloDb, nemOnallo and id in that order, one indented line each, writing an
   * unset counter as null rather than 0.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class InditvanyStatisztikaDTO {\n");
    
    sb.append("  ciklus: ").append(ciklus).append("\n");
    sb.append("  onalloDb: ").append(onalloDb).append("\n");
    sb.append("  nemOnallo: ").append(nemOnallo).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
