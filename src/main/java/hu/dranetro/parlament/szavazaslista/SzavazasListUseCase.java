/*
 * Contract between the Szavazas list screen and its presenter: search, date filtering, item
 * clicks, reload, paged loading and cache reads, on top of what UseCase declares.
 */
package hu.dranetro.parlament.szavazaslista;

import hu.dranetro.parlament.common.UseCase;
import hu.dranetro.parlament.model.SzavazasListDTO;

import java.util.List;

public interface SzavazasListUseCase extends UseCase {

    List<SzavazasListDTO> searchSzavazasok(String search);

    void filterSzavazasok(String tol_datum, String ig_datum);

    void onSzavazasListItemClick(SzavazasListDTO szavazas);

    void reloadData();

    List<SzavazasListDTO> loadMoreData(Integer page, Integer limit);

    List<SzavazasListDTO> getFromCache(Integer page, Integer limit);
}
