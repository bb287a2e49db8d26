/*
 * Runs a sentence-by-sentence dubbing session for one video. Missing video, audio and subtitle
 * files are downloaded first, then DubbingService is bound. On connection the subtitle lines are
 * loaded from the database or parsed from the subtitle file and shown by DubAdapter. Selecting a
 * line rebuilds the recorder and arcs for that row and replays its video segment. A successful
 * evaluation stores the score on the DubEntity and queues a DubTaskEntity with the service.
 * Preview aggregates all lines and asks the service to mix the dubbed video. The current line
 * state (currentEntity, currentIndex, currentStartTime, recordDuration) and the two playback flags
 * are shared by every callback.
 */
package com.pelbelor.xxxx.aphone.english.activity.dubbing;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.google.android.exoplayer2.util.Log;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.StudyTimeStatisticsBaseActivity;
import com.pelbelor.xxxx.aphone.common.entity.ComDialog;
import com.pelbelor.xxxx.aphone.common.ui.CommonCenterDialog;
import com.pelbelor.xxxx.aphone.dao.CourseResDao;
import com.pelbelor.xxxx.aphone.dao.DubbingDao;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.DubbingExitDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.TranslateDialog;
import com.pelbelor.xxxx.aphone.english.adapter.DubAdapter;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.CourseResDbEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubTaskEntity;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.UserDubResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.english.poc.course.TranslateRequest;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.entity.TranslateResultEntity;
import com.pelbelor.xxxx.aphone.service.DubbingBinder;
import com.pelbelor.xxxx.aphone.service.DubbingService;
import com.pelbelor.xxxx.aphone.ui.DubbingRecyclerView;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.RoundProgressBar;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;
import com.pelbelor.xxxx.aphone.util.FileUtils;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.FivePointScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ResourceDownloader;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.BaseOralRecorder;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import fm.jiecao.jcvideoplayer_lib.JCMediaManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerRepeat;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

import event.DubEvent;

import dubbing.DubbingFinishEvent;

import events.ActivityCloseEvent;
import events.CloseEvent;
import events.TextSelectEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.LogUtil;

/**
 * Plays three roles at once: DubbingRecyclerView reports snapping through ReboundListener,
 * DubAdapter reports row actions through OnDubActionListener, and RequestCallback receives the
 * translation request started from a text selection.
 */
public class DubbingActivity extends StudyTimeStatisticsBaseActivity implements DubbingRecyclerView.ReboundListener, DubAdapter.OnDubActionListener, RequestCallback {
    @ViewInject(R.id.player)
    JCVideoPlayerRepeat videoPlayer;

    @ViewInject(R.id.recyclerView)
    DubbingRecyclerView recyclerView;

    @ViewInject(R.id.tv_back)
    TextView backView;

    @ViewInject(R.id.tv_title)
    TextView titleView;

    @ViewInject(R.id.rpb_download)
    RoundProgressBar downloadProgressBar;

    @ViewInject(R.id.tv_download)
    TextView downloadText;

    private DubbingExitDialog exitDialog;
    /**
     * Holder of the line being dubbed. onSpeakPosition replaces it, and the recorder, arc and text
     * fields below are taken from its views, so they all refer to the same row.
     */
    private DubAdapter.ViewHolder currentHolder;
    /**
     * record 类，封装录音逻辑
     */
    private OralRecordController recorder;
    /**
     * 容器
     */
    private LinearLayout recordContainer;
    /**
     * 录音波纹
     */
    RecorderVisulizerView recorderVisualizer;
    /**
     * 用户录音进度
     */
    ProgressArc userArc;
    /**
     * 系统录音进度
     */
    ProgressArc sysArc;
    TextView sentenceTextView;

    /**
     * Remembers the exact span and view added by highlightText so clearHighlight can remove that
     * span only; both are null when nothing is highlighted.
     */
    private BackgroundColorSpan highlightSpan;
    private TextView highlightedView;

    /**
     * Set in onServiceConnected and stays null until the service is connected;
     * previewClickListener does nothing while it is null.
     */
    private DubbingBinder dubService;
    private Intent serviceIntent;
    /**
     * Result of bindService; onDestroy unbinds and stops the service only when this is true.
     */
    private boolean isBound;

    private ZHLMediaPlayer.PlaybackListener callback;
    /**
     * These two flags tell which arc owns the current MediaPlayerController playback; the
     * PlaybackListener branches on them, and the completion callback clears both.
     */
    public boolean isPlaySysSound = false;
    public boolean isPlayUserSound = false;

    MediaPlayerController mediaPlayer;
    /**
     * Progress updater for the arc that is playing; it is interrupted before every new playback so
     * that the old thread resets the arcs and exits.
     */
    private Thread playbackThread;
    private ZHLMediaPlayer.CompletionCallback2 callback2;

    public CourseResourceEntity courseResourceEntity;
    private MaterialEntity material;
    /**
     * Keyed by line index 0..n-1. Every loop here reads it with get(i) for i below size(), so keys
     * must stay contiguous from zero.
     */
    private SparseArray<DubEntity> dubEntities;
    private DubEntity currentEntity;
    private DubAdapter adapter;
    UserDubResultEntity userDubResult = new UserDubResultEntity();
    /**
     * Set when the service connects, so the first selected line starts the video from scratch
     * instead of restarting a running player.
     */
    private boolean firstPlay;
    private String videoPath;
    private boolean downloadShowing = false;
    /**
     * Number of cancelled recordings on the current line; reset when the line changes and sent
     * with the score analytics.
     */
    private int cancelCount = 0;

    public void setMax(int max) {
        downloadProgressBar.setMax(max);
    }

    /**
     * Always moves the ring. The HTML label with the percentage, for example 42 shown as "42%", is
     * rewritten only while showProgressText is true.
     */
    public void setPlayerProgress(int progress) {
        if (showProgressText) {
            downloadText.setText(Html.fromHtml("<font color=\"#FFFFFF\">加载中</font><br/><font color=\"#35d370\">" + String.valueOf(progress) + "%</font>"));
        }
        downloadProgressBar.setProgress(progress);
    }

    private boolean showProgressText = true;

