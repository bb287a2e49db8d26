package com.pelbelor.courseware.filtervideo;

/**
 * 课件视频播放状态变化的回调。
 */
public interface PPTVideoStateChangeInterface {
}
