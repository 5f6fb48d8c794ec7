/*
 * Jackson-mapped bean with a String name and two DurationFieldType references, each bound by
 * @JsonProperty to the JSON key of the same name. Every field starts as null, so a key missing
 * from the JSON stays null, and the getters and setters only read and store references with no
 * checks.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DateTimeFieldType {
  @JsonProperty("name")
  private String name = null;
  
  @JsonProperty("durationType")
  private DurationFieldType durationType = null;
  
  @JsonProperty("rangeDurationType")
  private DurationFieldType rangeDurationType = null;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  public DurationFieldType getDurationType() {
    return durationType;
  }
  public void setDurationType(DurationFieldType durationType) {
    this.durationType = durationType;
  }

  public DurationFieldType getRangeDurationType() {
    return rangeDurationType;
  }
  public void setRangeDurationType(DurationFieldType rangeDurationType) {
    this.rangeDurationType = rangeDurationType;
  }

  /**
   * Builds a multi-line dump with one indented "key: value" line per field; StringBuilder writes a
   * null field as the text null, and each DurationFieldType value prints through its own toString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DateTimeFieldType {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("  durationType: ").append(durationType).append("\n");
    sb.append("  rangeDurationType: ").append(rangeDurationType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
