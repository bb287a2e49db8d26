package com.pelbelor.xxxx.aphone.ui.normal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Ring that fills clockwise with the progress (downloads, scores), named in layouts under this
 * package; the drawing is that of the video player's round progress bar.
 */
public class RoundProgressBar extends com.pelbelor.xxxx.aphone.ui.videoplayer.RoundProgressBar {

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
