/*
 * Runs a two-round speaking duel in which the learner reads a lesson's dialogue against a recorded
 * rival, then submits the averaged result. The static start fetches the rival record before the
 * screen opens. onCreate loads the sentences and starts a search phase, then a prepare phase with
 * a download of the rival's audio; startPk begins the duel once the download ends or the user
 * skips it. After a countdown, nextSentence scrolls the list one row at a time, the scroll
 * listener posts the row position to uiHandler, and uiHandler either plays the rival's audio or
 * waits for the user's recording. Each score arrives through showScore, and the duel moves on to
 * the next row. When the first round ends the roles swap and the list restarts; the end of the
 * second round, or onStop, calls submitResult, and the server reply leads to the result page.
 */
package com.pelbelor.xxxx.aphone.english.activity.study;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.nineoldandroids.animation.ObjectAnimator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.SentenceBatchType;
import com.pelbelor.xxxx.aphone.dialog.CountDownDialog2;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.download.DownloadTask;
import com.pelbelor.xxxx.aphone.english.dao.LessonSentenceDao;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.spoken.LessonSentenceEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.entity.ResourceFileEn;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.eventbus.StarChangeEvent;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.RecorderVisulizerView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.PkPollingUtil;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;
import de.greenrobot.event.EventBus;

import java.util.ArrayList;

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
 * Also serves as the RequestCallback for the result submission, request type 108; onSuccess and
 * onFailure act on no other request type beyond hiding the loading dialog.
 */
