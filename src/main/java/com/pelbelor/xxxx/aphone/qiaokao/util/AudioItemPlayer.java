/*
 * Plays one list item's audio at a time through a player obtained from
 * ExoMediaPlayerManager.getInstance(), and mirrors its state onto the clicked row's play icon,
 * seek bar and time label. A click goes to onPlayClick, which either toggles the current item or
 * rebinds to a new row and starts its URL. The player's listener switches the icon and, on start,
 * launches a 100 ms timer that writes the position into the bound views on the UI thread. The
 * bound views, playingId and the timer are mutable state shared by the click path, the listener
 * and release, which resets them.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class AudioItemPlayer {
    /**
     * Id of the item whose row views are bound; 0 means no item, as set by release and checked in
     * onPlayClick before it resets the previous row.
     */
    public int playingId;
    public ExoMediaPlayerManager audioPlayer;
    /**
     * Passed to every playOnPrepared call; its body does nothing, so end-of-play handling is done
     * by the listener's finish.
     */
    public ZHLMediaPlayer.FinishCallback completionCallback;
    /**
     * This field and the next two belong to the last clicked row; the listener callbacks
     * null-check them because they stay unset until the first click binds a row.
     */
    public ImageView playIcon;
    public SeekBar progressBar;
    public TextView durationText;
    public Timer progressTimer;
    public TimerTask progressTask;
    public FragmentActivity activity;

    public AudioItemPlayer(FragmentActivity fragmentActivity) {
        activity = fragmentActivity;
        audioPlayer = ExoMediaPlayerManager.getInstance();
        // start sets the bar's maximum from the player's duration before the timer begins, so the
        // positions the timer writes fall within range.
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.pause_green);
                }
                if (progressBar != null) {
                    progressBar.setMax(audioPlayer.getDuration());
                }
                startProgressTimer();
            }

            @Override
            public void pause() {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.play_green);
                }
            }

            @Override
            public void finish() {
                // finish restores the play icon and rewinds the bar to 0; the time label keeps its
                // last text.
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.play_green);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void stop() {

            }
        });
        completionCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        };
    }

    /**
     * Pads minutes and seconds to two digits each and joins them with a full-width colon; e.g. 125
     * s gives 2 and 5, so "02：05". The media is prepared synchronously, so the calling thread
     * blocks.
     */
    public String getDurationText(String url) {
        int duration = getAudioDuration(url);
        int durationM = duration / 60;
        int durationS = duration % 60;
        String M = durationM >= 10 ? String.valueOf(durationM) : "0" + String.valueOf(durationM);
        String S = durationS >= 10 ? String.valueOf(durationS) : "0" + String.valueOf(durationS);
        return M + "：" + S;
    }

    /**
     * Prepares a throwaway MediaPlayer only to read its length, turning milliseconds into whole
     * seconds by integer division (61999 ms gives 61); on IOException it returns 0, and the
     * finally block releases the player either way.
     */
    private int getAudioDuration(String url) {
        int duration = 0;
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(url);
            mp.prepare();
            duration = mp.getDuration() / 1000;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            mp.release();
        }
        return duration;
    }

    public void onPlayClick(View view, QuickMultipleEntity entity) {
        // Same item clicked again: the player's state decides whether to replay from the start,
        // resume, or pause.
        if (entity.studyDynamicEntity.id == playingId) {
            if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
                audioPlayer.playOnPrepared(entity.studyDynamicEntity.audio_url, completionCallback, 0);
            } else if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                audioPlayer.resume();
            } else if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            } else {
                // Any other state, such as not yet started, plays the URL from offset 0.
                audioPlayer.playOnPrepared(entity.studyDynamicEntity.audio_url, completionCallback, 0);
            }
        } else {
            // A different item: the previously bound row goes back to its idle look before the
            // clicked row is bound.
            if (playingId != 0) {
                playIcon.setImageResource(R.drawable.play_green);
                progressBar.setProgress(0);
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            // Without a parent, the old views and playingId stay as they were while the new URL
            // still plays.
            if (parent != null) {
                playIcon = (ImageView) parent.findViewById(R.id.iv_audio_play);
                progressBar = (SeekBar) parent.findViewById(R.id.sb_audio_progress);
                durationText = (TextView) parent.findViewById(R.id.tv_audio_during);
                playingId = entity.studyDynamicEntity.id;
            }
            // The reset comes before playing so the previous item's stream does not carry over to
            // the new one.
            audioPlayer.reset();
            audioPlayer.playOnPrepared(entity.studyDynamicEntity.audio_url, completionCallback, 0);
        }
    }

    /**
     * Only one progress timer runs: an existing one is cancelled before a new one is scheduled,
     * firing at once and then every 100 ms.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        // The task cancels this local timer rather than progressTimer, so it stops its own
        // schedule even after a later call has replaced the field.
        final Timer timer = new Timer();
        progressTimer = timer;
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // The views are touched only through runOnUiThread because a TimerTask runs on the
                // timer's own thread; once playback stops, the timer cancels itself and the next
                // start creates a new one.
                if (audioPlayer.isPlaying()) {
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (progressBar != null) {
                                progressBar.setProgress(audioPlayer.getCurrentPosition());
                            }

                            if (durationText != null) {
                                durationText.setText(formatTime(audioPlayer.getCurrentPosition()));
                            }
                        }
                    });

                } else {
                    timer.cancel();
                }
            }
        };
        progressTimer.schedule(progressTask, 0, 100);
    }

    /**
     * Treats the position as milliseconds: 65000 ms is 65 s, so "01:05".
     */
    private String formatTime(int ms) {
        int seconds = ms / 1000;
        return padTwoDigits(seconds / 60) + ":" + padTwoDigits(seconds % 60);
    }

    /**
     * Pads only 0 to 9; negative values and values of 10 or more are returned unchanged.
     */
    private String padTwoDigits(int value) {
        return value >= 0 && value <= 9 ? "0" + value : "" + value;
    }

    /**
     * Clearing playingId makes the next click treat any item as new; the player is paused if
     * playing and released, then the timer and its task are cancelled.
     */
    public void release() {
        playingId = 0;
        if (audioPlayer != null) {
            if (audioPlayer.isPlaying()) {
                audioPlayer.pause();
            }
            audioPlayer.release();
        }
        if (progressTimer != null) {
            progressTimer.cancel();
        }

        if (progressTask != null) {
            progressTask.cancel();
        }
    }

    /**
     * Sets on the player a listener identical to the constructor's, so start, pause and finish
     * events are routed back to this object's bound views.
     */
    public void  bindPlayerListener() {
        audioPlayer.setListener(new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.pause_green);
                }
                if (progressBar != null) {
                    progressBar.setMax(audioPlayer.getDuration());
                }
                startProgressTimer();
            }

            @Override
            public void pause() {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.play_green);
                }
            }

            @Override
            public void finish() {
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.play_green);
                }
                if (progressBar != null) {
                    progressBar.setProgress(0);
                }
            }

            @Override
            public void stop() {

            }
        });
    }
}
