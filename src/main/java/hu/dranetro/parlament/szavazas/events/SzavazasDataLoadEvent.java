/*
 * Event carrying one loaded SzavazasDTO; Lombok generates its constructor and accessors.
 */
package hu.dranetro.parlament.szavazas.events;

import hu.dranetro.parlament.model.SzavazasDTO;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasDataLoadEvent {
    private SzavazasDTO szavazas;
}
