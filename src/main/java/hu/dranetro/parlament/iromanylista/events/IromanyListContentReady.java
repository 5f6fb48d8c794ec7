/*
 * Carries one boolean, given at construction, telling subscribers whether the list content is
 * ready.
 */
package hu.dranetro.parlament.iromanylista.events;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@SuppressWarnings("unused")
@Data
public class IromanyListContentReady {
    @Getter
    @Setter
    boolean ready;

    public IromanyListContentReady(boolean isReady) {
        ready = isReady;
    }
}
