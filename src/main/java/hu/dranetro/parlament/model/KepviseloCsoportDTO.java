/*
 * Describes one group by nev, teljesNev, aktivtagokSzama and id, bound by Jackson to JSON keys of
 * the same names. KepviseloCsoportSzavazatDTO embeds one of these, so the same shape appears both
 * on its own and nested.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class KepviseloCsoportDTO {
  
  @JsonProperty("nev")
  private String nev = null;
  @JsonProperty("teljesNev")
  private String teljesNev = null;
  /**
   * Unlike the Integer counts in KepviseloCsoportSzavazatDTO, this count is a Long, and it is
   * stored as given with no range check.
   */
  @JsonProperty("aktivtagokSzama")
  private Long aktivtagokSzama = null;
  @JsonProperty("id")
  private Long id = null;

  
  public String getNev() {
    return nev;
  }
  public void setNev(String nev) {
    this.nev = nev;
  }

  
  public String getTeljesNev() {
    return teljesNev;
  }
  public void setTeljesNev(String teljesNev) {
    this.teljesNev = teljesNev;
  }

  
  public Long getAktivtagokSzama() {
    return aktivtagokSzama;
  }
  public void setAktivtagokSzama(Long aktivtagokSzama) {
    this.aktivtagokSzama = aktivtagokSzama;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Ends with "}\n", so when the object is nested, its block sits on its own lines inside the
   * parent's output.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloCsoportDTO {\n");
    
    sb.append("  nev: ").append(nev).append("\n");
    sb.append("  teljesNev: ").append(teljesNev).append("\n");
    sb.append("  aktivtagokSzama: ").append(aktivtagokSzama).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
