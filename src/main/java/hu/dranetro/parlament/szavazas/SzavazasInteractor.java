/*
 * Fetches data through parlamentClient in one of two ways. The blocking call returns the DTO and
 * also saves it in ParlamentDatabase under a key built from the SZAVAZAS tag and the id. The async
 * call only starts the client request and returns nothing.
 */
package hu.dranetro.parlament.szavazas;

import hu.dranetro.parlament.common.beans.BaseInteractor;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.model.SzavazasDTO;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.EBean;

@EBean
public class SzavazasInteractor extends BaseInteractor {

    @DebugLog
    public SzavazasDTO getSzavazas(Long szavazasIdopont) {
        SzavazasDTO szavazas = parlamentClient.getSzavazas(szavazasIdopont);
        // The result is cached even when it is null.
        cacheSzavazas(szavazas, szavazasIdopont);
        return szavazas;
    }

    @DebugLog
    public void getSzavazasAsync(Long szavazasIdopont) {
        parlamentClient.getSzavazasAsync(szavazasIdopont);
    }

    @DebugLog
    public void cacheSzavazas(SzavazasDTO szavazas, Long szavazasIdopont) {
        // Long.toString takes a primitive long, so a null szavazasIdopont is unboxed and throws
        // NullPointerException here.
        ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS, Long.toString(szavazasIdopont)), szavazas);
    }

}
