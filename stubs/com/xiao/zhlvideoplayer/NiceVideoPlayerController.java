// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. The fork's one-letter method names are kept as its
// callers use them; each is documented.
package com.xiao.zhlvideoplayer;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The controls laid over a NiceVideoPlayer. The player tells it of state and mode changes; it keeps
 * the progress shown (d() every second between n() and c()).
 */
public abstract class NiceVideoPlayerController extends FrameLayout implements View.OnTouchListener {
    /** The player this controller drives. */
    protected INiceVideoPlayer b;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            d();
            postDelayed(this, 1000);
        }
    };

    public NiceVideoPlayerController(Context context) {
        super(context);
        setOnTouchListener(this);
    }

    public void setNiceVideoPlayer(INiceVideoPlayer player) {
        b = player;
    }

    /** Starts updating the progress every second. */
    protected void n() {
        removeCallbacks(ticker);
        post(ticker);
    }

    /** Stops updating the progress. */
    protected void c() {
        removeCallbacks(ticker);
    }

    public abstract void setTitle(String title);

    public abstract void setImage(int resId);

    public abstract void setLenght(long length);

    /** @return the cover image view */
    public abstract ImageView g();

    /** The play state changed (see INiceVideoPlayer for the values). */
    public abstract void i(int playState);

    /** The screen mode changed: 10 normal, 11 full screen. */
    public abstract void h(int screenMode);

    /** Back to the first look, before playing. */
    public abstract void j();

    /** Shows the current position and duration. */
    protected abstract void d();

    /** Shows where a horizontal drag would seek to. */
    protected abstract void l(long duration, int newPositionProgress);

    /** Hides the seek preview. */
    protected abstract void o();

    /** Shows the volume being changed (percent). */
    protected abstract void k(int newVolumeProgress);

    /** Hides the volume display. */
    protected abstract void e();

    /** Shows the brightness being changed (percent). */
    protected abstract void m(int newBrightnessProgress);

    /** Hides the brightness display. */
    protected abstract void f();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
