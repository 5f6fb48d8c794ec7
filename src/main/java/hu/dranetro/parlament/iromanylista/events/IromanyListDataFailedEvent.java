/*
 * Event extending BaseEvent that wraps the Exception passed to its constructor, so subscribers
 * receive the error object itself through Lombok-generated accessors.
 */
package hu.dranetro.parlament.iromanylista.events;

import hu.dranetro.parlament.common.BaseEvent;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

/**
 * Iromány objektumok szerver hiba esetén.
 */
@SuppressWarnings("unused")
@Data
public class IromanyListDataFailedEvent extends BaseEvent {
    @Getter
    @Setter
    Exception retrofitError;

    public IromanyListDataFailedEvent(Exception error) {
        retrofitError = error;
    }
}
