/*
 * Adds prepare, progress and completion callbacks to the PlaybackControl operations.
 */
package com.pelbelor.xxxx.aphone.common.service;

public interface ExtendedPlaybackControl extends PlaybackControl{
    void prepare();

    void setProgress(int progress);
    void onPlaybackCompleted();
}
