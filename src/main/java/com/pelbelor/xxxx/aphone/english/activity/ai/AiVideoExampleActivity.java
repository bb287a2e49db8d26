/*
 * Fetches a demo video address with request 430 and plays it, showing an animated loading image
 * until the first frame renders. When rendering starts, the loading image is hidden and a
 * CloseCountDownTimer as long as the video shows the seconds left in mTvCountDown. Playback
 * completion, a tap on the video area, or a playback error cancels the countdown and finishes the
 * screen. onDestroy cancels it too and releases the captured MediaPlayer.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiVideoEntity;
import com.pelbelor.xxxx.aphone.ui.ai.CustomVideoView;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 描述：拍照识别的视频
 */

public class AiVideoExampleActivity extends BaseStatisticsActivity implements RequestCallback {


    @BindView(R.id.videoView)
    CustomVideoView videoView;
    @BindView(R.id.fl_gif)
    FrameLayout mFlGif;
    @BindView(R.id.fl_videoview)
    FrameLayout mFlVideoview;
    @BindView(R.id.gif_loading)
    SimpleDraweeView loading;
    @BindView(R.id.tv_countDown)
    TextView mTvCountDown;

    /**
     * Video length in ms, read from the player when rendering starts and used as the countdown
     * length.
     */
    private int durationMillis;
    private CloseCountDownTimer countDownTimer;
    /**
     * Captured in onPrepared so onDestroy can release it; null if preparation never happened.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_video_example);
        ButterKnife.bind(this);
        // Listeners are registered before loadData, so they are in place before any URI is set.
        setupVideoListeners();
        loadData();
    }

    private void loadData() {
        showLoadingGif();
        // The reply arrives in onSuccess and carries the video address.
        execute(RequestFactory.create(430), this);
    }

    private void setupVideoListeners() {
        videoView.setOnCompletionListener(new VideoCompletionListener());
                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaPlayer = mp;
                        mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp1, int what, int extra) {
                                // Only the first-frame rendering event hides the loading image and
                                // starts the countdown; any earlier timer is cancelled first so
                                // two never run at once.
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    mFlGif.setVisibility(View.GONE);
                                    durationMillis = mp1.getDuration();
                                    cancelCountDown();
                                    countDownTimer = new CloseCountDownTimer(durationMillis, 1000);
                                    countDownTimer.start();
                                }
                                return true;
                            }
                        });
                        // Fills the view while keeping the aspect ratio, cropping the edges that
                        // don't fit.
                        mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                    }
                });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Stops the timer and playback, tells the user, and closes the screen.
                cancelCountDown();
                videoView.stopPlayback();
                toast("视频播放有误，请重试");
                finish();
                return false;
            }
        });
    }

    private void showLoadingGif() {
        mFlGif.setVisibility(View.VISIBLE);
        // Animated drawable from app resources, played automatically by Fresco.
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(FrescoHelper.resUri(R.drawable.ai_video_loading)).setAutoPlayAnimations(true).build();
        loading.setController(controller);
    }


    class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

        @Override
        public void onCompletion(MediaPlayer mp) {
            videoView.stopPlayback();
            cancelCountDown();
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        cancelCountDown();
        super.onDestroy();
        // Released after super.onDestroy, and only if onPrepared ran.
        if (mediaPlayer!=null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {

        // A false result does nothing, so the loading image stays visible.
        if (result.getR()) {
            int requestId = request2.getRequestId();
            switch (requestId) {

                case 430:
                    final AiVideoEntity aiVideoEntity = (AiVideoEntity) result.getT();
                    mFlVideoview.setVisibility(View.VISIBLE);
                    // The controller is hidden, so no playback controls appear over the video.
                    MediaController mc = new MediaController(this);
                    mc.setVisibility(View.GONE);
                    videoView.setMediaController(mc);
                    Uri uri = Uri.parse(aiVideoEntity.video_url);
                    videoView.setVideoURI(uri);
                    videoView.start();
                    break;
            }
        }

    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        // Only shows a toast; the loading image stays and the screen stays open.
        toast(msg);
    }

    @OnClick(R.id.fl_videoview)
    public void onViewClicked() {
        cancelCountDown();
        finish();
    }


    private void cancelCountDown() {
        // Cancels through a local copy of the field and clears the text, but leaves the label
        // visible.
        CountDownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
            mTvCountDown.setText("");
        }
    }

    class CloseCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CloseCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            // Shows the label empty until the first tick fills it.
            mTvCountDown.setVisibility(View.VISIBLE);
            mTvCountDown.setText("");
        }

        @Override
        public void onFinish() {
            if (mTvCountDown==null) {
                return;
            }
            // Hiding the label is all onFinish does; playback completion is what closes the
            // screen.
            mTvCountDown.setVisibility(View.GONE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the update when the view binding is null.
            if (mTvCountDown==null) {
                return;
            }
            // Shows whole seconds left, so 15400 ms gives "关闭15秒".
            mTvCountDown.setText("关闭" + millisUntilFinished / 1000 + "秒");
        }
    }
}
