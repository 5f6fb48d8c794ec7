/*
 * A screen that builds its view, passes it the id taken from the launching intent, and shows a
 * progress state until a SzavazasContentReadyEvent arrives. The activity and its view subscribe to
 * the shared event bus in onUseCaseResume and unsubscribe in onUseCasePause. These calls are tied
 * to onResume and onPause. In onCreate the subscription is made before initialization, so the view
 * is already listening when loading starts.
 */
package hu.dranetro.parlament.szavazas;

import android.os.Bundle;

import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.szavazas.events.SzavazasContentReadyEvent;

import hugo.weaving.DebugLog;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.UiThread;

@EActivity
public class SzavazasActivity extends BaseActivity implements EventListener {

    SzavazasView szavazasView;
    /**
     * AndroidAnnotations fills this from the intent extra "szavazasIdopont". It stays null when
     * the intent does not carry that extra.
     */
    @Extra("szavazasIdopont")
    public Long szavazasIdopont;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        szavazasView = SzavazasView_.build(this);
        setContentView(szavazasView);
        // Registration comes before initialization so that a result posted during initialization
        // is not missed.
        onUseCaseResume();
        onUseCaseInitialize();

        // The content starts hidden, and only a content-ready event can switch it to shown.
        setContentShown(false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        onUseCaseResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        onUseCasePause();
    }

    @OptionsItem(android.R.id.home)
    void homeSelected() {
        Navigator.navigateUp(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.navigateUp(this);
    }

    @DebugLog
    public void onEventMainThread(SzavazasContentReadyEvent contentReadyEvent) {
        // The event is handed to a background thread, which waits 100 ms and then calls
        // showContent. showContent is annotated @UiThread, so the switch happens back on the main
        // thread.
        sleepMethod(contentReadyEvent.isReady());
    }

    @UiThread
    void showContent(boolean isReady){
        // true shows the content and false keeps the progress state, so a not-ready event after a
        // ready one hides the content again.
        if(isReady) {
            setContentShown(true, true);
        }
        else{
            setContentShown(false, true);
        }
    }

    @Background
    void sleepMethod(boolean isReady) {
        try {
            // If the thread is interrupted, showContent is skipped and the screen stays in its
            // current state.
            Thread.sleep(100);
            showContent(isReady);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
        szavazasView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        szavazasView.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        // The id is set first so that the view already has it when its own initialization runs.
        szavazasView.setSzavazasIdopont(szavazasIdopont);
        szavazasView.onUseCaseInitialize();
    }
}
