/*
 * Shows a video player with a download overlay on top of it: a round progress bar and a percentage
 * label that cover the player while a file loads. showDownloading and showPlayer switch between
 * the two modes by changing the overlay's visibility and whether the start button and thumbnail
 * respond. The downloading flag records which mode is showing. startPlayback uses that flag to
 * switch back to the player before starting the video. Progress values go to both the bar and,
 * unless turned off, the label.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import events.LiveRefreshEvent;

/**
 * 自定义下载进度播放器
 */
public class DownloadVideoPlayer extends FrameLayout {

    /**
     * Filled by ViewUtils.inject in initView, and null before that call.
     */
    @ViewInject(R.id.rl_download)
    RelativeLayout downloadLayout;

    @ViewInject(R.id.rpb_download)
    RoundProgressBar progressBar;

    @ViewInject(R.id.tv_download)
    TextView progressText;

    @ViewInject(R.id.jc_video_player)
    JCVideoPlayerStandard player;

    private Context context;

    /**
     * True only between showDownloading and the next showPlayer; startPlayback reads it to decide
     * whether the overlay must be removed first.
     */
    private boolean downloading = false;

    /**
     * Only controls the label; setProgress still updates the bar when this is false.
     */
    private boolean progressTextVisible = true;


    public DownloadVideoPlayer(@NonNull Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DownloadVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public DownloadVideoPlayer(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * The order matters: inflation must come before inject so the annotated ids exist, and
     * initProgress uses progressBar, so it must run after inject.
     */
    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.download_video_player, this, true);
        ViewUtils.inject(this);
        initProgress();
        initExtras();
    }

    private void initExtras() {}

    private void initProgress() {
        setMax(100);
    }

    /**
     * Undoes every change made by showDownloading: hides the overlay, shows the start button and
     * lets the thumbnail be clicked again.
     */
    public void showPlayer() {
        downloadLayout.setVisibility(GONE);
        player.startButton.setVisibility(VISIBLE);
        player.thumbImageView.setClickable(true);
        downloading = false;
    }

    public void setUpVideo(String url, int screen, Object... objects) {
        player.setUp(url, screen, objects);
    }

    public void showDownloading() {
        downloadLayout.setVisibility(VISIBLE);
        player.startButton.setVisibility(GONE);
        player.thumbImageView.setClickable(false);
        downloading = true;
    }

    /**
     * Posts a LiveRefreshEvent on the default EventBus before the video starts, whichever mode the
     * view was in.
     */
    public void startPlayback() {
        if (downloading) {
            showPlayer();
        }

        EventBus.getDefault().post(new LiveRefreshEvent());
        player.startVideo();
    }

    public JCVideoPlayerStandard getPlayer() {
        return this.player;
    }

    /**
     * initProgress sets 100 here, so by default setProgress takes a percentage.
     */
    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setOnMediaPlayerStatusChangedListener(JCVideoPlayer.OnMediaPlayerStatusChangedListener listener) {
        player.setOnMediaPlayerStatusChangedListener(listener);
    }

    /**
     * The label shows a fixed white first line and a green second line holding the value with a
     * percent sign; for example, 42 gives "42%" on the second line.
     */
    public void setProgress(int progress) {
        if (progressTextVisible) {
            progressText.setText(Html.fromHtml("<font color=\"#FFFFFF\">加载中</font><br/><font color=\"#35d370\">" + String.valueOf(progress) + "%</font>"));
        }
        progressBar.setProgress(progress);
    }

    /**
     * Setting false stops later label updates but leaves the last text on screen.
     */
    public void setProgressTextVisible(boolean visible) {
        this.progressTextVisible = visible;
    }

    public void setThumbImageURI(Uri uri) {
        player.thumbImageView.setImageURI(uri);
    }

}
