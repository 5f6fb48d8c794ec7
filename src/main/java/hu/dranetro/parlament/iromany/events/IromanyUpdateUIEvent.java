/*
 * Event object pairing an IromanyDTO with a success flag; Lombok @Data generates its accessors,
 * equals, hashCode and toString.
 */
package hu.dranetro.parlament.iromany.events;

import hu.dranetro.parlament.model.IromanyDTO;

import lombok.Data;

@Data
public class IromanyUpdateUIEvent {
    private IromanyDTO iromany;
    private boolean success;

    public IromanyUpdateUIEvent(IromanyDTO iromany, boolean success) {
        this.iromany = iromany;
        this.success = success;
    }
}
