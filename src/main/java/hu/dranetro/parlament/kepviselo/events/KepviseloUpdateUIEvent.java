/*
 * Lombok event carrying a KepviseloDTO and a success flag; the constructor sets only these two, so
 * p_azon starts as null.
 */
package hu.dranetro.parlament.kepviselo.events;

import hu.dranetro.parlament.model.KepviseloDTO;

import lombok.Data;

@Data
public class KepviseloUpdateUIEvent {

	String p_azon;

	KepviseloDTO kepviselo;

	boolean success;

	public KepviseloUpdateUIEvent(KepviseloDTO kepviselo, boolean success) {
		this.kepviselo = kepviselo;
		this.success = success;
	}
}
