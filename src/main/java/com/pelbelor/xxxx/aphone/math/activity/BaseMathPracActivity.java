package com.pelbelor.xxxx.aphone.math.activity;

import android.content.res.AssetFileDescriptor;

import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.io.IOException;

/**
 * Base for math practice screens that play short feedback sounds. It takes a MediaPlayerController
 * in its constructor, stops and releases the controller on destroy, and plays a right or wrong
 * asset on demand.
 */
public class BaseMathPracActivity extends BaseStatisticsActivity{
    public MediaPlayerController mMediaPlayerController;

    public BaseMathPracActivity() {
        mMediaPlayerController = MediaPlayerController.getInstance();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stop comes before release, so playback ends before the player is freed.
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
    }

    public void playRightSound() {
        // Playback is stopped first, so a new sound does not overlap the previous one.
        MediaPlayerController.getInstance().stop();
        AssetFileDescriptor voiceClickRight = null;
        try {
            voiceClickRight = this.getAssets().openFd("right_quiz_choose.mp3");
            mMediaPlayerController.playAsset(voiceClickRight, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playWrongSound() {
        MediaPlayerController.getInstance().stop();
        AssetFileDescriptor voiceClickRight = null;
        try {
            voiceClickRight = this.getAssets().openFd("wrong_quiz_choose.mp3");
            mMediaPlayerController.playAsset(voiceClickRight, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
