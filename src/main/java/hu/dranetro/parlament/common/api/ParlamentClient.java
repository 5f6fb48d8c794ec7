/*
 * Loads parliament data (member lists, members, votes, documents and active groups) from the
 * remote AppApi, with an optional local cache in ParlamentDatabase. Each plain method calls the
 * API directly on the caller's thread and returns the result. On an exception it logs it and
 * returns an empty list or null. Each Async method runs on the "parlament_client" background
 * queue. It first tries a cache entry, and on a miss or a cache error it calls the API, saves the
 * result under the same key and posts a loaded event. If the fetch fails, it posts a matching
 * failed event on ParlamentEventBus instead.
 */
package hu.dranetro.parlament.common.api;

import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.api.AppApi;
import hu.dranetro.parlament.client.ApiException;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.iromany.events.IromanyDataFailedEvent;
import hu.dranetro.parlament.iromany.events.IromanyDataLoadedEvent;
import hu.dranetro.parlament.iromanylista.events.IromanyListDataFailedEvent;
import hu.dranetro.parlament.iromanylista.events.IromanyListLoadedEvent;
import hu.dranetro.parlament.kepviselo.events.KepviseloDataFailedEvent;
import hu.dranetro.parlament.kepviselo.events.KepviseloDataLoadedEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataFailedEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataLoadEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListKepviseloCsoportDataLoadedEvent;
import hu.dranetro.parlament.model.IromanyDTO;
import hu.dranetro.parlament.model.IromanyListDTO;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.SzavazasDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazas.events.SzavazasDataFailedEvent;
import hu.dranetro.parlament.szavazas.events.SzavazasDataLoadEvent;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListDataFailedEvent;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListDataLoadEvent;

import hugo.weaving.DebugLog;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Singleton scope means the injected beans share one ParlamentClient, so the event-bus
 * registration in afterInject happens once for that instance.
 */
@EBean(scope = EBean.Scope.Singleton)
public class ParlamentClient {

    private static final String TAG = "ParlamentClient";
    /**
     * Static, and reassigned by each constructor call; every method below reads it at call time,
     * so all of them use the most recently built AppApi.
     */
    public static AppApi api;

    @Bean
    ParlamentDatabase parlamentDatabase;

    @Bean
    ParlamentEventBus parlamentEventBus;

    @AfterInject
    void afterInject() {
        parlamentEventBus.register(this);
    }

    public ParlamentClient() {
        api = new AppApi();
    }


