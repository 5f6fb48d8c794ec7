/*
 * Singleton subclass of ParlamentClient that injects its database and event bus beans and moves
 * every load method onto a background executor. Each override wraps the superclass method in a
 * task and returns at once, so a caller on the UI thread never blocks; any result must reach the
 * app through what the superclass method does, since nothing is returned here. A Throwable thrown
 * inside a task is passed to the default uncaught exception handler instead of vanishing inside
 * the executor.
 */
package hu.dranetro.parlament.common.api;

import android.content.Context;

import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;

import hugo.weaving.DebugLog;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ParlamentClient_
    extends ParlamentClient
{

    /**
     * One instance for the process, bound to the application context so that no activity is kept
     * alive by it.
     */
    private static ParlamentClient_ instance_;
    private Context context_;

    private ParlamentClient_(Context context) {
        context_ = context;
    }

    /**
     * Created once, with the application context; the database and the bus are injected and
     * afterInject runs before the instance is handed out.
     */
    public static ParlamentClient_ getInstance_(Context context) {
        // Only the first call creates the instance; later calls return it and ignore their context
        // argument.
        if (instance_ == null) {
            // The current notifier is cleared while init_ runs, so nothing built during injection
            // registers for view changes of a screen being created at that moment; it is restored
            // afterwards.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new ParlamentClient_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        // Both beans are set before afterInject, so afterInject can already use them.
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        afterInject();
    }

    /**
     * page and limit are final so the anonymous task can capture them; the superclass method runs
     * later on the worker thread.
     */
    @Override
    @DebugLog
    public void getKepviseloListAsync(final Integer page, final Integer limit) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getKepviseloListAsync(page, limit);
                } catch (Throwable e) {
                    // Hands the error to the process-wide handler, so it is treated like a crash
                    // on an ordinary thread rather than being swallowed by the executor.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Queued behind any earlier load on the same serial queue; page and limit are captured as
     * passed.
     */
    @Override
    @DebugLog
    public void getSzavazasokAsync(final Integer page, final Integer limit) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getSzavazasokAsync(page, limit);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * id is captured at call time, so the task loads the item that was asked for even if the
     * caller moves on.
     */
    @Override
    @DebugLog
    public void getSzavazasAsync(final Long id) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getSzavazasAsync(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Same queue and error handling as the other loads; only the superclass method differs.
     */
    @Override
    @DebugLog
    public void getIromanyokAsync(final Integer page, final Integer limit) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getIromanyokAsync(page, limit);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * iromanyId is captured for the task; this method returns before the load starts.
     */
    @Override
    @DebugLog
    public void getIromanyAsync(final Long iromanyId) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getIromanyAsync(iromanyId);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Takes no arguments; the task only calls the superclass load on the worker.
     */
    @Override
    @DebugLog
    public void getKepviseloCsoportsAktivTagokAsync() {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getKepviseloCsoportsAktivTagokAsync();
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

    /**
     * Last of the load overrides; like the others it returns at once and leaves the work to the
     * queued task.
     */
    @Override
    @DebugLog
    public void getKepviseloAsync(final Long id) {
        // Serial "parlament_client": the loads run one after another, never in parallel.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "parlament_client") {


            @Override
            public void execute() {
                try {
                    ParlamentClient_.super.getKepviseloAsync(id);
                } catch (Throwable e) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
                }
            }

        });
    }

}
