/*
 * Concrete KepviseloInteractor that wires its dependencies. Each getInstance_ call builds a new
 * instance, whose init_ fills the four inherited fields from the event bus, client, resource bean
 * and database factories using the stored Context.
 */
package hu.dranetro.parlament.kepviselo;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class KepviseloInteractor_ extends KepviseloInteractor
{
    private Context context_;

    private KepviseloInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static KepviseloInteractor_ getInstance_(Context context) {
        // Nothing is cached here, so separate calls give separate interactors.
        return new KepviseloInteractor_(context);
    }

    private void init_() {
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
    }

    /**
     * Swaps the Context and runs init_ again, so all four dependencies are looked up anew for the
     * new Context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
