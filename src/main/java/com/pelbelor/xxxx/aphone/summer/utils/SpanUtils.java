/*
 * Attaches a bold or foreground-colour span to a SpannableString and hands back the same object,
 * so several ranges can be styled on one string in turn.
 */
package com.pelbelor.xxxx.aphone.summer.utils;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

/**
 * Styles a range [start, end) of a SpannableString in place and returns it.
 */
public class SpanUtils {

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge of [start, end) unstyled;
     * start and end must lie within the text or setSpan throws.
     */
    public static SpannableString makeBold(SpannableString text, int start, int end) {
        text.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public static SpannableString applyColor(SpannableString text, int color, int start, int end) {
        // Forwards to setForegroundColor; color is a packed ARGB int, not a resource id.
        return setForegroundColor(text, color, start, end);
    }

    public static SpannableString setForegroundColor(SpannableString text, int color, int start, int end) {
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }
}
