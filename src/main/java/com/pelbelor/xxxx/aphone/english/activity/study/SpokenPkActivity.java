/*
 * Runs one spoken-English PK round: the user reads a lesson's dialogue against a rival's recorded
 * audio and scores, and the result is then submitted. Control moves through these steps:
 * showFindingRival; 1.5 s later showPrepare and loadRivalAudios; redirect threads feed
 * AudioUrlCollector; downloadPkAudios runs; a DownEvent success posts startPkRunnable;
 * startPkAnimation runs; the countdown ends and scrollToNextItem starts the turns. Each time the
 * list stops scrolling, sentenceIndex is sent to handler. For that list position, handler either
 * plays the rival's audio or shows the recorder, depending on the item's side and isDemoPhase. The
 * final divider ends the first pass by swapping sides, and ends the second pass by calling
 * submitResult. Evaluations write per-sentence fields that buildPkResult folds into pkResult.
 * onSuccess and onFailure then lead to the result screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.CountDownDialog2;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.english.dao.LessonPKResultDao;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKInfoEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.SpokenConfigEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.GetRewardUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.constant.UrlConstants;
import com.pelbelor.xxxx.aphone.util.recordaudio.BaseOralRecorder;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestSender;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.LogUtil;

/**
 * 练口语PK界面
 */

