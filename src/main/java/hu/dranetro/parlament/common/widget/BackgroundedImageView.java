/*
 * A FrameLayout that inflates a layout of two ImageViews into itself and exposes them through
 * getters, so callers can set a foreground and a background image. Every constructor stores the
 * context and then calls initializeView, so both getters return the inflated views once
 * construction ends.
 */
package hu.dranetro.parlament.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import hu.dranetro.parlament.R;

public class BackgroundedImageView extends FrameLayout {

    /**
     * Kept only so initializeView can create a LayoutInflater.
     */
    private Context mContext;
    private ImageView mBackGroundImageView;

    public ImageView getForeGroundImageView() {
        return mForeGroundImageView;
    }

    public ImageView getBackGroundImageView() {
        return mBackGroundImageView;
    }

    private ImageView mForeGroundImageView;

    public BackgroundedImageView(Context context) {
        super(context);
        mContext = context;
        initializeView();
    }


    public BackgroundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initializeView();
    }

    public BackgroundedImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        initializeView();
    }


    private void initializeView() {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing this as the parent with attachToRoot true adds the inflated children to this
        // FrameLayout, which is why findViewById on this view finds them next.
        inflater.inflate(R.layout.backgrounded_imageview, this, true);

        // findViewById returns null if the layout lacks either id, and the getter would then
        // return null.
        mForeGroundImageView = (ImageView) findViewById(R.id.foreGroundImageView);
        mBackGroundImageView = (ImageView) findViewById(R.id.backGroundImageView);

    }

}
