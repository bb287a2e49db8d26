/*
 * Runs a sentence-by-sentence read-aloud screen. Sentences for the lesson of the resource passed
 * in the intent are loaded from the local DAO and shown one at a time. Two progress arcs share one
 * MediaPlayerController: one plays the standard audio and the other plays the user's recording.
 * The isPlaySysSound/isPlayUserSound flags and progressThread track which arc owns playback.
 * OralRecordController callbacks store each evaluation's JSON, URL and score, colour the
 * sentence's words and gate the next button. On the last sentence the scores are averaged and
 * either request 198 is sent or the homework is submitted; onSuccess reacts to the result.
 * onCreate must inject views before initComponentEvent and initComponentValue run.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.LessonHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.PCWord;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.FivePointScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralEvalUtil;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import events.CourseResourceUpdateEvent;
import events.SessionExpiredEvent;

import statistics.ProgressStats;

import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

/**
 * Description: 跟读
 */
public class ReadLessonActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Filled by ViewUtils.inject in onCreate from these layout ids, so every method that touches
     * these views depends on that injection having run first.
     */
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.tv_back)
    TextView backView;
    @ViewInject(R.id.rl_title)
    RelativeLayout titleLayout;
    @ViewInject(R.id.tv_lesson_sentence)
    TextView sentenceView;
    @ViewInject(R.id.tv_lesson_next_sentence)
    TextView nextSentenceView;
    @ViewInject(R.id.tv_mic_tip)
    TextView micTipView;
    @ViewInject(R.id.bt_next)
    Button nextButton;
    @ViewInject(R.id.rv_recorder)
    RecorderVisulizerView recorderView;
    @ViewInject(R.id.pa_progress_record)
    ProgressArc recordProgress;
    @ViewInject(R.id.pa_progress_audio)
    ProgressArc audioProgress;
    /**
     * 当前播放的是标准音频
     */
    public boolean isPlaySysSound = false;
    /**
     * 当前播放的是用户录音
     */
    public boolean isPlayUserSound = false;
    private OralRecordController recorder;
    /**
     * Stays 0 when no resource arrives in the intent; initComponentValue compares it with -1
     * before it queries the sentences.
     */
    private int lessonId;
    /**
     * Holds the sentences in the order findByLesson returns them. currentIndex indexes into this
     * list, and scores, URLs and span times are written back into its entries.
     */
    private ArrayList<LessonSentenceEntity> lessonSentences = new ArrayList<>();
    public CourseResourceEntity courseResourceEntity;
    /**
     * Stays -1 until initComponentValue shows the first sentence and sets it to 0.
     * resetPlaybackUi, updateNextButtonState and the click handlers index the list with it
     * unguarded.
     */
    private int currentIndex = -1;
    /**
     * Both animations are built lazily on the first advance, when the views have been laid out.
     * Their offsets divide by getWidth, which is 0 before layout.
     */
    private TranslateAnimation enterAnimation;
    private TranslateAnimation exitAnimation;
    /**
     * 音频播放器
     */
    MediaPlayerController player;
    /**
     * 音频播放监听
     */
    private ZHLMediaPlayer.PlaybackListener playerListener;
    private ZHLMediaPlayer.FinishCallback playerCallback;
    /**
     * Holds only the most recently started ProgressUpdateThread. The play methods and onTouchEvent
     * interrupt it, so its loop ends and it resets the arcs.
     */
    private Thread progressThread;
    /**
     * Counts cancelled recordings for the current pass. It goes to analytics with each evaluation
     * and is zeroed once the score reaches the pass threshold.
     */
    private int retryCount = 0;
    /**
     * Set to the averaged score when the last sentence is submitted, then copied into the
     * resource's score when the success dialog is confirmed.
     */
    private int finalScore;
    /**
     * 是否按分数为单词着色
     */
    private boolean scoreEnabled = true;
    /**
     * 是否填空模式
     */
    private boolean isFillBlank = false;
    /**
     * The record arc cycles through three icons (start, disabled when no uploaded recording,
     * pause); the audio arc uses only start and pause.
     */
    private int recordStartIcon = R.drawable.media_start_green2;
    private int recordDisabledIcon = R.drawable.media_start_green3;
    private int recordPauseIcon = R.drawable.media_pause_green2;
    private int audioStartIcon = R.drawable.media_start_green;
    private int audioPauseIcon = R.drawable.media_pause_green;
    /**
     * Started in initComponentValue, paused in onPause and resumed in onResume. submitHomework
     * stops it before reading the elapsed time.
     */
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();


    /**
     * 按空格拆分文本，取出带 [1]/[2] 标记的词（去掉标记）
     *
     * @param sourceText 源字符串
     * @param filtbs     含 [1] 标记的词集合
     * @param filtstrs   含 [2] 标记的词集合
     */
    private void splitMarkedWords(String sourceText, ArrayList<String> filtbs, ArrayList<String> filtstrs) {
        // Splits on single spaces only, so any punctuation stays attached. For example, "go[2]
        // home[1]," adds "go" to filtstrs and "home," to filtbs. A token carrying both markers
        // lands in both lists.
        String[] strings = sourceText.split(" ");

        for (int i = 0; i < strings.length; i++) {
            if (strings[i].contains("[")) {
                String temp = strings[i].replace("[1]", "").replace("[2]", "");
                if (strings[i].contains("[1]")) {
                    filtbs.add(temp);
                }
                if (strings[i].contains("[2]")) {
                    filtstrs.add(temp);
                }
            }
        }
    }

    /**
     * 更新"下一题"按钮状态
     * <br />- 分数 < 60 时禁用，≥ 60 时启用并重置重试计数
     */
    private void updateNextButtonState() {
        // last_score is divided by 100 with integer division, so 5999 gives 59 and disables the
        // button, while 6000 gives 60 and enables it.
        if (lessonSentences.get(currentIndex).last_score / 100 < 60) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
            retryCount = 0;
        }
    }

    /**
     * 录音出错处理：展示失败后的提示对话框
     *
     * @param sentenceIndex 当前句子索引
     */
    private void handleRecordError(Object sentenceIndex) {
        showRecordFailDialog(sentenceIndex);
    }

    /**
     * 保存单题评测结果：解析评分 JSON、持久化到 DB、更新 UI、触发上报
     *
     * @param yunJson      评测返回的 JSON
     * @param audioUrl     上传后的录音 URL
     * @param sentenceIndex 句子在列表中的索引
     */
    private void saveEvalResult(String yunJson, String audioUrl, Object sentenceIndex) {
        // Starts from a default PCResult, so the null checks below still run on an object if
        // parsing throws.
        PCResult result = new PCResult();
        try {
            result = AbsResult.getGsonConverter().fromJson(yunJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The cast throws ClassCastException unless the recorder hands back an Integer.
        LessonSentenceEntity entity = lessonSentences.get((Integer) sentenceIndex);
        entity.last_yun_json = yunJson;
        entity.last_audio_url = audioUrl;
        // Clearing the local path makes playUserRecording use last_audio_url from now on. Zeroing
        // the score prepares it for the average below.
        entity.last_audio_path = "";
        entity.last_score = 0;
        // This write happens before the average below is computed, so the entity holds a score of
        // 0 at this point.
        LessonSentenceDao.getInstance().updateSentence(entity);

        // Each line score is multiplied by 100 and added into the int last_score, then divided by
        // the line count. For example, 0.5 and 0.75 give 50 + 75 = 125, and 125 / 2 = 62.
        if (result.lines != null && !result.lines.isEmpty()) {
            for (int j = 0; j < result.lines.size(); j++) {
                entity.last_score += result.lines.get(j).score * 100.0;
            }
            entity.last_score /= result.lines.size();
        }
        if (courseResourceEntity != null) {
            ProgressStats ps = ProgressStats.current();
            AnalyticsEvents.logPractiseOralInProcess(ps.courseId, ps.courseName, ps.catalogId, ps.catalogName,
                    String.valueOf(courseResourceEntity.module_id), courseResourceEntity.title,
                    String.valueOf(entity.sentence_id), entity.english_text,
                    retryCount, entity.last_score);
        }
        // Sent with the execute overload that takes no callback.
        execute(RequestFactory.create(199, entity,
                Integer.valueOf(courseResourceEntity.oral_coefficient), Integer.valueOf(courseResourceEntity.module_id)));

        // Colouring comes first. resetPlaybackUi then sees the new last_audio_url and enables the
        // record arc, and the score shown is last_score / 100 in integer division.
        displayScoredText(currentIndex, result, sentenceView);
        resetPlaybackUi();
        recorder.showScoreResult(entity.last_score / 100);
    }

    /** 获取录音保存后的本地路径 */
    private String getAudioPath(LessonSentenceEntity entity) {
        // Returns the local path, which saveEvalResult and initComponentValue set to "".
        // playUserRecording treats an empty, null or missing file as "use the URL".
        return entity.last_audio_path;
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        // Clicks on all four views go to onClick, which dispatches by view id.
        backView.setOnClickListener(this);
        audioProgress.setOnClickListener(this);
        recordProgress.setOnClickListener(this);
        nextButton.setOnClickListener(this);
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // onResume clears the listener on this player, so each play method sets playerListener
        // again before starting playback.
        player = MediaPlayerController.getInstance();
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                resetPlaybackUi();
            }

            @Override
            public void pause() {
                // The flags choose which arc's icon changes; if neither flag is set, a pause
                // changes nothing.
                if (isPlaySysSound) {
                    audioProgress.setForegroundResource(audioStartIcon);
                } else if (isPlayUserSound) {
                    recordProgress.setForegroundResource(recordStartIcon);
                }
            }

            @Override
            public void start() {
                // Each start spawns a new progress thread for the arc that owns playback, driven
                // by the same flags.
                if (isPlaySysSound) {
                    audioProgress.setForegroundResource(audioPauseIcon);
                    startProgressThread(audioProgress);
                } else if (isPlayUserSound) {
                    recordProgress.setForegroundResource(recordPauseIcon);
                    startProgressThread(recordProgress);
                }
            }

            @Override
            public void stop() {
                resetPlaybackUi();
            }
        };
        player.setListener(playerListener);
        playerCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                // The callback is posted to the UI thread because it touches views. Clearing both
                // flags makes the next arc click start fresh playback instead of toggling pause.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isPlaySysSound = false;
                        isPlayUserSound = false;
                        resetPlaybackUi();
                    }
                });
            }
        };
    }

    /**
     * 初始化进度弧样式
     */
    private void initProgressArcs() {
        recordProgress.setForegroundResource(recordStartIcon);
        recordProgress.setLineWidthDP(2);
        recordProgress.setIntervalPX(0);
        recordProgress.setProgressColor(getResources().getColor(R.color.common_light_green));
        recordProgress.setStyle(0);
        audioProgress.setForegroundResource(audioStartIcon);
        audioProgress.setLineWidthDP(2);
        audioProgress.setIntervalPX(-2);
        audioProgress.setProgressColor(getResources().getColor(R.color.common_light_green));
        audioProgress.setStyle(0);
    }

    /**
     * 创建下一句进入动画（从右侧滑入，滑到中心位置）
     * <br />动画结束后隐藏 nextSentenceView（INVISIBLE），并将 sentenceView 文字更新为当前句子
     */
    private void createEnterAnimation() {
        // With RELATIVE_TO_SELF the delta is a multiple of the view's width. For example, a 1080
        // px screen and a 540 px view give 2.0, so the view starts 1080 px to the right of its
        // place.
        float fromXDelta = CommonUtil.getScreenWidth(this) * 1.0f / nextSentenceView.getWidth();// 从右侧完全移出到中心的位移
        float toXDelta = 0f;            // 滑动结束位置（中心）
        float fromYDelta = 0f;          // 垂直位置不变
        float toYDelta = 0f;
        enterAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        enterAnimation.setDuration(300);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                nextSentenceView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // currentIndex was already incremented by advanceSentence, so sentenceView changes
                // to the new sentence only here. Until then it slides out with the old text, and
                // any score colouring is replaced by plain text.
                nextSentenceView.setVisibility(View.INVISIBLE);/*动画结束后隐藏下一题控件*/
                sentenceView.setText(lessonSentences.get(currentIndex).english_text);/*动画结束后更新在动画中应该显示的内容*/
            }
        });
    }

    /**
     * 创建当前句子退出动画（从中心滑到左侧）
     */
    private void createExitAnimation() {
        float fromXDelta = 0f;          // 从中心开始
        // Mirrors the enter offset, so a 1080 px screen and a 540 px view give -2.0 and the view
        // exits one screen width to the left.
        float toXDelta = -(CommonUtil.getScreenWidth(this) * 1.0f / sentenceView.getWidth()); // 向左完全移出
        float fromYDelta = 0f;          // 垂直位置不变
        float toYDelta = 0f;

        exitAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromXDelta, Animation.RELATIVE_TO_SELF, toXDelta, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
        exitAnimation.setDuration(300);
    }

    /**
     * 跳转到下一个句子：currentIndex 自增，更新 nextSentenceView 文字，触发句子切换动画
     */
    private void advanceSentence() {
        // The caller checks that currentIndex is below the last index, so the incremented value is
        // always a valid index.
        currentIndex++;
        nextSentenceView.setText(lessonSentences.get(currentIndex).english_text);
        if (enterAnimation == null) {
            createEnterAnimation();
        }
        // Both 300 ms animations start together; the enter animation's end listener swaps the
        // visible text.
        nextSentenceView.startAnimation(enterAnimation);
        if (exitAnimation == null) {
            createExitAnimation();
        }
        sentenceView.startAnimation(exitAnimation);
    }

    /**
     * 切换播放/暂停状态：正在播放则暂停并更新 UI，暂停状态则恢复播放
     *
     * @param arc 对应的进度弧控件
     */
    private void togglePlayPause(ProgressArc arc) {
        // Pausing shows the start icon and freezes the arc at the current fraction. The running
        // progress thread leaves its loop once isPlaying turns false, so a resume has to start a
        // new thread.
        if (player.isPlaying()) {
            player.pause();
            if (arc.equals(recordProgress)) {
                arc.setForegroundResource(recordStartIcon);
            } else if (arc.equals(audioProgress)) {
                arc.setForegroundResource(audioStartIcon);
            }
            arc.setProgress(player.getCurrentPosition() * 1f / player.getDuration(), false);
        } else {
            player.resume();
            if (arc.equals(audioProgress)) {
                arc.setForegroundResource(audioPauseIcon);
            } else if (arc.equals(recordProgress)) {
                arc.setForegroundResource(recordPauseIcon);
            }
            startProgressThread(arc);
        }
    }

    /**
     * 音频进度弧点击：首次点击播放标准音，再次点击切换播放/暂停
     *
     * @param view 点击的进度弧控件
     */
    private void onAudioClick(View view) {
        // isPlaySysSound is cleared by the finish callback and onTouchEvent, so after playback
        // ends a click replays from the start rather than toggling.
        if (!isPlaySysSound) {
            playStandardAudio(lessonSentences.get(currentIndex));
        } else {
            togglePlayPause((ProgressArc) view);
        }
    }

    /**
     * 播放用户录音：优先播放本地录音文件，不存在则播放远程 URL
     *
     * @param view 点击的进度弧控件
     */
    private void playUserRecording(View view) {
        String localPath = getAudioPath(lessonSentences.get(currentIndex));
        // The local file is preferred only if its path is non-empty and the file exists; otherwise
        // the uploaded URL is played with its stored span time.
        if (localPath != null && !localPath.isEmpty() && new File(localPath).exists()) {
            playLocalAudio(localPath);
        } else {
            playRemoteAudio((ProgressArc) view, lessonSentences.get(currentIndex).last_audio_url, lessonSentences.get(currentIndex).last_audio_span_time);
        }
    }

    /**
     * 播放标准语音
     *
     * @param entity 当前句子实体，用于获取标准音频 ID
     */
    private void playStandardAudio(LessonSentenceEntity entity) {
        String url = AppConfig.getAudioUrl(entity.standard_audio_id);
        // Interrupting makes the old thread's sleep throw, so it resets the arcs and stops before
        // the flags are set for new playback.
        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetPlaybackUi();
        isPlaySysSound = true;
        isPlayUserSound = false;
        player.setListener(playerListener);
        if (player.isPlaying()) {
            // Here the new file starts right after stop, without the 50 ms delay used by
            // playLocalAudio and playRemoteAudio.
            player.stop();
        }
        player.playFile(url, playerCallback);
    }

    /**
     * 播放本地录音文件（正在播放时先停止，延迟后再播放）
     *
     * @param audioPath 本地录音文件路径
     */
    private void playLocalAudio(final String audioPath) {
        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetPlaybackUi();
        player.setListener(playerListener);
        isPlayUserSound = true;
        if (player.isPlaying()) {
            player.stop();
            // The Handler is bound to the calling thread's looper, so playFile runs there 50 ms
            // after stop.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.playFile(audioPath, playerCallback);
                }
            }, 50);
        } else {
            player.playFile(audioPath, playerCallback);
        }
    }

    /**
     * 播放远程录音 URL（正在播放时先停止，延迟后再播放）
     *
     * @param arc      对应的进度弧控件，用于区分 audioProgress / recordProgress
     * @param url      远程录音地址
     * @param spanTime 录音时长
     */
    private void playRemoteAudio(final ProgressArc arc, final String url, final int spanTime) {
        if (progressThread != null) {
            progressThread.interrupt();
        }
        resetPlaybackUi();
        player.setListener(playerListener);
        // The arc identity decides which flag the start and pause listener callbacks will act on.
        if (arc.equals(audioProgress)) {
            isPlaySysSound = true;
            isPlayUserSound = false;
        } else if (arc.equals(recordProgress)) {
            isPlayUserSound = true;
            isPlaySysSound = false;
        }
        if (player.isPlaying()) {
            player.stop();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    player.playUrl(url, playerCallback, spanTime);
                }
            }, 50);
        } else {
            player.playUrl(url, playerCallback, spanTime);
        }
    }

    /**
     * 录音进度弧点击：正在播放用户录音则切换暂停/继续，否则开始播放录音
     *
     * @param view 点击的进度弧控件
     */
    private void onRecordProgressClick(View view) {
        // While the user's recording owns playback, clicks toggle pause and resume; otherwise they
        // start that recording from the beginning.
        if (isPlayUserSound) {
            togglePlayPause((ProgressArc) view);
        } else {
            playUserRecording(view);
        }
    }

    /**
     * 恢复播放器 UI 状态到初始空闲状态，根据当前句子是否有录音切换录音进度弧的启用/禁用外观
     */
    final void resetPlaybackUi() {
        // The record arc is enabled only when the current sentence has an uploaded recording URL.
        // Both arcs return to 0 progress and start icons. This needs a valid currentIndex.
        if (TextUtils.isEmpty(lessonSentences.get(currentIndex).last_audio_url)) {
            recordProgress.setForegroundResource(recordDisabledIcon);
            recordProgress.setEnabled(false);
        } else {
            recordProgress.setEnabled(true);
            recordProgress.setForegroundResource(recordStartIcon);
        }
        recordProgress.setProgress(0, false);
        audioProgress.setProgress(0, false);
        audioProgress.setForegroundResource(audioStartIcon);
    }

    /**
     * 启动播放进度跟踪线程，定期更新进度弧显示
     *
     * @param arc 需要更新进度的进度弧控件
     */
    private void startProgressThread(ProgressArc arc) {
        // Each call creates a fresh thread and overwrites the previous reference.
        progressThread = new ProgressUpdateThread(this, arc);
        progressThread.start();
    }

    /**
     * 根据评测结果为文章内容设置带颜色的 Spannable 评分文本
     * <br />1. 解析 [1]/[2] 标记词，填空模式下将 filterStrs 中各词后的字符替换为 ~
     * <br />2. 对照评测结果逐词匹配，分配绿/黑/红颜色
     * <br />3. 无评测结果时回退纯红色文本
     *
     * @param index                     句子索引
     * @param audioResult               评测结果对象
     * @param textView                  目标 TextView
     */
    private void displayScoredText(int index, PCResult audioResult,
                                   TextView textView) {
        // 解析排除单词
        ArrayList<String> filterBs = new ArrayList<String>();
        ArrayList<String> filterStrs = new ArrayList<String>();

        // remark_text carries the [1]/[2] markers; english_text is the plain text that is
        // displayed.
        splitMarkedWords(lessonSentences.get(index).remark_text, filterBs,
                filterStrs);

        String content = lessonSentences.get(index).english_text;
        StringBuilder stringBuilder = new StringBuilder(content);
        // 填空模式下将标记词后的字符替换为 ~
        if (isFillBlank && filterStrs.size() != 0) {
            int k = -1;
            for (int i = 0; i < filterStrs.size(); i++) {
                k = k + 1;
                k = stringBuilder.indexOf(filterStrs.get(i), k);
                stringBuilder.replace(k + filterStrs.get(i).length(), k
                        + filterStrs.get(i).length() + 1, "~");
            }
        }
        SpannableString spannableString = new SpannableString(stringBuilder.toString());
        // 根据评测结果着色
        if (audioResult != null && audioResult.lines != null && !audioResult.lines.isEmpty()
                && audioResult.lines.get(0).words != null) {
            // Words from every line are flattened in order, so matching runs across the whole
            // sentence.
            List<PCWord> lines = new ArrayList<PCWord>();
            for (PCLine line : audioResult.lines) {
                if (line.words != null) {
                    lines.addAll(line.words);
                }
            }

            // 移除 type 为 4 的单词，不参与着色
            Iterator<PCWord> iterator = lines.iterator();
            while (iterator.hasNext()) {
                PCWord wd = iterator.next();
                if (wd.type == 4) {
                    iterator.remove();
                }
            }

            // k is a forward cursor. Each word is searched from k, so repeated words map to
            // successive occurrences, and an unmatched word leaves k unchanged.
            int k = 0;
            for (int i = 0; i < lines.size(); i++) {
                PCWord s = lines.get(i);
                if (!isFillBlank) {
                    // Outside fill-blank mode, "~" in the evaluated text becomes a space, so it
                    // can match the displayed text.
                    s.text = s.text.replace("~", " ");
                }
                int first = stringBuilder.indexOf(s.text, k);
                if (first != -1) {
                    k = first + s.text.length();
                    if (k + 1 <= stringBuilder.length()) {
                        k = k + 1;
                    }
                    if (scoreEnabled) {
                        // Level 2 maps to green, level 0 to red, and anything else to black.
                        if (ScoreAdjustUtil.getWordLevelByType(
                                (float) s.score,
                                ScoreAdjustUtil.EvaluationType.PracticeWord) == 2) {
                            // 绿色
                            spannableString
                                    .setSpan(
                                            new ForegroundColorSpan(
                                                    OralEvalUtil.OralColor.GREEN.color),
                                            first, k,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else if (ScoreAdjustUtil.getWordLevelByType(
                                (float) s.score,
                                ScoreAdjustUtil.EvaluationType.PracticeWord) == 0) {
                            // 红色
                            spannableString
                                    .setSpan(
                                            new ForegroundColorSpan(
                                                    OralEvalUtil.OralColor.RED.color),
                                            first, k,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            // 黑色
                            spannableString
                                    .setSpan(
                                            new ForegroundColorSpan(
                                                    OralEvalUtil.OralColor.BLACK.color),
                                            first, k,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
            textView.setText(spannableString);
        } else {
            // This fallback is used when there are no lines or the first line has no words. It
            // renders the original english_text, not the fill-blank text, entirely in red.
            textView.setText(Html.fromHtml("<font color='#E60013'>" + content + "</font>"));
        }
    }

    /**
     * 录音失败弹窗，用户可选重试或继续（继续则重置当前句子数据）
     *
     * @param sentenceIndex 当前句子索引
     */
    private void showRecordFailDialog(final Object sentenceIndex) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("录音失败，是否重试？");
        // The dialog cannot be cancelled. Retry only dismisses it and keeps the sentence data;
        // continue clears the sentence fields, so resetPlaybackUi then disables the record arc.
        dialog.setCancelable(false);
        dialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("继续", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the list entry is cleared here; no DAO write follows.
                lessonSentences.get((Integer) sentenceIndex).last_yun_json = "";
                lessonSentences.get((Integer) sentenceIndex).last_audio_url = "";
                lessonSentences.get((Integer) sentenceIndex).last_score = 0;
                lessonSentences.get((Integer) sentenceIndex).last_audio_path = "";
                resetPlaybackUi();
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * 作业提交成功弹窗，确定后通过 EventBus 发送课程资源更新事件并关闭当前页面
     */
    private void showSubmitSuccessDialog() {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setMessage("恭喜你，" + courseResourceEntity.title + "作业已提交成功！");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finalScore is copied only on confirmation, just before the update event is
                // posted and the screen closes.
                courseResourceEntity.score = finalScore;
                EventBus.getDefault().post(new CourseResourceUpdateEvent(courseResourceEntity));
                finish();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 录音准备回调，启动语音评测
     */
    private void onRecordPrepare() {
        LessonSentenceEntity lessonSentenceEntity = lessonSentences.get(currentIndex);

        // The coefficient is passed as a fraction, so 80 becomes 0.8f. currentIndex is passed as
        // the sentence index.
        recorder.startEvaluationByText(currentIndex,
                lessonSentenceEntity.english_text, lessonSentenceEntity.remark_text,
                courseResourceEntity.oral_coefficient * 1.0f / 100.0f,
                "en.pred.score");
        micTipView.setText("正在准备录音");
    }

    /**
     * 提交跟读作业结果到服务器
     *
     * @param totalScore 总分
     * @param star       星级
     */
    private void submitHomework(int totalScore, int star) {
        LessonHomeworkResultEntity entity = new LessonHomeworkResultEntity();
        // The arrays are parallel to lessonSentences: index i carries sentence i's URL, its span
        // time as a String and its evaluation JSON.
        entity.audio_span_times = new String[lessonSentences.size()];
        entity.audio_urls = new String[lessonSentences.size()];
        entity.result_jsons = new String[lessonSentences.size()];
        for (int i = 0; i < lessonSentences.size(); i++) {
            entity.audio_urls[i] = lessonSentences.get(i).last_audio_url;
            entity.audio_span_times[i] = String.valueOf(lessonSentences.get(i).last_audio_span_time);
            entity.result_jsons[i] = lessonSentences.get(i).last_yun_json;
        }
        entity.score = totalScore;
        entity.star = star;
        entity.lesson_id = lessonId;
        entity.homework_id = courseResourceEntity.homework_id;
        entity.course_module_type = courseResourceEntity.source;
        entity.course_module_id = courseResourceEntity.module_id;
        entity.course_catalog_id = courseResourceEntity.catalog_id;
        entity.homework_item_type = courseResourceEntity.homework_item_type;
        // The timer is stopped before the elapsed time is read.
        homeworkTimer.stop();
        entity.spend_time = homeworkTimer.getElapsed();
        showLoadingDialog();
        // This overload passes this activity as the callback, so the response reaches onSuccess
        // case 237 or onFailure.
        execute(RequestFactory.create(237,
                entity), this);
    }

    /**
     * 外部入口，启动跟读练习
     *
     * @param activity 当前 Activity
     * @param entity   课程资源实体
     */
    public static void start(Activity activity, CourseResourceEntity entity) {
        Intent intent = new Intent(activity, ReadLessonActivity.class);
        // The "RESOURCE" key must match what initComponentValue reads with getSerializableExtra,
        // so the entity travels as a Serializable.
        intent.putExtra("RESOURCE", entity);
        activity.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Runs before initComponentValue in onCreate, so the player and the arc icons exist before
        // the first resetPlaybackUi and before onResume calls player.setListener.
        initPlayer();
        initProgressArcs();
        bindClickListeners();
    }

    @Override
    public void initComponentValue() {
        // 初始化录音控制及监听
        recorder = new OralRecordController(this, recorderView);
        recorder.setNormalBackground(R.drawable.recorder_white_normal);
        recorder.setPressedBackground(R.drawable.recorder_white_press);
        recorder.setListener(new RecordEventListener(){

            @Override
            public void onStartCallbackEvent() {
                micTipView.setText("正在录音");
            }

            @Override
            public void onStartInvokeEvent() {
                onRecordPrepare();
            }

            @Override
            public void onStopRecordEvent(int last_audio_span_time) {
                // The range check covers callbacks that arrive before a sentence is shown.
                if (currentIndex >= 0 && currentIndex < lessonSentences.size()) {
                    lessonSentences.get(currentIndex).last_audio_span_time = last_audio_span_time;
                }
                micTipView.setText("按住开始录音");
            }

            @Override
            public void onCancelRecordEvent(int last_audio_span_time) {
                if (currentIndex >= 0 && currentIndex < lessonSentences.size()) {
                    lessonSentences.get(currentIndex).last_audio_span_time = last_audio_span_time;
                }
                micTipView.setText("按住开始录音");
                retryCount++;
            }

            @Override
            public void onEvalSuccessEvent(String yunJson, String audioUrl, Object sentenceIndex) {
                micTipView.setText("按住开始录音");
                saveEvalResult(yunJson, audioUrl, sentenceIndex);
            }

            @Override
            public void onSDKEvalErrorEvent(int errorCode) {
                // Codes -1001 and -1002 open the record permission dialog; any other code only
                // resets the tip and the recorder state.
                if (errorCode == -1001 || errorCode == -1002) {
                    MembershipDialogs
                            .createRecordPermissionDialog(ReadLessonActivity.this, true);
                } else {
                    micTipView.setText("按住开始录音");
                    recorder.resetRecordingState();
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                // Runs after the score display is dismissed, so the next button is gated on the
                // newly saved score.
                updateNextButtonState();
            }

            @Override
            public void onEvalInfoErrorEvent(Object sentenceIndex) {
            }

            @Override
            public void onTouchEvent() {
                // Touching the recorder stops any playback and its progress thread and clears both
                // flags. Without a valid current sentence, the recording is cancelled.
                if (player != null) {
                    player.stop();
                }
                if (progressThread != null) {
                    progressThread.interrupt();
                }
                isPlaySysSound = false;
                isPlayUserSound = false;
                if (lessonSentences == null || lessonSentences.size() <= 0
                        || currentIndex < 0 || currentIndex >= lessonSentences.size()
                        || lessonSentences.get(currentIndex) == null) {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                    recorder.cancelRecording();
                }
            }
        });
        // Creates the practice recording directory, including any missing parents, if it does not
        // exist yet.
        File pracitceFile = new File(AppConfig.getPracticeRecordDir());
        if (!pracitceFile.exists()) {
            pracitceFile.mkdirs();
        }
        courseResourceEntity = (CourseResourceEntity) getIntent().getSerializableExtra("RESOURCE");
        if (courseResourceEntity != null) {
            // The lesson id comes from the first content item of the resource.
            lessonId = courseResourceEntity.content.get(0).lesson_id;
        }
        if (lessonId != -1) {// 查询lesson下的句子
            ArrayList<LessonSentenceEntity> list = (ArrayList<LessonSentenceEntity>) LessonSentenceDao.getInstance()
                    .findByLesson(lessonId);
            if (list != null && list.size() != 0) {
                lessonSentences.addAll(list);
            }
        }

        // On an empty list the screen finishes and returns early, so currentIndex stays -1 and
        // none of the setup below runs.
        if (lessonSentences == null || lessonSentences.size() == 0) {
            toast("缺少资源,请稍候再试");
            finish();
            return;
        }
        // Clears previous URLs, scores and local paths so each session starts fresh; last_yun_json
        // and last_audio_span_time keep their loaded values.
        for (int i = 0; i < lessonSentences.size(); i++) {
            lessonSentences.get(i).last_audio_url = "";
            lessonSentences.get(i).last_score = 0;
            lessonSentences.get(i).last_audio_path = "";
        }
        // 显示第一句
        sentenceView.setText(lessonSentences.get(0).english_text);
        nextSentenceView.setVisibility(View.INVISIBLE);
        // currentIndex must be 0 before resetPlaybackUi and updateNextButtonState run. With scores
        // zeroed, next starts disabled because 0 / 100 < 60.
        currentIndex = 0;
        resetPlaybackUi();
        updateNextButtonState();
        homeworkTimer.start();
        GuideViews.showBottomGuide(this,(ViewGroup)getWindow().getDecorView(),"READ_LESSON_GUIDE",92);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.pa_progress_audio:
                onAudioClick(view);
                break;
            case R.id.pa_progress_record:
                onRecordProgressClick(view);
                break;
            case R.id.bt_next:
                // On the last sentence the button text becomes "继续", which onDestroy later reads
                // to report completion.
                if (currentIndex < lessonSentences.size() - 1) {
                    player.stop();
                    advanceSentence();
                    resetPlaybackUi();
                    updateNextButtonState();

                    if (currentIndex == lessonSentences.size() - 1) {
                        ((Button) view).setText("继续");
                    }
                } else {
                    int totalScore = 0;
                    for (int i = 0; i < lessonSentences.size(); i++) {
                        totalScore = totalScore + lessonSentences.get(i).last_score;
                    }
                    // Integer average: for example, 7000, 8000 and 6500 give 21500 / 3 = 7166. The
                    // star level is then computed from 71.66f.
                    totalScore = totalScore / lessonSentences.size();
                    finalScore = totalScore;
                    int star = FivePointScoreAdjustUtil.getStarLevel(
                            totalScore / 100.0f,
                            FivePointScoreAdjustUtil.EvaluationType.PracticeSentence);
                    // A homework_id of 0 sends request 198; any other value submits the homework
                    // through request 237.
                    if (courseResourceEntity.homework_id == 0) {
                        executeLoadingCanStop(
                                RequestFactory.create(198,
                                        courseResourceEntity.module_id, totalScore, star, courseResourceEntity.index), this);
                    } else {
                        submitHomework(finalScore, star);
                    }

                }
                break;

            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.read_lesson_activity);
        ViewUtils.inject(this);
        AnalyticsEvents.logPractiseOralPageInProcessView();
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onStop() {
        super.onStop();
        // recorder is dereferenced without a check; it exists once initComponentValue has run.
        recorder.resetRecordingState();
    }

    @Override
    protected void onResume() {
        // Clears the listener on resume; each play method sets playerListener again before it
        // starts playback.
        player.setListener(null);
        homeworkTimer.resume();
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pausing stops playback and pauses the timer; onResume resumes it.
        player.stop();
        homeworkTimer.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (courseResourceEntity != null && lessonSentences != null) {
            String btnText = nextButton.getText().toString();
            // Completion is inferred from the button text, which onClick changes to "继续" once the
            // last sentence is reached.
            boolean isComplete = !TextUtils.isEmpty(btnText) && btnText.contains("继续");
            ProgressStats ps = ProgressStats.current();
            AnalyticsEvents.logPractiseOralPageInProcess(ps.courseId, ps.courseName, ps.catalogId, ps.catalogName,
                    String.valueOf(courseResourceEntity.module_id), courseResourceEntity.title,
                    lessonSentences.size(), isComplete);
        }
        // The player and timer are released before the recorder, which is released only if
        // initComponentValue created it.
        player.release();
        homeworkTimer.release();
        EventBus.getDefault().unregister(this);
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recorder != null) {
            // Forwards permission results to the recorder, which handles microphone access.
            recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getRequestType()) {
                case 198:// 课程跟读成功
                    hideLoadingDialog();
                    CourseGoldEntity gold = (CourseGoldEntity) result
                            .getT();
                    // Keeps the higher gold value; for example, 5 returned against an existing 8
                    // keeps 8.
                    courseResourceEntity.get_gold = Math.max(
                            gold.gold, courseResourceEntity.get_gold);
                    StudyGuideActivity.reStart(this, courseResourceEntity, false);
                    finish();
                    break;
                case 237:
                    hideLoadingDialog();
                    showSubmitSuccessDialog();
                    break;
                default:
                    break;
            }
        } else {
            hideLoadingDialog();
            // A failed 237 with code 2 also posts SessionExpiredEvent; every failed result shows
            // its message.
            if (request.getRequestType() == 237
                    && result.getCode() == 2) {//重新登录
                EventBus.getDefault().post(new SessionExpiredEvent());
            }
            toast(result.getMsg());
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Covers transport failures: it hides the loading dialog and shows the message.
        hideLoadingDialog();
        toast(msg);
    }
}
