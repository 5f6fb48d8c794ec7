/*
 * Injectable base bean that gives its subclasses a ResourceBean and the shared ParlamentEventBus
 * through protected fields.
 */
package hu.dranetro.parlament.common.beans;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

@EBean
public class BaseBean {

    @Bean
    protected ResourceBean resourceBean;

    @Bean
    protected ParlamentEventBus parlamentEventBus;

}
