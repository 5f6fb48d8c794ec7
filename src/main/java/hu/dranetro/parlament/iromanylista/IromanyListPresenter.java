/*
 * Presenter for the iromany list that loads the first page in one of two ways: an asynchronous
 * client request whose result returns as an IromanyListLoadedEvent, or a synchronous fetch in
 * reloadData. Either way it stores the page in iromanyList and posts an IromanyListUpdateUIEvent
 * with success true. It receives bus events only between onUseCaseResume and onUseCasePause, while
 * it is registered on parlamentEventBus. Paging, cache and search calls pass straight to the
 * interactor and run on the caller's thread.
 */
package hu.dranetro.parlament.iromanylista;

import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.iromanylista.events.IromanyListDataFailedEvent;
import hu.dranetro.parlament.iromanylista.events.IromanyListLoadedEvent;
import hu.dranetro.parlament.iromanylista.events.IromanyListUpdateUIEvent;
import hu.dranetro.parlament.model.IromanyListDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class IromanyListPresenter
        extends BasePresenter
        implements IromanyListUseCase {

    @Bean
    IromanyListInteractor iromanyListInteractor;

    List<IromanyListDTO> iromanyList;

    public List<IromanyListDTO> getIromanyList() {
        return iromanyList;
    }

    @Background
    public void loadData() {
        iromanyListInteractor.getIromanyListAsync(0, ParlamentConfig.DEFAULT_LIMIT);
    }

    @Override
    @DebugLog
    public void iromanyListClick(Long azon) {
        navigator.navigateToIromanyDetail(azon);
    }

    @Override
    @DebugLog
    @Background
    public void reloadData() {
        // If the synchronous fetch throws, this falls back to the asynchronous request instead of
        // posting a failure event.
        try {
            iromanyList = iromanyListInteractor.getIromanyList(0, ParlamentConfig.DEFAULT_LIMIT);
            parlamentEventBus.post(new IromanyListUpdateUIEvent(iromanyList, true));
        } catch (Exception exception) {
            loadData();
        }
    }

    @Override
    public List<IromanyListDTO> loadMoreData(Integer page, Integer limit) {
        List<IromanyListDTO> iromanyListDTOList = new ArrayList<>();
        // Any exception leaves the list empty, so the caller sees an error the same way as a page
        // with no items.
        try {
            iromanyListDTOList.addAll(iromanyListInteractor.getIromanyList(page, limit));
        } catch (Exception exception) {
        }
        return iromanyListDTOList;
    }

    @Override
    public List<IromanyListDTO> getFromCache(Integer page, Integer limit) {
        return iromanyListInteractor.getFromCache(page, limit);
    }

    @Override
    public List<IromanyListDTO> searchIromanyok(String queryParam) {
        return iromanyListInteractor.searchIromany(queryParam);
    }

    @DebugLog
    public void onEvent(IromanyListLoadedEvent iromanyListLoadedEvent) {
        // Replaces the stored list with the loaded page rather than appending to it.
        iromanyList = iromanyListLoadedEvent.getIromanyList();
        parlamentEventBus.post(new IromanyListUpdateUIEvent(iromanyList, true));
    }

    @DebugLog
    public void onEvent(IromanyListDataFailedEvent iromanyListDataFailedEvent) {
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
        loadData();
    }
}
