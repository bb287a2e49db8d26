/*
 * Hosts a MediaPlayer for the audio with a full-size ZHLTrackView on top, keeps the two in step
 * and reports every state change to the attached controller. setData supplies the points and
 * source, setController attaches the controller, and start creates and prepares the player. Once
 * preparation completes, playback starts and the track view either restarts from the first point
 * or jumps to a pending seek position. Pause, resume, seek and destroy act on both the player and
 * the track view. State changes go through controller.notifyPlayState without a null check, so a
 * controller must be set before start.
 */
package com.pelbelor.tsdvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelbelor.tsdvideo.entity.TsdBezierPointEntity;

import java.util.List;

import util.LogUtils;

public class ZHLVideoPlayer extends FrameLayout {

    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_COMPLETED = 6;
    /**
     * One of the STATE_ constants; start, pausePlayback and resumePlayback check it before acting.
     */
    private int state;


    public interface ScreenChangeListener {

        void onEnterFullScreen();
        void onExitFullScreen();
    }


    private String dataSource;

    /**
     * Position for onPrepared to seek to. 0 means play from the start, and it is put back to 0
     * after use.
     */
    private int seekPosition;

    /**
     * 控制器
     */
    private ZHLVideoPlayerController controller;

    private ZHLTrackView trackView;

    private ScreenChangeListener screenChangeListener;
    private MediaPlayer mediaPlayer;

    /**
     * Returning true marks the error as handled, so MediaPlayer does not also call the completion
     * listener.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            state = STATE_ERROR;
            controller.notifyPlayState(state);
            LogUtils.debug("onError ——> STATE_ERROR ———— what：" + what + ", extra: " + extra);
            return true;
        }
    };


    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {


        @Override
        public void onCompletion(MediaPlayer mp) {
            state = STATE_COMPLETED;
            LogUtils.debug("onCompletion ——> STATE_COMPLETED");
            controller.notifyPlayState(state);
        }
    };

    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {


        // The audio is started before any seek, and a pending position is applied to both the
        // audio and the track. The controller is told about both PREPARED and PLAYING.
        @Override
        public void onPrepared(MediaPlayer mp) {
            state = STATE_PREPARED;
            controller.notifyPlayState(state);
            LogUtils.debug("onPrepared ——> STATE_PREPARED");
            mp.start();
            if (seekPosition != 0) {
                mp.seekTo(seekPosition);
                trackView.syncToTime(seekPosition);

            } else {
                // 从头播放笔迹
                trackView.restart();
            }
            seekPosition = 0;
            state = STATE_PLAYING;
            controller.notifyPlayState(state);
        }
    };


    public ZHLVideoPlayer(Context context) {
        this(context, null);
    }

    public ZHLVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHLVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * The track view fills the layout and is added first, so children added later draw over it.
     */
    private void initViews(Context context) {
        state = STATE_IDLE;
        trackView = new ZHLTrackView(context);
        trackView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(trackView);
    }




    private void createPlayer() {
        mediaPlayer = new MediaPlayer();
    }


    /**
     * prepare() blocks the calling thread. If setDataSource or prepare throws, the state becomes
     * ERROR.
     */
    private void prepareSource() {
        // reset clears any earlier source so that setDataSource can be called again, and the
        // listeners are reattached each time.
        mediaPlayer.reset();
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionListener);
        mediaPlayer.setOnErrorListener(errorListener);

