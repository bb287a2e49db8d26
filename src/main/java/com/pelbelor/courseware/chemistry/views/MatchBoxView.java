/*
 * A chemistry group for the match box. Its body view is found once through getTargetFuncView and
 * cached, so repeated getBodyView calls return the same child.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.RequiresApi;

public class MatchBoxView extends BaseChemistryGroup {
    public MatchBoxView(Context context) {
        super(context);
    }

    public MatchBoxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchBoxView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private MatchBoxBodyView matchBoxBodyView;

    @Override
    public View getBodyView() {
        // Calls initData first, so the body is looked up even if nothing has initialised the group
        // yet.
        initData();
        return matchBoxBodyView;
    }

    @Override
    public void initData() {
        super.initData();
        if (matchBoxBodyView == null) {
            // Runs only while the field is still null. It casts straight to MatchBoxBodyView, so a
            // found view of another type throws ClassCastException.
            matchBoxBodyView = (MatchBoxBodyView) getTargetFuncView("expChMatchboxmatchbox");
        }
    }
}
