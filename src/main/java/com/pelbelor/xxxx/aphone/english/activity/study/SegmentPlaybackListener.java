/*
 * Handles player events for one segment-mode playback, using the values playSegment passed, and
 * writes playback state back into the activity's shared fields. start highlights the starting
 * segment, seeks to it and runs a SegmentCountdownTimer; finish clears the highlight and then
 * replays the question, moves to the next page, or opens the next directory with autoPlayNext set.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.widget.ImageView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.Map;

class SegmentPlaybackListener implements ZHLMediaPlayer.PlaybackListener {

    final ReadBookCampaignActivity activity;
    final int segmentCount;
    final Map segmentIndexByBegin;
    final int segmentEndMs;
    final int segmentIndex;
    final int segmentStart;

    SegmentPlaybackListener(ReadBookCampaignActivity activity, int segmentCount, Map segmentIndexByBegin,
            int segmentEndMs, int segmentIndex, int segmentStart) {
        this.activity = activity;
        this.segmentCount = segmentCount;
        this.segmentIndexByBegin = segmentIndexByBegin;
        this.segmentEndMs = segmentEndMs;
        this.segmentIndex = segmentIndex;
        this.segmentStart = segmentStart;
    }

    @Override
    public void start() {
        activity.setSegmentSelected(segmentCount, segmentIndex);
        // Segment starts are in seconds, so they become milliseconds for the seek.
        activity.player.seekAndResume(segmentStart * 1000);
        // Runs for segmentEndMs * 1000 ms with 1 s ticks and segmentEndMs as totalSeconds; stop
        // and finish cancel it through the activity field.
        activity.segmentTimer = new SegmentCountdownTimer(this, (long)segmentEndMs * 1000, 1000, segmentEndMs);
        activity.segmentTimer.start();
    }

    @Override
    public void stop() {
        if (activity.segmentTimer != null) {
            activity.segmentTimer.cancel();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void finish() {
        if (activity.segmentTimer != null) {
            activity.segmentTimer.cancel();
        }
        // -1 clears every segment button.
        activity.setSegmentSelected(segmentCount, -1);
        // Outside auto-advance, the bar's play icon goes back to play.
        if (!activity.autoPlayNext) {
            ImageView playIcon = activity.llAudioBts.getChildAt(0).findViewById(R.id.iv_play);
            playIcon.setImageResource(R.drawable.lc_click_to_play);
            playIcon.setTag(false);
            activity.autoPlayNext = false;
        }
        // Reset to the first segment so a repeat or a new page starts from the beginning.
        activity.currentSegmentIndex = 1;
        activity.currentSegmentStart = 0;
        // Single-cycle mode replays the same question with this listener's map, count and end.
        if (activity.cycleSingle) {
            activity.currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
            activity.currentPlayIcon.setTag(true);
            activity.playSegment(activity.currentQuestion.audio_url, activity.currentSegmentStart,
                    segmentIndexByBegin, segmentCount, activity.currentSegmentIndex, segmentEndMs);
            return;
        }
        int nextPage = activity.mPagerContainer.getCurrentItem() + 1;
        if (nextPage < activity.pagerAdapter.getCount()) {
            activity.mPagerContainer.setCurrentItem(nextPage);
            activity.currentPlayIcon.setImageResource(R.drawable.lc_click_to_stop);
            activity.currentPlayIcon.setTag(true);
            // Plays the newly current question with the map, count and end that setCurrentItem
            // rebuilt for the new page, not this listener's.
            activity.playSegment(activity.currentQuestion.audio_url, activity.currentSegmentStart,
                    activity.segmentIndexByBegin, activity.subQuestionCount + 1, activity.currentSegmentIndex, activity.segmentEndMs);
            return;
        }
        // After the last page, the next directory opens with autoPlayNext set, so its question
        // reply starts playback; after the last directory nothing more happens.
        if (activity.currentDirIndex < activity.directoryList.size() - 1) {
            activity.autoPlayNext = true;
            activity.playDirectory(activity.currentDirIndex + 1);
        }
    }
}
