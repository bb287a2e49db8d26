/*
 * A tongs body view whose shape follows the hold state of the tongs group, whose switchHoldState
 * calls switchState here.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

/**
 * 实验室坩埚钳 子view
 *
 */


public class TweezersBodyView extends BaseChemistryView {
    public TweezersBodyView(Context context) {
        super(context);
    }

    /**
     * 滑到另外状态，切换形状
     */
    @Override
    public void switchState(String state) {
        super.switchState(state);
        // Only "1" and "2" change the shape. "1" restores defaultState, and "2" fills the first
        // shape in holdShape.shapeStateList, so that list needs at least one entry by then; other
        // states get only the base handling.
        switch (state) {
            case "1":
                holdSlideView.fillTargetViewState(this, defaultState);
                break;
            case "2":
                holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(0));
                break;
        }
    }

    public TweezersBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TweezersBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TweezersBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
