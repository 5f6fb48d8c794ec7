/*
 * Event carrying the Exception from a failed Szavazas data load.
 */
package hu.dranetro.parlament.szavazas.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasDataFailedEvent {
    private Exception retrofitError;
}
