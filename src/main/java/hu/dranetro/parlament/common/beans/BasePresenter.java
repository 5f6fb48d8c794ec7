/*
 * Abstract presenter base that implements EventListener and adds the root Context and the
 * singleton Navigator to the fields BaseBean injects.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

import hu.dranetro.parlament.common.EventListener;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public abstract class BasePresenter extends BaseBean implements EventListener{

    @RootContext
    protected Context context;

    @Bean
    protected Navigator navigator;

}
