/*
 * Concrete IromanyInteractor that fills in its client, database, event bus and resource beans from
 * a context. getInstance_ creates a new instance on every call. rebind replaces the context and
 * fetches all four beans again.
 */
package hu.dranetro.parlament.iromany;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class IromanyInteractor_
        extends IromanyInteractor
{

    /**
     * The context is kept so that rebind and init_ can fetch the beans again from it.
     */
    private Context context_;

    private IromanyInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static IromanyInteractor_ getInstance_(Context context) {
        return new IromanyInteractor_(context);
    }

    private void init_() {
        parlamentClient = ParlamentClient_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
