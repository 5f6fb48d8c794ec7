/*
 * Drives the home screen's data and navigation. When the view calls onUseCaseInitialize, it
 * registers for push messaging and, on a background thread, picks ten representatives from the
 * cached list and posts them as an event that the view turns into a slider. A second background
 * loader takes the first five votes and records a two-week date window in startDay and endDay.
 * Navigation callbacks pass straight to the inherited navigator. showFirstStartDialogs runs a
 * disclaimer dialog followed by a crash-reporting consent dialog and stores each answer in
 * ParlamentDatabase.
 */
package hu.dranetro.parlament.home;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.api.ParlamentApiClient;
import hu.dranetro.parlament.common.beans.BasePresenter;
import hu.dranetro.parlament.common.beans.GcmBean;
import hu.dranetro.parlament.common.beans.ParlamentDatabase;
import hu.dranetro.parlament.common.util.DateUtil;
import hu.dranetro.parlament.common.util.RandomUtil;
import hu.dranetro.parlament.home.events.HomeDataFailedEvent;
import hu.dranetro.parlament.home.events.HomeKepviseloDataLoadedEvent;
import hu.dranetro.parlament.home.events.HomeSzavazasDataLoadedEvent;
import hu.dranetro.parlament.kepviselolista.KepviseloListInteractor;
import hu.dranetro.parlament.model.KepviseloListDTO;
import hu.dranetro.parlament.model.SzavazasListDTO;
import hu.dranetro.parlament.szavazaslista.SzavazasListInteractor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

import uk.me.lewisdeane.ldialogs.CustomDialog;

