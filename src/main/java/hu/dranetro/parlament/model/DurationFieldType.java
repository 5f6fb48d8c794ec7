/*
 * Jackson-bound holder for a single string read from and written to the JSON key name; an absent
 * key leaves it null.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class DurationFieldType {
  @JsonProperty("name")
  private String name = null;

  public String getName() {
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }

  /**
   * Prints the class label and name, with null shown as the word null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class DurationFieldType {\n");
    sb.append("  name: ").append(name).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
