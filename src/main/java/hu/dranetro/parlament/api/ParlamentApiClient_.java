/*
 * Subclass standing in for ParlamentApiClient: getInstance_ builds a new instance on every call,
 * and rebind swaps the held context and reruns the empty init_.
 */
package hu.dranetro.parlament.api;

import android.content.Context;

public final class ParlamentApiClient_
    extends ParlamentApiClient
{

    private Context context_;

    private ParlamentApiClient_(Context context) {
        context_ = context;
        init_();
    }

    public static ParlamentApiClient_ getInstance_(Context context) {
        return new ParlamentApiClient_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
