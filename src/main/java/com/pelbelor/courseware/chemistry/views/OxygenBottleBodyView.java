/*
 * A bottle-body view that adds no behavior to BaseChemistryView. Its four constructors pass their
 * arguments straight to the superclass, and its onDetachedFromWindow override only calls the
 * superclass.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

public class OxygenBottleBodyView extends BaseChemistryView {
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Needs API 21 because the view constructor that takes defStyleRes was added at that level.
     */
    @RequiresApi(api = 21)
    public OxygenBottleBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OxygenBottleBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public OxygenBottleBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OxygenBottleBodyView(Context context) {
        super(context);
    }
}
