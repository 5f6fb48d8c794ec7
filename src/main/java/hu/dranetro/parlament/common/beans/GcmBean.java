/*
 * Bean that keeps the shared Navigator and its root Context. registerGcm is declared to run on a
 * background thread and notifyRegistrationResult on the UI thread.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.UiThread;

@EBean
public class GcmBean {

    private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

    @Bean
    Navigator navigator;

    @RootContext
    Context context;

    @DebugLog
    @Background
    public void registerGcm() {
    }

    @UiThread
    void notifyRegistrationResult(String msg) {
    }
}
