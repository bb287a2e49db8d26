/*
 * Group view that holds the lime water parts. LimeWaterCoveView casts its parent to this type and
 * calls switchHoldState with "2" after the cap opens and with "1" after it closes. The override
 * only passes the call on to BaseChemistryGroup.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class LimeWaterBottleView extends BaseChemistryGroup {

    public LimeWaterBottleView (Context context) {
        super(context);
    }

    @Override
    public void switchHoldState(String state) {
        super.switchHoldState(state);
    }

    public LimeWaterBottleView (Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LimeWaterBottleView (Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public LimeWaterBottleView (Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
