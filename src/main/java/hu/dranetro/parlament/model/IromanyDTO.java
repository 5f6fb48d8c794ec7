package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class IromanyDTO {
  @JsonProperty("url")
  private String url = null;
  
  /**
   * Starts as an empty list, so readers can iterate without a null check when the JSON omits the
   * key; calling the setter with null still leaves it null.
   */
  @JsonProperty("esemenys")
  private List<EsemenyDTO> esemenys = new ArrayList<EsemenyDTO>();
  
  @JsonProperty("cim")
  private String cim = null;
  
  /**
   * Defaults to an empty list like esemenys but holds a different element type,
   * BizottsagiEsemenyDTO, so the two collections are filled from separate JSON arrays.
   */
  @JsonProperty("bizottsagiEsemenys")
  private List<BizottsagiEsemenyDTO> bizottsagiEsemenys = new ArrayList<BizottsagiEsemenyDTO>();
  
  @JsonProperty("tipus")
  private String tipus = null;
  
  @JsonProperty("fotipus")
  private String fotipus = null;
  
  @JsonProperty("jelleg")
  private String jelleg = null;
  
  /**
   * Kept as the raw JSON string; nothing here parses or validates its format, and the same holds
   * for kihirdetesDatuma.
   */
  @JsonProperty("benyujtva")
  private String benyujtva = null;
  
  @JsonProperty("atiktatottValtozat")
  private String atiktatottValtozat = null;
  
  @JsonProperty("regiIromanyszam")
  private String regiIromanyszam = null;
  
  @JsonProperty("allapot")
  private String allapot = null;
  
  @JsonProperty("targyalasiMod")
  private String targyalasiMod = null;
  
  /**
   * Integer rather than int, so an absent kihirdetesSzama or mkSzama stays null instead of reading
   * as 0; unboxing either getter's result without a null check throws NullPointerException.
   */
  @JsonProperty("kihirdetesSzama")
  private Integer kihirdetesSzama = null;
  
  @JsonProperty("mkSzama")
  private Integer mkSzama = null;
  
  @JsonProperty("kihirdetesDatuma")
  private String kihirdetesDatuma = null;
  
  @JsonProperty("megjegyzes")
  private String megjegyzes = null;
  
  /**
   * The element type KepviseloListDTO is the same one KepviseloListDataLoadEvent carries, so
   * entries from this list can be passed to that event without conversion.
   */
  @JsonProperty("kepviseloListDTOList")
  private List<KepviseloListDTO> kepviseloListDTOList = new ArrayList<KepviseloListDTO>();
  
  @JsonProperty("id")
  private Long id = null;

  public String getUrl() {
    return url;
  }
  public void setUrl(String url) {
    this.url = url;
  }

  /**
   * Returns the stored list itself, so adding to or clearing the result changes this DTO; every
   * list getter here behaves the same way.
   */
  public List<EsemenyDTO> getEsemenys() {
    return esemenys;
  }
  public void setEsemenys(List<EsemenyDTO> esemenys) {
    this.esemenys = esemenys;
  }

  public String getCim() {
    return cim;
  }
  public void setCim(String cim) {
    this.cim = cim;
  }

  public List<BizottsagiEsemenyDTO> getBizottsagiEsemenys() {
    return bizottsagiEsemenys;
  }
  public void setBizottsagiEsemenys(List<BizottsagiEsemenyDTO> bizottsagiEsemenys) {
    this.bizottsagiEsemenys = bizottsagiEsemenys;
  }

  public String getTipus() {
    return tipus;
  }
  public void setTipus(String tipus) {
    this.tipus = tipus;
  }

  public String getFotipus() {
    return fotipus;
  }
  public void setFotipus(String fotipus) {
    this.fotipus = fotipus;
  }

  public String getJelleg() {
    return jelleg;
  }
  public void setJelleg(String jelleg) {
    this.jelleg = jelleg;
  }

  public String getBenyujtva() {
    return benyujtva;
  }
  public void setBenyujtva(String benyujtva) {
    this.benyujtva = benyujtva;
  }

  public String getAtiktatottValtozat() {
    return atiktatottValtozat;
  }
  public void setAtiktatottValtozat(String atiktatottValtozat) {
    this.atiktatottValtozat = atiktatottValtozat;
  }

  public String getRegiIromanyszam() {
    return regiIromanyszam;
  }
  public void setRegiIromanyszam(String regiIromanyszam) {
    this.regiIromanyszam = regiIromanyszam;
  }

  public String getAllapot() {
    return allapot;
  }
  public void setAllapot(String allapot) {
    this.allapot = allapot;
  }

  public String getTargyalasiMod() {
    return targyalasiMod;
  }
  public void setTargyalasiMod(String targyalasiMod) {
    this.targyalasiMod = targyalasiMod;
  }

  public Integer getKihirdetesSzama() {
    return kihirdetesSzama;
  }
  public void setKihirdetesSzama(Integer kihirdetesSzama) {
    this.kihirdetesSzama = kihirdetesSzama;
  }

  public Integer getMkSzama() {
    return mkSzama;
  }
  public void setMkSzama(Integer mkSzama) {
    this.mkSzama = mkSzama;
  }

  public String getKihirdetesDatuma() {
    return kihirdetesDatuma;
  }
  public void setKihirdetesDatuma(String kihirdetesDatuma) {
    this.kihirdetesDatuma = kihirdetesDatuma;
  }

  public String getMegjegyzes() {
    return megjegyzes;
  }
  public void setMegjegyzes(String megjegyzes) {
    this.megjegyzes = megjegyzes;
  }

  public List<KepviseloListDTO> getKepviseloListDTOList() {
    return kepviseloListDTOList;
  }
  public void setKepviseloListDTOList(List<KepviseloListDTO> kepviseloListDTOList) {
    this.kepviseloListDTOList = kepviseloListDTOList;
  }

  public Long getId() {
    return id;
  }
  public void setId(Long id) {
    this.id = id;
  }

  /**
   * Lists are appended through List.toString, which calls each element's toString, so nested DTOs
   * appear inline; a field set to null prints as null, and an empty list prints as [].
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IromanyDTO {\n");
    
    sb.append("  url: ").append(url).append("\n");
    sb.append("  esemenys: ").append(esemenys).append("\n");
    sb.append("  cim: ").append(cim).append("\n");
    sb.append("  bizottsagiEsemenys: ").append(bizottsagiEsemenys).append("\n");
    sb.append("  tipus: ").append(tipus).append("\n");
    sb.append("  fotipus: ").append(fotipus).append("\n");
    sb.append("  jelleg: ").append(jelleg).append("\n");
    sb.append("  benyujtva: ").append(benyujtva).append("\n");
    sb.append("  atiktatottValtozat: ").append(atiktatottValtozat).append("\n");
    sb.append("  regiIromanyszam: ").append(regiIromanyszam).append("\n");
    sb.append("  allapot: ").append(allapot).append("\n");
    sb.append("  targyalasiMod: ").append(targyalasiMod).append("\n");
    sb.append("  kihirdetesSzama: ").append(kihirdetesSzama).append("\n");
    sb.append("  mkSzama: ").append(mkSzama).append("\n");
    sb.append("  kihirdetesDatuma: ").append(kihirdetesDatuma).append("\n");
    sb.append("  megjegyzes: ").append(megjegyzes).append("\n");
    sb.append("  kepviseloListDTOList: ").append(kepviseloListDTOList).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
