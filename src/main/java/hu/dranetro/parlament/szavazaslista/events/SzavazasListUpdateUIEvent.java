/*
 * Pairs a success flag with a SzavazasListDTO list; the Lombok constructor takes them in that
 * order.
 */
package hu.dranetro.parlament.szavazaslista.events;

import hu.dranetro.parlament.model.SzavazasListDTO;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasListUpdateUIEvent {
    private boolean success;
    private List<SzavazasListDTO> szavazasok;
}
