/*
 * Runs a spoken dialogue drill. The lesson's sentences are loaded from the local DAO and shown one
 * per row in a list. Each finished row is scrolled off the top, and each row is either played from
 * its standard audio or recorded and scored. Control runs in a loop: playNextSentence advances
 * currentIndex and scrolls; when the list goes idle the scroll listener posts that index to the
 * handler; the handler plays the row or shows the recorder, whose callbacks call playNextSentence
 * again. With more than one avatar the dialogue runs twice with the played and recorded sides
 * swapped. After the last separator row the scores are averaged and submitted as homework or as a
 * lesson result.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.dialog.CountDownDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.dialog.ScoreStarFragment;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEmSentenceEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.LessonHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.FivePointScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import events.CourseResourceUpdateEvent;
import events.SessionExpiredEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;
import zhl.common.utils.JsonHp;
import zhl.common.utils.LogUtil;
import de.greenrobot.event.EventBus;

/**
 * Implements RequestCallback, so every server request sent here reports back to onSuccess and
 * onFailure, which tell the requests apart by request id.
 */
public class CourseSpokenEmigratedActivity extends BaseStatisticsActivity implements RequestCallback {
    /**
     * Shown by pauseLesson. The scroll listener and onResume read whether it is showing, to hold
     * the list on the active row and to decide whether to start the countdown.
     */
    private Dialog pauseDialog;
    /**
     * Its finish listener resets scores and brings up the first row, so every start and restart of
     * the drill goes through this countdown.
     */
    private CountDownDialog countDownDialog;
    @ViewInject(R.id.tv_mic_tip)
    TextView micTipView;
    @ViewInject(R.id.iv_green_mic)
    ImageView greenMicView;
    @ViewInject(R.id.rl_button_container)
    RelativeLayout buttonContainer;
    /**
     * True while the left column plays and the user records the right column; when false the
     * handler and getView swap the two roles. It is set from isSameAvatar, so a single-speaker
     * lesson runs only the second-round behaviour.
     */
    private boolean isFirstRound = true;

    /**
     * List position of the active row, which is the sentence index plus one because position 0 is
     * a blank separator; for example, the second sentence sits at position 2.
     */
    private int currentIndex = 0;
    /**
     * Counts cancelled recording attempts on the current row. It is reset when the recorder is
     * shown and sent with the score analytics.
     */
    private int recordCount = 0;
    /**
     * Length in milliseconds of the row scroll and of the fades that run with it.
     */
    private int scrollDuration = 1500;
    private boolean isSaveOver = false;
    /**
     * Cleared once the user exits, presses back or the score dialog appears, so onPause then stops
     * showing the pause dialog.
     */
    private boolean isActive = true;

    private ArrayList<LessonSentenceEntity> sentences = new ArrayList<>();
    /**
     * Holds the sentences that got a score or were skipped at zero. Adding the same sentence
     * object again does not grow the set, and a lesson result is sent only when its size equals
     * the sentence count.
     */
    private LinkedHashSet<LessonSentenceEntity> scoredSentences = new LinkedHashSet<>();
    /**
     * Created in initComponentValue and filled by calculateResult before any submission.
     */
    private LessonResultEntity result;
    /**
     * Makes onResume skip the countdown and the timer while the score dialog is on screen.
     */
    private boolean isShowingScore = false;

    /**
     * Measures time spent for the homework submission; onPause stops it and onResume resumes it.
     */
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();

    @Override
    public void onStop() {
        super.onStop();
        // Drops any recording state when the activity leaves the screen.
        recorder.resetRecordingState();
    }

    /**
     * Holds what showBottomGuide returned; while it is false the guide is offered again on every
     * recording turn.
     */
    private boolean guideShown;

    private SpokenAdapter adapter;

