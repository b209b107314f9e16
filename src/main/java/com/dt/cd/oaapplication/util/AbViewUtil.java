/*
 * Colours only the first match of keyword in text; a null text shows as empty, and a null or empty
 * keyword leaves the text plain.
 */
package com.dt.cd.oaapplication.util;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Shows a text with the first match of a search keyword in colour.
 */
public class AbViewUtil {

    public static void showTextHighlight(TextView view, String text, String keyword) {
        SpannableString shown = new SpannableString(text == null ? "" : text);
        int start = keyword == null || keyword.isEmpty() ? -1 : shown.toString().indexOf(keyword);
        if (start >= 0) {
            // The span runs from start to start plus the keyword's length; for abcabc and bc, that
            // is index 1 up to 3.
            shown.setSpan(new ForegroundColorSpan(Color.parseColor("#49a7e4")), start, start + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(shown);
    }
}
