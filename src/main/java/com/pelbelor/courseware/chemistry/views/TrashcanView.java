/*
 * A trash-can group that adds nothing to BaseChemistryGroup. Each constructor only passes its
 * arguments to the matching base constructor, so all drawing, touch and state handling is
 * inherited.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

/**
 * 垃圾桶自定义控件
 */

public class TrashcanView extends BaseChemistryGroup {

    public TrashcanView(Context context) {
        super(context);
    }

    public TrashcanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrashcanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TrashcanView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
