/*
 * Lime water body view with no behaviour beyond BaseChemistryView. LimeWaterCoveView finds
 * children of this type in its parent group, registers them as drop targets and uses their top
 * edge to measure how far the cap overlaps the body.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

/**
 * 石灰水瓶身
 */
public class LimeWaterBodyView extends BaseChemistryView {
    public LimeWaterBodyView (Context context) {
        super(context);
    }

    public LimeWaterBodyView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimeWaterBodyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LimeWaterBodyView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
