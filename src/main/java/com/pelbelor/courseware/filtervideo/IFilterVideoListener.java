/*
 * Callbacks from the filtered video player for two events: the video is prepared, and playback has
 * completed.
 */
package com.pelbelor.courseware.filtervideo;

/**
 * 带滤镜视频播放器的回调：准备完成与播放结束。
 */
public interface IFilterVideoListener {
    void onPrepared();

    void onCompletion();
}
