/*
 * Body view of the filter paper that turns the hold state string into a displayed state. "0"
 * restores defaultState, while "1" and "2" apply the first and second entries of
 * holdShape.shapeStateList through holdSlideView.fillTargetViewState; the touch callbacks only
 * defer to the base class.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.graphics.Region;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class FilterPaperBodyView extends BaseChemistryView {

    public FilterPaperBodyView(Context context) {
        super(context);
    }

    public FilterPaperBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FilterPaperBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public FilterPaperBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void doActionDown() {
        super.doActionDown();
    }

    @Override
    public void doActonMove(Region currentRegion, float xInSlide, float yInSlide) {
        super.doActonMove(currentRegion, xInSlide, yInSlide);
    }

    /**
     * 根据状态显示图片
     * @param stateStr
     */
    @Override
    public void switchState(String stateStr) {
        super.switchState(stateStr);
        // Any other string leaves the view as the superclass set it. "1" needs at least one entry
        // and "2" at least two in shapeStateList, or get throws IndexOutOfBoundsException, and a
        // null stateStr throws NullPointerException from the switch.
        switch (stateStr) {
            case "0":
                holdSlideView.fillTargetViewState(this, defaultState);
                break;
            case "1":
                holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(0));
                break;
            case "2":
                holdSlideView.fillTargetViewState(this, holdShape.shapeStateList.get(1));
                break;
        }
    }
}
