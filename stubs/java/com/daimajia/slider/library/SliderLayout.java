// Stand-in for the AndroidImageSlider library's SliderLayout (com.daimajia.slider.library): shows one
// slide at a time and moves to the next every `duration` ms (while it has two or more slides),
// telling the listener the new position. No transition animation; the preset indicator is a
// "n / m" text at the bottom right.
package com.daimajia.slider.library;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daimajia.slider.library.Animations.BaseAnimationInterface;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.ArrayList;
import java.util.List;

public class SliderLayout extends FrameLayout {

    /** Only the plain switch without a transition is offered. */
    public enum Transformer { Default }

    public enum PresetIndicators { Right_Bottom }

    public interface ImageSlidedListener {
        void onImageSliderChanged(int position);
    }

    private final List<BaseSliderView> slides = new ArrayList<BaseSliderView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout page;
    private final TextView indicator;
    private long duration = 4000;
    private int position;
    private boolean cycling;
    private ImageSlidedListener listener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            cycling = false;
            if (slides.size() > 1) {
                show((position + 1) % slides.size());
                if (listener != null) {
                    listener.onImageSliderChanged(position);
                }
                startCycle();
            }
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        page = new FrameLayout(context);
        addView(page, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(context);
        indicator.setTextColor(Color.WHITE);
        indicator.setShadowLayer(2, 1, 1, Color.BLACK);
        int pad = (int) (6 * getResources().getDisplayMetrics().density);
        indicator.setPadding(pad, pad, pad, pad);
        indicator.setVisibility(GONE);
        addView(indicator, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.RIGHT));
    }

    /**
     * The chosen transformer is ignored and slides always switch without a transition, unlike the
     * library's SliderLayout, which installs the matching page transformer on its pager.
     */
    public void setPresetTransformer(Transformer transformer) {
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        indicator.setVisibility(VISIBLE);
        updateIndicator();
    }

    /**
     * The animation is ignored here, whereas the library hands it to its page transformer to
     * animate each slide's description during transitions.
     */
    public void setCustomAnimation(BaseAnimationInterface animation) {
    }

    public void setDuration(long ms) {
        duration = ms;
        if (cycling) {
            stopCycle();
            startCycle();
        }
    }

    public void setOnImageSliderListener(ImageSlidedListener listener) {
        this.listener = listener;
    }

    public void addSlider(BaseSliderView slider) {
        slides.add(slider);
        if (slides.size() == 1) {
            show(0);
        }
        updateIndicator();
        startCycle();
    }

    public void removeAllSliders() {
        stopCycle();
        slides.clear();
        position = 0;
        page.removeAllViews();
        updateIndicator();
    }

    private void show(int index) {
        position = index;
        page.removeAllViews();
        View v = slides.get(index).getView();
        page.addView(v, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        updateIndicator();
    }

    private void updateIndicator() {
        indicator.setText(slides.isEmpty() ? "" : (position + 1) + " / " + slides.size());
    }

    private void startCycle() {
        if (!cycling && slides.size() > 1) {
            cycling = true;
            handler.postDelayed(next, duration);
        }
    }

    private void stopCycle() {
        cycling = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startCycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopCycle();
        super.onDetachedFromWindow();
    }
}
