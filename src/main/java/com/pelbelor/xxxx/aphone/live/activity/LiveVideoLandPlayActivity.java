package com.pelbelor.xxxx.aphone.live.activity;

/**
 * 直播回放
 * 播放横屏录制视频
 */
public class LiveVideoLandPlayActivity extends LiveVideoPlayActivity {
}
