/*
 * Wraps FlexibleRichTextView, forwarding its two constructors and adding shouldIgnoreTouch, which
 * always returns false, so a caller that consults it never skips a touch event.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.daquexian.flexiblerichtextview.FlexibleRichTextView;

public class MathTextView extends FlexibleRichTextView {
    public MathTextView(Context context) {
        super(context);
    }

    public MathTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean shouldIgnoreTouch(MotionEvent event) {
        return false;
    }
}
