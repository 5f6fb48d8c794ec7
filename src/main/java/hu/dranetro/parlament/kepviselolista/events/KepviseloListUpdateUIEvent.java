/*
 * A KepviseloListDTO list stored by reference, paired with a success flag taken from the
 * constructor's isDataExists argument and read back through the @Data getter isSuccess().
 */
package hu.dranetro.parlament.kepviselolista.events;

import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

import lombok.Data;

@Data
public class KepviseloListUpdateUIEvent {

    boolean success;
    private List<KepviseloListDTO> kepviseloList;

    public KepviseloListUpdateUIEvent(List<KepviseloListDTO> kepviseloList, boolean isDataExists) {
        this.kepviseloList = kepviseloList;
        this.success = isDataExists;
    }
}
