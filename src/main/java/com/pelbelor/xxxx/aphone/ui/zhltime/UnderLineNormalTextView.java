package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Underlined text for plain (non-selectable) texts: the same drawing as UnderLineTextView.
 */
public class UnderLineNormalTextView extends UnderLineTextView {

    public UnderLineNormalTextView(Context context) {
        super(context);
    }

    public UnderLineNormalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
