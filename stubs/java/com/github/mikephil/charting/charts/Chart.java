// Stand-in for MPAndroidChart 1.x's Chart base view (com.github.mikephil.charting): holds the data,
// draws the legend (one colour box and x label per x value) and the description, and leaves the
// rest of the area to the subclass. Touch gestures are not implemented.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.Legend;

import java.text.DecimalFormat;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final float density;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();
    private boolean drawLegend = true;
    private String description = "";

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        density = getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() { return mData; }

    public Legend getLegend() { return legend; }

    public void setDrawLegend(boolean enabled) {
        drawLegend = enabled;
        invalidate();
    }

    /** Text drawn in the bottom right corner; empty for none. */
    public void setDescription(String description) {
        this.description = description;
        invalidate();
    }

    /** The stand-in has no touch gestures (highlighting, rotating), so there is nothing to switch. */
    public void setTouchEnabled(boolean enabled) {
    }

    /** Draws the chart itself inside area. mData is not null here. */
    protected abstract void drawChart(Canvas canvas, RectF area);

    @Override
    protected void onDraw(Canvas canvas) {
        RectF area = new RectF(getPaddingLeft(), getPaddingTop(),
                getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        textPaint.setColor(Color.rgb(63, 63, 63));
        textPaint.setTextSize(12 * density);
        if (mData == null) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", area.centerX(), area.centerY(), textPaint);
            return;
        }
        if (description != null && description.length() > 0) {
            textPaint.setTextSize(9 * density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, area.right, area.bottom - textPaint.descent(), textPaint);
            area.bottom -= textPaint.getFontSpacing();
        }
        if (drawLegend) {
            drawLegend(canvas, area);
        }
        drawChart(canvas, area);
    }

    /** Stacks the legend lines right of or below the chart and takes their room from area. */
    private void drawLegend(Canvas canvas, RectF area) {
        List<String> labels = mData.getXVals();
        if (labels == null || labels.isEmpty() || mData.getDataSets().isEmpty()) {
            return;
        }
        DataSet<?> set = mData.getDataSets().get(0);
        textPaint.setTextSize(legend.getTextSize());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float box = legend.getTextSize();
        float line = box + legend.getYEntrySpace();
        float width = 0;
        for (String label : labels) {
            width = Math.max(width, textPaint.measureText(label));
        }
        width += box + legend.getXEntrySpace();
        float x;
        float y;
        if (legend.getPosition() == Legend.LegendPosition.RIGHT_OF_CHART) {
            x = area.right - width;
            y = area.centerY() - line * labels.size() / 2;
            area.right = x - legend.getXEntrySpace();
        } else {
            x = area.centerX() - width / 2;
            y = area.bottom - line * labels.size();
            area.bottom = y - legend.getYEntrySpace();
        }
        for (int i = 0; i < labels.size(); i++) {
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y, x + box, y + box, paint);
            canvas.drawText(labels.get(i), x + box + legend.getXEntrySpace(), y + box - textPaint.descent(), textPaint);
            y += line;
        }
    }

    protected static String format(float value) {
        return new DecimalFormat("###,###,##0.#").format(value);
    }
}