    /**
     * Receives in msg.what the list position of the row that has just become the top one, and acts
     * on that row's type and the current round. One side plays its standard audio, the other shows
     * the recorder, and a separator either switches rounds or submits the result.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int currentIndex = msg.what;
            if (adapter.getItemViewType(currentIndex) == SpokenAdapter.TYPE_LEFT) {
                // The active row is the first visible child because playNextSentence scrolls the
                // previous row fully off the top. A separator view carries no tag, hence the null
                // check.
                SpokenAdapter.ViewHolder holder = (SpokenAdapter.ViewHolder) talkListView.getChildAt(0).getTag();
                if (holder == null) {
                    return;
                }
                holder.contentView.setTextColor(getResources().getColor(R.color.black));
                // First round: left rows belong to the other speaker, so they play, and the
                // player's finish callback then moves on.
                if (isFirstRound) {
                    playSentence(currentIndex);
                } else {
                    if (!guideShown) {
                        guideShown = GuideViews.showBottomGuide(CourseSpokenEmigratedActivity.this,
                                (ViewGroup)getWindow().getDecorView(), "COURSE_EMIGRATE_GUIDE", 44);
                    }
                    // Recording turn: reset the attempt counter and show the recorder. Dismissing
                    // the score later calls playNextSentence.
                    recordCount = 0;
                    micTipView.setVisibility(View.VISIBLE);
                    recorderView.setVisibility(View.VISIBLE);
                }
            } else if (adapter.getItemViewType(currentIndex) == SpokenAdapter.TYPE_RIGHT) {
                SpokenAdapter.ViewHolder holder = (SpokenAdapter.ViewHolder) talkListView.getChildAt(0).getTag();
                if (holder == null) {
                    return;
                }
                holder.contentView.setTextColor(getResources().getColor(R.color.black));
                // In the first round right rows are the user's turn; the second round plays them
                // instead.
                if (isFirstRound) {
                    if (!guideShown) {
                        guideShown = GuideViews.showBottomGuide(CourseSpokenEmigratedActivity.this,
                                (ViewGroup)getWindow().getDecorView(), "COURSE_EMIGRATE_GUIDE", 44);
                    }
                    recordCount = 0;
                    micTipView.setVisibility(View.VISIBLE);
                    recorderView.setVisibility(View.VISIBLE);
                } else {
                    // 如果是右边的item并且要play的话 在这个位置播放
                    playSentence(currentIndex);
                }
            } else if (adapter.getItemViewType(currentIndex) == SpokenAdapter.TYPE_SEPARATOR) {
                // Reached at a separator. In the first round the dialogue restarts from the top
                // with the roles swapped. The change-role hint is shown only at the bottom
                // separator, the list jumps to position 0, and after 2000 ms the hint is hidden
                // and the first sentence begins.
                if (isFirstRound) {
                    if (currentIndex == adapter.getCount() - 1) {
                        showChangeRoleView();
                    }
                    CourseSpokenEmigratedActivity.this.currentIndex = 0;
                    talkListView.setSelection(CourseSpokenEmigratedActivity.this.currentIndex);
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            hideChangeRoleView();
                            playNextSentence();
                            // The flag flips only after playNextSentence has started a 1500 ms
                            // scroll, so the handler message for position 1, sent once that scroll
                            // settles, already sees the second round.
                            isFirstRound = false;
                        }
                    }, 2000);
                } else {
                    // Second round, or the only round for a single-speaker lesson: compute and
                    // submit the result.
                    submitResult();
                }
            }
        }
    };

    private void resumeAfterPause() {
        pauseDialog.dismiss();
        // Position 0 means the pause came during the 2000 ms switch between rounds, or before the
        // first row. The continue click has already removed the delayed runnable, so its steps are
        // repeated here, including the role flip when the hint was still visible. When the hint is
        // not visible, the drill starts without the countdown.
        if (currentIndex == 0) {
            if (changeRoleView.getVisibility() == View.VISIBLE) {
                isFirstRound = false;
            }
            hideChangeRoleView();
            playNextSentence();
        } else {
            // Otherwise the current row is posted again, so it is replayed or the recorder is
            // shown again.
            handler.sendEmptyMessage(currentIndex);
        }
    }

    private void onEvalError(Object invokeOrder) {
        showRecordError(invokeOrder);
    }

    /**
     * invokeOrder is the sentence index that startEvaluation passed (currentIndex - 1), so it
     * indexes sentences directly, without the separator offset.
     */
    private void onEvalSuccess(String yunJson, String audioUrl, Object invokeOrder) {
        micTipView.setVisibility(View.GONE);
        recorderView.setVisibility(View.GONE);
        PCResult pcResult = new PCResult();
        // If parsing throws, the PCResult built just above is kept and the score is taken from its
        // lines.
        try {
            pcResult = JsonHp.getGson().fromJson(yunJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        sentences.get((int)invokeOrder).last_yun_json = yunJson;
        sentences.get((int)invokeOrder).last_audio_url = audioUrl;

        sentences.get((int)invokeOrder).last_score = 0;
        // The score is the mean of the line scores multiplied by 100. For two lines scored 0.8 and
        // 0.6 it is (80 + 60) / 2 = 70.
        if (pcResult.lines != null && !pcResult.lines.isEmpty()) {
            for (int i = 0; i < pcResult.lines.size(); i++) {
                sentences.get((int)invokeOrder).last_score += pcResult.lines.get(i).score * 100.0;
            }
            sentences.get((int)invokeOrder).last_score /= pcResult.lines.size();
        }

        // Analytics are sent only when book info and a source page are known. The id sent is the
        // homework id when the source is the homework entry, and the catalog id otherwise.
        if (bookInfo != null && !TextUtils.isEmpty(resource.fromWhere)) {
            AnalyticsEvents.logSentenceScore(String.valueOf(bookInfo.edition_id), bookInfo.edition_name,
                String.valueOf(sentences.get((int)invokeOrder).sentence_id), sentences.get((int)invokeOrder)
                    .english_text,
                recordCount, resource.fromWhere, sentences.get((int)invokeOrder).last_score, "闯关",
                String.valueOf(resource.fromWhere.equals("做作业闯关") ? resource.homework_id : resource.catalog_id));
        }

        // Marks the sentence done before its score is shown; the recorder's success-dismiss
        // callback then advances to the next row.
        scoredSentences.add(sentences.get((int)invokeOrder));
        recorder.showScoreResult(sentences.get((int)invokeOrder).last_score / 100);
    }

    private void addGold(int gold) {
        // Keeps the larger of the newly earned gold and the gold already on the resource, then
        // reopens the study guide with the updated resource.
        resource.get_gold = Math.max(gold, resource.get_gold);
        StudyGuideActivity.reStart(this, resource, false);
    }

    /**
     * 隐藏可以切换角色的提示view
     */
    private void hideChangeRoleView() {
        changeRoleView.setVisibility(View.GONE);
        changeRoleView.clearAnimation();
    }

    @Override
    public void initComponentEvent() {
        hideRecordViews();
        initPauseDialog();
        initCountDownDialog();
        initPlayer();
        initListView();
        changeRoleView.setVisibility(View.GONE);
        // Both clicks go to onClick, which dispatches on view id.
        pauseButton.setOnClickListener(this);
        exitImage.setOnClickListener(this);
    }

    /**
     * 初始化播放器和播放监听
     */
    private void initPlayer() {
        player = MediaPlayerController.getInstance();
        // Each finished standard-audio playback advances the drill. The callback posts to the UI
        // thread because playNextSentence scrolls and animates views.
        playerCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                CourseSpokenEmigratedActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        playNextSentence();
                    }
                });
            }
        };
    }

    private void initPauseDialog() {
        LinearLayout pauseLayout = (LinearLayout)getLayoutInflater().inflate(R.layout.newspoken_dialog_emigrated_pause,
            null);
        pauseLayout.findViewById(R.id.tv_dialog_continue).setOnClickListener(this);
        pauseLayout.findViewById(R.id.tv_dialog_restart).setOnClickListener(this);
        pauseDialog = new Dialog(this, R.style.TalkPauseDialog);
        // The dialog cannot be dismissed with back, so the user must choose continue or restart;
        // both buttons go to onClick.
        pauseDialog.setCancelable(false);
        pauseDialog.setContentView(pauseLayout);
    }

    private void hideRecordViews() {
        recorderView.setVisibility(View.GONE);
        micTipView.setVisibility(View.GONE);
    }

    private void initListView() {
        adapter = new SpokenAdapter();
        talkListView.setAdapter(adapter);
        // Touch is disabled, so only the code scrolls the list.
        talkListView.setEnabled(false);
        talkListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Each time a scroll settles, the active position is handed to the handler. While
                // paused, the list is snapped back to the active row instead, so a scroll that
                // ends during the pause starts nothing.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (pauseDialog.isShowing()) {
                        talkListView.setSelection(currentIndex);
                    } else {
                        // Positions past the last separator are never sent to the handler.
                        if (currentIndex < adapter.getCount()) {
                            handler.sendEmptyMessage(currentIndex);
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
    }

    private void initCountDownDialog() {
        countDownDialog = new CountDownDialog(this, R.style.FullScreenTimeCountDownDialog);
        // When the countdown ends, recordings from the previous attempt are deleted, the scores
        // are cleared and the first row is brought up.
        countDownDialog.setOnFinishListener(new CountDownDialog.OnFinishListener() {
            @Override
            public void onCountDownFinished() {
                FileUtils2.deleteDirectory(AppConfig.getRecordAudioDir());
                totalScore = 0;
                scoredSentences.clear();
                playNextSentence();
            }
        });
    }

    /**
     * Returns true for an empty list or when every sentence has the same avatar URL;
     * TextUtils.equals counts two nulls as equal. In that case a single round is run.
     */
    private boolean isSameAvatar() {
        if (sentences.size() != 0) {
            String firstAvatar = sentences.get(0).avatar_url;
            for (int i = 0; i < sentences.size(); i++) {
                if (!TextUtils.equals(sentences.get(i).avatar_url, firstAvatar)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Advances to the next position, then scrolls the current top row fully out (its bottom plus
     * one pixel) while fading it out; the scroll's idle event reaches the handler for the new
     * position. A worker thread polls every 50 ms, for about 1000 ms at most, for the second and
     * third visible children. On the UI thread it fades the second to full and the third to a 0.4
     * preview.
     */
    private void playNextSentence() {
        currentIndex++;
        int height = talkListView.getChildAt(0).getBottom();
        talkListView.smoothScrollBy(height + 1, scrollDuration);
        animator = ObjectAnimator.ofFloat(talkListView.getChildAt(0), "alpha", 1f, 0f);
        animator.setDuration(scrollDuration);
        animator.start();
        new Thread() {
            boolean running = true;
            boolean is2Over = false;
            boolean is3Over = false;
            int timeTemp = 0;

            public void run() {
                while (running) {
                    if (talkListView.getChildAt(1) != null && !is2Over) {
                        final View second = talkListView.getChildAt(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animator = ObjectAnimator.ofFloat(second, "alpha", 0.4f, 1f);
                                // Shortening the fade by the time already waited keeps it ending
                                // with the scroll; after 300 ms of polling it lasts 1200 ms.
                                animator.setDuration(scrollDuration - timeTemp);
                                animator.start();
                                is2Over = true;
                            }
                        });
                        is2Over = true;
                    }

                    if (talkListView.getChildAt(2) != null && !is3Over) {
                        final View third = talkListView.getChildAt(2);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                animator = ObjectAnimator.ofFloat(third, "alpha", 0f, 0.4f);
                                animator.setDuration(scrollDuration - timeTemp);
                                animator.start();
                                is2Over = true;
                            }
                        });
                        is3Over = true;
                        // Polling ends once the third child is handled. The second child is
                        // handled in the same pass or an earlier one, because it exists whenever
                        // the third does and is checked first.
                        break;
                    }
                    // Gives up after about 1000 ms when fewer than three children are visible.
                    if (timeTemp > 1000) {
                        timeTemp = 0;
                        running = false;
                        break;
                    } else {
                        SystemClock.sleep(50);
                        timeTemp += 50;
                    }
                }
            }
        }.start();

    }

    private void restartLesson() {
        // Clears pending handler work, rewinds to the top and recomputes the round flag. The
        // countdown's finish listener then resets the scores and starts again.
        handler.removeCallbacksAndMessages(null);
        talkListView.setSelection(0);
        player.stop();
        currentIndex = 0;
        recorderView.setVisibility(View.GONE);
        micTipView.setVisibility(View.GONE);
        isFirstRound = !isSameAvatar();
        pauseDialog.dismiss();
        countDownDialog.startCountDown();
    }

    /**
     * 播放句子的标准音, 并在首个item上显示播放进度
     *
     * @param sentenceIndex 句子在列表中的位置
     */
    private void playSentence(int sentenceIndex) {
        micTipView.setVisibility(View.GONE);
        recorderView.setVisibility(View.GONE);
        // sentenceIndex is a list position, hence the minus one.
        player.playFile(AppConfig.getAudioUrl(sentences.get(sentenceIndex - 1).standard_audio_id), playerCallback);

        // Polls the player every 100 ms while it plays and draws progress as position over
        // duration; 1500 of 3000 ms gives 0.5. The holder is read once, from the top row, when the
        // thread starts.
        new Thread() {
            @Override
            public void run() {
                SpokenAdapter.ViewHolder holder = (SpokenAdapter.ViewHolder) talkListView.getChildAt(0).getTag();
                while (player.isPlaying() && holder != null) {
                    holder.progressArc.setProgress(
                        player.getCurrentPosition() * 1.0f / player.getDuration(), true);
                    SystemClock.sleep(100);
                }
            }
        }.start();
    }

    /**
     * Updates the entry with the same sentence_id in place and resets its _id to 0, or appends a
     * new entry when none matches. The list is created on first use.
     */
    private void mergeSentenceResult(LessonSentenceEntity sentence) {
        if (result.em_sentence_results == null) {
            result.em_sentence_results = new ArrayList<>();
        }
        for (int i = 0; i < result.em_sentence_results.size(); i++) {
            if (result.em_sentence_results.get(i).sentence_id == sentence.sentence_id) {
                LessonEmSentenceEntity emSentence = result.em_sentence_results.get(i);
                emSentence.last_audio_span_time = sentence.last_audio_span_time;
                emSentence.last_score_json = sentence.last_yun_json;
                emSentence.last_score_url = sentence.last_audio_url;
                emSentence._id = 0;
                return;
            }
        }
        LessonEmSentenceEntity emSentence = new LessonEmSentenceEntity();
        emSentence.last_audio_span_time = sentence.last_audio_span_time;
        emSentence.last_score_json = sentence.last_yun_json;
        emSentence.last_score_url = sentence.last_audio_url;
        emSentence.lesson_id = sentence.lesson_id;
        emSentence.sentence_id = sentence.sentence_id;
        emSentence.uid = sentence.uid;
        result.em_sentence_results.add(emSentence);
    }

    /**
     * Joins each sentence's last JSON, audio URL and span time with ￥ between entries and none
     * after the last, so three sentences give a￥b￥c; getHomeworkResult splits them apart again.
     * The lesson score is the mean sentence score truncated to int: 70, 85 and 90 give 81. The
     * stars are worked out from that score divided by 100.
     */
    private void calculateResult() {
        totalScore = 0;
        String combineJson = "";
        String combineSpan = "";
        String combineUrl= "";
        for (int i = 0; i < sentences.size(); i++) {
            LessonSentenceEntity sentence = sentences.get(i);
            if(i < sentences.size() - 1){
                combineJson += sentence.last_yun_json + "￥";
                combineUrl += sentence.last_audio_url + "￥";
                combineSpan += sentence.last_audio_span_time + "￥";
            }else{
                combineJson += sentence.last_yun_json;
                combineUrl += sentence.last_audio_url;
                combineSpan += sentence.last_audio_span_time;
            }
            totalScore += sentence.last_score;
            mergeSentenceResult(sentence);
        }
        result.last_score = (int)(totalScore / sentences.size());
        result.last_score_jsons = combineJson;
        result.last_score_urls = combineUrl;
        result.audio_span_times = combineSpan;
        float score = result.last_score / 100f;
        result.star = FivePointScoreAdjustUtil.calculateStars(score, FivePointScoreAdjustUtil.EvaluationType.Emigrated);
    }

    /**
     * 如果角色不同, 总有第一次切换的时候, 告知用户可以切换
     */
    private void showChangeRoleView() {
        changeRoleView.setVisibility(View.VISIBLE);
        // The hint fades from opaque to transparent over 2000 ms, the same delay the handler waits
        // before the next round starts.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(2000);
        changeRoleView.startAnimation(alphaAnimation);
    }

    /**
     * 暂停: 停止播放, 显示暂停对话框并隐藏录音控件
     */
    private void pauseLesson() {
        player.stop();
        // Jumps the list so the active row is on top, where the handler and resumeAfterPause
        // expect to find it.
        talkListView.setSelection(currentIndex);
        pauseDialog.show();
        recorderView.setVisibility(View.GONE);
        micTipView.setVisibility(View.GONE);
    }

    /**
     * 录音失败时询问重试或跳过, 跳过时该句记为0分
     *
     * @param invokeOrder 第几次打分
     */
    private void showRecordError(Object invokeOrder) {
        final ConfirmDialog dialog = new ConfirmDialog(CourseSpokenEmigratedActivity.this);
        dialog.setMessage("录音失败，是否重试？");
        dialog.setCancelable(false);
        // Retry only closes the dialog and leaves the recorder in place for another take.
        dialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("继续", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                micTipView.setVisibility(View.GONE);
                recorderView.setVisibility(View.GONE);
                // The empty JSON and URL are still joined into the submitted strings, and adding
                // the sentence to scoredSentences lets a lesson result be sent without a real
                // score for it.
                sentences.get((int)invokeOrder).last_yun_json = "";
                sentences.get((int)invokeOrder).last_audio_url = "";
                sentences.get((int)invokeOrder).last_score = 0;
                scoredSentences.add(sentences.get((int)invokeOrder));
                playNextSentence();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void showScoreStar() {
        // Marks the activity inactive and the score as showing, so onPause and onResume leave the
        // pause dialog and the countdown alone.
        isActive = false;
        isShowingScore = true;
        ScoreStarFragment scoreStar = ScoreStarFragment.newInstance(result.star, true, false);
        scoreStar.show(this);
        scoreStar.setPositiveText("继续学习");
        scoreStar.setNegativeText("再闯一遍");

        scoreStar.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowingScore = false;
                restartLesson();
            }
        });

        scoreStar.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isShowingScore = false;
                // Continue sends the lesson result request, whose reply carries the gold earned.
                submitLessonResult();
            }
        });
    }

    private void showHomeworkSuccess() {
        final ConfirmDialog dialog = new ConfirmDialog(CourseSpokenEmigratedActivity.this);
        dialog.setMessage("恭喜你，" + resource.title + "作业已提交成功！");
        dialog.setCancelable(false);
        dialog.setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming copies the score into the resource, posts the resource on EventBus
                // and closes the activity.
                resource.score = result.last_score;
                EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    public static void start(Context context, CourseResourceEntity resource) {
        Intent intent = new Intent(context, CourseSpokenEmigratedActivity.class);
        // The resource travels under the RESOURCE key, which initComponentValue reads back with
        // getSerializableExtra.
        intent.putExtra("RESOURCE", resource);
        context.startActivity(intent);
    }

    private void startEvaluation() {
        // The sentence index is passed as the invoke order and comes back in onEvalSuccess or
        // onEvalError. The oral coefficient is divided by 100, so 80 becomes 0.8.
        LessonSentenceEntity sentence = sentences.get(currentIndex - 1);
        recorder.startEvaluationByText(currentIndex - 1, sentence.english_text, sentence.remark_text,
            1.0f * resource.oral_coefficient / 100, "en.sent.score");
    }

    private void submitLessonResult() {
        // Sends the module id, score, stars and resource index as request 198; its success reply
        // carries a CourseGoldEntity.
        executeLoadingCanStop(
            RequestFactory.create(198, resource.module_id, result.last_score, result.star, resource.index), this);
    }

    private void submitHomework() {
        LessonHomeworkResultEntity entity = getHomeworkResult();
        // The timer is stopped before the elapsed time is read, so spend_time leaves out the
        // upload itself.
        homeworkTimer.stop();
        entity.spend_time = homeworkTimer.getElapsed();
        showLoadingDialog();
        execute(RequestFactory.create(237, entity), this);
    }

    public LessonHomeworkResultEntity getHomeworkResult() {
        LessonHomeworkResultEntity jsonEntity = new LessonHomeworkResultEntity();
        // String.split drops trailing empty strings, so sentences at the end with empty values
        // produce shorter arrays.
        jsonEntity.audio_span_times = result.audio_span_times.split("￥");
        jsonEntity.audio_urls = result.last_score_urls.split("￥");
        jsonEntity.result_jsons = result.last_score_jsons.split("￥");
        jsonEntity.course_catalog_id = resource.catalog_id;
        jsonEntity.course_module_id = resource.module_id;
        jsonEntity.course_module_type = resource.source;
        jsonEntity.homework_id = resource.homework_id;
        jsonEntity.lesson_id = result.lesson_id;
        jsonEntity.score = result.last_score;
        jsonEntity.star = result.star;
        jsonEntity.homework_item_type = resource.homework_item_type;
        return jsonEntity;
    }

    @Override
    public void initComponentValue() {
        // The recorder draws into recorderView, which view injection in onCreate has already
        // filled.
        recorder = new OralRecordController(this, recorderView);
        recorder.setNormalBackground(R.drawable.recorder_white_normal);
        recorder.setPressedBackground(R.drawable.recorder_white_press);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onStartCallbackEvent() {
            }

            @Override
            public void onCancelRecordEvent(int arg1) {
                // The guard keeps currentIndex - 1 inside sentences. The span time is kept even
                // for a cancelled take, and each cancel counts as one attempt.
                if (currentIndex > 0 && currentIndex <= sentences.size()) {
                    sentences.get(currentIndex - 1).last_audio_span_time = arg1;
                }
                recordCount++;
            }

            @Override
            public void onSDKEvalErrorEvent(int errorId) {
                // These two error ids open the record-permission dialog; any other SDK error only
                // resets the recorder.
                if (errorId == -1001 || errorId == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(CourseSpokenEmigratedActivity.this, true);
                } else {
                    recorder.resetRecordingState();
                }
            }

            @Override
            public void onEvalInfoErrorEvent(Object invokeOrder) {
                onEvalError(invokeOrder);
            }

            @Override
            public void onEvalSuccessEvent(String lastYunJson, String lastAudioUrl, Object invokeOrder) {
                onEvalSuccess(lastYunJson, lastAudioUrl, invokeOrder);
            }

            @Override
            public void onStartInvokeEvent() {
                startEvaluation();
            }

            @Override
            public void onTouchEvent() {
                // Touching the recorder stops playback. Recording is refused when currentIndex
                // does not map to a sentence, for example at a separator position.
                if (player != null) {
                    player.stop();
                }
                if (sentences == null || sentences.size() <= 0 || currentIndex <= 0
                    || currentIndex > sentences.size() || sentences.get(currentIndex - 1) == null) {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                    recorder.requestStop();
                }
            }

            @Override
            public void onStopRecordEvent(int arg1) {
                if (currentIndex > 0 && currentIndex <= sentences.size()) {
                    sentences.get(currentIndex - 1).last_audio_span_time = arg1;
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                // The score display has closed, so the drill moves on to the next row.
                playNextSentence();
            }
        });

        // Recordings from an earlier run are removed and the folder is recreated before any
        // recording starts.
        FileUtils2.deleteDirectory(AppConfig.getEmigratedRecordDir());
        File file = new File(AppConfig.getEmigratedRecordDir());
        file.mkdirs();
        Intent intent = getIntent();
        resource = (CourseResourceEntity)intent.getSerializableExtra("RESOURCE");
        bookInfo = OwnApplicationLike.getBook(SubjectEnum.ENGLISH.getSubjectId());
        if (resource != null) {
            // The lesson id comes from the first content entry.
            lessonId = resource.content.get(0).lesson_id;
            if (bookInfo != null && !TextUtils.isEmpty(resource.fromWhere)) {
                AnalyticsEvents.logPassPkPage(String.valueOf(bookInfo.edition_id), bookInfo.edition_name, String.valueOf(lessonId),
                    resource.content.get(0).material_title, resource.fromWhere, "闯关");
            }
        }
        // -1 is the field's initial value, so this branch also closes the activity when no
        // resource was passed.
        if (lessonId != -1 && lessonId != 0) {
            ArrayList<LessonSentenceEntity> data = (ArrayList<LessonSentenceEntity>)LessonSentenceDao.getInstance()
                .findByLesson(lessonId);
            if (data != null && data.size() != 0) {
                sentences.addAll(data);
                isFirstRound = !isSameAvatar();
                result = new LessonResultEntity();
                result.lesson_id = lessonId;
                result.uid = OauthApplicationLike.getUserId();
                ArrayList<LessonEmSentenceEntity> lessons = new ArrayList<>();
                for (int i = 0; i < data.size(); i++) {
                    LessonEmSentenceEntity e = new LessonEmSentenceEntity();
                    e.lesson_id = lessonId;
                    e.uid = OauthApplicationLike.getUserId();
                    e.sentence_id = data.get(i).sentence_id;
                }
                // The list starts empty; calculateResult adds one entry per sentence through
                // mergeSentenceResult.
                result.em_sentence_results = lessons;
            }
            // Started once per activity; onPause and onResume stop and resume it.
            homeworkTimer.start();
        } else {
            finish();
        }
    }

    private MediaPlayerController player;
    private ZHLMediaPlayer.FinishCallback playerCallback;
    /**
     * Shared by getView and playNextSentence; only the most recently created animator is held
     * here.
     */
    private ObjectAnimator animator;
    @ViewInject(R.id.iv_spoken_exit)
    ImageView exitImage;

    /**
     * Shows a blank separator at position 0 and at the last position, with one sentence row at
     * each position between them. getCount is therefore the sentence count plus 2, and position p
     * shows sentences[p - 1].
     */
    private class SpokenAdapter extends BaseAdapter {
        private static final int TYPE_SEPARATOR = 2;
        private static final int TYPE_LEFT = 0;
        private static final int TYPE_RIGHT = 1;
        /**
         * Working state for getItemViewType, recomputed from the first sentence on every call.
         */
        private String lastAvatarUrl;
        private int currentViewType = TYPE_LEFT;

        class ViewHolder {
            ProgressArc progressArc;
            android.widget.TextView contentView;
            SimpleDraweeView avatarView;

            ViewHolder(View root) {
                progressArc = (ProgressArc)root.findViewById(R.id.newpa_icon);
                contentView = (android.widget.TextView)root.findViewById(R.id.newtv_talk);
                avatarView = (SimpleDraweeView)root.findViewById(R.id.newsv_user_icon);
            }
        }

        @Override
        public LessonSentenceEntity getItem(int position) {
            return sentences.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getCount() {
            return sentences == null ? 0 : sentences.size() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            // Separators come first; after them, sentence rows start on the left and change side
            // each time a sentence's avatar differs from the one before it. For avatars A, A, B,
            // A, positions 1 to 4 are left, left, right, left.
            if (position == 0 || position == getCount() - 1) {
                return TYPE_SEPARATOR;
            }

            if (position == 1) {
                return TYPE_LEFT;
            } else {
                lastAvatarUrl = sentences.get(0).avatar_url;
                currentViewType = TYPE_LEFT;
                for (int i = 2; i <= position; i++) {
                    if (!TextUtils.equals(sentences.get(i - 1).avatar_url, lastAvatarUrl)) {
                        lastAvatarUrl = sentences.get(i - 1).avatar_url;
                        currentViewType = (currentViewType + 1) % 2;
                    }
                }
                return currentViewType;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == TYPE_SEPARATOR) {
                if (convertView == null) {
                    // Separator rows are plain views as tall as the list, so the first sentence
                    // starts below the visible area and the last sentence can be scrolled to the
                    // top.
                    convertView = new View(CourseSpokenEmigratedActivity.this);
                    AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        parent.getHeight());
                    convertView.setLayoutParams(params);
                }
                convertView.setId(position);
            } else if (viewType == TYPE_LEFT) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.newspoken_emigrated_left_item, parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
                ViewHolder holder = (ViewHolder)convertView.getTag();

                holder.contentView.setTextColor(getResources().getColor(R.color.common_txt_black));
                holder.progressArc.setProgressColor(getResources().getColor(R.color.common_title_bg_color));
                holder.progressArc.setLineWidthDP(2);
                holder.contentView.setText(sentences.get(position - 1).english_text);
                // In the first round left rows show the other speaker's avatar and right rows the
                // user's; the second round swaps them.
                if (isFirstRound) {
                    bindPeerAvatar(holder, position);
                } else {
                    bindSelfAvatar(holder);
                }
                convertView.setId(position);
            } else if (viewType == TYPE_RIGHT) {
                if (convertView == null) {
                    convertView = getLayoutInflater().inflate(R.layout.newspoken_emigrated_right_item, parent, false);
                    convertView.setTag(new ViewHolder(convertView));
                }
                ViewHolder holder = (ViewHolder)convertView.getTag();
                holder.contentView.setTextColor(getResources().getColor(R.color.common_txt_black));
                holder.progressArc.setProgressColor(getResources().getColor(R.color.common_title_bg_color));
                holder.progressArc.setLineWidthDP(2);
                holder.contentView.setText(sentences.get(position - 1).english_text);
                if (isFirstRound) {
                    bindSelfAvatar(holder);
                } else {
                    bindPeerAvatar(holder, position);
                }
                convertView.setId(position);
            }
            // Every bound row starts fully transparent; playNextSentence fades the upcoming rows
            // in.
            animator = ObjectAnimator.ofFloat(convertView, "alpha", 0f, 0f);
            animator.setDuration(1);
            animator.start();
            return convertView;
        }

        private void bindPeerAvatar(ViewHolder holder, int position) {
            // Resets the progress arc and shows the sentence's avatar, or a fixed resource image
            // when the URL is empty.
            holder.progressArc.setStyle(0);
            holder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(getItem(position).avatar_url)) {
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(getItem(position).avatar_url));
            } else {
                holder.avatarView.setImageURI(Uri.parse("res:///2131231848"));
            }
        }

        private void bindSelfAvatar(ViewHolder holder) {
            // Same as bindPeerAvatar, but uses the signed-in user's avatar.
            holder.progressArc.setStyle(0);
            holder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
                holder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            } else {
                holder.avatarView.setImageURI(Uri.parse("res:///2131231848"));
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_spoken_exit: {
                if (handler != null) {
                    // Exit clears pending rows and marks the activity inactive, so onPause does
                    // not show the pause dialog while it finishes.
                    handler.removeCallbacksAndMessages(null);
                }
                isActive = false;
                finish();
                break;
            }
            case R.id.ib_pause:
                pauseLesson();
                break;
            case R.id.tv_dialog_back:
                isActive = false;
                finish();
                break;
            case R.id.tv_dialog_continue:
                // Also removes the delayed round-switch runnable; resumeAfterPause repeats its
                // steps itself.
                handler.removeCallbacksAndMessages(null);
                resumeAfterPause();
                break;
            case R.id.tv_dialog_restart:
                restartLesson();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.newspoken_emigrated_activity);
        // Views must be injected before initComponentEvent, and that must run before
        // initComponentValue fills the sentences. The countdown started in onResume then begins
        // the drill.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        LogUtil.debug("onDestory", "onDestory");
        // Releases the player, dialogs, pending handler work, recorder and timer that this
        // activity created.
        player.release();
        pauseDialog.dismiss();
        countDownDialog.dismiss();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (recorder != null) {
            recorder.release();
        }
        homeworkTimer.release();
        super.onDestroy();
    }

    private OralRecordController recorder;
    @ViewInject(R.id.lv_talk_item_container)
    private ListView talkListView;
    @ViewInject(R.id.rv_talk_recorder)
    private RecorderVisulizerView recorderView;
    @ViewInject(R.id.ib_pause)
    private ImageButton pauseButton;
    @ViewInject(R.id.tv_change_role)
    private android.widget.TextView changeRoleView;
    private double totalScore = 0;
    private NewUserBookInfoEntity bookInfo;
    private int lessonId = -1;
    CourseResourceEntity resource;

    private void submitResult() {
        calculateResult();
        resource.score = result.last_score;
        // Homework, marked by a non-zero homework_id, is submitted however many sentences were
        // scored. A lesson result goes out as request 197 only when every sentence is in
        // scoredSentences.
        if (resource.homework_id != 0) {
            submitHomework();
        } else if (scoredSentences.size() == sentences.size()) {
            showLoadingDialog("正在打分");
            execute(RequestFactory.create(197, result, resource.oral_coefficient, resource.module_id), this);
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        hideLoadingDialog();
        switch (request.getRequestId()) {
            // For request 197 the user may retry it. Cancelling sends request 198 instead; other
            // failures just show the error text.
            case 197:
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setCancelable(false);
                dialog.setMessage("闯关分数提交失败，是否重试？");
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showLoadingDialog();
                        execute(
                            RequestFactory.create(197, result, resource.oral_coefficient, resource.module_id),
                            CourseSpokenEmigratedActivity.this);
                        dialog.dismiss();
                    }
                });
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        submitLessonResult();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            default:
                toast(error);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back marks the activity inactive and clears the handler, so no row starts while
                // the default back handling closes the activity.
                isActive = false;
                micTipView.setVisibility(View.GONE);
                recorderView.setVisibility(View.GONE);
                handler.removeCallbacksAndMessages(null);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        // While active, leaving the screen cancels the countdown and pauses the lesson, so the
        // pause dialog is waiting when the user returns.
        if (isActive) {
            if (countDownDialog.isShowing()) {
                countDownDialog.dismiss();
            }
            pauseLesson();
        }
        player.stop();
        homeworkTimer.stop();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recorder != null) {
            recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        // Skipped while the score dialog is up. Otherwise the countdown starts, unless the pause
        // dialog is showing; then the countdown is closed and the user must choose continue or
        // restart.
        if (!isShowingScore) {
            if (!pauseDialog.isShowing()) {
                countDownDialog.startCountDown();
            } else {
                countDownDialog.dismiss();
            }
            homeworkTimer.resume();
        }
        super.onResume();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // On success, dispatches on request id. On a failed homework reply with code 2, a
        // SessionExpiredEvent is posted and the activity closes; every failed reply shows its
        // message.
        if (result.getR()) {
            switch (request2.getRequestId()) {
                case 197:
                    hideLoadingDialog();
                    showScoreStar();
                    break;
                case 198:
                    hideLoadingDialog();
                    CourseGoldEntity courseGoldEntity = (CourseGoldEntity)result.getT();
                    addGold(courseGoldEntity.gold);
                    break;
                case 237:
                    hideLoadingDialog();
                    showHomeworkSuccess();
                    break;
            }
        } else {
            if (request2.getRequestId() == 237) {
                if (result.getCode() == 2) {
                    EventBus.getDefault().post(new SessionExpiredEvent());
                    finish();
                }
            }
            toast(result.getMsg());
            hideLoadingDialog();
        }
    }
}
