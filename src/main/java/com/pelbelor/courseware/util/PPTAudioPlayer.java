/*
 * Plays one audio source for a courseware slide and turns its progress and its end into block
 * events sent to the slide's matchBlocksEvent. start resets the player and prepares it
 * asynchronously. When prepared, and only while the slide environment is unchanged, it seeks to an
 * optional section start and plays. It also launches a thread that stops and releases playback
 * when the page changes, plus a 100 ms timer that checks progress on the main thread. shouldStop
 * is the shared flag that ends the page-watch loop; pause, stop, release, completion and errors
 * set it.
 */
package com.pelbelor.courseware.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.Timer;
import java.util.TimerTask;

import tv.danmaku.ijk.media.exo2.IjkExo2MediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PPTAudioPlayer {
    public IjkExo2MediaPlayer mediaPlayer;
    public Thread thread;
    public MediaState mMediaState = MediaState.MEDIA_IDE;
    /**
     * Volatile because the page-watch thread reads it while main-thread callbacks write it.
     */
    public volatile boolean shouldStop = false;
    public String audioId;
    public CoursewareSlideView slideView;
    /**
     * Captured when the slide view is set. A later mismatch with the slide's current flag is
     * treated as leaving the page, just like an index change.
     */
    public int pageFlag;
    public MediaStateChangeInterface changeInterface;

    //    区间播放，起始时间first，结束时间second
    public Pair<Long, Long> section;
    private Timer mTimer;
    private TimerTask mTimerTask;
    //    上次播放到的时间
    private long lastVideoPosition;

    private void onAudioEndCheck() {
        // End events are sent only when there is an audio id and the slide declares an
        // audio-finish condition.
        if (TextUtils.isEmpty(audioId) || slideView == null || !slideView.isContainConditionBlockTypeAudioFinishCheck) {
            return;
        }
        // One wait entity per type in AUDIO_END_TYPE, each using the audio id as both target and
        // value.
        for (int i = 0; i < PPTConstants.AUDIO_END_TYPE.size(); i++) {
            String eventType = PPTConstants.AUDIO_END_TYPE.get(i);
            WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
            waitBlockEntity.TargetId = audioId;
            waitBlockEntity.Type = eventType;
            waitBlockEntity.value = audioId;
            slideView.matchBlocksEvent(waitBlockEntity);
        }
    }

    public static enum MediaState {
        /**
         * 开始
         */
        MEDIA_STARTED,//媒体开始
        /**
         * 暂停
         */
        MEDIA_PAUSED,//媒体暂停
        /**
         * 停止
         */
        MEDIA_STOPED,//媒体停止
        /**
         * 结束
         */
        MEDIA_FINISHED,//媒体结束
        /**
         * 就绪
         */
        MEDIA_PREPARED,//准备就绪
        /**
         * 闲置
         */
        MEDIA_IDE
    }

    public void release() {
        // Set first so the page-watch loop exits even if releasing the player throws.
        shouldStop = true;
        try {
            releaseTimer();
            if (mediaPlayer != null) {
                mediaPlayer.setVolume(0f, 0f);
                mediaPlayer.release();
                mediaPlayer = null;
                // The state returns to idle only when a player existed to release.
                mMediaState = MediaState.MEDIA_IDE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void start(final String targetPath, final Context context, float speed) {
        shouldStop = false;
        // Resets the progress baseline so the first tick reports from zero, not from a previous
        // run's position.
        lastVideoPosition = 0;
        // The player is reused across calls and is created only after release has nulled it. reset
        // clears the old source so a new one can be set.
        if (mediaPlayer == null) {
            mediaPlayer = new IjkExo2MediaPlayer(context);
        }
        mediaPlayer.reset();
        mediaPlayer.setCache(false);
        // With an empty path the player is reset but gets no source, listeners or prepare, so
        // nothing plays and the state is unchanged.
        if (!TextUtils.isEmpty(targetPath)) {
            mediaPlayer.setSpeed(speed, 1f);
            mediaPlayer.setDataSource(targetPath);
            mediaPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    // If slideView is null, or the environment changed while preparing, the
                    // prepared audio is never started.
                    if (slideView != null && !slideView.isEvnChange()) {
                        // release may have nulled the field between prepareAsync and this
                        // callback.
                        if (mediaPlayer == null) {
                            return;
                        }
                        if (section != null) {
                            // Section (2000, 5000) seeks to 2000 ms and keeps the section, so
                            // toMainThread pauses at 5000. Section (2000, -1) seeks to 2000 and
                            // then drops the section, so playback runs to the end.
                            mediaPlayer.seekTo(section.first);
                            lastVideoPosition = section.first;
                            if (section.second < 0) {
                                section = null;
                            }
                        }
                        mediaPlayer.start();
                        mMediaState = MediaState.MEDIA_STARTED;
                        if (changeInterface != null) {
                            changeInterface.start();
                        }
                        // The page watch always starts here. Progress tracking starts only if the
                        // slide needs it.
                        startPageWatch();
                        trackAudioTime();
                    }
                }
            });
            mediaPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // Ends the page-watch loop. The progress timer stops itself on its next tick,
                    // because the state is no longer STARTED.
                    shouldStop = true;
                    mMediaState = MediaState.MEDIA_FINISHED;
                    if (changeInterface != null) {
                        changeInterface.finish();
                    }
                    onAudioEndCheck();
                }
            });
            mediaPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(IMediaPlayer mp, int what, int extra) {
                    shouldStop = true;
                    // release also sets shouldStop and cancels the timer before listeners are told
                    // to stop.
                    release();
                    if (changeInterface != null) {
                        changeInterface.stop();
                    }
                    return false;
                }
            });
            try {
                // An exception here is only logged, so no prepared callback fires and nothing
                // plays.
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setChangeInterface(MediaStateChangeInterface changeInterface) {
        this.changeInterface = changeInterface;
    }

    public void stop() {
        shouldStop = true;
        try {
            // Only started or paused audio is stopped. shouldStop is still set in every case,
            // which ends the page watch even when nothing is stopped.
            if (mediaPlayer != null && (mMediaState.equals(MediaState.MEDIA_STARTED) || (mMediaState.equals(MediaState.MEDIA_PAUSED)))) {
                mediaPlayer.stop();
                // A stop is recorded as FINISHED, which makes the progress timer release itself on
                // its next tick.
                mMediaState = MediaState.MEDIA_FINISHED;
                if (changeInterface != null) {
                    changeInterface.stop();
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    public void pause() {
        // Pausing also ends the page-watch thread; resume starts a new one, restart does not.
        shouldStop = true;
        try {
            // Acts only while playing. The section-end check in toMainThread also comes here.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mMediaState = MediaState.MEDIA_PAUSED;
                if (changeInterface != null) {
                    changeInterface.pause();
                }
            }
        } catch (IllegalStateException e) {
        }
    }

    public void resume() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.start();
                mMediaState = MediaState.MEDIA_STARTED;
                shouldStop = false;
                // A new watcher starts only if the old one has exited. Because shouldStop was just
                // reset, an old thread that is still alive keeps looping, and no duplicate is
                // created.
                if (slideView != null && (thread == null || !thread.isAlive())) {
                    startPageWatch();
                }
                // trackAudioTime creates a timer only when none exists, so repeated resumes do not
                // stack timers.
                trackAudioTime();
            }
        } catch (IllegalStateException e) {
        }
    }

    private void startPageWatch() {
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!shouldStop) {
                    try {
                        // Polls every 100 ms off the main thread.
                        int newIndex = slideView.getCurrentPosition();    //    获取记录当前页码
                        if (slideView.currentIndex != newIndex || pageFlag != slideView.currentPageFlag) {
                            // The loop keeps polling until the posted runnable sets shouldStop, so
                            // several posts can queue. Later runs find mediaPlayer null, and stop
                            // and release then do nothing.
                            slideView.post(new Runnable() {
                                @Override
                                public void run() {
                                    stop();
                                    release();
                                    shouldStop = true;
                                }
                            });
                        }
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // Interruption does not end the loop; only shouldStop does.
                        continue;
                    }
                }
            }
        });
        thread.start();
    }

    public void restart() {
        try {
            if (mediaPlayer != null) {
                // Unlike resume, restart does not touch shouldStop or call trackAudioTime. After a
                // pause, a timer that released itself therefore stays off.
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
                mMediaState = MediaState.MEDIA_STARTED;
            }
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Audio用于判断进度回调处理
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 音频开始时开始轮询，音频不再处于播放状态后结束轮询
     */
    private void trackAudioTime() {
        // No polling without a slide, or when the slide has neither an audio-progress condition
        // nor a play-from-time-to-time block.
        if (slideView == null) return;
//        当前页面既没有audioProgress类型的触发，也没有playfromtime的触发，就不需要开启轮询
        if (!slideView.isContainConditionBlockTypeAudioProgressCheck && !slideView.isContainAudioBlockPlayFromTimeToTime) {
            return;
        }
//        开启轮询
        if (mTimer == null || mTimerTask == null) {
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    toMainThread();
                }
            };
            // Fires at once and then every 100 ms on the Timer's own thread. Each tick only posts
            // work to the main thread.
            mTimer.schedule(mTimerTask, 0, 100);
        }
    }

    private void toMainThread() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Any state other than started ends polling, so pause, stop, finish and release
                // each stop the timer within one tick.
                if (!mMediaState.equals(MediaState.MEDIA_STARTED)) {
                    releaseTimer();
                    return;
                }
                long currPosition = mediaPlayer.getCurrentPosition();
                if (section != null) {
                    // With section.second at 5000, a tick at 5040 pauses. The next tick sees
                    // PAUSED and cancels the timer.
                    if (currPosition >= section.second) {
                        pause();
                    }
                }
                // Reports the span from the previous tick to now, for example 1900 to 2000, so
                // conditions can test whether a mark was crossed.
                onVideoProgressCheck(lastVideoPosition, currPosition);
                lastVideoPosition = currPosition;
            }
        });
    }

    public void setSlideView(CoursewareSlideView slideView) {
        this.slideView = slideView;
        // Reads from slideView at once, so it must not be null.
        pageFlag = slideView.currentPageFlag;
    }

    public void setAudioId(String audioId) {
        this.audioId = audioId;
    }

    public interface MediaStateChangeInterface {
        void start();

        void pause();

        void stop();

        void finish();
    }

    public PPTAudioPlayer(Context context) {
        mediaPlayer = new IjkExo2MediaPlayer(context);
    }

    public PPTAudioPlayer(Context context, final String audioId, CoursewareSlideView slideView, Pair<Long, Long> section) {
        mediaPlayer = new IjkExo2MediaPlayer(context);
        this.audioId = audioId;
        this.slideView = slideView;
        // Reads from slideView at once, so this constructor needs a non-null slide view.
        pageFlag = slideView.currentPageFlag;
        this.section = section;
    }

    /**
     * Can be called repeatedly; each field is cancelled and cleared only when present.
     */
    public void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    private void onVideoProgressCheck(long start, long end) {
        // Unlike end events, no slide flag is checked here, because trackAudioTime already did
        // that before polling began.
        if (TextUtils.isEmpty(audioId)) return;
        if (slideView == null) return;
        for (int i = 0; i < PPTConstants.AUDIO_PROCESS_TYPE.size(); i++) {
            String eventType = PPTConstants.AUDIO_PROCESS_TYPE.get(i);
            WaitBlockEntity waitBlockEntity = new WaitBlockEntity();
            waitBlockEntity.TargetId = audioId;
            waitBlockEntity.Type = eventType;
            waitBlockEntity.startProcess = start;
            waitBlockEntity.endProcess = end;
            slideView.matchBlocksEvent(waitBlockEntity);
        }
    }
}
