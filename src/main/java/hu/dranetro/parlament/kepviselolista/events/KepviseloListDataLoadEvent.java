/*
 * Carries a list of KepviseloListDTO objects; the constructor stores the caller's list reference
 * itself, so the event and the caller share one list rather than a copy.
 */
package hu.dranetro.parlament.kepviselolista.events;

import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

import lombok.Data;

@Data
public class KepviseloListDataLoadEvent {

    List<KepviseloListDTO> kepviselok;

    public KepviseloListDataLoadEvent(List<KepviseloListDTO> kepviselok) {
        this.kepviselok = kepviselok;
    }
}
