/*
 * Group view that acts as the parent of a CharcoalBottleCoveView. The cap reads this view's
 * children as targets and calls its switchHoldState.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CharcoalBottleView extends BaseChemistryGroup {
    public CharcoalBottleView(Context context) {
        super(context);
    }

    public CharcoalBottleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CharcoalBottleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CharcoalBottleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Delegates to the base unchanged. The cap sets "1" here when it closes and "2" when it opens.
     */
    @Override
    public void switchHoldState(String to) {
        super.switchHoldState(to);
    }
}
