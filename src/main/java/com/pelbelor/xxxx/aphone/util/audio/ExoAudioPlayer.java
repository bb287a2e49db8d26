/*
 * Wraps one shared KExoMediaPlayer behind ZHLMediaPlayer and keeps its own MediaState, a stored
 * duration and a wall-clock count of played time next to the player. Each play method resets the
 * player, or builds a new one if release() has dropped it, sets the source and attaches error and
 * completion listeners. It then either starts right after prepareAsync or leaves the start to an
 * OnPreparedListener. Pause, stop, seek and resume move playedMillis and startTime so elapsed time
 * adds up across segments. The error listener replays the failing source a limited number of
 * times. Audio focus is requested in playUrl and resume and given up in pause, stop and release.
 */
package com.pelbelor.xxxx.aphone.util.audio;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer.IMediaPlayer;
import com.google.android.exoplayer.KExoMediaPlayer;
import com.pelbelor.xxxx.aphone.common.service.AudioFocusService;
import com.pelbelor.xxxx.aphone.util.Logger2;

import zhl.common.oauth.OauthApplicationLike;

public class ExoAudioPlayer implements ZHLMediaPlayer {
    private long playedMillis = 0;//已经播放的毫秒数。用于播放中

    public KExoMediaPlayer player;

    /**
     * Set to MEDIA_PREPARED as soon as a source is set, before preparation finishes; isPlaying,
     * pause and stop all treat that state as active.
     */
    private MediaState state = MediaState.MEDIA_IDE;

    private long startTime = 0;//开始播放时间

    /**
     * -1 stands for an unknown length; the play methods replace 0, and in some of them -1, with
     * the player's own duration.
     */
    private long duration = -1;//音频时长

    private PlaybackListener playbackListener;

    private FinishCallback completionCallback;

    /**
     * Used only by the error listener, together with retryCount, to count repeated failures of the
     * same source.
     */
    private String lastSource;

    private int retryCount = 0;

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the singleton, which
     * is the first thread to call getInstance().
     */
    private Handler handler = new Handler();

    /**
     * Each startFocusService call replaces this with a new instance, so only the latest request is
     * abandoned later.
     */
    private AudioFocusService audioFocusService = null;

    private void startFocusService() {
        audioFocusService = new AudioFocusService(OauthApplicationLike.getOauthApplicationContext());
        audioFocusService.requestFocus();
    }


    private ExoAudioPlayer() {
        // Built once here; release() sets player to null, and the play methods then build a new
        // one.
        player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
    }

    /**
     * Holder idiom: the JVM initializes this class on the first getInstance() call, so the
     * instance is created lazily and only once.
     */
    private static class SingletonHolder {
        private static final ExoAudioPlayer instance = new ExoAudioPlayer();
    }

    public static final ExoAudioPlayer getInstance() {
        return ExoAudioPlayer.SingletonHolder.instance;
    }

