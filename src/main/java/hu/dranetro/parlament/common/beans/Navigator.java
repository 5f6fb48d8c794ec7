/*
 * Singleton that starts the app's activities from the application context and shows offline
 * snackbars on the activity last registered as on screen. Activities register through
 * setCurrentActivityOnScreen. That activity is used both to apply the slide transition after each
 * start and to anchor the snackbars. Detail screens start only when ConnectivityUtil reports a
 * connection; otherwise the no-internet snackbar is shown. List and contact screens start
 * regardless.
 */
package hu.dranetro.parlament.common.beans;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import com.github.mrengineer13.snackbar.SnackBar;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.ActivityNavigatorListener;
import hu.dranetro.parlament.common.api.ConnectivityUtil;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.contact.ContactActivity_;
import hu.dranetro.parlament.iromany.IromanyActivity_;
import hu.dranetro.parlament.iromanylista.IromanyListActivity_;
import hu.dranetro.parlament.kepviselo.KepviseloActivity_;
import hu.dranetro.parlament.kepviselolista.KepviseloListActivity_;
import hu.dranetro.parlament.szavazas.SzavazasActivity_;
import hu.dranetro.parlament.szavazaslista.SzavazasListActivity_;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean(scope = EBean.Scope.Singleton)
public class Navigator implements ActivityNavigatorListener {


    @RootContext
    Context context;

    ConnectivityUtil connectivityUtil;

    /**
     * Set by the constructor, so it holds the last Navigator built; it is null until the singleton
     * is first created through Navigator_.
     */
    private static Navigator instance;

    private Activity currentActivityOnScreen;

    public Activity getCurrentActivityOnScreen() {
        return currentActivityOnScreen;
    }

    @DebugLog
    public void setCurrentActivityOnScreen(Activity currentActivityOnScreen) {
        this.currentActivityOnScreen = currentActivityOnScreen;
        // Each registration checks connectivity again and, when offline, shows the local-cache
        // snackbar on the new activity.
        showLoadFromLocalCacheSnackbar();
    }

    public static Navigator getInstance() {
        return instance;
    }

    /**
     * Navigator_'s constructor runs this, so getInstance then returns the singleton.
     */
    public Navigator() {
        super();
        instance = this;
    }

    @AfterInject
    void afterInjectReady() {
        // connectivityUtil stays null until this runs, and the detail navigation methods
        // dereference it.
        connectivityUtil = new ConnectivityUtil(context);
    }

    @DebugLog
    public static void navigateUp(Activity context) {
        context.finish();
        // Called right after finish so that the closing activity animates with the same bottom
        // swap pair used when screens open.
        context.overridePendingTransition(R.anim.swap_in_bottom, R.anim.swap_out_bottom);
    }

    private void overrideTransition() {
        // Requires a registered activity that is a BaseActivity; a null activity or another
        // activity type makes the cast or the call throw.
        BaseActivity activity = (BaseActivity) currentActivityOnScreen;
        activity.overridePendingTransition(R.anim.swap_in_bottom, R.anim.swap_out_bottom);

    }

    @DebugLog
    public void navigateToIromanyDetail(Long pizon) {
        if (connectivityUtil.isConnected()) {
            // context is the application context (see Navigator_), so FLAG_ACTIVITY_NEW_TASK is
            // required to start an activity from outside an activity context.
            IromanyActivity_
                    .intent(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .iromanyId(pizon)
                    .start();
            // The transition is applied to the registered activity, not to the one just started.
            overrideTransition();
        } else {
            showNoInternetSnackBar();
        }
    }


    @DebugLog
    public void navigateToContact() {
        // Contact and list screens start without a connectivity check.
        ContactActivity_
                .intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        overrideTransition();
    }

    @DebugLog
    public void navigateToKepviseloDetail(Long id) {
        if (connectivityUtil.isConnected()) {
            KepviseloActivity_
                    .intent(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .pAzonosito(id)
                    .start();
            overrideTransition();
        } else {
            showNoInternetSnackBar();
        }
    }

    /**
     * Requires an activity on screen to anchor the snackbar.
     */
    @DebugLog
    @UiThread
    void showNoInternetSnackBar() {
        new SnackBar.Builder(currentActivityOnScreen)
                .withMessage("A további tartalom eléréséhez\ninternet kapcsolat szükséges!")
                .withStyle(SnackBar.Style.INFO)
                .withDuration(SnackBar.MED_SNACK)
                .show();

    }

    @DebugLog
    @UiThread
    void showLoadFromLocalCacheSnackbar() {
        // Unlike showNoInternetSnackBar, this method checks for a null activity, since
        // setCurrentActivityOnScreen may be given null.
        if (!connectivityUtil.isConnected() && currentActivityOnScreen != null) {
            new SnackBar.Builder(currentActivityOnScreen)
                    .withMessage("Nincs internetkapcsolat! \nLokális adatok kerülnek betöltésre!")
                    .withStyle(SnackBar.Style.INFO)
                    .withDuration(SnackBar.LONG_SNACK)
                    .show();
        }
    }


    @DebugLog
    public void navigateToKepviseloDetail(Long p_azon, ImageView imageView, String url) {
        if (connectivityUtil.isConnected()) {
            KepviseloActivity_
                    .intent(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .pAzonosito(p_azon)
                    .start();
            overrideTransition();
        } else {
            showNoInternetSnackBar();
        }
    }

    @DebugLog
    public void navigateToSzavazasDetail(Long id) {
        if (connectivityUtil.isConnected()) {
            // The Long id is passed as the szavazasIdopont extra.
            SzavazasActivity_
                    .intent(context)
                    .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .szavazasIdopont(id)
                    .start();
            overrideTransition();
        } else {
            showNoInternetSnackBar();
        }
    }


    @DebugLog
    public void navigateToSzavazasListActivity() {
        SzavazasListActivity_
                .intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        overrideTransition();
    }

    @DebugLog
    public void navigateToIromanyListActivity() {
        IromanyListActivity_
                .intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        overrideTransition();
    }

    @DebugLog
    public void navigateToKepviseloListActivity() {
        KepviseloListActivity_
                .intent(context)
                .flags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .start();
        overrideTransition();
    }
}
