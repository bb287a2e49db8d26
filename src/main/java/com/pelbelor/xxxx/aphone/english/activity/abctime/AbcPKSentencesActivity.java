/*
 * Runs a turn-based read-aloud contest over a picture book's pages. The opponent's recorded audio
 * and the user's live, scored recordings take turns page by page, and the averaged scores are then
 * reported to the server. Setup builds one sentence entry and one empty score slot per page. The
 * countdown animation then starts a chain of card animations: each card's entry either plays the
 * opponent's audio or enables recording, and each card's exit advances currentIndex. After the
 * last page the sides are flipped and a second round runs over the same pages; its end plays a
 * finish animation that submits request type 405, whose reply leads to 407 and then to the result
 * screen.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.data.UserDataLoader;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.english.adapter.abctime.AbcPKSentenceAdapter;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcListEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SentenceResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEvent;
import com.pelbelor.xxxx.aphone.english.entity.oss.OssEventEntity;
import com.pelbelor.xxxx.aphone.entity.PCResult;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTitleBar;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.StringUtil;
import com.pelbelor.xxxx.aphone.util.abctime.AbcAudioPlayer;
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
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestTask;
import zhl.common.utils.LogUtil;

/**
 * Implements RequestCallback so that the replies to request types 405 and 407 come back to
 * onSuccess and onFailure in this activity.
 */
public class AbcPKSentencesActivity extends BaseActivity implements RequestCallback {
    /**
     * Picture book type passed along with every request and to the result screen; it is read from
     * the intent, with 1 as the default when the extra is missing.
     */
    private int bookType = 1;
    /**
     * Intent extra keys shared by start and initComponentEvent; both entities travel as
     * Serializable extras and are cast back on the read side.
     */
    private static final String KEY_PK_RESULT_ENTITY = "SentencesPKResultEntity";
    private static final String KEY_BOOK_ENTITY = "ABCTimeBookEntity";
    public static final String KEY_PICTURE_BOOK_TYPE = "BOOK_TYPE";

    /**
     * Every ViewInject field is bound by ViewUtils.inject in onCreate, so these views are null
     * until setContentView and inject have run.
     */
    @ViewInject(R.id.title_bar)
    ABCTimeTitleBar titleBar;
    /**
     * 播放倒计时动画
     */
    @ViewInject(R.id.animation_countdown)
    LottieAnimationView countdownAnim;
    /**
     * 是否可以跟读的状态
     */
    @ViewInject(R.id.animation_reading)
    LottieAnimationView readingAnim;
    /**
     * 播放结束动画
     */
    @ViewInject(R.id.animation_finish)
    LottieAnimationView finishAnim;
    /**
     * 显示绘本朗读者信息和朗读内容
     */
    @ViewInject(R.id.rv_pk_content_list)
    RecyclerView contentRecyclerView;
    /**
     * Adapter over displayedSentences, which gains one row each time a sentence finishes, whether
     * it was played or recorded.
     */
    private AbcPKSentenceAdapter pkSentenceAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * 显示卡片数据
     */
    @ViewInject(R.id.rl_content)
    RelativeLayout cardLayout;
    /**
     * 显示手指的布局
     */
    @ViewInject(R.id.iv_left_hand)
    ImageView leftHandImage;
    /**
     * 显示手指的布局
     */
    @ViewInject(R.id.iv_right_hand)
    ImageView rightHandImage;
    /**
     * 句子的文本
     */
    @ViewInject(R.id.tv_pk_read_content)
    ABCTimeTextView sentenceTextView;
    /**
     * 句子卡片布局动画
     */
    private TranslateAnimation sentenceEnterAnim;
    /**
     * 左边卡片动画向下移动消失
     */
    private TranslateAnimation bottomMoveOutAnim;
    /**
     * 右边卡片动画消失
     */
    private TranslateAnimation rightMoveOutAnim;
    /**
     * 左手布局，布局消失动画
     */
    @ViewInject(R.id.Ll_left_arms)
    RelativeLayout leftArmsLayout;
    /**
     * 左侧进度背景动画
     */
    @ViewInject(R.id.left_progress)
    View leftProgressView;
    /**
     * 播放按钮
     */
    @ViewInject(R.id.left_speak_btn)
    Button leftSpeakButton;
    /**
     * 右手布局，布局显示动画
     */
    @ViewInject(R.id.Ll_right_arms)
    RelativeLayout rightArmsLayout;
    /**
     * 右边进度背景动画
     */
    @ViewInject(R.id.right_progress)
    View rightProgressView;
    /**
     * 语音评测，录制按钮
     */
    @ViewInject(R.id.right_speak_btn)
    Button rightSpeakButton;
    /**
     * Slide animations for both arm panels: the in pair starts when a card finishes entering, and
     * the out pair when a card starts leaving.
     */
    private TranslateAnimation rightMoveInAnim;
    private TranslateAnimation leftMoveOutAnim;
    private TranslateAnimation leftMoveInAnim;
    /**
     * 属于哪本书的评测数据
     */
    private ABCTimeBookEntity bookEntity;
    /**
     * 一次绘本PK结果实体
     */
    private SubmitPKResultEntity pkResult;

