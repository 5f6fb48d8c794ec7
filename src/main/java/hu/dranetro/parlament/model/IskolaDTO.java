/*
 * Holds one set of intezmeny, kar, ev, vegzettsegKepzettseg and id values, which Jackson reads
 * from and writes to JSON keys with the same names. KepviseloDTO keeps a list of these in iskolas,
 * and every field starts null, so a key absent from the JSON leaves that field null.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class IskolaDTO {
  
  @JsonProperty("intezmeny")
  private String intezmeny = null;
  @JsonProperty("kar")
  private String kar = null;
  /**
   * ev is a boxed Integer, so an absent value stays null, and unboxing it to int while it is null
   * throws NullPointerException.
   */
  @JsonProperty("ev")
  private Integer ev = null;
  @JsonProperty("vegzettsegKepzettseg")
  private String vegzettsegKepzettseg = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getIntezmeny() {
    return intezmeny;
  }
  public void setIntezmeny(String intezmeny) {
    this.intezmeny = intezmeny;
  }

  
  public String getKar() {
    return kar;
  }
  public void setKar(String kar) {
    this.kar = kar;
  }

  
  public Integer getEv() {
    return ev;
  }
  public void setEv(Integer ev) {
    this.ev = ev;
  }

  
  public String getVegzettsegKepzettseg() {
    return vegzettsegKepzettseg;
  }
  public void setVegzettsegKepzettseg(String vegzettsegKepzettseg) {
    this.vegzettsegKepzettseg = vegzettsegKepzettseg;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Writes one indented "name: value" line per field, and a null field prints as the text null;
   * for example, with only id 7 set, the output shows "  id: 7" and the other four lines end in
   * null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IskolaDTO {\n");
    
    sb.append("  intezmeny: ").append(intezmeny).append("\n");
    sb.append("  kar: ").append(kar).append("\n");
    sb.append("  ev: ").append(ev).append("\n");
    sb.append("  vegzettsegKepzettseg: ").append(vegzettsegKepzettseg).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
