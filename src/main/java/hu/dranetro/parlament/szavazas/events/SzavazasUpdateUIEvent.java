/*
 * Event carrying a SzavazasDTO plus a flag saying whether the UI update succeeded.
 */
package hu.dranetro.parlament.szavazas.events;

import hu.dranetro.parlament.model.SzavazasDTO;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasUpdateUIEvent {
    private SzavazasDTO szavazas;
    private boolean success;
}