    /**
     * One entry per book page, in page order. is_me 0 marks a page the opponent reads from
     * recorded audio, and 1 a page the user records. The values alternate by index and are all
     * flipped for the second round.
     */
    private List<AbcListEntity> sentenceList = new ArrayList<>();
    /**
     * 显示再recycleview中的句子数据
     */
    private List<AbcListEntity> displayedSentences = new ArrayList<>();
    /**
     * 当前需要播放的角标
     */
    private int currentIndex = 0;
    /**
     * 提交评测，返回结果实体
     */
    private SubmitEntity submitEntity = new SubmitEntity();
    /**
     * 本次PK中每句话的得分实体
     */
    private ArrayList<SentenceResultEntity> resultList = new ArrayList<>();
    /**
     * Plays the countdown sound. Its load completion is what starts the countdown animation, and
     * it is auto-paused and auto-resumed along with the activity.
     */
    private SoundPool countdownSoundPool;
    /**
     * 倒计时结束声音
     */
    private int countdownSoundId;
    /**
     * 录音控制器
     */
    private OralRecordController recorder;
    /**
     * 对方句子音频播放完成的数量，用于左侧进度
     */
    private int playedCount;
    /**
     * Created only when the second round ends, to play the finish sound; onDestroy releases it
     * only if it exists.
     */
    private SoundPool finishSoundPool;
    private int finishSoundId;
    /**
     * 我方评测成功的句子数量，用于右侧进度
     */
    private int passedEvalCount;
    /**
     * Overlay showing both avatars between rounds while they swap sides.
     */
    @ViewInject(R.id.LL_exchange)
    RelativeLayout exchangeLayout;
    /**
     * 对方头像
     */
    @ViewInject(R.id.iv_head_abc_other_ex)
    SimpleDraweeView otherAvatarView;
    /**
     * 我方头像
     */
    @ViewInject(R.id.iv_head_abc_me_ex)
    SimpleDraweeView meAvatarView;
    /**
     * 判断正方还是反方
     */
    private boolean inSecondRound;
    /**
     * Times the contest. It starts when the countdown ends, stops on pause and resumes on resume,
     * and submitPkResult reads it into both spend_time fields.
     */
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();
    /**
     * Set when a 407 request returns, whether it succeeds or fails. After that, the back button
     * finishes directly instead of showing the exit dialog.
     */
    private boolean resultSubmitted;
    /**
     * 页面停留时长（毫秒）
     */
    private long totalDurationMillis;
    /**
     * 页面刚刚resume的时间戳
     */
    private long resumeTimeMillis;
    /**
     * 中途退出已提交成绩，无需再跳转结果页
     */
    private boolean submitting = false;
    /**
     * 退出提示弹窗
     */
    private AbcSimpleDialog exitDialog;

