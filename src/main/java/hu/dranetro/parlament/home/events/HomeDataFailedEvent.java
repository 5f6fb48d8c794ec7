/*
 * Event carrying the exception that caused loading the home data to fail.
 */
package hu.dranetro.parlament.home.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class HomeDataFailedEvent {

    //region Properties
    private Exception retrofitError;
    //endregion
}
