/*
 * Lombok event carrying one loaded KepviseloDTO, with getters, setters and an all-arguments
 * constructor.
 */
package hu.dranetro.parlament.kepviselo.events;

import hu.dranetro.parlament.model.KepviseloDTO;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class KepviseloDataLoadedEvent {
	private KepviseloDTO kepviselo;
}
