/*
 * Holds one Exception; Lombok generates accessors, equality and a one-argument constructor.
 */
package hu.dranetro.parlament.szavazaslista.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasListDataFailedEvent {
    private Exception retrofitError;
}
