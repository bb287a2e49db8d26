/*
 * Runs a two-role read-aloud practice over a picture book's pages: the pages alternate between a
 * recorded voice, whose audio file is played, and the user, whose speech is recorded and scored.
 * The book comes from the intent extras, and each page gets one list entry and one empty result
 * slot. A countdown animation starts the first card. From then on, each card's slide-in and
 * slide-out animation listeners drive playback, recording and the advance of currentIndex. After
 * the last page the roles are swapped and every page runs again, so the user reads each page once
 * across the two rounds. When the second round ends, the per-page scores are averaged and
 * submitted, and the reply opens the result screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.abctime.AbcPracticeAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.entity.PCLine;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcMediaPlayerController;
import com.pelbelor.xxxx.aphone.util.abctime.AbcOssUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeZipManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.recordaudio.OralRecordController;
import com.pelbelor.xxxx.aphone.util.recordaudio.RecordEventListener;

import de.greenrobot.event.EventBus;
import event.HomeworkListRefreshEvent;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.LogUtil;

/**
 * abc练习界面
 */
public class AbcPracticeActivity extends BaseActivity implements RequestCallback {
    /**
     * Intent extra key for the book type, read back in initComponentEvent with a default of 1.
     */
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";
    private static final String BOOK_ENTITY_EXTRA = "ABCTimeBookEntity";

    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    @ViewInject(R.id.animation_countdown)
    LottieAnimationView countdownAnimation;
    @ViewInject(R.id.animation_finish)
    LottieAnimationView finishAnimation;
    /**
     * Book read from the intent extras; its pages, id, homework_id and names feed the entries, the
     * submission and the tracking events.
     */
    private ABCTimeBookEntity bookEntity;
    /**
     * One entry per book page, built once; its is_me flags are flipped in place when the second
     * round starts.
     */
    private List<AbcListEntity> allEntries = new ArrayList<>();
    /**
     * Entries already read in the current round. The adapter holds this same list, so adding to or
     * clearing it and then calling notifyDataSetChanged updates the chat list.
     */
    private List<AbcListEntity> shownEntries = new ArrayList<>();
    /**
     * Index into both allEntries and sentenceResults of the card now shown; reset to 0 for the
     * second round.
     */
    private int currentIndex = 0;
    private SubmitEntity submitEntity = new SubmitEntity();
    /**
     * Parallel to allEntries, one slot per page. A slot is written only when the user reads that
     * page or an attempt fails, and all slots are averaged at the end.
     */
    private ArrayList<SentenceResultEntity> sentenceResults = new ArrayList<>();
    private SoundPool countdownSoundPool;
    private int countdownSoundId;
    private int finishSoundId;
    private SoundPool finishSoundPool;
    private LinearLayoutManager layoutManager;
    private AbcPracticeAdapter adapter;
    private TranslateAnimation bottomMoveInAnimation, bottomMoveOutAnimation, rightMoveInAnimation, rightMoveOutAnimation;
    private OralRecordController speechEvaluator;// 语音评测
    /**
     * practiceDuration sums the foreground milliseconds between each onResume and the following
     * onPause; resumeTime holds the last onResume timestamp.
     */
    private long practiceDuration, resumeTime;
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();//做作业计时，用于做作业模式的耗时上传
    private int bookType = 1;
    private AbcSimpleDialog goOutDialog;
    /**
     * False during the first pass over the pages and set when that pass ends, so the next time the
     * end of the list is reached the results are submitted.
     */
    private boolean secondRound;//是否第二轮
    /**
     * Successful evaluations across both rounds; it drives the height of the right progress bar.
     */
    private int evalCount;
    /**
     * Set only when submission fails. When true, the back button of a non-homework practice
     * finishes at once instead of showing the leave dialog.
     */
    private boolean isFinished;//已做完（区别于点返回退出）
    @ViewInject(R.id.rv_pk_content_list)
    RecyclerView recyclerView;
    @ViewInject(R.id.rl_content)
    RelativeLayout contentLayout;
    @ViewInject(R.id.iv_left_hand)
    ImageView leftHandImage;
    @ViewInject(R.id.iv_right_hand)
    ImageView rightHandImage;
    @ViewInject(R.id.tv_pk_read_content)
    ABCTimeTextView contentText;
    @ViewInject(R.id.Ll_left_arms)
    LinearLayout leftArms;
    @ViewInject(R.id.left_progress)
    View leftProgress;
    @ViewInject(R.id.left_speak_btn)
    Button leftSpeakButton;
    @ViewInject(R.id.Ll_right_arms)
    LinearLayout rightArms;
    @ViewInject(R.id.right_progress)
    View rightProgress;
    @ViewInject(R.id.right_speak_btn)
    Button rightSpeakButton;
    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView otherHeadView;
    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView myHeadView;
    @ViewInject(R.id.LL_exchange)
    RelativeLayout exchangeLayout;

