/*
 * Fetches iromany data through the parlament client in one of two ways. The synchronous path saves
 * each result in the local database under an IROMANY key built from the id. The asynchronous path
 * leaves the request entirely to the client.
 */
package hu.dranetro.parlament.iromany;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.IromanyDTO;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EBean;

@EBean
public class IromanyInteractor extends BaseInteractor {

    //region Get iromany screen data
    @DebugLog
    public IromanyDTO getIromany(Long iromanyId) {
        IromanyDTO iromany = parlamentClient.getIromany(iromanyId);
        // The result is cached as it is, even when it is null. Long.toString unboxes the id, so a
        // null id throws here.
        cacheIromany(iromany, Long.toString(iromanyId));
        return iromany;
    }

    @DebugLog
    public void getIromanyAsync(Long iromanyId) {
        // Nothing is cached or returned on this path.
        parlamentClient.getIromanyAsync(iromanyId);
    }
    //endregion

    //region Cache iromany data
    @DebugLog
    public void cacheIromany(IromanyDTO iromany, String iromanyId) {
        parlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY, iromanyId), iromany);
    }
    //endregion
}
