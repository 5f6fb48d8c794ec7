// Stand-in for the AndroidImageSlider library (com.daimajia.slider.library): a slide with an image
// (loaded by Picasso) and its description in white on a dark bar at the bottom.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

/**
 * Each getView call builds a new frame with the description bar over the image; Picasso loads the
 * image only when a non-empty URL was set, otherwise only the text shows.
 */
public class TextSliderView extends BaseSliderView {
    private Object dataObject;

    public TextSliderView(Context context) {
        super(context);
    }

    public void setDataObject(Object dataObject) {
        this.dataObject = dataObject;
    }

    public Object getDataObject() {
        return dataObject;
    }

    @Override
    public View getView() {
        FrameLayout root = new FrameLayout(mContext);
        ImageView image = new ImageView(mContext);
        root.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView text = new TextView(mContext);
        text.setText(getDescription());
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(Color.argb(0xB0, 0, 0, 0));
        int pad = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        root.addView(text, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bindEventAndShow(root, image);
        if (!TextUtils.isEmpty(getUrl())) {
            Picasso.with(mContext).load(getUrl()).into(image);
        }
        return root;
    }
}
