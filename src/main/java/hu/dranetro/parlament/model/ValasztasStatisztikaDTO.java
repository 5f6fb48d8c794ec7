/*
 * Plain Jackson-mapped holder of five strings and a boxed id, all null until set. The getters and
 * setters only read and write these fields, and toString lists them one per line.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * ValasztasStatisztikaDTO
 */

public class ValasztasStatisztikaDTO {
  
  /**
   * Every value, the date-like ones included, is stored as a String, and nothing here parses or
   * checks a format. Whatever text arrives in the JSON is kept as it is.
   */
  @JsonProperty("ciklus")
  private String ciklus = null;
  
  @JsonProperty("megvalasztasNapja")
  private String megvalasztasNapja = null;
  
  @JsonProperty("mandatumKezdete")
  private String mandatumKezdete = null;
  
  @JsonProperty("mandatumVege")
  private String mandatumVege = null;
  
  @JsonProperty("valasztokerulet")
  private String valasztokerulet = null;
  
  /**
   * Boxed, so a missing id stays null instead of becoming 0.
   */
  @JsonProperty("id")
  private Long id = null;

 /**
   * Az országgyűlési ciklus.
   * @return ciklus
  **/
  public String getCiklus() {
    return ciklus;
  }

  public void setCiklus(String ciklus) {
    this.ciklus = ciklus;
  }

 /**
   * A választás napja, amikor az országgyűlési képviselőket megválasztják
   * @return megvalasztasNapja
  **/
  public String getMegvalasztasNapja() {
    return megvalasztasNapja;
  }

  public void setMegvalasztasNapja(String megvalasztasNapja) {
    this.megvalasztasNapja = megvalasztasNapja;
  }

 /**
   * A mandátum kezdőnapja
   * @return mandatumKezdete
  **/
  public String getMandatumKezdete() {
    return mandatumKezdete;
  }

  public void setMandatumKezdete(String mandatumKezdete) {
    this.mandatumKezdete = mandatumKezdete;
  }

 /**
   * A mandátum vége
   * @return mandatumVege
  **/
  public String getMandatumVege() {
    return mandatumVege;
  }

  public void setMandatumVege(String mandatumVege) {
    this.mandatumVege = mandatumVege;
  }

 /**
   * Milyen típusú mandátumról beszélünk.
   * @return valasztokerulet
  **/
  public String getValasztokerulet() {
    return valasztokerulet;
  }

  public void setValasztokerulet(String valasztokerulet) {
    this.valasztokerulet = valasztokerulet;
  }

 /**
   * Azonosító.
   * @return id
  **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Null fields are printed as the text "null", so the output stays readable for partly filled
   * objects.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class ValasztasStatisztikaDTO {\n");
    
    sb.append("  ciklus: ").append(ciklus).append("\n");
    sb.append("  megvalasztasNapja: ").append(megvalasztasNapja).append("\n");
    sb.append("  mandatumKezdete: ").append(mandatumKezdete).append("\n");
    sb.append("  mandatumVege: ").append(mandatumVege).append("\n");
    sb.append("  valasztokerulet: ").append(valasztokerulet).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
