package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The dashed divider of the app's layouts: the courseware's DividerView, with the same attributes.
 */
public class DividerView extends com.pelbelor.courseware.ai.DividerView {

    public DividerView(Context context) {
        super(context);
    }

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