public class SpokenChallengeSelfActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Floating label for the user's latest sentence score; showScore fills and animates it, and
     * hidePkViews hides it.
     */
    @ViewInject(R.id.tv_top_user_score)
    private TextView userScoreText;

    @ViewInject(R.id.tv_top_rival_score)
    private TextView rivalScoreText;
    private int rightSoundId;
    /**
     * Short sound effects, created in initComponentValue and released in onDestroy;
     * playSoundEffect plays completeSoundId after a won or tied submission.
     */
    private SoundPool soundPool;
    private int completeSoundId;

    /**
     * Phase of the duel. The close-icon timer and DownEvent handling act only in FINDING or
     * PREPARE, the skip dialog does nothing once in PK, and onStop submits unless the phase is
     * FINISH.
     */
    private enum PKState {
        FINDING, PREPARE, PK, FINISH
    }
    /**
     * Intent extra keys written by loadPkAndStart and read back in initComponentValue.
     */
    private static final String EXTRA_LEVEL_ENTITY = "levelEntity";
    private static final String EXTRA_PK_INFO = "pkInfo";
    /**
     * Set by startFinding, showPreparePage, startPk and submitResult, in that order during a
     * normal run.
     */
    private PKState pkState;
    /**
     * One row per sentence between two spacer rows. Touch is disabled and only nextSentence
     * scrolls it; uiHandler and the playback code treat child 0 as the row being spoken.
     */
    @ViewInject(R.id.lv_talk_item_container)
    private ListView talkList;
    @ViewInject(R.id.rl_button_container)
    private RelativeLayout buttonContainer;
    @ViewInject(R.id.rv_talk_recorder)
    private RecorderVisulizerView recorderView;
    @ViewInject(R.id.sdv_change_left)
    private SimpleDraweeView changeLeftAvatar;
    @ViewInject(R.id.sdv_change_right)
    private SimpleDraweeView changeRightAvatar;
    @ViewInject(R.id.rl_change_role)
    private RelativeLayout changeRoleLayout;

    /**
     * Lesson sentences from LessonSentenceDao. Their last_* fields collect this session's
     * recordings and scores, and initComponentValue clears them first.
     */
    private ArrayList<LessonSentenceEntity> sentences;
    private ChallengeAdapter adapter;
    /**
     * List position of the current row. The first sentence is at position 1, so sentence data sits
     * at currentIndex - 1. nextSentence increments it, and the countdown and the round switch
     * reset it to 0. It equals getCount() - 1 when the closing spacer is reached.
     */
    private int currentIndex;
    private ObjectAnimator scrollAnimator;
    private OralRecordController recordHelper;
    private LessonEntity lessonEntity;
    /**
     * Payload of the result submission. computeResultTotals rebuilds its joined strings, average
     * score and star level from sentences each time it runs.
     */
    private LessonResultEntity resultEntity;
    private CountDownDialog2 countDownDialog;
    private MediaPlayerController audioPlayer;
    private ZHLMediaPlayer.FinishCallback playerCallback;
    /**
     * Outcome set by computeResultTotals: 1 when the user's average beats the rival total, -1 on a
     * tie, 0 on a loss. It goes to the result page and decides whether the completion sound plays.
     */
    private int resultState;
    /**
     * Rival record passed in by loadPkAndStart: per-sentence audio URLs, span times and scores,
     * plus total_score on the same hundredfold scale as resultEntity.last_score.
     */
    private LessonPKResultEntity pkResultEntity;
    /**
     * Stops the recorder guide from being requested again once GuideViews reports that it was
     * shown.
     */
    private boolean guideShown;
    /**
     * A user sentence score above this, on the 0 to 100 display scale, extends the combo; any
     * other score resets it.
     */
    private static final int GOOD_SCORE = 84;
    @ViewInject(R.id.ll_find_rival)
    private LinearLayout findRivalLayout;
    @ViewInject(R.id.tv_prepare_title)
    private TextView prepareTitle;

    @ViewInject(R.id.sdv_user_header)
    private SimpleDraweeView userHeader;
    @ViewInject(R.id.iv_pk_icon)
    private ImageView pkIcon;
    @ViewInject(R.id.iv_find_loading)
    private ImageView findLoadingIcon;

    @ViewInject(R.id.sdv_rival_header)
    private SimpleDraweeView rivalHeader;
    @ViewInject(R.id.tv_user_name)
    private TextView userNameText;
    @ViewInject(R.id.tv_rival_name)
    private TextView rivalNameText;
    @ViewInject(R.id.tv_rival_record)
    private TextView rivalRecordText;
    @ViewInject(R.id.tv_prepare_tip)
    private TextView prepareTip;

    @ViewInject(R.id.iv_close)
    private ImageView closeIcon;
    @ViewInject(R.id.iv_pk_top_icon)
    private ImageView pkTopIcon;
    @ViewInject(R.id.sdv_user_top_header)
    private SimpleDraweeView userTopHeader;
    @ViewInject(R.id.sdv_rival_top_header)
    private SimpleDraweeView rivalTopHeader;

    /**
     * Shows the combo count as "× N". It is visible only while a user score above GOOD_SCORE is
     * animating in.
     */
    @ViewInject(R.id.tv_special_time)
    TextView specialTimeText;
    /**
     * Set by submitResult: true when the second round ends normally, false when onStop submits
     * early. If the submission fails, false goes straight to the result page and true offers the
     * retry dialog.
     */
    private boolean finishedByStop;
    private ConfirmDialog submitFailDialog;
    /**
     * True in the first round, where left rows belong to the rival and right rows to the user. It
     * becomes false after the role change, which swaps the sides in both uiHandler and the
     * adapter.
     */
    private boolean selfTurn = true;
    /**
     * Milliseconds for each row scroll and its matching fades in nextSentence.
     */
    private int scrollDuration = 1500;
    private ConfirmDialog skipLoadDialog;
    /**
     * Run of consecutive user sentences scoring above GOOD_SCORE; a lower user score, or the
     * countdown ending, sets it back to 0.
     */
    private int comboCount = 0;
    @ViewInject(R.id.pb_user_score)
    private ProgressBar userScoreBar;
    @ViewInject(R.id.pb_rival_score)
    private ProgressBar rivalScoreBar;

    /**
     * Kept as a field so the skip dialog can remove it from uiHandler after a finished download
     * has already queued it, which keeps startPk from running twice.
     */
    Runnable startPkRunnable = new Runnable() {
        @Override
        public void run() {
            startPk();
        }
    };
    /**
     * Holds the real uiHandler while the activity is paused so that onResume can put it back.
     */
    private Handler pausedUiHandler;
    /**
     * Receives the list position in msg.what each time a scroll settles and decides what happens
     * on that row. In round one, left rows play the rival and right rows wait for the user's
     * recording; round two reverses this. Reaching the closing spacer either starts round two or
     * submits the result.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final int index = msg.what;
            // The row has just scrolled to the top, so child 0 holds its view; the orange text
            // marks the sentence now being spoken.
            if (adapter.getItemViewType(index) == adapter.TYPE_LEFT) {
                ( (ChallengeAdapter.ChallengeViewHolder) talkList.getChildAt(0).getTag()).talkText.setTextColor
                        (getResources().getColor(R.color.common_txt_orange));
                if (selfTurn) {
                    playSentenceAudio(index);
                } else {
                    // The guide is tried only until showOrangeRecorderGuide returns true; the
                    // visible recorder then waits for the user.
                    if (!guideShown) {
                        guideShown = GuideViews.showOrangeRecorderGuide(SpokenChallengeSelfActivity.this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_CHALLENGE_SELF_GUIDE", Gravity.CENTER);
                    }
                    recorderView.setVisibility(View.VISIBLE);
                }
            } else if (adapter.getItemViewType(index) == adapter.TYPE_RIGHT) {
                ( (ChallengeAdapter.ChallengeViewHolder) talkList.getChildAt(0).getTag()).talkText.setTextColor
                        (getResources().getColor(R.color.common_txt_orange));
                if (selfTurn) {
                    if (!guideShown) {
                        guideShown = GuideViews.showOrangeRecorderGuide(SpokenChallengeSelfActivity.this, (ViewGroup) getWindow().getDecorView(), "SPOKEN_CHALLENGE_SELF_GUIDE", Gravity.CENTER);
                    }
                    recorderView.setVisibility(View.VISIBLE);
                } else {
                    playSentenceAudio(index);
                }
            } else if (adapter.getItemViewType(index) == adapter.TYPE_SPACER) {
                // A spacer at the top means every sentence of this round has been spoken.
                if (selfTurn) {
                    // Only the closing spacer swaps the roles. currentIndex then restarts from 0,
                    // so the next nextSentence lands on position 1 again.
                    if (index == adapter.getCount() - 1) {
                        showRoleChange();
                        selfTurn = false;
                    }
                    currentIndex = 0;
                    talkList.setSelection(0);
                    // The two-second delay matches the fade of the role-change banner from
                    // showRoleChange, so the top bar returns and the first row scrolls in only
                    // after it.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            resetPkViews();
                            nextSentence();
                        }
                    }, 2000);

                } else {
                    // Second round finished; true marks a normal end, which keeps the retry dialog
                    // available if the submission fails.
                    submitResult(true);
                }

            }
        }
    };

    /**
     * Builds the submission from every sentence, and one not yet scored counts as 0. Span times,
     * URLs and JSON strings are each joined with a ￥ after every entry, then the last separator is
     * cut, so three entries give "a￥b￥c". The score is averaged on the hundredfold scale: 8500,
     * 9000 and 7600 sum to 25100, the average is 8366, and the star level uses 83.
     */
    private void computeResultTotals() {
        resultEntity.last_score = 0;
        resultEntity.audio_span_times = "";
        resultEntity.last_score_urls = "";
        resultEntity.last_score_jsons = "";
        for (int i = 0; i < sentences.size(); i++) {
            resultEntity.audio_span_times = resultEntity.audio_span_times + sentences.get(i).last_audio_span_time + "￥";
            resultEntity.last_score_urls = resultEntity.last_score_urls + sentences.get(i).last_audio_url + "￥";
            resultEntity.last_score_jsons = resultEntity.last_score_jsons + sentences.get(i).last_yun_json + "￥";
            resultEntity.last_score += sentences.get(i).last_score;
        }
        resultEntity.audio_span_times = resultEntity.audio_span_times.substring(0, resultEntity.audio_span_times
                .length() - 1);
        resultEntity.last_score_urls = resultEntity.last_score_urls.substring(0, resultEntity.last_score_urls.length
                () - 1);
        resultEntity.last_score_jsons = resultEntity.last_score_jsons.substring(0, resultEntity.last_score_jsons
                .length() - 1);
        // 根据平均分计算新星个数
        resultEntity.last_score = resultEntity.last_score / sentences.size();
        resultEntity.star = ScoreAdjustUtil.getLevelByType(resultEntity.last_score / 100, ScoreAdjustUtil.EvaluationType.Emigrated);
        // 根据分数差对状态进行设定
        int differ = (resultEntity.last_score - pkResultEntity.total_score);
        if (differ > 0) {
            resultState = 1;
        } else if (differ == 0) {
            resultState = -1;
        } else {
            resultState = 0;
        }
    }

    /**
     * Shows only the search layout with its frame animation, then after 1.5 seconds moves to the
     * prepare page and starts downloading the rival's audio. resetPkViews runs before hidePkViews
     * so the role-change banner is cleared as well as the top bar hidden.
     */
    private void startFinding() {
        resetPkViews();
        hidePkViews();
        buttonContainer.setVisibility(View.INVISIBLE);
        talkList.setVisibility(View.INVISIBLE);
        findRivalLayout.setVisibility(View.VISIBLE);
        pkIcon.setVisibility(View.GONE);
        rivalHeader.setVisibility(View.GONE);
        userNameText.setVisibility(View.GONE);
        rivalNameText.setVisibility(View.GONE);
        rivalRecordText.setVisibility(View.GONE);
        prepareTip.setVisibility(View.GONE);
        AnimationDrawable findingAnimation = (AnimationDrawable) findLoadingIcon.getDrawable();
        findingAnimation.start();
        pkState = PKState.FINDING;
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showPreparePage();
                downloadPkAudio();
            }
        }, 1500);
    }

    /**
     * Moves both avatars from their prepare-page spots into the top bar. When the user's animation
     * ends it reveals the score bars and the list and starts the countdown, whose onFinish begins
     * the first round. It can be reached from the download success runnable or from either skip
     * button, so it closes the skip dialog if one exists.
     */
    private void startPk() {
        AnalyticsEvents.logPracticeSpeakingPkPage();
        findRivalLayout.setVisibility(View.GONE);
        closeIcon.setVisibility(View.GONE);
        if (skipLoadDialog != null) {
            skipLoadDialog.close();
        }
        // Window coordinates of both avatar pairs. Each translation starts at the offset from the
        // top-bar header to the prepare-page header and ends at 0, so the header seems to fly into
        // place. With a prepare avatar at (100, 800) and its top header at (40, 120), the user
        // animation starts at (60, 680).
        int[] userPos = new int[2];
        userHeader.getLocationInWindow(userPos);
        int[] rivalPos = new int[2];
        rivalHeader.getLocationInWindow(rivalPos);
        int[] userTopPos = new int[2];
        userTopHeader.getLocationInWindow(userTopPos);
        int[] rivalTopPos = new int[2];
        rivalTopHeader.getLocationInWindow(rivalTopPos);
        TranslateAnimation usertranslateAnimation = new TranslateAnimation(userPos[0] - userTopPos[0], 0,
                userPos[1] - userTopPos[1], 0);
        // One ScaleAnimation is shared by both sets, and the 500 ms set duration applies to it as
        // well as to the translations.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.1f, 1f, 1.1f, 1f);
        TranslateAnimation rivaltranslateAnimation = new TranslateAnimation(rivalPos[0] - rivalTopPos[0], 0, rivalPos[1] - rivalTopPos[1], 0);
        AnimationSet userSet = new AnimationSet(true);
        userSet.setDuration(500);
        userSet.addAnimation(usertranslateAnimation);
        userSet.addAnimation(scaleAnimation);
        AnimationSet rivalSet = new AnimationSet(true);
        rivalSet.addAnimation(rivaltranslateAnimation);
        rivalSet.addAnimation(scaleAnimation);
        rivalSet.setDuration(500);
        // Only the user set has a listener, so the countdown starts once, at the end of that
        // animation.
        userSet.setAnimationListener(new Animation.AnimationListener
                () {
            @Override
            public void onAnimationStart(Animation animation) {
                userTopHeader.setVisibility(View.VISIBLE);
                rivalTopHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                userScoreBar.setVisibility(View.VISIBLE);
                pkTopIcon.setVisibility(View.VISIBLE);
                rivalScoreBar.setVisibility(View.VISIBLE);
                talkList.setVisibility(View.VISIBLE);
                countDownDialog.startCountDown(); //开始倒计时
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        userTopHeader.startAnimation(userSet);
        rivalTopHeader.startAnimation(rivalSet);
        // pkState becomes PK at once, before the animation runs, so the skip dialog and DownEvent
        // handling stop acting while it plays.
        pkState = PKState.PK;
    }

    /**
     * Same layout as startFinding plus the pk icon, both names, the rival's record and the tip.
     * While the phase stays PREPARE, the ten-second timer in initComponentEvent can reveal the
     * close icon.
     */
    private void showPreparePage() {
        resetPkViews();
        hidePkViews();
        buttonContainer.setVisibility(View.INVISIBLE);
        talkList.setVisibility(View.INVISIBLE);
        findRivalLayout.setVisibility(View.VISIBLE);
        pkIcon.setVisibility(View.VISIBLE);
        rivalHeader.setVisibility(View.VISIBLE);
        userNameText.setVisibility(View.VISIBLE);
        rivalNameText.setVisibility(View.VISIBLE);
        rivalRecordText.setVisibility(View.VISIBLE);
        prepareTip.setVisibility(View.VISIBLE);
        pkState = PKState.PREPARE;
    }

    /**
     * Adds one sentence score, on the 0 to 100 scale, to the matching progress bar and floats a
     * "+N分" label up into place. For the user, a score above GOOD_SCORE raises comboCount and any
     * other score resets it. For the rival, the end of the animation schedules the next row, which
     * is how the rival's turn advances; the user's turn advances through the recorder's dismiss
     * event instead.
     */
    private void showScore(final int score, final boolean isUser) {
        final ProgressBar bar = isUser ? userScoreBar : rivalScoreBar;
        final TextView view = isUser ? userScoreText : rivalScoreText;
        final int finalScore = score;
        // Progress accumulates over both rounds. Each side speaks every row once across the two
        // rounds, so a full run can reach the bar maximum of sentences × 100.
        bar.setProgress(bar.getProgress() + score);
        view.setText("+" + score + "分");
        if (score > GOOD_SCORE) {
            if (isUser) {
                comboCount++;
                specialTimeText.setText("× " + comboCount);
            }
        } else {
            if (isUser) {
                comboCount = 0;
            }
        }

        // With RELATIVE_TO_SELF, a start y of 2 places the label two of its own heights below its
        // final spot.
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 2,
                Animation.RELATIVE_TO_SELF, 0);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.7f, 1f);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(300);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new Animation.AnimationListener
                () {
            @Override
            public void onAnimationStart(Animation animation) {
                if (finalScore > GOOD_SCORE && isUser) {
                    specialTimeText.setVisibility(View.VISIBLE);
                } else {
                    specialTimeText.setVisibility(View.INVISIBLE);
                }
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Only the rival's label drives progress: half a second after it lands, the list
                // moves on and the label floats away.
                if (!isUser) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            nextSentence();
                            showScorePopup(view, finalScore > 90 && isUser);

                        }
                    }, 500);
                }

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(set);
        // Above 90, the combo text runs the same animation as the user's label.
        if (finalScore > 90 && isUser) {
            specialTimeText.startAnimation(set);
        }
    }

    /**
     * Floats a score label up by two of its heights while fading it to 0.3 over 200 ms, then hides
     * it together with the combo text.
     */
    final void showScorePopup(final TextView view, boolean resetSpecialTime) {
        final TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -2);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.3f);
        AnimationSet set = new AnimationSet(true);
        set.setDuration(200);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setAnimationListener(new Animation.AnimationListener
                () {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.INVISIBLE);
                specialTimeText.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(set);
        if (resetSpecialTime) {
            specialTimeText.startAnimation(set);
        }
    }

    /**
     * Shows the role-change banner and fades it out over two seconds while the top bar is hidden;
     * resetPkViews later removes it and brings the bar back.
     */
    private void showRoleChange() {
        changeRoleLayout.setVisibility(View.VISIBLE);
        hidePkViews();
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(2000);
        changeRoleLayout.startAnimation(alphaAnimation);
    }

    /**
     * The close icon opens the skip-load dialog, which is created on first use and reused after
     * that.
     */
    private void confirmExit() {
        if (skipLoadDialog == null) {
            createSkipLoadDialog();
        }
        skipLoadDialog.display();
    }


    /**
     * msg is cast to a sentence index, matching the currentIndex - 1 that startRecognition passes
     * in. Retry only closes the dialog and leaves the recorder up for another take. Continue
     * records the sentence as 0, which also resets the combo, and moves on.
     */
    private void showRecordFailDialog(final Object msg) {
        final ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentText("录音失败，是否重试？");
        dialog.setCancelable(false);
        dialog.setPositiveButton("重试", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.close();
            }
        });

        dialog.setNegativeButton("继续", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorderView.setVisibility(View.GONE);
                sentences.get((Integer) msg).last_yun_json = "";
                sentences.get((Integer) msg).last_audio_url = "";
                sentences.get((Integer) msg).last_score = 0;
                showScore(0, true);
                nextSentence();
                dialog.close();
            }
        });
        dialog.display();

    }

    /**
     * Evaluates the sentence of the current row, at index currentIndex - 1, and passes that index
     * along with it; the evaluation callbacks cast msg back to it.
     */
    private void startRecognition() {
        LessonSentenceEntity current = sentences.get(currentIndex - 1);
        recordHelper.startEvaluationByText(currentIndex - 1, current.english_text, current.remark_text, ScoreAdjustUtil.getScoreRatio
                (), "en.sent.score");
    }

    /**
     * Entry point for other screens; the activity opens only after the rival record has been
     * fetched.
     */
    public static void start(final BaseActivity activity, final LessonEntity levelEntity){
        loadPkAndStart(activity,levelEntity);
    }

    /**
     * Requests the rival record for the lesson with request type 185 while a loading dialog shows.
     * The activity starts only when the reply succeeds and carries a LessonPKResultEntity. A null
     * entity, a rejected reply or a network failure each leave the caller where it is and show a
     * toast.
     */
    private static void loadPkAndStart(final BaseActivity activity, final LessonEntity levelEntity) {
        activity.showLoadingDialog();
        RequestSender.send(RequestFactory.create(185, levelEntity.lesson_id), new
                RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        activity.hideLoadingDialog();
                        if (result.getR()) {
                            LessonPKResultEntity entity = (LessonPKResultEntity) result.getT();
                            if (entity == null) {
                                DensityUtils.showToast(activity, "未找到高分记录,请重试！");
                            } else {
                                Intent intent = new Intent(activity, SpokenChallengeSelfActivity.class);
                                intent.putExtra(EXTRA_LEVEL_ENTITY, levelEntity);
                                intent.putExtra(EXTRA_PK_INFO, entity);
                                activity.startActivity(intent);
                            }
                        } else {
                            DensityUtils.showToast(activity, result.getMsg());
                            activity.hideLoadingDialog();
                        }
                    }
                    @Override
                    public void onFailure(Request2 request, String message) {
                        DensityUtils.showToast(activity, "网络连接失败，请重试");
                        activity.hideLoadingDialog();
                    }
                });
    }

    /**
     * Confirm resends the same submission built from resultEntity; cancel gives up and opens the
     * result page with the unsent scores.
     */
    private void createSubmitFailDialog() {
        submitFailDialog = new ConfirmDialog(context);
        submitFailDialog.setTitleText("提交挑战结果失败，是否重试？");
        submitFailDialog.setContentText("不提交不会计入记录哦！");
        submitFailDialog.setPositiveButtonRes(R.string.sys_dialog_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                executeLoadingCanStop(RequestFactory.create(108,resultEntity, SentenceBatchType.ChallengeSelf,(int) (ScoreAdjustUtil.getScoreRatio
                        () * 100)), SpokenChallengeSelfActivity.this);
                submitFailDialog.close();
            }
        }).setNegativeButtonRes(R.string.sys_dialog_cancle, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openResultPage();
                submitFailDialog.close();
            }
        });
    }

    /**
     * Skip starts the duel at once unless it is already running. It first removes any
     * startPkRunnable that a finished download queued, so startPk does not run twice. Wait only
     * closes the dialog.
     */
    private void createSkipLoadDialog() {
        skipLoadDialog = new ConfirmDialog(this);
        skipLoadDialog.setContentText("PK数据可能加载失败，是否跳过加载？")
                .setPositiveButton("跳过加载", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipLoadDialog.close();
                if (!pkState.equals(PKState.PK)) {
                    uiHandler.removeCallbacks(startPkRunnable);
                    startPk();
                }
            }
        }).setNegativeButton("我再等等", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                skipLoadDialog.close();
            }
        });
    }

    /**
     * Queues one download per rival audio URL, paired by position with the lesson sentences and
     * filed under each sentence id; URLs beyond the sentence count are dropped. Progress returns
     * as DownEvent posts, handled in onEventMainThread and matched by pk_id. With no URLs the duel
     * cannot run, so the activity closes.
     */
    private void downloadPkAudio() {
        if (pkResultEntity.audio_url == null || pkResultEntity.audio_url.length == 0) {
            toast("未获取到Pk音频");
            finish();
            return;
        }
        FileUtils2.createDir(AppConfig.getPkAudioDir());
        ArrayList<ResourceFileEn> fileEns = new ArrayList<>();
        for (int i = 0; i < pkResultEntity.audio_url.length; i++) {
            if (sentences.size() > i) {
                ResourceFileEn entity = new ResourceFileEn();
                entity.id = sentences.get(i).sentence_id;
                entity.type = -10001;
                entity.url = pkResultEntity.audio_url[i];
                fileEns.add(entity);
            }
        }
        DownloadManager2.getManager(pkResultEntity.pk_id).download(fileEns, this);
    }

    /**
     * The finish callback posts its work to the UI thread, where it clears the current row's
     * progress arc and shows the rival's recorded score for that sentence; showScore then advances
     * the list.
     */
    private void initAudioPlayer() {
        audioPlayer = MediaPlayerController.getInstance();
        playerCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ChallengeAdapter.ChallengeViewHolder viewHolder = (ChallengeAdapter.ChallengeViewHolder)
                                talkList.getChildAt(0).getTag();
                        viewHolder.progressArc.setProgress(0, false);
                        // sentence_score is read at currentIndex - 1, the zero-based sentence of
                        // the row that just played.
                        showScore((int) pkResultEntity.sentence_score[currentIndex - 1], false);//rival current sentence score
                    }
                });
            }
        };
    }

    /**
     * The recorder stays hidden until uiHandler reaches a row the user must speak.
     */
    private void initRecorderView() {
        recorderView.setBackground(getResources().getDrawable(R.drawable.recorder_orange_normal_small));
        recorderView.setVisibility(View.GONE);
    }

    /**
     * When the countdown ends, the first round starts from a clean state: combo cleared,
     * currentIndex at 0 so nextSentence lands on position 1, and selfTurn true.
     */
    private void initCountDownDialog() {
        countDownDialog = new CountDownDialog2(this, R.style.FullScreenTimeCountDownDialog);
        countDownDialog.setListener(new CountDownDialog2.CountDownListener() {
            @Override
            public void onFinish() {
                comboCount = 0;
                currentIndex = 0;
                selfTurn = true;
                buttonContainer.setVisibility(View.VISIBLE);
                nextSentence();  //start talking
            }
        });
    }

    /**
     * Moves to the next row by scrolling the top child's full height plus one pixel, so the
     * following row becomes child 0, while fading the old top row out. When the scroll settles,
     * the scroll listener posts the new position to uiHandler, which starts that row's turn.
     */
    final void nextSentence() {
        currentIndex++;
        int scroll = talkList.getChildAt(0).getBottom();
        talkList.getChildAt(0).setVisibility(View.INVISIBLE);//hide the top view
        talkList.smoothScrollBy(scroll + 1, scrollDuration);

        scrollAnimator = ObjectAnimator.ofFloat(talkList.getChildAt(0), "alpha", 1f, 0f);
        scrollAnimator.setDuration(scrollDuration);
        scrollAnimator.start();
        // A helper thread checks every 50 ms, for about a second, until rows exist at child 1 and
        // child 2. It then fades child 1 to full and child 2 to 0.4 on the UI thread, shortening
        // each fade by the time already waited so it ends with the scroll. Rows leave getView
        // fully transparent, so without these fades they would not appear.
        Thread th = new Thread() {
            boolean run = true;
            boolean left = false;
            boolean right = false;
            int time = 0;
            @Override
            public void run() {
                while (run) {
                    if (talkList.getChildAt(1) != null && !left) {
                        final View view = talkList.getChildAt(1);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scrollAnimator = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1f);
                                scrollAnimator.setDuration(scrollDuration - time);
                                scrollAnimator.start();
                                left = true;
                            }
                        });
                        left = true;
                    }

                    if (talkList.getChildAt(2) != null && !right) {
                        final View view = talkList.getChildAt(2);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                scrollAnimator = ObjectAnimator.ofFloat(view, "alpha", 0f, 0.4f);
                                scrollAnimator.setDuration(scrollDuration - time);
                                scrollAnimator.start();
                                left = true;
                            }
                        });
                        right = true;
                        run = false;
                    } else if (time > 1000) {
                        // Child 2 did not appear within about a second, so polling stops; child 1
                        // may already have been faded in.
                        time = 0;
                        run = false;
                    } else {
                        SystemClock.sleep(50);
                        time += 50;
                    }
                }
            }
        };
        th.start();
    }

    /**
     * Clears the role-change banner, including its running fade, and shows the top bar again; it
     * is the counterpart of hidePkViews.
     */
    private void resetPkViews() {
        changeRoleLayout.setVisibility(View.GONE);
        changeRoleLayout.clearAnimation();
        rivalTopHeader.setVisibility(View.VISIBLE);
        userTopHeader.setVisibility(View.VISIBLE);
        userScoreBar.setVisibility(View.VISIBLE);
        pkTopIcon.setVisibility(View.VISIBLE);
        rivalScoreBar.setVisibility(View.VISIBLE);
    }

    private void hidePkViews() {
        userTopHeader.setVisibility(View.INVISIBLE);
        rivalTopHeader.setVisibility(View.INVISIBLE);
        specialTimeText.setVisibility(View.INVISIBLE);
        userScoreBar.setVisibility(View.INVISIBLE);
        pkTopIcon.setVisibility(View.INVISIBLE);
        rivalScoreBar.setVisibility(View.INVISIBLE);
        userScoreText.setVisibility(View.INVISIBLE);
        rivalScoreText.setVisibility(View.INVISIBLE);
    }

    /**
     * Without rival data there is nothing to compare against, so the activity just closes.
     * Otherwise the totals are rebuilt, and pkState becomes FINISH so that onStop does not submit
     * again. Request 108 is then sent with the score ratio as a whole percentage: 0.5 becomes 50.
     */
    private void submitResult(boolean finishedByStop) {
        this.finishedByStop = finishedByStop;
        if (pkResultEntity == null) {
            finish();
            return;
        }
        computeResultTotals();
        pkState = PKState.FINISH;
        executeLoadingCanStop
                (RequestFactory.create(108,resultEntity, SentenceBatchType.ChallengeSelf,  (int) (ScoreAdjustUtil.getScoreRatio() * 100)), this);
    }

    /**
     * Plays the rival's take for the row at list position index, whose sentence data is at index -
     * 1. The downloaded rival file comes first, played with the rival's span time. Failing that,
     * the standard audio plays with a toast. With neither, the rival's score is shown after one
     * second so the duel still advances.
     */
    private void playSentenceAudio(int index) {
        recorderView.setVisibility(View.GONE);
        int time = 0;
        // The span time is used only when the array covers this sentence; otherwise 0 is passed.
        if (pkResultEntity.audio_span_times != null && pkResultEntity.audio_span_times.length > (index - 1)) {
            time = pkResultEntity.audio_span_times[index - 1];
        }
        if (FileUtils2.isFileExist(AppConfig.getPkAudioPath(sentences.get(index - 1).sentence_id))) {
            audioPlayer.playWithSpanTime(AppConfig.getPkAudioPath(sentences.get(index - 1).sentence_id), time, playerCallback);
        } else if (FileUtils2.isFileExist(AppConfig.getStandardAudioPath(sentences.get(index - 1).standard_audio_id))) {
            audioPlayer.play(AppConfig.getStandardAudioPath(sentences.get(index - 1).standard_audio_id), playerCallback);
            toast("对手音频不存在，为您播放标准音频");
        } else {
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showScore((int) pkResultEntity.sentence_score[currentIndex - 1], false);//rival current
                    // sentence score
                }
            }, 1000);
        }
        // A background thread copies playback progress onto the current row's arc every 100 ms
        // until the player stops. It ends at once if the row has no holder.
        new Thread() {
            @Override
            public void run() {
                ChallengeAdapter.ChallengeViewHolder viewHolder = (ChallengeAdapter.ChallengeViewHolder) talkList
                        .getChildAt(0).getTag();
                while (audioPlayer.isPlaying()) {
                    if (viewHolder != null) {
                        viewHolder.progressArc.setProgress
                                (audioPlayer.getCurrentPosition() * 1f /audioPlayer.getDuration(), true);
                    } else {
                        break;
                    }
                    SystemClock.sleep(100);
                }
            }
        }.start();
    }

    /**
     * Stores the evaluation for the sentence given by msg, keeping yun_xml in last_audio_url, and
     * scores it as the average of the result lines times 100. Two lines scoring 80 and 90 give
     * (8000 + 9000) / 2 = 8500, shown as 85, which is above GOOD_SCORE. If parsing throws, the
     * default PCResult is kept.
     */
    private void onEvalSuccess(String yun_json, String yun_xml, Object msg) {

        recorderView.setVisibility(View.GONE);
        PCResult pcr = new PCResult();
        try {
            pcr = AbsResult.getGsonConverter().fromJson(yun_json, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int index = (Integer) msg;
        sentences.get(index).last_yun_json = yun_json;
        sentences.get(index).last_audio_url = yun_xml;
        sentences.get(index).last_score = 0;

        if (pcr.lines != null) {
            for (int i = 0; i < pcr.lines.size(); i++) {
                sentences.get(index).last_score += pcr.lines.get(i).score * 100.0;
            }
            sentences.get(index).last_score = sentences.get(index).last_score / pcr.lines.size();
        }
        // Totals are refreshed after every sentence, so onStop can submit an up-to-date result at
        // any point.
        computeResultTotals();
        int competeScore = sentences.get(index).last_score / 100;
        showScore(competeScore, true);
        // The next row follows from onSuccessDismissEvent, not from this method.
        recordHelper.showScoreResult(competeScore);
    }

    private void onEvalError(Object msg) {
        showRecordFailDialog(msg);
    }

    /**
     * Passes the rival total, the user's average and resultState to the result screen, then closes
     * this activity two seconds later.
     */
    private void openResultPage() {
        SpokenChallengeSelfResultActivity.start(this,lessonEntity, pkResultEntity.total_score, resultEntity.last_score,
                resultState);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * The list is disabled so that only nextSentence moves it. The close icon appears after ten
     * seconds only if the duel has not started by then.
     */
    @Override
    public void initComponentEvent() {
        talkList.setEnabled(false);
        closeIcon.setOnClickListener(this);
        uiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (pkState.equals(PKState.PREPARE) || pkState.equals(PKState.FINDING)) {
                    closeIcon.setVisibility(View.VISIBLE);
                }
            }
        }, 10000);

        // Each settled scroll posts the current position to uiHandler, but only while it is below
        // getCount().
        talkList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && currentIndex < adapter.getCount()) {
                    uiHandler.sendEmptyMessage(currentIndex);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int
                    visibleItemCount, int totalItemCount) {
            }
        });
    }

    /**
     * Sets up recording, sounds, data and views, then starts the search phase. It relies on
     * onCreate having injected the views and on the extras written by loadPkAndStart. Without a
     * lesson, the activity closes before the rest runs.
     */
    @Override
    public void initComponentValue() {
        recordHelper = new OralRecordController(this, recorderView, true);
        recordHelper.setListener(new RecordEventListener() {
            @Override
            public void onTouchEvent() {
                // A touch on the recorder stops rival playback. It also aborts the recording when
                // currentIndex points at no sentence, as when the closing spacer is reached.
                if (audioPlayer != null) {
                    audioPlayer.stop();
                }
                if (sentences == null || sentences.size() <= 0 || currentIndex <= 0 || currentIndex > sentences
                        .size() || sentences.get(currentIndex - 1) == null) {
                    toast(getResources().getString(R.string.record_fail_check_retry));
                    recordHelper.abortRecording();
                }
            }

            @Override
            public void onStartCallbackEvent() {
            }

            @Override
            public void onCancelRecordEvent(int duration) {
                // The recording length is kept for the sentence whether the take is cancelled or
                // finished; computeResultTotals joins these values into the span times.
                if (currentIndex > 0 && currentIndex <= sentences.size()) {
                    sentences.get(currentIndex - 1).last_audio_span_time = duration;
                }
            }

            @Override
            public void onEvalSuccessEvent(String eva_json, String eva_xml, Object obj) {
                onEvalSuccess(eva_json, eva_xml, obj);
            }

            @Override
            public void onEvalInfoErrorEvent(Object obj) {
                onEvalError(obj);
            }

            @Override
            public void onSuccessDismissEvent() {
                nextSentence();
            }

            @Override
            public void onSDKEvalErrorEvent(int code) {
                // The two error codes checked here lead to the record-permission dialog; any other
                // error resets the recorder for another try.
                if (code == -1001 || code == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(SpokenChallengeSelfActivity.this, true);
                } else {
                    recordHelper.resetRecordingState();
                }
            }

            @Override
            public void onStartInvokeEvent() {
                startRecognition();
            }

            @Override
            public void onStopRecordEvent(int duration) {
                if (currentIndex > 0 && currentIndex <= sentences.size()) {
                    sentences.get(currentIndex - 1).last_audio_span_time = duration;
                }
            }
        });

        // Up to 10 streams on the system stream. SoundPool loads asynchronously, so an effect may
        // not sound if it is played before loading ends.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        rightSoundId = soundPool.load(this, R.raw.right_sound, 1);
        completeSoundId = soundPool.load(this, R.raw.lesson_complete, 1);
        lessonEntity = (LessonEntity) getIntent().getSerializableExtra(EXTRA_LEVEL_ENTITY);
        pkResultEntity = (LessonPKResultEntity) getIntent().getSerializableExtra(EXTRA_PK_INFO);
        if (lessonEntity == null) {
            finish();
            return;
        }
        resultEntity = new LessonResultEntity();
        resultEntity.lesson_id = lessonEntity.lesson_id;
        resultEntity.uid = OauthApplicationLike.getCurrentUserId();
        LogUtil.d("pkcourse", lessonEntity.lesson_id + "");
        // The last_* fields of the loaded sentences are cleared so that only this session's takes
        // feed the averages and the submission.
        sentences = (ArrayList) LessonSentenceDao.getInstance().findByLesson(lessonEntity.lesson_id);
        for (int i = 0; i < sentences.size(); i++) {
            sentences.get(i).last_audio_path = "";
            sentences.get(i).last_audio_span_time = 0;
            sentences.get(i).last_audio_url = "";
            sentences.get(i).last_yun_json = "";
            sentences.get(i).last_score = 0;
        }

        // 100 points per sentence, the most that showScore adds for one sentence.
        rivalScoreBar.setMax(sentences.size() * 100);
        userScoreBar.setMax(sentences.size() * 100);
        rivalScoreBar.setProgress(0);
        userScoreBar.setProgress(0);
        initAudioPlayer();
        initCountDownDialog();
        adapter = new ChallengeAdapter();
        talkList.setAdapter(adapter);
        initRecorderView();
        // Both sides' headers on the prepare page, the top bar and the role-change banner take the
        // current user's avatar, or the default head when it is empty.
        if (DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
            userTopHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            userHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            changeLeftAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            rivalHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            rivalTopHeader.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
            changeRightAvatar.setImageURI(FrescoHelper.resUri(R.drawable.default_head));
        } else {
            userTopHeader.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            userHeader.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            changeLeftAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            rivalHeader.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            rivalTopHeader.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            changeRightAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
        }
        // Both name labels show the user's real name, or the user id when the name is empty.
        if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().real_name)) {
            userNameText.setText(OwnApplicationLike.getUserInfo().real_name);
            rivalNameText.setText(OwnApplicationLike.getUserInfo().real_name);
        } else {
            userNameText.setText(String.valueOf(OauthApplicationLike.getCurrentUserId()));
            rivalNameText.setText(String.valueOf(OauthApplicationLike.getCurrentUserId()));
        }
        // total_score is on the hundredfold scale, so 8400 shows as 84.
        rivalRecordText.setText(pkResultEntity.total_score / 100 + "");
        // hide user&rival score textview first
        startFinding();

    }

    @Override
    public void onClick(View v) {
        // 返回按钮点击处理事件
        if (v.getId() == R.id.iv_close) {
            confirmExit();
        }
    }

    /**
     * Views must be injected before initComponentEvent and initComponentValue use them. EventBus
     * is registered before either runs, so DownEvent posts from the download started by
     * startFinding reach onEventMainThread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spoken_challenge_self_activity);
        AnalyticsEvents.logPracticePkWaitPage();
        ViewUtils.inject(this);
        EventBus.getDefault().register(this);
        PkPollingUtil.getInstance().setInPkPage(true);
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Releases the sound pool and the player, clears the PK page flag, leaves EventBus, and
     * dismisses the countdown and the recorder when they exist.
     */
    @Override
    protected void onDestroy() {
        soundPool.release();
        PkPollingUtil.getInstance().setInPkPage(false);
        EventBus.getDefault().unregister(this);
        audioPlayer.release();
        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }
        if (recordHelper != null) {
            recordHelper.destroy();
        }
        super.onDestroy();
    }

    /**
     * Only the result submission is handled here. A network failure after onStop opens the result
     * page; one at the normal end offers a retry.
     */
    @Override
    public void onFailure(Request2 request, String message) {
        hideLoadingDialog();
        if (request.getRequestType() == 108) {
            if (!finishedByStop) {
                openResultPage();
            } else {
                if (submitFailDialog == null) {
                    createSubmitFailDialog();
                }
                submitFailDialog.display();
            }
        }
    }

    /**
     * Swaps uiHandler for a plain Handler, so scroll messages sent while paused are dropped
     * instead of starting turns. All pending work on the real handler is removed first, including
     * a queued startPkRunnable, and onResume puts the handler back.
     */
    @Override
    public void onPause() {
        uiHandler.removeCallbacksAndMessages(null);
        pausedUiHandler = uiHandler;
        uiHandler = new Handler();
        audioPlayer.stop();
        super.onPause();
    }

    /**
     * Restores the handler saved by onPause; the messages and callbacks removed there are not
     * replayed.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pausedUiHandler != null) {
            uiHandler = pausedUiHandler;
            pausedUiHandler = null;
        }
    }

    /**
     * For an accepted submission, the completion sound plays on a win or tie, and a
     * StarChangeEvent is posted before the result page opens. A rejected submission shows the
     * server message and is then handled like a network failure.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {
            if (request.getRequestType() == 108) {
                if (resultState == 1 || resultState == -1) {
                    playSoundEffect(completeSoundId);
                }
                EventBus.getDefault().post(new StarChangeEvent(StarChangeEvent.ChangeType.EMIGRATED));
                openResultPage();
            }
        } else {
            toast(result.getMsg());
            if (request.getRequestType() == 108) {
                if (!finishedByStop) {
                    openResultPage();
                } else {
                    if (submitFailDialog == null) {
                        createSubmitFailDialog();
                    }
                    submitFailDialog.display();
                }
            }
        }
    }

    /**
     * Full volume on both channels, no loop, normal rate.
     */
    private void playSoundEffect(int soundId) {
        soundPool.play(soundId, 1, 1, 0, 0, 1);
    }

    /**
     * Leaving the screen ends the duel. The real uiHandler is dropped for good, so no further
     * turns start, and an unfinished duel is submitted with finishedByStop false. The recorder is
     * reset as well.
     */
    @Override
    public void onStop() {
        uiHandler = new Handler();
        pausedUiHandler = null;
        if (!pkState.equals(PKState.FINISH)) {
            submitResult(false);
        }
        recordHelper.resetRecordingState();
        super.onStop();
    }

    /**
     * The back key is consumed and does nothing, so it cannot leave the duel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reacts to download events only while still searching or preparing and while a task exists
     * for this pk_id. On failure it offers to skip, which drops the task and starts without rival
     * audio, or to reload. On success it drops the task and starts the duel three seconds later
     * through startPkRunnable, which the skip dialog can still cancel. Loading and pause events
     * need no action.
     */
    public void onEventMainThread(DownEvent event) {
        final DownloadTask pkTask = DownloadTask.findTask(pkResultEntity.pk_id);
        if (pkTask != null && (pkState.equals(PKState.PREPARE) ||pkState.equals(PKState.FINDING)) ) {
            if (pkTask.getEventType().equals(DownEvent.EventType.LOADING)) {

            } else if (pkTask.getEventType().equals(DownEvent.EventType.FAILURE)) {
                final ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setContentText("最高分音频音频加载失败，是否跳过加载？");
                dialog.setNegativeButton("跳过加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.close();
                        DownloadTask.removeTask(pkResultEntity.pk_id);
                        startPk();
                    }
                }).setPositiveButton("重新加载", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.close();
                        downloadPkAudio();
                    }
                });
                dialog.display();
            } else if (pkTask.getEventType().equals(DownEvent.EventType.PAUSE)) {

            } else if (pkTask.getEventType().equals(DownEvent.EventType.SUCCESS)) {
                DownloadTask.removeTask(pkResultEntity.pk_id);
                uiHandler.postDelayed(startPkRunnable, 3000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (recordHelper != null) {
            recordHelper.onPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Lays the sentences out as chat rows between a spacer at position 0 and one at getCount() -
     * 1, so 5 sentences give 7 positions. Row sides follow speaker changes, and selfTurn decides
     * which side shows the rival.
     */
    public class ChallengeAdapter extends BaseAdapter {
        private ObjectAnimator alphaAnimator;
        private final int TYPE_SPACER = 2, TYPE_LEFT = 0, TYPE_RIGHT = 1;
        private String lastAvatarUrl;
        private int toggleSide = 0;

        @Override
        public int getCount() {
            if (sentences == null) {
                return 0;
            }
            return sentences.size() + 2;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            // Both ends are spacers, and the first sentence always sits on the left.
            if (position == 0 || position == getCount() - 1) {
                return TYPE_SPACER;
            } else if (position == 1) {
                return TYPE_LEFT;
            } else {
                // The side flips each time a sentence's avatar_url differs from the one before it,
                // so consecutive lines by one speaker stay on one side. Avatars A, A, B, A give
                // positions 1 to 4 the types 0, 0, 1, 0. The walk restarts from the first sentence
                // on every call. A missing avatar_url is compared like any other value.
                lastAvatarUrl = sentences.get(0).avatar_url;
                toggleSide = 0;
                for (int i = 2; i <= position; i++) {
                    if (!TextUtils.equals(sentences.get(i - 1).avatar_url, lastAvatarUrl)) {
                        lastAvatarUrl = sentences.get(i - 1).avatar_url;
                        toggleSide = (toggleSide + 1) % 2;
                    }
                }
                return toggleSide;
            }
        }

        @Override
        public LessonSentenceEntity getItem(int position) {
            // Positions are shifted by one for the leading spacer.
            return sentences.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int type = getItemViewType(position);
            View outView = null;
            // A spacer is as tall as the list, so the first row starts just out of view, and the
            // last row can still scroll to the top before the closing spacer takes its place.
            if (type == TYPE_SPACER) {
                outView = convertView;
                if (outView == null) {
                    outView = new View(SpokenChallengeSelfActivity.this);
                    outView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, parent.getHeight()));
                }
                outView.setId(position);
            } else if (type == TYPE_LEFT) {
                outView = convertView;
                if (outView == null) {
                    outView = getLayoutInflater().inflate(R.layout.spoken_emigrated_left_item, parent, false);
                    outView.setTag(new ChallengeViewHolder(outView));
                }
                ChallengeViewHolder viewHolder = (ChallengeViewHolder) outView.getTag();
                viewHolder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
                viewHolder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
                viewHolder.progressArc.setLineWidthDP(2);
                viewHolder.talkText.setText(sentences.get(position - 1).english_text);
                // In round one the left side is the rival, and in round two the sides swap,
                // matching the routing in uiHandler.
                if (selfTurn) {
                    bindOpponentRow(viewHolder, position);
                } else {
                    bindSelfRow(viewHolder);
                }
                outView.setId(position);
            } else if (type == TYPE_RIGHT) {
                outView = convertView;
                if (outView == null) {
                    outView = getLayoutInflater().inflate(R.layout.spoken_emigrated_right_item, parent, false);
                    outView.setTag(new ChallengeViewHolder(outView));
                }
                ChallengeViewHolder viewHolder = (ChallengeViewHolder) outView.getTag();
                viewHolder.talkText.setTextColor(getResources().getColor(R.color.common_txt_black));
                viewHolder.progressArc.setProgressColor(getResources().getColor(R.color.common_txt_orange));
                viewHolder.progressArc.setLineWidthDP(2);
                viewHolder.talkText.setText(sentences.get(position - 1).english_text);
                if (selfTurn) {
                    bindSelfRow(viewHolder);
                } else {
                    bindOpponentRow(viewHolder, position);
                }
                outView.setId(position);
            }

            // Every row leaves getView fully transparent but visible; nextSentence fades it in as
            // it scrolls up. VISIBLE undoes the INVISIBLE that nextSentence sets on a row leaving
            // the top, in case that view is recycled.
            alphaAnimator = ObjectAnimator.ofFloat(outView, "alpha", 0f, 0f);
            alphaAnimator.setDuration(1);
            alphaAnimator.start();
            outView.setVisibility(View.VISIBLE);
            return outView;
        }

        /**
         * Resets the row's arc and shows the rival's avatar from pkResultEntity, or a fixed
         * resource image when the URL is empty.
         */
        private void bindOpponentRow(ChallengeViewHolder viewHolder, int position) {
            viewHolder.progressArc.setStyle(0);
            viewHolder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(pkResultEntity.be_pk_avatar_url)) {
                viewHolder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(pkResultEntity.be_pk_avatar_url));
            } else {
                viewHolder.avatarView.setImageURI(Uri.parse("res:///2131231848"));
            }
        }

        /**
         * Same as bindOpponentRow, but with the current user's avatar.
         */
        private void bindSelfRow(ChallengeViewHolder viewHolder) {
            viewHolder.progressArc.setStyle(0);
            viewHolder.progressArc.setProgress(0, false);
            if (!DensityUtils.isEmpty(OwnApplicationLike.getUserInfo().avatar_url)) {
                viewHolder.avatarView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
            } else {
                viewHolder.avatarView.setImageURI(Uri.parse("res:///2131231848"));
            }
        }

        /**
         * Attached to each inflated row through setTag; uiHandler and the playback code read it
         * back from child 0.
         */
        public class ChallengeViewHolder {

            ProgressArc progressArc;
            TextView talkText;
            SimpleDraweeView avatarView;

            public ChallengeViewHolder(View view) {
                progressArc = (ProgressArc) view.findViewById(R.id.pa_icon);
                talkText = (TextView) view.findViewById(R.id.tv_talk);
                avatarView = (SimpleDraweeView) view.findViewById(R.id.sv_user_icon);
            }
        }
    }
}
