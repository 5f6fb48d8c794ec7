/*
 * Holds an Exception of any subtype in one field, so a failure can be handed on with its cause;
 * @Data adds accessors, equals, hashCode and toString.
 */
package hu.dranetro.parlament.kepviselolista.events;

import lombok.Data;

@Data
public class KepviseloListDataFailedEvent {

    private Exception retrofitError;

    public KepviseloListDataFailedEvent(Exception retrofitError) {
        this.retrofitError = retrofitError;
    }

}
