/*
 * Event object holding one boolean ready flag; Lombok @Data generates its accessors.
 */
package hu.dranetro.parlament.iromany.events;

import lombok.Data;

@Data
public class IromanyContentReadyEvent {
    boolean isReady;

    public IromanyContentReadyEvent(boolean isReady) {
        this.isReady = isReady;
    }
}
