// Stand-in for MPAndroidChart 1.x's PieChart (com.github.mikephil.charting): draws the entries of
// the PieData's data set as slices in proportion to their values, in the data set's colours, with
// an optional centre hole and optional slice labels. No animation or touch rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Highlight;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private boolean drawXValues = true;
    private boolean drawYValues = true;
    private boolean usePercentValues;
    private boolean drawHole = true;
    private float rotationAngle = 270f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether each slice shows its x label. */
    public void setDrawXValues(boolean enabled) { drawXValues = enabled; invalidate(); }

    /** Whether each slice shows its value. */
    public void setDrawYValues(boolean enabled) { drawYValues = enabled; invalidate(); }

    /** Whether shown values are percentages of the total. */
    public void setUsePercentValues(boolean enabled) { usePercentValues = enabled; invalidate(); }

    /** The angle (degrees, clockwise from 3 o'clock) where the first slice starts. */
    public void setRotationAngle(float angle) { rotationAngle = angle; invalidate(); }

    public void setDrawHoleEnabled(boolean enabled) { drawHole = enabled; invalidate(); }

    /** The stand-in has no touch rotation, so there is nothing to switch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** The stand-in never highlights slices, so this only redraws. */
    public void highlightValues(Highlight[] highs) {
        invalidate();
    }

    /** No animation: the chart is redrawn in its final state. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        PieDataSet set = mData.getDataSet();
        if (set == null || set.getYVals() == null) {
            return;
        }
        List<Entry> vals = set.getYVals();
        float total = 0;
        for (Entry e : vals) {
            total += e.getVal();
        }
        float radius = Math.min(area.width(), area.height()) / 2;
        if (total <= 0 || radius <= 0) {
            return;
        }
        float cx = area.centerX();
        float cy = area.centerY();
        RectF oval = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = rotationAngle;
        for (int i = 0; i < vals.size(); i++) {
            float sweep = 360f * vals.get(i).getVal() / total;
            float space = Math.min(set.getSliceSpace(), sweep / 2);
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle + space / 2, sweep - space, true, paint);
            angle += sweep;
        }
        if (drawHole) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(cx, cy, radius / 2, paint);
        }
        if (!drawXValues && !drawYValues) {
            return;
        }
        List<String> xVals = mData.getXVals();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(13 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float labelRadius = drawHole ? radius * 0.75f : radius * 0.6f;
        angle = rotationAngle;
        for (int i = 0; i < vals.size(); i++) {
            float val = vals.get(i).getVal();
            float sweep = 360f * val / total;
            double mid = Math.toRadians(angle + sweep / 2);
            float x = cx + (float) (labelRadius * Math.cos(mid));
            float y = cy + (float) (labelRadius * Math.sin(mid));
            if (drawYValues) {
                canvas.drawText(usePercentValues ? format(val / total * 100f) + " %" : format(val), x, y, textPaint);
                y += textPaint.getFontSpacing();
            }
            if (drawXValues && xVals != null && i < xVals.size()) {
                canvas.drawText(xVals.get(i), x, y, textPaint);
            }
            angle += sweep;
        }
    }
}
