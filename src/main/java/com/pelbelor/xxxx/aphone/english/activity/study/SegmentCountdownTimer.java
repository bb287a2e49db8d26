/*
 * Ticks once per interval while a segment plays and moves the segment highlight: each tick turns
 * the time left into seconds played, adds the listener's segmentStart, and highlights the button
 * mapped to that second; onFinish does nothing.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.os.CountDownTimer;

class SegmentCountdownTimer extends CountDownTimer {

    final SegmentPlaybackListener listener;
    final long totalSeconds;

    SegmentCountdownTimer(SegmentPlaybackListener listener, long millisInFuture, long countDownInterval,
            long totalSeconds) {
        super(millisInFuture, countDownInterval);
        this.listener = listener;
        this.totalSeconds = totalSeconds;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Example: totalSeconds 120 with 115500 ms left gives 120 - 115 - 1 = 4; with segmentStart
        // 10 the position is 14, which changes the highlight only if a segment begins at second
        // 14.
        long remainingSeconds = totalSeconds - (millisUntilFinished / 1000) - 1;
        int position = (int)(remainingSeconds + listener.segmentStart);
        if (listener.segmentIndexByBegin.containsKey(position)) {
            listener.activity.setSegmentSelected(listener.segmentCount,
                    (Integer)listener.segmentIndexByBegin.get(position));
        }
    }

    @Override
    public void onFinish() {
    }
}