    /**
     * Opens the contest with the opponent's PK record, the book and its type. The entities go in
     * as Serializable extras, matching the getSerializableExtra casts in initComponentEvent.
     */
    public static void start(Context context, SubmitPKResultEntity pkResultEntity, ABCTimeBookEntity bookEntity, int bookType) {
        Intent intent = new Intent(context, AbcPKSentencesActivity.class);
        intent.putExtra(KEY_PK_RESULT_ENTITY, pkResultEntity);
        intent.putExtra(KEY_BOOK_ENTITY, bookEntity);
        intent.putExtra(KEY_PICTURE_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }

    /**
     * Reads the extras and builds the per-page lists that the rest of the contest indexes by page.
     * pkResult and bookEntity are dereferenced directly, so the caller must pass both.
     */
    @Override
    public void initComponentEvent() {
        pkResult = (SubmitPKResultEntity) getIntent().getSerializableExtra(KEY_PK_RESULT_ENTITY);
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK_ENTITY);
        bookType = getIntent().getIntExtra(KEY_PICTURE_BOOK_TYPE, 1);
        //获取音频链接
        AbcTimeZipManager abcTimeZipManager = new AbcTimeZipManager(bookEntity);
        // Directory of the book's local audio: the first mp3 resource path with its last segment
        // removed. When no resource info exists it stays empty, and no local path is set for any
        // page.
        String audioPath = "";
        if (abcTimeZipManager.getResourceInfo() != null) {
            // Example: a first mp3 path of a/b/p1.mp3 gives a/b.
            audioPath = StringUtil.substringBeforeLast(abcTimeZipManager.getResourceInfo().mp3.get(0).path, "/");
        }
        for (int i = 0; i < bookEntity.book_pages.size(); i++) {
            AbcListEntity abcListEntity = new AbcListEntity();
            abcListEntity.comment = bookEntity.book_pages.get(i).page_content;
            // The opponent's recording for page i comes first; when it is empty, the page's own
            // audioPath is used. When the opponent's list has no entry i, audio_url stays unset,
            // and playSentenceAudio then falls back to the local file.
            if (pkResult.sentence_result != null && pkResult.sentence_result.size() > i) {
                String url = pkResult.sentence_result.get(i).audio_url;
                if (!TextUtils.isEmpty(url)) {
                    abcListEntity.audio_url = url;
                } else {
                    abcListEntity.audio_url = bookEntity.book_pages.get(i).audioPath;
                }
            }
            if (!TextUtils.isEmpty(audioPath)) {
                // Local files are named by one-based page number, so index 0 maps to
                // audioPath/p1.mp3 and index 3 to audioPath/p4.mp3.
                abcListEntity.audio_url_local = audioPath + "/p" + (i+1)  +".mp3";
            }
            // Even indices go to the opponent and odd ones to the user, so in the first round the
            // opponent reads first. With 5 pages, the user records indices 1 and 3.
            if (i % 2 == 0) {
                abcListEntity.is_me = 0;
            } else {
                abcListEntity.is_me = 1;
            }
            // One zero-score placeholder per page keeps resultList the same length as
            // sentenceList, so any page the user never records counts as 0 in both averages.
            SentenceResultEntity sentenceResultEntity = new SentenceResultEntity();
            sentenceResultEntity.audio_url = "";
            sentenceResultEntity.result_json = "";
            sentenceResultEntity.score = 0;
            resultList.add(sentenceResultEntity);
            sentenceList.add(abcListEntity);
        }
        //对方头像
        otherAvatarView.setImageURI(pkResult.be_pk_user_avatar);
        //我方头像
        meAvatarView.setImageURI(OwnApplicationLike.getUserInfo().avatar_url);
        initTitleBar();
        initGoOutDialog();
        leftSpeakButton.setOnClickListener(this);
        rightSpeakButton.setOnClickListener(this);
        // Loading this sound is what starts the countdown animation, so this call is what begins
        // the contest.
        initCountdownSound();
    }

