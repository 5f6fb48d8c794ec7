/*
 * Presenter for the representative list, sitting between the list view and
 * KepviseloListInteractor. Synchronous methods return data directly and turn failures into empty
 * lists. loadData instead starts asynchronous fetches whose results come back as bus events. The
 * onEvent handlers keep the latest lists in fields and repost them as UI update events. These
 * handlers only receive events between onUseCaseResume and onUseCasePause, which register and
 * unregister the presenter on parlamentEventBus.
 */
package hu.dranetro.parlament.kepviselolista;

import android.content.Context;
import android.widget.ImageView;

import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.common.util.HungarianSorter;
import hu.dranetro.parlament.common.util.ParlamentConfig;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataFailedEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListDataLoadEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListKepviseloCsoportDataLoadedEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListKepviseloCsoportUpdateUIEvent;
import hu.dranetro.parlament.kepviselolista.events.KepviseloListUpdateUIEvent;
import hu.dranetro.parlament.model.KepviseloCsoportDTO;
import hu.dranetro.parlament.model.KepviseloListDTO;

import hugo.weaving.DebugLog;

import java.text.Collator;
import java.text.ParseException;
import java.text.RuleBasedCollator;
import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class KepviseloListPresenter extends BasePresenter implements KepviseloListUseCase {

	@RootContext
	Context context;

	@Bean
	KepviseloListInteractor kepviseloListInteractor;

	/**
	 * Last group list received from a group load event.
	 */
	private List<KepviseloCsoportDTO> kepviseloCsoportDTOList;

	/**
	 * Last representative page received, from reloadData or from a list load event.
	 */
	private List<KepviseloListDTO> kepviselok;

	@Override
	public List<KepviseloListDTO> searchKepviselo(String queryParam) {
		return kepviseloListInteractor.searchKepviseloList(queryParam);
	}

	@Override
	public List<KepviseloListDTO> loadMoreData(final Integer page, final Integer limit) {
		final List<KepviseloListDTO> kepviseloListDTOs = new ArrayList<KepviseloListDTO>();
		try {
			kepviseloListDTOs.addAll(kepviseloListInteractor.getKepviseloList(page, limit));
		} catch (Exception e) {
			e.printStackTrace();
		}

		return kepviseloListDTOs;
	}

	@Override
	public List<KepviseloListDTO> getFromCache(final Integer page, final Integer limit) {
		return kepviseloListInteractor.getKepviseloListFromCache(page, limit);
	}

	@Override
	public List<KepviseloCsoportDTO> getKepviseloCsoportList() {
		final List<KepviseloCsoportDTO> kepviseloCsoportDTOList = new ArrayList<KepviseloCsoportDTO>();
		try {
			kepviseloCsoportDTOList.addAll(kepviseloListInteractor.getAllAktivKepviseloCsoport());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return kepviseloCsoportDTOList;
	}

	@DebugLog
	@Override
	public void onKepviseloListItemClick(KepviseloListDTO kepviselo, ImageView imageView, String url) {
		navigator.navigateToKepviseloDetail(kepviselo.getId(), imageView, url);
	}

	@DebugLog
	@Background
	public void reloadData() {
		try {
			kepviselok = kepviseloListInteractor.getKepviseloList(0, ParlamentConfig.DEFAULT_LIMIT);
			if (kepviselok != null) {
				parlamentEventBus.post(new KepviseloListUpdateUIEvent(kepviselok, true));
			} else {
				parlamentEventBus.post(new KepviseloListUpdateUIEvent(null, false));
			}
		} catch (Exception e) {
			loadData();
		}
	}

	@DebugLog
	public void onEvent(KepviseloListKepviseloCsoportDataLoadedEvent dataLoadEvent) {
		if (dataLoadEvent != null && dataLoadEvent.getKepviselok() != null) {
			kepviseloCsoportDTOList = dataLoadEvent.getKepviselok();
			parlamentEventBus.post(new KepviseloListKepviseloCsoportUpdateUIEvent(kepviseloCsoportDTOList, true));
		} else {
			parlamentEventBus.post(new KepviseloListUpdateUIEvent(null, false));
		}
	}

	@DebugLog
	public void onEvent(KepviseloListDataLoadEvent dataLoadEvent) {
		if (dataLoadEvent != null && dataLoadEvent.getKepviselok() != null) {
			kepviselok = dataLoadEvent.getKepviselok();
			parlamentEventBus.post(new KepviseloListUpdateUIEvent(kepviselok, true));
		} else {
			parlamentEventBus.post(new KepviseloListUpdateUIEvent(null, false));
		}
	}

	public void onEvent(KepviseloListDataFailedEvent dataFailedEvent) {

	}

	/**
	 * Starts two independent asynchronous requests, one for the first page of DEFAULT_LIMIT
	 * representatives and one for the active groups; nothing here fixes the order in which their
	 * results arrive.
	 */
	public void loadData() {
		kepviseloListInteractor.getKepviseloListAsync(0, ParlamentConfig.DEFAULT_LIMIT);
		kepviseloListInteractor.getAllAktivKepviseloCsoportAsync();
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

	// Sorts the list in place by name, using Hungarian collation rules
	@Override
	public void sortKepviselok(List<KepviseloListDTO> kepviselok) {
		// Each pass i compares position i with every j and swaps when the name at j sorts after
		// the one at i. This ends in ascending order after n squared comparisons. For [B, A]: at
		// i=1, j=0, B sorts after A, so they swap, giving [A, B]. If the collation rules fail to
		// parse, the list is left unchanged.
		try {
			Collator collator = new RuleBasedCollator(HungarianSorter.hungarianRules);
			for (int i = 0; i < kepviselok.size(); i++)
				for (int j = 0; j < kepviselok.size(); j++) {
					if (collator.compare(kepviselok.get(j).getNev(), kepviselok.get(i).getNev()) > 0) {
						KepviseloListDTO temp = kepviselok.get(i);
						kepviselok.set(i, kepviselok.get(j));
						kepviselok.set(j, temp);
					}
				}
		} catch (ParseException e) {
			e.printStackTrace();
		}
	}
}
