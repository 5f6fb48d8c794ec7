/*
 * Event pairing a list of IromanyListDTO with a success flag; unlike the other events here it does
 * not extend BaseEvent, and @Data supplies its accessors.
 */
package hu.dranetro.parlament.iromanylista.events;

import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

import lombok.Data;

@SuppressWarnings("unused")
@Data
public class IromanyListUpdateUIEvent {
    private boolean success;

    private List<IromanyListDTO> iromanyList;

    public IromanyListUpdateUIEvent(List<IromanyListDTO> iromanyList, boolean success) {
        this.iromanyList = iromanyList;
        this.success = success;
    }
}