    /**
     * Must run after initComponentEvent: initAdapter reads pkResult, and the animation listeners
     * read sentenceList and currentIndex.
     */
    @Override
    public void initComponentValue() {
        initAdapter();
        initRecorder();
        initAnimations();
//设置倒计时动画的监听器，判定是否显示第一个卡片
        countdownAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                countdownSoundPool.play(countdownSoundId, 0.5f, 0.7f, 3, 0, 1);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                /**
                 * 启动作业计时器.
                 */
                homeworkTimer.start();
                showCurrentSentence();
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
     * 退出提示
     */
    public void initGoOutDialog() {
        // Built once here and shown from the title bar's back handler. Only a click reported as
        // type 1 triggers the early-exit submission.
        exitDialog = new AbcSimpleDialog.Builder()
                .setContent("啊哦，现在退出就输了哦~")
                .setLeftLabel("取消")
                .setRightLabel("确认")
                .setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int type) {
                        if (type == 1) {
                            submitAbandonedResult();
                        }
                    }
                })
                .build();
    }

    /**
     * 中途退出上报成绩
     */
    private void submitAbandonedResult() {
        // Marks the early exit, so the 407 handlers close the activity without opening the result
        // screen.
        submitting = true;
        showLoadingDialog();
        // Averages exactly as submitPkResult does, but the outcome is fixed at 0 whatever the
        // scores, and spend_time is not set. Example: user slots 80, 0, 0, 0 over four pages give
        // 80 / 4 = 20.
        int evalTotalScore = 0;
        int otherTotalScore = 0;
        for (int i = 0; i < resultList.size(); i++) {
            evalTotalScore += resultList.get(i).score;
            if (pkResult.sentence_result != null && pkResult.sentence_result.size() > i) {
                otherTotalScore += pkResult.sentence_result.get(i).score;
            }
        }
        // Integer division over every page, including pages never reached, which still hold 0. The
        // opponent counts 0 for any page missing from its sentence_result list.
        int averageEvalScore = evalTotalScore / resultList.size();
        int averageOtherScore = otherTotalScore / resultList.size();
        submitEntity.if_win = 0;
        pkResult.score = averageOtherScore;
        submitEntity.score = averageEvalScore;
        submitEntity.book_id = bookEntity.id;
        submitEntity.pk_record_id = pkResult.record_id;
        submitEntity.sentence_result = resultList;
        // Request type 405 carries the scores. Its reply, success or failure, can lead on to
        // request 407 in the callbacks.
        execute(RequestFactory.create(405, submitEntity,bookType), this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_speak_btn:
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen and keep-screen-on flags are set before the content view. Keeping the
        // screen on stops the display from sleeping during audio and recording turns that need no
        // touches.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_abc_pk_sentences);
        // Injection has to come before both init methods, because both use the injected views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared audio player, the timer and both sound pools. finishSoundPool exists
        // only if the second round completed.
        AbcAudioPlayer.getInstance().release();
        homeworkTimer.release();
        if (null != countdownSoundPool) {
            countdownSoundPool.release();
        }
        if (null != finishSoundPool) {
            finishSoundPool.release();
        }
        titleBar.reset();
        // Logs the total on-screen time gathered across pause/resume cycles. The second field is
        // "0" for homework books (homework_id above 0) and "1" otherwise.
        AbcOssUtil.recordEvent(new OssEventEntity(OssEvent.SENTENCE_DURATION, bookEntity.homework_id > 0 ? "0" : "1", "" + bookEntity.id, bookEntity.book_name,
                String.valueOf(totalDurationMillis), null,"" + bookEntity.id,bookEntity.cat_name,bookEntity.scene));
    }

    @Override
    public void onFailure(RequestTask request, String error) {
        hideLoadingDialog();
        int cmd = request.getType();
        // A failed 405 still goes on to 407, and a failed 407 ends exactly like a successful one.
        // The error text is toasted for every failed request.
        switch (cmd) {
            case 405:
                execute(RequestFactory.create(407, pkResult.record_id, bookType), this);
                break;
            case 407:
                resultSubmitted = true;
                UserDataLoader.fetchUser();
                if (!submitting) {
                    AbcPkResultActivity.start(this, submitEntity, pkResult, bookEntity, bookType);
                }
                finish();
                break;
        }
        toast(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        AbcAudioPlayer.getInstance().pause();
        // countdownSoundPool is created in initComponentEvent during onCreate, so it exists by the
        // first pause.
        countdownSoundPool.autoPause();
        homeworkTimer.stop();
        // Adds the time since the last onResume. Example: resumed at 10,000 ms and paused at
        // 25,000 ms adds 15,000 ms to the total.
        totalDurationMillis += System.currentTimeMillis() - resumeTimeMillis;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results to the recorder once initRecorder has created it.
        if (recorder != null) {
            recorder.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        AbcAudioPlayer.getInstance().resume();
        countdownSoundPool.autoResume();
        homeworkTimer.resume();
        // Start of the span that the next onPause adds to totalDurationMillis.
        resumeTimeMillis = System.currentTimeMillis();
    }

    @Override
    public void onSuccess(RequestTask request, AbsResult result) {
        hideLoadingDialog();
        // When getR is false, for either request type, the result screen still opens with the
        // locally computed scores, and the message is toasted.
        if (result.getR()) {
            int cmd = request.getType();
            switch (cmd) {
                case 405:
                    // Posts a refresh event for the homework list. Homework books end here on the
                    // result screen; other books first send 407 with the PK record id.
                    EventBus.getDefault().post(new HomeworkListRefreshEvent());
                    if (bookEntity.homework_id > 0) {
                        AbcPkResultActivity.start(this, submitEntity, pkResult, bookEntity, bookType);
                        finish();
                    } else {
                        execute(RequestFactory.create(407, pkResult.record_id, bookType), this);
                    }
                    break;
                case 407:
                    // Lets the back button finish directly from now on and refetches user data.
                    // After an early exit (submitting), the result screen is skipped and the
                    // activity just closes.
                    resultSubmitted = true;
                    UserDataLoader.fetchUser();
                    if (!submitting) {
                        AbcPkResultActivity.start(this, submitEntity, pkResult, bookEntity, bookType);
                    }
                    finish();
                    break;
            }
        } else {
            AbcPkResultActivity.start(this, submitEntity, pkResult, bookEntity, bookType);
            finish();
            toast(result.getMsg());
        }
    }

    /**
     * 显示下一句话
     */
    private void showNextSentence() {
        // Appends the sentence at currentIndex, which is the one just finished, because
        // currentIndex only advances later, at the end of bottomMoveOutAnim. The list then scrolls
        // to its newest row.
        displayedSentences.add(sentenceList.get(currentIndex));
        pkSentenceAdapter.notifyDataSetChanged();
        contentRecyclerView.smoothScrollToPosition(pkSentenceAdapter.getItemCount() - 1);
    }

    /**
     * 正反方互换的动画效果
     */
    private void startExchangeAnimation() {
        // The two avatars slide in opposite directions. Only the left one's end is listened for;
        // 1000 ms after it, the overlay hides and the card at currentIndex 0 of the flipped round
        // is shown.
        Animation rightExchangeAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_exchange);
        Animation leftExchangeAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.left_move_exchange);
        otherAvatarView.startAnimation(rightExchangeAnim);
        meAvatarView.startAnimation(leftExchangeAnim);
        leftExchangeAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exchangeLayout.setVisibility(View.GONE);
                        showCurrentSentence();
                    }
                }, 1000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 我方朗读评测回调处理
     */
    private void handleEvalResult(String jsonString, String uuid, Object data) {
        PCResult pcResult = new PCResult();
        // If parsing throws, the exception is printed and the empty PCResult created above is
        // kept.
        try {
            pcResult = AbsResult.getGsonConverter().fromJson(jsonString, PCResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each line's score is scaled by 100 and truncated to int as it is added, then the sum is
        // divided by the number of lines. Example: line scores 0.5 and 0.75 add 50 and 75 for 125,
        // and 125 / 2 gives 62.
        int total = 0;
        if (pcResult.lines != null) {
            for (int i = 0; i < pcResult.lines.size(); i++) {
                total = (int) (total + pcResult.lines.get(i).score * 100.0);
            }
            total = total / pcResult.lines.size();
        }
        // Results go into the slot of the current page, with uuid stored as that slot's audio_url.
        // Because the sides flip between rounds, the user's turns cover opposite indices, and each
        // slot is written in one round only.
        resultList.get(currentIndex).audio_url = uuid;
        resultList.get(currentIndex).score = total;
        resultList.get(currentIndex).result_json = jsonString;
        onSentenceEvaluated();
    }

    /**
     * 评测成功提示消失后的回调
     */
    private void onRecordDismissed() {
    }

    /**
     * 句子评测后卡片消失且显示下一条数据
     */
    private void onSentenceEvaluated() {
        // The right bar and the card exit start before the sentence is appended. Everything runs
        // in this one call, so currentIndex still points at the evaluated sentence when
        // showNextSentence reads it.
        adjustRightProgressHeight();
        cardLayout.startAnimation(bottomMoveOutAnim);
        showNextSentence();
    }

    private void onEvalError(Object data) {
        LogUtil.log("===============evalError=================");
        // Only a toast: no card animation starts, so the card stays on the current sentence.
        toast("录音失败，请重试");
    }

    private void initAnimations() {
        sentenceEnterAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);
        bottomMoveOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        rightMoveOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_out_abc);
        rightMoveInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_in_abc);
        leftMoveOutAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.left_move_out_abc);
        leftMoveInAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.left_move_in_abc);
        // handUpAnim reuses the card's slide-out resource and handDownAnim its slide-in resource.
        // They are loaded as separate instances, so they carry none of the listeners set on the
        // card animations.
        TranslateAnimation handUpAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_out_abc);
        TranslateAnimation handDownAnim = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.bottom_move_in_abc);
        //句子卡片进入动画，控制左右手指的显示与动画
        sentenceEnterAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // An opponent card shows the left hand and a user card the right hand. The other
                // hand is hidden and its animation cleared.
                if (sentenceList.get(currentIndex).is_me == 0) {
                    rightHandImage.setVisibility(View.GONE);
                    leftHandImage.setVisibility(View.VISIBLE);
                    leftHandImage.startAnimation(handDownAnim);
                    rightHandImage.clearAnimation();
                } else {
                    rightHandImage.setVisibility(View.VISIBLE);
                    leftHandImage.setVisibility(View.GONE);
                    rightHandImage.startAnimation(handDownAnim);
                    leftHandImage.clearAnimation();
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Once the card settles, an opponent turn plays its audio at once. A user turn
                // only enables the record button and waits for the recorder's callbacks.
                leftArmsLayout.startAnimation(leftMoveInAnim);
                rightArmsLayout.startAnimation(rightMoveInAnim);
                if (sentenceList.get(currentIndex).is_me == 0) {
                    leftHandImage.startAnimation(handUpAnim);
                    playSentenceAudio();
                } else {
                    rightHandImage.startAnimation(handUpAnim);
                    rightSpeakButton.setEnabled(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        //句子卡片底部消失动画结束，显示下一句数据，第二轮自动切换句子归属
        bottomMoveOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // When the card starts leaving, both arm panels slide out and the record button is
                // disabled for the transition.
                rightArmsLayout.startAnimation(rightMoveOutAnim);
                leftArmsLayout.startAnimation(leftMoveOutAnim);
                rightSpeakButton.setEnabled(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // More pages remain, so the index advances and the next card is shown. Example
                // with 4 pages: indices 0 to 3 are shown, and the round ends after index 3 leaves.
                if (currentIndex < sentenceList.size() - 1) {
                    currentIndex++;
                    showCurrentSentence();
                } else {
                    // End of the first round: the index goes back to 0, the chat list is emptied,
                    // and every is_me is flipped so each page moves to the other side.
                    if (!inSecondRound) {
                        inSecondRound = true;
                        currentIndex = 0;
                        displayedSentences.clear();
                        pkSentenceAdapter.notifyDataSetChanged();
                        for (int i = 0; i < sentenceList.size(); i++) {
                            if (sentenceList.get(i).is_me == 0) {
                                sentenceList.get(i).is_me = 1;
                            } else {
                                sentenceList.get(i).is_me = 0;
                            }
                        }
                        // The overlay appears at once. The swap animation starts 1000 ms later and
                        // waits another 1000 ms after it ends, so about 2 s plus the animation
                        // pass before the next card.
                        exchangeLayout.setVisibility(View.VISIBLE);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startExchangeAnimation();
                            }
                        }, 1000);
                    } else {
                        // End of the second round: the play area is hidden and the finish sound is
                        // loaded. The finish animation plays once loading completes, and its end
                        // submits the result.
                        cardLayout.setVisibility(View.GONE);
                        contentRecyclerView.setVisibility(View.GONE);
                        rightArmsLayout.setVisibility(View.GONE);
                        leftArmsLayout.setVisibility(View.GONE);
                        // Same pool settings as the countdown pool: up to 10 streams on the system
                        // stream.
                        finishSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                        finishSoundId = finishSoundPool.load(AbcPKSentencesActivity.this, R.raw.finishmp3, 1);
                        finishSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                            @Override
                            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                                finishAnim.setVisibility(View.VISIBLE);
                                finishAnim.addAnimatorListener(new Animator.AnimatorListener() {
                                    @Override
                                    public void onAnimationStart(Animator animation) {
                                        finishSoundPool.play(finishSoundId, 0.5f, 0.7f, 3, 0, 1);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        submitPkResult();
                                    }

                                    @Override
                                    public void onAnimationCancel(Animator animation) {
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animator animation) {
                                    }
                                });
                                finishAnim.playAnimation();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * 初始化RecycleView
     */
    private void initAdapter() {
        // The adapter gets displayedSentences and the opponent's avatar. That list is later
        // changed in place, followed by notifyDataSetChanged.
        pkSentenceAdapter = new AbcPKSentenceAdapter(this, displayedSentences, pkResult.be_pk_user_avatar);
        contentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentRecyclerView.setAdapter(pkSentenceAdapter);
    }

    /**
     * 播放句子音频
     */
    private void playSentenceAudio() {
        readingAnim.playAnimation();
        // An empty audio_url, including one never set, selects the local page file; otherwise the
        // URL is played. Both finish callbacks do the same work: stop the reading animation, count
        // the play, grow the left bar, append the sentence and start the card's exit.
        if (TextUtils.isEmpty(sentenceList.get(currentIndex).audio_url)) {
            AbcAudioPlayer.getInstance().playFile(sentenceList.get(currentIndex).audio_url_local, new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {
                    readingAnim.setVisibility(View.GONE);
                    if (readingAnim.isAnimating()) {
                        readingAnim.cancelAnimation();
                    }
                    // playedCount runs across both rounds; the opponent reads every page once over
                    // the two rounds, so it reaches sentenceList.size() only at the very end.
                    playedCount++;
                    adjustLeftProgressHeight();
                    showNextSentence();
                    cardLayout.startAnimation(bottomMoveOutAnim);
                }
            });
        } else {
            AbcAudioPlayer.getInstance().playUrl(sentenceList.get(currentIndex).audio_url, new ZHLMediaPlayer.FinishCallback() {
                @Override
                public void finishCallback() {
                    readingAnim.setVisibility(View.GONE);
                    if (readingAnim.isAnimating()) {
                        readingAnim.cancelAnimation();
                    }
                    playedCount++;
                    adjustLeftProgressHeight();
                    showNextSentence();
                    cardLayout.startAnimation(bottomMoveOutAnim);
                }
            }, 0);
        }
    }

    /**
     * 控制左侧进度高度规律
     */
    private void adjustLeftProgressHeight() {
        // The bar grows linearly up to 53% of the arm panel's height. Example: a 600 px panel, 10
        // pages and playedCount 3 give 0.53 × 600 = 318, then 318 × 3 / 10 = 95 after integer
        // division.
        int height = (int) (0.53 * leftArmsLayout.getHeight());
        height = height * playedCount / sentenceList.size();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) leftProgressView.getLayoutParams();
        params.height = height;
        leftProgressView.setLayoutParams(params);
    }

    private void initRecorder() {
        // The controller is bound to the right speak button, and the listener below drives each
        // user turn.
        recorder = new OralRecordController(this, rightSpeakButton);
        recorder.setListener(new RecordEventListener() {
            @Override
            public void onTouchEvent() {
                // Stops any MediaPlayerController playback when the button is touched.
                if (MediaPlayerController.getInstance().isPlaying()) {
                    MediaPlayerController.getInstance().stop();
                }
            }

            @Override
            public void onStartInvokeEvent() {
                startRecording();
            }

            @Override
            public void onCancelRecordEvent(int supportLivePercentFromVolume) {
            }

            @Override
            public void onSuccessDismissEvent() {
                onRecordDismissed();
            }

            @Override
            public void onStartCallbackEvent() {
            }

            @Override
            public void onSDKEvalErrorEvent(int code) {
                // Codes -1001 and -1002 open the dialog from createRecordPermissionDialog, and any
                // other SDK error resets the recorder's state. Both paths then show the failure
                // toast.
                if (code == -1001 || code == -1002) {
                    MembershipDialogs.createRecordPermissionDialog(AbcPKSentencesActivity.this, true);
                } else {
                    recorder.resetRecordingState();
                }
                onEvalError(code + "");
            }

            @Override
            public void onEvalInfoErrorEvent(Object code) {
                onEvalError(code);
            }

            @Override
            public void onStopRecordEvent(int code) {
            }

            @Override
            public void onEvalSuccessEvent(String json, String uuid, Object data) {
                //成功处理
                passedEvalCount++;
                // Counted on every successful evaluation, before the score is stored and the card
                // moves on. Over both rounds it tracks the user's turns for the right bar.
                handleEvalResult(json, uuid, data);
            }
        });
    }

    private void startRecording() {
        if (sentenceList != null) {
            // Evaluates the current sentence's text, passing currentIndex and the ratio from
            // ScoreAdjustUtil. The last two arguments go to the recorder as given.
            recorder.startEvaluation(currentIndex, sentenceList.get(currentIndex).comment, ScoreAdjustUtil.getScoreRatio(), 10000, "en.sent.score");
        } else {
            toast(getResources().getString(R.string.record_fail_check_retry));
            recorder.resetRecordingState();
        }
    }

    /**
     * 调整右侧进度高度
     */
    private void adjustRightProgressHeight() {
        // Same formula as the left bar, driven by passedEvalCount. Example: a 600 px panel, 10
        // pages and 5 evaluations give 318 × 5 / 10 = 159.
        int height = (int) (0.53 * rightArmsLayout.getHeight());
        height = height * passedEvalCount / sentenceList.size();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rightProgressView.getLayoutParams();
        params.height = height;
        rightProgressView.setLayoutParams(params);
    }

    /**
     * 初始化倒计时声音
     */
    private void initCountdownSound() {
        // Created during onCreate, so onPause and onResume can use it without a null check.
        countdownSoundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        countdownSoundId = countdownSoundPool.load(this, R.raw.countdownmp3, 1);
        countdownSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                countdownAnim.playAnimation();
            }
        });
    }

    /**
     * 提交绘本PK成绩
     */
    private void submitPkResult() {
        showLoadingDialog();
        // Sums both sides over every page, counting 0 where the user never recorded or the
        // opponent's list has no entry.
        int evalTotalScore = 0;
        int otherTotalScore = 0;
        for (int i = 0; i < resultList.size(); i++) {
            evalTotalScore += resultList.get(i).score;
            if (pkResult.sentence_result != null && pkResult.sentence_result.size() > i) {
                otherTotalScore += pkResult.sentence_result.get(i).score;
            }
        }
        int averageEvalScore = evalTotalScore / resultList.size();
        int averageOtherScore = otherTotalScore / resultList.size();
        // The outcome is 1 when the user's average is higher, 2 when the averages are equal, and 0
        // otherwise. Example: user 80, 90, 75 gives 245 / 3 = 81; opponent 70, 85, 90 gives 245 /
        // 3 = 81, so if_win is 2.
        if (averageEvalScore > averageOtherScore) {
            submitEntity.if_win = 1;
        } else if (averageEvalScore == averageOtherScore) {
            submitEntity.if_win = 2;
        } else {
            submitEntity.if_win = 0;
        }
        // The opponent's average is written back into pkResult, which the result screen receives
        // together with submitEntity.
        pkResult.score = averageOtherScore;
        submitEntity.score = averageEvalScore;
        submitEntity.book_id = bookEntity.id;
        submitEntity.pk_record_id = pkResult.record_id;
        submitEntity.sentence_result = resultList;
        // Stopping the timer first fixes the elapsed value that is read into both spend_time
        // fields.
        homeworkTimer.stop();
        bookEntity.spend_time = homeworkTimer.getElapsed();
        submitEntity.spend_time = homeworkTimer.getElapsed();
        execute(RequestFactory.create(405, submitEntity,bookType), this);
        // The submit event is logged after if_win is set, so it carries the outcome as text.
        OssEventEntity event = new OssEventEntity(OssEvent.PK_SENTENCE_SUBMIT, bookEntity.homework_id > 0 ? "0" : "1", "" + bookEntity.id, bookEntity.book_name,
                "" + submitEntity.if_win,null,"" + bookEntity.id, bookEntity.cat_name, bookEntity.scene);
        AbcOssUtil.recordEvent(event);
    }

    /**
     * 句子卡片出现动画开始
     */
    private void showCurrentSentence() {
        // An opponent card gets the left-side backgrounds and the visible reading animation; a
        // user card gets the right-side ones. Each branch enables only its own side's button, and
        // the card's enter animation then drives the rest of the turn.
        if (sentenceList.get(currentIndex).is_me == 0) {
            cardLayout.setBackgroundResource(R.drawable.pk_left_card_bg);
            rightArmsLayout.setBackgroundResource(R.drawable.right_hand_bg_no);
            leftArmsLayout.setBackgroundResource(R.drawable.left_hand_bg);
            readingAnim.setVisibility(View.VISIBLE);
            leftSpeakButton.setEnabled(true);
            rightSpeakButton.setEnabled(false);
        } else {
            readingAnim.setVisibility(View.GONE);
            cardLayout.setBackgroundResource(R.drawable.pk_right_card_bg);
            rightArmsLayout.setBackgroundResource(R.drawable.right_hand_bg);
            leftArmsLayout.setBackgroundResource(R.drawable.left_hand_bg_no);
            rightSpeakButton.setEnabled(true);
            leftSpeakButton.setEnabled(false);
        }
        sentenceTextView.setText(sentenceList.get(currentIndex).comment);
        cardLayout.startAnimation(sentenceEnterAnim);
    }

    private void initTitleBar() {
        titleBar.setBook(bookEntity);
        titleBar.setOnBackClickListener(new ABCTimeTitleBar.BackClickListener() {
            @Override
            public void onBackClick(View view) {
                // Books outside homework (homework_id 0) ask for confirmation before leaving until
                // a 407 reply has arrived. Homework books, and contests already submitted, just
                // finish.
                if (bookEntity.homework_id == 0) {
                    if (!resultSubmitted) {
                        if (exitDialog != null) {
                            exitDialog.show(AbcPKSentencesActivity.this);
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
}
