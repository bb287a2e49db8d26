/*
 * Drives the screen shown before a PK round for one book. The user picks the word or sentence
 * mode, a circular search animation runs, a match request is sent after a random delay, and the
 * returned opponent is shown with entrance animations and a sound before the user starts the
 * round. Intent extras supply the book, the book type and an optional preselected mode. selectType
 * records the chosen mode (1 for words, 2 for sentences, -1 for none); it decides which match
 * request is sent and which round activity the start button opens. Replies arrive in onSuccess and
 * onFailure keyed by request code: 402 and 403 are match requests, while 411 and 412 fetch earlier
 * word and sentence results for homework books.
 */
package com.pelbelor.xxxx.aphone.english.activity.abctime;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AbcSimpleDialog;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.GetPKResultEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.SubmitPKResultEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;
import com.pelbelor.xxxx.aphone.ui.abctime.SearchPathView;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.Random;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestFactory;
import zhl.common.request.RequestCallback;
import zhl.common.request.Request2;

/**
 * PK 匹配准备页面
 */
public class PkPrepareActivity extends BaseActivity implements RequestCallback {
    //动画控件
    @ViewInject(R.id.iv_vs_abc)
    ImageView vsAbcImage;
    @ViewInject(R.id.my_search)
    SearchPathView searchPathView;
    /**
     * Sample id returned by SoundPool.load in playMatchSound and played when the scale animation
     * starts.
     */
    private int soundId;
    /**
     * Animator handed over by SearchPathView through attachAnimator; cancelling it stops the
     * search visuals.
     */
    private ValueAnimator searchAnimator;
    private ScaleAnimation scaleAnimation;
    /**
     * Created anew for each match in playMatchSound and released in onDestroy.
     */
    private SoundPool soundPool;
    private Path circlePath;
    /**
     * Chosen mode: 1 for words, 2 for sentences, -1 when nothing is chosen yet; it is set from the
     * intent and again on each mode click.
     */
    private int selectType = -1;
    //再次选择
    private static final String KEY_AGAIN_SELECT = "again_select";
    private static final String KEY_BOOK_TYPE = "BOOK_TYPE";
    private static final String KEY_BOOK_ENTITY = "ABCTimeBookEntity";
    /**
     * Keeps the handler that holds the delayed match request so onDestroy can drop it before it
     * fires.
     */
    private Handler delayHandler;
    private TranslateAnimation leftMoveAnimation;
    private TranslateAnimation rightMoveAnimation;
    private ABCTimeBookEntity bookEntity;
    /**
     * Built once in initComponentEvent and reused for every failed match; its retry button reuses
     * searchCallback, which showSearching builds through initSearchPath.
     */
    private AbcSimpleDialog noMatchDialog;
    private boolean started = false;
    /**
     * Built in initSearchPath; each time the path animation starts, it schedules one new match
     * request.
     */
    private SearchPathView.AnimationCallback searchCallback;
    @ViewInject(R.id.iv_back)
    ImageView backImage;
    //单词、句子选择区域
    @ViewInject(R.id.ll_pk_sel)
    LinearLayout selectLayout;
    @ViewInject(R.id.ll_pk_word)
    LinearLayout wordLayout;
    @ViewInject(R.id.ll_pk_sentence)
    LinearLayout sentenceLayout;
    @ViewInject(R.id.tv_pk_words_score)
    ABCTimeTextView wordsScoreText;
    @ViewInject(R.id.tv_pk_sentence_score)
    ABCTimeTextView sentenceScoreText;

    //搜索动画
    @ViewInject(R.id.rl_pk_search)
    RelativeLayout searchLayout;

    //选择
    @ViewInject(R.id.iv_words_sel)
    ImageView wordsSelImage;
    @ViewInject(R.id.iv_sentence_sel)
    ImageView sentenceSelImage;
    @ViewInject(R.id.space_pk_sel)
    Space selectSpace;

