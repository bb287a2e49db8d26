// Stand-in for the Baidu Cloud live player view (BDCloudVideoView of the live_bd_lib module, built on
// the Baidu player SDK), which cannot be had here: it takes the stream address but cannot play live
// streams, so starting reports a playback error through the error listener. Only the members the
// app calls.
package com.pelbelor.live_bd_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that plays one live stream (setVideoPath, then start). */
public class BDCloudVideoView extends FrameLayout {

    /** Error code of a stream that cannot be played. */
    public static final int MEDIA_ERROR_UNSUPPORTED = -1010;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    private String videoPath;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    public BDCloudVideoView(Context context) {
        super(context);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    /** No live player here: a set stream reports an error instead of playing. */
    public void start() {
        if (videoPath == null) {
            return;
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (onErrorListener != null) {
                    onErrorListener.onError(MEDIA_ERROR_UNSUPPORTED, 0);
                }
            }
        });
    }

    public void pause() {
    }

    public boolean isPlaying() {
        return false;
    }

    public void stopPlayback() {
        videoPath = null;
    }
}
