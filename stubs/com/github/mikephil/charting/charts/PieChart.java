// Stand-in for MPAndroidChart v3.1.0 (com.github.mikephil.charting): a pie chart View drawn on Canvas, written from this app's call sites.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

/**
 * Draws one arc per entry in the data set's colours (cycled), clockwise from the rotation angle
 * (0 = three o'clock), the hole and its translucent ring, the centre text and, when their sizes are
 * above 0, each slice's label and formatted value. Sizes and offsets are in dp, radii in percent of
 * the pie's radius. A tap inside the pie selects the slice under it (pushed out by the selection
 * shift) and calls {@link OnChartValueSelectedListener#onValueSelected}; tapping it again or
 * outside the pie clears the selection and calls {@code onNothingSelected()}. No description,
 * legend, drag-rotation or zoom.
 */
public class PieChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;
    private OnChartValueSelectedListener listener;
    private boolean usePercentValues;
    private float[] extraOffsets = new float[4];
    private CharSequence centerText;
    private boolean drawCenterText = true;
    private boolean drawHole = true;
    private int holeColor = Color.WHITE;
    private float holeRadius = 50f;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private float transparentCircleRadius = 55f;
    private float rotationAngle = 270f;
    private boolean highlightPerTap = true;
    private int entryLabelColor = Color.WHITE;
    private float entryLabelTextSize = 13f;
    private int highlighted = -1;
    private float phase = 1f;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
        highlighted = -1;
        invalidate();
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setUsePercentValues(boolean usePercentValues) {
        this.usePercentValues = usePercentValues;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets = new float[]{left, top, right, bottom};
    }

    /** Slows a drag-rotation, which this stand-in does not offer. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
        invalidate();
    }

    public void setDrawCenterText(boolean enabled) {
        drawCenterText = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setRotationAngle(float angle) {
        rotationAngle = angle;
    }

    /** Turning the pie by dragging is not offered by this stand-in. */
    public void setRotationEnabled(boolean enabled) {
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTap = enabled;
    }

    public void setEntryLabelColor(int color) {
        entryLabelColor = color;
    }

    public void setEntryLabelTextSize(float size) {
        entryLabelTextSize = size;
    }

    /** Selects the slice of the first highlight's x, or none for null; tells no listener. */
    public void highlightValues(Highlight[] highs) {
        highlighted = highs == null || highs.length == 0 ? -1 : (int) highs[0].getX();
        invalidate();
    }

    /** Grows the slices' angles from 0 to full along the easing curve. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** {centre x, centre y, radius} of the unshifted pie. */
    private float[] geometry() {
        float left = getPaddingLeft() + dp(extraOffsets[0]);
        float top = getPaddingTop() + dp(extraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(extraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(extraOffsets[3]);
        float radius = Math.min(right - left, bottom - top) / 2 - dp(data.getDataSet().getSelectionShift());
        return new float[]{(left + right) / 2, (top + bottom) / 2, Math.max(radius, 0)};
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : data.getDataSet().getEntries()) {
            sum += Math.abs(e.getValue());
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setTextAlign(Paint.Align.CENTER);
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(dp(12));
            canvas.drawText("No chart data available", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        List<Integer> colors = set.getColors();
        float[] g = geometry();
        float r = g[2];
        float total = total();
        float shift = dp(set.getSelectionShift());
        float gap = r > 0 && set.getSliceSpace() > 0 ? (float) Math.toDegrees(dp(set.getSliceSpace()) / r) : 0;
        float hole = drawHole ? r * holeRadius / 100 : 0;
        float start = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            float sweep = Math.abs(entries.get(i).getValue()) / total * 360f * phase;
            double mid = Math.toRadians(start + sweep / 2);
            float dx = i == highlighted ? (float) (shift * Math.cos(mid)) : 0;
            float dy = i == highlighted ? (float) (shift * Math.sin(mid)) : 0;
            oval.set(g[0] - r + dx, g[1] - r + dy, g[0] + r + dx, g[1] + r + dy);
            paint.setColor(colors.get(i % colors.size()));
            canvas.drawArc(oval, start + gap / 2, Math.max(sweep - gap, 0), true, paint);
            start += sweep;
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                paint.setColor(transparentCircleColor);
                paint.setAlpha(transparentCircleAlpha);
                canvas.drawCircle(g[0], g[1], r * transparentCircleRadius / 100, paint);
            }
            paint.setColor(holeColor);
            canvas.drawCircle(g[0], g[1], hole, paint);
        }
        start = rotationAngle;
        float labelRadius = drawHole ? (r + hole) / 2 : r * 0.6f;
        for (int i = 0; total > 0 && i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.abs(e.getValue()) / total * 360f * phase;
            double mid = Math.toRadians(start + sweep / 2);
            float x = g[0] + (float) (labelRadius * Math.cos(mid));
            float y = g[1] + (float) (labelRadius * Math.sin(mid));
            // Here the label is drawn at the slice's midpoint and the value one text height below
            // it, while the library draws the value at the midpoint and the label one line below.
            if (entryLabelTextSize > 0 && e.getLabel() != null) {
                paint.setColor(entryLabelColor);
                paint.setTextSize(dp(entryLabelTextSize));
                canvas.drawText(e.getLabel(), x, y, paint);
                y += paint.getTextSize();
            }
            if (data.getValueTextSize() > 0) {
                float value = usePercentValues ? Math.abs(e.getValue()) / total * 100f : e.getValue();
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(dp(data.getValueTextSize()));
                canvas.drawText(data.getValueFormatter().getFormattedValue(value), x, y, paint);
            }
            start += sweep;
        }
        if (drawCenterText && centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(dp(12));
            String[] lines = centerText.toString().split("\n");
            float lineHeight = paint.getFontSpacing();
            float y = g[1] - lineHeight * (lines.length - 1) / 2 - (paint.ascent() + paint.descent()) / 2;
            for (String line : lines) {
                canvas.drawText(line, g[0], y, paint);
                y += lineHeight;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || !highlightPerTap) {
            return super.onTouchEvent(event);
        }
        // Any ACTION_UP counts as a tap here, even after the finger has moved. The library selects
        // only on a single-tap gesture and, when rotation is enabled, uses drags to turn the pie.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            tap(event.getX(), event.getY());
            performClick();
        }
        return true;
    }

    private void tap(float x, float y) {
        float[] g = geometry();
        float total = total();
        int index = -1;
        if (Math.hypot(x - g[0], y - g[1]) <= g[2] && total > 0) {
            float angle = (float) Math.toDegrees(Math.atan2(y - g[1], x - g[0]));
            angle = ((angle - rotationAngle) % 360 + 720) % 360;
            List<PieEntry> entries = data.getDataSet().getEntries();
            float end = 0;
            for (int i = 0; i < entries.size() && index < 0; i++) {
                end += Math.abs(entries.get(i).getValue()) / total * 360f;
                if (angle < end) {
                    index = i;
                }
            }
        }
        if (index < 0 || index == highlighted) {
            highlighted = -1;
            if (listener != null) {
                listener.onNothingSelected();
            }
        } else {
            highlighted = index;
            if (listener != null) {
                listener.onValueSelected(data.getDataSet().getEntries().get(index), new Highlight(index));
            }
        }
        invalidate();
    }
}
