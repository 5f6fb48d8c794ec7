/*
 * Event extending BaseEvent that carries a list of IromanyListDTO objects; the constructor stores
 * the list reference it is given, without copying it.
 */
package hu.dranetro.parlament.iromanylista.events;

import hu.dranetro.parlament.common.BaseEvent;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

@SuppressWarnings("unused")
@Data
public class IromanyListLoadedEvent extends BaseEvent {

    @Getter
    @Setter
    List<IromanyListDTO> iromanyList;

    public IromanyListLoadedEvent(List iromanyok) {
        this.iromanyList = iromanyok;
    }

}
