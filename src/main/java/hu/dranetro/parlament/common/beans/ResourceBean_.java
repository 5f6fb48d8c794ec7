/*
 * Builds a new ResourceBean for each getInstance_ call and fills every resource color from the
 * context's Resources; rebind resolves them again from a new context.
 */
package hu.dranetro.parlament.common.beans;

import android.content.Context;
import android.content.res.Resources;

import hu.dranetro.parlament.R;

public final class ResourceBean_
    extends ResourceBean
{

    private Context context_;

    private ResourceBean_(Context context) {
        context_ = context;
        init_();
    }

    public static ResourceBean_ getInstance_(Context context) {
        return new ResourceBean_(context);
    }

    private void init_() {
        // Resolving every color once here lets the getters return plain ints without needing a
        // context.
        Resources resources_ = context_.getResources();
        holoBlue = resources_.getColor(android.R.color.holo_blue_light);
        fuggetlenColor = resources_.getColor(R.color.fuggetlen);
        jobbikColor = resources_.getColor(R.color.jobbik);
        lmpColor = resources_.getColor(R.color.lmp);
        holoGreen = resources_.getColor(android.R.color.holo_green_light);
        mszpColor = resources_.getColor(R.color.mszp);
        fideszColor = resources_.getColor(R.color.fidesz);
        kdnpColor = resources_.getColor(R.color.kdnp);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
