/*
 * Drives the Szavazas list use case between the interactor and the event bus. onUseCaseInitialize
 * starts an async load of page 0. A SzavazasListDataLoadEvent is stored in szavazasok and
 * republished as a SzavazasListUpdateUIEvent with a success flag. reloadData fetches page 0
 * directly on a background thread and posts the same UI event, falling back to the async load if
 * the fetch throws. Bus events reach this presenter only between onUseCaseResume and
 * onUseCasePause.
 */
package hu.dranetro.parlament.szavazaslista;

import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.common.util.DateUtil;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListDataFailedEvent;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListDataLoadEvent;
import hu.dranetro.parlament.szavazaslista.events.SzavazasListUpdateUIEvent;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class SzavazasListPresenter extends BasePresenter implements SzavazasListUseCase {

    @Bean
    SzavazasListInteractor szavazasListInteractor;

    private List<SzavazasListDTO> szavazasok;
    private Date endDay;
    private Date startDay;

    public Date getEndDay() {
        return endDay;
    }

    public void setEndDay(Date endDay) {
        this.endDay = endDay;
    }

    public Date getStartDay() {
        return startDay;
    }

    public void setStartDay(Date startDay) {
        this.startDay = startDay;
    }

    public List<SzavazasListDTO> getSzavazasok() {
        return szavazasok;
    }

    public void setSzavazasok(List<SzavazasListDTO> szavazasok) {
        this.szavazasok = szavazasok;
    }

    public void onEvent(SzavazasListDataFailedEvent dataFailedEvent) {
    }

    @DebugLog
    public void onEvent(SzavazasListDataLoadEvent dataLoadEvent) {
        // A null event or a null list is posted as a failed update with no data, and the previous
        // szavazasok is kept.
        if (dataLoadEvent != null && dataLoadEvent.getSzavazasok() != null) {
            szavazasok = dataLoadEvent.getSzavazasok();
            parlamentEventBus.post(new SzavazasListUpdateUIEvent(true, szavazasok));
        } else {
            parlamentEventBus.post(new SzavazasListUpdateUIEvent(false, null));
        }
    }

    @Override
    public List<SzavazasListDTO> searchSzavazasok(String search) {
        return szavazasListInteractor.searchSzavazasok(search);
    }

    @Override
    public List<SzavazasListDTO> getFromCache(Integer page, Integer limit) {
        return szavazasListInteractor.getFromCache(page, limit);
    }

    @Override
    public void filterSzavazasok(String tol_datum, String ig_datum) {
    }

    @Override
    public void onSzavazasListItemClick(SzavazasListDTO szavazas) {
        // szavazas must be non-null; only its id is passed to the navigator.
        navigator.navigateToSzavazasDetail(szavazas.getId());
    }

    @DebugLog
    @Background
    @Override
    public void reloadData() {
        try {
            List<SzavazasListDTO> szavazasokTemp = szavazasListInteractor.getSzavazasok(0, ParlamentConfig.DEFAULT_LIMIT);
            // Only null counts as failure here; an empty list replaces szavazasok and is posted as
            // a successful, empty update.
            if (szavazasokTemp != null) {
                szavazasok = szavazasokTemp;
                parlamentEventBus.post(new SzavazasListUpdateUIEvent(true, szavazasok));
            } else {
                parlamentEventBus.post(new SzavazasListUpdateUIEvent(false, null));
            }
        } catch (Exception e){
           // When the fetch throws, the code starts the async load instead, which also resets the
           // date window.
           loadData();
        }
    }

    @Override
    public List<SzavazasListDTO> loadMoreData(Integer page, Integer limit) {
        // Exceptions are printed and swallowed, so the caller gets an empty list instead of an
        // exception. Non-empty pages are also cached by the interactor.
        List<SzavazasListDTO> szavazasListDTOList = new ArrayList<>();
        try{
            szavazasListDTOList.addAll(szavazasListInteractor.getSzavazasok(page, limit));
        }catch (Exception e) {
            e.printStackTrace();
        }
        return szavazasListDTOList;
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

    @DebugLog
    private void loadData() {
        // The window ends now and starts four MILLISECONDS_TWO_WEEK spans earlier; the 4L keeps
        // the product in long arithmetic.
        endDay = new Date();
        startDay = new Date(endDay.getTime() - DateUtil.MILLISECONDS_TWO_WEEK * 4L);
        szavazasListInteractor.getSzavazasokAsync(0, ParlamentConfig.DEFAULT_LIMIT);
    }
}
