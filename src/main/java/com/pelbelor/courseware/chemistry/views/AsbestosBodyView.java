/*
 * Sets the asbestos net body's image from a state id. "0" gives the default state and "1" gives
 * the first shape state. Any other id reaches only the superclass.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

public class AsbestosBodyView extends BaseChemistryView {
    public AsbestosBodyView(Context context) {
        super(context);
    }

    @Override
    public void switchState(String stateId) {
        super.switchState(stateId);
        try {
            // Ids other than "0" and "1" leave the current image unchanged.
            switch (stateId){
                case "0":
                    holdSlideView.fillTargetViewState(this,defaultState);
                    break;
                case "1":
                    holdSlideView.fillTargetViewState(this,holdShape.shapeStateList.get(0));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public AsbestosBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsbestosBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public AsbestosBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
