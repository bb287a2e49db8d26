/*
 * Bottle body view for CuO that forwards each of its four constructors to the matching
 * BaseBottleBodyView constructor, leaving layout, drawing and state handling to the base class;
 * the four-argument form needs API 21.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CuOBottleBodyView extends BaseBottleBodyView {

    public CuOBottleBodyView(Context context) {
        super(context);
    }

    public CuOBottleBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CuOBottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CuOBottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
