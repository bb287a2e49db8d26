/*
 * Plays a chosen audio item through a background AudioPlayService and shows its picture, lyrics
 * page, progress and controls. onCreate reads the launch extras and loads content: book, article
 * and other topics are fetched with request codes 699, 729 and 696, while the medium type takes
 * its list straight from the intent, and only then is the service started and bound. On connection
 * the page installs a PlaybackControl whose callbacks drive the buttons, seek bar and current
 * item, then builds or requests the play list (request 484) and moves to the entry matching
 * topicId. Loop mode and speed are held in the tags of loopText and speedText, saved to
 * preferences, and pushed to the player on connect and on start callbacks. Leaving hands playback
 * to the floating audio ball or stops it, depending on the exit dialog.
 */
package com.pelbelor.xxxx.aphone.audio;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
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

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.AudioListEntity;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayService;
import com.pelbelor.xxxx.aphone.common.service.AudioPlayer;
import com.pelbelor.xxxx.aphone.common.service.ExtendedPlaybackControl;
import com.pelbelor.xxxx.aphone.common.service.PlaybackControl;
import com.pelbelor.xxxx.aphone.dialog.AudioListDialog;
import com.pelbelor.xxxx.aphone.english.dialog.AudioExitDialog;
import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.summer.entity.ArticleInfoEntity;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.util.AudioBall.AudioBallManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import playerevent.PlayStateEvent;
import playerevent.ServiceStateEvent;

import audioevent.AudioPlayEvent;

import zhl.common.base.ActivityStack;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.PreferenceUtil;

/**
 * 音频公用播放界面
 */
public class AudioCommonActivity extends BaseStatisticsActivity implements RequestCallback, View.OnClickListener {

    /**
     * Built anew each time showAudioList runs and kept afterwards. It stays null until the list is
     * first shown, which is why updateDialogSelection and the request callbacks check it before
     * use.
     */
    AudioListDialog audioListDialog;
    private FrameLayout contentLayout;
    private ImageView pictureView;
    private LinearLayout imgsLayout;
    private ImageButton playButton;
    private ImageButton stopButton;
    private LoadingLayout loadingLayout;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView titleText;
    private TextView maxProgressText;
    private TextView progressText;
    private TextView loopText;
    private TextView speedText;
    private ArticleInfoEntity articleInfo;
    private TextView classNameText;
    private View circleView;
    private LottieAnimationView lottieView;
    private WebView webView;
    private SeekBar seekBar;
    private View imageContainer;
    private FrameLayout lottieLayout;
    private Animation rotateAnim;
    /**
     * Service binder, assigned in onServiceConnected and null before that. Methods that use it
     * without a check, such as pausePlayback, togglePlay and requestAudioList, are reached only
     * from clicks or service callbacks that need a live connection.
     */
    private AudioPlayer audioBinder;
    // 播放模式：one 单曲循环，loop 顺序播放
    private static final String PLAY_MODE_ONE = "one";
    /**
     * Stored in the loopText tag and under the "PLAY_MODEL" preference. applyPlayerSettings turns
     * player looping off for this value and on for any other, so "one" means looping is on.
     */
    private static final String PLAY_MODE_LOOP = "loop";
    /**
     * Bundle keys shared by the start methods and readIntentExtras. Keys that a given start method
     * does not write are read back with defaults, usually 0.
     */
    private static final String KEY_TOPIC_ID = "TOPIC_ID";
    private static final String KEY_SERIES_ID = "SERIES_ID";
    private static final String KEY_JUMP_TYPE = "JUMP_TYPE";
    private static final String KEY_SUBJECT_ID = "SUBJECT_ID";
    private static final String KEY_COURSE_ID = "COURSE_ID";


    private static final String KEY_BOOK_ID = "BOOK_ID";
    private static final String KEY_AUDIO_LIST = "AUDIO_LIST";
    private static final String KEY_AUDIO_POS_ID = "AUDIO_POS_ID";
    private int topicId;
    private int seriesId;
    private int subjectId;
    private int courseId;


    /**
     * The list the service is told to play. On connect it is replaced by the service's own list,
     * and a 484 response or loadBackupList/loadArticleAudio rebuilds it. Indexes into it match
     * audioBinder.getCurrentPosition().
     */
    private ArrayList<AudioListEntity> audioList;//音频列表
    /**
     * Copy of the list passed in by startFromBookTypeMedium. loadBackupList turns it into the play
     * list once the service connects.
     */
    private ArrayList<AudioListEntity> audioListBackup;//音频备份
    private AudioInfoEntity audioInfo; //当前音频信息
    /**
     * Set only when the user picks "stop" (index 0) in the exit dialog. onDestroy reads it when
     * deciding whether to unbind the service.
     */
    private boolean stopOnExit;//退出是否需要停止后台播放

    /**
     * Values for jumpType. readIntentExtras falls back to 2 (JUMP_OTHER) when the extra is
     * missing, and that value takes the default 696 request branch.
     */
    public final static int JUMP_BOOK = 1;
    public final static int JUMP_OTHER = 2;
    public final static int JUMP_SCIENCE = 3;
    public final static int JUMP_MODERN = 4;
    public final static int JUMP_MEDUIM = 5;
    private int jumpType;//哪种播放
    /**
     * Stays -1 until a content response or fillAudioInfo sets it. It is sent as the first argument
     * of request 484, and book content forces it to 6.
     */
    private int currentResourceType = -1;
    private boolean isScience;
    private int bookId;
    /**
     * Counts re-requests made by applyAudioList when the topic is absent from a fetched list. With
     * maxRetryCount 3 the test retryCount++ < 3 passes for 0, 1 and 2, so at most three extra
     * requests are sent.
     */
    private int retryCount = 0;
    private final int maxRetryCount = 3;

