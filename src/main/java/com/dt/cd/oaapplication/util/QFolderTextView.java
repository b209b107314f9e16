/*
 * Keeps the caller's text in full and, on each measure, shows either that full text or a folded
 * copy fitted to the current width. The folding flag tells the two kinds of setText apart: text
 * set from outside replaces full and folds again, while text set through show only changes what is
 * displayed. A tap on the unfold label sets unfolded, so later measures keep the full text until
 * new text arrives.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that folds to its first lines (setFoldLine), ending in the ellipsis and the unfold
 * label; a tap on the label shows the whole text. setForbidFold(true) always shows it whole.
 */
public class QFolderTextView extends AppCompatTextView {
    private CharSequence full;
    private boolean folding;
    private boolean unfolded;
    private boolean forbidFold;
    private int foldLine = 2;
    private String ellipsize = "...";
    private String unfoldText = "";

    public QFolderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Needed so that taps reach the ClickableSpan on the unfold label.
        setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setEllipsize(String ellipsize) {
        this.ellipsize = ellipsize;
    }

    public void setFoldLine(int foldLine) {
        this.foldLine = foldLine;
    }

    public void setForbidFold(boolean forbidFold) {
        this.forbidFold = forbidFold;
    }

    public void setUnfoldText(String unfoldText) {
        this.unfoldText = unfoldText;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Folding is true only inside show, so displaying a folded copy does not overwrite the
        // full text.
        if (!folding) {
            full = text;
            unfolded = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width left for text after compound padding and drawables; it is zero or less before
        // there is a size, and then folding is skipped.
        int width = MeasureSpec.getSize(widthMeasureSpec) - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (full != null && width > 0) {
            CharSequence shown = forbidFold || unfolded ? full : fold(width);
            // Sets text only when the result differs, so a repeated measure with the same outcome
            // does not set text again.
            if (!TextUtils.equals(shown, getText())) {
                show(shown);
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private CharSequence fold(int width) {
        Layout layout = new StaticLayout(full, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        if (layout.getLineCount() <= foldLine) {
            return full;
        }
        String tail = ellipsize + unfoldText;
        // Lines are 0-based, so foldLine 2 makes the second line the last one kept.
        int start = layout.getLineStart(foldLine - 1);
        int end = layout.getLineEnd(foldLine - 1);
        // Drops a trailing newline, then characters, until the kept part of the last line plus the
        // ellipsis and label fit; for example, a 280px line with a 60px tail in 300px is cut to at
        // most 240px.
        while (end > start && (full.charAt(end - 1) == '\n'
                || getPaint().measureText(full, start, end) + getPaint().measureText(tail) > width)) {
            end--;
        }
        SpannableStringBuilder folded = new SpannableStringBuilder(full, 0, end).append(ellipsize);
        // The label starts after the ellipsis, so only the unfold text is clickable and coloured.
        int label = folded.length();
        folded.append(unfoldText);
        folded.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Set before show, so the measure that show triggers keeps the full text.
                unfolded = true;
                show(full);
            }
        }, label, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        folded.setSpan(new ForegroundColorSpan(Color.parseColor("#49a7e4")), label, folded.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return folded;
    }

    private void show(CharSequence text) {
        folding = true;
        setText(text);
        folding = false;
    }
}
