/*
 * Carries a single ready flag; Lombok @Data supplies its accessors, equals, hashCode and toString.
 */
package hu.dranetro.parlament.kepviselolista.events;

import lombok.Data;

@Data
public class KepviseloListContentReadyEvent {

    boolean ready;

    public KepviseloListContentReadyEvent(boolean isReady) {
        this.ready = isReady;
    }
}
