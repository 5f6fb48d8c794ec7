/*
 * Concrete KepviseloListInteractor that fills the inherited event bus, resource bean, client and
 * database fields from a Context. getInstance_ builds a new instance on every call. rebind swaps
 * the context and resolves all four dependencies again.
 */
package hu.dranetro.parlament.kepviselolista;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class KepviseloListInteractor_
    extends KepviseloListInteractor
{

    private Context context_;

    private KepviseloListInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static KepviseloListInteractor_ getInstance_(Context context) {
        return new KepviseloListInteractor_(context);
    }

    private void init_() {
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
