/*
 * Wraps one KExoMediaPlayer as the app-wide ZHLMediaPlayer and tracks a coarse MediaState plus
 * elapsed play time around it. Each play variant posts a LiveRefreshEvent on the default EventBus,
 * resets the player or recreates it when release has nulled it, sets the data source, installs
 * prepared and completion listeners and calls prepareAsync. The variants differ in where start
 * happens and how the duration field is chosen. The PlaybackListener from setListener and the
 * FinishCallback passed to a play call hear of start, pause, stop and finish. Play time is
 * playedMillis plus the wall-clock span since startTime, and pause, seekTo, stop and resume keep
 * the two in step.
 */
package com.pelbelor.xxxx.aphone.util.audio;

import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_FINISHED;
import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_IDE;
import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_PAUSED;
import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_PREPARED;
import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_STARTED;
import static com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.MediaState.MEDIA_STOPED;

import android.os.Handler;
import android.text.TextUtils;

import com.google.android.exoplayer.IMediaPlayer;
import com.google.android.exoplayer.KExoMediaPlayer;

import de.greenrobot.event.EventBus;

import events.LiveRefreshEvent;

import zhl.common.oauth.OauthApplicationLike;

/**
 * There is a single instance, reached through getInstance, because the constructor is private.
 */
public class ExoMediaPlayerManager implements ZHLMediaPlayer{

    /**
     * Null after release until a play method creates a new player; restart, setLooping and
     * attachErrorListener use it without a null check, so they need a live player.
     */
    public KExoMediaPlayer player;

    private ZHLMediaPlayer.PlaybackListener listener;
    /**
     * Only play stores its callback here; the error listener hands this field back to play when it
     * replays a source.
     */
    private ZHLMediaPlayer.FinishCallback callback;

    /**
     * Play time from runs that have ended; a run ends at pause or stop. Started at 10000 and
     * paused at 13500, it grows by 3500.
     */
    private long playedMillis = 0;
    private MediaState state = MEDIA_IDE;
    /**
     * Wall-clock start of the current run, or 0 when no run is timed; stop adds a span only when
     * this is non-zero, so a pause followed by a stop counts the time once.
     */
    private long startTime = 0;
    /**
     * Upper bound for seekTo, which seeks only when msec is below it; at -1 or 0 every seekTo is
     * ignored.
     */
    private long duration  = -1;

    /**
     * Replays of the same failing source; it is cleared only when the error listener gives up.
     */
    private int retryCount;
    private String lastUrl;