        try {
            mediaPlayer.setDataSource(dataSource);
            state = STATE_PREPARING;
            controller.notifyPlayState(state);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("打开播放器发生错误", e);
            state = STATE_ERROR;
            controller.notifyPlayState(state);
        }
    }



    /**
     * Only the track is redrawn; the audio does not move and track playback stays stopped.
     */
    public void seekTrackTo(long timePoint) {
        trackView.seekTo(timePoint);
    }


    public int getCurrentPosition() {
        return mediaPlayer != null ? mediaPlayer.getCurrentPosition() : 0;
    }

    /**
     * 获取总时长
     */
    public int getDuration() {
        return mediaPlayer != null ? mediaPlayer.getDuration() : -1;
    }

    public int getState() {
        return state;
    }

    public void setColorMapping(int highlight, int newValue, int fallback) {
        trackView.setColorMapping(highlight, newValue, fallback);
    }

    /**
     * 设置绘制笔迹的尺寸
     */
    public void setDesignSize(int w, int h) {
        trackView.setDesignSize(w, h);
    }
    public void clearTrack() {
        trackView.clearCanvas();
    }

    public void notifyExitFullScreen() {
        if (screenChangeListener != null) {
            screenChangeListener.onExitFullScreen();
        }
    }

    public void notifyEnterFullScreen() {
        if (screenChangeListener != null) {
            screenChangeListener.onEnterFullScreen();
        }
    }

    /**
     * Only a playing player is paused, but the controller's timer is stopped in every state.
     */
    public void pausePlayback() {
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            trackView.pause();
            state = STATE_PAUSED;
            controller.notifyPlayState(state);
            LogUtils.debug("STATE_PAUSED");
        }
        controller.stopTimer();
    }

    /**
     * Ticks are cancelled before the player is released and the track bitmaps are recycled, so
     * this player must not be used again. The controller's onAttachPlayer hook is then called once
     * more.
     */
    public void destroy() {
        trackView.cancelPendingMessages();
        releasePlayer();
        trackView.release();
        if (controller != null) {
            controller.onAttachPlayer();
        }

    }

    /**
     * Returning to IDLE lets start create a fresh player.
     */
    public void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        state = STATE_IDLE;
    }

    /**
     * From PAUSED, the audio and the track continue where they stopped. From COMPLETED or ERROR,
     * the track is cleared and the player is prepared again. Any other state is only logged.
     */
    public void resumePlayback() {
        if (state == STATE_PAUSED) {
            mediaPlayer.start();
            trackView.resume();
            state = STATE_PLAYING;
            controller.notifyPlayState(state);
        } else if (state == STATE_COMPLETED || state == STATE_ERROR) {
            mediaPlayer.reset();
            trackView.reset();
            prepareSource();
        } else {
            LogUtils.debug("ZHLVideoPlayer在mCurrentState == " + state + "时不能调用restart()方法.");
        }
    }

    public void setAudioPlayedTime(long timePoint) {
        trackView.setAudioPlayedTime(timePoint);
    }

    /**
     * onAttachPlayer runs before the player reference is stored, so inside it the controller's
     * player field still holds its previous value.
     */
    public void setController(ZHLVideoPlayerController controller) {
        this.controller = controller;
        this.controller.onAttachPlayer();
        this.controller.setZHLVideoPlayer(this);
    }

    public void setPointActionListener(ZHLTrackView.PointActionListener pointActionListener) {
        trackView.setPointActionListener(pointActionListener);
    }

    public void setScreenChange(ScreenChangeListener listener) {
        screenChangeListener = listener;
    }

    /**
     * Seeks the audio, replays the track to the same time and restarts the track's tick loop.
     */
    public void seekTo(int timePoint) {
        if (mediaPlayer == null || trackView == null) {
            return;
        }

        mediaPlayer.seekTo(timePoint);
        trackView.syncToTime(timePoint);
    }

    public void setData(List<TsdBezierPointEntity> data, String dataSource) {
        trackView.setPoints(data);
        this.dataSource = dataSource;
    }



    /**
     * Acts only from IDLE, so repeated calls while a player exists do nothing.
     */
    public void start() {
        if (state == STATE_IDLE) {
            createPlayer();
            prepareSource();
        }
    }

    /**
     * Needs a player already created by start; the stored position is applied in onPrepared.
     */
    public void playFrom(int position) {
        seekPosition = position;
        mediaPlayer.reset();
        prepareSource();
    }

    public void pause() {
        pausePlayback();
    }


}
