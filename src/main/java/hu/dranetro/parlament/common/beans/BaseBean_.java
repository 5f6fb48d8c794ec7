/*
 * Builds a BaseBean around the given context and fills both injected fields; every call to
 * getInstance_ returns a new object.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;

public final class BaseBean_
    extends BaseBean
{

    private Context context_;

    private BaseBean_(Context context) {
        context_ = context;
        init_();
    }

    public static BaseBean_ getInstance_(Context context) {
        return new BaseBean_(context);
    }

    private void init_() {
        resourceBean = ResourceBean_.getInstance_(context_);
        parlamentEventBus = ParlamentEventBus_.getInstance_(context_);
    }

    /**
     * Swaps the context and reruns init_, which replaces resourceBean with a fresh instance built
     * from the new context.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
