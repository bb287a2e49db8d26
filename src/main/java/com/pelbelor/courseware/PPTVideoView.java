/*
 * Plays one slide video through an ExoPlayer-backed FilterVideoPlayer rendered in an EPlayerView,
 * with a cover image, a play/pause button and a bottom progress bar. mMediaState drives both taps
 * (handlePlayer) and external controls (playVideo, pauseVideo, playVideoSection, restart). While
 * playing, a 100 ms timer posts to the UI thread to update the seek bar and report progress to the
 * slide view. It also pauses when a requested section end is crossed. setExtensionStyle must come
 * before any playback call because several paths dereference extensionStyle. autoPlay builds the
 * player, and releaseVideo, also run on detach, tears everything down.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.daasuu.epf.EPlayerView;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.google.android.exoplayer2.util.Log;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.filtervideo.FilterType;
import com.pelbelor.courseware.filtervideo.FilterVideoPlayer;
import com.pelbelor.courseware.filtervideo.IFilterVideoListener;
import com.pelbelor.courseware.filtervideo.MovieWrapperView;
import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PPTVideoView extends RelativeLayout {

    /**
     * Starts at MEDIA_IDE, becomes MEDIA_PREPARED in onPrepared, and is switched to started,
     * paused or finished by the playback methods. release resets it to MEDIA_IDE.
     */
    public PPTAudioPlayer.MediaState mMediaState = PPTAudioPlayer.MediaState.MEDIA_IDE;
    public MovieWrapperView movieWrapperView;
    public String videoUrl;
    public String coverImageUrl;
    public ImageView ivCover;
    public ImageView ivPlayPause;
    public LinearLayout layout_bottom;
    public TextView current;
    public TextView total;
    public SeekBar progress;
    public Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;
    //点击区域，切换播放状态
    public View vClick;
    private EPlayerView ePlayerView;
    private FilterVideoPlayer player;
    private CoursewareSlideView slideView;
    private boolean isHideOnce = false;
    private Timer mTimer;
    private TimerTask mTimerTask;
    private boolean isStartedPlaySection;
    /**
     * Position seen on the previous timer tick, or set by seekTo. It lets the section-end check
     * detect the moment playback crosses sectionEnd.
     */
    private long lastVideoPosition;
    private long sectionEnd;
    private int videoOrder;
    /**
     * Hides the bottom bar. It is posted with a 2000 ms delay and removed by showProgressBarAlways
     * and releaseVideo.
     */
    private Runnable barRunnable = new Runnable() {
        @Override
        public void run() {
            layout_bottom.setVisibility(View.INVISIBLE);
        }
    };


    public PPTVideoView(Context context) {
        super(context);
        initView(context);
    }

    public PPTVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        GSYVideoType.setRenderType(2);

        // Inflating with this view as root attaches the layout to it, so lookups on the returned
        // view find the child widgets.
        View view = View.inflate(context, R.layout.video_view_layout, this);
        movieWrapperView = view.findViewById(R.id.layout_movie_wrapper);

        ivCover = view.findViewById(R.id.iv_cover);
        ivPlayPause = view.findViewById(R.id.iv_play_pause);
        vClick = view.findViewById(R.id.v_click);
        layout_bottom = view.findViewById(R.id.layout_bottom);
        current = view.findViewById(R.id.current);
        total = view.findViewById(R.id.total);
        progress = view.findViewById(R.id.progress);

        current.setText("00:00");//开始都是00:00
        total.setText("00:00");

        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends, so dragging does not issue a seek for every step.
            // seekTo also resumes playback.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekTo(seekBar.getProgress());
            }
        });

        ivPlayPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlayer();
            }
        });

        vClick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handlePlayer();
            }
        });
    }

    /**
     * Tap handling: idle or prepared starts playback. Playing pauses and keeps the bar visible.
     * Paused resumes and hides the bar after two seconds. Finished rewinds to 0 and plays again.
     */
    private void handlePlayer() {

        switch (mMediaState) {

            case MEDIA_IDE:
            case MEDIA_PREPARED: {
                start();
            }
            break;

            case MEDIA_STARTED: {
                showProgressBarAlways();
                pause();
            }
            break;

            case MEDIA_PAUSED: {
                showProgressBarThenHide();
                resume();
            }
            break;

            case MEDIA_FINISHED: {
                showProgressBarAlways();
                restart(0);
            }
            break;

        }
    }

    private void handleProgress() {

        // Creates the timer only when none exists, so repeated calls while playing do not stack
        // pollers. releaseTimer nulls both fields so the next call builds fresh ones.
        if (mTimer == null || mTimerTask == null) {

            mTimer = new Timer();

            mTimerTask = new TimerTask() {
                @Override
                public void run() {

                    if (player != null && mMediaState.equals(PPTAudioPlayer.MediaState.MEDIA_STARTED)) {

                        // The TimerTask runs on the timer thread, so the player and views are read
                        // on the UI thread through post.
                        post(new Runnable() {
                            @Override
                            public void run() {

                                try {

                                    long currentPosition = player.getCurrentPosition();

                                    // Fires once per section: for example, with sectionEnd 5000, a
                                    // last position of 4950 and a current position of 5050 trigger
                                    // the pause. The flag is cleared and the recorded position
                                    // moves past 5000, so later ticks skip this branch.
                                    if (isStartedPlaySection && lastVideoPosition < sectionEnd && currentPosition >= sectionEnd) {
                                        isStartedPlaySection = false;
                                        //发送播完消息
                                        doFinishSectionCallback();
                                        pause();
                                    }

                                    if (slideView != null) {
                                        slideView.onVideoProgressCheck(getTag(), lastVideoPosition, currentPosition);
                                    }

                                    lastVideoPosition = currentPosition;//记录播放位置

                                    progress.setProgress((int) currentPosition);
                                    current.setText(PPTUtils.formatCurrentSeconds((int) currentPosition));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } else {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                // Re-checks on the UI thread because playback may have restarted
                                // before this runnable runs. Releasing then would stop progress
                                // updates.
                                if (player == null || !mMediaState.equals(PPTAudioPlayer.MediaState.MEDIA_STARTED)) {
                                    releaseTimer();
                                }
                            }
                        });
                    }
                }
            };

            // First run is immediate, then every 100 ms, which sets how often the bar and the
            // section check update.
            mTimer.schedule(mTimerTask, 0, 100);
        }
    }

    private void showProgressBarAlways() {
        // extensionStyle is read without a null check in this and the other bar helpers, so
        // setExtensionStyle must already have supplied a non-null style. Removing the pending hide
        // keeps the bar visible.
        if (!extensionStyle.IsHideProgressBar) {
            layout_bottom.removeCallbacks(barRunnable);
            layout_bottom.setVisibility(View.VISIBLE);
        }
    }

    private void thenHideProgressBar() {
        if (!extensionStyle.IsHideProgressBar) {
            layout_bottom.postDelayed(barRunnable, 2000);
        }
    }

    private void showProgressBarThenHide() {
        if (!extensionStyle.IsHideProgressBar) {
            layout_bottom.setVisibility(View.VISIBLE);
            layout_bottom.postDelayed(barRunnable, 2000);
        }
    }

    private void showProgressBar() {
        //显示2秒钟后隐藏
        if (!extensionStyle.IsHideProgressBar
                && layout_bottom.getVisibility() == INVISIBLE) {
            layout_bottom.setVisibility(View.VISIBLE);
            layout_bottom.postDelayed(barRunnable, 2000);
        }
    }

    /**
     * 播完当前小节之后回调
     */
    private void doFinishSectionCallback() {
    }

    /**
     * 暂停消息
     */
    private synchronized void doPauseCallback() {

    }

    /**
     * 播完视频回调
     */
    private synchronized void doFinishCallback() {

    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Released before the superclass call so the player and timer do not outlive the view.
        releaseVideo();
        super.onDetachedFromWindow();
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
    }

    public void setExtensionStyle(Presentation.Slide.Shape.ExtensionStyleBean extensionStyle, CoursewareSlideView slideView) {

        this.extensionStyle = extensionStyle;

        this.slideView = slideView;

        if (extensionStyle != null) {

            // A hidden play button also removes the tap area (GONE), so taps on the video no
            // longer toggle playback.
            if (extensionStyle.IsHidePlayButton) {
                vClick.setVisibility(View.GONE);
                ivPlayPause.setVisibility(View.INVISIBLE);
            } else {
                vClick.setVisibility(View.VISIBLE);
                ivPlayPause.setVisibility(View.VISIBLE);
            }

            if (this.extensionStyle.IsHideProgressBar) {
                layout_bottom.setVisibility(View.INVISIBLE);
            } else {
                layout_bottom.setVisibility(View.VISIBLE);
            }
        }
    }

    public void autoPlay() {

        // A local copy from the slide view wins over the stored URL. An empty path keeps videoUrl.
        String localPath = slideView != null ? slideView.getLocalMediaPath(videoUrl, 8) : "";
        videoUrl = TextUtils.isEmpty(localPath) ? videoUrl : localPath;

        if (!TextUtils.isEmpty(videoUrl)) {

            if (videoUrl.startsWith("http")) {
                player = new FilterVideoPlayer(getContext(), Uri.parse(videoUrl), videoUrl);
            } else {
                player = new FilterVideoPlayer(getContext(), Uri.parse("file://" + videoUrl), videoUrl);
            }

            player.setVideoListener(new IFilterVideoListener() {
                @Override
                public void onPrepared() {

                    // The duration becomes the seek bar maximum, so seek bar values are playback
                    // positions in the player's own units.
                    progress.setMax((int) player.getDuration());

                    total.setText(PPTUtils.formatSeconds((int) player.getDuration()));

                    // Changes state only from MEDIA_IDE, so a later prepared callback does not
                    // reset a playing or finished video. With AutoPlay, performClick goes through
                    // handlePlayer and starts playback.
                    if (mMediaState.equals(PPTAudioPlayer.MediaState.MEDIA_IDE)) {
                        mMediaState = PPTAudioPlayer.MediaState.MEDIA_PREPARED;

                        if (extensionStyle != null && extensionStyle.AutoPlay && ivPlayPause != null) {
                            ivPlayPause.performClick();
                        }
                    }
                }

                @Override
                public void onCompletion() {

                    isStartedPlaySection = false;

                    // Shows the total time so the display ends at the full length. The
                    // MEDIA_FINISHED state makes the next tap or playVideo rewind to 0.
                    current.setText(total.getText());

                    mMediaState = PPTAudioPlayer.MediaState.MEDIA_FINISHED;

                    releaseTimer();

                    setPause();

                    if (slideView != null) {
                        slideView.onVideoEndCheck(getTag());
                    }

                    doFinishCallback();
                }
            });

            // Prepares with play-when-ready off, so the video loads but waits for start.
            player.prepare();

            player.setPlayWhenReady(false);

            ePlayerView = new EPlayerView(getContext());


            if (extensionStyle != null) {
                // IsFold is checked first and wins when both fold flags are set.
                if (this.extensionStyle.IsFold) {
                    ePlayerView.setGlFilter(FilterType.createGlFilter(FilterType.ALPHA_FRAME, getContext().getApplicationContext()));
                } else if (extensionStyle.IsHorizontalFold) {
                    ePlayerView.setGlFilter(FilterType.createGlFilter(FilterType.ALPHA_FRAME_HORIZONTAL, getContext().getApplicationContext()));
                }
            }

            ePlayerView.setSimpleExoPlayer(player.getSimpleExoPlayer());
            ePlayerView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            MovieWrapperView layout_movie_wrapper = findViewById(R.id.layout_movie_wrapper);
            layout_movie_wrapper.addView(ePlayerView);
            // The view is added to the wrapper, then resumed so its rendering starts.
            ePlayerView.onResume();
        }
    }

    private void release() {

        if (player != null) {
            player.release();
            player = null;
            mMediaState = PPTAudioPlayer.MediaState.MEDIA_IDE;
        }
    }

    private void stop() {

        if (player != null) {
            player.stop();
            setPause();
            mMediaState = PPTAudioPlayer.MediaState.MEDIA_FINISHED;
        }
    }

    private void start() {
        ivCover.setVisibility(View.GONE);
        whenVideoPlaying();
    }

    private void pause() {
        if (player != null && mMediaState.equals(PPTAudioPlayer.MediaState.MEDIA_STARTED)) {
            setPause();
            mMediaState = PPTAudioPlayer.MediaState.MEDIA_PAUSED;
            player.setPlayWhenReady(false);
        }
    }

    /**
     * Recording the new position lets the section check compare from where playback now starts.
     * For example, playVideoSection(2000, 5000) sets it to 2000, so reaching 5000 counts as a
     * crossing. player must be non-null.
     */
    private void seekTo(long position) {
        player.seekTo(position);
        lastVideoPosition = position;
        whenVideoPlaying();
    }

    private void resume() {
        if (player != null) {
            whenVideoPlaying();
        }
    }

    private void whenVideoPlaying() {
        player.setPlayWhenReady(true);
        setPlay();
        // The state is set before handleProgress so the first timer tick sees MEDIA_STARTED and
        // does not release the timer.
        mMediaState = PPTAudioPlayer.MediaState.MEDIA_STARTED;
        if (!extensionStyle.IsHideProgressBar) {
            thenHideProgressBar();
        }
        handleProgress();
    }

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

    // region - 对外暴露的一些控制方法 -

    public void cleanBitmap() {
        ivCover.setImageBitmap(null);
        ivCover.setVisibility(View.GONE);
        movieWrapperView.setVisibility(View.VISIBLE);
    }

    public void coverBitmap() {
        // Needs ePlayerView, which exists only after autoPlay and until releaseVideo. The current
        // frame replaces the live video until cleanBitmap swaps them back.
        Bitmap bitmap = ePlayerView.getBitmap();
        ivCover.setImageBitmap(bitmap);
        ivCover.setVisibility(View.VISIBLE);
        movieWrapperView.setVisibility(View.GONE);
    }

    public void pauseVideo() {
        // Only a playing video is paused; other states are ignored.
        switch (mMediaState) {
            case MEDIA_STARTED: {
                pause();
                doPauseCallback();
            }
            break;
        }
    }

    public void playVideo() {

        // Same state mapping as a tap, but the progress bar is left as it is.
        switch (mMediaState) {

            case MEDIA_IDE:
            case MEDIA_PREPARED: {
                Log.d("zhl", "播放视频积木");
                start();
            }
            break;

            case MEDIA_PAUSED: {
                resume();
            }
            break;

            case MEDIA_FINISHED: {
                restart(0);
            }
            break;
        }
    }

    public void playVideoSection(long startPoint, long endPoint) {
        // An empty or reversed range is ignored. For example, (3000, 8000) seeks to 3000, plays,
        // and pauses once a tick reaches 8000. Without a player, restart does nothing but hide the
        // cover.
        if (endPoint <= startPoint) {
            return;
        }

        ivCover.setVisibility(View.GONE);

        isStartedPlaySection = true;

        sectionEnd = endPoint;

        restart(startPoint);
    }

    public void restart(long startPoint) {
        ivCover.setVisibility(View.GONE);

        if (player != null) {
            seekTo(startPoint);
        }
    }

    public void releaseVideo() {

        // Order matters: pending bar hides and the timer stop first, then the GL view and wrapper
        // go, and last the player. stop sets MEDIA_FINISHED and release then resets to MEDIA_IDE.
        // Any exception is swallowed.
        try {
            layout_bottom.removeCallbacks(barRunnable);
            releaseTimer();

            if (ePlayerView != null) {
                ePlayerView.onPause();
            }

            if (movieWrapperView != null) {
                movieWrapperView.removeAllViews();
            }

            ePlayerView = null;
            stop();
            release();
        } catch (Exception ignored) {

        }
    }
    // endregion

    public void setVideoOrder(int videoOrder) {
    }

    public void setPause() {

        // Posted so it can be called from player callbacks off the UI thread. The button is shown
        // only when it is not configured hidden.
        post(new Runnable() {
            @Override
            public void run() {
                if (extensionStyle == null || !extensionStyle.IsHidePlayButton) {
                    ivPlayPause.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void setPlay() {

        post(new Runnable() {
            @Override
            public void run() {
                ivPlayPause.setVisibility(View.INVISIBLE);
            }
        });
    }
}
