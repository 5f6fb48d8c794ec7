/*
 * Empty bean; all fields and behavior come from BaseInteractor.
 */
package hu.dranetro.parlament.home;

import hu.dranetro.parlament.common.beans.BaseInteractor;

import org.androidannotations.annotations.EBean;

@EBean
public class HomeInteractor extends BaseInteractor {

}
