/*
 * Carries a list of KepviseloCsoportDTO objects, stored by reference from the constructor
 * argument.
 */
package hu.dranetro.parlament.kepviselolista.events;

import hu.dranetro.parlament.model.KepviseloCsoportDTO;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class KepviseloListKepviseloCsoportDataLoadedEvent {

    List<KepviseloCsoportDTO> kepviselok;

    public KepviseloListKepviseloCsoportDataLoadedEvent(List<KepviseloCsoportDTO> kepviselok) {
        this.kepviselok = kepviselok;
    }
}
