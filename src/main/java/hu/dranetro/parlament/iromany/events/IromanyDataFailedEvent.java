/*
 * Event object that carries an Exception; Lombok @Data supplies its getter, setter, equals,
 * hashCode and toString.
 */
package hu.dranetro.parlament.iromany.events;

import lombok.Data;

@Data
public class IromanyDataFailedEvent {
    private Exception retrofitError;

    public IromanyDataFailedEvent(Exception retrofitError) {
        this.retrofitError = retrofitError;
    }
}
