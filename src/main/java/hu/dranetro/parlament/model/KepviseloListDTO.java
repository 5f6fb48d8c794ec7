/*
 * Holds a flat summary of a person with only nev, kepviseloCsoportTagsags, pazon, kepUrl and id,
 * bound to JSON keys of the same names. It contains no lists and no nested DTOs, so its toString
 * output is always exactly seven lines.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloListDTO {
  
  @JsonProperty("nev")
  private String nev = null;
  /**
   * Here kepviseloCsoportTagsags is a single String, while KepviseloDTO uses the same JSON key for
   * a list of objects. The two classes therefore expect different JSON shapes under that key and
   * cannot read each other's output for it.
   */
  @JsonProperty("kepviseloCsoportTagsags")
  private String kepviseloCsoportTagsags = null;
  @JsonProperty("pazon")
  private String pazon = null;
  @JsonProperty("kepUrl")
  private String kepUrl = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getNev() {
    return nev;
  }
  public void setNev(String nev) {
    this.nev = nev;
  }

  
  public String getKepviseloCsoportTagsags() {
    return kepviseloCsoportTagsags;
  }
  public void setKepviseloCsoportTagsags(String kepviseloCsoportTagsags) {
    this.kepviseloCsoportTagsags = kepviseloCsoportTagsags;
  }

  
  public String getPazon() {
    return pazon;
  }
  public void setPazon(String pazon) {
    this.pazon = pazon;
  }

  
  public String getKepUrl() {
    return kepUrl;
  }
  public void setKepUrl(String kepUrl) {
    this.kepUrl = kepUrl;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Every field, even a null one, gets its own line, and a null prints as the text null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloListDTO {\n");
    
    sb.append("  nev: ").append(nev).append("\n");
    sb.append("  kepviseloCsoportTagsags: ").append(kepviseloCsoportTagsags).append("\n");
    sb.append("  pazon: ").append(pazon).append("\n");
    sb.append("  kepUrl: ").append(kepUrl).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
