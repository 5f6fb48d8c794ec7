/*
 * Creates a HomeInteractor tied to a Context: getInstance_ returns a new instance on each call,
 * and init_ fills the four inherited beans (resources, event bus, database and API client) from
 * their factories using the stored context. rebind replaces the context and rebuilds all four.
 */
package hu.dranetro.parlament.home;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class HomeInteractor_
    extends HomeInteractor
{

    private Context context_;

    private HomeInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static HomeInteractor_ getInstance_(Context context) {
        return new HomeInteractor_(context);
    }

    private void init_() {
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
