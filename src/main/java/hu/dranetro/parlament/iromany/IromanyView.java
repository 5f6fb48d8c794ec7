/*
 * Fills and drives one bill's screen through the use case. The use case gets the id in
 * onUseCaseInitialize and controls loading; this view listens on the event bus only between
 * onUseCaseResume and onUseCasePause. A successful update rebuilds the detail card and both event
 * lists, and every update answers with an IromanyContentReadyEvent carrying success or failure. A
 * tap on a submitter in the card is handed on to the use case.
 */
package hu.dranetro.parlament.iromany;

import android.content.Context;
import android.graphics.Color;
import android.widget.RelativeLayout;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.adapters.BizottsagiEsemenyAdapter;
import hu.dranetro.parlament.common.adapters.EsemenyAdapter;
import hu.dranetro.parlament.common.adapters.IromanyBenyujtoAdapter;
import hu.dranetro.parlament.common.beans.ParlamentEventBus;
import hu.dranetro.parlament.common.cards.IromanyDetailCard;
import hu.dranetro.parlament.common.util.ColorUtil;
import hu.dranetro.parlament.common.widget.BabushkaText;
import hu.dranetro.parlament.common.widget.StockListLayout;
import hu.dranetro.parlament.iromany.events.IromanyContentReadyEvent;
import hu.dranetro.parlament.iromany.events.IromanyUpdateUIEvent;
import hu.dranetro.parlament.model.IromanyDTO;

import it.gmariotti.cardslib.library.view.CardView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A bill's page: the detail card with its submitters, then its events and committee events,
 * filled when an IromanyUpdateUIEvent arrives. Instances come from IromanyView_.build.
 */
@EViewGroup(R.layout.activity_iromany_detail)
public class IromanyView extends RelativeLayout implements EventListener,
        IromanyDetailCard.IromanyKepviseloItemClickListener {

    @Bean
    ParlamentEventBus parlamentEventBus;

    /**
     * Declared as the use case interface but injected as IromanyPresenter.
     */
    @Bean(IromanyPresenter.class)
    IromanyUseCase iromanyUseCase;

    @ViewById(R.id.cardIromanyDetail)
    CardView cardIromanyDetail;
    @ViewById(R.id.iromanyEsemenyekList)
    StockListLayout iromanyEsemenyekList;
    @ViewById(R.id.iromanyBizottsagiEsemenyekList)
    StockListLayout iromanyBizottsagiEsemenyekList;

    /**
     * Held only until onUseCaseInitialize passes it to the use case, so setIromanyId must be
     * called before then.
     */
    private Long iromanyId;

    public IromanyView(Context context) {
        super(context);
    }

    public void setIromanyId(Long iromanyId) {
        this.iromanyId = iromanyId;
    }

    void setIromany(IromanyDTO iromany) {
        // A new card per update, so nothing from an earlier bill remains on the card shown.
        IromanyDetailCard card = new IromanyDetailCard(getContext());
        card.setIromanyKepviseloItemClickListener(this);
        cardIromanyDetail.setCard(card);
        card.getTitleTextView().setText(iromany.getCim());

        BabushkaText detail = card.getDetailTextView();
        detail.reset();
        // The pairs appear in this order, each value ending its own line through addDetail.
        addDetail(detail, "Főtípus: ", iromany.getFotipus());
        addDetail(detail, "Típus: ", iromany.getTipus());
        addDetail(detail, "Benyújtva: ", iromany.getBenyujtva());
        addDetail(detail, "Állapot: ", iromany.getAllapot());
        addDetail(detail, "Tárgyalási mód: ", iromany.getTargyalasiMod());
        detail.display();

        card.getGridView().setAdapter(new IromanyBenyujtoAdapter(getContext(), 0, iromany.getKepviseloListDTOList()));
        // Each list gets a fresh adapter, so StockListLayout unregisters from the old one,
        // registers with the new one and builds its rows again.
        iromanyEsemenyekList.setAdapter(new EsemenyAdapter(getContext(), iromany.getEsemenys()));
        iromanyBizottsagiEsemenyekList.setAdapter(new BizottsagiEsemenyAdapter(getContext(), iromany.getBizottsagiEsemenys()));
    }

    private void addDetail(BabushkaText detail, String label, String value) {
        // Labels share one grey at 1.1 times the size; each value gets a colour from
        // ColorUtil.getRandomDarkColor and a trailing newline, so every pair takes its own line.
        detail.addPiece(new BabushkaText.Piece.Builder(label).textColor(Color.parseColor("#414141"))
                .textSizeRelative(1.1f).build());
        detail.addPiece(new BabushkaText.Piece.Builder(value + "\n").textColor(ColorUtil.getRandomDarkColor()).build());
    }

    public void onEventMainThread(IromanyUpdateUIEvent updateUIEvent) {
        // A failed update and a successful one with no bill both count as failure; the page then
        // keeps what it showed before.
        if (updateUIEvent.isSuccess() && updateUIEvent.getIromany() != null) {
            setIromany(updateUIEvent.getIromany());
            parlamentEventBus.post(new IromanyContentReadyEvent(true));
        } else {
            parlamentEventBus.post(new IromanyContentReadyEvent(false));
        }
    }

    @Override
    public void onIromanyDetailKepviseloClickListener(Long kepviseloId) {
        // Only the representative's id is passed; what follows is up to the use case.
        iromanyUseCase.onIromanyBenyujtoClick(kepviseloId);
    }

    @Override
    public void onUseCaseResume() {
        // Registering comes before the use case resumes, so an update it posts while resuming can
        // reach this view.
        parlamentEventBus.register(this);
        iromanyUseCase.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        iromanyUseCase.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        iromanyUseCase.setIromanyId(iromanyId);
        iromanyUseCase.onUseCaseInitialize();
    }
}
