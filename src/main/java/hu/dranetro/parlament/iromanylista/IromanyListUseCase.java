package hu.dranetro.parlament.iromanylista;

import hu.dranetro.parlament.common.UseCase;
import hu.dranetro.parlament.model.IromanyListDTO;

import java.util.List;

public interface IromanyListUseCase extends UseCase {

    void reloadData();

    /**
     * Implementations pass the first argument on as the page number.
     */
    List<IromanyListDTO> loadMoreData(Integer offset, Integer limit);

    List<IromanyListDTO> getFromCache(Integer page, Integer limit);

    List<IromanyListDTO> searchIromanyok(String queryParam);

    void iromanyListClick(Long azon);
}
