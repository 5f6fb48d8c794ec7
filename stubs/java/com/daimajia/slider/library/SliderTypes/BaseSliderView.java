// Stand-in for the AndroidImageSlider library (com.daimajia.slider.library): one slide's data
// (description, image URL, scale type, click listener); subclasses build its view.
package com.daimajia.slider.library.SliderTypes;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class BaseSliderView {

    public enum ScaleType { CenterInside, CenterCrop, Fit }

    public interface OnSliderClickListener {
        void onSliderClick(BaseSliderView slider);
    }

    protected final Context mContext;
    private String description;
    private String url;
    private ScaleType scaleType = ScaleType.Fit;
    private OnSliderClickListener listener;

    protected BaseSliderView(Context context) {
        mContext = context;
    }

    public BaseSliderView description(String description) {
        this.description = description;
        return this;
    }

    public BaseSliderView image(String url) {
        this.url = url;
        return this;
    }

    public BaseSliderView setScaleType(ScaleType type) {
        this.scaleType = type;
        return this;
    }

    public BaseSliderView setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public String getDescription() {
        return description;
    }

    protected String getUrl() {
        return url;
    }

    public abstract View getView();

    /** Applies the scale type to the image view and makes a tap on the slide view call the listener. */
    protected void bindEventAndShow(View v, ImageView target) {
        target.setScaleType(scaleType == ScaleType.CenterInside ? ImageView.ScaleType.CENTER_INSIDE
                : scaleType == ScaleType.CenterCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_XY);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSliderClick(BaseSliderView.this);
                }
            }
        });
    }
}
