/*
 * A chemistry view with no behaviour of its own: its four constructors only pass their arguments
 * on to BaseChemistryView.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

public class MatchBoxBodyView extends BaseChemistryView {
    public MatchBoxBodyView(Context context) {
        super(context);
    }

    public MatchBoxBodyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchBoxBodyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The four-argument View constructor exists only from API 21, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MatchBoxBodyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