    //匹配上以后
    @ViewInject(R.id.rl_pk_match)
    RelativeLayout matchLayout;
    @ViewInject(R.id.tv_pk_start)
    ABCTimeTextView startText;
    @ViewInject(R.id.rl_head_abc_vs_other)
    RelativeLayout otherHeadLayout;
    @ViewInject(R.id.tv_vs_other_name)
    ABCTimeTextView otherNameText;
    @ViewInject(R.id.rl_head_abc_vs_me)
    RelativeLayout meHeadLayout;
    @ViewInject(R.id.tv_vs_me_name)
    ABCTimeTextView meNameText;
    @ViewInject(R.id.iv_head_abc_vs_other)
    SimpleDraweeView otherAvatar;
    @ViewInject(R.id.iv_head_abc_vs_me)
    SimpleDraweeView meAvatar;

    /**
     * Passes no book type or preselected mode, so the activity falls back to book type 1 and
     * selectType -1.
     */
    public static void start(Context context, ABCTimeBookEntity abcTimeBookEntity) {
        Intent intent = new Intent(context, PkPrepareActivity.class);
        intent.putExtra(KEY_BOOK_ENTITY, abcTimeBookEntity);
        context.startActivity(intent);
    }

    /**
     * @param bookType 0：人教版单元  1： 沪教版
     */
    public static void start(Context context, int bookType, ABCTimeBookEntity abcTimeBookEntity) {
        // Without againSelect, selectType stays -1 and the user must pick a mode by hand.
        Intent intent = new Intent(context, PkPrepareActivity.class);
        intent.putExtra(KEY_BOOK_ENTITY, abcTimeBookEntity);
        intent.putExtra(KEY_BOOK_TYPE, bookType);
        context.startActivity(intent);
    }

    /**
     * An againSelect of 1 or 2 makes initComponentEvent click the word or sentence button at once;
     * any other value leaves the choice to the user.
     */
    public static void start(Context context, int bookType, ABCTimeBookEntity abcTimeBookEntity, int againSelect) {
        Intent intent = new Intent(context, PkPrepareActivity.class);
        intent.putExtra(KEY_BOOK_ENTITY, abcTimeBookEntity);
        intent.putExtra(KEY_BOOK_TYPE, bookType);
        intent.putExtra(KEY_AGAIN_SELECT, againSelect);
        context.startActivity(intent);
    }


    /**
     * Swaps the mode picker for the search area, rebuilds the circle path and callback, then
     * starts the path animation, whose start callback sends the match request.
     */
    private void showSearching() {
        selectLayout.setVisibility(View.GONE);
        searchLayout.setVisibility(View.VISIBLE);
        initSearchPath();
        searchPathView.runPathAnimation(searchCallback);
    }

