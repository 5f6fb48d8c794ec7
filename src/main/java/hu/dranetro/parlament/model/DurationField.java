package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DurationField {
  @JsonProperty("name")
  private String name = null;
  
  @JsonProperty("type")
  private DurationFieldType type = null;
  
  @JsonProperty("supported")
  private Boolean supported = null;
  
  @JsonProperty("unitMillis")
  private Long unitMillis = null;
  
  @JsonProperty("precise")
  private Boolean precise = null;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  public DurationFieldType getType() {
    return type;
  }
  public void setType(DurationFieldType type) {
    this.type = type;
  }

  public Boolean getSupported() {
    return supported;
  }
  public void setSupported(Boolean supported) {
    this.supported = supported;
  }

  public Long getUnitMillis() {
    return unitMillis;
  }
  public void setUnitMillis(Long unitMillis) {
    this.unitMillis = unitMillis;
  }

  public Boolean getPrecise() {
    return precise;
  }
  public void setPrecise(Boolean precise) {
    this.precise = precise;
  }

  /**
   * Example: name "x", supported false and nothing else set give "  name: x", "  type: null", "
   * supported: false", "  unitMillis: null", "  precise: null" between the header and the closing
   * brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DurationField {\n");
    
    sb.append("  name: ").append(name).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  supported: ").append(supported).append("\n");
    sb.append("  unitMillis: ").append(unitMillis).append("\n");
    sb.append("  precise: ").append(precise).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
