/*
 * Plays one audio track on a lesson page. The track's details come either from an entity in the
 * launching intent or from a server request keyed by the tag extras. Once known, they fill in the
 * title, the disc picture or the Lottie area and the HTML lyric view, and then playback starts.
 * Playback runs through the shared ExoMediaPlayerManager instance, whose listener swaps the play
 * and pause buttons and starts a 100 ms timer that copies the position into the seek bar and time
 * text. The loop and speed controls keep their current mode as a string tag on their own
 * TextViews. The player is paused in onPause, resumed in onResume only if it had been playing, and
 * released when the page is left.
 */
package com.pelbelor.xxxx.aphone.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.util.audio.AudioPlayHelper;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import java.util.Timer;
import java.util.TimerTask;

import de.greenrobot.event.EventBus;
import events.EventMessage;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 普通语文音频
 */

public class AudioCommonInnerActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Tag values stored on loopText; toggleLoopMode compares against them to know the current loop
     * mode.
     */
    private static final String ONE_TAG = "one";
    private static final String LOOP_TAG = "loop";

    /**
     * Shared singleton player, not owned by this page alone; this activity pauses and releases it
     * from its own lifecycle callbacks.
     */
    private ExoMediaPlayerManager audioPlayer;
    /**
     * Becomes -1 when the extras lack it; onDestroy sends its fallback analytics event only when
     * the value is above zero.
     */
    private int tagFirst; // 一级资源标识
    private int tagSecond = SubjectEnum.CHINESE.getSubjectId(); // 二级资源标识（默认为语文）
    /**
     * A value of 3 or 4 selects request type 506, which also sends this value; any other value
     * selects type 500.
     */
    private int tagThird = 2; // 三级资源标识
    /**
     * When true, finishCallback posts EventMessage(1) on the default EventBus each time playback
     * finishes.
     */
    private boolean fourTag = false; // 表示音频资源的使用类型， 默认为false
    public static final String KEY_ENTITY = "KEY_ENTITY";

    /**
     * When this arrives with a non-empty audio_url, no request is made and playback starts
     * straight away.
     */
    private AudioInfoEntity entity; // 上一页专题传过来的实体类

    private View imagesView;
    private SeekBar seekBar;
    private TextView progressText;
    private TextView maxProgressText;
    private TextView loopText;
    private TextView speedText;
    private ImageButton playButton;
    private ImageButton stopButton;
    private TextView classNameText;
    private ZHLMediaPlayer.PlaybackListener playerListener;
    private View circleImage;
    private LoadingLayout loadingLayout;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView titleText;

    private LinearLayout imgsLayout;
    private Animation rotateAnimation;
    private FrameLayout contentLayout;
    private ImageView pictureView;
    private LottieAnimationView lottieView;
    private FrameLayout lottieLayout;
    private WebView webView;
    /**
     * Replaced by each new player start() callback; cancelTimers clears both this timer and its
     * task.
     */
    private Timer progressTimer;
    private TimerTask progressTask;

    private ZHLMediaPlayer.FinishCallback finishCallback;
    /**
     * Records in onPause whether audio was playing, so onResume restarts only audio that the pause
     * itself stopped.
     */
    private boolean resumeOnReturn;

    /**
     * Any context other than a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, as Android requires when
     * launching from outside an activity. The third tag and the entity are left unset, so
     * readArguments falls back to 2 and null, and loadData sends request 500.
     */
    public static void start(Context context, int tagFirst, int tagSecond) {
        Intent intent = new Intent(context, AudioCommonInnerActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_tag_first", tagFirst);
        intent.putExtra("extra_tag_second", tagSecond);
        context.startActivity(intent);
    }

    /**
     * Same as the two-tag launcher, but it also passes tagThird; a value of 3 or 4 makes loadData
     * send request 506 instead of 500.
     */
    public static void start(Context context, int tagFirst, int tagThird, int tagSecond) {
        Intent intent = new Intent(context, AudioCommonInnerActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("extra_tag_first", tagFirst);
        intent.putExtra("extra_tag_second", tagSecond);
        intent.putExtra("extra_tag_third", tagThird);
        context.startActivity(intent);
    }
    /**
     * The entity supplies the audio directly. tagFirst is left unset and reads as -1, so onDestroy
     * logs from the entity's fields instead.
     */
    public static void start(Context context, AudioInfoEntity entity, int tag2) {
        Intent intent = new Intent(context, AudioCommonInnerActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_ENTITY, entity);
        intent.putExtra("extra_tag_second", tag2);
        context.startActivity(intent);
    }
    /**
     * Like the entity launcher, with four controlling whether an EventBus message is posted when
     * playback finishes.
     */
    public static void start(Context context, AudioInfoEntity entity, int tag2,boolean four) {
        Intent intent = new Intent(context, AudioCommonInnerActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(KEY_ENTITY, entity);
        intent.putExtra("extra_tag_second", tag2);
        intent.putExtra("extra_tag_four", four);
        context.startActivity(intent);
    }

    /**
     * The order of steps matters. Views must be found before resetUi sets the control tags. The
     * WebView must be configured before bindAudioInfo loads lyric HTML into it. loadData runs last
     * because it may call bindAudioInfo and play synchronously.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_common_simple);
        readArguments(savedInstanceState);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.audio_big_rotate); // 旋转动画
        initView();
        configureWebView();
        resetUi();
        loadData();
        AnalyticsEvents.logTextFollowUpPlayPageView();
        sessionTracker = TimingUtil.create(tagFirst, 16, tagSecond, "普通音频，此处资源id为disc_id");//普通音频，此处资源id为disc_id

    }

    /**
     * 读取activity传递过来的参数
     */
    private void readArguments(Bundle savedInstanceState) {
        // Saved state takes priority over the intent, so a recreated activity keeps an entity that
        // was fetched by a request and saved in onSaveInstanceState.
        Bundle extras = savedInstanceState;
        if (extras == null) {
            extras = getIntent().getExtras();
        }
        if (extras != null) {
            tagFirst = extras.getInt("extra_tag_first", -1);
            tagSecond = extras.getInt("extra_tag_second", SubjectEnum.CHINESE.getSubjectId());
            tagThird = extras.getInt("extra_tag_third", 2);
            fourTag = extras.getBoolean("extra_tag_four", false);
            entity = extras.getParcelable(KEY_ENTITY);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        imagesView = findViewById(R.id.viewImages);
        seekBar = (SeekBar) findViewById(R.id.seekBar_chinese_learn_audio);
        progressText = (TextView) findViewById(R.id.tv_audio_progress);
        maxProgressText = (TextView) findViewById(R.id.tv_audio_max_progress);
        loopText = (TextView) findViewById(R.id.tv_audio_loop);
        speedText = (TextView) findViewById(R.id.tv_chinese_class_learn_multiple);
        playButton = (ImageButton) findViewById(R.id.btn_chinese_audio_play);
        stopButton = (ImageButton) findViewById(R.id.btn_chinese_audio_stop);
        classNameText = (TextView) findViewById(R.id.tv_chinese_class_name);
        circleImage = findViewById(R.id.circleImageView);
        loadingLayout = findViewById(R.id.loadingLayout);
        titleText = findViewById(R.id.tv_title);

        imgsLayout = findViewById(R.id.ll_imgs);
        contentLayout = findViewById(R.id.fl_content);
        pictureView = findViewById(R.id.iv_picture);
        lottieView = findViewById(R.id.lottieAnimationView);
        lottieLayout = findViewById(R.id.fl_lottie);
        webView = findViewById(R.id.web_html);

        // 初始化MD
        initPlayer();

        initListener();
    }

    /**
     * 初始化数据
     */
    private void loadData() {

        // With no usable entity, the loading view is shown and a request goes out; the response
        // comes back in onSuccess or onFailure. The error view's retry calls this method again.
        if (entity != null && !TextUtils.isEmpty(entity.audio_url)) {
            bindAudioInfo();
        } else {
            loadingLayout.showLoading();
            // For example, tagThird 3 builds (506, tagFirst, 3, tagSecond), while the default
            // tagThird 2 builds (500, tagFirst, tagSecond).
            switch (tagThird) {
                case 3:
                case 4:
                    execute(RequestFactory.build(506, tagFirst, tagThird, tagSecond), this);
                    break;
                default:
                    execute(RequestFactory.build(500, tagFirst, tagSecond), this);
                    break;
            }
        }
    }

    /**
     * 绑定audio信息
     */
    private void bindAudioInfo() {
        // The lyric field is loaded as an inline HTML string; the flip controls in onClick also
        // work only when it is non-empty.
        if (!TextUtils.isEmpty(entity.disc_lyric)) {// 如果有html数据，那么先加载
            webView.loadData(entity.disc_lyric, "text/html;charset=UTF-8", null);
        }
        if (!TextUtils.isEmpty(entity.disc_image_url)) { // 如果有图片，就显示出来
            pictureView.setVisibility(View.VISIBLE);
            lottieLayout.setVisibility(View.INVISIBLE);
            RequestOptions c = RequestOptions.circleCropTransform();
            Glide.with(this).load(entity.disc_image_url).apply(c).into(pictureView);
            // The disc rotates only when a picture is shown; without one, any running rotation is
            // cleared and the Lottie area takes its place.
            startDiscRotation();

        } else { // 没有图片，就显示lottie动画
            pictureView.setVisibility(View.INVISIBLE);

            stopDiscRotation();
            lottieLayout.setVisibility(View.VISIBLE);
        }
        // An empty name leaves both title views with whatever text they already had.
        if(!TextUtils.isEmpty(entity.disc_name)){
            titleText.setText(entity.disc_name);
            classNameText.setText(entity.disc_name);
        }
        loadingLayout.showContent();
        // Both the intent path and the request path reach playback through this call.
        play();
    }

    /**
     * Sets the starting tags "one" and "1.0" that toggleLoopMode and cyclePlaybackSpeed read back.
     * Without them, getTag() returns null, and those handlers would throw on toString().
     */
    private void resetUi() {
        progressText.setText("00:00");
        maxProgressText.setText("00:00");
        setLoopIcon(R.drawable.ic_chinese_one);
        loopText.setText("播放一次");
        loopText.setTag(ONE_TAG);
        speedText.setText("x1.0");
        speedText.setTag(String.valueOf(1.0F));
        seekBar.setProgress(0);
    }

    private void setLoopIcon(int resId) {
        Drawable draw = ContextCompat.getDrawable(this, resId);
        // setCompoundDrawables draws nothing unless the drawable already has bounds, so the
        // drawable's minimum size is set here first.
        draw.setBounds(0, 0, draw.getMinimumWidth(), draw.getMinimumHeight());
        loopText.setCompoundDrawables(null, draw, null, null);
    }

    private void initPlayer() {
        audioPlayer = ExoMediaPlayerManager.getInstance();

        // The player calls these methods on state changes; they keep the play and stop buttons in
        // step with the real playback state.
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                showPlayingState();
                // The seek bar range is the duration in milliseconds, so progress equals the
                // position in milliseconds and can be passed straight to seekTo.
                seekBar.setMax(audioPlayer.getDuration());
                maxProgressText.setText(formatTime(audioPlayer.getDuration()));
                startProgressUpdates();
            }

            @Override
            public void stop() {
                showPausedState();
            }

            @Override
            public void pause() {
                showPausedState();
            }

            @Override
            public void finish() {
                // Reaching the end clears the seek bar, resets the player and shows the play
                // button again.
                resetPlayback();
            }

        };
        finishCallback=new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                resetPlayback();
                // Runs only for pages launched with the four flag set to true.
                if(fourTag){
                    EventBus.getDefault().post(new EventMessage(1));
                }
            }
        };

    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // JavaScript, DOM storage and mixed content are enabled so that lyric HTML with scripts or
        // http resources can render inside the page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setJavaScriptEnabled(true); // 允许js
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW); // 解决https 请求 http 内容问题
        webView.getSettings().setLoadWithOverviewMode(true); // 全屏适配webview
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    private void initListener() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, so moving the thumb does not seek on every step.
                audioPlayer.seekTo(seekBar.getProgress());
            }
        });
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        loopText.setOnClickListener(this);
        imgsLayout.setOnClickListener(this);
        circleImage.setOnClickListener(this);
        findViewById(R.id.view_audio_speed).setOnClickListener(this);
        // Retrying repeats the same choice between binding the entity and sending the request.
        loadingLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys match those read in readArguments, so a restored page gets back the same tags and
        // entity.
        outState.putInt("extra_tag_first", tagFirst);
        outState.putInt("extra_tag_second", tagSecond);
        outState.putInt("extra_tag_third", tagThird);
        outState.putBoolean("extra_tag_four", fourTag);
        outState.putParcelable(KEY_ENTITY, entity);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // The player and the progress timer are stopped before finish, so audio does not
                // keep playing after the page closes.
                if (audioPlayer != null) {
                    audioPlayer.release();
                }
                cancelTimers();
                finish();
                break;
            case R.id.tv_audio_loop:
                toggleLoopMode();
                break;
            case R.id.view_audio_speed:
                cyclePlaybackSpeed();
                break;
            case R.id.btn_chinese_audio_play:
                // Rotation starts together with playback, and the stop button below clears it.
                startOrResume();
                startDiscRotation();
                break;
            case R.id.btn_chinese_audio_stop:
                pausePlayback();
                stopDiscRotation();
                break;
            case R.id.ll_imgs:
                // The picture side and the lyric side swap only when there is lyric HTML to show.
                if (entity != null && !TextUtils.isEmpty(entity.disc_lyric)) {
                    flipViews(imagesView, circleImage);
                }
                break;
            case R.id.circleImageView:
                if (entity != null && !TextUtils.isEmpty(entity.disc_lyric)) {
                    flipViews(circleImage, imagesView);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cycles 1.0 → 1.5 → 0.8 → 1.0. The tag holds String.valueOf of the float, for example "1.5",
     * and parsing it gives back the same float, so the exact comparisons match. If the tag matches
     * none of them, the rate stays as parsed and is applied again.
     */
    private void cyclePlaybackSpeed() {
        float rate = Float.valueOf(speedText.getTag().toString());
        if (rate - 1.0F == 0) {
            speedText.setText("x1.5");
            speedText.setTag(String.valueOf(1.5F));
            toast("1.5倍速");
            rate = 1.5F;
        } else if (rate - 1.5F == 0) {
            speedText.setText("x0.8");
            speedText.setTag(String.valueOf(0.8F));
            toast("0.8倍速");
            rate = 0.8F;

        } else if (rate - 0.8F == 0) {
            speedText.setText("x1.0");
            speedText.setTag(String.valueOf(1.0F));
            toast("1.0倍速");
            rate = 1.0F;
        }
        if (audioPlayer != null) {
            audioPlayer.setSonicSpeed(rate);
        }
    }

    /**
     * Flips between play-once and looping. The player flag, the icon, the label and the tag change
     * together, so the next click reads the new mode.
     */
    private void toggleLoopMode() {
        String tag = loopText.getTag().toString();
        if (tag.equals(ONE_TAG)) {
            if (audioPlayer != null) {
                audioPlayer.setLooping(true);
            }
            setLoopIcon(R.drawable.ic_chinese_loop);
            loopText.setText("循环播放");
            loopText.setTag(LOOP_TAG);
            toast("循环播放");
        } else if (tag.equals(LOOP_TAG)) {
            if (audioPlayer != null) {
                audioPlayer.setLooping(false);
            }
            setLoopIcon(R.drawable.ic_chinese_one);
            loopText.setText("播放一次");
            loopText.setTag(ONE_TAG);
            toast("播放一次");
        }
    }

    /**
     * Returns the controls to their starting state after a finish. The speed and loop tags are
     * left untouched.
     */
    private void resetPlayback() {
        seekBar.setProgress(0);
        if (audioPlayer != null) {
            audioPlayer.reset();
        }
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        progressText.setText("00:00");
    }

    /**
     * Only a paused player resumes from its position; a finished player, or one in any other
     * state, starts again through play().
     */
    private void startOrResume() {
        if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
            play();
        } else if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            audioPlayer.resume();
        } else {
            play();
        }
    }

    private void pausePlayback() {
        audioPlayer.pause();
    }

    /**
     * Any earlier timer is cancelled first, so repeated start() callbacks never leave two timers
     * updating the views.
     */
    private void startProgressUpdates() {
        cancelTimers();
        final Timer timer = new Timer();
        progressTimer = timer;
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the timer's background thread; once playback stops, it ends its
                // own timer, and the next start() callback creates a new one.
                if (!audioPlayer.isPlaying()) {
                    timer.cancel();
                    return;
                }
                // View updates are posted to the UI thread because the timer thread must not touch
                // views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress(audioPlayer.getCurrentPosition());
                        progressText.setText(formatTime(audioPlayer.getCurrentPosition()));
                    }
                });
            }
        };
        // First tick after 100 ms, then every 100 ms.
        progressTimer.schedule(progressTask, 100, 100);
    }

    /**
     * Safe to call repeatedly, because both fields are set to null after cancelling.
     */
    private void cancelTimers() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Null checks allow player callbacks that arrive before initView has found the buttons.
     */
    private void showPausedState() {
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(View.GONE);
        }

    }

    private void startDiscRotation() {
        if (pictureView != null) {
            pictureView.startAnimation(rotateAnimation);
        }
    }


    private void stopDiscRotation() {
        if (pictureView != null) {
            pictureView.clearAnimation();
        }
    }

    private void showPlayingState() {
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs as two 300 ms phases. First viewOut turns from 0 to 90 degrees while shrinking to 0.8
     * and fading to 0.5. When that ends, viewOut is hidden, viewComing is shown, and viewComing
     * turns from -90 to 0 degrees.
     */
    private void flipViews(final View viewOut, final View viewComing) {
        final AnimatorSet animatorSet1 = new AnimatorSet();

        final AnimatorSet animatorSet2 = new AnimatorSet();

        ObjectAnimator oa = ObjectAnimator.ofFloat(viewOut, "rotationY", 0f, 90f);
        oa.setDuration(300);
        ObjectAnimator alfOut = ObjectAnimator.ofFloat(viewOut, "scaleX", 1.0f, 0.8f);
        alfOut.setDuration(300);
        ObjectAnimator alfOut1 = ObjectAnimator.ofFloat(viewOut, "scaleY", 1.0f, 0.8f);
        alfOut1.setDuration(300);
        ObjectAnimator alphaOut = ObjectAnimator.ofFloat(viewOut, "alpha", 1.0f, 0.5f);
        alphaOut.setDuration(300);
        animatorSet1.play(oa).with(alfOut).with(alfOut1).with(alphaOut);

        ObjectAnimator ob = ObjectAnimator.ofFloat(viewComing, "rotationY", -90f, 0f);
        ob.setDuration(300);
        ObjectAnimator alfOut2 = ObjectAnimator.ofFloat(viewOut, "scaleX", 0.8f, 1f);
        alfOut2.setDuration(300);
        ObjectAnimator alfOut3 = ObjectAnimator.ofFloat(viewOut, "scaleY", 0.8f, 1f);
        alfOut3.setDuration(300);
        ObjectAnimator alphaOut1 = ObjectAnimator.ofFloat(viewOut, "alpha", 0.5f, 1f);
        alphaOut1.setDuration(300);
        animatorSet2.play(ob).with(alfOut2).with(alfOut3).with(alphaOut1);

        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                viewOut.setVisibility(View.INVISIBLE);
                animatorSet2.start();

                viewComing.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet1.start();

    }

    /**
     * Takes milliseconds. For example, 125000 gives 2 minutes and 5 seconds, so "02:05". Minutes
     * are not wrapped at 60, so 3725000 gives "62:05".
     */
    private String formatTime(int time) {
        return toTwo(time / 1000 / 60) + ":" + toTwo(time / 1000 % 60);
    }

    /**
     * Pads only 0 to 9 with a leading zero; larger and negative values are returned as they are.
     */
    private String toTwo(int time) {
        if (time >= 0 && time <= 9) {
            return "0" + time;
        } else {
            return "" + time;
        }
    }

    @Override
    public void onBackPressed() {
        // Releases the player as soon as back is pressed; onDestroy releases it again when the
        // page is torn down.
        super.onBackPressed();
        if (audioPlayer != null) {
            audioPlayer.release();
        }
    }



    @Override
    public void onFailure(Request2 request, String message) {
        // Shows the error view, whose retry calls loadData again.
        loadingLayout.showError();
        toast(message);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result shows the error view and the server's message. A successful response with
        // a null entity leaves the loading view showing.
        if (result.getR()) {
            switch (request.getType()) {
                case 500:
                case 506:
                    entity = (AudioInfoEntity) result.getT();
                    if (entity != null) {
                        bindAudioInfo();
                    }
                    break;
            }
        } else {
            loadingLayout.showError();
            toast(result.getMsg());
        }
    }

    /**
     * Does nothing when there is no entity. The listener is attached again on every call, so the
     * buttons and timer follow the new playback.
     */
    private void play() {
        if (entity != null) {
            if (TextUtils.isEmpty(entity.audio_url)) {
                toast("音频信息有误");
                return;
            }
            if (audioPlayer != null) {
                audioPlayer.playOnPrepared(entity.audio_url,finishCallback, 0);
                audioPlayer.setListener(playerListener);
                AudioPlayHelper.prepare();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before the player is released, so a last tick cannot read a
        // released player.
        cancelTimers();
        if (entity != null) {
            AnalyticsEvents.logTextFollowUpPlay(String.valueOf(entity.disc_id), entity.disc_name);
        } else {
            if (tagFirst > 0) {
                AnalyticsEvents.logTextFollowUpPlay(String.valueOf(tagFirst), "empty");
            }
        }

        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The playing state must be read before pause() is called, because afterwards it would
        // always read as not playing.
        resumeOnReturn = audioPlayer.isPlaying();
        audioPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing when onPause paused it resumes.
        if (resumeOnReturn && audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            // Cleared before resuming, so a later resume with no pause in between does not restart
            // the audio a second time.
            resumeOnReturn = false;
            audioPlayer.resume();
        }
    }
}