    @Override
    public void play(String source, final FinishCallback completionCallback) {
        // Kept in a field so the error listener can pass the same callback when it replays the
        // source.
        this.completionCallback = completionCallback;
        if (null != player) {
            player.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MediaState.MEDIA_IDE;
        }

        try {
            player.setDataSource(source);
            // The state is marked prepared before preparation has completed, so isPlaying()
            // reports true from this point on.
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if(playbackListener != null){
                        playbackListener.finish();
                    }
                    if (null != completionCallback) {
                        completionCallback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });
            player.prepareAsync();
            // start() is called straight after prepareAsync() instead of from an
            // OnPreparedListener, and the duration is read right after it.
            player.start();
            duration = player.getDuration();
            state = MediaState.MEDIA_STARTED;
            playedMillis = 0;
            startTime = System.currentTimeMillis();
            if(playbackListener != null){
                playbackListener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void playWithDuration(String source, final int duration, final FinishCallback completionCallback) {
        if (null != player) {
            player.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MediaState.MEDIA_IDE;
        }

        try {
            player.setDataSource(source);
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if(playbackListener != null){
                        playbackListener.finish();
                    }
                    if (null != completionCallback) {
                        completionCallback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });
            player.prepareAsync();
            player.start();
            // Only 0 means "ask the player"; any other value, -1 included, is stored as given, so
            // passing 12000 keeps 12000.
            if(0 == duration){
                this.duration = player.getDuration();
            } else {
                this.duration = duration;
            }
            state = MediaState.MEDIA_STARTED;
            playedMillis = 0;
            startTime = System.currentTimeMillis();
            if(playbackListener != null){
                playbackListener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    @Override
    public MediaState getState() {
        return state;
    }

    @Override
    public void playUrl(final String url, final FinishCallback callback, int duration) {
        // Focus is requested before the url is checked, so it is also requested for an empty url.
        startFocusService();
        if (null != player) {
            player.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            state = MediaState.MEDIA_IDE;
        }
        // A null or empty url plays nothing; the listener and the callback are told it finished,
        // and the stored duration is left untouched.
        if (TextUtils.isEmpty(url)) {
            if (playbackListener != null) {
                playbackListener.finish();
            }
            if (null != callback) {
                callback.finishCallback();
            }
            return;
        }
        this.duration = duration;
        try {
            player.setDataSource(url);
            // Here playback starts only after preparation completes; the prepared callback also
            // replaces a stored duration of 0 with the player's value.
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    player.start();
                    playedMillis = 0;
                    if (ExoAudioPlayer.this.duration == 0) {
                        ExoAudioPlayer.this.duration = player.getDuration();
                    }
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (playbackListener != null) {
                        playbackListener.start();
                    }
                }
            });
            state = MediaState.MEDIA_PREPARED;
            player.prepareAsync();
            attachErrorListener();
            // This completion listener does not set MEDIA_FINISHED, so after the source ends the
            // state stays MEDIA_STARTED.
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if (playbackListener != null) {
                        playbackListener.finish();
                    }
                    if (null != callback) {
                        callback.finishCallback();
                    }

                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void attachErrorListener() {
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Error code 261 only stops playback and is never retried; every other code goes
                // down the retry path below.
                if (i == 261) {
                    stop();
                } else {
                    // 同一音源重试超过两次后放弃
                    if (!TextUtils.isEmpty(lastSource) && retryCount >= 2) {
                        // The check does not compare against the failing source, so a count of 2
                        // left by one source also ends retries for the next.
                        release();
                        retryCount = 0;
                        lastSource = null;
                        return true;
                    }
                    // Trace for one failing source A: the first error only records A, the next two
                    // raise the count to 1 and then 2, and the fourth error gives up, so A is
                    // replayed three times. The count is not reset when the source changes.
                    if (!TextUtils.isEmpty(lastSource) && lastSource.equals(player.getDataSource())) {
                        retryCount++;
                    }
                    lastSource = player.getDataSource();
                    // The speed is read before release() nulls the player, then set again on the
                    // new player that play() builds.
                    float speed = player.getSonicSpeed();
                    // release() also clears playbackListener, so after a retry no listener
                    // callbacks fire until setListener is called again.
                    release();
                    // play() attaches this error listener again, so the next failure of the
                    // replayed source also comes back here.
                    play(lastSource, completionCallback);
                    player.setSonicSpeed(speed);
                    return true;
                }
                // Returning true marks every error as handled by this listener.
                return true;
            }
        });
    }

    @Override
    public void setListener(PlaybackListener playbackListener) {
        this.playbackListener = playbackListener;
    }