    /**
     * Launches the player for a topic. When the caller is not a BaseActivity,
     * FLAG_ACTIVITY_NEW_TASK is added, as Android requires for starts from a non-activity context.
     * courseId is not written here, so it reads back as 0.
     */
    public static void start(Context context, int topicId, int seriesId, int jumpType, int subjectId) {
        Intent intent = new Intent(context, AudioCommonActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        bundle.putInt(KEY_TOPIC_ID, topicId);
        bundle.putInt(KEY_SERIES_ID, seriesId);
        bundle.putInt(KEY_JUMP_TYPE, jumpType);
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    // 播放器设置
    String playMode = PLAY_MODE_LOOP;
    /**
     * Loaded from preferences, then changed by toggleSpeed. applyPlayerSettings hands it to the
     * player as the sonic speed.
     */
    float playSpeed = 1.0f;
    /**
     * Holds the result of bindService. Each unbindService call is guarded by it and clears it, so
     * unbinding runs at most once.
     */
    private boolean serviceBound;

    /**
     * Same as the five-argument start, but also passes courseId, which requestAudioList sends as
     * the third argument of request 484.
     */
    public static void start(Context context, int topicId, int seriesId, int jumpType, int subjectId, int courseId) {
        Intent intent = new Intent(context, AudioCommonActivity.class);
        Bundle bundle = new Bundle();
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        bundle.putInt(KEY_TOPIC_ID, topicId);
        bundle.putInt(KEY_SERIES_ID, seriesId);
        bundle.putInt(KEY_JUMP_TYPE, jumpType);
        bundle.putInt(KEY_SUBJECT_ID, subjectId);
        bundle.putInt(KEY_COURSE_ID, courseId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Book entry point. The jump type is fixed to JUMP_BOOK, so loadContent sends request 699 with
     * bookId, and requestAudioList uses bookId instead of seriesId as the resource id.
     */
    public static void startFromBookType(Context context, int bookId, int topicId, int seriesId) {
        Intent intent = new Intent(context, AudioCommonActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TOPIC_ID, topicId);
        bundle.putInt(KEY_BOOK_ID, bookId);
        bundle.putInt(KEY_SERIES_ID, seriesId);
        bundle.putInt(KEY_JUMP_TYPE, JUMP_BOOK);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Medium entry point: the whole list travels in the intent and no content request is made.
     * selectVid is matched against each entry's full_audio_id in loadContent.
     */
    public static void startFromBookTypeMedium(Context context, ArrayList<AudioListEntity> audioList, int selectVid) {
        Intent intent = new Intent(context, AudioCommonActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(KEY_AUDIO_LIST, audioList);
        bundle.putInt(KEY_AUDIO_POS_ID, selectVid);
        bundle.putInt(KEY_JUMP_TYPE, JUMP_MEDUIM);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Order matters here. initView must run first because readIntentExtras, configureWebView and
     * restorePreferences touch the views. readIntentExtras must come before TimingUtil.create and
     * loadContent, which use topicId, subjectId and jumpType. EventBus registration lets
     * onEventMainThread receive ServiceStateEvent until onDestroy unregisters it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_common);
        EventBus.getDefault().register(this);
        //初始化动画
        rotateAnim = AnimationUtils.loadAnimation(this, R.anim.audio_big_rotate);
        // Keeps the floating ball hidden while this full page is showing. prepareAudioBall and
        // onEventMainThread bring it back on exit.
        AudioBallManager.getInstance().hide();
        initView();
        readIntentExtras();
        configureWebView();
        restorePreferences();
        AnalyticsEvents.trackAudioPageEnter();
        sessionTracker = TimingUtil.create(topicId, 16, subjectId, "普通音频，此处资源id为disc_id");
        loadContent();


    }

    /**
     * Copies the extras into fields. When there are no extras it calls finish(), but that does not
     * stop onCreate, so the later setup still runs with every field left at zero.
     */
    private void readIntentExtras() {
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            topicId = bundle.getInt(KEY_TOPIC_ID);
            seriesId = bundle.getInt(KEY_SERIES_ID, 0);
            jumpType = bundle.getInt(KEY_JUMP_TYPE, 2);
            subjectId = bundle.getInt(KEY_SUBJECT_ID, 0);
            bookId = bundle.getInt(KEY_BOOK_ID, 0);
            courseId = bundle.getInt(KEY_COURSE_ID, 0);
            // isScience is true only for JUMP_SCIENCE. It selects the ExtendedPlaybackControl, the
            // science exit path and the unbinding in onEventMainThread.
            if (jumpType == JUMP_SCIENCE) {
                isScience = true;
            } else {
                isScience = false;
            }
        } else {
            finish();
        }
    }

    /**
     * Chooses the content source by jumpType. Book sends 699 with bookId and topicId, mapping -1
     * to 0. Modern sends 729. Medium reads the intent list with no network call. Anything else
     * sends 696. The error layout calls this again to retry.
     */
    private void loadContent() {
        //重新加载其他模块内容也要从此发送新的请求
        loadingLayout.showLoading();
        if (jumpType == JUMP_BOOK) {
            execute(RequestFactory.create(699, bookId, topicId == -1 ? 0 : topicId), this);
        } else if (jumpType == JUMP_MODERN) {
            Request2 request = RequestFactory.create(729, topicId);
            // Throws NullPointerException at once if the factory returns no request for 729,
            // instead of passing null to execute.
            Objects.requireNonNull(request);
            execute(request, this);
        } else if (jumpType == JUMP_MEDUIM) {
            if (getIntent().getExtras() != null) {
                Bundle bundle = getIntent().getExtras();
                ArrayList<AudioListEntity> datalist = bundle.getParcelableArrayList(KEY_AUDIO_LIST);
                int audioId = bundle.getInt(KEY_AUDIO_POS_ID, 0);
                if (datalist != null) {
                    // On the first run audioInfo is still null, so a new backup list is made. On a
                    // retry fillAudioInfo has already set audioInfo and the backup exists, so it
                    // is cleared and refilled.
                    if (audioInfo == null) {
                        audioListBackup = new ArrayList<>();
                    } else {
                        audioListBackup.clear();
                    }
                    audioListBackup.addAll(datalist);

                    // Keeps the last entry whose full_audio_id equals audioId, or 0 if none does.
                    // For ids [5, 8, 8] and audioId 8 the result is 2. An empty list makes get(0)
                    // throw.
                    int audioIndex = 0;
                    for (int i = 0; i < audioListBackup.size(); i++) {
                        if (audioListBackup.get(i).full_audio_id == audioId) {
                            audioIndex = i;
                        }
                    }
                    fillAudioInfo(audioListBackup.get(audioIndex));
                    loadingLayout.showContent();
                    // Medium content is complete locally, so the service is bound right away. The
                    // list is then installed by loadBackupList(true) from onServiceConnected when
                    // the service has no list yet.
                    bindPlayService();
                }
            } else {
                finish();
            }
        } else {
            execute(RequestFactory.create(696, topicId, subjectId), this);
        }
    }

    /**
     * Starts the service before binding it, so it keeps running after this page unbinds. On API 26
     * and higher startForegroundService is used, which requires the service to enter the
     * foreground soon after it starts.
     */
    private void bindPlayService() {
        //绑定服务
        Intent intent = new Intent();
        intent.setClass(this, AudioPlayService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        // bindService returns whether the bind request was accepted. That value decides whether
        // onDestroy and onEventMainThread may call unbindService.
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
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
                // Seeks only when the user releases the thumb. The bar's max is the duration in
                // milliseconds, so the progress value is a position in milliseconds.
                if (audioBinder != null) {
                    audioBinder.getMediaPlayer().seekTo(seekBar.getProgress());
                }
            }
        });
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        loopText.setOnClickListener(this);
        imgsLayout.setOnClickListener(this);
        circleView.setOnClickListener(this);
        findViewById(R.id.tv_audio_list).setOnClickListener(this);
        findViewById(R.id.view_audio_speed).setOnClickListener(this);
        findViewById(R.id.btn_audio_toup).setOnClickListener(this);
        findViewById(R.id.btn_audio_tonext).setOnClickListener(this);
        // Retrying from the error screen re-runs the whole content load. For the network types the
        // service is bound again once the load succeeds.
        loadingLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadContent();
            }
        });
    }

    /**
     * Looks up every view and then wires the listeners. It has to run before anything that writes
     * to these fields, since the listeners use them.
     */
    private void initView() {
        imageContainer = findViewById(R.id.viewImages);
        seekBar = findViewById(R.id.seekBar_chinese_learn_audio);
        progressText = findViewById(R.id.tv_audio_progress);
        maxProgressText = findViewById(R.id.tv_audio_max_progress);
        loopText = findViewById(R.id.tv_audio_loop);
        speedText = findViewById(R.id.tv_chinese_class_learn_multiple);
        playButton = findViewById(R.id.btn_chinese_audio_play);
        stopButton = findViewById(R.id.btn_chinese_audio_stop);
        classNameText = findViewById(R.id.tv_chinese_class_name);
        circleView = findViewById(R.id.circleImageView);
        loadingLayout = findViewById(R.id.loadingLayout);
        titleText = findViewById(R.id.tv_title);
        imgsLayout = findViewById(R.id.ll_imgs);
        contentLayout = findViewById(R.id.fl_content);
        pictureView = findViewById(R.id.iv_picture);
        lottieView = findViewById(R.id.lottieAnimationView);
        lottieLayout = findViewById(R.id.fl_lottie);
        webView = findViewById(R.id.web_html);
        initListener();
    }

    /**
     * webview设置
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView() {
        // Settings for the lyrics page that refreshAudioInfo loads with loadData. Caching is off,
        // so each load renders the HTML passed in, and script, DOM storage and database are
        // enabled for that page.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//取消webview缓存
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //允许自动播放音频
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Restores the saved loop mode and speed, and writes them into the loopText and speedText tags
     * that toggleLoopMode, toggleSpeed, applyPlayerSettings and onTrackFinished read later. Any
     * exception is swallowed, which leaves the remaining steps of this block undone.
     */
    private void restorePreferences() {
        try {
            playMode = PreferenceUtil.getString(this, "PLAY_MODEL", PLAY_MODE_LOOP);

            playSpeed = PreferenceUtil.getFloat(this, "PLAY_SPEED", 1.0f);

            progressText.setText("00:00");
            maxProgressText.setText("00:00");

            setLoopIcon(playMode.equals(PLAY_MODE_LOOP) ? R.drawable.ic_chinese_loop : R.drawable.ic_chinese_one);
            loopText.setText(playMode.equals(PLAY_MODE_LOOP) ? "顺序播放" : "单曲循环");
            loopText.setTag(playMode);

            // Speed 1.2f shows as "x1.2" with tag "1.2". toggleSpeed parses the tag back with
            // Float.valueOf.
            speedText.setText("x" + playSpeed);
            speedText.setTag(String.valueOf(playSpeed));

            seekBar.setProgress(0);
            seekBar.setPadding(10, 0, 10, 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum size
     * first or the icon would not show. The icon goes in the top slot, above the text.
     */
    private void setLoopIcon(int resId) {
        Drawable drawable = ContextCompat.getDrawable(this, resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        loopText.setCompoundDrawables(null, drawable, null, null);
    }

    // # 事件处理 ----------------------------------------------------------------
    @Override
    public void onClick(View v) {
        // One listener serves every control. Previous and next only reset the seek bar to 0 and
        // then call the binder's pausePlayback and stopPlayback, which decide what happens to the
        // track.
        switch (v.getId()) {
            case R.id.tv_back:
                handleExit();
                break;

            case R.id.btn_chinese_audio_play:
                togglePlay();
                break;

            case R.id.btn_chinese_audio_stop:
                pausePlayback();
                break;

            case R.id.tv_audio_loop:
                toggleLoopMode();
                if (audioInfo != null) {
                    AnalyticsEvents.trackLoopModeClick(audioInfo.cn_name);
                }
                break;

            case R.id.view_audio_speed:
                toggleSpeed();
                if (audioInfo != null) {
                    AnalyticsEvents.trackSpeedClick(audioInfo.cn_name);
                }
                break;

            case R.id.tv_audio_list:
                if (audioBinder != null) {
                    showAudioList();
                    if (audioInfo != null) {
                        AnalyticsEvents.trackAudioListClick(audioInfo.cn_name);
                    }
                }
                break;

            case R.id.ll_imgs:
                flipViews(imageContainer, circleView);
                break;

            case R.id.btn_audio_toup:
                if (audioBinder != null) {
                    seekBar.setProgress(0);
                    audioBinder.pausePlayback();
                }
                break;
            case R.id.btn_audio_tonext:
                if (audioBinder != null) {
                    seekBar.setProgress(0);
                    audioBinder.stopPlayback();
                }
                break;
        }
    }

    /**
     * 显示音频列表
     *
     */
    private void showAudioList() {
        // The caller has already checked that audioBinder is non-null. An empty or missing list
        // only shows a toast, because the play list is still being requested.
        if (audioList == null || audioList.size() == 0) {
            toast("资源正在准备中");
            return;
        }
        expandItems(audioList);
        // Tapping the entry that is already current toggles play and pause and updates the
        // dialog's icon. Tapping another entry asks the service to play that index through
        // setPlayMode. clickItem also closes the dialog, while onImgPlayIconClick leaves it open.
        audioListDialog = AudioListDialog.newInstance(audioList);
        audioListDialog.setListener(new AudioListDialog.ItemClickListener() {
            @Override
            public void clickItem(int position) {
                if (audioBinder != null) {
                    if (audioBinder.getCurrentPosition() == position) {
                        if (audioBinder.isPlaying()) {
                            pausePlayback();
                            audioListDialog.stopPlay();
                        } else {
                            togglePlay();
                            audioListDialog.startPlay();
                        }
                    } else {
                        audioBinder.setPlayMode(position);
                        audioListDialog.dismissAllowingStateLoss();
                    }
                }
            }

            @Override
            public void onImgPlayIconClick(int position) {
                if (audioBinder != null) {
                    if (audioBinder.getCurrentPosition() == position) {
                        if (audioBinder.isPlaying()) {
                            pausePlayback();
                            audioListDialog.stopPlay();
                        } else {
                            togglePlay();
                            audioListDialog.startPlay();
                        }
                    } else {
                        audioBinder.setPlayMode(position);
                    }
                }
            }

            @Override
            public void refreshStatus() {

            }

            @Override
            public void openBookPage() {

            }
        });
        // Clears the old selection and then marks the service's current index, so the dialog opens
        // on the entry actually playing. The size check skips marking when that index lies outside
        // the list.
        if (audioList != null && audioList.size() > 0) {
            for (AudioListEntity audioInfoEntity : audioList) {
                if (audioInfoEntity.isSelect) {
                    audioInfoEntity.isSelect = false;
                    audioInfoEntity.isPlaying = false;
                }
            }
        }
        if (audioList.size() > audioBinder.getCurrentPosition()) {
            audioList.get(audioBinder.getCurrentPosition()).isSelect = true;
            audioList.get(audioBinder.getCurrentPosition()).isPlaying = audioBinder.isPlaying();
            audioListDialog.selectEntity(audioBinder.getCurrentPosition(), true);
            if (audioBinder.isPlaying()) {
                audioListDialog.startPlay();
            } else {
                audioListDialog.stopPlay();
            }
        }
        audioListDialog.showDialog(getSupportFragmentManager());
    }


    /**
     * When audio is playing, the dialog decides the outcome. Index 1 keeps playing and hands off
     * to the floating ball. Index 0 sets stopOnExit, closes any ball, posts AudioPlayEvent(-1,
     * false) and finishes. When nothing is playing, the ball hand-off is tried directly, and the
     * page just finishes if the list or service is missing.
     */
    private void handleExit() {
        boolean playing = audioBinder != null && audioBinder.isPlaying();
        if (playing) {
            AudioExitDialog audioExitDialog = AudioExitDialog.newInstance("退出后，要继续播放音频吗？");
            audioExitDialog.setListener(new AudioExitDialog.OnDialogClickListener() {
                @Override
                public void onDialogClick(int index) {
                    if (index == 1) {
                        if (audioInfo != null && audioList != null && audioList.size() > 0 && audioBinder != null) {
                            prepareAudioBall();
                        } else {
                            ActivityStack.getInstance().finishActivity(AudioCommonActivity.this);
                        }
                    } else if (index == 0) {
                        stopOnExit = true;
                        AudioBallManager.AudioBallListener listener = AudioBallManager.getInstance().getListener();
                        if (listener != null) {
                            AudioBallManager.getInstance().removeView();
                            listener.onClose();
                            try {
                                EventBus.getDefault().post(new AudioPlayEvent(-1, false));
                            } catch (Exception ignored) {
                            }
                        }
                        AudioCommonActivity.this.finish();
                    }
                }
            });
            audioExitDialog.showDialog(mContext);
        } else {
            if (audioInfo != null && audioList != null && audioList.size() > 0 && audioBinder != null) {
                prepareAudioBall();
            } else {
                ActivityStack.getInstance().finishActivity(AudioCommonActivity.this);
            }
        }
    }

    /**
     * isExiting is set first so that the start, pause and stop callbacks stop updating this page
     * during the hand-off. Speed is reset to 1.0 and looping turned off, so the service carries on
     * at default settings once the page is gone.
     */
    private void prepareAudioBall() {
        isExiting = true;
        if (audioBinder == null || audioBinder.getMediaPlayer() == null) {
            ActivityStack.getInstance().finishActivity(AudioCommonActivity.this);
            return;
        }
        int duration = audioBinder.getMediaPlayer().getDuration();
        boolean isFinish = false;
        boolean isPlay = audioBinder.isPlaying();

        //退出前将变速和赋值循环都设为初始的播放属性
        if (audioBinder != null && audioBinder.getMediaPlayer() != null) {
            audioBinder.getMediaPlayer().setSonicSpeed(1.0f);
            audioBinder.getMediaPlayer().setLooping(false);
        }

        // Playback within the last second is treated as finished and paused. With duration 60000
        // ms and position 59500 ms the gap is 500, below 1000, so isFinish becomes true.
        if (isPlay) {
            int progress = audioBinder.getMediaPlayer().getCurrentPosition();
            int maxtime = audioBinder.getMediaPlayer().getDuration();
            // 临近结尾时才暂停
            if (maxtime - progress < 1000) {
                isFinish = true;
                pausePlayback();
            }
        }
        // Read again because the pause above may have changed the state. The ball and the
        // AudioPlayEvent then report what the player is doing now.
        isPlay = audioBinder.isPlaying();
        try {
            audioBinder.play();
        } catch (Exception ignored) {
        }
        //科学
        if (isScience && jumpType == JUMP_SCIENCE) {
            EventBus.getDefault().post(new PlayStateEvent(isFinish));
        } else {
            // audioInfo is non-null here because every caller checks it. Without a URL there is
            // nothing to resume, so any open ball is removed and the -1 event clears the playing
            // state.
            if (!TextUtils.isEmpty(audioInfo.audio_url)) {
                AudioBallManager.getInstance().postEvent(new AudioBallEntity(audioInfo.cn_name, audioInfo.cn_name,
                        audioInfo.cover_image_url, duration, isPlay, isScience, ""));
                try {
                    EventBus.getDefault().post(new AudioPlayEvent(audioInfo.module_id, isPlay));
                } catch (Exception ignored) {
                }
            } else {
                AudioBallManager.AudioBallListener listener = AudioBallManager.getInstance().getListener();
                if (listener != null) {
                    AudioBallManager.getInstance().removeView();
                    listener.onClose();
                    try {
                        EventBus.getDefault().post(new AudioPlayEvent(-1, false));
                    } catch (Exception ignored) {
                    }
                }
            }

            ActivityStack.getInstance().finishActivity(AudioCommonActivity.this);
        }
    }


    /**
     * 列表中是否包含该主题
     *
     */
    private boolean hasTopic(int topic_id, ArrayList<AudioListEntity> audioListEntities) {
        // Linear scan that stops at the first match. An empty list returns false, which makes
        // applyAudioList rebuild or re-request the list.
        boolean isExist = false;
        for (AudioListEntity audioListEntity : audioListEntities) {
            if (topic_id == audioListEntity.topic_id) {
                isExist = true;
                break;
            }
        }
        return isExist;
    }

    /**
     * 从当前主题所在位置开始播放列表
     */
    private void playSelectedTopic(ArrayList<AudioListEntity> data, boolean isPlay) {
        // startIndex is 0 when no entry matches topicId. If the service is already on that index,
        // it restarts only when isPlay is true, so a reconnect with isPlay false leaves running
        // audio alone. A different index always switches. The UI is then refreshed from audioInfo
        // and the player.
        int startIndex = selectTopicIndex(topicId, data);
        if (startIndex == audioBinder.getCurrentPosition()) {
            if (isPlay) {
                audioBinder.setPlayMode(startIndex);
            }
        } else {
            audioBinder.setPlayMode(startIndex);
        }
        refreshAudioInfo();
        updateProgress();
    }

    /**
     * Pushes the speed and the loop tag to the player. It runs on connect and again in the start
     * callbacks, so each newly started track gets the current settings.
     */
    private void applyPlayerSettings() {
        if (audioBinder != null && audioBinder.getMediaPlayer() != null) {

            audioBinder.getMediaPlayer().setSonicSpeed(playSpeed);

            if (loopText != null) {
                String mode = (String) loopText.getTag();
                // Any tag other than "loop", such as "one", turns looping on. The tag must be
                // non-null here, since equals is called on it.
                audioBinder.getMediaPlayer().setLooping(!mode.equals(PLAY_MODE_LOOP));
            }
        }
    }

    /**
     * 增加展开处理
     *
     * @param audioListEntities
     */
    private void expandItems(List<AudioListEntity> audioListEntities) {
        // An entry counts as expanded exactly when it has a non-empty sub-item list. Entries with
        // null or empty sub-items are set to collapsed.
        if (audioListEntities != null && audioListEntities.size() > 0) {
            for (int i = 0; i < audioListEntities.size(); i++) {
                AudioListEntity audioListEntity = audioListEntities.get(i);
                List<AudioListEntity> items = audioListEntity.getSubItems();
                if (items != null && !items.isEmpty()) {//有子节点时展开
                    audioListEntity.setExpanded(true);
                } else {
                    audioListEntity.setExpanded(false);
                }
            }
        }
    }

    /**
     * 加载备份列表
     *
     */
    private void loadBackupList(boolean isFirstEnter) {
        // The new list holds the same entity objects as the backup, so setting menu_style to 3
        // changes the backup's entries too. On first entry applyAudioList runs with isStart true.
        // Otherwise it goes straight to playSelectedTopic. Both paths end without calling back
        // here, so no loop forms.
        audioList = new ArrayList<>();
        audioList.addAll(audioListBackup);

        for (AudioListEntity audioListEntity : audioList) {
            audioListEntity.menu_style = 3;
        }
        audioBinder.setPlayList(audioList);

        if (isFirstEnter) {
            applyAudioList(audioList, true);
        } else {
            playSelectedTopic(audioList, true);
        }
    }

    /**
     * 加载文章音频
     *
     */
    private void loadArticleAudio(boolean isFirstEnter) {
        // Builds a one-entry list from the 729 article response. articleInfo and audioInfo must
        // already be set. topic_id is set to topicId so that hasTopic finds it, and lock is set to
        // 1 as the 484 handler does for unlocked entries.
        audioList = new ArrayList<>();
        AudioListEntity data = new AudioListEntity();
        data.full_audio_url = articleInfo.audio_url;
        data.cn_name = articleInfo.title;
        data.full_audio_time = articleInfo.audio_time;
        data.topic_id = topicId;
        data.resource_type = audioInfo.resource_type;
        data.menu_style = 1;
        data.lock = 1;
        audioList.clear();
        audioList.add(data);

        audioBinder.setPlayList(audioList);
        if (isFirstEnter) {
            // isStart is false on first entry. If the service is already on index 0,
            // playSelectedTopic then leaves playback as it is instead of restarting it.
            applyAudioList(audioList, false);
        } else {
            playSelectedTopic(audioList, true);
        }
    }


    /**
     * If topicId is in the list, playback moves to it. Otherwise modern and medium rebuild their
     * local list, which contains the topic. Other types re-request from the server until
     * retryCount reaches maxRetryCount, after which nothing happens.
     */
    private void applyAudioList(ArrayList<AudioListEntity> audioList, boolean isStart) {
        if (hasTopic(topicId, audioList)) {
            playSelectedTopic(audioList, isStart);
        } else {
            if (jumpType == JUMP_MODERN) {
                loadArticleAudio(false);
            } else if (jumpType == JUMP_MEDUIM) {
                loadBackupList(false);
            } else {
                if (retryCount++ < maxRetryCount) {
                    requestAudioList();
                }
            }
        }
    }

    /**
     * Sets the seek bar's max and the duration label from the player and moves the bar to the
     * current position. audioBinder is used before the null check further down, so callers must
     * have a connection.
     */
    private void updateProgress() {
        int maxTime = audioBinder.getMediaPlayer().getDuration();
        seekBar.setMax(maxTime);
        if (audioBinder != null && maxProgressText != null) {
            maxProgressText.setText(formatTime(audioBinder.getMediaPlayer().getDuration()));
        }
        if (isScience) {
            if (audioBinder != null && maxProgressText != null) {
                maxProgressText.setText(formatTime(audioBinder.getMediaPlayer().getDuration()));
            }

        }
        seekBar.setProgress(audioBinder.getMediaPlayer().getCurrentPosition());
        if (audioBinder.isPlaying()) {
            showPlayingState();
        } else {
            showPlayButton();
        }

    }

    /**
     * Picks the picture in this order: disc image, then cover image, then the modern default
     * drawable, and otherwise hides the picture and shows the Lottie layout. The title falls back
     * from cn_name to en_name to audio_name to an empty string. The lyrics page reloads only when
     * disc_lyric is non-empty.
     */
    private void refreshAudioInfo() {
        if (audioInfo != null) {
            if (!TextUtils.isEmpty(audioInfo.disc_lyric)) {
                webView.loadData(audioInfo.disc_lyric, "text/html;charset=UTF-8", null);
            }

            if (!TextUtils.isEmpty(audioInfo.disc_image_url)) {
                pictureView.setVisibility(View.VISIBLE);
                lottieLayout.setVisibility(View.INVISIBLE);
                RequestOptions mRequest = RequestOptions.circleCropTransform();
                Glide.with(this).load(audioInfo.disc_image_url).apply(mRequest).into(pictureView);
            } else if (!TextUtils.isEmpty(audioInfo.cover_image_url)) {
                pictureView.setVisibility(View.VISIBLE);
                lottieLayout.setVisibility(View.INVISIBLE);
                RequestOptions mRequest = RequestOptions.circleCropTransform();
                Glide.with(this).load(audioInfo.cover_image_url).apply(mRequest).into(pictureView);
            } else if (jumpType == JUMP_MODERN) {
                pictureView.setVisibility(View.VISIBLE);
                lottieLayout.setVisibility(View.INVISIBLE);
                RequestOptions mRequest = RequestOptions.circleCropTransform();
                Glide.with(this).load(R.drawable.bg_modern).apply(mRequest).into(pictureView);
            } else {
                pictureView.setVisibility(View.INVISIBLE);
                stopRotation();
                lottieLayout.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(audioInfo.cn_name)) {
                classNameText.setText(audioInfo.cn_name);
            } else if (!TextUtils.isEmpty(audioInfo.en_name)) {
                classNameText.setText(audioInfo.en_name);
            } else {
                classNameText.setText(TextUtils.isEmpty(audioInfo.audio_name) ? "" : audioInfo.audio_name);
            }
            int subject = audioInfo.resource_type;
            // Gives the floating ball the current item's details, always with playing false.
            AudioBallManager.getInstance().bindEntity(new AudioBallEntity(audioInfo.cn_name, audioInfo.cn_name,
                    audioInfo.cover_image_url, audioInfo.full_audio_time, false, false, "author"));
        }
    }

    /**
     * Copies a list entry into audioInfo and reuses the existing object when there is one. Fields
     * not copied here, such as disc_lyric and disc_image_url, keep whatever the object held
     * before. topicId and currentResourceType follow the entry, so later hasTopic checks and 484
     * requests use it.
     */
    private void fillAudioInfo(AudioListEntity entity) {
        if (audioInfo == null) {
            audioInfo = new AudioInfoEntity();
        }
        audioInfo.resource_type = entity.resource_type;
        audioInfo.module_id = entity.full_audio_id;
        audioInfo.audio_url = entity.full_audio_url;
        audioInfo.en_name = entity.en_name;
        audioInfo.cn_name = entity.cn_name;
        audioInfo.lock = entity.lock;
        audioInfo.full_audio_time = entity.full_audio_time;
        audioInfo.cover_image_url = entity.cover_image_url;
        currentResourceType = entity.resource_type;
        topicId = entity.topic_id;
    }

    /**
     * 更新当前选中
     *
     * @param index
     */
    private void updateDialogSelection(int index) {
        // Resets the dialog's flags and marks index as selected. index must be valid for the
        // dialog's list, or get throws. The play or pause icon then follows the service's state.
        if (audioListDialog != null && audioListDialog.getEntities() != null) {
            for (AudioListEntity audioInfoEntity : audioListDialog.getEntities()) {
                if (audioInfoEntity.isSelect) {
                    audioInfoEntity.isSelect = false;
                    audioInfoEntity.isPlaying = false;

                }
            }
            audioListDialog.getEntities().get(index).isSelect = true;

        }
        if (audioListDialog != null && audioBinder != null) {
            audioListDialog.selectEntity(index, true);
            if (audioBinder.isPlaying()) {
                audioListDialog.startPlay();
            } else {
                audioListDialog.stopPlay();
            }
        }
    }

    /**
     * 选中当前模块所在的位置，并将其他选择状态清除
     *
     * @param topic_id
     * @param audioList
     * @return
     */
    private int selectTopicIndex(int topic_id, ArrayList<AudioListEntity> audioList) {
        // Clears every isSelect and sets it on each entry whose topic_id matches. It returns the
        // last match, or 0 when none match. For topic_ids [3, 7, 7] and topic 7, both 7s are
        // selected and 2 is returned.
        int startIndex = 0;
        for (int i = 0; i < audioList.size(); i++) {
            audioList.get(i).isSelect = false;
            if (audioList.get(i).topic_id == topic_id) {
                audioList.get(i).isSelect = true;
                startIndex = i;
            }
        }
        return startIndex;
    }

    /**
     * 切换音频后的公用数据填充
     */
    private void loadEntityAndPlay(int index, AudioListEntity entity, boolean isShowDialog) {
        // Modern and medium entries carry their own data, so the UI updates at once. Book and
        // other types fetch details with 699 (bookId and entity.id) or 696 (entity.topic_id)
        // through their own callbacks, so the activity's onSuccess, which would bind the service
        // again, is not involved. The callers here pass isShowDialog false.
        if (jumpType == JUMP_MODERN || jumpType == JUMP_MEDUIM) {
            fillAudioInfo(entity);
            updateDialogSelection(index);
            refreshAudioInfo();
        } else {
            if (jumpType == JUMP_BOOK) {
                execute(RequestFactory.create(699, bookId, entity.id), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        if (result.getR()) {
                            if (audioBinder != null) {
                                updateDialogSelection(index);
                                // The server object replaces audioInfo completely, unlike
                                // fillAudioInfo, which copies fields into the existing object.
                                audioInfo = (AudioInfoEntity) result.getT();
                                refreshAudioInfo();
                            }
                        } else {
                            toast("音频信息有误");
                        }
                        if (isShowDialog) {
                            if (null != audioListDialog) {
                                audioListDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String result) {
                        toast("音频信息有误");
                        if (isShowDialog) {
                            if (null != audioListDialog) {
                                audioListDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
            } else {
                execute(RequestFactory.create(696, entity.topic_id, subjectId), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        if (result.getR()) {
                            if (audioBinder != null) {
                                updateDialogSelection(index);
                                audioInfo = (AudioInfoEntity) result.getT();
                                refreshAudioInfo();
                            }
                        } else {
                            toast("音频信息有误");
                        }
                        if (isShowDialog) {
                            if (null != audioListDialog) {
                                audioListDialog.dismissAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Request2 request, String result) {
                        toast("音频信息有误");
                        if (isShowDialog) {
                            if (null != audioListDialog) {
                                audioListDialog.dismissAllowingStateLoss();
                            }
                        }
                    }
                });
            }

        }
    }

    /**
     * Only a paused player is resumed. Finished or any other state loads the URL again through
     * play(), which starts from the beginning.
     */
    private void togglePlay() {
        if (audioBinder.getMediaPlayer().getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
            play();
        } else if (audioBinder.getMediaPlayer().getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            audioBinder.getMediaPlayer().resume();
        } else {
            play();
        }
    }

    /**
     * 音频播放完成时的处理
     * 根据播放模式决定下一步
     */
    private void onTrackFinished() {
        // Runs when the service reports that a track has finished. In loop mode the binder's
        // stopPlayback is called. In single mode the current index is given to setPlayMode again,
        // which replays the same entry.
        String mode = (String) loopText.getTag();
        if (mode.equals(PLAY_MODE_LOOP)) {
            if (audioBinder != null) {
                audioBinder.stopPlayback();
            }
        } else {// 单曲循环
            if (audioBinder != null) {
                audioBinder.setPlayMode(audioBinder.getCurrentPosition());
            }
        }
    }

    /**
     * No null check, so it is called only once the service is connected, from clicks, the list
     * dialog, or prepareAudioBall after its own check.
     */
    private void pausePlayback() {
        audioBinder.getMediaPlayer().pause();
    }

    /**
     * Switches between the two modes, updates the icon, text and tag, and saves the result under
     * "PLAY_MODEL". A tag holding neither value changes nothing.
     */
    private void toggleLoopMode() {
        String mode = loopText.getTag().toString();
        if (mode.equals(PLAY_MODE_ONE)) {
            if (audioBinder != null) {
                audioBinder.getMediaPlayer().setLooping(false);
            }
            setLoopIcon(R.drawable.ic_chinese_loop);
            loopText.setText("顺序播放");
            loopText.setTag(PLAY_MODE_LOOP);
            toast("顺序播放");
            PreferenceUtil.putString(this, "PLAY_MODEL", PLAY_MODE_LOOP);
        } else if (mode.equals(PLAY_MODE_LOOP)) {
            if (audioBinder != null) {
                audioBinder.getMediaPlayer().setLooping(true);
            }
            setLoopIcon(R.drawable.ic_chinese_one);
            loopText.setText("单曲循环");
            loopText.setTag(PLAY_MODE_ONE);
            PreferenceUtil.putString(this, "PLAY_MODEL", PLAY_MODE_ONE);
            toast("单曲循环");
        }
    }

    private void toggleSpeed() {
        // The tag cycles 1.0, 1.2, 1.5, 0.8 and back to 1.0. Exact float comparison works because
        // the tags come from String.valueOf of these same literals and parse back to the same
        // floats. Any other saved speed, such as 2.0, matches no branch and is saved again
        // unchanged.
        float currentSpeed = Float.valueOf(speedText.getTag().toString());
        if (currentSpeed == 1.0f) {
            speedText.setText("x1.2");
            currentSpeed = 1.2f;
            speedText.setTag(String.valueOf(currentSpeed));
            toast("1.2倍速");
        } else if (currentSpeed == 1.2f) {
            speedText.setText("x1.5");
            currentSpeed = 1.5f;
            speedText.setTag(String.valueOf(currentSpeed));
            toast("1.5倍速");
        } else if (currentSpeed == 1.5f) {
            speedText.setText("x0.8");
            currentSpeed = 0.8f;
            speedText.setTag(String.valueOf(currentSpeed));
            toast("0.8倍速");
        } else if (currentSpeed == 0.8f) {
            speedText.setText("x1.0");
            currentSpeed = 1.0f;
            speedText.setTag(String.valueOf(currentSpeed));
            toast("1.0倍速");
        }
        PreferenceUtil.putFloat(this, "PLAY_SPEED", currentSpeed);
        playSpeed = currentSpeed;
        if (audioBinder != null) {
            audioBinder.getMediaPlayer().setSonicSpeed(currentSpeed);
        }
    }


    /**
     * Drops sub-second milliseconds and does not wrap minutes at 60. 125999 ms gives 125 s and
     * "02:05", and 3725000 ms gives "62:05".
     */
    private String formatTime(int ms) {
        int totalSec = ms / 1000;
        int min = totalSec / 60;
        int sec = totalSec % 60;
        return padTwoDigits(min) + ":" + padTwoDigits(sec);
    }

    private String padTwoDigits(int val) {
        // Pads 0 to 9 with a leading zero. Negative values are not padded, so -5 gives "-5".
        return (val < 10 && val >= 0) ? "0" + val : "" + val;
    }

    /**
     * 请求音频列表
     *
     */
    private void requestAudioList() {
        // Book lists are keyed by bookId, all others by seriesId, along with currentResourceType
        // and courseId. The reply arrives in onSuccess case 484. Playback is paused while the list
        // loads.
        int resourceId = jumpType == JUMP_BOOK ? bookId : seriesId;
        Request2 request = RequestFactory.create(484, currentResourceType, resourceId, courseId);
        Objects.requireNonNull(request);
        RequestSender.send(request, this);
        if (audioBinder.getMediaPlayer().isPlaying()) {
            audioBinder.getMediaPlayer().pause();
        }
    }

    /**
     * 展示播放按钮，暂停旋转
     */
    private void showPlayButton() {
        // Shows the paused state: rotation stopped, play button visible and the stop button
        // removed from layout.
        stopRotation();
        if (playButton != null) {
            playButton.setVisibility(View.VISIBLE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(View.GONE);
        }
    }

    private void stopRotation() {
        if (pictureView != null) {
            pictureView.clearAnimation();
        }
    }

    /**
     * 旋转图片和图片轮换的动画
     *
     * @param from 将要隐藏的View
     * @param to   将要显示的View
     */
    private void flipViews(final View from, final View to) {
        // Two-phase card flip. flipOut turns from by 90 degrees on Y while it shrinks and fades,
        // and when that ends, from is hidden and flipIn turns to in from -90 degrees. flipIn also
        // restores from's scale and alpha while it is hidden.
        final AnimatorSet flipOut = new AnimatorSet();
        final AnimatorSet flipIn = new AnimatorSet();

        // 绕 Y 轴旋转造成翻转效果
        ObjectAnimator rotateFrom = ObjectAnimator.ofFloat(from, "rotationY", 0f, 90f);
        rotateFrom.setDuration(300);

        // 缩小效果
        ObjectAnimator scaleDownFrom = ObjectAnimator.ofFloat(from, "scaleX", 1.0f, 0.8f);
        scaleDownFrom.setDuration(300);
        ObjectAnimator scaleDownFromY = ObjectAnimator.ofFloat(from, "scaleY", 1.0f, 0.8f);
        scaleDownFromY.setDuration(300);

        // fromView的透明度
        ObjectAnimator fadeOutFrom = ObjectAnimator.ofFloat(from, "alpha", 1.0f, 0.5f);
        fadeOutFrom.setDuration(300);

        // 组合from的动画
        flipOut.play(rotateFrom).with(scaleDownFrom).with(scaleDownFromY).with(fadeOutFrom);

        // 向内显示动画
        ObjectAnimator rotateTo = ObjectAnimator.ofFloat(to, "rotationY", -90f, 0f);
        rotateTo.setDuration(300);

        // 恢复fromView的缩放
        ObjectAnimator scaleUpTo = ObjectAnimator.ofFloat(from, "scaleX", 0.8f, 1.0f);
        scaleUpTo.setDuration(300);
        ObjectAnimator scaleUpToY = ObjectAnimator.ofFloat(from, "scaleY", 0.8f, 1.0f);
        scaleUpToY.setDuration(300);

        // 恢复fromView的透明度
        ObjectAnimator fadeInTo = ObjectAnimator.ofFloat(from, "alpha", 0.5f, 1.0f);
        fadeInTo.setDuration(300);

        // 组合to的动画
        flipIn.play(rotateTo).with(scaleUpTo).with(scaleUpToY).with(fadeInTo);

        flipOut.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                from.setVisibility(View.INVISIBLE);
                // flipIn starts at the moment to becomes visible, so to appears edge-on at -90
                // degrees and turns into view.
                flipIn.start();
                to.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        flipOut.start();
    }

    /**
     * Gives the service the current URL. A null audioInfo does nothing, and an empty URL shows a
     * toast without touching the player.
     */
    private void play() {
        if (audioInfo != null) {
            if (!TextUtils.isEmpty(audioInfo.audio_url)) {
                if (audioBinder != null) {
                    audioBinder.setDataSource(audioInfo.audio_url);
                }
            } else {
                toast("音频信息有误");
            }
        }
    }

    /**
     * Opposite of showPlayButton: it starts the picture rotation and shows the stop button in
     * place of the play button.
     */
    private void showPlayingState() {
        startRotation();
        if (playButton != null) {
            playButton.setVisibility(View.GONE);
        }
        if (stopButton != null) {
            stopButton.setVisibility(View.VISIBLE);
        }
    }

    private void startRotation() {
        if (pictureView != null) {
            pictureView.startAnimation(rotateAnim);
        }
    }

    /**
     * Called by the start callbacks. It refreshes the seek bar's max and the duration label, which
     * can change with each track.
     */
    private void onPlayStarted() {
        showPlayingState();
        int maxTime = audioBinder.getMediaPlayer().getDuration();
        seekBar.setMax(maxTime);
        maxProgressText.setText(formatTime(audioBinder.getMediaPlayer().getDuration()));
    }

    // # 生命周期 ------------------------------------------------------------------
    @Override
    public void onBackPressed() {
        // Back goes through the same exit dialog as the back button, so playback is handed off or
        // stopped before leaving.
        handleExit();
    }


    /**
     * Exit analytics use the loaded item when there is one, or else a positive topicId. The
     * serviceBound check makes the last block cover every case, and clearing the flag stops a
     * second unbindService call. The service was also started with startService, so unbinding
     * alone does not stop it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (audioInfo != null) {
            AnalyticsEvents.trackAudioPageExit(String.valueOf(audioInfo.module_id), audioInfo.cn_name);
        } else if (topicId > 0) {
            AnalyticsEvents.trackAudioPageExit(String.valueOf(topicId), "empty");
        }
        // Unbinds on the stop-on-exit path, for science audio, and otherwise if still bound.
        if (stopOnExit) {
            if (serviceConnection != null && serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
            }
        } else {// 科学音频退出时解绑服务
            if (isScience) {
                if (serviceConnection != null && serviceBound) {
                    unbindService(serviceConnection);
                    serviceBound = false;

                }
            }
        }
        if (serviceConnection != null && serviceBound) {
            unbindService(serviceConnection);
            serviceBound = false;
        }
    }

    /**
     * A false getR result is ignored without showing an error. For 696/699 and 729 a non-null
     * payload shows the content and binds the service, while a null payload shows the error
     * layout, whose retry runs loadContent.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 696:
                case 699://book
                    audioInfo = (AudioInfoEntity) result.getT();
                    if (audioInfo != null) {
                        loadingLayout.showContent();
                        currentResourceType = audioInfo.resource_type;
                        if (jumpType == JUMP_BOOK) {//book这样处理
                            // Book content takes topicId from module_id and forces resource type
                            // 6, so the following 484 request and hasTopic use the book's values.
                            topicId = audioInfo.module_id;
                            currentResourceType = 6;
                        }
                        bindPlayService();
                    } else {
                        loadingLayout.showError();
                    }
                    break;
                case 729:
                    articleInfo = (ArticleInfoEntity) result.getT();
                    if (articleInfo != null) {
                        loadingLayout.showContent();
                        if (jumpType == JUMP_MODERN) {
                            // The article becomes a minimal audioInfo with resource type 7.
                            // loadArticleAudio later reads that type into its single list entry.
                            audioInfo = new AudioInfoEntity();
                            audioInfo.audio_url = articleInfo.audio_url;
                            audioInfo.cn_name = articleInfo.title;
                            audioInfo.play_time = articleInfo.audio_time;
                            audioInfo.resource_type = 7;
                        }
                        bindPlayService();
                    } else {
                        loadingLayout.showError();
                    }
                    break;
                case 484://音频列表
                    ArrayList<AudioListEntity> data = (ArrayList<AudioListEntity>) result.getT();
                    if (data != null && data.size() != 0) {
                        // Book lists are flattened: a parent with sub-items gets menu_style 4 and
                        // is followed by its children with style 5, while a plain entry gets 5.
                        // For [A(B, C), D] the list becomes [A, B, C, D]. position counts
                        // top-level entries only, so A is 1 and D is 2. Any lock of 0 becomes 1.
                        if (jumpType == JUMP_BOOK) {
                            audioList.clear();
                            for (int i = 0; i < data.size(); i++) {
                                AudioListEntity audioListEntity = data.get(i);
                                List<AudioListEntity> items = audioListEntity.sub_play_list;
                                if (items != null && items.size() > 0) {//小节目录-内层
                                    List<AudioListEntity> subItems = new ArrayList<>(audioListEntity.sub_play_list);
                                    audioListEntity.menu_style = 4;
                                    audioListEntity.setSubItems(subItems);
                                    audioList.add(audioListEntity);
                                    for (int j = 0; j < subItems.size(); j++) {
                                        subItems.get(j).menu_style = 5;
                                    }
                                    audioList.addAll(subItems);
                                } else {//外层
                                    audioListEntity.menu_style = 5;
                                    audioList.add(audioListEntity);
                                }
                                audioListEntity.book_id = bookId;
                                audioListEntity.position = i + 1;
                                if (audioListEntity.lock == 0) {
                                    audioListEntity.lock = 1;
                                }
                            }
                        } else {
                            audioList.clear();
                            audioList.addAll(data);
                            for (int i = 0; i < audioList.size(); i++) {
                                // Non-book entries get the jump type as their menu style and a
                                // 1-based position.
                                audioList.get(i).menu_style = jumpType;
                                audioList.get(i).position = i + 1;
                                if (audioList.get(i).lock == 0) {
                                    audioList.get(i).lock = 1;
                                }
                            }
                        }
                        if (audioBinder != null) {
                            audioBinder.setPlayList(audioList);
                        }
                        // isStart is true, so when the fetched list holds the topic, the service
                        // restarts on it if it is already there. If the topic is missing,
                        // applyAudioList retries up to the limit.
                        applyAudioList(audioList, true);
                    }
                    break;
            }
        }
    }

    /**
     * Shared by the 696, 699, 729 and 484 requests. The error layout's retry reloads the content
     * from scratch.
     */
    @Override
    public void onFailure(Request2 request, String result) {
        loadingLayout.showError();
        toast(result);
    }


    /**
     * Set only by prepareAudioBall and never cleared. Once set, the start callbacks skip updating
     * this page, and the science start callback pauses the player.
     */
    boolean isExiting = false;

    /**
     * EventBus delivers this on the main thread. State 2 is what this page posts when it connects,
     * so that event is ignored. On a science page any other state unbinds, nulls serviceConnection
     * so onDestroy skips it, shows the floating ball again and finishes the page.
     */
    public void onEventMainThread(ServiceStateEvent event) {
        if (event.getState() != 2 && isScience) {
            if (serviceConnection != null && serviceBound) {
                unbindService(serviceConnection);
                serviceBound = false;
                serviceConnection = null;
                Log.d("bindservice", "解绑成功");
            }
            AudioBallManager.getInstance().reveal();
            ActivityStack.getInstance().finishActivity(AudioCommonActivity.this);
        }
    }

    /**
     * Science pages use ExtendedPlaybackControl, whose start pauses the player while exiting and
     * whose setProgress opens this page again as science audio for the current module_id. Normal
     * pages run onPlayStarted first and, unless exiting, apply settings, load the current entry
     * and post AudioPlayEvent(topic_id, true). pause and stop post false, swallowing any exception
     * from the list lookup.
     */
    private void setupPlaybackControl() {
        // 根据是科学课还是普通音频设置不同的控制接口
        if (isScience) {
            audioBinder.setPlaybackControl(new ExtendedPlaybackControl() {
                @Override
                public void prepare() {
                }

                @Override
                public void start() {
                    if (isExiting) {
                        if (audioBinder != null) {
                            audioBinder.getMediaPlayer().pause();
                        }
                        return;
                    }
                    try {
                        // 播放时重设参数
                        applyPlayerSettings();
                        onPlayStarted();
                        ArrayList<AudioListEntity> playList = audioBinder.getPlayList();
                        if (playList != null && playList.size() > audioBinder.getCurrentPosition()) {
                            loadEntityAndPlay(audioBinder.getCurrentPosition(), playList.get(audioBinder.getCurrentPosition()), false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void pause() {
                    showPlayButton();
                }

                @Override
                public void stop() {
                    showPlayButton();
                }

                @Override
                public void setProgress(int progress) {
                    AudioCommonActivity.start(AudioCommonActivity.this, audioInfo.module_id, seriesId, JUMP_SCIENCE, SubjectEnum.SCIENCE.getSubjectId());
                }

                @Override
                public void setPosition(int position) {
                    if (seekBar != null) {
                        seekBar.setProgress(position);
                    }
                    if (progressText != null) {
                        progressText.setText(formatTime(position));
                    }
                }

                @Override
                public void finish() {
                    onTrackFinished();
                }

                @Override
                public void onPlaybackCompleted() {

                }

            });
        } else {
            audioBinder.setPlaybackControl(new PlaybackControl() {

                @Override
                public void start() {
                    onPlayStarted();
                    if (audioBinder != null && !isExiting) {
                        try {
                            // 播放时重设参数
                            applyPlayerSettings();
                            ArrayList<AudioListEntity> playList = audioBinder.getPlayList();
                            if (playList != null && playList.size() > audioBinder.getCurrentPosition()) {
                                loadEntityAndPlay(audioBinder.getCurrentPosition(), playList.get(audioBinder.getCurrentPosition()), false);
                                EventBus.getDefault().post(new AudioPlayEvent(playList.get(audioBinder.getCurrentPosition()).topic_id, true));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void pause() {
                    if (audioBinder != null && !isExiting) {
                        try {
                            EventBus.getDefault().post(new AudioPlayEvent(audioList.get(audioBinder.getCurrentPosition()).topic_id, false));
                        } catch (Exception ignored) {
                        }
                    }
                    showPlayButton();
                }

                @Override
                public void stop() {
                    showPlayButton();
                    if (audioBinder != null && !isExiting) {
                        try {
                            EventBus.getDefault().post(new AudioPlayEvent(audioList.get(audioBinder.getCurrentPosition()).topic_id, false));
                        } catch (Exception ignored) {
                        }
                    }
                }

                @Override
                public void setPosition(int position) {
                    if (seekBar != null) {
                        seekBar.setProgress(position);
                    }
                    if (progressText != null) {
                        progressText.setText(formatTime(position));
                    }
                }

                @Override
                public void finish() {
                    onTrackFinished();
                }
            });
        }
    }

    /**
     * On connect it posts ServiceStateEvent(2), takes the binder, sets the volume by jumpType and
     * resumes. The control is installed before any list is set, so the resulting callbacks reach
     * this page. If the service already has a list, applyAudioList moves to this topic, with
     * isStart true only for modern. Otherwise the list is built locally or requested with 484.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            EventBus.getDefault().post(new ServiceStateEvent(2));
            audioBinder = (AudioPlayer) service;
            audioBinder.setVolume(jumpType);
            audioBinder.resume();
            audioList = audioBinder.getPlayList();
            setupPlaybackControl();
            // 播放时重设参数
            applyPlayerSettings();
            if (audioList != null && audioList.size() > 0) {
                applyAudioList(audioList, jumpType == JUMP_MODERN);
            } else {
                if (jumpType == JUMP_MODERN) {
                    loadArticleAudio(true);
                } else if (jumpType == JUMP_MEDUIM) {
                    loadBackupList(true);
                } else {//第一次会进来请求一次音频列表，
                    requestAudioList();
                }
            }

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };
}
