/*
 * Shows a score as a horizontal row of three star images. The constructor adds one ImageView per
 * star and calls setScore(0). setScore then gives each star one of two drawables, depending on
 * whether its index is below the score.
 */
package com.pelbelor.xxxx.aphone.ui.math;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.pelbelor.xxxx.aphone.R;

/**
 * The stars a catalog section has earned (its score), out of three, in a row.
 */
public class StudyAchievement extends LinearLayout {

    private static final int MAX_STARS = 3;

    public StudyAchievement(Context context) {
        this(context, null);
    }

    public StudyAchievement(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < MAX_STARS; i++) {
            addView(new ImageView(context));
        }
        // Every star gets a drawable before any score is set, so the row never shows empty image
        // views.
        setScore(0);
    }

    /**
     * Only i < score is tested. A score of 2 gives children 0 and 1 the first drawable. A score of
     * 0 or less gives no star the first drawable, and 3 or more gives it to all three.
     */
    public void setScore(int score) {
        for (int i = 0; i < MAX_STARS; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < score ? R.drawable.ic_live_stared : R.drawable.ic_live_star);
        }
    }
}
