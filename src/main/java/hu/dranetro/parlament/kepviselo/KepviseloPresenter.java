/*
 * Fills the cards of one KepviseloDTO's detail view and keeps that DTO current. Each init method
 * takes a card and a DTO. It copies one of the DTO's lists into a list adapter or into chart stack
 * cards and sets the card title. When the list is missing it hides the card or, for languages,
 * changes the title. Loading has two paths: loadData hands p_azon to the interactor's asynchronous
 * fetch, with the onEvent handlers accepting the loaded and failed events, while reloadData
 * fetches directly inside a @Background task. Either path ends by posting a
 * KepviseloUpdateUIEvent, carrying the DTO and true on success or null and false otherwise.
 */
package hu.dranetro.parlament.kepviselo;

import android.view.View;

import com.fima.cardsui.views.CardUI;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.adapters.IskolaAdapter;
import hu.dranetro.parlament.common.adapters.ListStockAdapter;
import hu.dranetro.parlament.common.adapters.VagyonNyilatkozatAdapter;
import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.common.cards.ChartCard;
import hu.dranetro.parlament.common.cards.FelszolalasokChartStackCard;
import hu.dranetro.parlament.common.cards.GoogleNowStockCard;
import hu.dranetro.parlament.common.cards.InditvanyokChartStackCard;
import hu.dranetro.parlament.common.cards.IskolaCard;
import hu.dranetro.parlament.common.domain.Stock;
import hu.dranetro.parlament.common.util.Constants;
import hu.dranetro.parlament.common.util.DecimalFormatUtil;
import hu.dranetro.parlament.kepviselo.events.KepviseloDataFailedEvent;
import hu.dranetro.parlament.kepviselo.events.KepviseloDataLoadedEvent;
import hu.dranetro.parlament.kepviselo.events.KepviseloUpdateUIEvent;
import hu.dranetro.parlament.model.BizottsagiTagsagDTO;
import hu.dranetro.parlament.model.IskolaDTO;
import hu.dranetro.parlament.model.JavadalomStatisztikaDTO;
import hu.dranetro.parlament.model.KepviseloCsoportTagsagDTO;
import hu.dranetro.parlament.model.KepviseloCsoportTisztsegDTO;
import hu.dranetro.parlament.model.KepviseloDTO;
import hu.dranetro.parlament.model.NyelvismeretDTO;
import hu.dranetro.parlament.model.TisztsegDTO;
import hu.dranetro.parlament.model.VagyonnyilatkozatDTO;
import hu.dranetro.parlament.model.ValasztasStatisztikaDTO;

import hugo.weaving.DebugLog;

import java.util.ArrayList;
import java.util.Collections;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.apache.commons.lang3.StringUtils;

@EBean
public class KepviseloPresenter extends BasePresenter implements KepviseloUseCase {

    /**
     * Last DTO received; it is replaced by setKepviselo, by any non-null loaded event (even one
     * carrying null) and by a non-null reloadData result, and no failure path clears it.
     */
    KepviseloDTO kepviselo;
    /**
     * Identifier handed to the interactor; onUseCaseInitialize and reloadData read this field
     * instead of taking a parameter, so setP_azon has to run before either.
     */
    Long p_azon;

    public Long getP_azon() {
        return p_azon;
    }

    @Override
    public void setP_azon(Long p_azon) {
        this.p_azon = p_azon;
    }

    /**
     * One adapter instance reused across calls, which is why initVagyonNyilatkozatokStockCard
     * clears it before refilling.
     */
    @Bean
    VagyonNyilatkozatAdapter vagyonNyilatkozatAdapter;
    @Bean
    KepviseloInteractor kepviseloInteractor;

    public KepviseloDTO getKepviselo() {
        return kepviselo;
    }

    public void setKepviselo(KepviseloDTO kepviselo) {
        this.kepviselo = kepviselo;
    }

