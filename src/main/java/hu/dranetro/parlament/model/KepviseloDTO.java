/*
 * Gathers everything known about one person in a single Jackson-bound object: the strings nev,
 * pazon, email, honlap, oneletrajzUrl and kepUrl, an id, and eleven lists of child DTOs such as
 * iskolas and javadalomStatisztikas. Each list starts as an empty ArrayList and each string as
 * null, so a JSON document that omits a list key still yields an empty list. Getters hand back the
 * live list, and setters store the caller's list as is, so callers share that state with this
 * object. toString walks every field and nests each list element's own output.
 */
package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class KepviseloDTO {
  
  /**
   * Starts as an empty list, so callers can add to it without a null check; passing null to the
   * setter replaces it with null.
   */
  @JsonProperty("bizottsagiTagsags")
  private List<BizottsagiTagsagDTO> bizottsagiTagsags = new ArrayList<BizottsagiTagsagDTO>();
  @JsonProperty("nev")
  private String nev = null;
  /**
   * Each list here is independent: nothing links tisztsegs to kepviseloCsoportTisztsegs, and this
   * class never sorts or de-duplicates any list.
   */
  @JsonProperty("tisztsegs")
  private List<TisztsegDTO> tisztsegs = new ArrayList<TisztsegDTO>();
  @JsonProperty("nyelvismerets")
  private List<NyelvismeretDTO> nyelvismerets = new ArrayList<NyelvismeretDTO>();
  @JsonProperty("kepviseloCsoportTagsags")
  private List<KepviseloCsoportTagsagDTO> kepviseloCsoportTagsags = new ArrayList<KepviseloCsoportTagsagDTO>();
  @JsonProperty("kepviseloCsoportTisztsegs")
  private List<KepviseloCsoportTisztsegDTO> kepviseloCsoportTisztsegs = new ArrayList<KepviseloCsoportTisztsegDTO>();
  @JsonProperty("javadalomStatisztikas")
  private List<JavadalomStatisztikaDTO> javadalomStatisztikas = new ArrayList<JavadalomStatisztikaDTO>();
  @JsonProperty("felszolalasStatisztikas")
  private List<FelszolalasStatisztikaDTO> felszolalasStatisztikas = new ArrayList<FelszolalasStatisztikaDTO>();
  @JsonProperty("inditvanyStatisztikas")
  private List<InditvanyStatisztikaDTO> inditvanyStatisztikas = new ArrayList<InditvanyStatisztikaDTO>();
  /**
   * Each element is an IskolaDTO, deserialized from one JSON object in the iskolas array.
   */
  @JsonProperty("iskolas")
  private List<IskolaDTO> iskolas = new ArrayList<IskolaDTO>();
  @JsonProperty("valasztasStatisztikas")
  private List<ValasztasStatisztikaDTO> valasztasStatisztikas = new ArrayList<ValasztasStatisztikaDTO>();
  /**
   * pazon is a String and also appears in KepviseloListDTO, so both shapes carry it alongside id.
   */
  @JsonProperty("pazon")
  private String pazon = null;
  @JsonProperty("email")
  private String email = null;
  @JsonProperty("honlap")
  private String honlap = null;
  @JsonProperty("oneletrajzUrl")
  private String oneletrajzUrl = null;
  @JsonProperty("kepUrl")
  private String kepUrl = null;
  /**
   * The JSON key is vagyonnyilatkozatDTOs exactly as written, and any other spelling does not bind
   * to this list.
   */
  @JsonProperty("vagyonnyilatkozatDTOs")
  private List<VagyonnyilatkozatDTO> vagyonnyilatkozatDTOs = new ArrayList<VagyonnyilatkozatDTO>();
  @JsonProperty("id")
  private Long id = null;

  
  /**
   * Returns the stored list itself, so adding or removing elements through it changes this object
   * and anything else that holds the same list.
   */
  public List<BizottsagiTagsagDTO> getBizottsagiTagsags() {
    return bizottsagiTagsags;
  }
  /**
   * Stores the given list reference without copying, so later changes by the caller show up here,
   * and passing null makes the getter return null. The same holds for every list setter below.
   */
  public void setBizottsagiTagsags(List<BizottsagiTagsagDTO> bizottsagiTagsags) {
    this.bizottsagiTagsags = bizottsagiTagsags;
  }

  
  public String getNev() {
    return nev;
  }
  public void setNev(String nev) {
    this.nev = nev;
  }

  
  public List<TisztsegDTO> getTisztsegs() {
    return tisztsegs;
  }
  public void setTisztsegs(List<TisztsegDTO> tisztsegs) {
    this.tisztsegs = tisztsegs;
  }

  
  public List<NyelvismeretDTO> getNyelvismerets() {
    return nyelvismerets;
  }
  public void setNyelvismerets(List<NyelvismeretDTO> nyelvismerets) {
    this.nyelvismerets = nyelvismerets;
  }

  
  public List<KepviseloCsoportTagsagDTO> getKepviseloCsoportTagsags() {
    return kepviseloCsoportTagsags;
  }
  public void setKepviseloCsoportTagsags(List<KepviseloCsoportTagsagDTO> kepviseloCsoportTagsags) {
    this.kepviseloCsoportTagsags = kepviseloCsoportTagsags;
  }

  
  public List<KepviseloCsoportTisztsegDTO> getKepviseloCsoportTisztsegs() {
    return kepviseloCsoportTisztsegs;
  }
  public void setKepviseloCsoportTisztsegs(List<KepviseloCsoportTisztsegDTO> kepviseloCsoportTisztsegs) {
    this.kepviseloCsoportTisztsegs = kepviseloCsoportTisztsegs;
  }

  
  public List<JavadalomStatisztikaDTO> getJavadalomStatisztikas() {
    return javadalomStatisztikas;
  }
  public void setJavadalomStatisztikas(List<JavadalomStatisztikaDTO> javadalomStatisztikas) {
    this.javadalomStatisztikas = javadalomStatisztikas;
  }

  
  public List<FelszolalasStatisztikaDTO> getFelszolalasStatisztikas() {
    return felszolalasStatisztikas;
  }
  public void setFelszolalasStatisztikas(List<FelszolalasStatisztikaDTO> felszolalasStatisztikas) {
    this.felszolalasStatisztikas = felszolalasStatisztikas;
  }

  
  public List<InditvanyStatisztikaDTO> getInditvanyStatisztikas() {
    return inditvanyStatisztikas;
  }
  public void setInditvanyStatisztikas(List<InditvanyStatisztikaDTO> inditvanyStatisztikas) {
    this.inditvanyStatisztikas = inditvanyStatisztikas;
  }

  
  public List<IskolaDTO> getIskolas() {
    return iskolas;
  }
  public void setIskolas(List<IskolaDTO> iskolas) {
    this.iskolas = iskolas;
  }

  
  public List<ValasztasStatisztikaDTO> getValasztasStatisztikas() {
    return valasztasStatisztikas;
  }
  public void setValasztasStatisztikas(List<ValasztasStatisztikaDTO> valasztasStatisztikas) {
    this.valasztasStatisztikas = valasztasStatisztikas;
  }

  
  public String getPazon() {
    return pazon;
  }
  public void setPazon(String pazon) {
    this.pazon = pazon;
  }

  
  public String getEmail() {
    return email;
  }
  public void setEmail(String email) {
    this.email = email;
  }

  
  public String getHonlap() {
    return honlap;
  }
  public void setHonlap(String honlap) {
    this.honlap = honlap;
  }

  
  public String getOneletrajzUrl() {
    return oneletrajzUrl;
  }
  public void setOneletrajzUrl(String oneletrajzUrl) {
    this.oneletrajzUrl = oneletrajzUrl;
  }

  
  public String getKepUrl() {
    return kepUrl;
  }
  public void setKepUrl(String kepUrl) {
    this.kepUrl = kepUrl;
  }

  
  public List<VagyonnyilatkozatDTO> getVagyonnyilatkozatDTOs() {
    return vagyonnyilatkozatDTOs;
  }
  public void setVagyonnyilatkozatDTOs(List<VagyonnyilatkozatDTO> vagyonnyilatkozatDTOs) {
    this.vagyonnyilatkozatDTOs = vagyonnyilatkozatDTOs;
  }

  
  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Appends each list through the list's own toString. For the default ArrayList, this wraps the
   * elements in [ ], separates them with ", " and calls each element's toString, so IskolaDTO and
   * JavadalomStatisztikaDTO elements expand into their multi-line blocks inside the brackets. A
   * list replaced by null prints null.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class KepviseloDTO {\n");
    
    sb.append("  bizottsagiTagsags: ").append(bizottsagiTagsags).append("\n");
    sb.append("  nev: ").append(nev).append("\n");
    sb.append("  tisztsegs: ").append(tisztsegs).append("\n");
    sb.append("  nyelvismerets: ").append(nyelvismerets).append("\n");
    sb.append("  kepviseloCsoportTagsags: ").append(kepviseloCsoportTagsags).append("\n");
    sb.append("  kepviseloCsoportTisztsegs: ").append(kepviseloCsoportTisztsegs).append("\n");
    sb.append("  javadalomStatisztikas: ").append(javadalomStatisztikas).append("\n");
    sb.append("  felszolalasStatisztikas: ").append(felszolalasStatisztikas).append("\n");
    sb.append("  inditvanyStatisztikas: ").append(inditvanyStatisztikas).append("\n");
    // For example, one IskolaDTO with only kar set prints "  iskolas: [class IskolaDTO {", then
    // its five field lines and "}", and finally "]" on a line of its own.
    sb.append("  iskolas: ").append(iskolas).append("\n");
    sb.append("  valasztasStatisztikas: ").append(valasztasStatisztikas).append("\n");
    sb.append("  pazon: ").append(pazon).append("\n");
    sb.append("  email: ").append(email).append("\n");
    sb.append("  honlap: ").append(honlap).append("\n");
    sb.append("  oneletrajzUrl: ").append(oneletrajzUrl).append("\n");
    sb.append("  kepUrl: ").append(kepUrl).append("\n");
    sb.append("  vagyonnyilatkozatDTOs: ").append(vagyonnyilatkozatDTOs).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
