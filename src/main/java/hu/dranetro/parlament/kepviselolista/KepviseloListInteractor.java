/*
 * Data access for the representative list: it asks parlamentClient for representative pages and
 * active groups and stores the results in parlamentDatabase. Synchronous fetches cache what they
 * return, keyed by the list tag plus page and limit, so getKepviseloListFromCache can later serve
 * the same page. The cache read falls back to a direct client call when nothing is stored for that
 * key. The Async variants only trigger the client's asynchronous calls and return nothing.
 */
package hu.dranetro.parlament.kepviselolista;

import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class KepviseloListInteractor extends BaseInteractor {

	@DebugLog
	public List<KepviseloCsoportDTO> getAllAktivKepviseloCsoport() {
		List<KepviseloCsoportDTO> kepviseloCsoportok = parlamentClient.getKepviseloCsoportsAktivTagok();
		// The group list is cached under its own tag before being returned.
		cacheKepviseloCsoportAktivList(kepviseloCsoportok);
		return kepviseloCsoportok;
	}

	/**
	 * Never throws: any exception from the cache or the client is printed and logged to
	 * Crashlytics, and whatever list was built so far, possibly empty, is returned. The tag passed
	 * to getKey joins the list tag with page and limit; page 0 and limit 20 give the tag followed
	 * by "_0_20". A list fetched by the fallback is not cached here.
	 */
	public List<KepviseloListDTO> getKepviseloListFromCache(Integer page, Integer limit) {
		List<KepviseloListDTO> kepviseloListDTOs = new ArrayList<KepviseloListDTO>();
		try {
			if (parlamentDatabase.isDataCached(parlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
				kepviseloListDTOs = new ArrayList<KepviseloListDTO>(parlamentDatabase.getDataList(parlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), KepviseloListDTO.class));
			}
			
			// nothing cached: fetch directly from the client
			if (kepviseloListDTOs.size() == 0) {
				kepviseloListDTOs.addAll(parlamentClient.getKepviseloList(page, limit));
			}
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
		}
		return kepviseloListDTOs;
	}

	@DebugLog
	public void getAllAktivKepviseloCsoportAsync() {
		parlamentClient.getKepviseloCsoportsAktivTagokAsync();
	}

	@DebugLog
	public List<KepviseloListDTO> getKepviseloList(Integer page, Integer limit) {
		List<KepviseloListDTO> kepviselok = parlamentClient.getKepviseloList(page, limit);
		// A failed request gives an empty list, which must not replace the cached page.
		if (!kepviselok.isEmpty()) {
			cacheKepviseloList(kepviselok, page, limit);
		}
		return kepviselok;
	}

	@DebugLog
	public List<KepviseloListDTO> searchKepviseloList(String queryParam) {
		return parlamentClient.searchKepviselo(queryParam);
	}

	@DebugLog
	public void getKepviseloListAsync(Integer page, Integer limit) {
		parlamentClient.getKepviseloListAsync(page, limit);
	}

	@DebugLog
	public void cacheKepviseloList(List<KepviseloListDTO> kepviselok, Integer page, Integer limit) {
		parlamentDatabase.saveData(parlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), kepviselok);
	}

	@DebugLog
	public void cacheKepviseloCsoportAktivList(List<KepviseloCsoportDTO> kepviseloCsoportok) {
		parlamentDatabase.saveData(parlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_CSOPORT_AKTIV_LIST), kepviseloCsoportok);
	}
}