    /**
     * Blocking call on the caller's thread. The two trailing nulls are passed as they stand to the
     * API. On ApiException the caller gets an empty, modifiable list rather than null.
     */
    @DebugLog
    public List<KepviseloListDTO> getKepviseloList(Integer page, Integer limit) {
        List<KepviseloListDTO> kepviseloListDTOs = new ArrayList<>();
        try {
            kepviseloListDTOs.addAll(api.getKepviseloList(page,limit, null, null));
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return kepviseloListDTOs;
    }

    /**
     * Posts the cached data if present, otherwise loads it from the service, caches and posts it.
     * @param page
     * @param limit
     */
    @DebugLog
    @Background(serial = "parlament_client")
    public void getKepviseloListAsync(Integer page, Integer limit) {
        // Cache key is the list tag plus page and limit, e.g. page 2, limit 20 gives
        // KEPVISELO_LIST + "_2_20", so each page size is cached separately. Integer.toString
        // unboxes page and limit, so a null argument throws NullPointerException here.
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
                ArrayList<KepviseloListDTO> kepviseloListDTOs = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), KepviseloListDTO.class));
                parlamentEventBus.post(new KepviseloListDataLoadEvent(kepviseloListDTOs));
                return;
            }
        } catch (Exception e) {
            // A failed cache lookup is only logged; control falls through to the network fetch, so
            // a corrupt cache entry never stops a load.
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        // Saving happens before posting, so a subscriber that asks again for the same page gets
        // the cached copy. The entry is written with no expiry handling in this method, so later
        // calls for this key are always served from the cache.
        try {
            List<KepviseloListDTO> kepviseloListDTOs = api.getKepviseloList(page,limit,null,null);
            ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), kepviseloListDTOs);
            parlamentEventBus.post(new KepviseloListDataLoadEvent(kepviseloListDTOs));
        } catch (Exception e) {
            parlamentEventBus.post(new KepviseloListDataFailedEvent(e));
            e.printStackTrace();
        }
    }


    @DebugLog
    public KepviseloDTO getKepviselo(Long id) {
        KepviseloDTO kepviselo = null;
        try {
            kepviselo = api.getKepviselo(id);

        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return kepviselo;
    }


    @DebugLog
    public List<SzavazasListDTO> getSzavazasok(Integer page, Integer limit) {
        List<SzavazasListDTO> szavazasListDTOList = new ArrayList<>();
        try {
            szavazasListDTOList.addAll(api.getSzavazasList(page, limit));
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return szavazasListDTOList;
    }

    /**
     * Same cache-then-network flow as getKepviseloListAsync, keyed by SZAVAZAS_LIST plus page and
     * limit.
     */
    @DebugLog
    @Background(serial = "parlament_client")
    public void getSzavazasokAsync(Integer page, Integer limit) {
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
                ArrayList<SzavazasListDTO> szavazasok = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), SzavazasListDTO.class));
                parlamentEventBus.post(new SzavazasListDataLoadEvent(szavazasok));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        try {
            List<SzavazasListDTO> szavazasok = api.getSzavazasList(page, limit);
            ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), szavazasok);
            parlamentEventBus.post(new SzavazasListDataLoadEvent(szavazasok));
        } catch (ApiException error) {
            error.printStackTrace();
            Crashlytics.logException(error);
            parlamentEventBus.post(new SzavazasListDataFailedEvent(error));
        }
    }


    @DebugLog
    public SzavazasDTO getSzavazas(Long id) {
        SzavazasDTO szavazas = null;
        try {
            szavazas = api.getSzavazas(id);
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return szavazas;
    }

    /**
     * Single items use the two-argument getKey with the id as a string, e.g. id 42 gives
     * getKey(TAGS.SZAVAZAS, "42"). A null id throws NullPointerException in Long.toString.
     */
    @DebugLog
    @Background(serial = "parlament_client")
    public void getSzavazasAsync(Long id) {
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS, Long.toString(id)))) {
                SzavazasDTO szavazas = ParlamentDatabase.getData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS, Long.toString(id)), SzavazasDTO.class);
                parlamentEventBus.post(new SzavazasDataLoadEvent(szavazas));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        try {
            SzavazasDTO szavazas = api.getSzavazas(id);
            ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.SZAVAZAS, Long.toString(id)), szavazas);
            parlamentEventBus.post(new SzavazasDataLoadEvent(szavazas));
        } catch (ApiException error) {
            error.printStackTrace();
            Crashlytics.logException(error);
            parlamentEventBus.post(new SzavazasDataFailedEvent(error));
        }

    }


    /**
     * Unlike the other list getters, success returns the API's own list object instead of copying
     * it. Only the failure path returns the freshly created empty list.
     */
    @DebugLog
    public List<IromanyListDTO> getIromanyok(Integer page, Integer limit) {
        List<IromanyListDTO> iromanyListDTOList = new ArrayList<>();
        try {
            iromanyListDTOList = api.getIromanyList(page, limit);
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return iromanyListDTOList;
    }

    @DebugLog
    @Background(serial = "parlament_client")
    public void getIromanyokAsync(Integer page, Integer limit) {
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)))) {
                ArrayList<IromanyListDTO> iromanyok = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), IromanyListDTO.class));
                parlamentEventBus.post(new IromanyListLoadedEvent(iromanyok));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            List<IromanyListDTO> iromanyok = api.getIromanyList(page, limit);
            ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY_LIST + "_" + Integer.toString(page) + "_" + Integer.toString(limit)), iromanyok);
            parlamentEventBus.post(new IromanyListLoadedEvent(iromanyok));
        } catch (ApiException error) {
            error.printStackTrace();
            Crashlytics.logException(error);
            parlamentEventBus.post(new IromanyListDataFailedEvent(error));
        }
    }


    @DebugLog
    public IromanyDTO getIromany(Long iromanyId) {
        IromanyDTO iromany = null;
        try {
            iromany = api.getIromany(iromanyId);
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }

        return iromany;
    }

    @DebugLog
    @Background(serial = "parlament_client")
    public void getIromanyAsync(Long iromanyId) {
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY, Long.toString(iromanyId)))) {
                IromanyDTO iromany = ParlamentDatabase.getData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY, Long.toString(iromanyId)), IromanyDTO.class);
                parlamentEventBus.post(new IromanyDataLoadedEvent(iromany));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            IromanyDTO iromany = api.getIromany(iromanyId);
            parlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.IROMANY, Long.toString(iromanyId)), iromany);
            parlamentEventBus.post(new IromanyDataLoadedEvent(iromany));
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            parlamentEventBus.post(new IromanyDataFailedEvent(e));
        }
    }



    /**
     * Returns null, not an empty list, when the API throws, so callers must null-check this
     * result.
     */
    @DebugLog
    public List<KepviseloCsoportDTO> getKepviseloCsoportsAktivTagok() {
        List<KepviseloCsoportDTO> kepvcsopList = null;

        try {
            kepvcsopList = api.getAllAktivKepviseloCsoport();
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return kepvcsopList;
    }

    @DebugLog
    @Background(serial = "parlament_client")
    public void getKepviseloCsoportsAktivTagokAsync() {
        try {
            // The active-group list has one fixed key with no page or id, so only one cached copy
            // exists.
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_CSOPORT_AKTIV_LIST))) {
                ArrayList<KepviseloCsoportDTO> kepvcsopList = new ArrayList<>(ParlamentDatabase.getDataList(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_CSOPORT_AKTIV_LIST),KepviseloCsoportDTO.class));
                parlamentEventBus.post(new KepviseloListKepviseloCsoportDataLoadedEvent(kepvcsopList));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            List<KepviseloCsoportDTO> kepvcsopList = api.getAllAktivKepviseloCsoport();
            parlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO_CSOPORT_AKTIV_LIST), kepvcsopList);
            parlamentEventBus.post(new KepviseloListKepviseloCsoportDataLoadedEvent(kepvcsopList));
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            // Failure posts KepviseloListDataFailedEvent, the same type the member-list load uses.
            // A subscriber to that event cannot tell which of the two requests failed.
            parlamentEventBus.post(new KepviseloListDataFailedEvent(e));
        }
    }


    /**
     * Asynchronous counterpart of getKepviselo. It caches each member under the KEPVISELO tag and
     * id, and on an API failure it posts KepviseloDataFailedEvent.
     */
    @DebugLog
    @Background(serial = "parlament_client")
    public void getKepviseloAsync(Long id) {
        try {
            if (ParlamentDatabase.isDataCached(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO, Long.toString(id)))) {
                KepviseloDTO kepviselo = ParlamentDatabase.getData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO, Long.toString(id)),KepviseloDTO.class);
                parlamentEventBus.post(new KepviseloDataLoadedEvent(kepviselo));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        try {
            KepviseloDTO kepviseloDTO = api.getKepviselo(id);
            ParlamentDatabase.saveData(ParlamentDatabase.getKey(ParlamentDatabase.TAGS.KEPVISELO, Long.toString(id)), kepviseloDTO);
            parlamentEventBus.post(new KepviseloDataLoadedEvent(kepviseloDTO));
        } catch (ApiException e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            parlamentEventBus.post(new KepviseloDataFailedEvent(e));
        }
    }

    /**
     * The only event handler in this class; it accepts every event type and does nothing with it.
     */
    public void onEvent(Object event) {
    }

    /**
     * The query is URL-encoded as UTF-8 before it reaches the API, e.g. "kiss anna" becomes
     * "kiss+anna". Because every Exception is caught, an encoding failure or a null query also
     * yields an empty list.
     */
    @DebugLog
    public List<KepviseloListDTO> searchKepviselo(String queryParam) {
        List<KepviseloListDTO> kepviseloListDTOs = new ArrayList<>();
        try {
            kepviseloListDTOs.addAll(api.magicSearchKepviseloList(URLEncoder.encode(queryParam,"UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return kepviseloListDTOs;
    }


    /**
     * Same encode-and-search pattern as searchKepviselo, against the document search endpoint.
     */
    @DebugLog
    public List<IromanyListDTO> searchIromany(String queryParam) {
        List<IromanyListDTO> iromanyListDTOList = new ArrayList<>();
        try {
            iromanyListDTOList.addAll(api.magicSearchIromanyList(URLEncoder.encode(queryParam,"UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return iromanyListDTOList;
    }
    /**
     * Same encode-and-search pattern, against the vote search endpoint; on any failure it returns
     * an empty list.
     */
    @DebugLog
    public List<SzavazasListDTO> searchSzavazas(String queryParam) {
        List<SzavazasListDTO> szavazasListDTOList = new ArrayList<>();
        try {
            szavazasListDTOList.addAll(api.magicSearchSzavazasList(URLEncoder.encode(queryParam,"UTF-8")));
        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
        }
        return szavazasListDTOList;
    }
}