@EBean
public class HomePresenter
        extends BasePresenter
        implements HomeUseCase {

    @Bean
    HomeInteractor homeInteractor;

    @Bean
    KepviseloListInteractor kepviseloListInteractor;

    @Bean
    SzavazasListInteractor szavazasListInteractor;

    @Bean
    ParlamentApiClient parlamentApiClient;

    @Bean
    GcmBean gcmBean;

    /**
     * Bounds of the last-votes window; both stay null until getLastSzavazasok runs, after which
     * endDay is that moment and startDay lies two weeks earlier.
     */
    private Date startDay, endDay;

    @Bean
    ParlamentDatabase parlamentDatabase;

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
        // The view's pull-to-refresh also calls this method, so push registration is repeated on
        // every refresh, not just at startup.
        gcmBean.registerGcm();
        getRandomKepviselo();
    }

    @Override
    public void refreshData() {
    }

    @Background
    void getRandomKepviselo() {
        try {
            List<KepviseloListDTO> kepviselok = kepviseloListInteractor.getKepviseloListFromCache(0, 200);
            List<KepviseloListDTO> randomKepviselok = new ArrayList<>();
            int[] randoms = RandomUtil.getRandomNumbers(1, 197, 10);
            for (int i = 0; i < 10; i++) {
                randomKepviselok.add(kepviselok.get(randoms[i]));
            }


            parlamentEventBus.post(new HomeKepviseloDataLoadedEvent(randomKepviselok, true));

        } catch (Exception e) {
            e.printStackTrace();
            parlamentEventBus.post(new HomeKepviseloDataLoadedEvent(null, false));
        }
    }

    @Background
    void getLastSzavazasok() {
        try {
            endDay = new Date();
            // The date fields are set before the fetch, so they change even when the load then
            // fails.
            startDay = new Date(endDay.getTime() - DateUtil.MILLISECONDS_TWO_WEEK);
            List<SzavazasListDTO> szavazasList = szavazasListInteractor.getSzavazasok(0, 50);
            List<SzavazasListDTO> resultList = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                resultList.add(szavazasList.get(i));
            }

            parlamentEventBus.post(new HomeSzavazasDataLoadedEvent(true, resultList));

        } catch (Exception e) {
            e.printStackTrace();
            Crashlytics.logException(e);
            parlamentEventBus.post(new HomeSzavazasDataLoadedEvent(false, null));
        }
    }

    @Override
    public void onIromanyListActivityStart() {
        // Each navigation callback hands off to the navigator and keeps no state of its own.
        navigator.navigateToIromanyListActivity();
    }

    @Override
    public void onKepviseloListActivityStart() {
        navigator.navigateToKepviseloListActivity();
    }

    @Override
    public void onSzavazasListActivityStart() {
        navigator.navigateToSzavazasListActivity();
    }

    @Override
    public void onSzavazasCardClick(Long idopont) {
        navigator.navigateToSzavazasDetail(idopont);
    }

    @Override
    public void onKepviseloSliderClick(Long id) {
        navigator.navigateToKepviseloDetail(id);
    }

    /**
     * Skips the dialogs only when FirstStart is cached and NyilatkozatConfirm is stored as true. If
     * FirstStart is absent, or the disclaimer was never answered, the dialogs are shown.
     */
    @Override
    public void showFirstStartDialogs() {
        if (ParlamentDatabase.isDataCached(ParlamentDatabase.PrefKeys.FirstStart)) {
            // Checking for null first avoids a NullPointerException when the value is unboxed.
            if (ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm) != null && ParlamentDatabase.getValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm)) return;
        }
        // With no activity on screen, nothing is shown and FirstStart is not written, so the next
        // resume tries again.
        if (navigator.getCurrentActivityOnScreen() != null) {
            // Disclaimer dialog; on acceptance a second dialog asks for crash reporting consent
            View view = LayoutInflater.from(navigator.getCurrentActivityOnScreen()).inflate(R.layout.dialog_long_text, null);
            TextView textview = (TextView) view.findViewById(R.id.textmsg);
            textview.setText(navigator.getCurrentActivityOnScreen().getString(R.string.nyilatkozat));
            CustomDialog.Builder builder = new CustomDialog.Builder(navigator.getCurrentActivityOnScreen(), "Magyar Parlament", "Elfogadom és megérettem");
            CustomDialog cs = builder.build();
            cs.setCustomView(view);
            // Back and outside touches cannot dismiss the dialog, so the user must pick one of its
            // two buttons.
            cs.setCancelable(false);
            cs.setCanceledOnTouchOutside(false);
            cs.setClickListener(new CustomDialog.ClickListener() {
                @Override
                public void onConfirmClick() {
                    // The disclaimer answer is stored before the consent dialog opens, so a
                    // crash-reporting choice is only ever made after the disclaimer was accepted.
                    ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm, true);
                    CustomDialog.Builder builder2 = new CustomDialog.Builder(navigator.getCurrentActivityOnScreen(), "Hibakövetés", "Igen");
                    View view = LayoutInflater.from(navigator.getCurrentActivityOnScreen()).inflate(R.layout.dialog_long_text, null);
                    TextView textview = (TextView) view.findViewById(R.id.textmsg);
                    textview.setText("Hozzájárul, hogy az alkalmazás során keletkező hibákról értesüljenek a fejlesztők? \nNagyban segíti a munkájukat.");
                    builder2.negativeText("Nem");
                    CustomDialog cs2 = builder2.build();
                    cs2.setCustomView(view);
                    cs2.setCancelable(false);
                    cs2.setCanceledOnTouchOutside(false);
                    cs2.setClickListener(new CustomDialog.ClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // HomeActivity.onCreate reads this flag, so the choice takes effect
                            // from the next creation of the home activity.
                            ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.CrashlyticsEnabled, true);
                        }

                        @Override
                        public void onCancelClick() {
                            ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.CrashlyticsEnabled, false);
                        }
                    });
                    cs2.show();
                }

                @Override
                public void onCancelClick() {
                    // Storing false keeps the dialogs due on the next start, and the activity on
                    // screen is closed.
                    ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.NyilatkozatConfirm, false);
                    navigator.getCurrentActivityOnScreen().finish();
                }
            });
            cs.show();
            // FirstStart is set as soon as the dialog is shown, not when it is answered; later
            // calls then depend only on NyilatkozatConfirm, which stays missing until an answer.
            ParlamentDatabase.setValue(ParlamentDatabase.PrefKeys.FirstStart, true);
        }
    }

    //region Events

    public void onEvent(HomeKepviseloDataLoadedEvent homeDataLoadedEvent) {

    }

    public void onEvent(HomeDataFailedEvent event) {

    }
    //endregion
}
