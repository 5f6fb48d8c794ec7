/*
 * Concrete SzavazasListInteractor tied to a Context. init_ fills the inherited event bus,
 * database, client and resource fields from their own getInstance_ factories. rebind replaces the
 * Context and repeats that injection.
 */
package hu.dranetro.parlament.szavazaslista;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class SzavazasListInteractor_
    extends SzavazasListInteractor
{

    private Context context_;

    private SzavazasListInteractor_(Context context) {
        context_ = context;
        init_();
    }

    public static SzavazasListInteractor_ getInstance_(Context context) {
        // No instance is shared: every call builds a new interactor with freshly injected fields.
        return new SzavazasListInteractor_(context);
    }

    private void init_() {
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
        resourceBean = ResourceBean_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
