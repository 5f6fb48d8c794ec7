/*
 * Pairs a KepviseloCsoportDTO list with a success flag; the constructor copies its isDataExists
 * argument into success, which @Data exposes as isSuccess().
 */
package hu.dranetro.parlament.kepviselolista.events;

import hu.dranetro.parlament.model.KepviseloCsoportDTO;

import java.util.List;

import lombok.Data;

@Data
public class KepviseloListKepviseloCsoportUpdateUIEvent {

    boolean success;
    private List<KepviseloCsoportDTO> kepviseloList;

    public KepviseloListKepviseloCsoportUpdateUIEvent(List<KepviseloCsoportDTO> kepviseloList, boolean isDataExists) {
        this.kepviseloList = kepviseloList;
        this.success = isDataExists;
    }
}
