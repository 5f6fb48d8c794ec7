/*
 * Event carrying a list of SzavazasListDTO entries, together with a flag that says whether loading
 * them succeeded.
 */
package hu.dranetro.parlament.home.events;

import hu.dranetro.parlament.model.SzavazasListDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeSzavazasDataLoadedEvent {

    //region Properties
    private boolean success;
    private List<SzavazasListDTO> szavazasList;
    //endregion
}
