/*
 * Concrete subclass of SzavazasView that carries out its annotations. At construction it fills the
 * bean fields from their getInstance_ factories. On first onFinishInflate it inflates the layout,
 * binds each card container by id, and calls afterViews. Methods marked @UiThread are re-posted to
 * the main looper through a Handler, and initKepviseloNevSzerintSzavazatok runs on
 * BackgroundExecutor. Create instances through build, which inflates the layout before returning.
 */
package hu.dranetro.parlament.szavazas;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.ui.ViewFinder;
import hu.dranetro.parlament.common.beans.ResourceBean_;
import hu.dranetro.parlament.common.widget.ObservableScrollView;
import hu.dranetro.parlament.model.KepviseloSzavazatDTO;
import hu.dranetro.parlament.model.SzavazasDTO;

import hugo.weaving.DebugLog;

import it.gmariotti.cardslib.library.view.CardView;

import java.util.ArrayList;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SzavazasView_
    extends SzavazasView
    implements OnViewChangedListener
{

    /**
     * Keeps the layout from being inflated twice when onFinishInflate is called again after build
     * has already called it.
     */
    private boolean alreadyInflated_ = false;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Bound to the main looper. Every post is queued, even from the main thread, so wrapped
     * methods never run inline.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    public SzavazasView_(Context context) {
        super(context);
        init_();
    }

    /**
     * Calls onFinishInflate directly so the layout and view fields are ready without a layout
     * inflater creating this view.
     */
    public static SzavazasView build(Context context) {
        SzavazasView_ instance = new SzavazasView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.activity_szavazas_detail, this);
            onViewChangedNotifier_.notifyViewChanged(new ViewFinder(this));
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so the following registration attaches to it. The previous
        // notifier is restored after the beans are set.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        parlamentEventBus = ParlamentEventBus_.getInstance_(getContext());
        resourceBean = ResourceBean_.getInstance_(getContext());
        szavazasUseCase = SzavazasPresenter_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cardSzavazasTavolSzavazatokCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasTavolSzavazatokCard));
        cardSzavazasIgenSzavazatokCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasIgenSzavazatokCard));
        cardSzavazasMszpChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasMszpChartCard));
        cardSzavazasFuggetlenChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasFuggetlenChartCard));
        cardSzavazasLMPChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasLMPChartCard));
        cardIromanyView = ((CardView) hasViews.findViewById(R.id.cardIromanyView));
        cardSzavazasFideszChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasFideszChartCard));
        cardSzavazasIgazoltanTavolCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasIgazoltanTavolCard));
        cardSzavazasInditvanyCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasInditvanyCard));
        szavazasScrollView = ((ObservableScrollView) hasViews.findViewById(R.id.szavazasScrollView));
        cardSzavazasKDNPChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasKDNPChartCard));
        cardSzavazasTartozkodikCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasTartozkodikCard));
        cardSzavazasNemSzavazatokCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasNemSzavazatokCard));
        cardSzavazasJobbikChartCard = ((CardView) hasViews.findViewById(R.id.cardSzavazasJobbikChartCard));
        // Runs only after every view field is bound, so szavazasScrollView is no longer null when
        // afterViews uses it.
        afterViews();
    }

    @Override
    public void onUseCaseInitialize() {
        // Defers the parent's onUseCaseInitialize, so szavazasIdopont is read when the posted task
        // runs, not when this is called.
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SzavazasView_.super.onUseCaseInitialize();
            }
        });
    }

    @Override
    @DebugLog
    public void setSzavazas(final SzavazasDTO szavazas) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SzavazasView_.super.setSzavazas(szavazas);
            }
        });
    }

    /**
     * The five buckets are captured as final references and applied on the main looper.
     */
    @Override
    public void setAdapters(final ArrayList<KepviseloSzavazatDTO> igenSzavazatok, final ArrayList<KepviseloSzavazatDTO> nemSzavazatok, final ArrayList<KepviseloSzavazatDTO> tavolSzavazatok, final ArrayList<KepviseloSzavazatDTO> igTavolSzavazatok, final ArrayList<KepviseloSzavazatDTO> tartozkodikSzavazatok) {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SzavazasView_.super.setAdapters(igenSzavazatok, nemSzavazatok, tavolSzavazatok, igTavolSzavazatok, tartozkodikSzavazatok);
            }
        });
    }

    @Override
    @DebugLog
    public void setFinishRefresh() {
        handler_.post(new Runnable() {


            @Override
            public void run() {
                SzavazasView_.super.setFinishRefresh();
            }
        });
    }

    @Override
    @DebugLog
    public void initKepviseloNevSzerintSzavazatok(final SzavazasDTO szavazas) {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {


            @Override
            public void execute() {
                try {
                    SzavazasView_.super.initKepviseloNevSzerintSzavazatok(szavazas);
                } catch (Throwable e) {
                    // Any failure in the sorting task is passed to the thread's default
                    // uncaught-exception handler.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }
}
