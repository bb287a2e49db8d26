package com.pelbelor.xxxx.aphone.ui;

import com.pelbelor.xxxx.aphone.entity.EmotionEntity;

/** Told which emoticon the pupil picked in the emoticon grid. */
public interface EmotionCallback {
    void onEmotionSelected(EmotionEntity entity);
}
