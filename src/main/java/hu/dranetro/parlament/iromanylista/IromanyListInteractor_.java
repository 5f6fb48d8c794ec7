/*
 * Subclass that creates an IromanyListInteractor and fills its resource, database, event bus and
 * client fields from a Context. getInstance_ returns a new instance on every call, each wired
 * through init_; rebind swaps the Context and reruns init_ so every collaborator is fetched again
 * for the new Context.
 */
package hu.dranetro.parlament.iromanylista;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class IromanyListInteractor_
    extends IromanyListInteractor
{

    private Context context_;

    private IromanyListInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static IromanyListInteractor_ getInstance_(Context context) {
        return new IromanyListInteractor_(context);
    }

    /**
     * Called from the constructor, so these fields are set before any caller can use the instance.
     */
    private void init_() {
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
