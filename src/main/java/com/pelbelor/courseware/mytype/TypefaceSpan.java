/*
 * Span that applies a given Typeface both when drawing and when measuring, so laid-out widths
 * match the drawn text. Styles the new typeface lacks are imitated on the paint. typefaceDesc is a
 * public label carried alongside the typeface.
 */
package com.pelbelor.courseware.mytype;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * 按 Typeface 对象设置字体的 span；typefaceDesc 为字体名称（黑、楷、Roman），用于判断几段文字是否同一字体。
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;
    public String typefaceDesc;

    public TypefaceSpan(Typeface typeface, String typefaceDesc) {
        this.typeface = typeface;
        this.typefaceDesc = typefaceDesc;
    }

    public Typeface getTypeface() {
        return typeface;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        apply(ds);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        apply(paint);
    }

    /**
     * Finds the style bits the old paint had but the new typeface lacks, and fakes them: bold with
     * fake-bold text, italic with a -0.25 skew. Example: an old BOLD_ITALIC paint with a BOLD-only
     * typeface gives fake = ITALIC, so only the skew is applied.
     */
    private void apply(Paint paint) {
        if (typeface == null) {
            return;
        }
        Typeface old = paint.getTypeface();
        // A paint with no typeface counts as style 0, so nothing is faked.
        int oldStyle = old == null ? 0 : old.getStyle();
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
