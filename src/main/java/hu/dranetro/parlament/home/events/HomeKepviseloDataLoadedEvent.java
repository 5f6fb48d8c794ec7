/*
 * Event carrying a list of KepviseloListDTO entries, together with a flag that says whether
 * loading them succeeded.
 */
package hu.dranetro.parlament.home.events;

import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeKepviseloDataLoadedEvent {

    //region Properties
    private List<KepviseloListDTO> kepviseloList;
    private boolean success;
    //endregion
}
