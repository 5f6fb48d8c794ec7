/*
 * Operations the representative list view calls on its presenter: search, paged loading from the
 * network or the cache, group loading, item click navigation, reloading and sorting.
 */
package hu.dranetro.parlament.kepviselolista;

import android.widget.ImageView;

import hu.dranetro.parlament.common.UseCase;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;

import java.util.List;

public interface KepviseloListUseCase extends UseCase {

	List<KepviseloListDTO> searchKepviselo(String queryParam);

	/**
	 * loadMoreData goes to the network and caches the result, while getFromCache reads the stored
	 * page first and uses the network only when nothing is stored.
	 */
	List<KepviseloListDTO> loadMoreData(final Integer page, final Integer limit);

	List<KepviseloListDTO> getFromCache(final Integer page, final Integer limit);

	List<KepviseloCsoportDTO> getKepviseloCsoportList();

	void onKepviseloListItemClick(KepviseloListDTO kepviselo, ImageView imageView, String url);

	void reloadData();

	void sortKepviselok(List<KepviseloListDTO> kepviselok);

}
