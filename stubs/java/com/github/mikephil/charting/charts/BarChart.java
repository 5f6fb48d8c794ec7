// Stand-in for MPAndroidChart 1.x's BarChart (com.github.mikephil.charting): draws one bar per
// entry (entry i in slot i, the data sets side by side) in the data set's colours, scaled to the
// largest value, with its value above it and its x label under (or over) the chart. Optional grid,
// grid background, y labels and a simple 3D look. No animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.XLabels;
import com.github.mikephil.charting.utils.YLabels;

import java.util.List;

public class BarChart extends Chart<BarData> {

    private final XLabels xLabels = new XLabels();
    private final YLabels yLabels = new YLabels();
    private boolean drawVerticalGrid = true;
    private boolean drawHorizontalGrid = true;
    private boolean drawGridBackground = true;
    private boolean drawYLabels = true;
    private boolean threeD;
    private int valueTextColor = Color.rgb(63, 63, 63);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawVerticalGrid(boolean enabled) { drawVerticalGrid = enabled; invalidate(); }

    public void setDrawHorizontalGrid(boolean enabled) { drawHorizontalGrid = enabled; invalidate(); }

    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }

    /** The colour of the values drawn above the bars. */
    public void setValueTextColor(int color) { valueTextColor = color; invalidate(); }

    /** Draws each bar with a lighter top face and a darker side face. */
    public void set3DEnabled(boolean enabled) { threeD = enabled; invalidate(); }

    public void setDrawYLabels(boolean enabled) { drawYLabels = enabled; invalidate(); }

    public XLabels getXLabels() { return xLabels; }

    public YLabels getYLabels() { return yLabels; }

    /** No animation: the chart is redrawn in its final state. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void drawChart(Canvas canvas, RectF area) {
        List<String> xVals = mData.getXVals();
        List<BarDataSet> sets = mData.getDataSets();
        if (sets == null || sets.isEmpty()) {
            return;
        }
        int slots = xVals == null ? 0 : xVals.size();
        float max = 0;
        for (BarDataSet set : sets) {
            slots = Math.max(slots, set.getYVals().size());
            for (BarEntry e : set.getYVals()) {
                max = Math.max(max, e.getVal());
            }
        }
        if (slots == 0) {
            return;
        }
        textPaint.setTextSize(10 * density);
        float textHeight = textPaint.getFontSpacing();
        // Room for the x labels.
        float labelY;
        if (xLabels.getPosition() == XLabels.XLabelPosition.BOTTOM) {
            labelY = area.bottom - textPaint.descent();
            area.bottom -= textHeight;
        } else {
            labelY = area.top - textPaint.ascent();
            area.top += textHeight;
        }
        int steps = yLabels.getLabelCount();
        float top = max > 0 ? max : 1;
        float labelWidth = drawYLabels ? textPaint.measureText(format(top)) + 4 * density : 0;
        area.left += labelWidth;
        float slot = area.width() / slots;
        float depth = threeD ? Math.min(slot * 0.15f, 8 * density) : 0;
        // Room for the values and the 3D depth above the tallest bar.
        float barTop = area.top + textHeight + depth;
        float barHeight = area.bottom - barTop;
        if (slot <= 0 || barHeight <= 0) {
            return;
        }
        if (drawYLabels) {
            textPaint.setColor(Color.rgb(63, 63, 63));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            // The y labels split the range from zero to the largest value into equal steps and
            // show the raw step values, whereas the library rounds the label interval to a round
            // number.
            for (int s = 0; s <= steps; s++) {
                canvas.drawText(format(top * s / steps), area.left - 4 * density, area.bottom - barHeight * s / steps, textPaint);
            }
        }
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, paint);
        }
        paint.setColor(Color.rgb(200, 200, 200));
        if (drawHorizontalGrid) {
            for (int s = 0; s <= steps; s++) {
                float y = area.bottom - barHeight * s / steps;
                canvas.drawLine(area.left, y, area.right, y, paint);
            }
        }
        if (drawVerticalGrid) {
            for (int i = 0; i <= slots; i++) {
                canvas.drawLine(area.left + i * slot, area.top, area.left + i * slot, area.bottom, paint);
            }
        }
        float space = slot * sets.get(0).getBarSpacePercent() / 100f;
        float barWidth = (slot - space) / sets.size();
        textPaint.setColor(valueTextColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int d = 0; d < sets.size(); d++) {
            BarDataSet set = sets.get(d);
            List<BarEntry> entries = set.getYVals();
            for (int i = 0; i < entries.size(); i++) {
                float val = entries.get(i).getVal();
                float left = area.left + i * slot + space / 2 + d * barWidth;
                float right = left + barWidth - depth;
                float barY = area.bottom - barHeight * Math.max(0, val) / top;
                paint.setColor(set.getBarShadowColor());
                canvas.drawRect(left, barTop, right, area.bottom, paint);
                int color = set.getColor(i);
                paint.setColor(color);
                canvas.drawRect(left, barY, right, area.bottom, paint);
                if (threeD) {
                    drawFace(canvas, shade(color, 1.25f), left, barY, right, barY, right + depth, barY - depth, left + depth, barY - depth);
                    drawFace(canvas, shade(color, 0.7f), right, barY, right, area.bottom, right + depth, area.bottom - depth, right + depth, barY - depth);
                }
                canvas.drawText(format(val), (left + right) / 2, barY - depth - textPaint.descent(), textPaint);
            }
        }
        textPaint.setColor(Color.rgb(63, 63, 63));
        textPaint.setTextAlign(xLabels.isCenterXLabelTextEnabled() ? Paint.Align.CENTER : Paint.Align.LEFT);
        for (int i = 0; xVals != null && i < xVals.size(); i++) {
            float x = area.left + i * slot + (xLabels.isCenterXLabelTextEnabled() ? slot / 2 : 0);
            canvas.drawText(xVals.get(i), x, labelY, textPaint);
        }
    }

    private void drawFace(Canvas canvas, int color, float... points) {
        Path path = new Path();
        path.moveTo(points[0], points[1]);
        for (int p = 2; p < points.length; p += 2) {
            path.lineTo(points[p], points[p + 1]);
        }
        path.close();
        paint.setColor(color);
        canvas.drawPath(path, paint);
    }

    private static int shade(int color, float factor) {
        return Color.rgb(Math.min(255, (int) (Color.red(color) * factor)),
                Math.min(255, (int) (Color.green(color) * factor)),
                Math.min(255, (int) (Color.blue(color) * factor)));
    }
}
