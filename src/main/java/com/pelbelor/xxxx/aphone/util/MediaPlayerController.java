/*
 * Wraps one shared Android MediaPlayer behind ZHLMediaPlayer. It plays local files, asset
 * descriptors or URLs, and reports start, pause, stop and finish to one PlaybackListener and to a
 * per-call FinishCallback. Each play method resets the player, or creates a new one after
 * release(), then sets a source and installs error, completion and prepared listeners. Files and
 * assets are prepared synchronously and URLs asynchronously, and a URL whose download already
 * exists on disk is redirected to that file. The playback position is never read from the player:
 * it is tracked by wall clock in playedTime and startTime, adjusted by pause, resume, seekTo and
 * stop, and capped by duration. The state field is the controller's own view of the player and
 * gates stop, resume and isPlaying, so every method that touches the player must keep it in step.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;

import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

import de.greenrobot.event.EventBus;
import events.LiveRefreshEvent;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.LogUtil;

/**
 * 类描述：Android Media封装MediaPlayer
 */

public class MediaPlayerController implements ZHLMediaPlayer {

    /**
     * release() sets this to null, and each play method creates a new player when it finds null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    //总共播放时间 暂停记录
    private long playedTime = 0;
    /**
     * MEDIA_PREPARED is set as soon as a source is attached, before preparation finishes, so it
     * does not mean the player is ready.
     */
    private MediaState state = MediaState.MEDIA_IDE;
    /**
     * Wall-clock millis when the current run began. pause() sets it to 0, which lets stop() skip
     * adding elapsed time.
     */
    private long startTime = 0;
    private PlaybackListener listener;
    /**
     * Cap for getCurrentPosition and upper bound for seeks; it is -1 until a play method sets it.
     * File paths take it from the player or from a caller value, and URL paths from totalSeconds.
     */
    private int duration = -1;

    /**
     * Handler() binds to the looper of the thread that constructs the singleton. It is used only
     * for the delayed start in seekToAndPlay, and release() clears it.
     */
    private Handler handler = new Handler();

    public static final MediaPlayerController getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized on the first getInstance() call, which builds the single
     * instance lazily under the JVM's class-init locking.
     */
    private static class SingletonHolder {
        private static final MediaPlayerController INSTANCE = new MediaPlayerController();
    }