    /**
     * Built on the thread that first calls getInstance; seekAndResume posts its delayed start
     * here, and release removes anything pending.
     */
    private Handler handler = new Handler();
    /**
     * The player can start only once it is prepared, as in playUrl: a start while it is still
     * preparing is lost.
     */
    private final IMediaPlayer.OnPreparedListener startWhenPrepared = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            player.start();
        }
    };

    /**
     * The player is built from the application context returned by OauthApplicationLike.
     */
    private ExoMediaPlayerManager(){
        player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
        retryCount = 0;
    }

    /**
     * INSTANCE is created on the first getInstance call, under the JVM's class-initialization
     * guarantee.
     */
    private static class SingletonHolder{
        private static final ExoMediaPlayerManager INSTANCE = new ExoMediaPlayerManager();
    }

    public static final ExoMediaPlayerManager getInstance() {
        return ExoMediaPlayerManager.SingletonHolder.INSTANCE;
    }

    @Override
    public void play(final String sourceUrl, final FinishCallback callback) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        // Kept so a replay after an error can report to the same callback.
        this.callback = callback;
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
        }else{
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MEDIA_IDE;
        }
        try {
            player.setDataSource(sourceUrl);
            // MEDIA_PREPARED is set before preparation finishes; isPlaying reports true in this
            // state.
            state = MEDIA_PREPARED;
            setErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    if(listener != null){
                        listener.finish();
                    }
                    if(callback != null){
                        callback.finishCallback();
                    }
                    state = MEDIA_FINISHED;
                }
            });
            player.setOnPreparedListener(startWhenPrepared);
            player.prepareAsync();
            player.start();
            // Read right after prepareAsync rather than in a prepared callback.
            duration = player.getDuration();
            state = MEDIA_STARTED;
            playedMillis = 0;
            // Timing starts here, not when audio actually begins after preparation.
            startTime = System.currentTimeMillis();
            if(listener != null){
                listener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void playWithDuration(final String sourceUrl, int duration, final FinishCallback callback) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
        }else{
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MEDIA_IDE;
        }
        try {
            player.setDataSource(sourceUrl);
            state = MEDIA_PREPARED;
            setErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    if(listener != null){
                        listener.finish();
                    }
                    if(callback != null){
                        callback.finishCallback();
                    }
                    state = MEDIA_FINISHED;
                }
            });

            player.setOnPreparedListener(startWhenPrepared);
            player.prepareAsync();
            player.start();
            // The parameter shadows the field; only this.duration changes seek limits.
            if(0 == duration){
                this.duration = player.getDuration();
            }else{
                this.duration = duration;
            }
            state = MEDIA_STARTED;
            playedMillis = 0;
            startTime = System.currentTimeMillis();
            if(listener != null){
                listener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public MediaState getState(){
        return state;
    }

    @Override
    public void playUrl(final String sourceUrl, final FinishCallback callback, int duration) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
        }else{
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            state = MEDIA_IDE;
        }
        // A null or empty source reports finish at once and returns with state MEDIA_IDE, leaving
        // the reset player without a source.
        if(TextUtils.isEmpty(sourceUrl)){
            if(listener != null){
                listener.finish();
            }
            if(callback != null){
                callback.finishCallback();
            }
            return;
        }
        // Stored before preparing so onPrepared can replace a 0 with the player's duration.
        this.duration = duration;
        try {
            player.setDataSource(sourceUrl);
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    player.start();
                    playedMillis = 0;
                    if(0 == ExoMediaPlayerManager.this.duration){
                        ExoMediaPlayerManager.this.duration = player.getDuration();
                    }
                    startTime = System.currentTimeMillis();
                    state = MEDIA_STARTED;
                    if(listener != null){
                        listener.start();
                    }
                }
            });
            // Set before prepareAsync, so isPlaying is true during loading; onPrepared moves it to
            // MEDIA_STARTED.
            state = MEDIA_PREPARED;
            player.prepareAsync();
            setErrorListener();
            // This completion listener leaves state unchanged, so it stays MEDIA_STARTED after the
            // end is reached.
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    if(listener != null){
                        listener.finish();
                    }
                    if(callback != null){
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
    public void attachErrorListener(){
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                if(what == 261){
                    stop();
                }else{
                    // replay the current source; give up once the same source has failed repeatedly
                    if(TextUtils.isEmpty(lastUrl) || retryCount < 2){
                        if(!TextUtils.isEmpty(lastUrl) && lastUrl.equals(player.getDataSource())){
                            ++retryCount;
                        }
                        lastUrl = player.getDataSource();
                        // Read before release, which discards the player; it is set again on the
                        // new player that play creates.
                        float speed = player.getSonicSpeed();
                        // Release also clears the PlaybackListener, so the replay runs without one
                        // until setListener is called again.
                        release();
                        play(lastUrl, callback);
                        player.setSonicSpeed(speed);
                    }else{
                        release();
                        retryCount = 0;
                        lastUrl = null;
                    }
                }
                return true;
            }
        });
    }

    @Override
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCurrentPosition() {
        // The player's long position is narrowed to int; with no player or an
        // IllegalStateException it is 0.
        try {
            return player != null ? (int) player.getCurrentPosition() : 0;
        } catch (IllegalStateException e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public int getDuration() {
        // Reports the player's own value, not the duration field used by seekTo.
        return player != null ? (int) player.getDuration() : 0;
    }

    @Override
    public boolean isPlaying(){
        if(player != null){
            try {
                return (state == MEDIA_PREPARED || player.isPlaying());
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void pause() {
        try {
            if(player != null && player.isPlaying()){
                // Clearing the prepared listener keeps a preparation still running from starting
                // playback after the pause.
                player.setOnPreparedListener(null);
                player.pause();
                // Adds the span since the run began; startTime at 0 marks that no run is timed.
                playedMillis += System.currentTimeMillis() - startTime;
                startTime = 0;
                state = MEDIA_PAUSED;
                if(listener != null){
                    listener.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void release(){
        if(player != null){
            player.release();
            player = null;
        }
        state = MEDIA_IDE;
        playedMillis = 0;
        startTime = 0;
        listener = null;
        if(handler != null){
            // Cancels a start still pending from seekAndResume.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void reset(){
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
            playedMillis = 0;
        }
    }

    @Override
    public void restart(){
        // Goes through the duration guard, so it seeks only when duration is above 0; afterwards
        // duration is -1 and later seekTo calls are ignored until a play method sets it again.
        seekTo(0);
        player.start();
        state = MEDIA_STARTED;
        playedMillis = 0;
        duration = -1;
        startTime = System.currentTimeMillis();
    }

    @Override
    public void resume(){
        // Only a paused player resumes; playedMillis keeps the time counted before the pause.
        if(player != null && state.equals(MEDIA_PAUSED)){
            player.start();
            startTime = System.currentTimeMillis();
            state = MEDIA_STARTED;
            if(listener != null){
                listener.start();
            }
        }
    }

    @Override
    public void seekTo(int msec){
        // With duration 60000, seekTo(30000) seeks and counts 30000 as played with a fresh
        // startTime; seekTo(60000) does nothing.
        if(player != null && msec < duration){
            player.seekTo(msec);
            playedMillis = msec;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setSonicSpeed(float speed){
        if(player != null){
            player.setSonicSpeed(speed);
        }
    }

    @Override
    public void stop() {
        // Only started, paused, finished or prepared states stop; idle or already stopped calls do
        // nothing.
        if(player != null && (state.equals(MEDIA_STARTED)
                || state.equals(MEDIA_PAUSED)
                || state.equals(MEDIA_FINISHED)
                || state.equals(MEDIA_PREPARED))){
            player.setOnPreparedListener(null);
            // Player.stop is called only from started or paused; from prepared or finished only
            // the state and timing change.
            if(state.equals(MEDIA_STARTED) || state.equals(MEDIA_PAUSED)){
                player.stop();
            }
            state = MEDIA_STOPED;
            playedMillis += startTime != 0 ? (System.currentTimeMillis() - startTime) : 0;
            if(listener != null){
                listener.stop();
            }
        }
    }

    /**
     * Like playWithDuration without the immediate start: startWhenPrepared starts the player,
     * while state, timing and listener.start are set straight away. Both 0 and -1 mean take the
     * player's duration.
     */
    public void playWithDurationHint(final String sourceUrl, int duration, final FinishCallback callback) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
        }else{
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            player.reset();
            state = MEDIA_IDE;
        }
        try {
            player.setDataSource(sourceUrl);
            state = MEDIA_PREPARED;
            setErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    // State is set before notifying, so listeners reading getState see
                    // MEDIA_FINISHED.
                    state = MEDIA_FINISHED;
                    if(listener != null){
                        listener.finish();
                    }
                    if(callback != null){
                        callback.finishCallback();
                    }
                }
            });
            player.setOnPreparedListener(startWhenPrepared);
            player.prepareAsync();
            if(0 == duration || -1 == duration){
                this.duration = player.getDuration();
            }else{
                this.duration = duration;
            }
            state = MEDIA_STARTED;
            playedMillis = 0;
            startTime = System.currentTimeMillis();
            if(listener != null){
                listener.start();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as playUrl, except that -1 as well as 0 takes the player's duration in onPrepared,
     * and the duration is logged through Logger2 before and after that choice.
     */
    public void playOnPreparedLogged(final String sourceUrl, final FinishCallback callback, int duration) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        if(player != null){
            player.reset();
            state = MEDIA_IDE;
        }else{
            player = new KExoMediaPlayer(OauthApplicationLike.getOauthApplicationContext());
            state = MEDIA_IDE;
        }
        if(TextUtils.isEmpty(sourceUrl)){
            if(listener != null){
                listener.finish();
            }
            if(callback != null){
                callback.finishCallback();
            }
            return;
        }
        this.duration = duration;
        try {
            player.setDataSource(sourceUrl);
            player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(IMediaPlayer mp) {
                    player.start();
                    playedMillis = 0;
                    if(0 == ExoMediaPlayerManager.this.duration || -1 == ExoMediaPlayerManager.this.duration){
                        com.pelbelor.xxxx.aphone.util.Logger2.printObject("网络1："+ExoMediaPlayerManager.this.duration);

                        ExoMediaPlayerManager.this.duration = player.getDuration();
                    }
                    com.pelbelor.xxxx.aphone.util.Logger2.printObject("网络2："+ExoMediaPlayerManager.this.duration);
                    startTime = System.currentTimeMillis();
                    state = MEDIA_STARTED;
                    if(listener != null){
                        listener.start();
                    }
                }
            });
            state = MEDIA_PREPARED;
            player.prepareAsync();
            setErrorListener();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer mp) {
                    if(listener != null){
                        listener.finish();
                    }
                    if(callback != null){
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

    /**
     * Seeks, then starts the player 100 ms later on the handler; unlike seekTo there is no
     * duration check, and state and listeners are left as they were.
     */
    public void seekAndResume(int msec){
        if(player != null){
            player.seekTo(msec);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reads the player field when the runnable runs; release cancels the runnable
                    // first by clearing the handler.
                    player.start();
                }
            }, 100);
            playedMillis = msec;
            startTime = System.currentTimeMillis();
        }
    }

    public void setLooping(boolean loop){
        // Needs a live player; after release it must follow a play call.
        player.setLooping(loop);
    }
}
