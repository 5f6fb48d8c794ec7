package hu.dranetro.parlament.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class IromanyListDTO {
  @JsonProperty("cim")
  private String cim = null;
  
  @JsonProperty("fotipus")
  private String fotipus = null;
  
  @JsonProperty("benyujtva")
  private String benyujtva = null;
  
  /**
   * The setter stores the given list reference, so later changes to the caller's list show through
   * getKepviseloListDTOList.
   */
  @JsonProperty("kepviseloListDTOList")
  private List<KepviseloListDTO> kepviseloListDTOList = new ArrayList<KepviseloListDTO>();
  
  @JsonProperty("id")
  private Long id = null;

  public String getCim() {
    return cim;
  }
  public void setCim(String cim) {
    this.cim = cim;
  }

  public String getFotipus() {
    return fotipus;
  }
  public void setFotipus(String fotipus) {
    this.fotipus = fotipus;
  }

  public String getBenyujtva() {
    return benyujtva;
  }
  public void setBenyujtva(String benyujtva) {
    this.benyujtva = benyujtva;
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
   * Example: cim "A", an empty list and nothing else set print "  cim: A", "  fotipus: null", "
   * benyujtva: null", "  kepviseloListDTOList: []", "  id: null" between the class header and the
   * closing brace.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class IromanyListDTO {\n");
    
    sb.append("  cim: ").append(cim).append("\n");
    sb.append("  fotipus: ").append(fotipus).append("\n");
    sb.append("  benyujtva: ").append(benyujtva).append("\n");
    sb.append("  kepviseloListDTOList: ").append(kepviseloListDTOList).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
