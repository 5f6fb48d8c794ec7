/*
 * Fetches a KepviseloDTO by identifier through parlamentClient and writes each non-null result
 * into parlamentDatabase. The async variant only starts the client request and caches nothing
 * itself.
 */
package hu.dranetro.parlament.kepviselo;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.KepviseloDTO;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EBean;

@EBean
public class KepviseloInteractor extends BaseInteractor {
    @DebugLog
    public KepviseloDTO getKepviselo(Long azon) {
        KepviseloDTO dto = parlamentClient.getKepviselo(azon);
        // A failed request gives null, which must not replace the cached representative.
        if (dto != null) {
            cacheKepviselo(dto, azon);
        }
        return dto;
    }

    @DebugLog
    public void getKepviseloAsync(Long azon) {
        parlamentClient.getKepviseloAsync(azon);
    }

    @DebugLog
    public void cacheKepviselo(KepviseloDTO dto, Long azon) {
        // The key joins the KEPVISELO tag with the identifier's decimal text, for example 42 gives
        // "42". azon must not be null, because Long.toString(long) unboxes it and throws
        // NullPointerException.
        parlamentDatabase.saveData(parlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO, Long.toString(azon)), dto);
    }
}
