/*
 * Wraps one MediaPlayer at a time behind a SurfaceView that it measures through MeasureHelper.
 * start() creates the player and prepares it asynchronously, and the prepared callback begins
 * playback. stopPlayback() or any error releases the player, so the next start() opens the stream
 * afresh. The surface callbacks record the holder, so whichever of surface and player appears
 * first, the display is attached once both exist.
 */
package com.pelbelor.live_bd_lib;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/**
 * A view that plays one live stream (setVideoPath, then start) with the platform MediaPlayer on
 * its own surface, sized to the video by the module's MeasureHelper. The prepared listener hears when the stream is ready and playing; the error
 * listener hears a stream that can't be opened or played.
 */
public class BDCloudVideoView extends FrameLayout implements SurfaceHolder.Callback {

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnErrorListener {
        void onError(int what, int extra);
    }

    private final SurfaceView surface;
    private final MeasureHelper measure;
    private SurfaceHolder holder;
    private MediaPlayer player;
    /**
     * True only between the prepared callback and the next stopPlayback; it guards player calls
     * that are illegal before preparation.
     */
    private boolean prepared;
    private String videoPath;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;

    public BDCloudVideoView(Context context) {
        this(context, null);
    }

    public BDCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The surface's onMeasure reads measure, which is assigned just below; measuring happens
        // only during layout, after the constructor has finished.
        surface = new SurfaceView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                measure.measure(widthMeasureSpec, heightMeasureSpec);
                setMeasuredDimension(measure.getMeasuredWidth(), measure.getMeasuredHeight());
            }
        };
        measure = new MeasureHelper(surface);
        surface.getHolder().addCallback(this);
        addView(surface, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
    }

    public void setOnPreparedListener(OnPreparedListener onPreparedListener) {
        this.onPreparedListener = onPreparedListener;
    }

    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }

    /** The stream to play; a playing one is stopped. */
    public void setVideoPath(String videoPath) {
        stopPlayback();
        this.videoPath = videoPath;
    }

    /** Opens the stream and plays it once prepared, or resumes a paused one. */
    public void start() {
        if (player != null) {
            // A player still preparing is left alone; its prepared callback will start it, so
            // repeated calls don't open a second stream.
            if (prepared) {
                player.start();
            }
            return;
        }
        if (videoPath == null) {
            return;
        }
        player = new MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            mp.start();
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
        });
        // New video dimensions go to MeasureHelper and re-measure the surface.
        player.setOnVideoSizeChangedListener((mp, width, height) -> {
            measure.setVideoSize(width, height);
            surface.requestLayout();
        });
        player.setOnErrorListener((mp, what, extra) -> {
            stopPlayback();
            if (onErrorListener != null) {
                onErrorListener.onError(what, extra);
            }
            // Returning true marks the error as handled, so MediaPlayer doesn't go on to report
            // completion.
            return true;
        });
        try {
            player.setDataSource(videoPath);
            // Without a surface yet, surfaceCreated attaches the display later.
            if (holder != null) {
                player.setDisplay(holder);
            }
            // Preparation is asynchronous, so opening the stream doesn't block the calling thread.
            player.prepareAsync();
        } catch (Exception e) {
            stopPlayback();
            // Posting delivers the failure, with unknown and IO codes, on a later pass of the UI
            // loop after start() has returned.
            post(() -> {
                if (onErrorListener != null) {
                    onErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
                }
            });
        }
    }

    public void pause() {
        if (isPlaying()) {
            player.pause();
        }
    }

    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    /** Stops the stream and lets the player go. */
    public void stopPlayback() {
        if (player != null) {
            // The player is released and dropped, and prepared is cleared even when there was no
            // player.
            player.reset();
            player.release();
            player = null;
        }
        prepared = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        // Kept so a player created later can be given this surface.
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
            // Only the display is detached; the player isn't stopped.
            player.setDisplay(null);
        }
    }
}
