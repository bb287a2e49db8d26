package com.pelbelor.xxxx.aphone.ui.cropper.cropwindow.handle;

/** The part of the crop window a touch grabbed: a corner, a side, or the middle (moves it all). */
public enum Handle {
    TOP_LEFT,
    TOP_RIGHT,
    BOTTOM_LEFT,
    BOTTOM_RIGHT,
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CENTER
}
