package hu.dranetro.parlament.common.beans;

import org.androidannotations.annotations.EBean;

/**
 * Bean behind NotificationBean_; it declares no members of its own.
 */
@EBean
public class NotificationBean {
}
