/*
 * Lombok event carrying a single flag that says whether content is ready to show.
 */
package hu.dranetro.parlament.kepviselo.events;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class KepviseloContentReadyEvent {
		boolean isReady;
}
