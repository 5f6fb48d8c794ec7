/*
 * Builds a HomePresenter bound to a Context: getInstance_ creates a new instance on each call, and
 * init_ fills the context and every bean field from its own factory using that same context.
 * rebind swaps the context and runs init_ again, replacing all beans. The two loaders are
 * overridden to run the parent body on BackgroundExecutor, so callers return at once and the work
 * happens off the calling thread.
 */
package hu.dranetro.parlament.home;

import android.content.Context;

import hu.dranetro.parlament.api.ParlamentApiClient_;
import hu.dranetro.parlament.common.beans.GcmBean_;
import hu.dranetro.parlament.common.beans.Navigator_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;
import hu.dranetro.parlament.kepviselolista.KepviseloListInteractor_;
import hu.dranetro.parlament.szavazaslista.SzavazasListInteractor_;

import org.androidannotations.api.BackgroundExecutor;

public final class HomePresenter_
        extends HomePresenter {

    private Context context_;

    private HomePresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static HomePresenter_ getInstance_(Context context) {
        return new HomePresenter_(context);
    }

    private void init_() {
        context = context_;
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        navigator = Navigator_.getInstance_(context_);
        parlamentApiClient = ParlamentApiClient_.getInstance_(context_);
        gcmBean = GcmBean_.getInstance_(context_);
        szavazasListInteractor = SzavazasListInteractor_.getInstance_(context_);
        kepviseloListInteractor = KepviseloListInteractor_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        homeInteractor = HomeInteractor_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    @Override
    public void getRandomKepviselo() {
        // Zero delay. Anything that escapes the parent's own catch, which only covers Exception,
        // is passed to the default uncaught exception handler instead of being lost inside the
        // executor.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HomePresenter_.super.getRandomKepviselo();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

    @Override
    public void getLastSzavazasok() {
        // Same pattern as getRandomKepviselo, applied to the last-votes loader.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                try {
                    HomePresenter_.super.getLastSzavazasok();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }
        });
    }

}
