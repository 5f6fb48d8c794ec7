/*
 * Fetches paged iromany list data through parlamentClient and stores each page in
 * ParlamentDatabase under a key built from the IROMANY_LIST tag, the page and the limit.
 * getIromanyList fetches synchronously and caches only non-empty results; getFromCache reads the
 * same key back and returns an empty list when nothing is stored. getIromanyListAsync only starts
 * a client request, and searchIromany passes the query straight to the client.
 */
package hu.dranetro.parlament.iromanylista;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.IromanyListDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class IromanyListInteractor extends BaseInteractor {

    @DebugLog
    public List<IromanyListDTO> getIromanyList(Integer page, Integer limit) {
        List<IromanyListDTO> iromanyok = parlamentClient.getIromanyok(page, limit);
        // A failed request gives an empty list, which must not replace the cached page.
        if (!iromanyok.isEmpty()) {
            cacheIromanyList(iromanyok, page, limit);
        }
        return iromanyok;
    }

    @DebugLog
    public List<IromanyListDTO> getFromCache(Integer page, Integer limit) {
        List<IromanyListDTO> iromanyok = new ArrayList<>();

        // For page 2 and limit 20 the key text is the tag followed by _2_20; cacheIromanyList
        // builds the identical string, so both must change together. A null page or limit throws
        // NullPointerException when unboxed for Integer.toString.
        if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
            // Wrapped in a new ArrayList so the caller receives its own modifiable list.
            iromanyok = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), IromanyListDTO.class));
        }

        return iromanyok;
    }

    @DebugLog
    public List<IromanyListDTO> searchIromany(String queryParam) {
        return parlamentClient.searchIromany(queryParam);
    }

    @DebugLog
    public void getIromanyListAsync(Integer page, Integer limit) {
        parlamentClient.getIromanyokAsync(page, limit);
    }

    @DebugLog
    public void cacheIromanyList(List<IromanyListDTO> iromanyok, Integer page, Integer limit) {
        parlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), iromanyok);
    }
}
