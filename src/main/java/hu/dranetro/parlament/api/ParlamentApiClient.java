package hu.dranetro.parlament.api;

import org.androidannotations.annotations.EBean;

/**
 * Bean injected into the home presenter; it declares no members of its own.
 */
@EBean
public class ParlamentApiClient {
}
