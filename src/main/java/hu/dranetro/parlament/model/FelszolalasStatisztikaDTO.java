package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Jackson-mapped bean holding a String ciklus, two Long counters felszolalasDb and technikaiDb,
 * and a Long id, each bound to the JSON key of the same name. All four start as null and stay null
 * when their key is missing, so the counters need a null check before arithmetic or unboxing.
 */
public class FelszolalasStatisztikaDTO {
  @JsonProperty("ciklus")
  private String ciklus = null;
  
  @JsonProperty("felszolalasDb")
  private Long felszolalasDb = null;
  
  @JsonProperty("technikaiDb")
  private Long technikaiDb = null;
  
  @JsonProperty("id")
  private Long id = null;

  public String getCiklus() {
    return ciklus;
  }
  public void setCiklus(String ciklus) {
    this.ciklus = ciklus;
  }

  public Long getFelszolalasDb() {
    return felszolalasDb;
  }
  public void setFelszolalasDb(Long felszolalasDb) {
    this.felszolalasDb = felszolalasDb;
  }

  public Long getTechnikaiDb() {
    return technikaiDb;
  }
  public void setTechnikaiDb(Long technikaiDb) {
    this.technikaiDb = technikaiDb;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Emits ciklus, felszolalasDb, technikaiDb and id in that order, one indented line each, writing
   * an unset counter as null rather than 0.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class FelszolalasStatisztikaDTO {\n");
    
    sb.append("  ciklus: ").append(ciklus).append("\n");
    sb.append("  felszolalasDb: ").append(felszolalasDb).append("\n");
    sb.append("  technikaiDb: ").append(technikaiDb).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
