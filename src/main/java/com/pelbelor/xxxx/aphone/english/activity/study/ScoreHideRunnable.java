/*
 * Runs 500 ms after a rival score popup ends: scrolls to the next line, then slides the score text
 * away. It is only scheduled for the rival, so the combo flag is false here.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import com.pelbelor.xxxx.aphone.ui.normal.TextView;

class ScoreHideRunnable implements Runnable {
    final ScoreAnimationListener listener;

    ScoreHideRunnable(ScoreAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.scrollToNextItem();
        TextView textView = listener.scoreView;
        if (textView != null) {
            listener.activity.hideScoreText(textView, listener.score > 90 && listener.isUser);
        }
    }
}
