/*
 * Base for player control views. The player pushes each state change into notifyPlayState, which
 * forwards it to a listener. A timer started through startTimer polls the player's position every
 * 200 ms, feeds it into the track view's audio clock through the player, and reports it to the
 * time listener. setZHLVideoPlayer must run before the timer starts, because each poll
 * dereferences the player.
 */
package com.pelbelor.tsdvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 控制器
 */
public abstract class ZHLVideoPlayerController extends FrameLayout {

    public interface PlayStateListener {
        void onPlayStateChanged(int state);
    }

    public interface PlayTimeListener {
        void onPlayTimeUpdate(long currentPlayTime);
        void onPlayTimeSet(long currentPlayTime, boolean initState);
    }



    /**
     * Set by ZHLVideoPlayer.setController, after onAttachPlayer has already run.
     */
    protected ZHLVideoPlayer player;

    private PlayStateListener playStateListener;

    protected PlayTimeListener playTimeListener;

    private Timer timer;
    private TimerTask timerTask;

    public ZHLVideoPlayerController(Context context) {
        super(context);
    }

    public ZHLVideoPlayerController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZHLVideoPlayerController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called by the player when this controller is attached and again from its destroy.
     */
    protected abstract void onAttachPlayer();

    protected void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    protected void onStateChanged(int playMode) {
    }

    protected void notifyPlayState(int state) {
        if (playStateListener != null) {
            playStateListener.onPlayStateChanged(state);
        }
    }
    public void setFullScreenMarginBottom(int marginBottom) {
    }

    public void onPlayerAttached() {

    }

    /**
     * Any running timer is cancelled first, so only one polling task exists; it fires at once and
     * then every 200 ms. The task runs on the timer's own thread, so it posts the work to the
     * view's UI thread.
     */
    protected void startTimer() {
        stopTimer();
        if (timer == null) {
            timer = new Timer();
        }
        if (timerTask == null) {
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            reportPlayTime();
                        }
                    });
                }
            };
        }

        timer.schedule(timerTask, 0, 200);
    }

    /**
     * This is what advances the track view's clock; without it, the tick loop keeps waiting for
     * points ahead of a stale playbackTime.
     */
    protected void reportPlayTime() {
        player.setAudioPlayedTime(player.getCurrentPosition());
        if (playTimeListener != null) {
            playTimeListener.onPlayTimeUpdate(player.getCurrentPosition());;
        }

    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }

    public void setPlayTimeListener(PlayTimeListener playTimeListener) {
        this.playTimeListener = playTimeListener;
    }

    public abstract void setLength(long duration);

    public void setZHLVideoPlayer(ZHLVideoPlayer player) {
        this.player = player;
    }
}
