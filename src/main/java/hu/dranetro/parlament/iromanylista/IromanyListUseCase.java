/*
 * Operations the iromany list screen calls on its presenter: reloading, paged loading, cache
 * reads, searching, and opening an item by its azon.
 */
package hu.dranetro.parlament.iromanylista;

import hu.dranetro.parlament.common.UseCase;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

public interface IromanyListUseCase extends UseCase {

    void reloadData();

    List<IromanyListDTO> loadMoreData(Integer page, Integer limit);

    List<IromanyListDTO> getFromCache(Integer page, Integer limit);

    List<IromanyListDTO> searchIromanyok(String queryParam);

    void iromanyListClick(Long azon);
}
