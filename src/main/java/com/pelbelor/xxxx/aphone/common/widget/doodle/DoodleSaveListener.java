package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.graphics.Bitmap;

import canvas.Doodle;

/**
 * Told when the doodle view is laid out and ready to draw on, and handed the picture to save
 * (callback runs once it is written).
 */
public interface DoodleSaveListener {
    void save(Doodle doodle, Bitmap bitmap, Runnable callback);

    void onReady(Doodle doodle);
}