    /**
     * The casts hold only while these resources define a translate or scale animation at their
     * root; otherwise a ClassCastException is thrown here.
     */
    private void loadAnimations() {
        leftMoveAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.left_move_in_abc_vs);
        rightMoveAnimation = (TranslateAnimation) AnimationUtils.loadAnimation(this, R.anim.right_move_in_abc_vs);
        scaleAnimation = (ScaleAnimation) AnimationUtils.loadAnimation(PkPrepareActivity.this, R.anim.scale_anim_abc);
    }

    //匹配到对手后
    private void showMatchedOpponent(SubmitPKResultEntity submitPKResultEntity) {
        // Fills in both heads, stops the search animation and hides the search area; the match
        // layout stays hidden until playMatchSound has loaded the sound.
        UserEntity userInfo = OwnApplicationLike.getUserInfo();
        // 显示对手信息
        otherAvatar.setImageURI(FrescoHelper.parseUriOrEmpty(submitPKResultEntity.be_pk_user_avatar));
        meAvatar.setImageURI(userInfo.avatar_url);

        otherNameText.setText(submitPKResultEntity.be_pk_user_name);
        meNameText.setText(AbcGuideUtils.getUserDisplayName(userInfo));
        searchAnimator.cancel();
        searchLayout.setVisibility(View.GONE);
        // 播放匹配成功的音频
        playMatchSound();
    }


    //播放匹配成功的音频
    private void playMatchSound() {
        // Uses up to 10 streams on the system stream. The match layout is shown only from the
        // load-complete listener, so the sample is loaded before the scale animation that plays it
        // starts.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundId = soundPool.load(this, R.raw.matchmp3, 1);
        //音频加载完成后再展示匹配结果
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Runs once loading finishes; status is not inspected, so the layout is shown
                // whatever its value.
                showMatchLayout();
            }
        });
    }

    /**
     * Reveals the match result, then starts the center scale animation and the two head slide-ins
     * together.
     */
    private void showMatchLayout() {
        matchLayout.setVisibility(View.VISIBLE);
        startMatchAnimation();
        startEnterAnimations();
    }

    private void showNoMatchDialog() {
        noMatchDialog = new AbcSimpleDialog.Builder()
                .setContent("\u672a\u5339\u914d\u5230\u5bf9\u624b\uff0c\u8bf7\u91cd\u8bd5")
                .setLeftLabel("\u76f4\u63a5\u9000\u51fa").setRightLabel("\u91cd\u8bd5").setListener(new AbcSimpleDialog.OnSimpleDialogClickListener() {
                    @Override
                    public void onDialogClick(int which) {
                        // A which of 0 closes the screen. A which of 1 shows the search area again
                        // and reruns the path animation with the existing callback, which sends a
                        // fresh match request for the same selectType.
                        if (which == 0) {
                            finish();
                        }
                        if (which == 1) {
                            searchLayout.setVisibility(View.VISIBLE);
                            searchPathView.runPathAnimation(searchCallback);
                        }
                    }
                }).build();
    }

    //出现pk，以及出现pk后加载的音效动画
    private void startMatchAnimation() {
        //出现pk
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            // Plays the loaded sample at left volume 0.5 and right volume 0.7, priority 3, no loop
            // and normal rate.
            @Override
            public void onAnimationStart(Animation animation) {
                //播放音乐
                soundPool.play(soundId, 0.5f, 0.7f, 3, 0, 1);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        // The same Animation object runs on both views, so they scale in step and share one
        // listener.
        startText.startAnimation(scaleAnimation);
        vsAbcImage.startAnimation(scaleAnimation);

    }

    /**
     * Match replies kept for the start button: the 402 reply goes to submitSentenceResult and the
     * 403 reply goes to submitWordsResult.
     */
    private SubmitPKResultEntity submitSentenceResult;
    private SubmitPKResultEntity submitWordsResult;
    /**
     * Earlier results from requests 411 and 412, passed to the report activities when a finished
     * mode is clicked; they stay null until those replies arrive.
     */
    private GetPKResultEntity wordsReport;
    private GetPKResultEntity sentenceReport;

    /**
     * Score labels appear only for homework books (homework_id above zero). A negative best score
     * means the mode is not yet played and gets a fixed white label; otherwise the earlier result
     * is requested and filled in by onSuccess.
     */
    private void checkHomeworkScores() {
        //单词的得分
        if (bookEntity.homework_id > 0) {
            wordsScoreText.setVisibility(View.VISIBLE);
            sentenceScoreText.setVisibility(View.VISIBLE);
            if (bookEntity.word_pk_score_max < 0) {
                wordsScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                wordsScoreText.setText("\u5f85\u5b8c\u6210");
            } else {
                // Request 411 takes the word record id; its reply lands in wordsReport.
                execute(RequestFactory.createRequest(411, bookEntity.record_id_word, bookType), this);
            }
            if (bookEntity.sentence_pk_score_max < 0) {
                sentenceScoreText.setTextColor(ContextCompat.getColor(this, R.color.white));
                sentenceScoreText.setText("\u5f85\u5b8c\u6210");
            } else {
                // Request 412 takes the sentence record id; its reply lands in sentenceReport.
                execute(RequestFactory.createRequest(412, bookEntity.record_id_sentence, bookType), this);
            }
        } else {
            wordsScoreText.setVisibility(View.GONE);
            sentenceScoreText.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a clockwise circle centered on (x, y), used as the track for the search animation.
     */
    private Path buildPathCircle(float x, float y, float radius) {
        Path path = new Path();
        path.addCircle(x, y, radius, Path.Direction.CW);
        return path;
    }


    private void initSearchPath() {
        int screenWidth = AbcGuideUtils.getScreenWidth(this);
        int screenHeight = AbcGuideUtils.getScreenHeight(this);
        // The radius is an eighth of the shorter screen side. On a 1080 by 1920 screen it is 135,
        // and after the 45 px shift down the center is (540, 1005); the halves are integer
        // divisions before conversion to float.
        int min = Math.min(screenWidth, screenHeight);
        //规定搜索区域,即为一个圆
        int searchCircleRadius = min / 8;
        //需要向下偏移，45个像素
        circlePath = buildPathCircle(screenWidth / 2, screenHeight / 2 + 45, searchCircleRadius);

        searchPathView.setPath(circlePath);
        //动画处理
        searchCallback = new SearchPathView.AnimationCallback() {
            @Override
            public void onAnimationStart() {
                // Each start creates a new Handler and posts one request. The delay is 1000, 2000
                // or 3000 ms, since nextInt(3) returns 0 to 2.
                delayHandler = new Handler();
                delayHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // selectType 1 sends request 403 and any other value sends 402, so the
                        // reply code tells onSuccess which result field to fill.
                        if (selectType == 1) {
                            execute(RequestFactory.createRequest(403, bookEntity.id, bookType), PkPrepareActivity.this);
                        } else {
                            execute(RequestFactory.createRequest(402, bookEntity.id, bookType), PkPrepareActivity.this);
                        }
                    }
                }, (new Random().nextInt(3) + 1) * 1000);
            }

            @Override
            public void onAnimationEnd() {

            }

            // Gives the activity the running animator so a match reply or failure can cancel it.
            @Override
            public void attachAnimator(ValueAnimator valueAnimator) {
                searchAnimator = valueAnimator;
            }
        };
    }

    /**
     * Chooses which mode buttons show from oral_status and whether topic_quiz has items. Status 0
     * with items shows only words, status 1 without items shows only sentences, and status 1 with
     * items shows both plus the spacer. Any other mix leaves the layout's own visibility.
     */
    private void updateModeVisibility() {
        if (bookEntity.oral_status == 0 && bookEntity.topic_quiz != null && bookEntity.topic_quiz.size() > 0) {
            wordLayout.setVisibility(View.VISIBLE);
            sentenceLayout.setVisibility(View.GONE);
            selectSpace.setVisibility(View.GONE);
        } else if (bookEntity.oral_status == 1 && (bookEntity.topic_quiz == null || (bookEntity.topic_quiz != null && bookEntity.topic_quiz.size() == 0))) {
            wordLayout.setVisibility(View.GONE);
            sentenceLayout.setVisibility(View.VISIBLE);
            selectSpace.setVisibility(View.GONE);
        } else if (bookEntity.oral_status == 1 && bookEntity.topic_quiz != null && bookEntity.topic_quiz.size() > 0) {
            wordLayout.setVisibility(View.VISIBLE);
            sentenceLayout.setVisibility(View.VISIBLE);
            selectSpace.setVisibility(View.VISIBLE);
        }
    }


    private void startEnterAnimations() {
        otherHeadLayout.startAnimation(leftMoveAnimation);
        meHeadLayout.startAnimation(rightMoveAnimation);
    }

    private void bindBackClick() {
        backImage.setOnClickListener(this);
    }

    private int bookType = 1;//（0：人教版单元  1： 沪教版）

    @Override
    public void initComponentEvent() {
        // bookEntity, selectType and bookType are read first because checkHomeworkScores and the
        // preselected click below use them.
        bookEntity = (ABCTimeBookEntity) getIntent().getSerializableExtra(KEY_BOOK_ENTITY);
        selectType = getIntent().getIntExtra(KEY_AGAIN_SELECT, -1);
        // The default of 1 matches the field's default, so a missing extra behaves as book type 1.
        bookType = getIntent().getIntExtra(KEY_BOOK_TYPE, 1);
        wordsSelImage.setOnClickListener(this);
        sentenceSelImage.setOnClickListener(this);
        startText.setOnClickListener(this);
        bindBackClick();
        checkHomeworkScores();
        loadAnimations();

        // Simulates the user's choice; for a homework mode that was already played, this opens the
        // report page instead of searching.
        if (selectType == 1) {
            wordsSelImage.performClick();
        } else if (selectType == 2) {
            sentenceSelImage.performClick();
        }
        showNoMatchDialog();


    }


    @Override
    public void initComponentValue() {
        updateModeVisibility();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_words_sel:
                //已经做过pk,就去报告页，否则就选择
                if (bookEntity.homework_id > 0 && bookEntity.word_pk_score_max >= 0) {
                    //去报告页面
                    AbcWordsPreviewReportActivity.start(this, bookEntity, wordsReport);
                } else {
                    // The mode is recorded before searching so the delayed request picks 403 for
                    // words; the sentence branch likewise sets 2, which leads to 402.
                    selectType = 1;
                    showSearching();
                }
                break;
            case R.id.iv_sentence_sel:
                if (bookEntity.homework_id > 0 && bookEntity.sentence_pk_score_max >= 0) {
                    //去报告页面
                    AbcPkSentenceReportActivity.start(PkPrepareActivity.this, bookEntity, sentenceReport);
                } else {
                    selectType = 2;
                    showSearching();
                }
                break;
            // Opens the round for the chosen mode with its stored match reply, then closes this
            // screen; if no mode is chosen, the click does nothing.
            case R.id.tv_pk_start:
                if (selectType == 1) {
                    AbcPKWordsActivity.start(this, submitWordsResult, bookEntity, bookType);
                    finish();
                } else if (selectType == 2) {
                    AbcPKSentencesActivity.start(this, submitSentenceResult, bookEntity, bookType);
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_prepare);
        // Injection must come before initComponentEvent, which uses the annotated views.
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending delayed match request so it cannot fire after the screen is gone.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        // 释放sp的资源
        if (soundPool != null) {
            soundPool.release();
        }
    }

    @Override
    public void onFailure(Request2 request2, String msg) {
        hideLoadingDialog();
        toast(msg);
        // Every failure is toasted, but only failed match requests (402 and 403) stop the search
        // and offer the retry dialog; a failed score fetch leaves its label unchanged.
        if (request2.getRequestCode() != 402 && request2.getRequestCode() != 403) {
            return;
        }
        if (searchAnimator != null) {
            searchAnimator.cancel();
        }
        searchLayout.setVisibility(View.GONE);
        noMatchDialog.showDialog(PkPrepareActivity.this);
    }

    @Override
    public void onSuccess(Request2 request2, AbsResult data) {
        hideLoadingDialog();
        if (data.getR()) {
            switch (request2.getRequestCode()) {
                // The 402 reply is stored in submitSentenceResult and also drives the opponent
                // display.
                case 402:
                    // 显示匹配到的对手，并开始展示你的展示动画
                    showMatchedOpponent((submitSentenceResult = (SubmitPKResultEntity) data.getT()));
                    break;
                case 412:
                    // 显示之前的得分
                    sentenceReport = (GetPKResultEntity) data.getT();
                    if (sentenceReport != null) {
                        sentenceScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                        // An if_pk_win of 0 and of 1 each get their own label; any other value
                        // gets the third label.
                        if (sentenceReport.if_pk_win == 0) {
                            sentenceScoreText.setText("\u5931\u8d25");
                        } else if (sentenceReport.if_pk_win == 1) {
                            sentenceScoreText.setText("\u80dc\u5229");
                        } else {
                            sentenceScoreText.setText("\u5e73\u5c40");
                        }
                    }
                    break;
                // The 403 reply is stored in submitWordsResult for the word round.
                case 403:
                    // 显示匹配到的对手，并开始展示你的展示动画
                    showMatchedOpponent((submitWordsResult = (SubmitPKResultEntity) data.getT()));
                    break;
                case 411:
                    // 显示之前的得分
                    wordsReport = (GetPKResultEntity) data.getT();
                    // Same mapping as the sentence score, applied to the word label.
                    if (wordsReport != null) {
                        wordsScoreText.setTextColor(ContextCompat.getColor(this, R.color.abc_title_yellow));
                        if (wordsReport.if_pk_win == 0) {
                            wordsScoreText.setText("\u5931\u8d25");
                        } else if (wordsReport.if_pk_win == 1) {
                            wordsScoreText.setText("\u80dc\u5229");
                        } else {
                            wordsScoreText.setText("\u5e73\u5c40");
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Once a mode is chosen, code -1 is handled like a failed match: the search stops, its
            // area hides and the retry dialog opens. Other codes, and any refusal before a mode is
            // chosen, only show the message.
            if (selectType > 0) {
                if (data.getCode() == -1) {
                    searchAnimator.cancel();
                    searchLayout.setVisibility(View.GONE);
                    noMatchDialog.showDialog(PkPrepareActivity.this);
                } else {
                    toast(data.getMsg());
                }
            } else {
                toast(data.getMsg());
            }
        }
    }
}
