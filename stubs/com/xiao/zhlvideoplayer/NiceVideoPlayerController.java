// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. Its methods have the names of NiceVideoPlayer
// (com.xiao.nicevideoplayer), which the fork's callers' use matches.
package com.xiao.zhlvideoplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The controls laid over a NiceVideoPlayer. The player tells it of state and mode changes; it keeps
 * the progress shown, its ticker running every second between startUpdateProgressTimer() and
 * cancelUpdateProgressTimer().
 */
public abstract class NiceVideoPlayerController extends FrameLayout implements View.OnTouchListener {
    /** The player this controller drives. */
    protected INiceVideoPlayer mNiceVideoPlayer;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            postDelayed(this, 1000);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public void setNiceVideoPlayer(INiceVideoPlayer player) {
        mNiceVideoPlayer = player;
    }

    /** Starts updating the progress every second. */
    protected void startUpdateProgressTimer() {
        removeCallbacks(ticker);
        post(ticker);
    }

    /** Stops updating the progress. */
    protected void cancelUpdateProgressTimer() {
        removeCallbacks(ticker);
    }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract void setLenght(long length);

    /** @return the cover image view */
    public abstract ImageView imageView();

    /** The play state changed (see INiceVideoPlayer for the values). */
    public abstract void onPlayStateChanged(int playState);

    /** The screen mode changed: 10 normal, 11 full screen. */
    public abstract void onPlayModeChanged(int screenMode);

    /** Back to the first look, before playing. */
    public abstract void reset();

    /** Hides the brightness display. */
    protected abstract void hideChangeBrightness();

    /** Shows where a horizontal drag would seek to. */
    protected abstract void showChangePosition(long duration, int newPositionProgress);

    /** Shows the current position and duration. */
    protected abstract void updateProgress();

    /** Shows the brightness being changed (percent). */
    protected abstract void showChangeBrightness(int newBrightnessProgress);

    /** Hides the seek preview. */
    protected abstract void hideChangePosition();

    /** Shows the volume being changed (percent). */
    protected abstract void showChangeVolume(int newVolumeProgress);

    /** Hides the volume display. */
    protected abstract void hideChangeVolume();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
