/*
 * Replays a finished word PK match question by question, for viewing only. The book and an
 * optional PK result arrive as intent extras written by start; initComponentEvent reads them, and
 * initComponentValue blanks the cards and slides the robot hands in. Only when that slide-in ends
 * is the PK result merged into answers by fillPkResult and the first quiz loaded, so the screen
 * depends on that order. After that, the previous and next buttons move currentIndex and redraw
 * through resetCards, showProgress and loadQuiz, while the player from MediaPlayerController
 * follows the activity's pause, resume and destroy.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.GetPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.WordResultEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCPkWordCard;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import java.util.ArrayList;

import zhl.common.base.BaseActivity;

public class AbcWordsPreviewReportActivity extends BaseActivity {

    /**
     * Intent extra keys shared by start, which writes them, and initComponentEvent, which reads
     * them back as Serializable values.
     */
    private static final String EXTRA_BOOK_ENTITY = "ABCTimeBookEntity";
    private static final String EXTRA_PK_RESULT_ENTITY = "get_pk_result_entity";

    private ABCTimeBookEntity book;

    /**
     * Zero-based position in book.topic_quiz; every quiz lookup, the progress text and the
     * previous/next bounds checks use it.
     */
    private int currentIndex;

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.tv_number)
    ABCTimeTextView tvNumber;

    @ViewInject(R.id.animation_robot)
    LottieAnimationView robotAnimation;

    @ViewInject(R.id.left_card)
    ABCPkWordCard leftCard;
    @ViewInject(R.id.right_card)
    ABCPkWordCard rightCard;

    @ViewInject(R.id.rl_robot_right_hand)
    RelativeLayout rightHand;
    @ViewInject(R.id.rl_robot_left_hand)
    RelativeLayout leftHand;

    @ViewInject(R.id.tv_score_red)
    ABCTimeTextView scoreRed;
    @ViewInject(R.id.tv_countdown)
    ABCTimeTextView countdown;
    @ViewInject(R.id.tv_score_blue)
    ABCTimeTextView scoreBlue;

    @ViewInject(R.id.tv_word)
    ABCTimeTextView tvWord;

    @ViewInject(R.id.iv_robot_read)
    ImageView robotRead;
    @ViewInject(R.id.iv_robot_face)
    ImageView robotFace;
    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView avatarOther;
    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView avatarMe;

    @ViewInject(R.id.iv_words_next)
    ImageView wordsNext;

    @ViewInject(R.id.iv_words_last)
    ImageView wordsLast;

    private boolean revealAnswer; // 是否显示答案
    /**
     * Filled once by fillPkResult with one record per PK-user answer whose quiz_id also appears
     * among the opponent's answers.
     */
    private ArrayList<WordResultEntity> answers = new ArrayList<>(); // 用户选择的答案
    /**
     * Null when start was given no PK result; fillPkResult is then skipped and answers stays
     * empty.
     */
    private GetPKResultEntity pkResult;

    /**
     * A single animation instance started on both robot hands; its end listener triggers the first
     * quiz load.
     */
    private TranslateAnimation slideInAnimation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); // 去除状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abc_pk_word_preview);
        // Views must be injected before initComponentEvent and initComponentValue, which use them
        // at once; until then every @ViewInject field is null.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player used by loadQuiz and the read button comes from getInstance, so it is
        // released here when this screen is destroyed.
        MediaPlayerController.getInstance().release();
        titleBar.reset();
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerController.getInstance().pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerController.getInstance().resume();
    }

    /**
     * 加载题目
     */
    private void loadQuiz() {
        // Both cards show the same options (the quiz's arrows); which side marks an answer is
        // chosen later in showAnswerFeedback.
        leftCard.setImgURI(book.topic_quiz.get(currentIndex).arrows);
        rightCard.setImgURI(book.topic_quiz.get(currentIndex).arrows);

        // The callbacks do nothing, since this screen only shows answers already given.
        leftCard.setCallBack(new ABCPkWordCard.CallBack() {
            @Override
            public void onCardSelected(int index) {
            }

            @Override
            public void onAnswered(boolean result) {
            }
        });
        rightCard.setCallBack(new ABCPkWordCard.CallBack() {
            @Override
            public void onCardSelected(int index) {
            }

            @Override
            public void onAnswered(boolean result) {
            }
        });
        tvWord.setVisibility(View.VISIBLE);
        tvWord.setText(book.topic_quiz.get(currentIndex).title);
        robotRead.setVisibility(View.VISIBLE);
        // The word's audio starts each time a quiz is loaded; onClick replays the same URL.
        MediaPlayerController.getInstance().playUrl(book.topic_quiz.get(currentIndex).audio_path, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        }, 0);
        // Feedback runs after the cards hold this quiz's arrows, so the indexes it passes refer to
        // that same list.
        showAnswerFeedback();
    }

    /**
     * Returns the screen to the blank state used before each quiz is drawn: selections cleared,
     * word, face and read icon hidden, and card images disabled.
     */
    private void resetCards() {
        leftCard.hideSelections();
        rightCard.hideSelections();
        robotFace.setVisibility(View.GONE);
        robotRead.setVisibility(View.GONE);
        tvWord.setVisibility(View.GONE);
        disableCardImages();
    }

    /**
     * 填充pk结果
     */
    private void fillPkResult() {
        // The red side is the opponent (be_pk_*) and the blue side the PK user (pk_*). Scores are
        // taken as parts of 10000 and turned into correct-question counts rounded half up:
        // be_pk_score 7500 with 4 quizzes gives 3.0 + 0.5, shown as 3; pk_score 6250 gives 2.5 +
        // 0.5, shown as 3.
        avatarOther.setVisibility(View.VISIBLE);
        avatarMe.setVisibility(View.VISIBLE);
        avatarOther.setImageURI(pkResult.be_pk_user_avatar);
        avatarMe.setImageURI(pkResult.pk_user_avatar);
        double scoreOtherCount = pkResult.be_pk_score / 10000.0 * book.topic_quiz.size();
        double scoreMeCount = pkResult.pk_score / 10000.0 * book.topic_quiz.size();
        scoreRed.setText("" + (int) (scoreOtherCount + 0.5));
        scoreBlue.setText("" + (int) (scoreMeCount + 0.5));

        // For each of the PK user's answers, the opponent's answer with the same quiz_id is found
        // and only one of the two is kept. isAnswer tags the owner, 1 for the PK user and 2 for
        // the opponent, and showAnswerFeedback uses it to pick the card.
        if (pkResult.pk_user_quiz_answer != null && pkResult.pk_user_quiz_answer.size() > 0) {
            for (int i = 0; i < pkResult.pk_user_quiz_answer.size(); i++) {
                pkResult.pk_user_quiz_answer.get(i).isAnswer = 1;
                for (int j = 0; j < pkResult.be_pk_user_quiz_answer.size(); j++) {
                    pkResult.be_pk_user_quiz_answer.get(j).isAnswer = 2;
                    if (pkResult.pk_user_quiz_answer.get(i).quiz_id == pkResult.be_pk_user_quiz_answer.get(j).quiz_id) {
                        // The PK user's answer wins when the opponent's use_time is -1, or when
                        // the user's use_time is not -1 and strictly smaller. Example: user 1200
                        // against opponent 1500 keeps the user's; user -1 against 900 keeps the
                        // opponent's; equal times keep the opponent's.
                        if (pkResult.be_pk_user_quiz_answer.get(j).use_time == -1
                                || ((pkResult.pk_user_quiz_answer.get(i).use_time > -1 && pkResult.pk_user_quiz_answer.get(i).use_time < pkResult.be_pk_user_quiz_answer.get(j).use_time))) {
                            answers.add(pkResult.pk_user_quiz_answer.get(i));
                        } else {
                            answers.add(pkResult.be_pk_user_quiz_answer.get(j));
                        }
                        // Stops at the first matching quiz_id; a user answer with no opponent
                        // entry for that quiz adds nothing.
                        break;
                    }
                }
            }
        }
    }

    /**
     * Launches the report; pkResult may be null, in which case no answers are marked. Both objects
     * travel as Serializable extras.
     */
    public static void start(Context context, ABCTimeBookEntity book, GetPKResultEntity pkResult) {
        Intent intent = new Intent(context, AbcWordsPreviewReportActivity.class);
        intent.putExtra(EXTRA_BOOK_ENTITY, book);
        intent.putExtra(EXTRA_PK_RESULT_ENTITY, pkResult);
        context.startActivity(intent);
    }

    /**
     * 寻找正确选项的索引
     */
    private int findRightArrowIndex() {
        // Returns the position of the first option with is_answer == 1, or -1 if the quiz has
        // none.
        int rightArrowIndex = -1;
        for (int i = 0; i < book.topic_quiz.get(currentIndex).arrows.size(); i++) {
            if (book.topic_quiz.get(currentIndex).arrows.get(i).is_answer == 1) {
                rightArrowIndex = i;
                break;
            }
        }
        return rightArrowIndex;
    }

    /**
     * 寻找用户答案的索引
     */
    private int findUserAnswerIndex() {
        int answerIndex = -1;
        // Gives -1 when there is no merged record for this quiz or its user_answer matches no
        // option id; otherwise the option's position in arrows.
        WordResultEntity answer = findCurrentAnswer();
        for (int i = 0; answer != null && i < book.topic_quiz.get(currentIndex).arrows.size(); i++) {
            if (answer.user_answer == book.topic_quiz.get(currentIndex).arrows.get(i).id) {
                return i;
            }
        }
        return answerIndex;
    }

    private WordResultEntity findCurrentAnswer() {
        // Linear search by quiz id; the first match wins.
        for (WordResultEntity answer : answers) {
            if (answer.quiz_id == book.topic_quiz.get(currentIndex).id) {
                return answer;
            }
        }
        return null;
    }

    private void showProgress() {
        // Builds text such as "3/10" and doubles the size of the current number only; for
        // currentIndex 9 of 10 it is "10/10" with the span over the first two characters.
        String content = (currentIndex + 1) + "/" + book.topic_quiz.size();
        SpannableString spannableString = new SpannableString(content);
        spannableString.setSpan(new RelativeSizeSpan(2f),
                0, ((currentIndex + 1) + "").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvNumber.setText(spannableString);
    }

    private void disableCardImages() {
        leftCard.setImgEnabled(false);
        rightCard.setImgEnabled(false);
    }

    private void startEntryAnimation() {
        // The same animation object is started on both hands below, so its one listener drives the
        // step that follows.
        slideInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_robot_start);
        robotAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        slideInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hands become visible once they have slid in; results are merged before
                // loadQuiz so its feedback can find them.
                rightHand.setVisibility(View.VISIBLE);
                leftHand.setVisibility(View.VISIBLE);
                if (pkResult != null) {
                    fillPkResult();
                }
                loadQuiz();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        robotAnimation.playAnimation();
        rightHand.startAnimation(slideInAnimation);
        leftHand.startAnimation(slideInAnimation);
    }

    /**
     * Does nothing when answers is empty, which is the case whenever no pkResult was passed.
     * Otherwise it reads the answer whose quiz_id is the current quiz's id.
     */
    private void showAnswerFeedback() {
        // 用户是否选择答案了
        // 答案用户在pkResult中
        if (answers.size() > 0) {
            // Both a merged record and a matching option are needed; if answers has entries but
            // none for this quiz, this also leads to the toast.
            if (findUserAnswerIndex() > -1) {
                // The record's owner decides the side: the PK user's answers go on the right card
                // and the opponent's on the left, with the correct index set before showAnswer.
                if (findCurrentAnswer().isAnswer == 1) {
                    rightCard.setRightposition(findRightArrowIndex());
                    rightCard.showAnswer(findUserAnswerIndex(), book.topic_quiz.get(currentIndex).arrows, revealAnswer);
                } else if (findCurrentAnswer().isAnswer == 2) {
                    leftCard.setRightposition(findRightArrowIndex());
                    leftCard.showAnswer(findUserAnswerIndex(), book.topic_quiz.get(currentIndex).arrows, revealAnswer);

                }
            } else {
                toast("没有选择答案");
            }
        }
    }

    // 顶部进度条操作
    private void showTitleBar() {
        titleBar.setBook(book);
    }

    @Override
    public void initComponentEvent() {
        // Extras are read first because showProgress and showTitleBar use book straight away.
        book = (ABCTimeBookEntity) getIntent().getSerializableExtra(EXTRA_BOOK_ENTITY);
        pkResult = (GetPKResultEntity) getIntent().getSerializableExtra(EXTRA_PK_RESULT_ENTITY);
        showProgress();
        showTitleBar();
        tvNumber.setOnClickListener(this);
        robotRead.setOnClickListener(this);
        wordsNext.setOnClickListener(this);
        wordsLast.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        // Cards start blank; the first quiz appears only when the entry animation ends.
        resetCards();
        startEntryAnimation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_robot_read:
                // Replays the current quiz's audio on demand.
                MediaPlayerController.getInstance().playUrl(book.topic_quiz.get(currentIndex).audio_path, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {
                    }
                }, 0);
                break;
            case R.id.iv_words_last:
                // At the first or last quiz a toast is shown and currentIndex stays as it is.
                if (currentIndex > 0) {
                    currentIndex--;
                    // resetCards runs before loadQuiz so the previous quiz's selections are
                    // cleared before the new feedback is drawn.
                    resetCards();
                    showProgress();
                    loadQuiz();
                } else {
                    toast("已经是第一题了");
                }
                break;
            case R.id.iv_words_next:
                if (currentIndex < book.topic_quiz.size() - 1) {
                    currentIndex++;
                    resetCards();
                    showProgress();
                    loadQuiz();
                } else {
                    toast("最后一题了");
                }
                break;
            default:
                break;
        }
    }
}
