/*
 * Runs a timed picture-word quiz match between the user and a recorded opponent. For each
 * question, the word and its audio appear over two picture cards. The user answers on the right
 * card, and the opponent's stored answer is replayed on the left card after its recorded delay.
 * Startup is a callback chain: the countdown sound finishes loading, the countdown animation
 * plays, then the robot animation, then the first question. Each answer feeds isMeRight into a
 * robot-hand animation that scores the point and then moves to the next question or ends the
 * match. currentIndex ties together bookEntity.topic_quiz, pkResult.quiz_answer and wordResults,
 * and the results go out as request 406, followed by 407 or a homework submission (413).
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.dialog.SuccessDialog;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.WordResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCPkWordCard;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcQuizTimer;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;
import event.HomeworkListRefreshEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Also the callback for its own network requests; onSuccess and onFailure tell 406, 407 and 413
 * apart by request type.
 */
public class AbcPKWordsActivity extends BaseActivity implements RequestCallback {
    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.animation_countdown)
    LottieAnimationView countdownAnim; //倒计时动画

    @ViewInject(R.id.left_card)
    ABCPkWordCard leftCard;//对方卡片
    @ViewInject(R.id.right_card)
    ABCPkWordCard rightCard;//自己卡片

    @ViewInject(R.id.rl_robot_left_hand)
    RelativeLayout robotLeftHand; //机器人左手
    @ViewInject(R.id.rl_robot_right_hand)
    RelativeLayout robotRightHand; //机器人右手
    @ViewInject(R.id.iv_left_hand)
    ImageView leftHand; //左手
    @ViewInject(R.id.iv_right_hand)
    ImageView rightHand; //右手

    @ViewInject(R.id.animation_robot)
    LottieAnimationView robotAnim; //机器人动画

    @ViewInject(R.id.animation_win)
    LottieAnimationView winAnim;//胜利动画
    @ViewInject(R.id.animation_finish)
    LottieAnimationView loseAnim;//失败动画

    @ViewInject(R.id.tv_score_red)
    ABCTimeTextView scoreRedText; //左手品分
    @ViewInject(R.id.tv_score_blue)
    ABCTimeTextView scoreBlueText; //右手品分
    @ViewInject(R.id.pk_word_score_win)
    ABCTimeTextView scoreWinView; //胜利后显示的得分
    @ViewInject(R.id.pk_word_score_lose)
    ABCTimeTextView scoreLoseView; //失败后显示的得分

    @ViewInject(R.id.tv_countdown)
    ABCTimeTextView countdownText; //倒计时文字
    @ViewInject(R.id.tv_number)
    ABCTimeTextView numberText;
    @ViewInject(R.id.tv_word)
    ABCTimeTextView wordText;
    @ViewInject(R.id.iv_robot_read)
    ImageView robotReadIcon; //机器人读的icon（音响型的）
    @ViewInject(R.id.iv_robot_face)
    ImageView robotFaceIcon; //机器人的脸（哭脸和笑脸）
    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView otherAvatar; //对方的头像
    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView myAvatar; //自己的头像
    @ViewInject(R.id.pk_word_ok)
    ABCTimeTextView okButton; //游戏结束后的按钮(只有非作业类的使用)
    @ViewInject(R.id.pk_word_again)
    ABCTimeTextView againButton; //游戏结束后的按钮(只有非作业类的使用)
    @ViewInject(R.id.submit_pk_word)
    ABCTimeTextView submitButton; //游戏结束后的按钮(只有作业类的使用)
    @ViewInject(R.id.ll_pk_over_homework)
    LinearLayout pkOverHomeworkLayout;//游戏失败或者成功后的布局


    /**
     * Intent extra keys; start() writes them and initComponentEvent reads them back.
     */
    private static final String BOOK_ENTITY_KEY = "ABCTimeBookEntity";
    private static final String PK_RESULT_KEY = "wordpkresultentity";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";


    /**
     * Set by both card callbacks and read when the robot hand animation starts, to decide which
     * side scores.
     */
    private boolean isMeRight; //自己是否答对
    /**
     * The user's points, shown in scoreBlueText and used as the displayed final score.
     */
    private int blueScore;//蓝色积分
    /**
     * Goes up whenever isMeRight is false at scoring time, whether the user answered wrong or the
     * opponent answered right.
     */
    private int redScore;//红色积分

    /**
     * Must stay a valid index into topic_quiz, quiz_answer and wordResults at once; it only
     * advances while it is below the last question index.
     */
    private int currentIndex=0; //当前的题索引
    /**
     * onResume stamps startTime and onPause adds the foreground span to totalDuration, which is
     * logged in onDestroy.
     */
    private long startTime,totalDuration;//开始时间和耗时

    private int countdownSoundId;//倒计时音效id
    private SoundPool countdownSoundPool; //倒计时音效


    private int rightSoundId;//右答音效
    private SoundPool rightSoundPool; //右答音效

    private int wrongSoundId;//错答音效
    private SoundPool wrongSoundPool; //错答音效

    private int winSoundId;//胜利音效
    private SoundPool winSoundPool; //胜利音效

    private int loseSoundId;//失败音效
    private SoundPool loseSoundPool; //失败音效

    /**
     * Overwritten from the intent extra (default also 1) and passed to every request built here.
     */
    private int bookType=1 ;


    private AnimationSet moveUpRobotAnim;//上面的机器人手的动画

    private TranslateAnimation moveInAbcAnim;//卡片滚进出现
    private TranslateAnimation moveOutAbcAnim;//卡片滚出消失
    private TranslateAnimation moveInAbcAfterAnim;//左右手移入
    private TranslateAnimation moveOutAbcAfterAnim;//左右手移出

    private TranslateAnimation moveUpRobotStartAnim; //上面的机器人手的移动的第一个动画

    /**
     * Measures how long the user takes on the current question; started when the cards finish
     * sliding in.
     */
    private AbcQuizTimer answerTimer=new AbcQuizTimer();//对题计时器

    private ABCTimeBookEntity bookEntity; //图书数据
    private SubmitPKResultEntity pkResult; //pk开始的缓存数据
    /**
     * A new 20-second instance is created for each question.
     */
    private PkCountdownTimer countDownTimer;//作答倒计时
    private SubmitEntity submitEntity = new SubmitEntity(); // 提交结果bean

    /**
     * Holds one entry per question, prefilled with -1 to mean unanswered, and is sent as
     * user_answer.
     */
    private ArrayList<WordResultEntity> wordResults=new ArrayList<>(); //提交 result

    private AbcSimpleDialog submitDialog;
    private AbcHomeworkResultEntity homeworkResult;
    private HomeworkTimerController homeworkTimer=new HomeworkTimerController();
    /**
     * Set only by submitForfeit; the 406 response then skips the result animation, and the 407
     * response closes the screen.
     */
    private boolean submitted;
    /**
     * Replaced for each question; it holds the pending opponent replay, which a user answer, a
     * timeout or onDestroy clears.
     */
    private Handler delayHandler;
    private SuccessDialog successDialog;
    /**
     * Set once the 407 response arrives, after which the back button closes the screen without the
     * exit dialog.
     */
    private boolean exitConfirmed;

    /**
     * Reads both entities from the intent and dereferences them directly, so start() must supply
     * both.
     */
    @Override
    public void initComponentEvent() {
        pkResult = (SubmitPKResultEntity) getIntent().getSerializableExtra(PK_RESULT_KEY);
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(BOOK_ENTITY_KEY);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);

        for (int i = 0; i < bookEntity.topic_quiz.size(); i++) {
            WordResultEntity resultEntity = new WordResultEntity();
            resultEntity.quiz_id = bookEntity.topic_quiz.get(i).id;
            resultEntity.user_answer=-1;
            resultEntity.use_time=-1;
            resultEntity.is_right=-1;
            wordResults.add(resultEntity);
        }

        //处理特殊数据
        for (int i = 0; i < pkResult.quiz_answer.size(); i++) {
            if(pkResult.quiz_answer.get(i).user_answer <=0){
                pkResult.quiz_answer.get(i).use_time=-1;
                pkResult.quiz_answer.get(i).is_right=-1;
            }
        }

        // Shows "1/N" before the first question appears.
        showProgress();
        initTitleBar();

        // The countdown sound's load completion is what starts the whole match sequence.
        loadSounds();
        initGoOutDialog();
        // Only builds the dialog; it is shown after a successful 413.
        showSuccessDialog();
        otherAvatar.setImageURI(pkResult.be_pk_user_avatar);
        myAvatar.setImageURI(OwnApplicationLike.getUserInfo().avatar_url);

        numberText.setOnClickListener(this);
        robotReadIcon.setOnClickListener(this);
        okButton.setOnClickListener(this);
        againButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

    }

    @Override
    public void initComponentValue() {
        // Hides and disables the cards until the first question slides in, and registers the
        // animation listeners that drive the match.
        resetCards();
        initAnimations();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and keep-screen-on for the duration of the match.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abc_pk_word);
        // Injection must happen before the init calls, since they use the injected views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    /**
     * Releases the sound pools, cancels the answer countdown and pending replay, and logs total
     * play time with "0" for homework books and "1" otherwise.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerController.getInstance().release();
        stopMusic();
        if (loseSoundPool != null) {
            loseSoundPool.release();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        titleBar.reset();
        homeworkTimer.release();
        if(delayHandler!=null){
            delayHandler.removeCallbacksAndMessages(null);
        }
        OssEventEntity ossEventEntityTotal=new OssEventEntity(OssEvent.WORD_DURATION,bookEntity.homework_id>0?"0":"1" ,bookEntity.id+"",bookEntity.book_name,totalDuration+"",null,bookEntity.id+"",bookEntity.cat_name,bookEntity.scene);
        AbcOssUtil.recordEvent(ossEventEntityTotal);
    }

    @Override
    public void onPause() {
        super.onPause();
        MediaPlayerController.getInstance().pause();
        countdownSoundPool.autoPause();
        homeworkTimer.stop();
        // Example: resumed at 10,000 ms and paused at 25,000 ms adds 15,000 ms.
        totalDuration += (System.currentTimeMillis()-startTime);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MediaPlayerController.getInstance().resume();
        countdownSoundPool.autoResume();
        homeworkTimer.resume();
        startTime=System.currentTimeMillis();
    }

    /**
     * 停止音乐
     */
    private void stopMusic() {
        // Releases four of the pools; the lose pool is released separately in onDestroy.
        if (countdownSoundPool != null) {
            countdownSoundPool.release();
        }
        if (rightSoundPool != null) {
            rightSoundPool.release();
        }
        if (wrongSoundPool != null) {
            wrongSoundPool.release();
        }
        if (winSoundPool != null) {
            winSoundPool.release();
        }
    }


    /**
     * When getR() is false, only a toast is shown, and no animation or follow-up request happens.
     */
    @Override
    public void onSuccess(Request request, AbsResult absResult) {
        hideLoadingDialog();
        if (absResult.getR()) {
            switch (request.getRequestType()) {
                // 406 answers a result submission from either submitPkResult or submitForfeit;
                // non-homework books then send 407 with the record id.
                case 406:
                    if(!submitted)playWinOrLoseAnimation();
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    if(bookEntity.homework_id<=0){
                        execute(RequestFactory.create(407,pkResult.record_id,bookType),this);
                    }
                    break;
                // 413 answers the homework submission; the success dialog's finish listener closes
                // the screen.
                case 413:
                    EventBus.getDefault().post(new SessionExpiredEvent());
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    if (successDialog != null) successDialog.show(this);
                    break;
                // 407 ends the flow: exit becomes direct and the user data is refreshed, and after
                // a forfeit the screen closes.
                case 407:
                    exitConfirmed=true;
                    UserDataLoader.fetchUser();
                    if(submitted) finish();
                    break;
            }
        }else{
            toast(absResult.getMsg());
        }
    }

    /**
     * Failures follow the same chain as success for 406 and 407, so the match still shows a result
     * and non-homework books still send 407; the error text is always shown as a toast.
     */
    @Override
    public void onFailure(Request request, String s) {
        hideLoadingDialog();
        switch (request.getRequestType()) {
            case 406:
                if(bookEntity.homework_id<=0){
                    execute(RequestFactory.create(407,pkResult.record_id,bookType),this);
                }
                if(!submitted)playWinOrLoseAnimation();
                break;
            case 413:
                break;
            case 407:
                exitConfirmed=true;
                UserDataLoader.fetchUser();
                if(submitted) finish();
                break;
        }
        toast(s);
    }


    /**
     * 动画相关
     */
    private void initAnimations() {
        // The hand animations use separate instances of the same resources, so the card listeners
        // registered below do not fire for the hands.
        moveInAbcAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);
        moveOutAbcAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        moveUpRobotStartAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_robot_start);

        moveOutAbcAfterAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        moveInAbcAfterAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);

        moveUpRobotAnim = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.move_up_robot);//从上面飞过来的机器人手的动画


        //播放结束回调
        robotAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            // Runs once after the intro, starting the homework timer and the first question.
            @Override
            public void onAnimationEnd(Animator animator) {
                homeworkTimer.start();
                myAvatar.setVisibility(View.VISIBLE);
                otherAvatar.setVisibility(View.VISIBLE);
                showQuestion();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        //上面的机器人飞过来的动画结束后回调(第一个)
        moveUpRobotStartAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                robotRightHand.setVisibility(View.VISIBLE);
                robotLeftHand.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        //上面的机器人飞过来的动画结束后回调(第二个)
        moveUpRobotAnim.setAnimationListener(new Animation.AnimationListener() {
            // Scoring happens when the hand animation starts; for example, with isMeRight true,
            // blueScore goes from 2 to 3 and the entry's is_right becomes 1.
            @Override
            public void onAnimationStart(Animation animation) {
                //谁对谁错
                if(isMeRight){
                    blueScore++;
                    scoreBlueText.setText(blueScore+"");
                    rightSoundPool.play(rightSoundId, 0.5f, 0.7f, 3, 0, 1f);//右手加分音乐
                    wordResults.get(currentIndex).is_right=1;
                }else{
                    redScore++;
                    scoreRedText.setText(redScore+"");
                    wrongSoundPool.play(wrongSoundId, 0.5f, 0.7f, 3, 0, 1f);
                    wordResults.get(currentIndex).is_right=0;
                }
                // An entry marked by onLeftCardChosen (isMeSel 0) has its user fields reset to -1,
                // so the opponent's answer is never recorded as the user's.
                if(wordResults.get(currentIndex).isMeSel==0){
                    wordResults.get(currentIndex).is_right=-1;
                    wordResults.get(currentIndex).use_time=-1;
                    wordResults.get(currentIndex).user_answer=-1;
                }
                //下一个呢
                if(currentIndex< bookEntity.topic_quiz.size()-1){
                    leftCard.startAnimation(moveOutAbcAnim);
                    rightCard.startAnimation(moveOutAbcAnim);
                    countdownText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {


                // Uses its own Handler rather than delayHandler, so answering or a timeout does
                // not cancel this 700 ms step.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if(currentIndex< bookEntity.topic_quiz.size()-1){
                            resetCards();
                            currentIndex++;
                            showProgress();
                            showQuestion();
                        }else{
                            showPkOver();
                        }
                    }
                }, 700);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        //手的动画,用到过的进出一次

        moveInAbcAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Hands sweep across the cards while blank backgrounds show and the pictures stay
                // hidden.
                leftHand.startAnimation(moveInAbcAfterAnim);
                rightHand.startAnimation(moveInAbcAfterAnim);
                leftCard.setCardBg(R.drawable.abc_left_card_bg_no);
                rightCard.setCardBg(R.drawable.abc_right_card_bg_no);
                leftCard.setImgVisiable(View.GONE);
                rightCard.setImgVisiable(View.GONE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The user can answer only after the cards land; the 20-second countdown and the
                // answer timer start here.
                rightCard.setImgEnabled(true);
                if( pkResult!=null && pkResult.quiz_answer.size()>0){
                    countDownTimer=new PkCountdownTimer(20 * 1000, 1000);
                    countDownTimer.start();
                    answerTimer.start();
                    delayHandler=new Handler();

                    // Reduces to use_time > 0; for example, use_time 3500 makes the left card
                    // click its answer 3.5 seconds after the cards land.
                    if(!(pkResult.quiz_answer.get(currentIndex).use_time==-1) && pkResult.quiz_answer.get(currentIndex).use_time>0){
                        delayHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Stays -1 when no arrow id matches the opponent's user_answer,
                                // and -1 is what reaches setPerformClick.
                                int selectionIndex=-1;
                                for (int i = 0; i < bookEntity.topic_quiz.get(currentIndex).arrows.size(); i++) {
                                    if( pkResult.quiz_answer.get(currentIndex).user_answer == bookEntity.topic_quiz.get(currentIndex).arrows.get(i).id ){ //id才一致
                                        selectionIndex=i;
                                        break;
                                    }
                                }
                                // Locks the right card so the user cannot answer after the
                                // opponent has.
                                rightCard.setImgEnabled(false);
                                leftCard.setPerformClick(selectionIndex);
                            }
                        }, pkResult.quiz_answer.get(currentIndex).use_time);
                    }
                }else{
                    // Reached when the opponent record has no answers at all.
                    toast("对手数据有误，请重新匹配");
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        moveInAbcAfterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the hands pass, the real backgrounds and pictures appear and the hands
                // leave again.
                leftCard.setCardBg(R.drawable.abc_pk_word_left_bg);
                rightCard.setCardBg(R.drawable.abc_pk_word_right_bg);
                leftCard.setImgVisiable(View.VISIBLE);
                rightCard.setImgVisiable(View.VISIBLE);
                leftHand.startAnimation(moveOutAbcAfterAnim);
                rightHand.startAnimation(moveOutAbcAfterAnim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });


        //两个card手动点击回调
        leftCard.setCallBack(new ABCPkWordCard.CallBack() {
            @Override
            public void onCardSelected(int position) {
                onLeftCardChosen(position);
            }

            @Override
            public void onAnswered(boolean rightOrWrong) {
                //对方答对时，我的云形图标显示哭脸
                isMeRight =!rightOrWrong;
                setRobotFace();
            }
        });

        rightCard.setCallBack(new ABCPkWordCard.CallBack() {
            @Override
            public void onCardSelected(int position) {
                onRightCardChosen(position);
            }

            @Override
            public void onAnswered(boolean rightOrWrong) {
                // The right card is the user's, so its result maps straight to isMeRight.
                isMeRight =rightOrWrong;
                setRobotFace();
            }
        });


        countdownAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The countdown sound starts with the animation; at its end, the robot animation
                // and the first hand fly-ins begin.
                countdownSoundPool.play(countdownSoundId, 0.5f, 0.7f, 3, 0, 1f);//倒计时音乐
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                robotAnim.playAnimation();
                robotRightHand.startAnimation(moveUpRobotStartAnim); //开启手势动画
                robotLeftHand.startAnimation(moveUpRobotStartAnim); //开启手势动画
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


    }
    /**
     * 播放胜利或者失败动画
     */
    private void playWinOrLoseAnimation() {
        // A tie shows the win animation, even though submitPkResult reports a tie as if_win 2.
        if(blueScore>redScore|| blueScore ==redScore){
            playWinAnimation();
        }else{
            playLoseAnimation();
        }
    }



    private void playLoseAnimation() {
        // The pool is created only when needed, and the animation waits for the sound to finish
        // loading.
        loseSoundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        loseSoundId=loseSoundPool.load(this,R.raw.youlosemp3,1);
        loseSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
            {
               loseAnim.setVisibility(View.VISIBLE);
               loseAnim.addAnimatorListener(new Animator.AnimatorListener() {
                   @Override
                   public void onAnimationStart(Animator animation) {
                       loseSoundPool.play(loseSoundId, 0.5f, 0.7f, 3, 0, 1f);//失败音效
                       scoreLoseView.setVisibility(View.VISIBLE);
                       // Shows the user's own score, not the opponent's.
                       scoreLoseView.setText(""+blueScore);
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
               loseAnim.playAnimation();
            }
        });
    }

    /**
     * 提交成功弹窗
     */
    private void showSuccessDialog() {
        // Not cancelable, so the finish listener is the only way out of the dialog.
        successDialog =new SuccessDialog();
        successDialog.setText("提交成功");
        successDialog.setCancelable(false);
        successDialog.setListener(new SuccessDialog.FinishListener() {
            @Override
            public void onFinish() {
                finish();
            }
        });
    }
    /**
     * 播放胜利动画
     */
    private void playWinAnimation() {
        // Same pattern as playLoseAnimation, with the win sound and view.
        winSoundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        winSoundId=winSoundPool.load(this,R.raw.youwinmp3,1);
        winSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
               winAnim.setVisibility(View.VISIBLE);
               winAnim.addAnimatorListener(new Animator.AnimatorListener() {
                   @Override
                   public void onAnimationStart(Animator animation) {
                       winSoundPool.play(winSoundId, 0.5f, 0.7f, 3, 0, 1f);//胜利音效
                       scoreWinView.setVisibility(View.VISIBLE);
                       scoreWinView.setText(""+blueScore);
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
               winAnim.playAnimation();
            }
        });

    }

    /**
     * 卡片复位
     */
    private void resetCards() {
        // Hides the selections, the robot face, the speaker icon and the word, then locks both
        // cards until the next slide-in.
        leftCard.hideSelections();
        rightCard.hideSelections();
        robotFaceIcon.setVisibility(View.GONE);
        robotReadIcon.setVisibility(View.GONE);
        wordText.setVisibility(View.GONE);

        disableCards();
    }


    /**
     * 卡片选择监听
     * @param position
     */
    private void onLeftCardChosen(int position) {

        // Runs when the scheduled replay clicks the left card; the entry is marked as not chosen
        // by the user, and its user fields are cleared.
        wordResults.get(currentIndex).isMeSel=0;
        wordResults.get(currentIndex).use_time=-1;
        wordResults.get(currentIndex).user_answer=-1;

        disableCards();
        answerTimer.stop();
        // Stops the timers here, because the opponent has now answered.
        countDownTimer.cancel();

        // The correct position lets the card show the right answer next to the chosen one.
        leftCard.setRightposition(findCorrectArrowIndex());
        leftCard.showAnswer(position, bookEntity.topic_quiz.get(currentIndex).arrows, isMeRight );

    }

    /**
     * Records the user's answer as the arrow's id, not its position, and cancels the opponent
     * replay still pending.
     */
    private void onRightCardChosen(int position) {

        disableCards();

        wordResults.get(currentIndex).isMeSel=1;

        // An elapsed time of 0 or less is stored as 3000 ms instead.
        if(answerTimer.getElapsedTime()>0){
            wordResults.get(currentIndex).use_time=answerTimer.getElapsedTime();
        }else{
            wordResults.get(currentIndex).use_time=3000;
        }
        wordResults.get(currentIndex).user_answer=bookEntity.topic_quiz.get(currentIndex).arrows.get(position).id;

        delayHandler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();

        rightCard.setRightposition(findCorrectArrowIndex());
        rightCard.showAnswer(position, bookEntity.topic_quiz.get(currentIndex).arrows, isMeRight );
    }

    /**
     * 找到正确答案的 position
     * @return
     */
    private int findCorrectArrowIndex() {
        // Returns the first arrow with is_answer 1, or -1 when none has it; for example, is_answer
        // values [0,1,0] give 1.
        int rightPosition=-1;
        for (int i = 0; i < bookEntity.topic_quiz.get(currentIndex).arrows.size() ; i++) {
            if(bookEntity.topic_quiz.get(currentIndex).arrows.get(i).is_answer ==1){
                rightPosition=i;
                break;
            }
        }
        return rightPosition;
    }

    /**
     * Used by both the reset and the answer paths, so neither card can be tapped twice.
     */
    private void disableCards() {
        leftCard.setImgEnabled(false);
        rightCard.setImgEnabled(false);
    }

    /** After the last word: the cards stop, the homework or OK buttons show and the result is sent. */
    private void showPkOver() {
        disableCards();
        // A homework book gets the layout with the submit button; every other book gets only the
        // OK button.
        if(bookEntity.homework_id>0){
            pkOverHomeworkLayout.setVisibility(View.VISIBLE);
            okButton.setVisibility(View.GONE);
        }else{
            pkOverHomeworkLayout.setVisibility(View.GONE);
            okButton.setVisibility(View.VISIBLE);
        }
        submitPkResult();
    }

    /**
     * Reached from PkCountdownTimer.onFinish when neither side answered within 20 seconds; the
     * question stays unanswered, no one scores, and it advances with no hand animation or 700 ms
     * delay.
     */
    private void onAnswerTimeout() {
        wordResults.get(currentIndex).use_time=-1;
        wordResults.get(currentIndex).user_answer=-1;
        wordResults.get(currentIndex).is_right=-1;
        answerTimer.stop();

        // Cancels the opponent replay so it cannot click a card on the next question.
        delayHandler.removeCallbacksAndMessages(null);
        if (currentIndex < bookEntity.topic_quiz.size() - 1) {
            resetCards();
            currentIndex++;
            showProgress();
            showQuestion();
        } else {
            showPkOver();
        }
    }


    /**
     * 显示题目
     */
    private void showQuestion() {
        // Loads the pictures, word and audio for currentIndex, then starts the slide-in whose
        // listeners start the timers and the opponent replay.
        wordResults.get(currentIndex).quiz_id=bookEntity.topic_quiz.get(currentIndex).id;
        leftCard.setImgURI(bookEntity.topic_quiz.get(currentIndex).arrows);
        rightCard.setImgURI(bookEntity.topic_quiz.get(currentIndex).arrows);
        wordText.setVisibility(View.VISIBLE);
        wordText.setText(bookEntity.topic_quiz.get(currentIndex).title);
        robotReadIcon.setVisibility(View.VISIBLE);

        MediaPlayerController.getInstance().playUrl(bookEntity.topic_quiz.get(currentIndex).audio_path, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {

            }
        }, 0);

        leftCard.startAnimation(moveInAbcAnim);
        rightCard.startAnimation(moveInAbcAnim);

    }

    /**
     * 机器人表情设置（表情动画）
     */
    public void setRobotFace() {
        // Called by both card callbacks; it starts moveUpRobotAnim on the winning side's hand, and
        // that animation's listener does the scoring and advancing.
        robotFaceIcon.setVisibility(View.VISIBLE);
        robotReadIcon.setVisibility(View.GONE);
        wordText.setVisibility(View.GONE);

        if (isMeRight) {//显示答对特效动画
            robotFaceIcon.setImageResource(R.drawable.abc_robot_smile);
            robotRightHand.startAnimation(moveUpRobotAnim); //开启手势动画
        } else {
            robotFaceIcon.setImageResource(R.drawable.abc_robot_cry);
            robotLeftHand.startAnimation(moveUpRobotAnim); //开启手势动画

        }
    }



    /**
     * 作答倒计时器
     */
    class PkCountdownTimer extends CountDownTimer {

        /**
         * Creating the timer already shows the countdown text; start() is called separately.
         */
        public PkCountdownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            countdownText.setVisibility(View.VISIBLE);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if(countdownText==null)return;
            // Shows whole seconds left; for example, 19,400 ms shows "19".
            countdownText.setText("" + millisUntilFinished / 1000);

        }

        @Override
        public void onFinish() {
            // Skips the timeout path if the view field is null.
            if(countdownText==null)return;
            countdownText.setVisibility(View.GONE);
            onAnswerTimeout();
        }
    }





    /**
     * 标题栏
     */
    private void initTitleBar() {
        // Only a book with homework_id exactly 0 can show the exit dialog; any other value closes
        // the screen directly.
        titleBar.setBook(bookEntity);
        titleBar.setOnBackClickListener(new ABCTimeTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View view) {
                if (bookEntity.homework_id == 0) {
                    //关闭
                    if(!exitConfirmed){
                        // Confirming this dialog forfeits the match through submitForfeit.
                        if(exitDialog!=null)exitDialog.show(AbcPKWordsActivity.this);
                    }else{
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }


    /**
     * 显示进度
     */
    private void showProgress() {
        // Example: currentIndex 9 of 12 gives "10/12", and the span doubles the size of the first
        // two characters, "10".
        String progress = (currentIndex + 1) + "/" + bookEntity.topic_quiz.size();
        SpannableString spannableString = new SpannableString(progress);
        String endIndex = "" + (currentIndex + 1);
        spannableString.setSpan(new RelativeSizeSpan(2), 0, endIndex.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        numberText.setText(spannableString);
    }


    /**
     * 加载音效
     */
    private void loadSounds() {


        // Each pool allows up to 10 streams on the system stream; only the countdown pool acts on
        // load completion, by starting the countdown animation.
        countdownSoundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        countdownSoundId=countdownSoundPool.load(this,R.raw.countdownmp3,1);
        countdownSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                countdownAnim.playAnimation();
            }
        });

        rightSoundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        rightSoundId=rightSoundPool.load(this,R.raw.rightmp3,1);
        rightSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

        wrongSoundPool= new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);//第一个参数为同时播放数据流的最大个数，第二数据流类型，第三为声音质量
        wrongSoundId=wrongSoundPool.load(this,R.raw.wrongmp3,1);
        wrongSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {

            }
        });

    }

    /**
     * The submit dialog is built on the first tap and reused after that; only the right button
     * (which 1) submits.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pk_word_ok:
                //返回
                finish();
                break;
            case R.id.pk_word_again:
                //再来一次
                PkPrepareActivity.start(this,bookType, bookEntity,1);
                finish();
                break;
            case R.id.iv_robot_read:
                // Replays the current word's audio on demand.
                MediaPlayerController.getInstance().playUrl(bookEntity.topic_quiz.get(currentIndex).audio_path, new ZHLMediaPlayer.FinishCallback() {
                    @Override
                    public void finishCallback() {

                    }
                }, 0);
                break;
            case R.id.submit_pk_word:
                //提交结果
                if (submitDialog!= null) submitDialog.show(this); else {
                    submitDialog = new AbcSimpleDialog.Builder().setContent("作业只能提交一次，提交之后无法进行更改？").setLeftLabel("再想想").setRightLabel("确认提交").setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                        @Override
                        public void onDialogClick(int which) {
                            if (which == 1) {
                                submitHomework();
                            }
                        }
                    }).build();
                    submitDialog.show(this);
                }
                break;
        }
    }


    /**
     * Reads pk_record_id, score and book_id from submitEntity and spend_time from bookEntity, all
     * filled by submitPkResult, so it is only valid after the match ends.
     */
    private void submitHomework() {
        showLoadingDialog();
        AbcHomeworkResultEntity abcHomeworkResultEntity = homeworkResult = new AbcHomeworkResultEntity();
        abcHomeworkResultEntity.homework_id = bookEntity.homework_id;
        abcHomeworkResultEntity.homework_item_type = bookEntity.homework_item_type;
        abcHomeworkResultEntity.record_id = submitEntity.pk_record_id;
        abcHomeworkResultEntity.score = submitEntity.score;
        abcHomeworkResultEntity.book_id = submitEntity.book_id;
        abcHomeworkResultEntity.spend_time = bookEntity.spend_time;
        abcHomeworkResultEntity.type = 4;
        execute(RequestFactory.create(413, abcHomeworkResultEntity, bookType), this);
        OssEventEntity entity =new OssEventEntity(OssEvent.PK_WORD_SUBMIT,bookEntity.homework_id>0?"0":"1" ,bookEntity.id+"",bookEntity.book_name,submitEntity.if_win+"",null,bookEntity.id+"",bookEntity.cat_name,bookEntity.scene);
        AbcOssUtil.recordEvent(entity);
    }


    /**
     *  提交结果
     */
    private void submitPkResult() {

        // if_win is 1 for a win, 2 for a tie and 0 for a loss.
        showLoadingDialog();
        submitEntity.book_id = bookEntity.id;
        if (blueScore > redScore) {
            submitEntity.if_win = 1;  //胜利
        } else if(blueScore==redScore){
            submitEntity.if_win = 2;
        }else {
            submitEntity.if_win = 0; //失败
        }
        homeworkTimer.stop();

        // The elapsed time is copied into bookEntity as well, because submitHomework reads it from
        // there.
        bookEntity.spend_time=homeworkTimer.getElapsed();
        submitEntity.spend_time=homeworkTimer.getElapsed();
        // Scores are scaled to 10000 with integer division; for example, 7 of 10 gives 7000, and 2
        // of 3 gives 6666.
        submitEntity.score= blueScore *10000/bookEntity.topic_quiz.size();
        submitEntity.be_pk_score= redScore *10000/bookEntity.topic_quiz.size();
        submitEntity.pk_record_id=pkResult.record_id;
        submitEntity.user_answer=wordResults;//选中的答案

        execute(RequestFactory.create(406, submitEntity, bookType), this);
        OssEventEntity entity=new OssEventEntity(OssEvent.PK_WORD_SUBMIT,bookEntity.homework_id>0?"0":"1" ,bookEntity.id+"",bookEntity.book_name,submitEntity.if_win+"",null,bookEntity.id+"",bookEntity.cat_name,bookEntity.scene);
        AbcOssUtil.recordEvent(entity);
    }


    /**
     * Built once in initComponentEvent and shown from the title bar's back button.
     */
    private AbcSimpleDialog exitDialog;
    public void initGoOutDialog(){
        exitDialog =new AbcSimpleDialog.Builder().setContent("啊哦，现在退出就输了哦~")
                .setLeftLabel("取消")
                .setRightLabel("确认")
                .setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        if (which == 1) {
                            submitForfeit();
                        }
                    }
                })
                .build();
    }

    /**
     * 提交自己负信息
     */
    private void submitForfeit() {
        // Reports an immediate loss of 0 to 10000 together with the answers recorded so far. The
        // exit dialog only appears when homework_id is 0, so a successful 406 always leads to 407,
        // whose response closes the screen.
        submitted=true;
        showLoadingDialog();
        submitEntity.book_id = bookEntity.id;
        submitEntity.if_win = 0; //失败
        submitEntity.score= 0;
        submitEntity.be_pk_score= 10000;
        homeworkTimer.stop();
        submitEntity.spend_time=homeworkTimer.getElapsed();
        submitEntity.pk_record_id=pkResult.record_id;
        submitEntity.user_answer=wordResults;//选中的答案

        execute(RequestFactory.create(406, submitEntity, bookType), this);
    }

    /**
     * 打开单词PK界面
     *
     * @param context 要启动它的上下文
     * @param bookEntity  图片词语的图书实体
     */
    public static void start(Context context, SubmitPKResultEntity pkResultEntity, ABCTimeBookEntity bookEntity, int bookType) {
        // All three values travel as intent extras under the keys defined at the top of the class.
        Intent intent = new Intent(context, AbcPKWordsActivity.class);
        intent.putExtra(BOOK_ENTITY_KEY, bookEntity);
        intent.putExtra(PK_RESULT_KEY, pkResultEntity);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }
}
