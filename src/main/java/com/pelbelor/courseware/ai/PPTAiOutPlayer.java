/*
 * Plays the audio attached to the current shape's hyperlink in a small on-screen player. start()
 * resets the shared PPTAIPlayer, shows the player view, registers the prepared, completion and
 * error listeners, and prepares asynchronously. The prepared callback then starts playback. State
 * changes write mMediaState, the pause-button icon and the current shape's Hyperlinks.audio_state.
 * The prepared, pause, stop, completion and error paths also notify the optional
 * MediaStateChangeInterface. While playing, a Timer task posts the player position to the SeekBar
 * every 100 ms and cancels itself once the state leaves MEDIA_STARTED. release() hides the view,
 * zeroes the progress, cancels the timer, frees the player and sets MEDIA_IDE.
 */
package com.pelbelor.courseware.ai;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.pelbelor.courseware.R;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PPTAiOutPlayer implements View.OnClickListener {
    public PPTAIPlayer mediaPlayer;
    public AIAssistantHelper assistantHelper;
    /**
     * Starts idle. onClick picks pause, resume or restart from this value, and the progress task
     * stops as soon as it is not MEDIA_STARTED.
     */
    public MediaState mMediaState = MediaState.MEDIA_IDE;

    public MediaStateChangeInterface changeInterface;
    /**
     * mTimer and mTimerTask are created together by handleProgress and cleared together by
     * releaseTimer, always under this object's lock.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    public View playerView;
    public ImageView iv_ai_play_close;
    public ImageView iv_ai_play_pause;

    public SeekBar ai_audio_progress;

    public PPTAiOutPlayer(AIAssistantHelper assistantHelper, View playerView) {
        mediaPlayer = new PPTAIPlayer(assistantHelper.pptHomeControl.context.getApplicationContext());
        this.playerView = playerView;
        this.assistantHelper = assistantHelper;

        iv_ai_play_close = playerView.findViewById(R.id.iv_ai_play_close);
        iv_ai_play_pause = playerView.findViewById(R.id.iv_ai_play_pause);
        ai_audio_progress = playerView.findViewById(R.id.ai_audio_progress);

        iv_ai_play_pause.setOnClickListener(this);
        iv_ai_play_close.setOnClickListener(this);
    }

    public void setChangeInterface(MediaStateChangeInterface changeInterface) {
        this.changeInterface = changeInterface;
    }

    /**
     * The player is reset and the view shown before the url check, so an empty url drops any
     * loaded clip and leaves a visible player that never starts. The speed is the first argument
     * of setSpeed; the second is fixed at 1f.
     */
    public void start(String url, Context context, float speed) {
        if (mediaPlayer == null)
            mediaPlayer = new PPTAIPlayer(context);
        playerView.setVisibility(View.VISIBLE);
        mediaPlayer.reset();
        mediaPlayer.setCache(false);
        if (!TextUtils.isEmpty(url)) {
            mediaPlayer.setSpeed(speed, 1f);
            mediaPlayer.setDataSource(url);
            // The prepared listener is registered only on the first call with a non-empty url;
            // later calls rely on that earlier registration.
            if (mOnPreparedListener == null) {
                mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(IMediaPlayer iMediaPlayer) {
                        // The max and the later progress values both come from the player in the
                        // same time units, cast from long to int.
                        ai_audio_progress.setMax((int) mediaPlayer.getDuration());
                        changeStateToPlaying();
                        if (changeInterface != null)
                            changeInterface.start();
                    }
                };
                mediaPlayer.setOnPreparedListener(mOnPreparedListener);
            }

            // Completion calls release(), which sets MEDIA_IDE, and then overwrites it with
            // MEDIA_FINISHED. A later pause-button click is therefore routed to restart().
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    release();
                    mMediaState = MediaState.MEDIA_FINISHED;
                    assistantHelper.refreshItemStateChange();
                    if (changeInterface != null)
                        changeInterface.finish();

                }
            });

            // An error releases the player, hides the view and reports stop to the listener.
            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    release();
                    if (changeInterface != null)
                        changeInterface.stop();

                    return false;
                }
            });
            // Exceptions from preparing are only printed, so the view stays visible and the state
            // is unchanged.
            try {
                mediaPlayer.resetPreparing();
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

        int i = v.getId();
        // A click while preparing, idle or in any other state is ignored.
        if (i == R.id.iv_ai_play_pause) {
            switch (mMediaState) {
                case MEDIA_STARTED:
                    pause();
                    break;
                case MEDIA_PAUSED:
                    resume();
                    break;
                case MEDIA_FINISHED:
                    restart();
                    break;
                default:
                    break;
            }

        }
        // stop() acts only when the player is started or paused, whereas release() always hides
        // the view and resets the progress.
        if (i == R.id.iv_ai_play_close) {
            stop();
            release();
        }
    }

    /**
     * 暂停
     */
    public void pause() {
        try {
            // The isPlaying guard makes pause a no-op unless audio is playing.
            // IllegalStateException from the player is swallowed.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                iv_ai_play_pause.setImageResource(R.drawable.ppt_ai_play_icon);
                mediaPlayer.pause();
                mMediaState = MediaState.MEDIA_PAUSED;
                assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state = PPTConstants.AI_AUDIO_STATE_SELECTED;
                if (changeInterface != null)
                    changeInterface.pause();
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * 释放
     */
    public void release() {
        try {
            // The steps run in order inside one try, so an exception in any step skips the
            // remaining ones, including hiding the view and releasing the player.
            assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state = PPTConstants.AI_AUDIO_STATE_NORMAL;
            playerView.setVisibility(View.GONE);
            ai_audio_progress.setProgress(0);
            releaseTimer();
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.release();
                mMediaState = MediaState.MEDIA_IDE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Synchronized and reentrant, so the timer task can call it while it already holds the same
     * lock.
     */
    public synchronized void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    /**
     * 重新开始
     */
    public void restart() {
        try {
            if (mediaPlayer != null) {
                // Playback restarts from position 0, and a new progress timer is started if none
                // is running.
                mediaPlayer.seekTo(0);
                changeStateToPlaying();
            }
        } catch (IllegalStateException e) {

        }
    }


    /**
     * 恢复
     */
    public void resume() {
        try {
            if (mediaPlayer != null) {
                // Playback continues from the position reached at pause, since nothing seeks.
                changeStateToPlaying();
            }
        } catch (IllegalStateException e) {

        }
    }

    /**
     * 停止
     */
    public void stop() {
        try {
            // Stopping records MEDIA_FINISHED, not MEDIA_STOPED, so the next pause-button click
            // restarts from the beginning.
            if (mediaPlayer != null && (mMediaState.equals(MediaState.MEDIA_STARTED) || mMediaState.equals(MediaState.MEDIA_PAUSED))) {
                assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state = PPTConstants.AI_AUDIO_STATE_NORMAL;
                mediaPlayer.stop();
                mMediaState = MediaState.MEDIA_FINISHED;
                if (changeInterface != null)
                    changeInterface.stop();
            }
        } catch (IllegalStateException e) {

        }


    }

    /**
     * Shared by the prepared callback, resume and restart. It marks the shape as playing and makes
     * sure the progress timer runs.
     */
    private void changeStateToPlaying() {
        mediaPlayer.start();
        mMediaState = MediaState.MEDIA_STARTED;
        iv_ai_play_pause.setImageResource(R.drawable.ppt_ai_pause_icon);
        assistantHelper.currentEntity.currentShape.Hyperlinks.audio_state = PPTConstants.AI_AUDIO_STATE_PLAYING;
        handleProgress();
    }

    private IMediaPlayer.OnPreparedListener mOnPreparedListener;

    private synchronized void handleProgress() {
        // Only one timer runs at a time. If resume follows pause within one 100 ms tick, the old
        // task is still alive and is kept.
        if (mTimer == null || mTimerTask == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (PPTAiOutPlayer.this) {
                    if (mediaPlayer == null || !mMediaState.equals(MediaState.MEDIA_STARTED)) {
                        //不管是异常还是终点都释放timer
                        if (mTimerTask == this) {
                            releaseTimer();
                        }
                    } else {
                        //在非暂停情况下
                        ai_audio_progress.post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                long duration = mediaPlayer.getCurrentPosition();
                                ai_audio_progress.setProgress((int) duration);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    }
                    }
                }
            };
            // The first tick runs immediately and then every 100 ms, so 3 seconds of playback
            // gives about 30 progress updates.
            mTimer.schedule(mTimerTask, 0, 100);
        }
    }

    //媒体状态
    public enum MediaState {
        /**
         * 开始
         */
        MEDIA_STARTED,
        /**
         * 暂停
         */
        MEDIA_PAUSED,
        /**
         * 停止
         */
        MEDIA_STOPED,
        /**
         * 结束
         */
        MEDIA_FINISHED,
        /**
         * 准备
         */
        MEDIA_PREPARED,
        /***
         * 空闲
         */
        MEDIA_IDE
    }

    public interface MediaStateChangeInterface {
        void start();

        void pause();

        void stop();

        void finish();
    }
}
