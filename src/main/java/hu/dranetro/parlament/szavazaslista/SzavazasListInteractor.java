/*
 * Fetches Szavazas list pages from parlamentClient and stores each non-empty page in
 * ParlamentDatabase under a key built from page and limit. For example, page 0 with limit 20 gives
 * the SZAVAZAS_LIST tag followed by _0_20. getFromCache reads the same key back and returns an
 * empty list on a miss. Search and async loading pass straight to the client.
 */
package hu.dranetro.parlament.szavazaslista;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.SzavazasListDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class SzavazasListInteractor extends BaseInteractor {

    @DebugLog
    public List<SzavazasListDTO> getSzavazasok(Integer page, Integer limit) {
        List<SzavazasListDTO> szavazasok = parlamentClient.getSzavazasok(page, limit);
        // A failed request gives an empty list, which must not replace the cached page.
        if (!szavazasok.isEmpty()) {
            cacheSzavazasList(szavazasok, page, limit);
        }
        return szavazasok;
    }

    @DebugLog
    public List<SzavazasListDTO> getFromCache(Integer page, Integer limit) {
        List<SzavazasListDTO> szavazasok = new ArrayList<>();
        // This must build exactly the key that cacheSzavazasList writes, or cached pages are never
        // found. page and limit must be non-null, because Integer.toString unboxes them and null
        // throws NullPointerException.
        if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
            // The stored list is copied into a new ArrayList, so the caller can modify it.
            szavazasok = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), SzavazasListDTO.class));
        }
        return szavazasok;
    }

    @DebugLog
    public List<SzavazasListDTO> searchSzavazasok(String queryParam) {
        return parlamentClient.searchSzavazas(queryParam);
    }

    @DebugLog
    public void getSzavazasokAsync(Integer page, Integer limit) {
        // Unlike getSzavazasok, nothing is cached here; this method does not see the response.
        parlamentClient.getSzavazasokAsync(page, limit);
    }

    @DebugLog
    public void cacheSzavazasList(List<SzavazasListDTO> szavazasok, Integer page, Integer limit) {
        // Each page and limit pair has its own entry, so saving page 1 leaves the page 0 entry
        // untouched.
        parlamentDatabase.saveData(parlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), szavazasok);
    }
}