    @Override
    public void initVagyonNyilatkozatokStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviselo) {
        // A null list hides the whole card; an empty but non-null list still shows the card, with
        // its title and no rows.
        if (kepviselo.getVagyonnyilatkozatDTOs() != null) {
            // Clearing first stops rows from an earlier call, or an earlier DTO, from piling up in
            // the reused adapter.
            vagyonNyilatkozatAdapter.clear();
            for (VagyonnyilatkozatDTO vagyonnyilatkozat : kepviselo.getVagyonnyilatkozatDTOs()) {

                vagyonNyilatkozatAdapter.add(vagyonnyilatkozat);
            }

            googleNowStockCard.getMListView().setAdapter(vagyonNyilatkozatAdapter);

            googleNowStockCard.getTitleTextView().setText("Vagyonnyilatkozatok");
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initInditvanyokChartCard(ChartCard chartCard, KepviseloDTO kepviseloById) {

    }

    @Override
    public void initKepviseloCsoportTagsagok(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        // Only null hides this card; unlike most of the other stock cards, an empty list still
        // shows the title over an empty list.
        if (kepviseloById.getKepviseloCsoportTagsags() != null) {


            for (KepviseloCsoportTagsagDTO tagsag : kepviseloById.getKepviseloCsoportTagsags()) {
                // Each membership becomes one Stock built from ciklus, the group's nev, kezdete
                // and vege, in that order.
                Stock stock = new Stock(tagsag.getCiklus(), tagsag.getKepviseloCsoport().getNev(),
                        tagsag.getKezdete(), tagsag.getVege());

                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_kepviselo_csoport_tagsag));
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initFelszolalasChartStackCard(CardUI cardUI, KepviseloDTO kepviselo) {

        if (kepviselo.getFelszolalasStatisztikas() != null) {
            // Collections.reverse reorders the DTO's own list in place, so a second call with the
            // same DTO restores the first order; with elements [A, B, C] the cards are added for
            // C, then B, then A.
            Collections.reverse(kepviselo.getFelszolalasStatisztikas());
            for (int i = 0; i < kepviselo.getFelszolalasStatisztikas().size(); i++) {
                cardUI.addCardToLastStack(new FelszolalasokChartStackCard(kepviselo.getFelszolalasStatisztikas().get(i), context));
            }
        }
    }

    @Override
    public void initInditvanyokChartStackCard(CardUI cardUI, KepviseloDTO kepviselo) {

        // Same in-place reversal and one-card-per-element loop as initFelszolalasChartStackCard,
        // over the inditvany statistics.
        if (kepviselo.getInditvanyStatisztikas() != null) {
            Collections.reverse(kepviselo.getInditvanyStatisztikas());
            for (int i = 0; i < kepviselo.getInditvanyStatisztikas().size(); i++) {
                cardUI.addCardToLastStack(new InditvanyokChartStackCard(kepviselo.getInditvanyStatisztikas().get(i), context));
            }
        }
    }

    @Override
    public void initFelszolalasChartCard(ChartCard chartCard, KepviseloDTO kepviseloById) {
    }

    @Override
    public void initValasztasokStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        // Null and empty lists both hide the card; each entry maps to valasztokerulet and ciklus,
        // with empty strings for the last two Stock arguments.
        if (kepviseloById.getValasztasStatisztikas() != null && kepviseloById.getValasztasStatisztikas().size() > 0) {
            for (ValasztasStatisztikaDTO valasztas : kepviseloById.getValasztasStatisztikas()) {
                Stock stock = new Stock(valasztas.getValasztokerulet(),
                        valasztas.getCiklus(), "", "");
                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_valasztasok));
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initIskolakStockCard(final IskolaCard iskolaCard, KepviseloDTO kepviseloById) {

        ArrayList<IskolaDTO> iskolaList = new ArrayList<IskolaDTO>();
        if (kepviseloById.getIskolas() != null && kepviseloById.getIskolas().size() > 0) {
            for (IskolaDTO iskola : kepviseloById.getIskolas()) {
                // Entries whose intezmeny is null, empty or only whitespace are dropped. If every
                // entry is dropped, the card stays visible with a title and no rows, because
                // visibility was decided on the unfiltered list.
                if (StringUtils.isNotBlank(iskola.getIntezmeny()) && StringUtils.isNotEmpty(iskola.getIntezmeny())) {
                    iskolaList.add(iskola);
                }
            }

            IskolaAdapter adapter = new IskolaAdapter(context, iskolaList);

            iskolaCard.getMListView().setAdapter(adapter);

            iskolaCard.getTitleTextView().setText(context.getString(R.string.title_iskolak));
        } else {
            iskolaCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initBizottsagokStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        // Null or empty lists hide the card; each entry uses the committee's megnevezes and the
        // tisztseg, then kezdete and vege.
        if (kepviseloById.getBizottsagiTagsags() != null && kepviseloById.getBizottsagiTagsags().size() > 0) {
            for (BizottsagiTagsagDTO tagsag : kepviseloById.getBizottsagiTagsags()) {
                Stock stock = new Stock(tagsag.getBizottsagDTO().getMegnevezes(),
                        tagsag.getTisztseg(), tagsag.getKezdete(), tagsag.getVege());
                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_bizottsagtagsagok));
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initKepviseloCsoportTisztsegekStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        // funkcio fills the first Stock argument and the second is left empty, unlike the
        // membership cards that fill both.
        if (kepviseloById.getKepviseloCsoportTisztsegs() != null && kepviseloById.getKepviseloCsoportTisztsegs().size() > 0) {
            for (KepviseloCsoportTisztsegDTO tisztseg : kepviseloById.getKepviseloCsoportTisztsegs()) {
                Stock stock = new Stock(tisztseg.getFunkcio(), "",
                        tisztseg.getKezdete(), tisztseg.getVege());
                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_kepviselocsoporttisztsegek));
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initTisztsegekStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        // Same shape as the group office card, with megnevezes as the first Stock argument.
        if (kepviseloById.getTisztsegs() != null && kepviseloById.getTisztsegs().size() > 0) {
            for (TisztsegDTO tisztseg : kepviseloById.getTisztsegs()) {
                Stock stock = new Stock(tisztseg.getMegnevezes(), "",
                        tisztseg.getKezdete(), tisztseg.getVege());
                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_tisztsegek));
        } else {
            googleNowStockCard.getCardView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initNyelvismeretStockCard(final GoogleNowStockCard googleNowStockCard, KepviseloDTO kepviseloById) {

        ArrayList<Stock> tagsagok = new ArrayList<Stock>();
        if (kepviseloById.getNyelvismerets() != null && kepviseloById.getNyelvismerets().size() > 0) {
            for (NyelvismeretDTO nyelvismeret : kepviseloById.getNyelvismerets()) {
                // The nyelv and fok fill the first two Stock arguments and the date arguments stay
                // empty.
                Stock stock = new Stock(nyelvismeret.getNyelv(), nyelvismeret.getFok(), "",
                        "");
                tagsagok.add(stock);
            }

            ListStockAdapter adapter = new ListStockAdapter(context, tagsagok);

            googleNowStockCard.getMListView().setAdapter(adapter);

            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.title_nyelvismeret));
        } else {
            // Instead of hiding, the card stays visible and its title becomes the no-language
            // message; the list view's adapter is not touched.
            googleNowStockCard.getTitleTextView().setText(context.getString(R.string.mop_not_speak_any_language));
        }
    }

    @Override
    public String getJavadalmazasFormattedString(KepviseloDTO kepviselo) {

        StringBuilder sb = new StringBuilder();

        // Only the first javadalom statistic is read; a null or empty list yields an empty string.
        if (kepviselo.getJavadalomStatisztikas() != null && kepviselo.getJavadalomStatisztikas().size() > 0) {
            JavadalomStatisztikaDTO j = kepviselo.getJavadalomStatisztikas().get(0);

            // Each section is a separator, a localized label, a space and a value, and the text
            // ends with one more separator. For example, with idoszak set, bruttoTiszteletdij
            // null, lakhatasiTamogatas 120000 and valasztokeruletiPotlek null, the values read:
            // the period, nothing, "120000 Ft" and "0 Ft".
            sb.append(Constants.Text.DOUBLE_LINE_SEP);

            sb.append(context.getString(R.string.idoszak));
            sb.append(" ");

            // A null or whitespace-only period is skipped, leaving the label followed by just the
            // space.
            if (StringUtils.isNotEmpty(j.getIdoszak()) && StringUtils.isNotBlank(j.getIdoszak())) {
                sb.append(j.getIdoszak());
            }

            sb.append(Constants.Text.DOUBLE_LINE_SEP);

            sb.append(context.getString(R.string.brutto_tiszteletdij));
            sb.append(" ");

            if (j.getBruttoTiszteletdij() != null) {
                // Only the gross amount goes through the thousand-separated format; the other
                // amounts are appended in their plain string form.
                sb.append(DecimalFormatUtil.getThousandSeparatedDecimalFormat().format(j.getBruttoTiszteletdij()) + " Ft");
            }

            sb.append(Constants.Text.DOUBLE_LINE_SEP);

            sb.append(context.getString(R.string.lakhatasi_tamogatas));
            sb.append(" ");

            if (j.getLakhatasiTamogatas() != null) {
                sb.append(j.getLakhatasiTamogatas() + " Ft");
            } else {
                // A missing allowance prints as "0 Ft", whereas a missing period or gross amount
                // leaves the label with nothing after it.
                sb.append("0 Ft");
            }

            sb.append(Constants.Text.DOUBLE_LINE_SEP);

            sb.append(context.getString(R.string.valasztokeruleti_potlek));
            sb.append(" ");

            if (j.getValasztokeruletiPotlek() != null) {
                sb.append(j.getValasztokeruletiPotlek() + " Ft");
            } else {
                sb.append("0 Ft");
            }

            sb.append(Constants.Text.DOUBLE_LINE_SEP);

        }

        return sb.toString();
    }

    public void onEvent(KepviseloDataLoadedEvent dataLoadedEvent) {
        // A non-null event stores its DTO and posts a successful update even when that DTO is
        // null; a null event posts a failed update and keeps kepviselo.
        if (dataLoadedEvent != null) {
            kepviselo = dataLoadedEvent.getKepviselo();
            parlamentEventBus.post(new KepviseloUpdateUIEvent(kepviselo, true));
        } else {
            parlamentEventBus.post(new KepviseloUpdateUIEvent(null, false));
        }
    }

    @DebugLog
    public void onEvent(KepviseloDataFailedEvent dataFailedEvent) {
        // Leaves kepviselo unchanged, so the previously loaded DTO stays available through
        // getKepviselo.
        parlamentEventBus.post(new KepviseloUpdateUIEvent(null, false));
    }

    @Override
    public void loadData(Long p_azon) {
        // Nothing here stores a result; kepviselo changes later only through onEvent, reloadData
        // or setKepviselo.
        kepviseloInteractor.getKepviseloAsync(p_azon);
    }

    /**
     * Uses the stored p_azon, not a parameter. Any exception ends the call without changing
     * kepviselo and posts a failed update event.
     */
    @Override
    @Background
    public void reloadData() {
        try {
            KepviseloDTO loadedKepviselo = kepviseloInteractor.getKepviselo(p_azon);

            // A null result counts as a failure too: the event carries null and false, and
            // kepviselo keeps its previous value.
            if (loadedKepviselo != null) {
                kepviselo = loadedKepviselo;
                parlamentEventBus.post(new KepviseloUpdateUIEvent(kepviselo, true));
            } else {
                parlamentEventBus.post(new KepviseloUpdateUIEvent(null, false));
            }

        } catch (Exception e) {
            parlamentEventBus.post(new KepviseloUpdateUIEvent(null, false));
        }
    }

    @Override
    public void onUseCaseResume() {
        // Registering here and unregistering in onUseCasePause ties the onEvent handlers to the
        // resumed period.
        parlamentEventBus.register(this);
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
    }

    @Override
    public void onUseCaseInitialize() {
        // Uses the stored p_azon, so if setP_azon was never called, null is passed on to the
        // interactor.
        loadData(p_azon);
    }
}
