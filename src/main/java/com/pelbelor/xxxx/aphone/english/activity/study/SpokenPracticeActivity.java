/*
 * Shows a lesson's sentences in a list. Selecting a row plays that sentence's standard audio, and
 * recording runs an oral evaluation whose score, word colours and audio are saved back to the
 * sentence and shown in its row. One shared media player serves three uses: the standard audio,
 * the user's last recording played through the progress arc, and the auto-play chain that moves
 * row by row through item clicks. Shared state ties these together: selectedPosition,
 * playingPosition and recordingPosition use -1 for none, and the isPlaySysSound and
 * isPlayUserSound flags tell the playback listener which kind of audio is running. A progress
 * thread and delayed handler posts follow that playback.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.StressSpan;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;
import com.pelbelor.xxxx.aphone.util.TimingUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import de.greenrobot.event.EventBus;

import events.ModuleEvent;

import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.utils.LogUtil;
import zhl.common.utils.DensityUtils;

/**
 * Implements RequestCallback so the result upload sent in onEvalSuccess reports back here; success
 * is ignored and failure is only logged.
 */
public class SpokenPracticeActivity extends BaseStatisticsActivity implements RequestCallback {

    @ViewInject(R.id.lv_practice_container)
    private ListView listView;
    @ViewInject(R.id.rl_bottom_buttons)
    private RelativeLayout bottomButtons;
    @ViewInject(R.id.pa_progress_record)
    private ProgressArc progressArc;
    @ViewInject(R.id.rl_progress_record)
    private RelativeLayout progressRecordLayout;
    @ViewInject(R.id.sv_user_icon)
    private SimpleDraweeView userIconView;
    @ViewInject(R.id.rv_recorder)
    private RecorderVisulizerView recorderVisualizer;

    @ViewInject(R.id.tv_back)
    private TextView backButton;
    @ViewInject(R.id.ib_play)
    private ImageButton playButton;
    @ViewInject(R.id.ib_setting)
    private ImageView settingButton;
    @ViewInject(R.id.tv_emigrated)
    private TextView emigratedButton;
    @ViewInject(R.id.tv_cycle_state)
    private TextView cycleStateButton;

    private int lessonId;
    private String lessonName;
    private NewUserBookInfoEntity bookInfo;
    /**
     * Left package-private because ProgressThread and ProgressRunnable read it directly to poll
     * playback state and position.
     */
    MediaPlayerController mediaPlayer;
    private Dialog settingDialog;
    private SpokenPracticeAdapter adapter;
    private OralRecordController recordController;
    /**
     * Tells the listener what is playing: standard audio (sys) or the user's recording (user).
     * start() uses the first flag, and onRecordButtonClick uses the second to decide between
     * pause/resume and a fresh play.
     */
    public boolean isPlaySysSound = false;
    public boolean isPlayUserSound = false;

    private ArrayList<LessonSentenceEntity> sentences = new ArrayList<>();

    /**
     * Row currently selected; it is set only by ItemClickListener, so -1 until the first click
     * that selectPosition(0) triggers in onCreate.
     */
    private int selectedPosition = -1;
    /**
     * Row whose audio was last started; the stop listener and finish callback set it back to -1.
     */
    private int playingPosition = -1;
    /**
     * Row being recorded or awaiting its score; -1 when idle. onTouchEvent reads it to refuse a
     * new recording while a score is pending.
     */
    private int recordingPosition = -1;
    /**
     * Cancelled recordings since the last row click, reported with each evaluation and reset in
     * onItemClick.
     */
    private int retryCount = 0;
    private boolean showWordColors = true;
    private boolean showStress = false;
    private boolean showTilde = false;
    private boolean showEnglish = true;
    private boolean showChinese = false;
    /**
     * Decides what auto-play does after the last row: true stops there, false wraps back to row 0.
     */
    private boolean playOnce = true;
    private boolean isAutoPlaying = false;
    /**
     * Set true just before updateScoreView for a fresh evaluation, and false during normal
     * binding, so the score popup appears only for new results.
     */
    private boolean hasNewScore;
    private ZHLMediaPlayer.PlaybackListener playerCallback;
    private ZHLMediaPlayer.FinishCallback playerFinishCallback;
    private int playIcon = R.drawable.forum_btn_play;
    private int pauseIcon = R.drawable.forum_btn_pause;
    /**
     * Used only for the delayed playback posted by row clicks and for cancelling it; no messages
     * are handled beyond the default.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
    /**
     * The latest progress poller. Each play method interrupts it before starting new audio so that
     * an old loop resets the arc and exits.
     */
    private Thread progressThread;

    /**
     * The extras written here are read back in initComponentValue; a missing lesson id becomes -1
     * there and no sentences are loaded.
     */
    public static void start(Context context, int lessonId, String lessonName) {
        Intent intent = new Intent(context, SpokenPracticeActivity.class);
        intent.putExtra("lesson_id", lessonId);
        intent.putExtra("lesson_name", lessonName);
        context.startActivity(intent);
    }

