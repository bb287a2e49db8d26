// Stand-in for the maker's fork of NiceVideoPlayer (com.xiao.zhlvideoplayer), not served: a video view over the
// platform MediaPlayer with a replaceable controller. Its methods have the names of NiceVideoPlayer
// (com.xiao.nicevideoplayer), which the fork's callers' use matches.
package com.xiao.zhlvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.Map;

/** A video view: a surface for the picture, the platform MediaPlayer, and the controller on top. */
public class NiceVideoPlayer extends FrameLayout implements INiceVideoPlayer, SurfaceHolder.Callback {
    private static final int STATE_ERROR = -1, STATE_IDLE = 0, STATE_PREPARING = 1, STATE_PREPARED = 2,
            STATE_PLAYING = 3, STATE_PAUSED = 4, STATE_BUFFERING_PLAYING = 5, STATE_BUFFERING_PAUSED = 6,
            STATE_COMPLETED = 7;
    private static final int MODE_NORMAL = 10, MODE_FULL_SCREEN = 11;

    private final FrameLayout container;
    private final SurfaceView surface;
    private MediaPlayer player;
    private NiceVideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int state = STATE_IDLE;
    private int mode = MODE_NORMAL;
    private SurfaceHolder holder;
    private ViewGroup normalParent;
    private int normalIndex;
    private ViewGroup.LayoutParams normalParams;

    public NiceVideoPlayer(Context context) {
        this(context, null);
    }

    public NiceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        surface = new SurfaceView(context);
        surface.getHolder().addCallback(this);
        container.addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(NiceVideoPlayerController c) {
        if (controller != null) {
            container.removeView(controller);
        }
        controller = c;
        controller.reset();
        controller.setNiceVideoPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void setState(int s) {
        state = s;
        if (controller != null) {
            controller.onPlayStateChanged(s);
        }
    }

    /**
     * Plays only from the idle state with a url set, and returns silently otherwise. Unlike
     * NiceVideoPlayer, it requests no audio focus and registers with no player manager, so
     * starting this player does not release another one that is playing.
     */
    @Override
    public void start() {
        if (state != STATE_IDLE || url == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            setState(STATE_PREPARED);
            mp.start();
            setState(STATE_PLAYING);
        });
        player.setOnCompletionListener(mp -> setState(STATE_COMPLETED));
        player.setOnErrorListener((mp, what, extra) -> {
            setState(STATE_ERROR);
            return true;
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                setState(state == STATE_PAUSED ? STATE_BUFFERING_PAUSED : STATE_BUFFERING_PLAYING);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                setState(state == STATE_BUFFERING_PAUSED ? STATE_PAUSED : STATE_PLAYING);
            }
            return false;
        });
        try {
            player.setDataSource(getContext(), Uri.parse(url), headers);
            if (holder != null) {
                player.setDisplay(holder);
            }
            player.prepareAsync();
            setState(STATE_PREPARING);
        } catch (Exception e) {
            setState(STATE_ERROR);
        }
    }

    @Override
    public void restart() {
        if (player == null) {
            return;
        }
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            player.start();
            setState(STATE_PLAYING);
        } else if (state == STATE_BUFFERING_PAUSED) {
            player.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (state == STATE_ERROR) {
            player.reset();
            state = STATE_IDLE;
            release();
            start();
        }
    }

    @Override
    public void pause() {
        if (player == null) {
            return;
        }
        if (state == STATE_PLAYING) {
            player.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_BUFFERING_PLAYING) {
            player.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    @Override
    public void seekTo(long pos) {
        if (player != null) {
            player.seekTo((int) pos);
        }
    }

    @Override
    public long getDuration() {
        return player != null && state >= STATE_PREPARED ? player.getDuration() : 0;
    }

    @Override
    public long getCurrentPosition() {
        return player != null && state >= STATE_PREPARED ? player.getCurrentPosition() : 0;
    }

    @Override
    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    @Override
    public boolean isError() {
        return state == STATE_ERROR;
    }

    @Override
    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    @Override
    public boolean isIdle() {
        return state == STATE_IDLE;
    }

    @Override
    public boolean isPrepared() {
        return state == STATE_PREPARED;
    }

    @Override
    public boolean isPreparing() {
        return state == STATE_PREPARING;
    }

    @Override
    public boolean isBufferingPlaying() {
        return state == STATE_BUFFERING_PLAYING;
    }

    @Override
    public boolean isNormal() {
        return mode == MODE_NORMAL;
    }

    @Override
    public boolean isFullScreen() {
        return mode == MODE_FULL_SCREEN;
    }

    /** Moves the picture onto the whole screen, in landscape. */
    @Override
    public void enterFullScreen() {
        Activity activity = NiceUtil.scanForActivity(getContext());
        if (mode == MODE_FULL_SCREEN || activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        normalParent = (ViewGroup) container.getParent();
        normalIndex = normalParent.indexOfChild(container);
        normalParams = container.getLayoutParams();
        normalParent.removeView(container);
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mode = MODE_FULL_SCREEN;
        if (controller != null) {
            controller.onPlayModeChanged(mode);
        }
    }

    /** Brings the picture back into this view, in portrait. */
    @Override
    public boolean exitFullScreen() {
        Activity activity = NiceUtil.scanForActivity(getContext());
        if (mode != MODE_FULL_SCREEN || activity == null) {
            return false;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) container.getParent()).removeView(container);
        normalParent.addView(container, normalIndex, normalParams);
        mode = MODE_NORMAL;
        if (controller != null) {
            controller.onPlayModeChanged(mode);
        }
        return true;
    }

    public void release() {
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (player != null) {
            player.release();
            player = null;
        }
        state = STATE_IDLE;
        if (controller != null) {
            controller.cancelUpdateProgressTimer();
            controller.reset();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (player != null) {
            player.setDisplay(h);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
        if (player != null) {
            player.setDisplay(null);
        }
    }
}
