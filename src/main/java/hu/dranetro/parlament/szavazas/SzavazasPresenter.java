/*
 * Sits between the view and the interactor. It holds the id and the last DTO it received, starts
 * loads, and turns results into SzavazasUpdateUIEvent posts that carry a success flag. loadData
 * asks the interactor for an async fetch, and its result comes back through the bus as a
 * SzavazasDataLoadEvent or a SzavazasDataFailedEvent. reloadData fetches directly instead.
 * setSzavazasId must be called before onUseCaseInitialize, and onUseCaseResume must register the
 * presenter before results are posted.
 */
package hu.dranetro.parlament.szavazas;

import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.model.SzavazasDTO;
import hu.dranetro.parlament.szavazas.events.SzavazasDataFailedEvent;
import hu.dranetro.parlament.szavazas.events.SzavazasDataLoadEvent;
import hu.dranetro.parlament.szavazas.events.SzavazasUpdateUIEvent;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class SzavazasPresenter extends BasePresenter implements SzavazasUseCase {

    @Bean
    SzavazasInteractor szavazasInteractor;
    private Long szavazasId;
    private SzavazasDTO szavazas;

    public SzavazasDTO getSzavazas() {
        return szavazas;
    }

    public void setSzavazas(SzavazasDTO szavazas) {
        this.szavazas = szavazas;
    }

    public Long getSzavazasId() {
        return szavazasId;
    }

    @Override
    public void setSzavazasId(Long szavazasId) {
        this.szavazasId = szavazasId;
    }

    @DebugLog
    public void onEvent(SzavazasDataLoadEvent dataLoadEvent) {
        // A null event or a null payload posts (null, false) but leaves the previously stored
        // szavazas in place.
        if (dataLoadEvent != null && dataLoadEvent.getSzavazas() != null) {
            setSzavazas(dataLoadEvent.getSzavazas());
            parlamentEventBus.post(new SzavazasUpdateUIEvent(getSzavazas(), true));
        } else {
            parlamentEventBus.post(new SzavazasUpdateUIEvent(null, false));
        }
    }

    @DebugLog
    public void onEvent(SzavazasDataFailedEvent dataFailedEvent) {
        // Failure never touches the stored DTO; it only reports false to the UI.
        parlamentEventBus.post(new SzavazasUpdateUIEvent(null, false));
    }

    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
    }

    @Override
    public void onUseCaseInitialize() {
        // Uses whatever id was set earlier, and passes null on if setSzavazasId was never called.
        loadData(szavazasId);
    }

    @Override
    public void loadData(Long szavazasIdopont) {
        szavazasInteractor.getSzavazasAsync(szavazasIdopont);
    }

    /**
     * Runs on a background thread through the generated subclass, so the blocking interactor call
     * is allowed here. If an Exception is thrown, a failed update event is posted.
     */
    @DebugLog
    @Override
    @Background
    public void reloadData() {
        try {
            // The result is written straight into the field, so setSzavazas below only stores the
            // same value again. A null result posts failure and also overwrites the previously
            // held DTO with null. A NullPointerException raised while caching under a null id
            // lands in the catch below.
            szavazas = szavazasInteractor.getSzavazas(szavazasId);
            if (szavazas != null) {
                setSzavazas(szavazas);
                parlamentEventBus.post(new SzavazasUpdateUIEvent(getSzavazas(), true));
            } else {
                parlamentEventBus.post(new SzavazasUpdateUIEvent(null, false));
            }
        } catch (Exception exc) {
            parlamentEventBus.post(new SzavazasUpdateUIEvent(null, false));
        }
    }

    @DebugLog
    @Override
    public void onBenyujtoKepviseloClick(Long kepviseloAzonosito) {
        // The id goes to the navigator unchanged, with no null check.
        navigator.navigateToKepviseloDetail(kepviseloAzonosito);
    }

    @DebugLog
    @Override
    public void onIromanyCardClick(Long azonosito) {
        navigator.navigateToIromanyDetail(azonosito);
    }

}