public class SpokenPkActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Intent extra keys written by requestPkInfo and read back in initComponentValue.
     */
    private static final String EXTRA_LEVEL_ENTITY = "levelEntity";
    private static final String EXTRA_PK_INFO = "pkInfo";
    private static final String EXTRA_IS_SPECIFIED = "is_specified";

    /**
     * Cost of a PK in coin units: -1 means it has not been fetched yet. start fetches it once, and
     * the value is then kept in this static for the process. Dialogs show ticketCoin / 100, so a
     * value of 500 displays as 5.
     */
    public static int ticketCoin = -1;
    
    // 课数据相关
    private LessonEntity lesson;
    private ArrayList<LessonSentenceEntity> sentences;
    /**
     * Package-private because AudioUrlCollector compares its count with audio_url.size(). Read
     * from EXTRA_PK_INFO in initComponentValue, so it is null until that point.
     */
    LessonPKInfoEntity pkInfo;
    /**
     * Rebuilt from the sentences by every buildPkResult call and saved through LessonPKResultDao.
     * onSuccess deletes the saved copy once the submit succeeds.
     */
    private LessonPKResultEntity pkResult;
    /**
     * Only set in showPrepare. Both analytics calls skip when it is null.
     */
    private NewUserBookInfoEntity userBook;
    
    // 音频相关
    private MediaPlayerController audioPlayer;
    private OralRecordController recorder;
    private SoundPool soundPool;
    
    // 控件相关
    private SentenceAdapter adapter;
    private ConfirmDialog skipLoadDialog;
    private ConfirmDialog submitFailDialog;
    /**
     * Shared finish callback for every rival playback: it clears the top row's progress arc and
     * shows the rival's score for sentence sentenceIndex - 1.
     */
    private ZHLMediaPlayer.FinishCallback playbackCallback;
    /**
     * Holds whichever fade was started last; scrollToNextItem and its helper thread overwrite it.
     */
    private ObjectAnimator alphaAnimator;

    /**
     * SoundPool ids returned by load in initComponentValue and passed to playSound.
     */
    private int rightSoundId;
    private int completeSoundId;

    @ViewInject(R.id.pb_user_score)
    private ProgressBar userScoreProgress;

    @ViewInject(R.id.pb_rival_score)
    private ProgressBar rivalScoreBar;

    @ViewInject(R.id.tv_top_user_score)
    private TextView topUserScoreText;

    @ViewInject(R.id.tv_top_rival_score)
    private TextView topRivalScoreText;

    @ViewInject(R.id.lv_talk_item_container)
    private ListView talkListView;

    @ViewInject(R.id.rl_button_container)
    private RelativeLayout buttonContainer;

    @ViewInject(R.id.rv_talk_recorder)
    private RecorderVisulizerView recorderView;

    @ViewInject(R.id.ll_find_rival)
    private LinearLayout findRivalLayout;

    @ViewInject(R.id.rl_change_role)
    private RelativeLayout changeRoleLayout;

    @ViewInject(R.id.tv_prepare_title)
    private TextView prepareTitle;

    @ViewInject(R.id.sdv_user_top_header)
    private SimpleDraweeView userTopHeader;

    @ViewInject(R.id.sdv_rival_top_header)
    private SimpleDraweeView rivalTopHeader;

    @ViewInject(R.id.sdv_user_header)
    private SimpleDraweeView userHeaderView;
    @ViewInject(R.id.iv_pk_top_icon)
    private ImageView pkTopIcon;
    @ViewInject(R.id.sdv_change_left)
    private SimpleDraweeView changeLeftAvatar;
    @ViewInject(R.id.sdv_change_right)
    private SimpleDraweeView changeRightAvatar;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    @ViewInject(R.id.tv_rival_name)
    private TextView rivalNameText;
    @ViewInject(R.id.tv_user_name)
    private TextView userNameText;
    @ViewInject(R.id.tv_rival_record)
    private TextView rivalRecordText;
    @ViewInject(R.id.sdv_rival_header)
    private SimpleDraweeView rivalHeaderView;
    @ViewInject(R.id.iv_pk_icon)
    private ImageView pkIconView;
    @ViewInject(R.id.tv_user_record)
    private TextView userRecordText;
    /**
     * Package-private so ScoreAnimationListener can show or hide the combo label.
     */
    @ViewInject(R.id.tv_special_time)
    TextView comboText;
    @ViewInject(R.id.iv_find_loading)
    private ImageView findLoadingIcon;
    @ViewInject(R.id.tv_prepare_tip)
    private TextView prepareTipText;

    // 倒计时准备对话框
    private CountDownDialog2 countdownDialog;
    /**
     * True during the first pass, where left items are the rival (played) and right items are the
     * user (recorded). handler sets it false at the final divider, which swaps the two sides in
     * both handler and SentenceAdapter.getView. The countdown's onFinish sets it back to true.
     */
    private boolean isDemoPhase = true;
    /**
     * Moves FINDING → PREPARE → PK → FINISH. It decides whether the close button appears, whether
     * the skip dialog starts the PK, whether DownEvents are handled, and whether onStop submits a
     * result.
     */
    private PKState state;
    /**
     * List position at the top of the list. Position 0 is a divider, so the matching sentence is
     * sentences[sentenceIndex - 1]. scrollToNextItem increments it; the countdown's end and the
     * first-pass divider reset it to 0.
     */
    private int sentenceIndex;
    /**
     * Recording attempts for the current sentence. It is reset when the recorder is shown,
     * incremented on each cancel, and reported with each evaluation.
     */
    private int attemptCount = 0;
    /**
     * Milliseconds used for the scroll and the fades that go with it in scrollToNextItem.
     */
    private int scrollDuration = 1500;
    /**
     * Run of consecutive user scores above 84. A lower user score resets it to 0, and rival scores
     * never change it.
     */
    private int comboCount = 0;
    // 可以重尝试
    private boolean allowRetry;
    // 是否指定对手
    private boolean isSpecified;
    /**
     * Holds the return value of showOrangeRecorderGuide; once it is true, the guide is not
     * requested again for this page.
     */
    private boolean guideShown;
    /**
     * True when submitResult(false) was called, which happens from onStop. In that case
     * navigateToResult does nothing, and onResume opens the result screen and finishes instead.
     */
    private boolean resultPending = false;

    /**
     * Guards the counter and URL map that the redirect threads share through AudioUrlCollector.
     */
    final Object audioLock = new Object();
    private static final int GOOD_SCORE = 84;

    /**
     * initComponentValue reads pkInfo from the Intent, so the session tracker that uses
     * pkInfo.pk_id has to be created after it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_pk_activity);
        ViewUtils.inject(this);
        // Registers for DownEvent, which arrives in onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(SpokenPkActivity.this);
        
        initComponentEvent();

        initComponentValue();

        sessionTracker = TimingUtil.createForSubject(pkInfo.pk_id, 14, SubjectEnum.ENGLISH, "练口语-PK，此处资源id为mPkInfo.pk_id");
    }

    @Override
    public void initComponentEvent() {
        // The list is disabled so the user cannot scroll it; only scrollToNextItem and
        // setSelection move it.
        talkListView.setEnabled(false);
        closeButton.setOnClickListener(this);
        // After 10 s, the close button (which opens the skip-load dialog) appears only if the page
        // is still finding a rival or preparing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (state.equals(PKState.PREPARE) || state.equals(PKState.FINDING)) {
                    closeButton.setVisibility(View.VISIBLE);
                }
            }
        }, 10000);
        talkListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // When a scroll settles, the current sentenceIndex becomes the message's what
                // value, and handler decides what that position does. The bound check keeps
                // positions past the last item from being sent.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (sentenceIndex < adapter.getCount()) {
                        handler.sendEmptyMessage(sentenceIndex);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
    }

    @Override
    public void initComponentValue() {
        // The recorder's callbacks below connect recording and evaluation to the turn flow: a
        // touch stops playback, a finished evaluation scores the sentence, and the dismiss event
        // advances the list.
        recorder = new OralRecordController(this, recorderView, true);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onTouchEvent() {
                if(audioPlayer != null){
                    // Stops any rival audio still playing before the user records.
                    audioPlayer.stop();
                }
                // Rejects the touch unless sentenceIndex maps to an existing sentence, that is
                // 1..size with a non-null entry. It shows a toast and asks the recorder to stop.
                if (sentences == null || sentences.size() <= 0 || sentenceIndex <= 0 || sentenceIndex > sentences.size() || sentences.get(sentenceIndex - 1) == null) {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                    recorder.requestStop();
                }
            }

            @Override
            public void onStartCallbackEvent() {
            }

            @Override
            public void onStopRecordEvent(int duration) {
                // Stores the recording length on the current sentence; buildPkResult joins these
                // values into audio_span_timeStr.
                if (sentenceIndex > 0 && sentenceIndex <= sentences.size()) {
                    sentences.get(sentenceIndex - 1).last_audio_span_time = duration;
                }
            }

            @Override
            public void onCancelRecordEvent(int duration) {
                if (sentenceIndex > 0 && sentenceIndex <= sentences.size()) {
                    sentences.get(sentenceIndex - 1).last_audio_span_time = duration;
                }
                // A cancelled recording counts as one more attempt for the analytics in
                // onEvalSuccess.
                attemptCount++;
            }

            @Override
            public void onStartInvokeEvent() {
                startEvaluation();
            }

            @Override
            public void onEvalSuccessEvent(String resultJson, String remoteUrl, Object tag) {
                onEvalSuccess(resultJson, remoteUrl, tag);
            }

            @Override
            public void onSuccessDismissEvent() {
                // The user's turn moves on here, after the recorder's score display is dismissed;
                // rival turns move on through ScoreHideRunnable.
                scrollToNextItem();
            }

            @Override
            public void onSDKEvalErrorEvent(int errcode) {
                // -1001/-1002 弹出评测引擎错误提示，其余错误重置录音状态
                if (errcode == -1001 || errcode == -1002) {
                    MembershipDialogs.showEvalEngineErrorDialog(SpokenPkActivity.this, true);
                } else {
                    recorder.resetRecordingState();
                }
            }

            @Override
            public void onEvalInfoErrorEvent(Object tag) {
                onEvalInfoError(tag);
            }
        });

        // This PK page holds polling back while it exists. onDestroy drops that hold.
        PkPollingUtil.getInstance().setInPkPage(true);

        // Up to 10 simultaneous streams on the system stream; the two load calls return the ids
        // later used by playSound.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        rightSoundId = soundPool.load(this, R.raw.right_sound, 1);
        completeSoundId = soundPool.load(this, R.raw.lesson_complete, 1);

        lesson = (LessonEntity) getIntent().getSerializableExtra(EXTRA_LEVEL_ENTITY);
        // Without a lesson there are no sentences to load, so the page closes before anything else
        // is set up.
        if (lesson == null) {
            finish();
            return;
        }
        pkResult = new LessonPKResultEntity();
        pkResult.lesson_id = lesson.lesson_id;
        LogUtil.d("pkcourse", lesson.lesson_id + "");
        sentences = (ArrayList<LessonSentenceEntity>) LessonSentenceDao.getInstance().findByLesson(lesson.lesson_id);

        // Clears the per-sentence results left over from earlier attempts, so buildPkResult only
        // sees this round's recordings.
        for (int i = 0; i < sentences.size(); i++) {
            sentences.get(i).last_audio_path = "";
            sentences.get(i).last_audio_span_time = 0;
            sentences.get(i).last_audio_url = "";
            sentences.get(i).last_yun_json = "";
            sentences.get(i).last_score = 0;
        }
        // Each sentence can add up to 100 points, so with 5 sentences both bars run from 0 to 500.
        rivalScoreBar.setMax(sentences.size() * 100);
        userScoreProgress.setMax(sentences.size() * 100);
        rivalScoreBar.setProgress(0);
        userScoreProgress.setProgress(0);
        initAudioPlayer();
        initCountdownDialog();
        adapter = new SentenceAdapter();
        talkListView.setAdapter(adapter);
        initRecorderView();
        // Three user avatar views fall back to the bundled default head when the profile has no
        // avatar URL.
        if (DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
            userTopHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            userHeaderView.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            changeLeftAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else {
            userTopHeader.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            userHeaderView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            changeLeftAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
        }
        pkInfo = (LessonPKInfoEntity) getIntent().getSerializableExtra(EXTRA_PK_INFO);
        isSpecified = getIntent().getBooleanExtra(EXTRA_IS_SPECIFIED, false);
        // Deducts the PK cost from the cached user's gold straight away, by way of adjustGold with
        // a negative amount.
        adjustGold(-ticketCoin);
        // Starts the flow; the finding screen moves on by itself after 1.5 s.
        showFindingRival();
        if (isSpecified) {
            // A specified opponent replaces the finding title with a loading-opponent title.
            prepareTitle.setText("正在读取对手信息");
        }
    }

    private void initSkipLoadDialog() {
        skipLoadDialog = new ConfirmDialog(SpokenPkActivity.this);
        skipLoadDialog.setMessage("PK数据可能加载失败，是否跳过加载？")
                .setPositiveButton("跳过加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        skipLoadDialog.dismiss();
                        // Skipping only starts the PK if it has not started yet. Removing the
                        // pending startPkRunnable stops a DownEvent-triggered start from running
                        // the entry animation a second time.
                        if (!state.equals(PKState.PK)) {
                            handler.removeCallbacks(startPkRunnable);
                            startPkAnimation();
                        }
                    }
                })
                .setNegativeButton("我再等等", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        skipLoadDialog.dismiss();
                    }
                });
    }

    private void initAudioPlayer() {
        // The player is a shared singleton; playRivalAudio passes playbackCallback to each play
        // call.
        audioPlayer = MediaPlayerController.getInstance();
        playbackCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                // The finish work is run on the UI thread because it changes views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            // Any failure here, such as the list having no child 0, is caught and
                            // ignored, so a finished playback never crashes the page.
                            SentenceAdapter.ItemHolder holder = (SentenceAdapter.ItemHolder) talkListView.getChildAt(0).getTag();
                            if (holder != null && holder.progressArc != null) {
                                holder.progressArc.setProgress(0, false);
                            }
                            // Shows the rival's score for the sentence just played on the rival
                            // bar, and only when sentence_score has an entry for it.
                            if (pkInfo.sentence_score != null && sentenceIndex - 1 < pkInfo.sentence_score.size()) {
                                showScore(pkInfo.sentence_score.get(sentenceIndex - 1), false);
                            }
                        }catch (Exception e){

                        }
                    }
                });
            }
        };

    }

    private void initRecorderView() {
        // The recorder stays hidden until handler reaches one of the user's lines.
        recorderView.setBackground(getResources().getDrawable(R.drawable.recorder_orange_normal_small));
        recorderView.setVisibility(View.GONE);
    }

    private void initCountdownDialog() {
        countdownDialog = new CountDownDialog2(this,R.style.FullScreenTimeCountDownDialog);
        countdownDialog.setListener(new CountDownDialog2.CountDownListener() {

            @Override
            public void onFinish() {
                // Resets combo, position and phase so every round starts from the first pass.
                // scrollToNextItem then makes sentenceIndex 1 and brings the first sentence to the
                // top.
                comboCount = 0;
                sentenceIndex = 0;
                isDemoPhase = true;
                buttonContainer.setVisibility(View.VISIBLE);
                scrollToNextItem();
            }
        });
    }

    /**
     * Moves the list by one item and advances sentenceIndex. The list scrolls by the top child's
     * bottom plus 1 px, so the next child becomes the top one, and the old top fades out over
     * scrollDuration. When the scroll settles, onScrollStateChanged sends the new index to
     * handler.
     */
    final void scrollToNextItem() {
        sentenceIndex++;
        final int itemHeight = talkListView.getChildAt(0).getBottom();
        talkListView.getChildAt(0).setVisibility(View.INVISIBLE);
        talkListView.smoothScrollBy(itemHeight + 1, scrollDuration);
        alphaAnimator = ObjectAnimator.ofFloat(talkListView.getChildAt(0), "alpha", 1.0f, 0.0f);
        alphaAnimator.setDuration(scrollDuration);
        alphaAnimator.start();

        // Polls every 50 ms, for at most about 1 s, until the new top row (child 1) and the row
        // after it (child 2) exist. It fades child 1 from 0.4 to full and child 2 from 0 to 0.4,
        // over whatever is left of scrollDuration. For example, if child 2 appears after 100 ms,
        // its fade lasts 1400 ms.
        new Thread() {
            private boolean running = true;
            private boolean firstDone = false;
            private boolean secondDone = false;
            private int elapsed = 0;

            @Override
            public void run() {
                while (running) {
                    if (talkListView.getChildAt(1) != null && !firstDone) {
                        final View child = talkListView.getChildAt(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                alphaAnimator = ObjectAnimator.ofFloat(child, "alpha", 0.4f, 1.0f);
                                alphaAnimator.setDuration(scrollDuration - elapsed);
                                alphaAnimator.start();

                                firstDone = true;
                            }
                        });
                        firstDone = true;
                    }

                    if (talkListView.getChildAt(2) != null && !secondDone) {
                        final View child = talkListView.getChildAt(2);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                alphaAnimator = ObjectAnimator.ofFloat(child, "alpha", 0.0f, 0.4f);
                                alphaAnimator.setDuration(scrollDuration - elapsed);
                                alphaAnimator.start();

                                firstDone = true;
                            }
                        });

                        secondDone = true;
                        // The loop ends as soon as the second row has been given its fade.
                        break;
                    }

                    // Gives up after a little over 1000 ms if the rows never appear.
                    if (elapsed > 1000) {
                        elapsed = 0;
                        running = false;
                        break;
                    } else {
                        SystemClock.sleep(50);
                        elapsed += 50;
                    }
                }
            }
        }.start();
    }

    private void submitResult(boolean allowRetry) {
        // allowRetry decides what a failed submit does: show the retry dialog, or go straight to
        // the results. A submit without retry marks the result as pending for onResume.
        this.allowRetry = allowRetry;
        resultPending = !allowRetry;
        if (pkInfo == null) {
            finish();
        } else {
            buildPkResult();
            // FINISH is set before the request is sent, so a later onStop does not submit again.
            state = PKState.FINISH;
            // The request built from pkResult with id 137 reports back to onSuccess or onFailure
            // on this activity.
            executeLoadingCanStop(RequestFactory.create(137, pkResult), this);
        }
    }

    /**
     * Kept as a field so the skip-load dialog can remove it when it starts the PK directly.
     */
    Runnable startPkRunnable = new Runnable() {
        @Override
        public void run() {
            startPkAnimation();
        }
    };

    /**
     * index is a list position, so the sentence is index - 1. The downloaded rival recording is
     * played first, with the matching audio_span_times entry when there is one. If it is missing,
     * the standard audio is played with a toast. If neither file exists, the rival's score is
     * shown after 1 s without any audio.
     */
    private void playRivalAudio(int index) {
        recorderView.setVisibility(View.GONE);
        int audioSpanTime = 0;
        // Without a span time entry for this sentence, 0 is passed.
        if (pkInfo.audio_span_times != null && pkInfo.audio_span_times.size() > index - 1) {
            audioSpanTime = pkInfo.audio_span_times.get(index - 1);
        }
        if (FileUtils2.fileExists(AppConfig.getPkRecordUrl(sentences.get(index - 1).sentence_id))) {
            audioPlayer.playFileFrom(AppConfig.getPkRecordUrl(sentences.get(index - 1).sentence_id), audioSpanTime, playbackCallback);
        } else if (FileUtils2.fileExists(AppConfig.getAudioUrl(sentences.get(index - 1).standard_audio_id))) {
            audioPlayer.playFile(AppConfig.getAudioUrl(sentences.get(index - 1).standard_audio_id), playbackCallback);
            toast("对手音频不存在，为您播放标准音频");
        } else {
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    showScore(pkInfo.sentence_score != null && sentenceIndex - 1 < pkInfo.sentence_score.size() ? pkInfo.sentence_score.get(sentenceIndex - 1) : 0, false);
                }
            }, 1000);
        }
        // Moves the top row's progress arc every 100 ms while the player is playing; the arc value
        // is position divided by duration.
        new Thread() {

            @Override
            public void run() {
                SentenceAdapter.ItemHolder holder = (SentenceAdapter.ItemHolder) talkListView.getChildAt(0).getTag();
                while (audioPlayer.isPlaying() && holder != null) {
                    holder.progressArc.setProgress(audioPlayer.getCurrentPosition() * 1.0f / audioPlayer.getDuration(), true);
                    SystemClock.sleep(100);
                }
            }
        }.start();
    }

    /**
     * Receives list positions from the scroll listener. For a sentence row it either plays the
     * rival's line or shows the recorder, depending on the row's side and the phase. At the final
     * divider it either swaps the phase or submits the result. For example, with 3 sentences the
     * count is 5, and positions 0 and 4 are dividers.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int visibleItem = msg.what;
            if (adapter.getItemViewType(visibleItem) == adapter.TYPE_LEFT) {
                // Highlights the line now at the top in orange; getView resets it to black when
                // the row is bound again.
                SentenceAdapter.ItemHolder userHolder = (SentenceAdapter.ItemHolder) talkListView.getChildAt(0).getTag();
                if (userHolder != null && userHolder.talkText != null) {
                    userHolder.talkText.setTextColor(getResources().getColor(R.color.common_txt_orange));
                }
                if (isDemoPhase) {
                    playRivalAudio(visibleItem);
                } else {
                    if (!guideShown) {
                        // The recorder guide is asked for only until a call reports that it was
                        // shown.
                        guideShown = GuideViews.showOrangeRecorderGuide(SpokenPkActivity.this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_PK_GUIDE", 17);
                    }
                    // A new user turn starts with zero attempts and the recorder visible.
                    attemptCount = 0;
                    recorderView.setVisibility(View.VISIBLE);
                }
            } else if (adapter.getItemViewType(visibleItem) == adapter.TYPE_RIGHT) {
                SentenceAdapter.ItemHolder userHolder = (SentenceAdapter.ItemHolder) talkListView.getChildAt(0).getTag();
                if (userHolder != null && userHolder.talkText != null) {
                    userHolder.talkText.setTextColor(getResources().getColor(R.color.common_txt_orange));
                }
                if (isDemoPhase) {
                    if (!guideShown) {
                        guideShown = GuideViews.showOrangeRecorderGuide(SpokenPkActivity.this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_PK_GUIDE", 17);
                    }

                    attemptCount = 0;
                    recorderView.setVisibility(View.VISIBLE);
                } else {
                    playRivalAudio(visibleItem);
                }
            } else if (adapter.getItemViewType(visibleItem) == adapter.TYPE_DIVIDER) {
                if (isDemoPhase) {
                    // Only the final divider ends the first pass: the change-role overlay is
                    // shown, and the sides swap for the second pass.
                    if (visibleItem == adapter.getCount() - 1) {
                        showChangeRole();
                        isDemoPhase = false;
                    }
                    // Jumps back to the top. After the 2 s overlay fade, the top bar is restored
                    // and the first sentence scrolls in again.
                    sentenceIndex = 0;
                    talkListView.setSelection(0);
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showTopBar();
                            scrollToNextItem();
                        }
                    }, 2000);
                } else {
                    // The end of the second pass submits with retry allowed.
                    submitResult(true);
                }
            }
        }
    };

    private void playSound(int id) {
        soundPool.play(id, 1, 1, 0, 0, 1);
    }

    /**
     * Collapses the per-sentence results into pkResult and saves it locally. Durations, audio URLs
     * and evaluation JSON are each joined with ￥ and the last separator is cut. pk_score is the
     * mean of last_score. The win flag compares whole points: sentence scores of 8000 and 9000
     * average to 8500, or 85 points. Against a rival total of 8500, that gives if_win = -1, a tie.
     * 1 means a win and 0 a loss.
     */
    private void buildPkResult() {
        pkResult.pk_score = 0;
        pkResult.audio_span_timeStr = "";
        pkResult.audio_urls = "";
        pkResult.result_jsons = "";

        pkResult.be_pk_perfect_gold = 0;
        pkResult.pk_perfect_gold = 0;

        for (int i = 0; i < sentences.size(); i++) {
            pkResult.audio_span_timeStr += sentences.get(i).last_audio_span_time + "￥";
            pkResult.audio_urls += sentences.get(i).last_audio_url + "￥";
            pkResult.result_jsons += sentences.get(i).last_yun_json + "￥";

            pkResult.pk_score += sentences.get(i).last_score;
        }
        pkResult.audio_span_timeStr = pkResult.audio_span_timeStr.substring(0, pkResult.audio_span_timeStr.length() - 1);
        pkResult.audio_urls = pkResult.audio_urls.substring(0, pkResult.audio_urls.length() - 1);
        pkResult.result_jsons = pkResult.result_jsons.substring(0, pkResult.result_jsons.length() - 1);
        pkResult.pk_score /= sentences.size();
        // The star rating uses the whole-point score, pk_score / 100.
        pkResult.star = ScoreAdjustUtil.getStar(pkResult.pk_score / 100, ScoreAdjustUtil.EvaluationType.Emigrated);
        int difference = pkResult.pk_score / 100 - pkInfo.total_score / 100;

        if (difference > 0)
            pkResult.if_win = 1;
        else if (difference == 0)
            pkResult.if_win = -1;
        else
            pkResult.if_win = 0;
        pkResult.pk_id = pkInfo.pk_id;
        // The saved copy stays until a successful submit deletes it in onSuccess.
        LessonPKResultDao.getInstance().saveOrUpdate(pkResult);
    }

    private void showFindingRival() {
        // showTopBar also hides the change-role overlay and clears its animation; hideTopBar then
        // hides the bar itself, so only that side effect is kept.
        showTopBar();
        hideTopBar();
        buttonContainer.setVisibility(View.INVISIBLE);
        talkListView.setVisibility(View.INVISIBLE);
        findRivalLayout.setVisibility(View.VISIBLE);
        pkIconView.setVisibility(View.GONE);
        rivalHeaderView.setVisibility(View.GONE);
        userNameText.setVisibility(View.GONE);
        rivalNameText.setVisibility(View.GONE);
        userRecordText.setVisibility(View.GONE);
        rivalRecordText.setVisibility(View.GONE);
        prepareTipText.setVisibility(View.GONE);
        // Starts the loading frames; the title is set to finding an opponent.
        AnimationDrawable animationDrawable = (AnimationDrawable) findLoadingIcon.getDrawable();
        animationDrawable.start();
        prepareTitle.setText("寻找对手中");
        state = PKState.FINDING;
        // After 1.5 s the rival's details are shown and the audio loading begins.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPrepare();
                loadRivalAudios();
            }
        }, 1500);
    }

    /**
     * Plays the entry animation and switches state to PK. Each top avatar starts at the window
     * position of the matching large avatar and slides into place while shrinking from 1.1 to 1
     * over 500 ms. For example, a large avatar at (100, 800) and a top avatar at (40, 60) give a
     * start offset of (60, 740).
     */
    private void startPkAnimation() {
        findRivalLayout.setVisibility(View.GONE);
        closeButton.setVisibility(View.GONE);
        if (skipLoadDialog != null) {
            skipLoadDialog.dismiss();
        }
        int[] loc1 = new int[2];
        int[] loc2 = new int[2];
        int[] loc3 = new int[2];
        int[] loc4 = new int[2];
        userTopHeader.getLocationInWindow(loc1);
        rivalTopHeader.getLocationInWindow(loc3);
        userHeaderView.getLocationInWindow(loc2);
        rivalHeaderView.getLocationInWindow(loc4);
        TranslateAnimation translateAnim1 = new TranslateAnimation(loc2[0] - loc1[0], 0, loc2[1] - loc1[1], 0);
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f);
        TranslateAnimation translateAnim2 = new TranslateAnimation(loc4[0] - loc3[0], 0, loc4[1] - loc3[1], 0);
        AnimationSet animationSet1 = new AnimationSet(true);
        animationSet1.setDuration(500);
        animationSet1.addAnimation(translateAnim1);
        animationSet1.addAnimation(scaleAnimation);
        AnimationSet animationSet2 = new AnimationSet(true);
        animationSet2.addAnimation(translateAnim2);
        animationSet2.addAnimation(scaleAnimation);
        animationSet2.setDuration(500);
        // Only the user avatar's animation has a listener: its end reveals the bars and the list,
        // and starts the countdown.
        animationSet1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                userTopHeader.setVisibility(View.VISIBLE);
                rivalTopHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                userScoreProgress.setVisibility(View.VISIBLE);
                pkTopIcon.setVisibility(View.VISIBLE);
                rivalScoreBar.setVisibility(View.VISIBLE);
                talkListView.setVisibility(View.VISIBLE);
                countdownDialog.startCountDown();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        userTopHeader.startAnimation(animationSet1);
        rivalTopHeader.startAnimation(animationSet2);
        state = PKState.PK;
    }

    /**
     * Switches the find layout to show both players, their names, records and the tip, then sets
     * state to PREPARE.
     */
    private void showPrepare() {
        showTopBar();
        hideTopBar();
        buttonContainer.setVisibility(View.INVISIBLE);
        talkListView.setVisibility(View.INVISIBLE);
        findRivalLayout.setVisibility(View.VISIBLE);
        pkIconView.setVisibility(View.VISIBLE);
        rivalHeaderView.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.VISIBLE);
        rivalNameText.setVisibility(View.VISIBLE);
        userRecordText.setVisibility(View.VISIBLE);
        rivalRecordText.setVisibility(View.VISIBLE);
        prepareTipText.setVisibility(View.VISIBLE);
        if (isSpecified) {
            prepareTitle.setText("已匹配到对手，准备迎战");
        } else {
            prepareTitle.setText("准备迎战");
        }
        userBook = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        if (userBook != null) {
            // Analytics for entering the PK page are only sent when an English book is on record.
            AnalyticsEvents.logPassPkPageDetail(String.valueOf(userBook.edition_id), userBook.edition_name, String.valueOf(lesson.lesson_id), lesson.name, "首页练口语pk", "PK", String.valueOf(pkInfo.be_pk_uid), pkInfo.be_pk_user_name);
        }
        // Three rival avatar views fall back to the default head when the rival has no avatar URL.
        if (DensityUtils.isEmpty(pkInfo.be_pk_avatar_url)) {
            rivalHeaderView.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            rivalTopHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            changeRightAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else {
            rivalHeaderView.setImageURI(FrescoHelper.parseUriOrEmpty(pkInfo.be_pk_avatar_url));
            rivalTopHeader.setImageURI(FrescoHelper.parseUriOrEmpty(pkInfo.be_pk_avatar_url));
            changeRightAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(pkInfo.be_pk_avatar_url));
        }
        if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
            userNameText.setText(OwnApplicationLike.getUserInfo().real_name);
        } else {
            userNameText.setText(String.valueOf(OauthApplicationLike.getCurrentUserId()));
        }
        // Falls back to the rival's numeric uid when the rival has no name.
        rivalNameText.setText(DensityUtils.isEmpty(pkInfo.be_pk_user_name) ? String.valueOf(pkInfo.be_pk_uid) : pkInfo.be_pk_user_name);
        userRecordText.setText(pkInfo.pk_content);
        rivalRecordText.setText(pkInfo.be_pk_content);
        state = PKState.PREPARE;
    }

    /**
     * Clears the PK record folder, then queues one resource per rival audio URL that has a
     * matching sentence. Each resource's id is sentence_id, the same id playRivalAudio passes to
     * getPkRecordUrl. Its url is the resolved URL, looked up by source URL. Downloads are grouped
     * by the rival's uid: a task that already exists is resumed, otherwise a new download starts,
     * and completion comes back as a DownEvent.
     */
    final void downloadPkAudios(Map<String, String> urls) {
        FileUtils2.deletePath(AppConfig.getPkRecordDir());
        ArrayList<ResourceFileEn> resources = new ArrayList<>();
        for (int i = 0; i < pkInfo.audio_url.size(); i++) {
            if (sentences.size() > i) {
                ResourceFileEn resourceFile = new ResourceFileEn();
                resourceFile.id = sentences.get(i).sentence_id;
                resourceFile.type = -10001;
                resourceFile.url = urls.get(pkInfo.audio_url.get(i));
                resources.add(resourceFile);
            }
        }
        DownloadTask task = DownloadTask.findTask((int) pkInfo.be_pk_uid);
        if (task == null) {
            DownloadManager2.getManager((int) pkInfo.be_pk_uid).download(resources, this);
        } else {
            DownloadManager2.getManager((int) pkInfo.be_pk_uid).resumeTask(task);
        }
    }

    /**
     * add selects the user side when true and the rival side when false. The score is added to
     * that bar and shown as "+N分", and the popup slides up from two of its own heights below while
     * fading from 0.7 to 1 over 300 ms. For the user, scores above 84 extend the combo and lower
     * ones reset it; for example, 88 after a 90 shows "× 2". ScoreAnimationListener takes over
     * when the popup starts and ends.
     */
    private void showScore(final int score, final boolean add) {
        final ProgressBar progressBar = add ? userScoreProgress : rivalScoreBar;
        final TextView textView = add ? topUserScoreText : topRivalScoreText;
        if (progressBar != null) {
            progressBar.setProgress(progressBar.getProgress() + score);
        }
        if (textView != null) {
            textView.setText("+" + score + "分");
        }
        if (score > 84) {
            if (add) {
                comboCount++;
                comboText.setText("× " + comboCount);
            }
        } else {
            if (add) {
                comboCount = 0;
            }
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2, Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1.0f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(300);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new ScoreAnimationListener(this, score, add, textView));
        if (textView != null) {
            textView.startAnimation(animationSet);
        }
        // Scores above 90 also animate the combo label, using the same animation set.
        if (score > 90 && add) {
            comboText.startAnimation(animationSet);
        }
    }

    /**
     * The overlay fades out over 2 s, which matches the delay handler waits before showTopBar
     * clears it.
     */
    private void showChangeRole() {
        changeRoleLayout.setVisibility(View.VISIBLE);
        hideTopBar();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(2000);
        changeRoleLayout.startAnimation(alphaAnimation);

    }

    /**
     * The dialog is created on first use and reused after that.
     */
    private void showSkipLoadDialog() {
        if (skipLoadDialog == null) {
            initSkipLoadDialog();
        }
        skipLoadDialog.show();
    }

      /**
       * Slides the score text up two heights and fades it to 0.3 over 200 ms, then hides both the
       * text and the combo label. When increase is true, the combo label runs the same animation.
       */
      final void hideScoreText(final TextView textView, final boolean increase) {
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -2);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.3f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.setDuration(200);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.INVISIBLE);
                comboText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        textView.startAnimation(animationSet);
        if (increase) {
            comboText.startAnimation(animationSet);
        }
    }

    /**
     * tag is the 0-based sentence index that startEvaluation passed to the recorder. Retry only
     * closes the dialog, and the recorder stays visible for another try.
     */
    private void showRetryDialog(final Object tag) {
        final ConfirmDialog retryDialog = new ConfirmDialog(SpokenPkActivity.this);
        retryDialog.setMessage("录音失败，是否重试？");
        retryDialog.setCancelable(false);
        retryDialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                retryDialog.dismiss();
            }
        });

        retryDialog.setNegativeButton("继续", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Continue scores the sentence as 0. It clears its stored results, adds 0 to the
                // user bar (which also resets the combo), and moves to the next line.
                recorderView.setVisibility(View.GONE);
                sentences.get((int) tag).last_yun_json = "";
                sentences.get((int) tag).last_audio_url = "";
                sentences.get((int) tag).last_score = 0;
                showScore(0, true);
                scrollToNextItem();
                retryDialog.dismiss();
            }
        });
        retryDialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes Back, so the page can only be left through the flow, the dialogs or the result
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up a submit that onStop started. On return, the result screen opens and this page
        // finishes.
        if (resultPending) {
            if (lesson == null) {
                SpokenPkResultActivity.start(this, pkInfo.pk_id, OauthApplicationLike.getCurrentUserId(), true, pkInfo.be_pk_uid);
            } else {
                SpokenPkResultActivity.start(this, pkInfo.pk_id, OauthApplicationLike.getCurrentUserId(), true, lesson.lesson_id, lesson.name, pkInfo.be_pk_uid);
            }
            finish();
        }

    }

    @Override
    public void onStop() {
        // Playback and pending steps are stopped on stop only when recording permission is
        // already granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            stopPlayback();
        }
        // Any message sent through handler after this reaches a plain Handler, which ignores it,
        // so scroll-idle events no longer drive turns.
        handler = new Handler();
        // Leaving mid-round submits whatever scores exist, with retry disabled; onResume then
        // opens the results.
        if (!state.equals(PKState.FINISH)) {
            if (!resultPending) {
                submitResult(false);
            }
        }

        recorder.resetRecordingState();
        super.onStop();
    }

    /**
     * With no rival URLs the page cannot run, so it closes. Otherwise each URL gets its own
     * redirect check. All the checks share one counter and one map, so AudioUrlCollector can tell
     * when the last one has finished. A reload after a failed download starts again with a fresh
     * counter and map.
     */
    private void loadRivalAudios() {
        if (pkInfo.audio_url == null || pkInfo.audio_url.size() == 0) {
            toast("未获取到Pk音频");
            finish();
            return;
        }
        final int[] checkedAudioCount = {0};
        final Map<String, String> urls = new HashMap<>();

        for (final String audio : pkInfo.audio_url) {

            resolveRedirect(audio, new AudioUrlCollector(this, checkedAudioCount, urls, audio));
        }
    }

    /**
     * Entry point for opening a PK. Type 2 requests the match at once. Other types first make sure
     * ticketCoin is known, fetching it with request 144 only while it is still -1, and then ask
     * the user to confirm.
     */
    public static void start(final BaseActivity activity, final long uid, final LessonEntity lesson, final int type) {
        if (type == 2) {
            requestPkInfo(activity, uid, lesson, type);
            return;
        }
        if (ticketCoin == -1) {
            activity.showLoadingDialog();
            activity.execute(RequestFactory.create(144, "pk_count"),
                    new RequestCallback() {
                        @Override
                        public void onFailure(Request2 sender, String message) {
                            activity.hideLoadingDialog();
                            DensityUtils.showToast(activity, message);
                        }

                        @Override
                        public void onSuccess(Request2 sender, AbsResult resp) {
                            activity.hideLoadingDialog();
                            if (resp.getR()) {
                                SpokenConfigEntity entity = (SpokenConfigEntity) resp.getT();
                                // A missing or empty config value makes the PK free (ticketCoin
                                // 0).
                                if (entity == null || DensityUtils.isEmpty(entity.value))
                                    ticketCoin = 0;
                                else {
                                    ticketCoin = Integer.valueOf(entity.value);
                                }

                                showPkConfirm(activity, uid, lesson, type);
                            } else {
                                DensityUtils.showToast(activity, resp.getMsg());
                            }
                        }
                    });
        } else showPkConfirm(activity, uid, lesson, type);

    }

    /**
     * Asks the server for a rival on this lesson with request 136 and opens the PK page with the
     * lesson and the returned info. A nonzero uid marks the opponent as specified. A null info
     * only shows a toast.
     */
    private static void requestPkInfo(final BaseActivity activity, final long uid, final LessonEntity lesson, int type) {
        activity.showLoadingDialog();
        RequestCallback listener = new RequestCallback() {
            @Override
            public void onFailure(Request2 sender, String message) {
                DensityUtils.showToast(activity, "网络连接失败，请重试");
                activity.hideLoadingDialog();
            }

            @Override
            public void onSuccess(Request2 sender, AbsResult resp) {
                activity.hideLoadingDialog();
                if (resp.getR()) {
                    LessonPKInfoEntity info = (LessonPKInfoEntity) resp.getT();
                    if (info == null) {
                        DensityUtils.showToast(activity, "未匹配到对手,请重试！");
                    } else {
                        Intent intent = new Intent(activity, com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity.class);
                        intent.putExtra(EXTRA_LEVEL_ENTITY, lesson);
                        intent.putExtra(EXTRA_PK_INFO, info);
                        intent.putExtra(EXTRA_IS_SPECIFIED, uid != 0);
                        activity.startActivity(intent);
                        // When the match is started from the result screen or the robot screen,
                        // that screen is finished.
                        if ((activity instanceof SpokenPkResultActivity || activity instanceof PKRobotActivity)) {
                            activity.finish();
                        }
                    }
                } else {
                    DensityUtils.showToast(activity, resp.getMsg());
                    activity.hideLoadingDialog();
                }
            }
        };

        RequestSender.send(RequestFactory.create(136, lesson.lesson_id, uid, type), listener);
    }

    private static void showPkConfirm(final BaseActivity activity, final long uid, final LessonEntity lesson, final int type) {
        // Compares the user's gold with ticketCoin in the same units. For example, gold 300
        // against a cost of 500 shows "3" and "5" in the toast, then opens the gold-earning page.
        if (OwnApplicationLike.getUserInfo().memberInfo.gold >= ticketCoin) {
            final ConfirmDialog dialog = new ConfirmDialog(activity);
            dialog.setMessage("PK胜利方将赢得对方的" + ticketCoin / 100 + "个智慧币");
            dialog.setOutsideCancelable(true);
            dialog.setPositiveButton("我要PK", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logPracticePkStartClick();
                    dialog.dismiss();
                    requestPkInfo(activity, uid, lesson, type);
                }
            });
            dialog.setNegativeButton("再等等", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsEvents.logPracticePkWaitClick();
                    dialog.dismiss();
                }
            });
            dialog.show();
            AnalyticsEvents.logPracticePkRemindPopup();
        } else {
            DensityUtils.showToast(activity, "您只有" + OwnApplicationLike.getUserInfo().memberInfo.gold / 100 + "个智慧币，PK需要" + ticketCoin / 100 + "个智慧币，完成下列任务赚取智慧币吧！");
            CommonWebViewActivity.start(activity, UrlConstants.EARN_GOLD_TASK_URL, false);
        }
    }

    /**
     * Positions 0 and count-1 are blank dividers as tall as the list, and positions 1..size map to
     * sentences[position - 1]. Because position 0 fills the view, the list starts empty, and each
     * scrollToNextItem brings the next row to the top. The side of each row comes from the
     * speakers' avatar URLs.
     */
    public class SentenceAdapter extends BaseAdapter {
        private final int TYPE_DIVIDER = 2;
        private final int TYPE_LEFT = 0;
        private final int TYPE_RIGHT = 1;
        private int currentSide = 0;
        private ObjectAnimator animator;
        private String lastAvatarUrl;
        public class ItemHolder {

            ProgressArc progressArc;
            TextView talkText;
            SimpleDraweeView avatarView;

            public ItemHolder(View itemView) {
                progressArc = (ProgressArc) itemView.findViewById(R.id.pa_icon);
                talkText = (TextView) itemView.findViewById(R.id.tv_talk);
                avatarView = (SimpleDraweeView) itemView.findViewById(R.id.sv_user_icon);
            }
        }

        @Override
        public int getCount() {
            if (sentences == null) {
                return 0;
            }
            // Adds the two dividers; null sentences give an empty list.
            return sentences.size() + 2;
        }

        @Override
        public LessonSentenceEntity getItem(int position) {
            // Only valid for sentence positions 1..size.
            return sentences.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0 || position == getCount() - 1) {
                return TYPE_DIVIDER;
            } else {
                if (position == 1) {
                    return TYPE_LEFT;
                }
                this.lastAvatarUrl = sentences.get(0).avatar_url;
                this.currentSide = 0;
                for (int i = 2; i <= position; i++) {
                    if (!TextUtils.equals(sentences.get(i - 1).avatar_url, this.lastAvatarUrl)) {
                        this.lastAvatarUrl = sentences.get(i - 1).avatar_url;
                        this.currentSide = (this.currentSide + 1) % 2;
                    }
                }
                return this.currentSide;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            if (type == TYPE_DIVIDER) {
                if (convertView == null) {
                    convertView = new View(com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity.this);
                    // The divider is one full list height tall.
                    convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getHeight()));
                }
                convertView.setId(position);
            } else if (type == TYPE_LEFT) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.spoken_emigrated_left_item, parent, false);
                    convertView.setTag(new SentenceAdapter.ItemHolder(convertView));
                }
                SentenceAdapter.ItemHolder holder = (SentenceAdapter.ItemHolder) convertView.getTag();
                holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
                holder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
                holder.progressArc.setLineWidthDP(2);
                holder.talkText.setText(sentences.get(position - 1).english_text);
                // The phase decides whose avatar a row gets: in the first pass left rows are the
                // rival's, and in the second pass left rows are the user's.
                if (isDemoPhase) {
                    bindRivalItem(holder, position);
                } else {
                    bindUserItem(holder);
                }
                convertView.setId(position);
            } else if (type == TYPE_RIGHT) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.spoken_emigrated_right_item, parent, false);
                    convertView.setTag(new SentenceAdapter.ItemHolder(convertView));
                }
                SentenceAdapter.ItemHolder holder = (SentenceAdapter.ItemHolder) convertView.getTag();
                holder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
                holder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
                holder.progressArc.setLineWidthDP(2);
                holder.talkText.setText(sentences.get(position - 1).english_text);
                if (isDemoPhase) {
                    bindUserItem(holder);
                } else {
                    bindRivalItem(holder, position);
                }
                convertView.setId(position);
            }
            // Each bound row is made fully transparent at once; scrollToNextItem's fades bring
            // rows into view as they reach the top.
            animator = ObjectAnimator.ofFloat(convertView, "alpha", 0, 0);
            animator.setDuration(1);
            animator.start();
            convertView.setVisibility(View.VISIBLE);
            return convertView;
        }

        /**
         * Resets the progress arc and shows the rival's avatar, or the default head when there is
         * none.
         */
        private void bindRivalItem(SentenceAdapter.ItemHolder holder, int position) {
            holder.progressArc.setStyle(0);
            holder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(pkInfo.be_pk_avatar_url)) {
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(pkInfo.be_pk_avatar_url));
            } else {
                holder.avatarView.setImageURI(Uri.parse("res:///" + R.drawable.default_head));
            }
        }

        /**
         * Resets the progress arc and shows the user's avatar, or the default head when there is
         * none.
         */
        private void bindUserItem(SentenceAdapter.ItemHolder holder) {
            holder.progressArc.setStyle(0);
            holder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            } else {
                holder.avatarView.setImageURI(Uri.parse("res:///" + R.drawable.default_head));
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what initComponentValue set up and drops the hold on polling.
        soundPool.release();
        PkPollingUtil.getInstance().setInPkPage(false);
        EventBus.getDefault().unregister(SpokenPkActivity.this);
        if (countdownDialog != null) {
            countdownDialog.dismiss();
        }
        if (recorder != null) {
            recorder.release();
        }

        if (audioPlayer != null) {
            audioPlayer.release();
        }
        super.onDestroy();
    }

    @Override
    public void onSuccess(Request2 sender, AbsResult resp) {
        hideLoadingDialog();
        if (resp.getR()) {
            switch (sender.getRequestId()) {
                case 137:
                    // A win or a tie plays the completion sound, and only a win grants the reward.
                    if (pkResult.if_win == 1 || pkResult.if_win == -1) {
                        playSound(completeSoundId);
                        if (pkResult.if_win == 1) {
                            GetRewardUtil.rewardForEnglish(GetRewardUtil.RewardType.PK_WIN, 0, 0);
                        }
                    }
                    // Once the server has the result, the locally saved copy from buildPkResult is
                    // dropped and star listeners are told about the PK.
                    LessonPKResultDao.getInstance().delete(pkResult);
                    EventBus.getDefault().post(new StarChangeEvent(StarChangeEvent.ChangeType.PK));
                    navigateToResult();
                    break;
            }
        } else {
            // A rejected submit is handled like a network failure after its message is shown.
            toast(resp.getMsg());
            switch (sender.getRequestId()) {
                case 137:
                    if (!allowRetry) {
                        navigateToResult();
                    } else {
                        if (submitFailDialog == null) {
                            initSubmitFailDialog();
                        }
                        submitFailDialog.show();
                    }
                    break;
            }
        }
    }

    private void navigateToResult() {
        // When onStop has already made the result pending, onResume navigates instead, so the
        // result screen is never opened twice. The page itself finishes 2 s after the result
        // screen is started.
        if (!resultPending) {
            if (lesson == null) {
                SpokenPkResultActivity.start(this, pkInfo.pk_id, OauthApplicationLike.getCurrentUserId(), true, pkInfo.be_pk_uid);
            } else {
                SpokenPkResultActivity.start(this, pkInfo.pk_id, OauthApplicationLike.getCurrentUserId(), true, lesson.lesson_id, lesson.name, pkInfo.be_pk_uid);
            }
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 2000);
        }
    }

    /**
     * Also removes the change-role overlay and its animation.
     */
    private void showTopBar() {
        changeRoleLayout.setVisibility(View.GONE);
        changeRoleLayout.clearAnimation();
        rivalTopHeader.setVisibility(View.VISIBLE);
        userTopHeader.setVisibility(View.VISIBLE);
        userScoreProgress.setVisibility(View.VISIBLE);
        pkTopIcon.setVisibility(View.VISIBLE);
        rivalScoreBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the whole top bar, including the combo label and both score popups.
     */
    private void hideTopBar() {
        userTopHeader.setVisibility(View.INVISIBLE);
        rivalTopHeader.setVisibility(View.INVISIBLE);
        comboText.setVisibility(View.INVISIBLE);
        userScoreProgress.setVisibility(View.INVISIBLE);
        pkTopIcon.setVisibility(View.INVISIBLE);
        rivalScoreBar.setVisibility(View.INVISIBLE);
        topUserScoreText.setVisibility(View.INVISIBLE);
        topRivalScoreText.setVisibility(View.INVISIBLE);
    }

    /**
     * Changes the cached user's gold and stores the user again through loginUser; a negative
     * amount is a deduction.
     */
    private void adjustGold(int amount) {
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        userEntity.memberInfo.gold += amount;
        OwnApplicationLike.loginUser(userEntity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes permission results to the recorder, which requests the recording permission.
        BaseOralRecorder permissionRecorder = this.recorder;
        if (permissionRecorder != null) {
            permissionRecorder.handlePermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void stopPlayback() {
        // Drops every pending post and message on the current handler, such as startPkRunnable or
        // delayed scrolls, before it is replaced and playback stops.
        handler.removeCallbacksAndMessages(null);
        handler = new Handler();
        audioPlayer.stop();
    }

    @Override
    public void onFailure(Request2 sender, String message) {
        hideLoadingDialog();
        // Same outcome as a rejected submit: go straight to the results when retry is off,
        // otherwise offer the retry dialog.
        switch (sender.getRequestId()) {
            case 137:
                if (!allowRetry) {
                    navigateToResult();
                } else {
                    if (submitFailDialog == null) {
                        initSubmitFailDialog();
                    }
                    submitFailDialog.show();
                }
                break;
        }
    }

    private void initSubmitFailDialog() {
        submitFailDialog = new ConfirmDialog(mContext);
        submitFailDialog.setTitle("提交PK结果失败，是否重试？");
        submitFailDialog.setMessage("取消提交不会获取对应的智慧币奖励哦！");
        submitFailDialog.setPositiveButtonRes(R.string.sys_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm sends the same pkResult again with request 137; cancel goes to the
                // results without it.
                executeLoadingCanStop(RequestFactory.create(137, pkResult), com.pelbelor.xxxx.aphone.english.activity.study.SpokenPkActivity.this);
                submitFailDialog.dismiss();
            }
        }).setNegativeButtonRes(R.string.sys_dialog_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateToResult();
                submitFailDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The close button opens the skip-load dialog.
        if (v.getId() == R.id.iv_close) {
            showSkipLoadDialog();
        }
    }

    private void startEvaluation() {

        // sentenceIndex - 1 is passed as the recorder tag and comes back in onEvalSuccess or
        // onEvalInfoError to pick the sentence.
        LessonSentenceEntity sentenceEntity = sentences.get(sentenceIndex - 1);
        recorder.startEvaluationByText(sentenceIndex - 1, sentenceEntity.english_text, sentenceEntity.remark_text, ScoreAdjustUtil.getScoreAdjustLevel(), "en.sent.score");
    }

    private void onEvalInfoError(Object p) {

        showRetryDialog(p);
    }

    /**
     * Scores one user recording. The sentence score is the mean of line.score * 100 over the
     * evaluated lines; for lines scored 80 and 90 that is 8500. starNum is then 85, which goes to
     * the user bar and the recorder's score display. If parsing throws, the blank PCResult is
     * kept, and with no lines the score stays 0.
     */
    private void onEvalSuccess(final String resultJson, final String voiceId, final Object tag) {

        recorderView.setVisibility(View.GONE);
        PCResult result = new PCResult();
        try {
            result = AbsResult.getGsonConverter().fromJson(resultJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        LessonSentenceEntity sentenceEntity = sentences.get((int) tag);
        sentenceEntity.last_yun_json = resultJson;
        sentenceEntity.last_audio_url = voiceId;
        // 计算迁移句子平均分
        sentenceEntity.last_score = 0;
        if (result.lines != null && !result.lines.isEmpty()) {
            for (int i = 0; i < result.lines.size(); i++) {
                sentenceEntity.last_score += result.lines.get(i).score * 100;
            }
            sentenceEntity.last_score /= result.lines.size();
        }

        if (userBook != null) {
            AnalyticsEvents.logSpokenPkSentenceEval(String.valueOf(userBook.edition_id), userBook.edition_name, String.valueOf(sentenceEntity.sentence_id), sentenceEntity.english_text, attemptCount, "首页练口语pk", sentenceEntity.last_score, "PK", "");
        }
        // Rebuilds and saves pkResult after every sentence, so the stored result always holds the
        // latest scores.
        buildPkResult();
        int starNum = sentenceEntity.last_score / 100;
        showScore(starNum, true);
        recorder.showScoreResult(starNum);
    }

    /**
     * Finds where a rival audio URL points, on its own thread. Redirects are not followed
     * automatically, and only a 302 with a non-empty Location header replaces the URL, so only one
     * hop is followed. The callback runs exactly once per URL: with the resolved URL, the same
     * URL, or the same URL after any exception. AudioUrlCollector's count depends on that.
     */
    private void resolveRedirect(final String url, final AudioUrlCallback callback) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    URL uri = new URL(url);
                    String realUrl = url;

                    HttpURLConnection conn = (HttpURLConnection) uri.openConnection();
                    conn.setInstanceFollowRedirects(false);
                    int responseCode = conn.getResponseCode();
                    String newUrl = "";
                    if (302 == responseCode) {
                        newUrl = conn.getHeaderField("Location");
                    }
                    if (!TextUtils.isEmpty(newUrl)) {
                        realUrl = newUrl;
                    }
                    callback.onResolved(realUrl);
                    conn.disconnect();

                } catch (MalformedURLException e) {
                    callback.onResolved(url);
                    e.printStackTrace();
                } catch (Exception e) {
                    callback.onResolved(url);
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Order of the page's stages; see the state field for what each stage allows.
     */
    private enum PKState {
        FINDING,
        PREPARE,
        PK,
        FINISH;
    }

    /**
     * Delivered on the main thread. Only the rival's download task is considered, only while the
     * page is finding or preparing, and not while the task is still loading. A failure lets the
     * user either skip straight to the PK or reload. A success removes the task and starts the PK
     * after 3 s, which the skip dialog can still cancel.
     */
    public void onEventMainThread(DownEvent event) {

        DownloadTask task = DownloadTask.findTask((int) pkInfo.be_pk_uid);
        if (task == null || !(state.equals(PKState.PREPARE) || state.equals(PKState.FINDING)) || task.getEventType().equals(DownEvent.EventType.LOADING)) {
            return;
        }
        if (task.getEventType().equals(DownEvent.EventType.FAILURE)) {
            final ConfirmDialog confirmDialog = new ConfirmDialog(this);
            confirmDialog.setMessage("对手音频加载失败，是否跳过加载？");
            confirmDialog.setNegativeButton("跳过加载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    DownloadTask.removeTask((int) pkInfo.be_pk_uid);
                    startPkAnimation();
                }
            }).setPositiveButton("重新加载", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmDialog.dismiss();
                    loadRivalAudios();
                }
            });
            confirmDialog.show();
        } else if (!task.getEventType().equals(DownEvent.EventType.PAUSE) && task.getEventType().equals(DownEvent.EventType.SUCCESS)) {

            DownloadTask.removeTask((int) pkInfo.be_pk_uid);
            handler.postDelayed(startPkRunnable, 3000);
        }
    }

    /**
     * Called once per audio URL from the redirect thread, with the URL to download.
     */
    interface AudioUrlCallback {
        void onResolved(String url);
    }
}