    /**
     * Called when the list settles after a snap; the adapter is told which row is now current.
     */
    @Override
    public void onReboundFinish(int position) {
        if (adapter != null) {
            adapter.setCurrentPosition(position);
        }
    }

    /**
     * Any playback is stopped while the list is still moving between lines.
     */
    @Override
    public void onRebounding() {
        stopPlayback();
    }

    @Override
    public void onSpeakPosition(DubAdapter.ViewHolder holder, DubEntity entity, int pos) {
        int resSpan = 1000;
        currentHolder = holder;
        recordContainer = holder.container;
        recorderVisualizer = holder.recorderView;
        userArc = holder.recordProgress;
        sysArc = holder.audioProgress;
        sentenceTextView = holder.sentenceEnText;

        this.currentEntity = entity;
        this.currentIndex = pos;
        cancelCount = 0;
        // Both reads use the same index, since currentIndex was just set to pos; the times are in
        // milliseconds.
        int start = dubEntities.get(pos).startTime;
        int end = dubEntities.get(this.currentIndex).endTime;
        recordDuration = (end - start);
        int middle;
        // Lines shorter than resSpan are padded to one second, then half a second of slack is
        // added. For example, 2300 to 2800 gives 500, which becomes 1000 and then 1500; 1000 to
        // 4000 gives 3000 plus 500, so 3500.
        if (recordDuration < resSpan) {
            middle = resSpan - recordDuration;
            recordDuration += middle;
        }
        recordDuration += 500;
        setupMediaPlayer();
        setupProgressArcs();
        setupRecorder();
        showGuide();
        // Stops any clip from the previous line before the arcs are reset for the new one.
        mediaPlayer.stop();
        resetProgressArcs();
        // On the first selection the player only gets a seek target and is started 300 ms later
        // through startVideo, which also hides the download overlay. Later selections restart the
        // running player at the line start.
        if (firstPlay) {
            videoPlayer.seekToInAdvance = start;
            firstPlay = false;
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            }, 300);
        } else {
            try {
                videoPlayer.restart(start, false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        currentStartTime = start;
        // Gives the repeating player the segment bounds for this line.
        videoPlayer.setStartAndEndTime(new int[]{start, end});
    }


    /**
     * Requires the TextView's current text to be a SpannableString, because of the cast. The span
     * is applied in place and the text set again so the view redraws.
     */
    private void highlightText(final TextView tv, int start, int end) {
        highlightedView = tv;
        SpannableString spanString = (SpannableString) tv.getText();
        highlightSpan = new BackgroundColorSpan(getResources().getColor(R.color.common_txt_gray_low));                          //颜色
        spanString.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(spanString);
    }

    /**
     * Must follow highlightText, because it reads highlightedView and highlightSpan; both are
     * cleared afterwards, so each highlight is removed once.
     */
    private void clearHighlight() {
        SpannableString spanString = (SpannableString) highlightedView.getText();
        spanString.removeSpan(highlightSpan);
        highlightedView.setText(spanString);

        highlightSpan = null;
        highlightedView = null;
    }

    /**
     * Set by DubbingFinishEvent; the back button in the title bar then finishes directly instead
     * of showing the exit dialog.
     */
    private boolean finishRequested = false;
    public final static int DISMSS_DIALOG = 100;
    public final static String KEY_FROM_WHERE = "KEY_FROM_WHERE";
    public final static String KEY_FROM_WHERE_ID = "KEY_FROM_WHERE_ID";

    private String fromWhere;
    private String fromWhereId;

    /**
     * Opens the screen only when the resource's lock field is 1 or the user has any membership.
     * Otherwise the purchase tip is shown and nothing starts. The extras written here are read
     * back in initComponentValue.
     */
    public static void start(Context context, CourseResourceEntity courseResourceEntity, String fromWhere, String fromWhereId) {
        if (1 == courseResourceEntity.lock || MembershipUtil.hasAnyMember()) {

        } else {
            MembershipDialogs.showEnglishBuyTipDialog(context, false, "乐配音", courseResourceEntity.period, SubjectEnum.ENGLISH.getSubjectId());
            return;
        }

        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("RESOURCE", courseResourceEntity);
        intent.putExtra(KEY_FROM_WHERE, fromWhere);
        intent.putExtra(KEY_FROM_WHERE_ID, fromWhereId);

        context.startActivity(intent);
    }

    /**
     * Same membership gate without source extras, so initComponentValue falls back to its default
     * fromWhere and to the catalog id.
     */
    public static void start(Context context, CourseResourceEntity courseResourceEntity) {
        if (1 == courseResourceEntity.lock || MembershipUtil.hasAnyMember()) {

        } else {
            MembershipDialogs.showEnglishBuyTipDialog(context, false, "乐配音", courseResourceEntity.period, SubjectEnum.ENGLISH.getSubjectId());
            return;
        }

        Intent intent = new Intent(context, DubbingActivity.class);
        intent.putExtra("RESOURCE", courseResourceEntity);
        context.startActivity(intent);
    }

    /**
     * When the service connects it is prepared with the material's audio file and id. The lines
     * are then loaded and the adapter is built. Its boolean argument is true for homework or
     * course dubbing, the same condition used for highlighting and for submit checks.
     */
    ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            dubService = (DubbingBinder) service;
            dubService.prepareDubbing(AppConfig.getAudioFilePath(material.audio_id), material.material_id);

            firstPlay = true;
            try {
                // Same subtitle path that initDownLoad checks and downloads. An exception while
                // building the path or parsing is printed and swallowed.
                File srtFile = new File(AppConfig.getResourceDir(0) + CryptoUtils.getFileName(material.srt_url));
                loadDubEntities(srtFile);
            } catch (Exception e) {
                e.printStackTrace();
            }
            adapter = new DubAdapter(mContext, dubEntities, DubbingActivity.this, courseResourceEntity.homework_id != 0 || courseResourceEntity.is_course_dub, courseResourceEntity.module_name, courseResourceEntity.period);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Starts the session at the first line; before this point currentIndex is -1.
            currentIndex = 0;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };
    /**
     * The user arc gets the disabled start icon when the line has no uploaded recording URL (see
     * resetProgressArcs).
     */
    private int userStartIcon = R.drawable.media_start_green2;
    private int userStartIconDisabled = R.drawable.media_start_green3;
    private int userPauseIcon = R.drawable.media_pause_green2;
    private int sysStartIcon = R.drawable.media_start_green;
    private int sysPauseIcon = R.drawable.media_pause_green;
    /**
     * Recording length in ms for the current line, computed in onSpeakPosition and passed to the
     * recorder, the evaluation and the queued task.
     */
    private int recordDuration = 0;
    /**
     * When true, onDestroy skips saving line progress; CloseEvent sets it from its discard flag.
     */
    private boolean skipSave = false;
    /**
     * Started once resources are ready, paused and resumed with the lifecycle, and stopped when
     * the mixed video is ready; its elapsed time becomes spend_time.
     */
    private HomeworkTimerController studyTimer = new HomeworkTimerController();

    @Override
    public void initComponentEvent() {
        super.initComponentEvent();

        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setReboundListener(this);
        backView.setOnClickListener(this);
        exitDialog = DubbingExitDialog.newInstance("").setOnDialogClickListener(new DubbingExitDialog.OnDialogClickListener() {
            @Override
            public void onDialogClick(int position) {
                if (position == 0) {
                    finish();
                }
            }
        });

        loadSounds();
    }

    /**
     * Runs for every line. The previous controller is released before a new one is bound to this
     * row's visualizer, so only one recorder is live. Both arcs send their taps to onClick.
     */
    private void setupRecorder() {
        userArc.setOnClickListener(DubbingActivity.this);
        sysArc.setOnClickListener(DubbingActivity.this);

        if (recorder != null) {
            recorder.release();
        }
        recorder = new OralRecordController(this, recorderVisualizer);
        recorder.setNormalBackground(R.drawable.recorder_white_normal);
        recorder.setPressedBackground(R.drawable.recorder_white_press);

        // Recording flow: the touch silences playback, the start invocation begins evaluation, and
        // the stop callback locks scrolling. The evaluation result or error arrives next; after a
        // successful dismissal scrolling is unlocked and the segment replays. A cancel rewinds the
        // video to the line start.
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onStopRecordEvent(int time) {
                if (recyclerView != null) {
                    // The list stays locked on this line until onSuccessDismissEvent, a
                    // non-permission SDK error, or onStop re-enables scrolling.
                    recyclerView.setCanScroll(false);
                }
                // Stores the recorded length; playDubbedAudio later passes it as the play length
                // of the uploaded recording.
                currentEntity.last_audio_span_time = time;
            }

            @Override
            public void onStartCallbackEvent() {

            }

            @Override
            public void onStartInvokeEvent() {
                onRecordStart();
            }

            @Override
            public void onSuccessDismissEvent() {
                if (recyclerView != null) {
                    recyclerView.setCanScroll(true);
                }
                resumePlayback();
            }

            @Override
            public void onCancelRecordEvent(int code) {
                try {
                    videoPlayer.restart(currentStartTime, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                cancelCount++;
            }

            @Override
            public void onTouchEvent() {
                // Silences every playback source before recording starts: the video, the
                // controller's clip and the arc progress thread.
                stopPlayback();
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                if (playbackThread != null) {
                    playbackThread.interrupt();
                }
                isPlaySysSound = false;
            }

            @Override
            public void onEvalSuccessEvent(String pcResultStr, String accounKey, Object object) {
                // The video is stopped before the result is processed; resumePlayback restarts it
                // after the score dialog is dismissed.
                videoPlayer.stop();
                onEvalSuccess(pcResultStr, accounKey, object);
            }

            @Override
            public void onEvalInfoErrorEvent(Object object) {
                onEvalError(object);
            }

            @Override
            public void onSDKEvalErrorEvent(int errorCode) {
                // Only these two error codes open the recording permission dialog; any other code
                // unlocks the list and resets the recorder.
                if (errorCode == -1001 || errorCode == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(DubbingActivity.this, true);
                } else {
                    if (recyclerView != null) {
                        recyclerView.setCanScroll(true);
                    }
                    recorder.resetRecordingState();
                }
            }
        });
    }

    private void resumePlayback() {
        // With a fresh result the segment replays and a simulated tap on the user arc runs its
        // click listener, so the user's recording plays too. Without a result only the segment
        // replays.
        if (hasEvalResult) {
            if (videoPlayer != null) {
                videoPlayer.restart(currentStartTime, true);
            }
            if (userArc != null) {
                userArc.performClick();
            }
        } else {
            if (videoPlayer != null) {
                videoPlayer.restart(currentStartTime, false);
            }
        }
    }

    /**
     * True after onEvalSuccess and false after onEvalError; it selects the branch in
     * resumePlayback.
     */
    private boolean hasEvalResult;

    /**
     * The object is the line index that onRecordStart passed to startEvaluation. All stored
     * results are cleared, so the empty audio URL disables the user arc and makes submitResult
     * stop at this line.
     */
    private void onEvalError(Object o) {
        LogUtil.log("===============evalError=================");
        hasEvalResult = false;
        int position = (int) o;
        DubEntity dubEntity = dubEntities.get(position);
        dubEntity.last_yun_json = "";
        dubEntity.last_audio_url = "";
        dubEntity.last_score = 0;
        dubEntity.last_audio_path = "";
        dubEntity.starCount = 0;
        resetProgressArcs();
        adapter.bindScore(currentHolder, dubEntity);
        recorder.showScoreResult(0);
    }

    /**
     * The Gson result replaces an empty PCResult, so a parse failure leaves lines null and every
     * score at zero. Each line's fractions are scaled by 100 and averaged. For example, scores 0.8
     * and 0.6 give 80 + 60 = 140, and 140 / 2 = 70.
     */
    private void onEvalSuccess(String yunJsonStr, String audioUrl, Object o) {
        PCResult userYunEntity = new PCResult();
        try {
            userYunEntity = AbsResult.getGsonConverter().fromJson(yunJsonStr, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int position = (int) o;
        DubEntity dubEntity = dubEntities.get(position);
        dubEntity.last_yun_json = yunJsonStr;
        dubEntity.last_audio_url = audioUrl;
        dubEntity.last_audio_path = "";
        dubEntity.last_score = 0;

        dubEntity.fluency = 0;
        dubEntity.integrity = 0;
        dubEntity.pronunciation = 0;

        if (userYunEntity.lines != null) {
            for (int i = 0; i < userYunEntity.lines.size(); i++) {
                dubEntity.last_score += userYunEntity.lines.get(i).score * 100.0;
                dubEntity.fluency += userYunEntity.lines.get(i).fluency * 100.0;
                dubEntity.integrity += userYunEntity.lines.get(i).integrity * 100.0;
                dubEntity.pronunciation += userYunEntity.lines.get(i).pronunciation * 100.0;
            }
            dubEntity.last_score = dubEntity.last_score / userYunEntity.lines.size();
            dubEntity.fluency = dubEntity.fluency / userYunEntity.lines.size();
            dubEntity.integrity = dubEntity.integrity / userYunEntity.lines.size();
            dubEntity.pronunciation = dubEntity.pronunciation / userYunEntity.lines.size();
        }
        // Stars come from the 0 to 1 ratio, so 70 is passed as 0.7.
        dubEntity.starCount = FivePointScoreAdjustUtil.calculateStars(dubEntity.last_score / 100f, FivePointScoreAdjustUtil.EvaluationType.Emigrated);
        AnalyticsEvents.trackSentenceScore(fromWhere, fromWhereId, String.valueOf(material.video_id), material.material_title, "", dubEntity.english_text, cancelCount, dubEntity.last_score);


        // A local carrier for the JSON, URL and score handed to the highlighter and the recorder
        // below; it is not stored.
        LessonSentenceEntity lessonSentenceEntity = new LessonSentenceEntity();
        lessonSentenceEntity.last_yun_json = dubEntity.last_yun_json;
        lessonSentenceEntity.last_audio_url = dubEntity.last_audio_url;
        ;
        lessonSentenceEntity.last_score = dubEntity.last_score;

        lessonSentenceEntity.lesson_id = material.lesson_id;
        lessonSentenceEntity.last_audio_span_time = recordDuration;
        lessonSentenceEntity.sentence_id = dubEntity.starCount;

        // Task outputs are named by line index in the material directory; for example, index 3
        // gives 3.mp3 and 3.pcm. The start time and recordDuration locate the segment, and the
        // service keeps the task for the preview checks.
        DubTaskEntity task = new DubTaskEntity(AppConfig.getMaterialDir(material.material_id) + currentIndex + ".mp3",
                AppConfig.getMaterialDir(material.material_id) + currentIndex + ".pcm",
                currentStartTime, recordDuration, audioUrl);
        dubService.enqueueRecording(task);
        resetProgressArcs();
        hasEvalResult = true;
        adapter.bindScore(currentHolder, dubEntity);

        // Word-level colouring of the sentence is applied only for homework, course dubbing or
        // members.
        if (courseResourceEntity.homework_id != 0 || courseResourceEntity.is_course_dub || MembershipUtil.hasAnyMember()) {
            EvalTextHighlighter.highlight((SpannableString) currentHolder.sentenceEnText.getText(), lessonSentenceEntity.last_yun_json, currentHolder.sentenceEnText);
        }
        recorder.onScoreReceived(lessonSentenceEntity.last_score / 100, false);
        // Counts every line whose last_score is not -1 as done; lines reset by onEvalError hold 0,
        // so they are counted too.
        int done = 0;
        for (int i = 0; i < dubEntities.size(); i++) {
            if (dubEntities.get(i).last_score != -1) {
                done++;
            }
        }
        // Writes a progress summary for the first material through CourseResDao; join_num and
        // play_num both take play_times. A DbException is only logged.
        try {
            CourseResDbEntity courseResDbEntity = new CourseResDbEntity();
            courseResDbEntity.title = courseResourceEntity.content.get(0).material_title;
            courseResDbEntity.image_url = courseResourceEntity.content.get(0).image_url;
            courseResDbEntity.degree = courseResourceEntity.content.get(0).degree;
            courseResDbEntity.join_num = courseResourceEntity.content.get(0).play_times;
            courseResDbEntity.play_num = courseResourceEntity.content.get(0).play_times;
            courseResDbEntity.total_num = dubEntities.size();
            courseResDbEntity.done_num = done;
            courseResDbEntity.catalog_id = courseResourceEntity.course_catalog_id;
            courseResDbEntity.material_id = courseResourceEntity.content.get(0).material_id;
            CourseResDao.getInstance().save(courseResDbEntity);
            Log.d("dime", "保存本地成功!");
        } catch (DbException e) {
            e.printStackTrace();
            Log.d("dime", "保存本地失败：\n" + e.getMessage());
        }
    }

    /**
     * onEvalSuccess and onEvalError both set this path to an empty string, so playDubbedAudio
     * falls back to the uploaded URL unless a local file path was stored on the entity.
     */
    private String getUserAudioPath(DubEntity dubEntity) {
        return dubEntity.last_audio_path;
    }

    /**
     * Both arcs start in the play state with the same colour and width; the system arc uses a
     * negative interval of -2 px.
     */
    private void setupProgressArcs() {
        userArc.setForegroundResource(userStartIcon);
        userArc.setLineWidthDP(2);
        userArc.setIntervalPX(0);
        userArc.setProgressColor(getResources().getColor(R.color.common_light_green));
        userArc.setStyle(0);

        sysArc.setForegroundResource(sysStartIcon);
        sysArc.setLineWidthDP(2);
        sysArc.setIntervalPX(-2);
        sysArc.setProgressColor(getResources().getColor(R.color.common_light_green));
        sysArc.setStyle(0);
    }

    /**
     * Rebuilt for each line so the listener refers to the current arcs. Starting user playback
     * also restarts the video segment at full volume, and pausing it stops the video. Stop and
     * finish reset the arcs.
     */
    private void setupMediaPlayer() {
        callback = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void start() {
                if (isPlaySysSound) {
                    sysArc.setForegroundResource(sysPauseIcon);
                    startProgressThread(sysArc);
                } else if (isPlayUserSound) {
                    userArc.setForegroundResource(userPauseIcon);
                    startProgressThread(userArc);
                    videoPlayer.restart(currentStartTime, true);
                    mediaPlayer.mediaPlayer.setVolume(1.0F, 1.0F);
                }
            }

            @Override
            public void pause() {
                if (isPlaySysSound) {
                    sysArc.setForegroundResource(sysStartIcon);
                } else if (isPlayUserSound) {
                    userArc.setForegroundResource(userStartIcon);
                    videoPlayer.stop();
                }
            }

            @Override
            public void stop() {
                resetProgressArcs();
                videoPlayer.stop();
            }

            @Override
            public void finish() {
                resetProgressArcs();
            }
        };
        mediaPlayer.setListener(callback);
        // Completion is moved onto the UI thread with runOnUiThread before the flags, arcs and
        // video player are touched.
        callback2 = new ZHLMediaPlayer.CompletionCallback2() {
            @Override
            public void finishCallback() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPlaySysSound = false;
                        isPlayUserSound = false;
                        resetProgressArcs();
                        videoPlayer.stop();
                    }
                });
            }
        };
    }

    /**
     * The guide is posted so it runs after layout and the container's measured height is known. It
     * gets the height left below a 16:9 video and the container. For example, on a 1080×1920
     * screen with a 400 px container: 1920 − 607 − 400 = 913.
     */
    private void showGuide() {

        recorder.setDuration(recordDuration);
        recordContainer.post(new Runnable() {
            @Override
            public void run() {
                int containerHeight = recordContainer.getMeasuredHeight();
                DisplayMetrics dm = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;

                GuideViews.showDubGuide(DubbingActivity.this, (ViewGroup) getWindow().getDecorView(), "DUB_GUIDE", screenHeight - screenWidth * 9 / 16 - containerHeight);
            }
        });
    }

    /**
     * Loaded by loadSounds and released in onDestroy.
     */
    private SoundPool soundPool;
    private int highScoreSoundId;
    private int lowScoreSoundId;

    /**
     * Outside homework, previously saved lines for the material are reloaded in order with keys
     * 0..n-1, so earlier scores survive. Homework and first visits parse the subtitle file
     * instead; onDestroy saves only the non-homework case.
     */
    private void loadDubEntities(File srtFile) {
        if (courseResourceEntity != null && courseResourceEntity.homework_id == 0) {
            ArrayList<DubEntity> arrayList = DubbingDao.getInstance().findByMaterialId(material.material_id);
            if (arrayList != null && arrayList.size() > 0) {
                dubEntities = new SparseArray<>();
                for (int i = 0; i < arrayList.size(); i++) {
                    dubEntities.put(i, arrayList.get(i));
                }
            } else {
                dubEntities = FileUtils.parseSrt(srtFile, material.material_id);
            }
        } else {
            dubEntities = FileUtils.parseSrt(srtFile, material.material_id);
        }
    }


    /**
     * No messages are handled; onDestroy only clears its queue.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    private int currentIndex = -1;
    private LinearLayoutManager layoutManager;
    /**
     * Start of the current segment in ms; every replay and rewind seeks here.
     */
    private int currentStartTime;

    @Override
    public void initComponentValue() {
        super.initComponentValue();
        courseResourceEntity = (CourseResourceEntity) getIntent().getSerializableExtra("RESOURCE");
        fromWhere = getIntent().getStringExtra(KEY_FROM_WHERE);
        fromWhereId = getIntent().getStringExtra(KEY_FROM_WHERE_ID);

        if (!TextUtils.isEmpty(fromWhere)) {
        } else {
            fromWhere = "乐配音";
        }
        if (!TextUtils.isEmpty(fromWhereId)) {

        } else {
            if (courseResourceEntity != null) {
                fromWhereId = String.valueOf(courseResourceEntity.catalog_id);
            }
        }

        if (courseResourceEntity == null) {
            toast("课程在正开发中");
            finish();
            return;
        }


        List<MaterialEntity> contents = courseResourceEntity.content;
        if (0 == contents.size()) {
            toast("课程在正开发中");
            finish();
            return;
        }
        material = contents.get(0);
        titleView.setText(material.material_title);
        videoPath = AppConfig.getVideoFilePath(material.video_id);
        videoPlayer.setUp(videoPath, JCVideoPlayer.NORMAL_ORIENTATION, "");
        // When the video stops while the user's recording plays, the arc is frozen at the played
        // fraction, for example 1500 / 3000 = 0.5, and the clip is released.
        videoPlayer.setmPlayerStopListener(new JCVideoPlayerRepeat.IPlayerStop() {
            @Override
            public void onPlayerStopListener() {
                if (userArc != null && mediaPlayer.isPlaying() ) {
                    if (isPlayUserSound) {
                        userArc.setForegroundResource(userStartIcon);
                        userArc.setProgress(mediaPlayer.getCurrentPosition() * 1.0f / mediaPlayer.getDuration(), false);
                        isPlayUserSound = false;
                        mediaPlayer.release();
                    }
                }
            }
        });
        userDubResult.catalog_id = courseResourceEntity.catalog_id;
        userDubResult.module_id = courseResourceEntity.module_id;
        userDubResult.material_id = material.material_id;
        // A shared singleton instance, so onResume, onPause and onDestroy act on the same
        // controller that the playback methods use.
        mediaPlayer = MediaPlayerController.getInstance();
        initDownLoad();
        setMax(100);

    }


    /**
     * 查找本地资源路径 并封装成队列
     */
    public void initDownLoad() {
        /**
         * 需要下载的资源队列
         */
        List<ResourceFileEn> resourceList = new ArrayList<>();
        // The material directory is created up front because the queued tasks write their mp3 and
        // pcm files there.
        File videoFile = new File(AppConfig.getMaterialDir(material.material_id));
        File audioFile = new File(AppConfig.getAudioFilePath(material.audio_id));
        if (!videoFile.exists()) {
            videoFile.mkdirs();
        }

        // If the subtitle path cannot be built, srtFile stays null and no subtitle download is
        // queued.
        File srtFile = null;
        try {
            srtFile = new File(AppConfig.getResourceDir(0) + CryptoUtils.getFileName(material.srt_url));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Each missing file is queued with size 0 and its own type code for video, audio or
        // subtitle.
        if (!new File(AppConfig.getVideoFilePath(material.video_id)).exists()) {
            ResourceFileEn resourceFileEn = new ResourceFileEn();
            resourceFileEn.id = material.video_id;
            resourceFileEn.url = material.video_url;
            resourceFileEn.size = 0;
            resourceFileEn.type = 3;
            resourceList.add(resourceFileEn);
        }

        if (!audioFile.exists()) {
            ResourceFileEn resourceFileEn = new ResourceFileEn();
            resourceFileEn.id = material.audio_id;
            resourceFileEn.url = material.audio_url;
            resourceFileEn.size = 0;
            resourceFileEn.type = 2;
            resourceList.add(resourceFileEn);
        }

        if (null != srtFile && !srtFile.exists()) {
            ResourceFileEn srtFileEn = new ResourceFileEn();
            srtFileEn.id = 0;
            srtFileEn.url = material.srt_url;
            srtFileEn.size = 0;
            srtFileEn.type = 4;
            resourceList.add(srtFileEn);
        }

        // When nothing is missing the service is bound immediately. Otherwise only a successful
        // download binds it, and a failed or cancelled download closes the screen.
        if (resourceList.size() != 0) {
            new ResourceDownloader(material.audio_id, this, resourceList, new ResourceDownloader.DownloadListener() {
                @Override
                public void onDownLoadProgressChanged(int progress) {
                    setPlayerProgress(progress);
                }

                @Override
                public void onDownLoadFail() {
                    toast("资源下载失败，请重试");
                    hideDownloadView();
                    finish();
                }

                @Override
                public void onDownLoadCancel() {
                    hideDownloadView();
                    finish();
                }

                @Override
                public void onDownLoadSuccess() {
                    bindDubbingService();
                    studyTimer.start();
                }

                @Override
                public void onDownLoadStart() {
                    showDownloadView();
                }
            }).start();
        } else {
            bindDubbingService();
            studyTimer.start();
        }
    }


    public void startVideo() {
        if (downloadShowing) {
            hideDownloadView();
        }
        videoPlayer.startVideo();
    }


    /**
     * Pool of up to 10 streams on the system stream; both score sounds are loaded with priority 1.
     */
    private void loadSounds() {
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        highScoreSoundId = soundPool.load(mContext, R.raw.gethighscore, 1);
        lowScoreSoundId = soundPool.load(mContext, R.raw.getlowscore, 1);
    }

    public void onEventMainThread(DubbingFinishEvent event) {
        if (event != null) {
            finishRequested = true;
        }
    }

    @Override
    public void onBackPressed() {
        exitDialog.show(this);
        stopPlayback();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                if (finishRequested) {
                    finish();
                } else {
                    exitDialog.show(this);
                }
                break;
            // Both arcs are routed through onPlayClick from this case.
            case R.id.pa_progress_record:
                onPlayClick(v);
                break;
        }
    }

    @Override
    public void previewClickListener() {
        if (dubService != null) {
            if (dubService.hasSegment1Tasks()) {
                toast("配音文件正在合成中,请稍后再试");
            } else if (dubService.hasSegment0Tasks()) {
                showReRecordDialog();
            } else {
                submitResult();
            }
        }
    }

    /**
     * The left button submits without the failed recordings; the right button restarts the service
     * batch.
     */
    private void showReRecordDialog() {
        ComDialog comDialog = new ComDialog();
        comDialog.setContent("您的录音文件加载失败，是否重新加载?");
        comDialog.setLeft("否").setRight("是").setTitle("提示");
        CommonCenterDialog dialog = CommonCenterDialog.newInstance(comDialog);
        dialog.setButtonListener((view, dialog1) -> onRetryDialogClick(view, dialog1));
        dialog.showDialog(getSupportFragmentManager());
    }

    private void onRecordStart() {
        // Replays the segment while the user records. The line index is passed as the tag that
        // comes back to onEvalSuccess or onEvalError. The coefficient is turned into a fraction,
        // for example 85 → 0.85, and evaluated in the sentence mode named by the last argument.
        if (currentEntity != null) {
            videoPlayer.restart(currentStartTime, true);
            recorder.startEvaluation(currentIndex, currentEntity.english_text, 1.0f * courseResourceEntity.oral_coefficient / 100, recordDuration, "en.sent.score");
        } else {
            toast(getResources().getString(R.string.record_fail_check_retry));
            recorder.resetRecordingState();
        }
    }


    /**
     * The service is both bound and started, so it runs until onDestroy unbinds and stops it.
     */
    private void bindDubbingService() {
        serviceIntent = new Intent(this, DubbingService.class);
        isBound = bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(serviceIntent);
    }

    private void onRetryDialogClick(View view, DialogFragment dialog) {
        dialog.dismiss();
        if (view.getId() == R.id.tv_left) {
            toast("视频可能没有您的配音哦~");
            submitResult();
        } else if (view.getId() == R.id.tv_right) {
            showLoadingDialog();
            dubService.startBatch();
        }

    }


    /**
     * 播放或者暂停
     *
     * @param v 点击的View
     */
    private void onPlayClick(View v) {
        // While user playback is active the tap toggles pause; otherwise playback starts from the
        // beginning.
        if (isPlayUserSound) {
            togglePlayback((ProgressArc) v);
        } else {
            playDubbedAudio(v);
        }
    }

    /**
     * 切换暂停或者播放
     */
    private void togglePlayback(ProgressArc v) {
        // Pausing freezes the arc at the played fraction with the icon for that arc. Resuming goes
        // through playDubbedAudio, which starts over instead of continuing.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (v.equals(userArc)) v.setForegroundResource(userStartIcon);
            else if (v.equals(sysArc)) v.setForegroundResource(sysStartIcon);
            v.setProgress(mediaPlayer.getCurrentPosition() * 1.0f / mediaPlayer.getDuration(), false);
        } else {

            playDubbedAudio(v);
        }
    }

    private void pauseVideo() {
        // Acts only in player state 2; it pauses the shared media player and sets the UI state to
        // 5.
        if (videoPlayer.currentState == 2) {
            JCMediaManager.instance().mediaPlayer.pause();
            videoPlayer.setUiWitStateAndScreen(5);
        }
    }

    /**
     * 播放用户录音或者系统录音
     *
     * @param v 点击的view
     */
    private void playDubbedAudio(View v) {
        // A local recording file is preferred; otherwise the uploaded recording is streamed for
        // its recorded length.
        String userAudioPath = getUserAudioPath(currentEntity);
        if (userAudioPath != null && !userAudioPath.isEmpty() && new File(userAudioPath).exists()) {
            playUserAudio(userAudioPath);
        } else {
            playSysAudio((ProgressArc) v, currentEntity.last_audio_url, currentEntity.last_audio_span_time);
        }
    }

    /**
     * 播放用户录音
     *
     * @param audioPath
     */
    private void playUserAudio(final String audioPath) {
        // The old progress thread is interrupted first. If a clip is still playing, it is stopped
        // and the new file starts 50 ms later.
        if (playbackThread != null) {
            playbackThread.interrupt();
        }
        resetProgressArcs();
        mediaPlayer.setListener(callback);
        isPlayUserSound = true;

        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.playFile(audioPath, callback2);
                }
            }, 50);

        } else {
            mediaPlayer.playFile(audioPath, callback2);
        }
    }

    /**
     * 播放系统录音
     *
     * @param v        点击的view
     * @param audioUrl 音频地址
     */
    private void playSysAudio(final ProgressArc v, final String audioUrl, final int duration) {
        if (playbackThread != null) {
            playbackThread.interrupt();
        }
        resetProgressArcs();
        mediaPlayer.setListener(callback);
        // The flags are set by which arc was tapped; a view that is neither arc leaves them
        // unchanged.
        if (v.equals(sysArc)) {
            isPlaySysSound = true;
            isPlayUserSound = false;
        } else if (v.equals(userArc)) {
            isPlayUserSound = true;
            isPlaySysSound = false;
        }

        // Same stop-then-wait 50 ms sequence as playUserAudio before the URL is played.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaPlayer.playUrl(audioUrl, callback2, duration);
                }
            }, 50);
        } else {
            mediaPlayer.playUrl(audioUrl, callback2, duration);
        }
    }

    private void stopPlayback() {
        // Only user playback is released here; the video is stopped only in state 2.
        if (userArc != null && mediaPlayer.isPlaying()) {
            if (isPlayUserSound) {
                userArc.setForegroundResource(userStartIcon);
                userArc.setProgress(mediaPlayer.getCurrentPosition() * 1.0f / mediaPlayer.getDuration(), false);
                isPlayUserSound = false;
                mediaPlayer.release();
            }
        }

        if (videoPlayer.currentState == 2) {
            videoPlayer.stop();
        }

    }

    /**
     * Needs currentEntity and both arcs, which exist only after the first onSpeakPosition. The
     * user arc is disabled until the line has an uploaded recording URL, and both arcs return to
     * zero with start icons.
     */
    final void resetProgressArcs() {
        if (TextUtils.isEmpty(currentEntity.last_audio_url)) {
            userArc.setForegroundResource(userStartIconDisabled);
            userArc.setEnabled(false);
        } else {
            userArc.setEnabled(true);
            userArc.setForegroundResource(userStartIcon);
        }
        userArc.setProgress(0, false);
        sysArc.setProgress(0, false);
        sysArc.setForegroundResource(sysStartIcon);
    }

    /**
     * The thread is stored so the next playback or a recording touch can interrupt it.
     */
    private void startProgressThread(final ProgressArc progressArc) {
        playbackThread = new PlaybackProgressThread(this, progressArc);
        playbackThread.start();
    }

    public void showDownloadView() {
        downloadProgressBar.setVisibility(View.VISIBLE);
        downloadText.setVisibility(View.VISIBLE);
        // The player's start button is hidden while the download overlay shows and returns when it
        // is hidden.
        videoPlayer.startButton.setVisibility(View.GONE);
        downloadShowing = true;
    }

    public void hideDownloadView() {
        downloadProgressBar.setVisibility(View.GONE);
        downloadText.setVisibility(View.GONE);
        videoPlayer.startButton.setVisibility(View.VISIBLE);
        downloadShowing = false;
    }

    /**
     * Set in onStop so the next onResume restarts the video; the adapter is told to suppress
     * speaking at the same time.
     */
    private boolean resumeVideoOnResume;

    @Override
    protected void onResume() {
        // Clears the playback listener so no stale callback fires on return; the next playback
        // sets it again.
        mediaPlayer.setListener(null);
        studyTimer.resume();
        if (resumeVideoOnResume) {
            videoPlayer.startVideo();
            if (adapter != null) {
                adapter.setSuppressSpeak(true);
            }
            resumeVideoOnResume = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        mediaPlayer.stop();
        studyTimer.stop();
        super.onPause();
    }

    @Override
    public void onStop() {
        JCVideoPlayer.releaseAllVideos();
        resumeVideoOnResume = true;
        if (null != recorder) {
            recorder.resetRecordingState();
        }
        if (recyclerView != null) {
            recyclerView.setCanScroll(true);
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        if (!skipSave && dubEntities != null) {
            List<DubEntity> list = new ArrayList<>();
            for (int i = 0; i < dubEntities.size(); i++) {
                list.add(dubEntities.get(i));
            }
            if (courseResourceEntity != null && courseResourceEntity.homework_id == 0) {
                DubbingDao.getInstance().saveOrUpdateAll(list);
            }
        }
        studyTimer.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        if (recorder != null) {
            recorder.release();
        }
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        if (isBound) {
            unbindService(serviceConnection);
            stopService(serviceIntent);
        }
        EventBus.getDefault().unregister(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String urlFailure) {
        hideLoadingDialog();
        toast(urlFailure);
        clearHighlight();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult responseListener) {
        hideLoadingDialog();
        // When the request reports failure only the loading dialog is hidden, so the highlight
        // stays.
        if (responseListener.getR()) {
            TranslateResultEntity resultEntity = (TranslateResultEntity) responseListener.getT();
            if (resultEntity == null || TextUtils.isEmpty(resultEntity.result)) {
                toast("数据有误，请重试！");
                clearHighlight();
            } else {
                TranslateDialog.newInstance(resultEntity).show(this);
            }
        }
    }


    public void onEventMainThread(TextSelectEvent event) {
        if (event != null) {
            // Type 0 highlights the selection, pauses the video and requests its translation; type
            // 1 removes the highlight.
            int type = event.getType();
            if (type == 0) {
                highlightText(event.textView, event.start, event.end);
                pauseVideo();
                executeLoadingCanStop(TranslateRequest.requestTranslation(event.text), this);
            } else if (type == 1) {
                clearHighlight();
            }
        }
    }

    /**
     * Both checks stop at the first line without an uploaded recording URL, whatever the resource
     * type. The list scrolls to that line, which becomes current, and nothing is submitted.
     */
    private void submitResult() {
        if (!TextUtils.isEmpty(courseResourceEntity.module_name)) {
            AnalyticsEvents.trackPreviewClick(courseResourceEntity.module_name, MembershipUtil.hasAnyMember() ? "会员" : "非会员");
        }
        stopPlayback();
        StringBuffer scores = new StringBuffer();
        StringBuffer timeSpan = new StringBuffer();
        StringBuffer audioUrls = new StringBuffer();
        int sum = 0;
        int sumF = 0;
        int sumI = 0;
        int sump = 0;
        for (int i = 0; i < dubEntities.size(); i++) {
            DubEntity dubEntity = dubEntities.get(i);
            if (TextUtils.isEmpty(dubEntity.last_audio_url) && !(courseResourceEntity.homework_id != 0 || courseResourceEntity.is_course_dub)) {
                toast("需要全部配完才能预览哦~");
                layoutManager.scrollToPositionWithOffset(i, 0);
                layoutManager.setStackFromEnd(true);
                adapter.setCurrentPosition(i);
                layoutManager.setStackFromEnd(false);
                return;
            }
            if ((courseResourceEntity.homework_id != 0 || courseResourceEntity.is_course_dub) && TextUtils.isEmpty(dubEntity.last_audio_url)) {
                toast("需要全部配完才能预览哦~");
                layoutManager.scrollToPositionWithOffset(i, 0);
                layoutManager.setStackFromEnd(true);
                adapter.setCurrentPosition(i);
                layoutManager.setStackFromEnd(false);
                return;
            }
            sum += dubEntity.last_score;
            // Each line adds its JSON, duration and URL followed by a ¥ separator; the trailing
            // separator is cut off below.
            scores.append(dubEntity.last_yun_json + "¥");
            timeSpan.append(dubEntity.endTime - dubEntity.startTime + "¥");
            audioUrls.append(dubEntity.last_audio_url + "¥");
            sumF += dubEntity.fluency;
            sumI += dubEntity.integrity;
            sump += dubEntity.pronunciation;
        }
        userDubResult.result_jsons = scores.substring(0, scores.length() - 1);
        userDubResult.result_time = timeSpan.substring(0, timeSpan.length() - 1);
        userDubResult.user_yun_url = audioUrls.substring(0, audioUrls.length() - 1);
        // Totals use integer division. For example, scores 80, 70 and 90 sum to 240; stars use 240
        // / 300 = 0.8 and the score is 240 / 3 = 80.
        userDubResult.star = FivePointScoreAdjustUtil.calculateStars(sum / (dubEntities.size() * 100f), FivePointScoreAdjustUtil.EvaluationType.Emigrated);
        userDubResult.score = sum / dubEntities.size();
        userDubResult.fluency = sumF / dubEntities.size();
        userDubResult.integrity = sumI / dubEntities.size();
        userDubResult.pronunciation = sump / dubEntities.size();
        showLoadingDialog();
        File file = new File(AppConfig.getDubVideoDir());
        if (!file.exists()) {
            file.mkdirs();
        }
        // The outputs are named by video id and audio id. The activity's own videoPath field is
        // the downloaded source passed to the mixer.
        final String videoPath = AppConfig.getDubVideoDir() + material.video_id + ".mp4";
        final String audioPath = AppConfig.getAudioDir() + material.audio_id + ".m4a";
        dubService.startMixing(DubbingActivity.this.videoPath, videoPath, audioPath, new DubbingBinder.DubbingCallback() {
            @Override
            public void onEncodeSuccess() {
                hideLoadingDialog();
                // On success the output paths are stored, the timer is stopped and its elapsed
                // time is recorded before the result screen opens.
                userDubResult.user_audio_path = audioPath;
                userDubResult.user_video_path = videoPath;
                studyTimer.stop();
                courseResourceEntity.spend_time = studyTimer.getElapsed();
                DubCompletedActivity.start(DubbingActivity.this, courseResourceEntity, userDubResult, dubEntities, fromWhere, fromWhereId);
                AnalyticsEvents.trackDubFinish(fromWhere, fromWhereId, String.valueOf(material.video_id), material.material_title, dubEntities.size(), true, userDubResult.score);
            }

            @Override
            public void onEncodeError() {
                toast("预览失败请重新点击预览");
                hideLoadingDialog();
            }
        });
    }

    public void onEventMainThread(DubEvent event) {
        // Hides the loading dialog and submits the result again.
        hideLoadingDialog();
        submitResult();
    }

    public void onEventMainThread(ActivityCloseEvent event) {
        if (event != null) {
            finish();
        }
    }

    // 关闭页面，并返回上层页面
    public void onEventMainThread(CloseEvent event) {
        if (event != null) {
            finish();
        }
        // skipSave takes event.discard. When it is true, the saved lines for the material and its
        // pcm file are deleted, so onDestroy will not save them again.
        if (skipSave = event.discard) {
            DubbingDao.getInstance().deleteByMaterialId(material.material_id);
            FileUtils2.deleteFile(AppConfig.getAudioDir() + material.video_id + ".pcm");
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dubbing);
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        initComponentEvent();
        initComponentValue();
        if (courseResourceEntity.homework_id <= 0) {
            sessionTracker = TimingUtil.createForSubject(courseResourceEntity.catalog_id, 10, SubjectEnum.ENGLISH, "乐配音-配音时长");
        }
        AnalyticsEvents.trackDubbingEnter();
        if (!TextUtils.isEmpty(courseResourceEntity.module_name)) {
            AnalyticsEvents.trackModuleEnter(courseResourceEntity.module_name);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        BaseOralRecorder baseRecorder = this.recorder;
        if (baseRecorder != null) {
            baseRecorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