    /**
     * Single listener shared by the toolbar buttons, the setting dialog's radio buttons, the
     * record-playback arc and the cycle toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                AnalyticsEvents.onBackClick();
                this.finish();
                break;
            case R.id.ib_play:
                togglePlayAll(v);
                break;
            case R.id.ib_setting:
                // The label reports the current display mode; it covers the three combinations
                // setDisplayMode can set.
                if (showChinese && showEnglish) {
                    AnalyticsEvents.onSettingClick("中文+EN");
                } else if (showChinese && !showEnglish) {
                    AnalyticsEvents.onSettingClick("中文");
                } else if (!showChinese && showEnglish) {
                    AnalyticsEvents.onSettingClick("英文");
                }
                // The dialog is built on first use and then reused.
                if (settingDialog == null) {
                    initSettingDialog();
                }
                settingDialog.show();
                break;
            case R.id.tv_emigrated:
                AnalyticsEvents.onEmigratedClick();
                SpokenEmigratedActivity.start(this,lessonId,lessonName);
                break;
            case R.id.rb_show_ch:
                setDisplayMode(true, false);
                AnalyticsEvents.onDisplayModeClick(String.valueOf(lessonId), lessonName, "中文");
                break;
            case R.id.rb_show_en:
                setDisplayMode(false, true);
                AnalyticsEvents.onDisplayModeClick(String.valueOf(lessonId), lessonName, "EN");
                break;
            case R.id.rb_show_ch_en:
                setDisplayMode(true, true);
                AnalyticsEvents.onDisplayModeClick(String.valueOf(lessonId), lessonName, "中/EN");
                break;
            case R.id.pa_progress_record:
                onRecordButtonClick(v);
                break;
            case R.id.tv_cycle_state:
                // The view's selected state is the loop flag: selected means loop through the
                // list, unselected means stop after the last row.
                v.setSelected(!v.isSelected());
                if (v.isSelected()) {
                    // 循环播放;
                    playOnce = false;
                    cycleStateButton.setText("循环播放");
                } else {
                    // 播放一次;
                    playOnce = true;
                    cycleStateButton.setText("播放一次");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Views must be injected before anything else runs. initComponentEvent creates the player and
     * adapter, then initComponentValue loads the sentences into that adapter, and only then is row
     * 0 selected, which starts its playback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_practice_activity);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
        selectPosition(0);
        sessionTracker = TimingUtil.createTracker(lessonId, 14, SubjectEnum.ENGLISH, "练口语-训练，此处资源id为页面的lessonId");
        postRefreshEvent();
    }

    /**
     * Releases the shared player and the record controller created in initComponentValue.
     */
    @Override
    protected void onDestroy() {
        mediaPlayer.release();
        EventBus.getDefault().unregister(this);
        if (recordController != null) {
            recordController.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recordController != null) {
            recordController.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {

    }

    @Override
    public void onFailure(Request request, String info) {
        LogUtil.d("msg", info);
    }

    /**
     * Stops any audio when the screen leaves the foreground; the listener's stop() then resets the
     * arc and playingPosition.
     */
    @Override
    public void onPause() {
        mediaPlayer.stop();
        super.onPause();
    }

    /**
     * Detaches the playback listener; each play method attaches it again before it starts audio.
     */
    @Override
    protected void onResume() {
        mediaPlayer.setListener(null);
        super.onResume();
    }

    /**
     * Drops the recording target so later recorder callbacks do not write to a row, then resets
     * the controller's recording state.
     */
    @Override
    public void onStop() {
        super.onStop();
        recordingPosition = -1;
        recordController.resetRecordingState();
    }

    private void initRecorderView() {
        recorderVisualizer.setBackground(getResources().getDrawable(R.drawable.recorder_orange_normal_small));
    }

    /**
     * Builds the bottom-right display-mode popup; its three radio buttons route to onClick.
     */
    private void initSettingDialog() {
        settingDialog = new Dialog(this, R.style.TalkSettingDialog);
        LinearLayout view = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.dialog_talk_setting, null);
        RadioButton rbCh = (RadioButton) view.findViewById(R.id.rb_show_ch);
        RadioButton rbEn = (RadioButton) view.findViewById(R.id.rb_show_en);
        RadioButton rbChEn = (RadioButton) view.findViewById(R.id.rb_show_ch_en);
        rbCh.setOnClickListener(this);
        rbEn.setOnClickListener(this);
        rbChEn.setOnClickListener(this);
        // English-only is pre-checked to match the defaults showEnglish true and showChinese
        // false, which still hold the first time the dialog is built.
        rbEn.setChecked(true);
        settingDialog.setContentView(view);
        settingDialog.setCancelable(true);
        settingDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = settingDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Anchored to the bottom-right corner and offset by 2 dp horizontally and 68 dp
        // vertically.
        dialogWindow.setGravity(Gravity.BOTTOM | Gravity.RIGHT);
        lp.x = DensityUtils.dip2px(this, 2);
        lp.y = DensityUtils.dip2px(this, 68);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Wires the shared player to two callbacks. The listener drives the record-playback arc on
     * pause, start, stop and finish, and the finish callback advances auto-play.
     */
    private void initPlayer() {
        mediaPlayer = MediaPlayerController.getInstance();
        playerCallback = new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void pause() {
                progressArc.setForegroundResource(playIcon);
            }

            // For standard audio the arc stays idle at zero with the play icon, because the arc
            // shows only the user's recording; for a recording it shows pause and starts polling
            // progress.
            @Override
            public void start() {
                if (isPlaySysSound) {
                    progressArc.setProgress(0f, false);
                    progressArc.setForegroundResource(playIcon);
                } else {
                    progressArc.setForegroundResource(pauseIcon);
                    startProgressThread(progressArc);
                }
            }

            // Clears playingPosition so the next press of the record arc counts as a new play.
            @Override
            public void stop() {
                progressArc.setProgress(0f, false);
                progressArc.setForegroundResource(playIcon);
                playingPosition = -1;
            }

            @Override
            public void finish() {
                progressArc.setProgress(0f, false);
                progressArc.setForegroundResource(playIcon);
            }
        };

        this.mediaPlayer.setListener(playerCallback);

        // Clears both source flags and, during auto-play, moves to the next row; the UI work is
        // posted with runOnUiThread.
        this.playerFinishCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                playingPosition = -1;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPlaySysSound = false;
                        isPlayUserSound = false;
                        if (isAutoPlaying) {
                            // Example: with 5 rows and row 4 selected, pos becomes 5, which equals
                            // the count, so playback either stops or wraps to row 0.
                            int pos = selectedPosition + 1;
                            if (pos == adapter.getCount()) {
                                if (playOnce) {
                                    // 播放一次;
                                    isAutoPlaying = false;
                                    listView.setEnabled(true);
                                    progressArc.setEnabled(true);
                                    playButton.setBackgroundResource(R.drawable.media_start_orange2);
                                    // Slides the bottom buttons back from their width to 0,
                                    // undoing the slide-out done in togglePlayAll.
                                    Animator anim = ObjectAnimator.ofFloat(bottomButtons, "translationX", bottomButtons.getWidth(), 0);
                                    anim.setDuration(300);
                                    anim.start();
                                    return;
                                } else {
                                    pos = 0;
                                }
                            }
                            // Selecting the row performs an item click, which plays that row's
                            // standard audio; its finish leads back here, and that chains the
                            // auto-play.
                            selectPosition(pos);
                        }
                    }
                });
            }
        };
    }

    /**
     * Clicks the row at position so that ItemClickListener selects it and plays it. Visible rows
     * run from first to first + childCount - 1; for example, first 3 with 5 children gives 3..7.
     */
    final void selectPosition(final int position) {
        LogUtil.d("getPostion", position + "'");
        int firstVisiblePosition = listView.getFirstVisiblePosition();
        int lastVisiblePosition = firstVisiblePosition
                + listView.getChildCount() - 1;
        // For a row off screen there is no child to click yet, so the list jumps to place it 300
        // px from the top, and ScrollThread calls this method again shortly afterwards.
        if (position > lastVisiblePosition || position < firstVisiblePosition) {
            listView.setSelectionFromTop(position, 300);
            new ScrollThread(this, position).start();
        } else {
            // A visible row is clicked directly through its child view and adapter id.
            listView.smoothScrollToPosition(position);
            listView.performItemClick(listView.getChildAt(position
                    - firstVisiblePosition), position, adapter.getItemId(position));
        }
    }

    private void postRefreshEvent() {
        EventBus.getDefault().post(new ModuleEvent(true, 18));
    }

    /**
     * Starting auto-play locks the list and the record arc, slides the buttons out and re-selects
     * the current row to begin the chain. Stopping undoes all of this and halts the player.
     */
    private void togglePlayAll(View playButton) {
        if (!isAutoPlaying) {
            isAutoPlaying = true;
            setListEnabled(false);
            Animator anim = ObjectAnimator.ofFloat(bottomButtons, "translationX", 0, bottomButtons.getWidth());
            anim.setDuration(300);
            anim.start();
            playButton.setBackgroundResource(R.drawable.media_pause_orange2);
            // Re-clicks the current row, which plays it; its finish callback then moves on.
            selectPosition(selectedPosition);
        } else {
            // Turning the flag off first means the finish callback will not select another row.
            isAutoPlaying = false;
            playingPosition = -1;
            setListEnabled(true);
            Animator anim = ObjectAnimator.ofFloat(bottomButtons, "translationX", bottomButtons.getWidth(), 0);
            anim.setDuration(300);
            anim.start();
            mediaPlayer.stop();
            playButton.setBackgroundResource(R.drawable.media_start_orange2);
        }
    }

    private void setListEnabled(boolean enabled) {
        listView.setEnabled(enabled);
        progressArc.setEnabled(enabled);
    }

    /**
     * Example: after a row click, playSound sets playingPosition to the selected row and
     * isPlaySysSound to true, so the first press here takes the last branch and plays the
     * recording. Later presses take the middle branch and toggle pause. Selecting another row
     * makes the positions differ, and the first branch applies.
     */
    private void onRecordButtonClick(View v) {
        if (playingPosition != selectedPosition) {
            playingPosition = selectedPosition;
            playRecording(v);
        } else if (isPlayUserSound) {
            togglePlayPause((ProgressArc) v);
        } else {
            playRecording(v);
        }
    }

    /**
     * Uses the local recording only when its path is non-empty and the file exists. Otherwise it
     * plays the uploaded URL with its stored span time; onEvalSuccess clears the path, so fresh
     * results use the URL.
     */
    private void playRecording(View v) {
        String lastAudioPath = getLastAudioPath(sentences.get(selectedPosition));
        if (lastAudioPath == null || lastAudioPath.isEmpty() || !new File(lastAudioPath).exists()) {
            playRemoteFile((ProgressArc) v, sentences.get(selectedPosition).last_audio_url, sentences.get(selectedPosition).last_audio_span_time);
        } else {
            playLocalFile((ProgressArc) v, lastAudioPath);
        }
    }

    /**
     * Replaces the stored reference without stopping the previous thread; callers interrupt it
     * first where needed.
     */
    private void startProgressThread(ProgressArc arc) {
        progressThread = new ProgressThread(this, arc);
        progressThread.start();
    }

    /**
     * Called from the play methods and by ProgressThread when it is interrupted.
     */
    final void resetProgressArc() {
        progressArc.setProgress(0f, false);
        progressArc.setForegroundResource(playIcon);
    }

    /**
     * Maps an adapter position to its visible child view. Example: first 3 with 5 children maps
     * position 5 to child 2; off-screen positions give null.
     */
    private View getChildViewAt(int position) {
        int first = listView.getFirstVisiblePosition();
        int last = first + listView.getChildCount() - 1;
        if (first <= position && last >= position) {
            return listView.getChildAt(position - first);
        } else {
            return null;
        }
    }

    /**
     * The player must exist before the click listeners below can fire; the adapter is attached
     * while still empty and filled in initComponentValue.
     */
    @Override
    public void initComponentEvent() {
        initPlayer();
        adapter = new SpokenPracticeAdapter();
        listView.setAdapter(adapter);
        progressArc.setForegroundResource(playIcon);
        progressArc.setLineWidthDP(1);
        progressArc.setStyle(0);
        initRecorderView();

        if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
            userIconView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
        }

        backButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        settingButton.setOnClickListener(this);
        emigratedButton.setOnClickListener(this);
        listView.setOnItemClickListener(new ItemClickListener());
        progressArc.setOnClickListener(this);
        cycleStateButton.setOnClickListener(this);
        GuideViews.showGuide(this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_PRACTICE_GUIDE", 6);
    }

    /**
     * Creates the record controller and its event handling, ensures the record directory exists,
     * reads the lesson from the intent and loads its sentences into the adapter.
     */
    @Override
    public void initComponentValue() {
        recordController = new OralRecordController(this, recorderVisualizer, true);
        recordController.setRecordEventListener(new RecordEventListener() {
            @Override
            public void onStartInvokeEvent() {
                // Records against the row selected when recording begins; an invalid index or a
                // missing sentence shows a toast and stops instead of evaluating.
                recordingPosition = selectedPosition;
                if (sentences == null || sentences.size() <= 0 || recordingPosition < 0 || recordingPosition >= sentences.size() || sentences.get(recordingPosition) == null) {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                    recordController.requestStop();
                } else {
                    startEvaluation();
                }
            }

            @Override
            public void onStartCallbackEvent() {

            }

            // A cancelled recording keeps its span time, frees the target and counts as one retry
            // for analytics.
            @Override
            public void onCancelRecordEvent(int last_audio_span_time) {
                if (recordingPosition > -1 && recordingPosition < sentences.size()) {
                    sentences.get(recordingPosition).last_audio_span_time = last_audio_span_time;
                }
                recordingPosition = -1;
                // 标记重试次数;
                retryCount++;
            }

            // recordingPosition is kept here because the score is still pending; it is cleared on
            // success, in the retry dialog or on an engine error.
            @Override
            public void onStopRecordEvent(int last_audio_span_time) {
                if (recordingPosition > -1 && recordingPosition < sentences.size()) {
                    sentences.get(recordingPosition).last_audio_span_time = last_audio_span_time;
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                recordingPosition = -1;
            }

            @Override
            public void onSDKEvalErrorEvent(int error) {
                // For these two codes the engine error dialog is shown and the target is dropped;
                // any other code only resets the controller, and recordingPosition stays set.
                if (error == -1001 || error == -1002) {
                    MembershipDialogs.showEvalEngineErrorDialog(SpokenPracticeActivity.this, true);
                    recordingPosition = -1;
                } else {
                    recordController.resetRecordingState();
                }
            }

            // pos is the index passed to startEvaluationByText, returned by the controller;
            // onEvalSuccess casts it back to int.
            @Override
            public void onEvalSuccessEvent(String lastYunJson, String lastAudioUrl, Object pos) {
                onEvalSuccess(lastYunJson, lastAudioUrl, pos);
            }

            @Override
            public void onEvalInfoErrorEvent(Object pos) {
                onEvalError(pos);
            }

            // Touching the record control silences all playback first: it stops the player,
            // cancels delayed row playback and ends the progress poller.
            @Override
            public void onTouchEvent() {
                // 停止发声;
                AnalyticsEvents.onRecordTouch();
                if (mediaPlayer!=null){
                    mediaPlayer.stop();
                }
                handler.removeCallbacksAndMessages(null);
                if (progressThread != null) {
                    progressThread.interrupt();
                }
                isPlaySysSound = false;
                isPlayUserSound = false;

                // A previous recording still waiting for its score blocks the new one.
                if (recordingPosition!=-1) {
                    // 如果当前录音没有结束;
                    toast("当前正在打分，请稍等一下");
                    recordController.requestStop();
                }
            }
        });

        // Creates the recording directory before any recording is written.
        File file = new File(AppConfig.getRecordDir());
        if (!file.exists()) {
            file.mkdirs();
        }

        lessonId = getIntent().getIntExtra("lesson_id", -1);
        lessonName = getIntent().getStringExtra("lesson_name");
        NewUserBookInfoEntity info = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        String levelCode = Constants.getGradeLevel(info.grade_id, info.volume);
        AnalyticsEvents.setGradeLevel(levelCode);
        NewUserBookInfoEntity book = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        bookInfo = book;
        // 进入口语训练;
        if (book != null) {
            AnalyticsEvents.onPracticeEnter(String.valueOf(book.edition_id), book.edition_name, String.valueOf(lessonId), lessonName);
        }
        // -1 is the default from getIntExtra when no lesson id was passed; in that case the list
        // stays empty.
        if (lessonId != -1) {
            ArrayList<LessonSentenceEntity> dataList = (ArrayList<LessonSentenceEntity>) LessonSentenceDao.getInstance().findByLesson(lessonId);
            if (dataList != null && dataList.size() != 0) {
                sentences.addAll(dataList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * 触发解析sdk开启录音进行评测
     */
    private void startEvaluation() {
        // The row index is passed as the tag that comes back as pos in the eval callbacks; the
        // text and remark are evaluated using the current score coefficient.
        LessonSentenceEntity ls = sentences.get(recordingPosition);
        recordController.startEvaluationByText(recordingPosition, ls.english_text, ls.remark_text, ScoreAdjustUtil.getScoreCoefficient(), "en.sent.score");
    }

    /**
     * 获取标准音频或上次录音的路径
     */
    private String getAudioPath(int position, boolean equlasPosition) {
        // true gives the standard audio URL for position; false ignores position and returns the
        // selected row's last recording path.
        String audioPath;
        if (equlasPosition) {
            audioPath = AppConfig.getAudioUrl(sentences.get(position).standard_audio_id);
        } else {
            audioPath = getLastAudioPath(sentences.get(selectedPosition));
        }
        return audioPath;
    }

    /**
     * Plays a recording from disk. Interrupting the poller and resetting the arc first clears the
     * previous play's progress, and the listener is reattached because onResume clears it.
     */
    private void playLocalFile(ProgressArc arc, String path) {
        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetProgressArc();
        mediaPlayer.setListener(playerCallback);
        if (arc.equals(progressArc)) {
            isPlayUserSound = true;
            isPlaySysSound = false;
        }
        playingPosition = selectedPosition;
        // If audio is already playing, it is stopped and the new file starts 50 ms later.
        // playingPosition is set again in the delayed run in case the listener's stop() cleared
        // it.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPosition = selectedPosition;
                    mediaPlayer.playFile(path, playerFinishCallback);
                }
            }, 50);
        } else {
            mediaPlayer.playFile(path, playerFinishCallback);
        }
    }

    /**
     * Same sequence as playLocalFile, but streams the uploaded recording URL with its span time.
     */
    private void playRemoteFile(ProgressArc arc, String url, int spanTime) {

        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetProgressArc();
        mediaPlayer.setListener(playerCallback);

        if (arc.equals(progressArc)) {
            isPlayUserSound = true;
            isPlaySysSound = false;
        }
        playingPosition = selectedPosition;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPosition = selectedPosition;
                    mediaPlayer.playUrl(url, playerFinishCallback, spanTime);
                }
            }, 50);
        } else {
            mediaPlayer.playUrl(url, playerFinishCallback, spanTime);
        }

    }

    /**
     * Plays a sentence's standard audio. isPlaySysSound makes the listener's start() leave the arc
     * idle, and playingPosition marks the row so the next arc press plays the recording.
     */
    private void playSound(final String path) {
        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetProgressArc();
        isPlaySysSound = true;
        isPlayUserSound = false;
        mediaPlayer.setListener(playerCallback);
        playingPosition = selectedPosition;
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    playingPosition = selectedPosition;
                    mediaPlayer.playFile(path, playerFinishCallback);
                }
            }, 50);
        } else {
            mediaPlayer.playFile(path, playerFinishCallback);
        }
    }

    /**
     * Pausing makes isPlaying false, so the running ProgressThread loop ends by itself; resuming
     * needs a new poller.
     */
    private void togglePlayPause(ProgressArc arc) {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (arc.equals(progressArc)) {
                arc.setForegroundResource(playIcon);
            }
            // Freezes the arc at the paused fraction; for example, 3000 of 12000 ms gives 0.25.
            arc.setProgress(mediaPlayer.getCurrentPosition() * 1f / mediaPlayer.getDuration(), false);
        } else {
            mediaPlayer.resume();
            if (arc.equals(progressArc)) {
                arc.setForegroundResource(pauseIcon);
            }
            startProgressThread(arc);
        }
    }

    /**
     * Rebinds every row, and bindView applies the new visibility, then closes the dialog.
     */
    private void setDisplayMode(boolean showChinese, boolean showEnglish) {
        this.showChinese = showChinese;
        this.showEnglish = showEnglish;
        adapter.notifyDataSetChanged();
        settingDialog.dismiss();
    }

    /**
     * 解析文行，获取英文重音、词组转换符
     *
     * @param remark     标记
     * @param listStress 重音list
     * @param listTilde  标记(2)词组转换符list
     */
    private void parseMarkedWords(String remark, ArrayList<String> listStress, ArrayList<String> listTilde) {
        // Splits on single spaces; only tokens containing "[" are checked. Example: "go[1] to[2]
        // a[1][2]" gives stress ["go", "a"] and tilde ["to", "a"]. A token such as "b[3]" adds
        // nothing.
        String[] marks = remark.split(" ");
        String mark = null;
        for (int i = 0; i < marks.length; i++) {
            if (marks[i].contains("[")) {
                mark = marks[i].replace("[1]", "").replace("[2]", "");
                if (marks[i].contains("[1]")) {
                    listStress.add(mark);// 带方括号1的是重音；
                }
                if (marks[i].contains("[2]")) {
                    listTilde.add(mark);// 带方括号2的是词组转换符；
                }
            }
        }
    }

    /**
     * Reads straight from the activity's sentences list, so callers must call notifyDataSetChanged
     * after changing it.
     */
    public class SpokenPracticeAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            return sentences.size();
        }

        @Override
        public LessonSentenceEntity getItem(int position) {
            return sentences.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is the sentence id, which selectPosition passes to performItemClick.
            return sentences.get(position).sentence_id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LogUtil.d("listVIew", "new VIew");

            ViewHolder h;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.spoken_practice_item, parent, false);
                h = new ViewHolder();
                ViewUtils.inject(h, convertView);
                convertView.setTag(h);
            } else {
                h = (ViewHolder) convertView.getTag();
            }


            // Only the last row gets 40 px of bottom padding; the else branch is needed because
            // row views are recycled.
            if (position == getCount() - 1) {
                h.container.setPadding(0, 0, 0, 40);
            } else {
                h.container.setPadding(0, 0, 0, 0);
            }

            bindView(position, h);
            return convertView;
        }

        /**
         * Unevaluated sentences show plain or marked text with no score; evaluated ones are
         * re-parsed and shown with word colours and a score badge.
         */
        private void bindView(final int position, final ViewHolder holder) {

            holder.chineseText.setText(getItem(position).chinese_text);
            holder.englishText.setText(getItem(position).english_text);


            if (!DensityUtils.isEmpty(getItem(position).avatar_url)) {
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(getItem(position).avatar_url));
            } else {
                holder.avatarView.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            }

            // An empty or null evaluation JSON means the sentence has not been scored yet.
            if (getItem(position).last_yun_json == null || getItem(position).last_yun_json.isEmpty()) {
                holder.chineseText.setText(getItem(position).chinese_text.trim());
                String markedString = getItem(position).remark_text;
                String englishString = getItem(position).english_text;
                if (markedString != null && !markedString.isEmpty()) {
                    ArrayList<String> listStress = new ArrayList<>();
                    ArrayList<String> listTilde = new ArrayList<>();

                    parseMarkedWords(markedString, listStress, listTilde);
                    StringBuilder sb = new StringBuilder(englishString);
                    int index = -1;

                    if (showTilde && 0 != listTilde.size()) {

                        for (int i = 0; i < listTilde.size(); i++) {
                            // Each search starts one past the previous match, and the character
                            // right after the word becomes "~". Example: "look at it" with tilde
                            // ["look"] becomes "look~at it".
                            index = sb.indexOf(listTilde.get(i), index + 1);// 先移动，再查找。防止查找的为当前位置
                            // 后面的位置"~"会替换空格；
                            sb.replace(index + listTilde.get(i).length(), index + listTilde.get(i).length() + 1, "~");
                        }
                    }
                    SpannableString styledEnglishText = new SpannableString(sb.toString());
                    if (showStress && 0 != listStress.size()) {
                        int indexS = -1;// 起始
                        StressSpan styleText = null;
                        String dest;
                        for (int i = 0; i < listStress.size(); i++) {
                            // Stress words are searched forward from the previous match in the
                            // same way; a word not found gets no span.
                            indexS = sb.indexOf(listStress.get(i), indexS + 1);
                            dest = listStress.get(i);
                            if (indexS == -1) {
                                continue;
                            } else {
                                styleText = new StressSpan(Color.BLACK, getResources().getDrawable(R.drawable.black_stress));
                                styledEnglishText.setSpan(styleText, indexS, dest.length() + indexS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                    holder.englishText.setText(styledEnglishText);
                } else {
                    holder.englishText.setText(getItem(position).english_text);
                }
                holder.resultText.setVisibility(View.GONE);
            } else {
                LogUtil.d("lastResultJson", getItem(position).last_yun_json);
                // A parse failure leaves an empty PCResult, which updateScoreView shows as the
                // side face with no number.
                PCResult result = new PCResult();
                try {
                    result = AbsResult.getGsonConverter().fromJson(sentences.get(position).last_yun_json, PCResult.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                holder.resultText.setVisibility(View.VISIBLE);
                if (showEnglish) {
                    updateSentenceText(position, result, holder);
                }

                // Rebinding an old result must not pop up the score again.
                hasNewScore = false;
                updateScoreView(result, holder, false);
            }

            // 更新选中状态
            if (position != selectedPosition) {
                // Selection styling is set on every bind because recycled rows may carry another
                // row's state.
                holder.resetStyle();
                holder.container.setSelected(false);
            } else {
                holder.highlight(position);
                holder.container.setSelected(true);
            }

            // Chinese and English visibility follow the mode chosen in the setting dialog.
            if (showChinese) {
                holder.chineseText.setVisibility(View.VISIBLE);
            } else {
                holder.chineseText.setVisibility(View.GONE);
            }
            if (showEnglish) {
                holder.englishText.setVisibility(View.VISIBLE);
            } else {
                holder.englishText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the average line score as a badge, or the side face when there is no result or its
     * level is not above 0. isDoAnim is true only for fresh results and also reveals the
     * record-playback area.
     */
    private void updateScoreView(PCResult result, final SpokenPracticeActivity.ViewHolder holder, boolean isDoAnim) {
        if (result == null || result.lines == null || result.lines.size() == 0) {
            holder.resultText.setText("");
            holder.resultText.setBackgroundResource(R.drawable.practice_side_face);
            holder.resultText.setVisibility(View.VISIBLE);
            if (isDoAnim) {
                progressRecordLayout.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Example: two lines scoring 80 and 71 average 75.5, shown as 75 after the int cast.
        float sum = 0;
        for (int i = 0; i < result.lines.size(); i++) {
            sum += result.lines.get(i).score;
        }
        sum = sum / result.lines.size();
        final int score = (int) sum;
        // 只在新的评测结果时展示分数
        if (hasNewScore) {
            recordController.showScoreResult(score);
        }
        int type = ScoreAdjustUtil.getLevelByType(sum, ScoreAdjustUtil.EvaluationType.PracticeSentence);
        if (type > 0) {
            // The flip is used only when the badge already shows a number; the new score is
            // written when the flip ends.
            if (isDoAnim && !holder.resultText.getText().toString().isEmpty()) {
                ObjectAnimator listViewAnimator = ObjectAnimator.ofFloat(holder.resultText, "rotationY", 0f, 360f).setDuration(300);
                listViewAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                        holder.resultText.setText(String.valueOf(score));
                        holder.resultText.setBackgroundResource(R.drawable.practice_score_icon);
                        holder.resultText.setVisibility(View.VISIBLE);
                        progressRecordLayout.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                listViewAnimator.start();
            } else {
                holder.resultText.setText(String.valueOf(score));
                holder.resultText.setBackgroundResource(R.drawable.practice_score_icon);
                holder.resultText.setVisibility(View.VISIBLE);
                if (isDoAnim) {
                    progressRecordLayout.setVisibility(View.VISIBLE);
                }
            }
            return;
        }
        holder.resultText.setText("");
        holder.resultText.setBackgroundResource(R.drawable.practice_side_face);
        holder.resultText.setVisibility(View.VISIBLE);
        if (isDoAnim) {
            progressRecordLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The saved local recording path, which may be null or empty; playRecording checks both.
     */
    private String getLastAudioPath(LessonSentenceEntity ls) {
        return ls.last_audio_path;
    }

    // 评测信息出错
    private void onEvalError(Object pos) {
        // Evaluation errors go straight to the retry dialog, which also frees the recording
        // target.
        showRetryDialog(pos);
    }

    // 评测成功：保存结果并刷新条目
    private void onEvalSuccess(String lastYunJson, String lastAudioUrl, Object pos) {
        // Clearing the target first lets a new recording start while the result is processed.
        recordingPosition = -1;
        PCResult result = new PCResult();
        try {
            result = AbsResult.getGsonConverter().fromJson(lastYunJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        LessonSentenceEntity ls = sentences.get((int) pos);
        ls.last_yun_json = lastYunJson;
        ls.last_audio_url = lastAudioUrl;
        // Clearing the local path makes playRecording use the uploaded URL for this result.
        ls.last_audio_path = "";
        ls.last_score = 0;
        // last_score is the average of the line scores times 100; for example, 0.8 and 0.6 give
        // 70.
        if (result.lines != null && !result.lines.isEmpty()) {
            for (int i = 0; i < result.lines.size(); i++) {
                ls.last_score += result.lines.get(i).score * 100.0;
            }
            ls.last_score = ls.last_score / result.lines.size();
        }
        LessonSentenceDao.getInstance().save(ls);

        NewUserBookInfoEntity book = bookInfo;
        if (book != null) {
            AnalyticsEvents.onSentenceEvaluated(String.valueOf(book.edition_id),
                    bookInfo.edition_name, String.valueOf(lessonId), lessonName, ls.sentence_id, ls.english_text, retryCount, ls.last_score);
        }

        // The threshold is the score coefficient as a percentage; for example, 0.65 gives 65. The
        // request result returns to onSuccess or onFailure.
        int threshold = (int) (ScoreAdjustUtil.getScoreCoefficient() * 100.0F);
        execute(RequestFactory.create(107, ls, threshold), this);
        ViewHolder holder;
        // Only a visible row is updated now; an off-screen row shows the saved result when it is
        // next bound.
        View child = getChildViewAt((int) pos);
        if (child == null || child.getTag() == null) {
            return;
        }
        holder = (ViewHolder) child.getTag();
        updateSentenceText((int) pos, result, holder);
        hasNewScore = true;
        updateScoreView(result, holder, true);
    }

    /**
     * 展示评测失败对话框
     *
     * @param pos 句子位置
     */
    private void showRetryDialog(Object pos) {
        // The dialog cannot be cancelled, so one of the two buttons must close it. Both buttons
        // free recordingPosition.
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("录音失败，是否重试？");
        dialog.setCancelEnabled(false);
        dialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only dismisses the dialog and frees the target, so the user can record the
                // same row again.
                dialog.dismissDialog();
                recordingPosition = -1;
            }
        });
        dialog.setNegativeButton("继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Continue wipes the row's stored result and shows the red sentence with the side
                // face in its row.
                sentences.get((int) pos).last_yun_json = "";
                sentences.get((int) pos).last_audio_url = "";
                sentences.get((int) pos).last_score = 0;
                View child = getChildViewAt(recordingPosition);
                if (child != null && child.getTag() != null) {
                    ViewHolder holder = (ViewHolder) child.getTag();
                    updateSentenceText(recordingPosition, null, holder);
                    hasNewScore = true;
                    updateScoreView(null, holder, true);
                }
                dialog.dismissDialog();
                recordingPosition = -1;
            }
        });
        dialog.showDialog();
    }

    /**
     * Colours the English text by word scores. With no usable result, the whole sentence is shown
     * in red instead.
     */
    private void updateSentenceText(int position, PCResult result, ViewHolder holder) {
        ArrayList<String> listStress = new ArrayList<>();
        ArrayList<String> listTilde = new ArrayList<>();
        String markedString = sentences.get(position).remark_text;
        parseMarkedWords(markedString, listStress, listTilde);
        String englishString = sentences.get(position).english_text;
        StringBuilder sb = new StringBuilder(englishString);
        int index = -1;

        // Applies the same tilde replacement as bindView so the word search runs on the same text.
        if (showTilde && 0 != listTilde.size()) {
            for (int i = 0; i < listTilde.size(); i++) {
                index = sb.indexOf(listTilde.get(i), index + 1);// 先移动，再查找。防止查找的为当前位置

                // 后面的位置"~"会替换空格；
                sb.replace(index + listTilde.get(i).length(), index + listTilde.get(i).length() + 1, "~");
            }
        }
        SpannableString styledEnglishText = new SpannableString(sb.toString());

        // A result with no lines, or whose first line has no words, counts as unscored.
        if (result == null || result.lines == null || result.lines.isEmpty() || result.lines.get(0).words == null) {
            holder.englishText.setText(Html.fromHtml("<font color='#E60013'>" + englishString + "</font>"));
        } else {
            List<PCWord> words = new ArrayList<>();
            for (PCLine line : result.lines) {
                if (line.words != null) {
                    words.addAll(line.words);
                }
            }
            // Words of type 4 are dropped before matching.
            Iterator<PCWord> iterator = words.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().type == 4) {
                    iterator.remove();
                }
            }
            index = 0;
            for (int i = 0; i < words.size(); i++) {
                PCWord pcword = words.get(i);
                // The displayed text has no "~" here, so tildes in the word text become spaces to
                // match it.
                if (!showTilde) {
                    // 单词转换符不显示
                    pcword.text = pcword.text.replace("~", " ");
                }
                // A word that is not found is skipped, and the search for later words resumes from
                // the previous match.
                int start = sb.indexOf(pcword.text, index);

                if (start != -1) {
                    index = start + pcword.text.length();
                    if (index + 1 <= sb.length()) {
                        index++; // 单词后的一个字符也算入着色范围
                    }

                    // Level 2 is shown in green, level 0 in red and anything else in black; with
                    // colours off, the text stays uncoloured.
                    if (showWordColors) {
                        if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) {
                            styledEnglishText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.GREEN.color), start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (ScoreAdjustUtil.getWordLevelByType((float) pcword.score, ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) {
                            styledEnglishText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.RED.color), start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            styledEnglishText.setSpan(new ForegroundColorSpan(OralEvalUtil.OralColor.BLACK.color), start, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            holder.englishText.setText(styledEnglishText);
        }
    }

    /**
     * Row views injected from the item layout in getView and stored as the row's tag.
     */
    public class ViewHolder {
        @ViewInject(R.id.rl_container)
        LinearLayout container;

        @ViewInject(R.id.tv_english)
        TextView englishText;

        @ViewInject(R.id.tv_chinese)
        TextView chineseText;

        @ViewInject(R.id.tv_result)
        TextView resultText;

        @ViewInject(R.id.ll_left_container)
        LinearLayout leftContainer;

        @ViewInject(R.id.sdv_icon)
        SimpleDraweeView avatarView;

        public void resetStyle() {
            leftContainer.setSelected(false);
            englishText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        /**
         * Also sets the screen-wide record-playback area, which is visible only if the selected
         * sentence has an evaluation.
         */
        public void highlight(int position) {
            // 如果这一句没有评测结果，隐藏录音回放区域
            if (sentences.get(position).last_yun_json == null || sentences.get(position).last_yun_json.isEmpty()) {
                progressRecordLayout.setVisibility(View.INVISIBLE);
            } else {
                progressRecordLayout.setVisibility(View.VISIBLE);
            }
            leftContainer.setSelected(true);
            englishText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Selects a row and plays its standard audio, whether the click comes from the user or from
     * performItemClick in selectPosition.
     */
    private class ItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view,
                                int position, long id) {
            // A new row starts its retry count at zero.
            retryCount = 0;
            int first = listView.getFirstVisiblePosition();
            // Restyles every visible child so that only the clicked one is highlighted.
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (position != i + first) {
                    ((ViewHolder) child.getTag()).resetStyle();
                } else {
                    ((ViewHolder) child.getTag()).highlight(position);
                }
            }
            listView.smoothScrollToPosition(position);
            selectedPosition = position;
            // If audio is playing, it is stopped and the play waits 300 ms. Earlier pending plays
            // are removed, so rapid clicks play only the last row.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 延时播放;
                        playSound(getAudioPath(selectedPosition, true));
                    }
                }, 300);
            } else {
                playSound(getAudioPath(selectedPosition, true));
            }
            if (isAutoPlaying) {

            }
        }
    }



}
