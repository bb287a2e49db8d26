/*
 * Groups the alcohol lamp pieces and forwards lamp state changes to the body child whose shape
 * func is "expChAlcoholLampalcoholLamp". The body view is found lazily, either through initData or
 * on the first switchHoldState. Touch events are never intercepted, so child views such as the
 * cove receive their own drags.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

public class AlcoholLampView extends BaseChemistryGroup {


    public AlcoholLampView(Context context) {
        super(context);
    }


    private AlcoholLampBodyView lampBodyView;

    @Override
    public View getBodyView() {
        // Runs the lookup first so callers get the body even before any state change.
        initData();
        return lampBodyView;
    }

    @Override
    public void initData() {
        super.initData();
        if(lampBodyView==null){
            // Looked up only once; later calls reuse the cached child.
            lampBodyView = (AlcoholLampBodyView) getTargetFuncView("expChAlcoholLampalcoholLamp");
        }
    }

    @Override
    public void switchHoldState(String stateId) {
        super.switchHoldState(stateId);
        // Covers a switchHoldState call that arrives before initData has run.
        if(lampBodyView==null){
            lampBodyView = (AlcoholLampBodyView) getTargetFuncView("expChAlcoholLampalcoholLamp");
        }
        lampBodyView.switchState(stateId);
    }

    public AlcoholLampView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AlcoholLampView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public AlcoholLampView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always returns false, so touches pass through to the children.
        return false;

    }
}
