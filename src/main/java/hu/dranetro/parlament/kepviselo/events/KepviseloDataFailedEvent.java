/*
 * Lombok event wrapping the exception from a failed representative data load.
 */
package hu.dranetro.parlament.kepviselo.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class KepviseloDataFailedEvent {
		private Exception retrofitError;
}
