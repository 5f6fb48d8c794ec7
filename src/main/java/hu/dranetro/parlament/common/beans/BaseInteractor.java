/*
 * Abstract bean base that adds the ParlamentClient and the shared ParlamentDatabase to the
 * ResourceBean and event bus it inherits from BaseBean.
 */
package hu.dranetro.parlament.common.beans;

import hu.dranetro.parlament.common.api.ParlamentClient;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public abstract class BaseInteractor extends BaseBean {

    @Bean
    protected ParlamentClient parlamentClient;

    @Bean
    protected ParlamentDatabase parlamentDatabase;

}
