/*
 * Drives the score popup animation started by SpokenPkActivity.showScore. When the animation
 * starts, the combo label is shown only for a user score above 84 and hidden otherwise, and the
 * score text is made visible. When it ends, only the rival's popup schedules a ScoreHideRunnable
 * 500 ms later. That runnable advances to the next line; the user's turn advances through the
 * recorder's dismiss callback instead.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.view.View;
import android.view.animation.Animation;

import com.pelbelor.xxxx.aphone.ui.normal.TextView;

class ScoreAnimationListener implements Animation.AnimationListener {
    final SpokenPkActivity activity;
    final int score;
    final boolean isUser;
    final TextView scoreView;

    ScoreAnimationListener(SpokenPkActivity activity, int score, boolean isUser, TextView scoreView) {
        this.activity = activity;
        this.score = score;
        this.isUser = isUser;
        this.scoreView = scoreView;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        if (score > 84 && isUser) {
            activity.comboText.setVisibility(View.VISIBLE);
        } else {
            activity.comboText.setVisibility(View.INVISIBLE);
        }
        if (scoreView != null) {
            scoreView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        if (!isUser) {
            activity.uiHandler.postDelayed(new ScoreHideRunnable(this), 500L);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
