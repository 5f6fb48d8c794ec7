/*
 * Carries a SzavazasListDTO list; Lombok generates accessors and constructor.
 */
package hu.dranetro.parlament.szavazaslista.events;

import hu.dranetro.parlament.model.SzavazasListDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasListDataLoadEvent {
    List<SzavazasListDTO> szavazasok;
}
