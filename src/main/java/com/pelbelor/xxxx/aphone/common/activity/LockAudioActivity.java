/*
 * Lock-screen audio player that appears over the keyguard in full screen and takes its state from
 * AudioPlayService. onCreate finds the views, resets them, starts and binds the service. When the
 * connection arrives, it takes the service's AudioPlayer binder and playlist and registers a
 * PlaybackControl callback. That callback then drives the seek bar, the time labels and the
 * play/stop buttons. Each time playback starts, details for the current playlist item are
 * requested and shown as lyrics HTML plus a spinning round image, or a Lottie view when there is
 * no image. Back is ignored; sliding the root layout closes the screen, and onDestroy detaches the
 * callback and unbinds.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayer;
import com.pelbelor.xxxx.aphone.common.service.PlaybackControl;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.ui.lock.SlidingFinishLayout;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public class LockAudioActivity extends BaseActivity implements SlidingFinishLayout.SlidingFinishListener, View.OnClickListener {
    private View viewImages;
    private SeekBar seekBar;
    private TextView tvProgress, tvMaxProgress;
    private ImageButton btnPlay, btnStop;
    private TextView tvClassName;
    private View discView;
    private LoadingLayout loadingLayout;
    private LinearLayout imgsLayout;
    private FrameLayout contentLayout;
    private ImageView ivPicture;
    private LottieAnimationView lottieView;
    private WebView webHtml;
    private ImageView imgUp;
    private ImageView imgNext;
    private AudioPlayer audioService;
    /**
     * Holds the result of bindService, so onDestroy only unbinds a connection that was actually
     * made.
     */
    private boolean isBound = false;
    private Animation rotateAnimation;
    /**
     * Read from the service on connect; onPlaybackStart indexes it with the service's current
     * position.
     */
    private List<AudioListEntity> audioList;
    private int currentIndex;

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast works only because the binder the service returns is itself the
            // AudioPlayer.
            audioService = (AudioPlayer) iBinder;

            audioList = audioService.getPlayList();
            currentIndex = audioService.getCurrentPosition();
            // 设置播放控制监听
            audioService.setPlaybackControl(new PlaybackControl() {

                @Override
                public void start() {
                    onPlaybackStart();
                }
                @Override
                public void setPosition(int position) {
                    if (seekBar != null) {
                        seekBar.setProgress(position);
                    }
                    if (tvProgress != null) {
                        tvProgress.setText(formatTime(position));
                    }
                }

                @Override
                public void stop() {
                    showPlayButton();
                }

                @Override
                public void pause() {
                    showPlayButton();
                }

                @Override
                public void finish() {
                    onPlaybackFinish();
                }

            });

            // The seek bar is scaled in milliseconds, so its progress and the player's positions
            // can be passed back and forth without conversion.
            seekBar.setMax(audioService.getMediaPlayer().getDuration());
            if (audioService != null && tvMaxProgress != null) {
                tvMaxProgress.setText(formatTime(audioService.getMediaPlayer().getDuration()));
            }
            // Restores the bar to where the player already is, for example when the screen opens
            // while audio is already playing.
            seekBar.setProgress(audioService.getMediaPlayer().getPlayPosition());

            // The button shows the opposite action: the stop button while playing, the play button
            // otherwise.
            if (audioService.isPlaying()) {
                showStopButton();
            } else {
                showPlayButton();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * 格式化时间为分:秒字符串
     *
     * @param milliSeconds 毫秒数
     * @return 格式化后的时间字符串，如"02:30"
     */
    private String formatTime(int milliSeconds) {
        // Integer division drops the leftover milliseconds, and minutes are not wrapped at an
        // hour. For example 150500 ms gives 150 s, which is "02:30", and 3725000 ms gives 62 min 5
        // s, which is "62:05".
        int seconds = milliSeconds / 1000;

        int minutes = seconds / 60;
        int remainingSeconds = seconds % 60;
        return twoDigits(minutes) + ":" + twoDigits(remainingSeconds);
    }

    private String twoDigits(int number) {
        // Only 0 to 9 get a leading zero. Larger or negative values pass through unchanged, so -5
        // gives "-5".
        if (number >= 0 && number <= 9) {
            return "0" + number;
        }
        return number + "";
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    public void onSlidingFinish() {
        finish();
    }

    @Override
    public void onClick(View v) {
        // imgsLayout and discView also use this listener but have no case here, so taps on them do
        // nothing.
        switch (v.getId()) {
            case R.id.btn_chinese_audio_play:
                // Rotation starts on every play tap, whichever branch togglePlayPause takes.
                togglePlayPause();
                startDiscRotation();
                break;
            case R.id.btn_chinese_audio_stop:
                pausePlayback();
                stopDiscRotation();
                break;
            case R.id.img_up:
                playPrevious();
                break;
            case R.id.img_next:
                playNext();
                break;
            default:
                break;
        }
    }

    private void loadAudioInfo(AudioListEntity audio) {
        // Built from the item's id and subject id and run through the base activity's execute.
        // Details are shown only when getR() is true, and failures are ignored, which leaves the
        // previous lyrics and image in place.
        Request2 request2 = RequestFactory.create(500, audio.id, audio.subject_id);
        execute(request2, new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    showAudioInfo((AudioInfoEntity) result.getT());
                }
            }

            @Override
            public void onFailure(Request2 request, String message) {

            }
        });
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, not on every progress step while
                // dragging. The progress is already in milliseconds because the bar's max is the
                // duration.
                if (audioService != null) {
                    audioService.getMediaPlayer().seekTo(seekBar.getProgress());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }
        });

        btnPlay.setOnClickListener(this);
        btnStop.setOnClickListener(this);
        imgsLayout.setOnClickListener(this);
        discView.setOnClickListener(this);
        imgUp.setOnClickListener(this);
        imgNext.setOnClickListener(this);

        // Taps on the error state do nothing.
        loadingLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
    }

    private void initView() {
        SlidingFinishLayout mLockLayout = findViewById(R.id.lock_root);
        mLockLayout.setOnSlidingFinishListener(this);

        viewImages = findViewById(R.id.viewImages);
        seekBar = findViewById(R.id.seekBar_chinese_learn_audio);
        tvProgress = findViewById(R.id.tv_audio_progress);
        tvMaxProgress = findViewById(R.id.tv_audio_max_progress);
        btnPlay = findViewById(R.id.btn_chinese_audio_play);
        btnStop = findViewById(R.id.btn_chinese_audio_stop);
        tvClassName = findViewById(R.id.tv_chinese_class_name);
        discView = findViewById(R.id.circleImageView);
        loadingLayout = findViewById(R.id.loadingLayout);
        imgsLayout = findViewById(R.id.ll_imgs);
        contentLayout = findViewById(R.id.fl_content);
        ivPicture = findViewById(R.id.iv_picture);
        lottieView = findViewById(R.id.lottieAnimationView);
        webHtml = findViewById(R.id.web_html);
        imgUp = findViewById(R.id.img_up);
        imgNext = findViewById(R.id.img_next);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These flags let the window appear over the lock screen and dismiss the keyguard.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        );
        fullScreen(this);
        setContentView(R.layout.activity_lock_layout);
        Bundle bundle = getIntent().getExtras();

        initView();
        initListener();

        // The animation is loaded before the service is bound, because connection callbacks can
        // reach startDiscRotation through showAudioInfo.
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_big_rotate);
        // 初始化UI显示
        resetViews();
        // 初始化webview配置
        setupWebView();
        //绑定服务
        bindAudioService();
        // The content is shown straight away without waiting for any request; the details arrive
        // later through onPlaybackStart.
        loadingLayout.showContent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        //设置缓存模式
        webHtml.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 支持js
        webHtml.getSettings().setJavaScriptEnabled(true);
        //设置适应Html5 //重点是这个设置
        webHtml.getSettings().setDomStorageEnabled(true);
        webHtml.getSettings().setDatabaseEnabled(true);
        webHtml.getSettings().setAllowFileAccess(true);
        webHtml.getSettings().setMixedContentMode(0x0); // always allow
        //支持自动适配屏幕大小
        webHtml.getSettings().setLoadWithOverviewMode(true);
        webHtml.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置带有http的url(例如图片，视频)自动播放
        webHtml.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * The layout extends under the status bar. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the
     * transparent status bar colour to take effect.
     */
    public static void fullScreen(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        int option =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decorView.setSystemUiVisibility(option);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Lyrics and image are handled separately, so an item with lyrics but no image shows the
     * Lottie view beside the new lyrics. Empty lyrics keep whatever page the WebView last loaded.
     */
    private void showAudioInfo(AudioInfoEntity data) {
        if (data != null) {
            if (!TextUtils.isEmpty(data.disc_lyric)) {
                // The charset is given inside the MIME type, and a null encoding means the HTML is
                // passed as plain, not base64, data.
                webHtml.loadData(data.disc_lyric, "text/html;charset=UTF-8", null);
            }
            if (!TextUtils.isEmpty(data.disc_image_url)) {
                ivPicture.setVisibility(View.VISIBLE);
                lottieView.setVisibility(View.GONE);
                // RequestOptions: Glide的请求选项，可设置多种参数
                RequestOptions options = RequestOptions.circleCropTransform();
                Glide
                    .with(this)
                    .load(data.disc_image_url)
                    .apply(options)
                    .into(ivPicture);
                startDiscRotation();
            } else {
                ivPicture.setVisibility(View.GONE);
                stopDiscRotation();
                lottieView.setVisibility(View.VISIBLE);
            }
            tvClassName.setText("");
        }
    }

    /**
     * Runs before the service connects, so the labels show "00:00" and the bar sits at zero until
     * real values arrive.
     */
    private void resetViews() {
        tvProgress.setText("00:00");
        tvMaxProgress.setText("00:00");

        setDiscImage(R.drawable.ic_chinese_one);
        seekBar.setProgress(0);
    }

    private void setDiscImage(int resourceId) {
    }

    private void startDiscRotation() {
        // Null checks let these be called from service callbacks at any time after initView.
        if (ivPicture != null) ivPicture.startAnimation(rotateAnimation);
    }

    private void stopDiscRotation() {
        if (ivPicture != null) ivPicture.clearAnimation();
    }

    private void showStopButton() {
        if (btnPlay != null) {
            btnPlay.setVisibility(View.GONE);
        }
        if (btnStop != null) {
            btnStop.setVisibility(View.VISIBLE);
        }
    }
    private void showPlayButton() {
        if (btnPlay != null) {
            btnPlay.setVisibility(View.VISIBLE);
        }
        if (btnStop != null) {
            btnStop.setVisibility(View.GONE);
        }
    }

    /**
     * Called through PlaybackControl.start. Each new start refreshes the duration, because the
     * track may have changed, and then asks for details of the playlist item at the service's
     * current position, which must be a valid index into audioList.
     */
    private void onPlaybackStart() {
        showStopButton();

        seekBar.setMax(audioService.getMediaPlayer().getDuration());
        tvMaxProgress.setText(formatTime(audioService.getMediaPlayer().getDuration()));
        AudioListEntity entity = audioList.get(audioService.getCurrentPosition());
        loadAudioInfo(entity);
    }
    /**
     * When a track finishes, playback is stopped through the service rather than by this screen.
     */
    private void onPlaybackFinish() {
        if (audioService != null) {
            audioService.stopPlayback();
        }
    }

    /**
     * 播放操作
     */
    private void play() {
        // Hands the service its own current title as the data source.
        if (audioService != null) {
            audioService.setDataSource(audioService.getCurrentTitle());
        }
    }

    /**
     * 播放/暂停切换
     */
    private void togglePlayPause() {
        if (audioService == null) {
            return;
        }
        // A finished player goes through playNext, a paused one resumes from where it was, and any
        // other state loads the current title again through play().
        if (audioService.getMediaPlayer().getMediaState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
            playNext();
        } else if (audioService.getMediaPlayer().getMediaState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            audioService.getMediaPlayer().resume();
        } else {
            play();
        }
    }

    /**
     * 暂停播放
     */
    private void pausePlayback() {
        audioService.getMediaPlayer().pause();
    }

    /**
     * 播放上一首
     */
    private void playPrevious() {
        // Only asks the service to pause; no other track is selected here.
        if (audioService != null) {
            audioService.pausePlayback();
        }
    }

    /**
     * 播放下一首
     */
    private void playNext() {
        // Stops playback through the service. togglePlayPause also sends the finished state here.
        if (audioService != null) {
            audioService.stopPlayback();
        }
    }

    private void bindAudioService() {
        Intent intent = new Intent();
        intent.setClass(this, AudioPlayService.class);
        // From Android 8.0 onward, a background-capable service must be started as a foreground
        // service. Starting it as well as binding keeps it running after this screen unbinds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }

        isBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The callback is cleared first so the service stops touching views of a destroyed
        // activity.
        if (audioService != null) {
            audioService.setPlaybackControl(null);
        }
        // Unbinding a connection that was never bound would throw, hence the isBound check.
        if (serviceConnection != null && isBound) {
            unbindService(serviceConnection);
            isBound = false;
        }
    }

}