    @Override
    public int getCurrentPosition() {
        try {
            if (null != player) {
                // The player's long position is cast to int; with no player, or on an
                // IllegalStateException, the result is 0.
                return (int) player.getCurrentPosition();
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public int getDuration() {
        if (null != player) {
            // Reports the player's own duration and not the duration field set by the play
            // methods.
            return (int) player.getDuration();
        }
        return 0;
    }


    @Override
    public boolean isPlaying() {
        if (null != player) {
            try {
                // A source that is still loading counts as playing, so the player is not asked
                // while it prepares.
                if (state == MediaState.MEDIA_PREPARED) {
                    return true;
                } else {
                    return player.isPlaying();
                }
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public void pause() {
        try {
            if (null != player && (player.isPlaying() || state == MediaState.MEDIA_PREPARED)) {
                // Clearing the prepared listener stops a pending prepare from playUrl from
                // starting playback after this pause.
                player.setOnPreparedListener(null);
                player.pause();
                // Adds the wall time since the last start, and nothing while still preparing;
                // started at 10000 and paused at 13500 adds 3500. startTime 0 marks the clock as
                // stopped for stop().
                playedMillis += state == MediaState.MEDIA_PREPARED ? 0 : System.currentTimeMillis() - startTime;
                startTime = 0;
                state = MediaState.MEDIA_PAUSED;
                if (playbackListener != null) {
                    playbackListener.pause();
                }
                if (audioFocusService != null) {
                    audioFocusService.abandonFocus();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release() {
        if (null != player) {
            // Later play calls build a new player; reset(), restart() and seekAndResume's delayed
            // start need a non-null player.
            player.release();
            player = null;
        }
        state = MediaState.MEDIA_IDE;
        playedMillis = 0;
        startTime = 0;
        playbackListener = null;
        if (handler != null) {
            // Removes any delayed start posted by seekAndResume so it cannot run after release.
            handler.removeCallbacksAndMessages(null);
        }
        if (audioFocusService != null) {
            audioFocusService.abandonFocus();
        }
    }

    @Override
    public void reset() {
        // Requires a player; after release() a play method has to run first.
        player.reset();
        state = MediaState.MEDIA_IDE;
        playedMillis = 0;
    }

    @Override
    public void restart() {
        // seekTo only seeks when 0 is below the player's duration, so with an unknown duration of
        // 0 playback restarts from the current position.
        seekTo(0);
        player.start();
        state = MediaState.MEDIA_STARTED;
        playedMillis = 0;
        duration = -1;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void resume() {
        // Only a paused player resumes; playedMillis is kept so the new segment adds to it, and
        // focus is requested again.
        if (null != player && state.equals(MediaState.MEDIA_PAUSED)) {
            startFocusService();
            player.start();
            startTime = System.currentTimeMillis();
            state = MediaState.MEDIA_STARTED;
            if (playbackListener != null) {
                playbackListener.start();
            }
        }
    }

    @Override
    public void seekTo(int msec) {
        // The position must be below the player's duration; with a duration of 30000,
        // seekTo(30000) is ignored. playedMillis is set to the position and the clock restarts
        // from now.
        if (null != player && msec < getDuration()) {
            player.seekTo(msec);
            playedMillis = msec;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setSonicSpeed(float speed) {
        if (null != player) {
            player.setSonicSpeed(speed);
        }
    }

    @Override
    public void stop() {
        // Stopping is allowed from started, paused, finished or prepared; from MEDIA_IDE or an
        // earlier stop nothing happens.
        if (null != player && (state.equals(MediaState.MEDIA_STARTED) || state.equals(MediaState.MEDIA_PAUSED)
                || state.equals(MediaState.MEDIA_FINISHED) || state.equals(MediaState.MEDIA_PREPARED))) {
            player.setOnPreparedListener(null);
            // The player itself is stopped only when it was started or paused; from prepared or
            // finished only the state and counters change.
            if(state.equals(MediaState.MEDIA_STARTED) || state.equals(MediaState.MEDIA_PAUSED)) {
                player.stop();
            }
            state = MediaState.MEDIA_STOPED;
            // After pause() startTime is 0, so nothing more is added; started at 20000 and stopped
            // at 26000 adds 6000.
            playedMillis += startTime != 0 ? (System.currentTimeMillis() - startTime) : 0;
            if (playbackListener != null) {
                playbackListener.stop();
            }
            if (audioFocusService != null) {
                audioFocusService.abandonFocus();
            }
        }
    }

    public void playWithDurationOrDefault(String source, final int duration, final FinishCallback completionCallback) {
        if (null != player) {
            player.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            player.setDataSource(source);
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if(playbackListener != null){
                        playbackListener.finish();
                    }
                    if (null != completionCallback) {
                        completionCallback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });
            player.prepareAsync();
            player.start();
            // Both 0 and -1 mean "ask the player"; any other value, such as 45000, is stored as
            // given.
            if(0 == duration || -1 == duration){
                this.duration = player.getDuration();
            } else {
                this.duration = duration;
            }
            state = MediaState.MEDIA_STARTED;
            playedMillis = 0;
            startTime = System.currentTimeMillis();
            if(playbackListener != null){
                playbackListener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * 与 playPrepared 类似，但不申请音频焦点，准备完成后也不自动开始播放
     */
    public void playPreparedLogged(final String url, final FinishCallback callback, int duration) {
        if (null != player) {
            player.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            state = MediaState.MEDIA_IDE;
        }

        if (TextUtils.isEmpty(url)) {
            if (playbackListener != null) {
                playbackListener.finish();
            }
            if (null != callback) {
                callback.finishCallback();
            }
            return;
        }


        this.duration = duration;
        try {
            player.setDataSource(url);
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer iMediaPlayer) {
                    // The state is marked started and the clock begins here without a call to
                    // start(), so playedMillis-based timing runs from preparation.
                    playedMillis = 0;
                    // 0 and -1 both stand for an unknown length; both values are logged before and
                    // after being replaced.
                    if ( ExoAudioPlayer.this.duration == 0 ||  ExoAudioPlayer.this.duration == -1) {
                        Logger2.printObject("网络1：" +  ExoAudioPlayer.this.duration);
                         ExoAudioPlayer.this.duration = player.getDuration();
                    }
                    Logger2.printObject("网络2：" +  ExoAudioPlayer.this.duration);
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (playbackListener != null) {
                        playbackListener.start();
                    }
                }
            });
            state = MediaState.MEDIA_PREPARED;
            player.prepareAsync();
            attachErrorListener();
            // As in playUrl, this listener leaves the state unchanged when the source ends.
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    if (playbackListener != null) {
                        playbackListener.finish();
                    }
                    if (null != callback) {
                        callback.finishCallback();
                    }

                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    public void seekAndResume(int msec) {
        if (null != player) {
            // Unlike seekTo, this does not check the position against the duration and does not
            // change the state.
            player.seekTo(msec);
            // The start runs 100 ms after the seek on the handler's thread; release() removes it
            // if it is still pending.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.start();
                }
            }, 100);
            playedMillis = msec;
            startTime = System.currentTimeMillis();
        }
    }

    public void setLooping(boolean loop) {
        if (null != player) {
            player.setLooping(loop);
        }

    }

    /**
     * Overrides the stored duration; a later prepared callback in playUrl or playPreparedLogged
     * still replaces 0 with the player's value.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Same value as getCurrentPosition(), including 0 when there is no player.
     */
    public int getPlayPosition() {
        return getCurrentPosition();
    }

    public MediaState getMediaState() {
        return getState();
    }
}
