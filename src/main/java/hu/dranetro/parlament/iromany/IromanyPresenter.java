/*
 * Holds the state of one iromany screen: the id to load and the last iromany received.
 * Initialization starts an asynchronous fetch, whose IromanyDataLoadedEvent arrives in onEvent;
 * reloadData fetches synchronously instead. On both paths a non-null result is stored and posted
 * in an IromanyUpdateUIEvent with true. A failure posts null with false and keeps the earlier
 * iromany. Events reach this presenter only between onUseCaseResume and onUseCasePause, and
 * setIromanyId must be called before onUseCaseInitialize.
 */
package hu.dranetro.parlament.iromany;

import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.iromany.events.IromanyDataLoadedEvent;
import hu.dranetro.parlament.iromany.events.IromanyUpdateUIEvent;
import hu.dranetro.parlament.model.IromanyDTO;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class IromanyPresenter extends BasePresenter implements IromanyUseCase {

    //region Injected services
    @Bean
    IromanyInteractor iromanyInteractor;
    //endregion

    //region Instance properties
    private Long iromanyId;
    private IromanyDTO iromany;
    //endregion

    //region Getters / setters
    public Long getIromanyId() {
        return iromanyId;
    }

    public void setIromanyId(Long iromanyId) {
        this.iromanyId = iromanyId;
    }

    public IromanyDTO getIromany() {
        return iromany;
    }
    //endregion

    //region UseCase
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
        // Uses the id stored through setIromanyId. If it was never set, null is passed on.
        loadData(iromanyId);
    }
    //endregion

    //region Load data
    @Override
    public void loadData(Long iromanyId) {
        iromanyInteractor.getIromanyAsync(iromanyId);
    }
    //endregion

    //region Reload data
    @DebugLog
    @Background
    public void reloadData() {
        // Any exception ends the reload with a failure update, as a null result does.
        try{
            // This synchronous fetch also caches the result through the interactor.
            IromanyDTO temp = iromanyInteractor.getIromany(iromanyId);
            if(temp != null) {
                // The stored iromany is replaced only by a non-null result, so a failed reload
                // keeps the previous data.
                iromany = temp;
                parlamentEventBus.post(new IromanyUpdateUIEvent(iromany, true));
            } else {
                parlamentEventBus.post(new IromanyUpdateUIEvent(null, false));
            }
        } catch (Exception e) {
            parlamentEventBus.post(new IromanyUpdateUIEvent(null, false));
        }
    }
    //endregion

    //region On Click
    @DebugLog
    public void onIromanyBenyujtoClick(Long azonosito) {
          // Passes the clicked id straight to the navigator to open the kepviselo detail screen.
          navigator.navigateToKepviseloDetail(azonosito);
    }
    //endregion

    //region Event handling
    @DebugLog
    public void onEvent(IromanyDataLoadedEvent dataLoadedEvent) {
        // A null event and an event without an iromany are both treated as a failed load.
        if(dataLoadedEvent != null && dataLoadedEvent.getIromany() != null) {
            iromany = dataLoadedEvent.getIromany();
            parlamentEventBus.post(new IromanyUpdateUIEvent(iromany, true));
        } else {

            parlamentEventBus.post(new IromanyUpdateUIEvent(null, false));
        }

    }
    //endregion

}
