/*
 * Event carrying one flag that says whether home content is ready.
 */
package hu.dranetro.parlament.home.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeContentReadyEvent {

    //region Properties
    boolean isReady;
    //endregion
}