    /**
     * Synchronous local-file path: prepare() blocks. The prepared listener then starts playback,
     * reads duration from the player and restarts the clock at playedTime 0, startTime now.
     */
    @Override
    public void play(String filePath, final FinishCallback callback) {
        // Posted before anything else, so it is sent even when the file later fails to open.
        EventBus.getDefault().post(new LiveRefreshEvent());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            setFileDataSource(filePath);
            // The source is set here; the prepare() call further down is what actually blocks
            // until the file is ready.
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    duration = mediaPlayer.getDuration();
                    // Marked started only after start(), so getCurrentPosition measures from this
                    // moment.
                    state = MediaState.MEDIA_STARTED;
                    playedTime = 0L;
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtil.d("start", "start11");
                        listener.start();
                    }
                }
            });

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            // A missing or unreadable file reports finish. The other exceptions are just logged,
            // so no callback fires for them.
            if (listener != null) {
                listener.finish();
            }
            if (callback != null) {
                callback.finishCallback();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        }
    }

    /**
     * 播放本地文件，startPosition 不为0时作为时长使用，
     * 和{@link #playUrl(String, FinishCallback, int)} 使用同一个duration
     */
    @Override
    public void playWithDuration(String filePath, final int startPosition,
                             final FinishCallback callback) {
        EventBus.getDefault().post(new LiveRefreshEvent());
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }
        try {
            setFileDataSource(filePath);
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();

                    // Example: startPosition 0 takes the player's own length, while 30000 makes
                    // 30000 the cap for getCurrentPosition and for seeks, whatever the real length
                    // is.
                    if (startPosition == 0) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        duration = startPosition;
                    }

                    state = MediaState.MEDIA_STARTED;
                    playedTime = 0L;
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtil.d("start", "start11");
                        listener.start();
                    }
                }
            });

            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            LogUtil.d("IllegalArgumentException", "IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            LogUtil.d("IllegalStateException", "IllegalStateException");
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            if (listener != null) {
                listener.finish();
            }
            if (callback != null) {
                callback.finishCallback();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.d("IOException", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * Prepared listener shared by playUrl. It keeps the caller's duration unless that is 0, in
     * which case the player's value is used; -1 is kept as is.
     */
    private MediaPlayer.OnPreparedListener mOnPreparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            mediaPlayer.start();
            playedTime = 0L;
            if (duration == 0) {
                duration = mediaPlayer.getDuration();
            }
            LogUtil.d("prepare", "" + mediaPlayer.getDuration());
            startTime = System.currentTimeMillis();
            state = MediaState.MEDIA_STARTED;
            if (listener != null) {
                listener.start();
            }
        }

    };

    @Override
    public MediaState getState() {
        return state;
    }

    /**
     * If the path that DownloadManager2.buildFilePath derives from the URL exists, that file is
     * handed to playFileFrom with totalSeconds. Otherwise the stream is prepared asynchronously,
     * and start() and listener.start() arrive later through mOnPreparedListener.
     */
    @Override
    public void playUrl(String filePath, final FinishCallback callback, int totalSeconds) {
        EventBus.getDefault().post(new LiveRefreshEvent());

        if (FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, filePath))) {
            playFileFrom(DownloadManager2.buildFilePath(2, 0L, filePath), totalSeconds, callback);
            return;
        }

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        // An empty URL reports finish at once and leaves state at MEDIA_IDE.
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.finish();
            }
            if (callback != null) {
                callback.finishCallback();
            }
            return;
        }
        try {
            // Set before preparing so that mOnPreparedListener can decide whether to ask the
            // player for the length.
            duration = totalSeconds;
            mediaPlayer.setDataSource(filePath);

            mediaPlayer.setOnPreparedListener(mOnPreparedListener);

            // Set before prepareAsync returns, so isPlaying() reports true while the stream is
            // still loading.
            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.prepareAsync();
            attachErrorListener();


            // This completion listener does not set MEDIA_FINISHED, so state stays MEDIA_STARTED
            // after the end.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The player keeps its own copy of the descriptor, so the stream is closed as soon as the
     * source is set. A missing file throws FileNotFoundException.
     */
    private void setFileDataSource(String filePath) throws IOException {
        File file = new File(filePath);
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            mediaPlayer.setDataSource(fileInputStream.getFD());
        } finally {
            fileInputStream.close();
        }
    }

    /**
     * Replaces any earlier error listener on the current player. It is called by play,
     * playWithDuration, playUrl, playLocalFile, playUrlAsync and playAsset after the source is
     * set.
     */
    @Override
    public void attachErrorListener() {
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d("MediaPlayerController", "Media Player error  " + what);
                // Only error 261 shows the network toast, stops and is marked as handled. Other
                // errors are left unhandled, so the completion listener is called after them.
                if (what == 261) {
                    AbcGuideUtils.showToastIfNotEmpty(OauthApplicationLike.getOauthApplicationContext(), "网络连接失败,请检查网络设置");
                    // stop() only acts in the started, paused, finished or prepared states, and it
                    // fires listener.stop().
                    stop();
                }
                return what == 261;
            }
        });
    }

    @Override
    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Position comes from the wall clock, not the player. While playing it is playedTime plus the
     * time since startTime, capped at duration. Example: playedTime 3000, resumed 2500 ms ago,
     * duration 5000 gives min(5500, 5000) = 5000. When paused it is playedTime, and in any other
     * non-playing state it is 0.
     */
    @Override
    public int getCurrentPosition() {
        int currentPosition = 0;

        try {
            // isPlaying() throws IllegalStateException when the player is in its error state, and
            // the catch turns that into 0.
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                currentPosition = (int) Math.min(playedTime + (System.currentTimeMillis() - startTime), duration);
            } else if (state == MediaState.MEDIA_PAUSED) {
                currentPosition = (int) Math.min(playedTime, duration);
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
            currentPosition = 0;
        }

        return currentPosition;
    }

    @Override
    public int getDuration() {
        // Only 0 falls through to the player. A -1 is returned as is.
        if (duration != 0)
            return duration;
        else
            return mediaPlayer.getDuration();
    }

    /**
     * MEDIA_PREPARED counts as playing even before start() runs, so the URL paths report playing
     * while buffering.
     */
    @Override
    public boolean isPlaying() {

        if (mediaPlayer != null) {
            try {
                return state == MediaState.MEDIA_PREPARED ||
                        mediaPlayer.isPlaying();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Same synchronous flow as playWithDuration, but it posts no LiveRefreshEvent and treats a
     * startPosition of -1 like 0.
     */
    public void playLocalFile(String filePath, final int startPosition, final FinishCallback callback) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        }

        try {
            setFileDataSource(filePath);
            state = MediaState.MEDIA_PREPARED;
            attachErrorListener();


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                    state = MediaState.MEDIA_FINISHED;
                }
            });

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    // A startPosition of 0 or -1 takes the player's duration, and any other value
                    // is used as the duration.
                    if (startPosition == 0 || startPosition == -1) {
                        duration = mediaPlayer.getDuration();
                    } else {
                        duration = startPosition;
                    }

                    state = MediaState.MEDIA_STARTED;
                    playedTime = 0L;
                    startTime = System.currentTimeMillis();
                    if (listener != null) {
                        LogUtil.d("start", "start11");
                        listener.start();
                    }
                }
            });

            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
            LogUtil.d("IllegalArgumentException", "IllegalArgumentException");
            e.printStackTrace();
        } catch (IllegalStateException e) {
            LogUtil.d("IllegalStateException", "IllegalStateException");
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            if (listener != null) {
                listener.finish();
            }
            if (callback != null) {
                callback.finishCallback();
            }
            state = MediaState.MEDIA_FINISHED;
            e.printStackTrace();
        } catch (IOException e) {
            LogUtil.d("IOException", "IOException");
            e.printStackTrace();
        }
    }

    /**
     * Same flow as playUrl, including the check for a downloaded copy, but it posts no
     * LiveRefreshEvent and installs its own prepared listener.
     */
    public void playUrlAsync(String filePath, final FinishCallback callback, int totalSecond) {
        if (FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0L, filePath))) {
            playFileFrom(DownloadManager2.buildFilePath(2, 0L, filePath), totalSecond, callback);
            return;
        }
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        if (TextUtils.isEmpty(filePath)) {
            if (listener != null) {
                listener.finish();
            }
            if (callback != null) {
                callback.finishCallback();
            }
            return;
        }
        try {
            duration = totalSecond;
            mediaPlayer.setDataSource(filePath);

            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    playedTime = 0L;
                    // Example: a totalSecond of 0 or -1 takes the player's length, while 90 keeps
                    // 90.
                    if (duration == 0 || duration == -1) {
                        duration = mediaPlayer.getDuration();
                    }
                    LogUtil.d("prepare", "" + mediaPlayer.getDuration());
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (listener != null) {
                        listener.start();
                    }
                }
            });
            state = MediaState.MEDIA_PREPARED;
            mediaPlayer.prepareAsync();
            attachErrorListener();


            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the player is really playing. The elapsed run is folded into playedTime and
     * startTime is zeroed. Example: started at t=10000 and paused at t=13500 adds 3500.
     */
    @Override
    public void pause() {
        try {
            if (null != mediaPlayer && mediaPlayer.isPlaying()) {
                mediaPlayer.setOnPreparedListener(null);
                mediaPlayer.pause();
                playedTime += System.currentTimeMillis() - startTime;
                startTime = 0;
                state = MediaState.MEDIA_PAUSED;
                if (listener != null) {
                    listener.pause();
                }
            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays a byte range of an asset. prepare() blocks, so duration is read from the player before
     * any listener is installed.
     */
    public void playAsset(AssetFileDescriptor fileDescriptor, final FinishCallback callback) {
        EventBus.getDefault().post(new LiveRefreshEvent());

        if (mediaPlayer != null) {
            mediaPlayer.reset();
            state = MediaState.MEDIA_IDE;
        } else {
            mediaPlayer = new MediaPlayer();
            state = MediaState.MEDIA_IDE;
        }
        try {

            mediaPlayer.setDataSource(fileDescriptor.getFileDescriptor(),
                    fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            mediaPlayer.prepare();
            duration = mediaPlayer.getDuration();
            state = MediaState.MEDIA_PREPARED;

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // After completion playedTime equals the full length. State is not set to
                    // MEDIA_FINISHED here.
                    playedTime = duration;
                    if (listener != null) {
                        listener.finish();
                    }
                    if (callback != null) {
                        callback.finishCallback();
                    }
                }
            });
            attachErrorListener();


            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                    playedTime = 0L;
                    startTime = System.currentTimeMillis();
                    state = MediaState.MEDIA_STARTED;
                    if (listener != null) {
                        listener.start();
                    }
                }
            });
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Seeks, then starts the player 100 ms later on the handler's thread. playedTime and startTime
     * move to the target at once, so the position counts from time even before the delayed start.
     * state is not changed.
     */
    public void seekToAndPlay(int time) {
        // Seeks at or past duration are ignored. While duration is -1, every seek is ignored.
        if (mediaPlayer != null && time < duration) {
            mediaPlayer.seekTo(time);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.start();
                }
            }, 100);
            playedTime = time;
            startTime = System.currentTimeMillis();
        }
    }

    /**
     * Frees the native player and clears the listener and pending handler callbacks, so a delayed
     * start from seekToAndPlay cannot run afterward. duration is left unchanged.
     */
    @Override
    public void release() {
        if (null != mediaPlayer) {
            mediaPlayer.release();
            mediaPlayer = null;
        }

        state = MediaState.MEDIA_IDE;
        playedTime = 0L;
        startTime = 0L;
        listener = null;
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * mediaPlayer must be non-null here, as it is after any play method and before release().
     * startTime and duration are kept.
     */
    @Override
    public void reset() {
        mediaPlayer.reset();
        state = MediaState.MEDIA_IDE;
        playedTime = 0L;
    }

    /**
     * Restarts from the beginning and resets the clock, but notifies no listener.
     */
    @Override
    public void restart() {
        // The seek only takes effect when the duration is above 0.
        seekTo(0);
        mediaPlayer.start();
        state = MediaState.MEDIA_STARTED;
        playedTime = 0;
        startTime = System.currentTimeMillis();
    }

    /**
     * Works only from MEDIA_PAUSED. playedTime is kept and startTime restarts, so the position
     * continues from where pause left it.
     */
    @Override
    public void resume() {
        if (null == mediaPlayer || !state.equals(MediaState.MEDIA_PAUSED)) {
            return;
        }
        mediaPlayer.start();
        startTime = System.currentTimeMillis();
        state = MediaState.MEDIA_STARTED;

        if (listener != null) {
            listener.start();
        }
    }

    /**
     * The clock moves to time together with the player, so getCurrentPosition reports from the
     * seek target. Seeks at or past duration are ignored.
     */
    @Override
    public void seekTo(int time) {
        if (null != mediaPlayer && time < duration) {
            mediaPlayer.seekTo(time);
            playedTime = time;
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setSonicSpeed(float speed) {
        new UnsupportedOperationException("MediaPlayer no support");
    }

    /**
     * player.stop() is called only when started or paused; the finished and prepared states are
     * just marked MEDIA_STOPED. Elapsed time is added only when startTime is nonzero, so a stop
     * after pause does not count the paused run twice.
     */
    @Override
    public void stop() {
        if (null != mediaPlayer &&
                (state.equals(MediaState.MEDIA_STARTED) ||
                        state.equals(MediaState.MEDIA_PAUSED)
                        || state.equals(MediaState.MEDIA_FINISHED)
                        || state.equals(MediaState.MEDIA_PREPARED))) {
            // Cleared so that an asynchronous prepare still pending cannot start playback after
            // the stop.
            mediaPlayer.setOnPreparedListener(null);
            if (state.equals(MediaState.MEDIA_STARTED)
                    || state.equals(MediaState.MEDIA_PAUSED)) {
                mediaPlayer.stop();
            }

            state = MediaState.MEDIA_STOPED;
            playedTime += (startTime == 0 ? 0 : (System.currentTimeMillis() - startTime));
            if (listener != null) {
                listener.stop();
            }
        }
    }

    public void playLocal(String filePath, final FinishCallback callback) {
        playFile(filePath, callback);
    }

    /** Plays a local recording whose length (ms) the caller knows; 0 asks the player. */
    public void playWithSpanTime(String filePath, int spanTime, final FinishCallback callback) {
        playFileFrom(filePath, spanTime, callback);
    }
}
