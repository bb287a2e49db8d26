package com.pelbelor.xxxx.aphone.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/** The row layout that tag layouts build on; the rows work as in ui.FlowLayout. */
public class FlowLayout extends com.pelbelor.xxxx.aphone.ui.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
