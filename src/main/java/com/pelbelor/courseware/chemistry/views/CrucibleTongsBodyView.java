/*
 * View for a crucible tongs body. On each state change it applies a matching shape state through
 * the slide view.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CrucibleTongsBodyView extends BaseChemistryView {
    public CrucibleTongsBodyView(Context context) {
        super(context);
    }

    public CrucibleTongsBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrucibleTongsBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CrucibleTongsBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void switchState(String to) {
        // The base switch runs before and outside the try, so it takes effect even if the lookup
        // below fails.
        super.switchState(to);
        try {
            // "0" uses defaultState, while "1", "2" and "3" take entries 1, 0 and 2 of
            // shapeStateList, so "2" maps to the first entry. Any other value does nothing beyond
            // the base call.
            switch (to) {
                case "0":
                    this.holdSlideView.fillTargetViewState(CrucibleTongsBodyView.this,
                            this.defaultState);
                    break;
                case "1":
                    this.holdSlideView.fillTargetViewState(CrucibleTongsBodyView.this,
                            this.holdShape.shapeStateList.get(1));
                    break;
                case "2":
                    this.holdSlideView.fillTargetViewState(CrucibleTongsBodyView.this,
                            this.holdShape.shapeStateList.get(0));
                    break;
                case "3":
                    this.holdSlideView.fillTargetViewState(CrucibleTongsBodyView.this,
                            this.holdShape.shapeStateList.get(2));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