    /**
     * Slides the two avatars across each other to show the role swap. Both animations start
     * together, but only the end of the one on myHeadView continues the flow: one second later the
     * exchange layer is hidden and the first card of the second round is shown.
     */
    private void playExchangeAnimation() {
        TranslateAnimation  rightMove = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_exchange);
        Animation leftMove = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.left_move_exchange);
        otherHeadView.startAnimation(rightMove);
        myHeadView.startAnimation(leftMove);
        leftMove.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {//头像交换完成后，开始第二轮
                    @Override
                    public void run() {
                        exchangeLayout.setVisibility(View.GONE);
                        showCurrentCard();
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Adds the current entry to the visible list and scrolls to the new last item. Called once per
     * card: after the played role's audio finishes, or after the user's evaluation succeeds.
     */
    private void appendCurrentEntry() {
        shownEntries.add(allEntries.get(currentIndex));
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Stores a failed attempt as score 0 with empty JSON and URL. currentIndex is not advanced and
     * no animation starts, so the same card stays for another attempt.
     */
    private void onEvalError(Object errorObject) {
        LogUtil.debug("===============evalError=================");
        sentenceResults.get(currentIndex).score = 0;
        sentenceResults.get(currentIndex).result_json = "";
        sentenceResults.get(currentIndex).audio_url = "";
        toast("录音失败，请重试");
    }

    private void handleSuccessDismiss() {
    }

    /**
     * Turns the evaluator's JSON into a 0–100 integer score. Each line's score is multiplied by
     * 100 and added into an int, so the compound assignment truncates each term; the sum is then
     * divided by the line count with integer division. For example, line scores 0.806 and 0.65
     * give 80 + 65 = 145, then 145 / 2 = 72. If parsing throws, the freshly built PCResult is
     * kept, and with null lines the score stays 0.
     */
    private void onEvalSuccess(String resultJson, String audioUrl, Object audioFile) {
        PCResult pcResult = new PCResult();
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(resultJson, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int score = 0;
        List<PCLine> lines = pcResult.lines;
        if(lines!=null){
            int scoreSum = 0;
            for (int i = 0; i < pcResult.lines.size(); i++) {
                scoreSum += pcResult.lines.get(i).score * 100.0;
            }
            score = scoreSum / pcResult.lines.size();
        }


        // Stored at currentIndex, which in either round is the page the user just read.
        sentenceResults.get(currentIndex).audio_url = audioUrl;
        sentenceResults.get(currentIndex).score = score;
        sentenceResults.get(currentIndex).result_json = resultJson;
        showEvalResult();
    }

    /**
     * The progress bar is resized with evalCount already incremented for this attempt. The card
     * then slides out, and that animation's end listener moves to the next page or ends the round.
     * The read entry is added to the list meanwhile.
     */
    private void showEvalResult() {
        adjustProgressHeight();
        contentLayout.startAnimation(bottomMoveOutAnimation);
        rightArms.startAnimation(rightMoveOutAnimation);
        appendCurrentEntry();
    }

    /**
     * 初始化动画及其监听器
     */
    private void initAnimations() {
        // The card and record-arm animations are fields because other methods start them. The two
        // hand animations are locals used only by the slide-in listener.
        bottomMoveInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);
        bottomMoveOutAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        rightMoveOutAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_out_abc);
        rightMoveInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_in_abc);
        TranslateAnimation startEvalAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        TranslateAnimation handMoveInAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);
        bottomMoveInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // As the card starts sliding in, the hand on the speaker's side appears and slides
                // in with it. is_me 0 is the left, played side; any other value is the right, user
                // side.
                if (allEntries.get(currentIndex).is_me == 0) {
                    rightHandImage.setVisibility(View.GONE);
                    leftHandImage.setVisibility(View.VISIBLE);
                    leftHandImage.startAnimation(handMoveInAnimation);
                    rightHandImage.clearAnimation();
                } else {
                    rightHandImage.setVisibility(View.VISIBLE);
                    leftHandImage.setVisibility(View.GONE);
                    rightHandImage.startAnimation(handMoveInAnimation);
                    leftHandImage.clearAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the card is in place the hand slides away. On the played side the page
                // audio starts, and its finish callback slides the card out. On the user side the
                // record arms slide in and the speak button is enabled, and the card waits until
                // an evaluation succeeds.
                if (allEntries.get(currentIndex).is_me == 0) {
                    leftHandImage.startAnimation(startEvalAnimation);
                    playEntryAudio(allEntries.get(currentIndex).audio_url);
                } else {
                    rightHandImage.startAnimation(startEvalAnimation);
                    rightArms.startAnimation(rightMoveInAnimation);
                    rightSpeakButton.setEnabled(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        bottomMoveOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Recording is disabled while the card leaves, so no evaluation starts for a page
                // that is being replaced.
                rightSpeakButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Pages remain: advance and show the next card, which fires the slide-in listener
                // again.
                if (currentIndex < allEntries.size() - 1) {
                    currentIndex++;
                    showCurrentCard();
                } else {
                    if (secondRound) {//第二轮结束
                        // The reading UI is hidden, and the finish sound is loaded first; the
                        // finish animation only plays once the sound has loaded, so both start
                        // together.
                        contentLayout.setVisibility(View.GONE);
                        rightArms.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        finishSoundPool = new SoundPool(10, 1, 5);//实例化声音处理工具类
                        finishSoundId = finishSoundPool.load(AbcPracticeActivity.this, R.raw.finishmp3, 1);
                        finishSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                finishAnimation.setVisibility(View.VISIBLE);//显示炸瓶特效
                                finishAnimation.addAnimatorListener(new Animator.AnimatorListener() {//播放动画，监听动画结束后提交结果
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        finishSoundPool.play(finishSoundId, 0.5f, 0.7f, 3, 0, 1);//炸瓶子的效果声音
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        showLoadingDialog();//展示加载UI
                                        // The final score is the integer mean of every page's
                                        // slot, and slots cleared by a failed attempt count as 0.
                                        // For example, slots 80, 0 and 65 give 145 / 3 = 48.
                                        int scoreSum = 0;
                                        for (int i = 0; i < sentenceResults.size(); i++) {
                                            scoreSum += sentenceResults.get(i).score;
                                        }
                                        int score = scoreSum / sentenceResults.size();//上传之前，给submitEntity塞数据
                                        submitEntity.score = score;
                                        submitEntity.book_id = bookEntity.id;
                                        submitEntity.sentence_result = sentenceResults;
                                        if (bookEntity.homework_id > 0) {// 此处记录计时器总时长，在作业模式下，为了传耗时
                                            // The timer is stopped before it is read, so
                                            // spend_time holds the final elapsed time. spend_time
                                            // is written on bookEntity, which is passed to the
                                            // result screen together with submitEntity.
                                            homeworkTimer.stop();
                                            bookEntity.spend_time = homeworkTimer.getElapsed();//获取 计时器总时长
                                        }
                                        //提交结果
                                        execute(RequestFactory.create(404, submitEntity, 2, bookType), AbcPracticeActivity.this);
                                        //截取数据埋点，完成练习
                                        OssEventEntity eventEntity = new OssEventEntity(OssEvent.PRACTICE_SUBMIT, bookEntity.homework_id > 0 ? "0" : "1", bookEntity.id + "", bookEntity.book_name, submitEntity.score + "", null, bookEntity.id + "", bookEntity.cat_name, bookEntity.scene);
                                        // The event's second field is "0" in homework mode
                                        // (homework_id above 0) and "1" otherwise; the submitted
                                        // score is sent with it as text.
                                        AbcOssUtil.recordEvent(eventEntity);
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                });
                                finishAnimation.playAnimation();
                            }
                        });
                    } else {//第一轮结束
                        // Swaps the roles for the second round: the index and the visible list are
                        // reset, and each entry's is_me is flipped. The pages the user listened to
                        // become the ones the user reads, so the remaining sentenceResults slots
                        // get filled.
                        secondRound = true;
                        //重置currentIndex，清空reciclerview,交换本地是自己念的标识is_me
                        currentIndex = 0;
                        shownEntries.clear();
                        adapter.notifyDataSetChanged();
                        for (int i = 0; i < allEntries.size(); i++) {
                            if (allEntries.get(i).is_me == 0) {
                                allEntries.get(i).is_me = 1;
                            } else {
                                allEntries.get(i).is_me = 0;
                            }
                        }
                        exchangeLayout.setVisibility(View.VISIBLE);//换角动画
                        new Handler().postDelayed(new Runnable() {//延迟1秒执行换角动画
                            @Override
                            public void run() {
                                playExchangeAnimation();
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Vertical list of read entries backed by shownEntries; the adapter exists before any entry is
     * appended.
     */
    private void initRecyclerView() {
        adapter = new AbcPracticeAdapter(this, shownEntries);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Sets the right progress bar to a share of 54% of the arms' height, in proportion to
     * evalCount over the page count, using integer arithmetic. For example, arms 1000 px high give
     * 540, and 3 successful evaluations out of 10 pages give 540 * 3 / 10 = 162 px. The progress
     * view's layout params must be LinearLayout.LayoutParams for the cast to hold.
     */
    private void adjustProgressHeight() {
        int parentHeight = (int) (rightArms.getHeight() * 0.54);
        int curProgressHeight = parentHeight * evalCount / allEntries.size();
        LinearLayout.LayoutParams progressParams = (LinearLayout.LayoutParams) rightProgress.getLayoutParams();
        progressParams.height = curProgressHeight;
        rightProgress.setLayoutParams(progressParams);
    }

    /**
     * Binds the recorder to the right speak button and routes its events. Starting a record
     * evaluates the current sentence, a success is counted and scored, and any error stores a zero
     * for the page.
     */
    private void initSpeechEvaluator() {
        speechEvaluator = new OralRecordController(this, rightSpeakButton);
        speechEvaluator.setListener(new RecordEventListener() {
            @Override
            public void onStartInvokeEvent() {
                startEvaluation();
            }

            @Override
            public void onCancelRecordEvent(int recordTime) {
            }

            @Override
            public void onStartCallbackEvent() {

            }

            @Override
            public void onStopRecordEvent(int recordTime) {

            }

            @Override
            public void onEvalSuccessEvent(String resultJson, String audioUrl, Object audioFile) {
                // Counted before scoring, so showEvalResult sizes the progress bar including this
                // attempt.
                evalCount++;
                onEvalSuccess(resultJson, audioUrl, audioFile);
            }

            @Override
            public void onEvalInfoErrorEvent(Object errorObject) {
                onEvalError(errorObject);
            }

            @Override
            public void onSDKEvalErrorEvent(int resultCode) {
                // Codes -1001 and -1002 both open the record-permission dialog, and any other SDK
                // code resets the recorder. In every case the page's slot is then cleared like an
                // evaluation error.
                if (resultCode == -1001) {
                    MembershipDialogs.createRecordPermissionDialog(AbcPracticeActivity.this, true);//展示弹框，显示权限不足，提示去设置中打开权限
                } else if (resultCode == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(AbcPracticeActivity.this, true);
                } else {
                    speechEvaluator.resetRecord();
                }
                onEvalError(resultCode + "");
            }

            @Override
            public void onTouchEvent() {
                // Touching the record control stops any playback of MediaPlayerController before
                // recording.
                if (MediaPlayerController.getInstance().isPlaying()) {
                    MediaPlayerController.getInstance().stop();
                }
            }

            @Override
            public void onSuccessDismissEvent() {
                handleSuccessDismiss();
            }
        });
    }

    /**
     * Starts loading the countdown sound; the countdown animation plays only after loading
     * completes. Its start listener, added in initComponentValue, plays this sound once at normal
     * rate.
     */
    private void initCountdownSound() {
        countdownSoundPool = new SoundPool(10, 1, 5);//实例化声音处理工具类
        countdownSoundId = countdownSoundPool.load(this, R.raw.countdownmp3, 1);
        countdownSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                countdownAnimation.playAnimation();//音频加载完毕后，才播放动效
            }
        });
    }

    /**
     * Plays the page file through the shared AbcMediaPlayerController, which onPause and onResume
     * also pause and resume. When playback finishes, the entry joins the list and the card slides
     * out.
     */
    private void playEntryAudio(String audioUrl) {
        AbcMediaPlayerController.getInstance().playFile(audioUrl, new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                appendCurrentEntry();
                contentLayout.startAnimation(bottomMoveOutAnimation);
            }
        });
    }

    /**
     * Styles the card for the current speaker and sets its sentence before the slide-in starts.
     * The slide-in listener reads the same entry to decide the next step.
     */
    private void showCurrentCard() {
        if (allEntries.get(currentIndex).is_me == 0) {
            contentLayout.setBackgroundResource(R.drawable.pk_left_card_bg);
        } else {
            contentLayout.setBackgroundResource(R.drawable.pk_right_card_bg);
        }
        contentText.setText(allEntries.get(currentIndex).comment);
        contentLayout.startAnimation(bottomMoveInAnimation);
    }

    private void initTitleBar() {
        titleBar.setBook(bookEntity);
        titleBar.setOnBackClickListener(new ABCTimeTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View view) {
                // With homework_id 0 and isFinished false the leave dialog is shown, if it has
                // been built. With homework_id 0 and isFinished true, or in homework mode, the
                // activity finishes directly.
                if (bookEntity.homework_id == 0) {//非作业模式，并且未做完
                    if (!isFinished) {
                        if (goOutDialog != null) {
                            goOutDialog.showDialog(AbcPracticeActivity.this);
                        }
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Called by the recorder when a record starts. It evaluates the sentence at currentIndex, and
     * the recorder reports the outcome through the listener set in initSpeechEvaluator.
     */
    private void startEvaluation() {
        if (allEntries != null) {
            speechEvaluator.startEvaluation(currentIndex, allEntries.get(currentIndex).comment, ScoreAdjustUtil.getScoreRatio(), 10000, "en.sent.score");
        } else {
            toast(getResources().getString(R.string.record_fail_check_retry));
            speechEvaluator.resetRecord();
        }
    }


    /**
     * 启动abc练习界面
     */
    public static void start(Context context, ABCTimeBookEntity bookEntity, int bookType) {
        // The book is read back with getSerializableExtra and the type with getIntExtra, under the
        // same keys used here.
        Intent intent = new Intent(context, AbcPracticeActivity.class);
        intent.putExtra(BOOK_ENTITY_EXTRA, bookEntity);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(BOOK_ENTITY_EXTRA);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        // Builds the entries. Page i gets its text, an audio path "p(i+1).mp3" in the folder of
        // the zip's first mp3 when that folder is known, and a role that alternates starting from
        // the played side. For example, pages 0, 1 and 2 get is_me 0, 1, 0 and the files p1.mp3,
        // p2.mp3, p3.mp3.
        AbcTimeZipManager zipManager = new AbcTimeZipManager(bookEntity);
        String filePath = "";
        if (zipManager.buildAbcEntity() != null) {
            filePath = AbcGuideUtils.cutAtLastIndexOf(zipManager.buildAbcEntity().mp3.get(0).path, "/");//返回文件夹路径
        }
        for (int i = 0; i < bookEntity.book_pages.size(); i++) {
            AbcListEntity listEntity = new AbcListEntity();
            listEntity.comment = bookEntity.book_pages.get(i).page_content;
            // Without a folder the entry's audio_url stays unset.
            if (!TextUtils.isEmpty(filePath)) {
                listEntity.audio_url = filePath + "/p" + (i + 1) + ".mp3";
            }
            if (i % 2 == 0) {
                listEntity.is_me = 0;
            } else {
                listEntity.is_me = 1;
            }
            // One result slot per page keeps sentenceResults aligned with allEntries by index.
            sentenceResults.add(new SentenceResultEntity());
            allEntries.add(listEntity);
        }
        otherHeadView.setBackgroundResource(R.drawable.abc_practice_head);
        myHeadView.setImageURI(FrescoHelper.parseUriOrEmpty(OwnApplicationLike.getUserInfo().avatar_url));
        initTitleBar();
        initGoOutDialog();
        leftSpeakButton.setOnClickListener(this);
        rightSpeakButton.setOnClickListener(this);
        // Runs last, after the views and entries exist, because the end of loading starts the
        // countdown that leads to the first card.
        initCountdownSound();
    }

    @Override
    public void initComponentValue() {
        // Runs after initComponentEvent, so the entries and the sound pool already exist. The
        // countdown listener plays the sound when it starts. When it ends, it starts the homework
        // timer if homework_id is above 0 and shows the first card.
        initRecyclerView();
        initSpeechEvaluator();
        initAnimations();
        countdownAnimation.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                countdownSoundPool.play(countdownSoundId, 0.5f, 0.7f, 3, 0, 1);//倒计时声音
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (bookEntity.homework_id > 0) {//作业模式下启动计时器
                    homeworkTimer.start();
                }
                showCurrentCard();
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
     * Leave-confirmation dialog used by the back button; only a click reported as 1 finishes the
     * activity.
     */
    public void initGoOutDialog() {
        goOutDialog = new AbcSimpleDialog.Builder()
                .setContent("啊哦，现在退出就输了哦~")
                .setLeftLabel("取消")
                .setRightLabel("确认")
                .setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        if (which == 1) {
                            finish();
                        }
                    }
                })
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are injected before the init methods run, because both of them read the
        // injected fields.
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abc_practice);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // Releases the players, timer and sound pools, then reports practiceDuration as the total
        // foreground time.
        super.onDestroy();
        AbcMediaPlayerController.getInstance().release();
        homeworkTimer.release();
        if (countdownSoundPool != null) {
            countdownSoundPool.release();
        }
        if (finishSoundPool != null) {
            finishSoundPool.release();
        }
        titleBar.reset();
        //上报练习界面在前台的总时长
        OssEventEntity eventEntity = new OssEventEntity(OssEvent.PRACTICE_DURATION, bookEntity.homework_id > 0 ? "0" : "1", bookEntity.id + "", bookEntity.book_name, String.valueOf(practiceDuration), null, bookEntity.id + "", bookEntity.cat_name, bookEntity.scene);
        AbcOssUtil.recordEvent(eventEntity);
    }
    @Override
    public void onFailure(Request2 request2, String error) {
        hideLoadingDialog();
        // A failed submit still ends the practice: isFinished is set, the homework list is told to
        // refresh, and the result screen gets the locally built submitEntity.
        if (request2.getType() == 404) {
            isFinished = true;
            EventBus.getDefault().post(new HomeworkListRefreshEvent());
            //提交失败也跳转结果界面
            AbcPracticeResultActivity.start(AbcPracticeActivity.this, submitEntity, bookEntity, bookType);
            finish();
        }
        toast(error);
    }

    @Override
    public void onPause() {
        // Pauses the page audio and the homework timer while the activity is hidden; onResume
        // resumes both.
        super.onPause();
        AbcMediaPlayerController.getInstance().pause();
        homeworkTimer.stop();
        // Adds the time since the last onResume to the foreground total reported in onDestroy.
        practiceDuration += (System.currentTimeMillis() - resumeTime);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passed on to the recorder, which is only built in initComponentValue and can therefore
        // be null here.
        if (speechEvaluator != null) {
            speechEvaluator.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AbcMediaPlayerController.getInstance().resume();
        homeworkTimer.resume();
        // Marks the start of a foreground span, which onPause closes.
        resumeTime = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        hideLoadingDialog();
        if (result.getR()) {//提交任务
            if (request2.getType() == 404) {
                EventBus.getDefault().post(new HomeworkListRefreshEvent());//通知刷新作业列表
                AbcPracticeResultActivity.start(AbcPracticeActivity.this, submitEntity, bookEntity, bookType);
                finish();
            }
        } else {
            AbcPracticeResultActivity.start(AbcPracticeActivity.this, submitEntity, bookEntity, bookType);
            finish();
            toast(result.getMsg());
        }
    }
}
