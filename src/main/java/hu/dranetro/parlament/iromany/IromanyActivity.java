/*
 * Shows a single iromany, chosen by the iromanyId extra. onCreate builds an IromanyView and
 * registers both the activity and the view for events. It then hands the id to the view, starts
 * its loading, and keeps the content hidden. Each IromanyContentReadyEvent shows or hides the
 * content according to its flag. On resume and pause the activity registers or unregisters itself
 * on the event bus and forwards the same call to the view. Both the home menu item and the back
 * key navigate up through Navigator.
 */
package hu.dranetro.parlament.iromany;

import android.os.Bundle;

import hu.dranetro.parlament.R;
import hu.dranetro.parlament.common.EventListener;
import hu.dranetro.parlament.common.beans.Navigator;
import hu.dranetro.parlament.common.ui.BaseActivity;
import hu.dranetro.parlament.iromany.events.IromanyContentReadyEvent;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;

@OptionsMenu(R.menu.iromany_detail)
@EActivity
public class IromanyActivity extends BaseActivity implements EventListener {

    //region Private properties
    private static final String TAG = IromanyActivity.class.getSimpleName();
    //endregion

    //region Extras
    @Extra("iromanyId")
    public Long iromanyId;
    //endregion

    //region Views
    IromanyView iromanyView;
    //endregion

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before the use-case calls below, because each of them forwards to
        // it.
        iromanyView = IromanyView_.build(this);
        setContentView(iromanyView);
        // Registration comes before initialization, so events posted as a result of the load find
        // the activity and the view listening.
        onUseCaseResume();
        onUseCaseInitialize();
        // The content stays hidden until a ready event with a true flag arrives.
        setContentShown(false, true);
    }
    //endregion

    //region Event handling
    public void onEventMainThread(IromanyContentReadyEvent contentReadyEvent) {
        // A false flag hides the content again, so a later failed load can take back content that
        // was shown earlier.
        if (contentReadyEvent.isReady()) {
            setContentShown(true, true);
        } else {
            setContentShown(false, true);
        }
    }
    //endregion

    //region Activity lifecycle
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
    //endregion

    //region Menu item click
    @OptionsItem(android.R.id.home)
    void homeSelected() {
        Navigator.navigateUp(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Navigator.navigateUp(this);
    }
    //endregion

    //region UseCase
    @Override
    public void onUseCaseResume() {
        parlamentEventBus.register(this);
        iromanyView.onUseCaseResume();
    }

    @Override
    public void onUseCasePause() {
        parlamentEventBus.unregister(this);
        iromanyView.onUseCasePause();
    }

    @Override
    public void onUseCaseInitialize() {
        // The id must reach the view before its initialization, because that step starts loading
        // with it. A missing extra leaves the id null, and it is passed on as null.
        iromanyView.setIromanyId(iromanyId);
        iromanyView.onUseCaseInitialize();
    }
    //endregion
}
