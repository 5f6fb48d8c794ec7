/*
 * Event object carrying one IromanyDTO; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package hu.dranetro.parlament.iromany.events;

import hu.dranetro.parlament.model.IromanyDTO;

import lombok.Data;

@Data
public class IromanyDataLoadedEvent {
    private IromanyDTO iromany;

    public IromanyDataLoadedEvent(IromanyDTO iromany) {
        this.iromany = iromany;
    }
}
