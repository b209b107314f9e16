/*
 * Keeps a one-line label on one line by shrinking its font. The size from the layout is kept at
 * construction as the largest size. Each text change or width change calls fit, which steps a copy
 * of the paint down one pixel at a time until the measured text fits between the paddings, then
 * applies that size.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line label whose text shrinks from the size set in the layout until it fits the width. */
public class SingleLineZoomTextView extends AppCompatTextView {
    private final float maxSize;

    public SingleLineZoomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        maxSize = getTextSize();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        fit(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit(w);
    }

    private void fit(int width) {
        int room = width - getPaddingLeft() - getPaddingRight();
        // maxSize is still 0 if the super constructor sets text before the field is assigned, and
        // the width is 0 before layout; in both cases the size stays as it is.
        if (room <= 0 || maxSize == 0) {
            return;
        }
        TextPaint paint = new TextPaint(getPaint());
        float size = maxSize;
        paint.setTextSize(size);
        String text = getText().toString();
        // The loop stops at 1px even if the text still does not fit, so a very long text ends up
        // clipped at 1px rather than looping forever.
        while (size > 1 && paint.measureText(text) > room) {
            paint.setTextSize(--size);
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
