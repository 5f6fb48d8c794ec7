/*
 * Event holding one flag that says whether Szavazas content is ready to be shown.
 */
package hu.dranetro.parlament.szavazas.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class SzavazasContentReadyEvent {
    private boolean ready;
}
