/*
 * Groups the asbestos net and passes each hold state change to its body child, whose shape func is
 * "expChAsbestosNetasbestosNet".
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

public class AsbestosView extends BaseChemistryGroup {
    public AsbestosView(Context context) {
        super(context);
    }

    /**
     * Cached on the first switchHoldState and reused afterwards.
     */
    private AsbestosBodyView asbestosBodyView;

    @Override
    public void switchHoldState(String stateId) {
        super.switchHoldState(stateId);
        if(asbestosBodyView==null){
            asbestosBodyView = (AsbestosBodyView) getTargetFuncView("expChAsbestosNetasbestosNet");
        }
        // The body maps "0" to its default image and "1" to its first shape state.
        asbestosBodyView.switchState(stateId);
    }

    public AsbestosView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsbestosView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public AsbestosView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
