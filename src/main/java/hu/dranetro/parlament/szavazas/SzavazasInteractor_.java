/*
 * Builds SzavazasInteractor instances bound to a Context and fills the four inherited
 * collaborators from their own getInstance_ factories. Each getInstance_ call creates a new
 * interactor. Only the collaborators come from their factories.
 */
package hu.dranetro.parlament.szavazas;

import android.content.Context;

import hu.dranetro.parlament.common.api.ParlamentClient_;
import hu.dranetro.parlament.common.beans.ParlamentDatabase_;
import hu.dranetro.parlament.common.beans.ParlamentEventBus_;
import hu.dranetro.parlament.common.beans.ResourceBean_;

public final class SzavazasInteractor_
    extends SzavazasInteractor
{

    /**
     * The Context every collaborator was last obtained with; init_ reads it.
     */
    private Context context_;

    private SzavazasInteractor_(Context context) {
        context_ = context;
        // init_ must run after context_ is set, because each factory call receives context_.
        init_();
    }

    public static SzavazasInteractor_ getInstance_(Context context) {
        return new SzavazasInteractor_(context);
    }

    private void init_() {
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentDatabase = ParlamentDatabase_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
        parlamentClient = ParlamentClient_.getInstance_(context_);
    }

    public void rebind(Context context) {
        // Replaces the context and runs init_ again, so all four collaborators are fetched again
        // for the new context.
        context_ = context;
        init_();
    }

}
