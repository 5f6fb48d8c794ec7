/*
 * Carries one ready flag; Lombok generates its getter, setter and constructor.
 */
package hu.dranetro.parlament.szavazaslista.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasListContentReadyEvent {
    private boolean ready;
}
