/*
 * Runs a timed arithmetic practice screen in which each right answer drops a nut from a shaking
 * tree into a basket and lights a progress lamp, and the final answer submits the results.
 * onCreate binds views, lets the subclass run init, then initComponentValue measures the layout
 * and sends the data requests, and only then loads the sounds. onSuccess routes each reply by
 * request type: page data through onPageDataLoaded, submit results into the result dialog, and
 * share entries into a share dialog. Subclasses drive each question and call
 * setQuestionsFinalResultAndSwitchToNext, which records the outcome and either calls
 * switchToNextQues or submits. An elapsed-seconds Timer, kept in HawkCache across pause and
 * resume, feeds the time label.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dialog.CommonShareDialog;
import com.pelbelor.xxxx.aphone.dialog.MathPracticeLeaveDialog;
import com.pelbelor.xxxx.aphone.dialog.MathPracticeResultDialog;
import com.pelbelor.xxxx.aphone.entity.StudentGoldCountEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.eventbus.HomeworkDoneEvent;
import com.pelbelor.xxxx.aphone.math.adapter.MathPracticeProgressAdapter;
import com.pelbelor.xxxx.aphone.math.entity.HomeworkSubmitResultEntity;
import com.pelbelor.xxxx.aphone.math.entity.MathPineconeEntity;
import com.pelbelor.xxxx.aphone.math.entity.MathPracticeProgressEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthHomeworkSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthSubmitResultEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.request.api.CalculationCatalogRequest;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.NumberFormatUtil;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;

import de.greenrobot.event.EventBus;

import analytics.Analytics;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import event.CalculateListRefreshEvent;
import events.EventLogger;
import events.FinishActivityEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

public abstract class BaseMathPracticeNewActivity extends BaseStatisticsActivity
    implements RequestCallback
{
    /**
     * Bundle key under which the launching screen stores the serialized DetailsBean;
     * initComponentValue reads it from the intent extra named "bundle".
     */
    public static final String CARRY_CATALOG_BEAN_MOUTH_KEY = "CARRY_CATALOG_BEAN_KEY_MOUTH";
    private static final String EXCHANGE_SUCCESS_SOUND = "MP_EXCHANGE_SUCCESS_SOUND";
    private static final String FALL_NUT_SOUND = "MP_FALL_NUT_SOUND";
    private static final String KEY_SOUND = "MP_KEY_SOUND";
    private static final String RESULT_SOUND = "MP_RESULT_SOUND";
    private static final String RIGHT_SOUND = "MP_RIGHT_SOUND";
    private static final String TREE_SHAKE_SOUND = "MP_TREE_SHAKE_SOUND";
    private static final String WRONG_SOUND = "MP_WRONG_SOUND";
    /**
     * Built once in initAnswerAreaShakeAnimation and reused by every startWrongAnim call.
     */
    public Animation answerShakeAnimation;
    /**
     * Left edge, in pixels, of the first nut slot; 20dp, set in initComponentValue.
     */
    public int basketBoard;
    public int basketY;
    @BindView(R.id.bg_view)
    View bgView;
    public int boatY;
    /**
     * Catalog entry passed in the intent; supplies catalog_id, rule_type, theme colour, loading
     * image, homework ids and the pinecone flag.
     */
    public MouthCalculateItemEntity.DetailsBean carry_catalog_bean;
    public int change_rate;
    public MouthCalculateDetailEntity currentPageAllData;
    /**
     * Same list as currentPageAllData.questions, so status changes made here are sent back on
     * submit.
     */
    public List<MouthCalculateDetailEntity.QuestionsBean> currentPageAllQuestions;
    public MouthCalculateDetailEntity.QuestionsBean currentQues;
    public boolean currentQuesIsSeeAnswer = false;
    /**
     * One-based index of the question being answered; the progress lamps and nut slots are read at
     * currentQuesIndex - 1, and the set is finished when it equals the question count.
     */
    public int currentQuesIndex;
    /**
     * Seconds shown in tvTime; written on the Timer thread and read on the UI thread for submit
     * and caching.
     */
    private int elapsedSeconds;
    /**
     * Nut image height in pixels (48dp), used both for the drop distance and for the random
     * landing spread.
     */
    public int fallNutHeight = 0;
    /**
     * Screen Y of the template nut ivFallNut1, captured once after the first layout pass.
     */
    public int fallNutInitY = 0;
    /**
     * Width in pixels over which nuts and leaves may land: screen width minus 82dp.
     */
    public int fallNutTransXRange = 0;
    /**
     * One shuffled X offset per question, so each question's nut lands in its own slot in random
     * order.
     */
    public List<Integer> fallNutXArra;
    public int fallNutXAvarage;
    public int goldCount;
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();
    /**
     * Stops the landing sound from playing more than once per nut bounce sequence.
     */
    public boolean isPlayedFallSound = false;
    /**
     * Once true, startElapsedTimer no longer restarts the clock, so resuming after submit keeps
     * the time frozen.
     */
    private boolean isHomeworkSubmitted = false;
    /**
     * Set when the loading overlay has slid away; until then startElapsedTimer does nothing, so
     * onResume during loading does not start the clock.
     */
    private boolean isLoadingFinished = false;
    /**
     * Picks which request pair is used: 524 and 525 when true, 656 and 785 otherwise.
     */
    private boolean isMathSync = false;
    @BindView(R.id.iv_fall_leaf)
    ImageView ivFallLeaf;
    @BindView(R.id.iv_fall_nut_1)
    ImageView ivFallNut1;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.iv_top_in_tree)
    ImageView ivTopInTree;
    @BindView(R.id.iv_top_out_tree)
    ImageView ivTopOutTree;
    /**
     * Screen Y the nut falls to; starts at 0 and is never assigned in this class, so the drop
     * distance relies on a value set elsewhere.
     */
    public int keyboardY = 0;
    protected int lastQuesStatus = -1;
    public float lastCurrentTextSize;
    /**
     * Last animated Y of the falling nut, reset to -1 per drop so the first frame is never read as
     * a bounce.
     */
    public int lastFallNutAnimValue = -1;
    @BindView(R.id.ll_basket)
    LinearLayout llBasket;
    @BindView(R.id.ll_boat)
    LinearLayout llBoat;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_current_question)
    LinearLayout llCurrentQuestion;
    public ViewPropertyAnimatorCompat loadAnim;
    private MathPracticeProgressAdapter progressAdapter;
    /**
     * One entry per question with status 1 when built, 2 after a wrong answer and 3 after a right
     * one.
     */
    private List<MathPracticeProgressEntity> progressList = new ArrayList<>();
    /**
     * Shared instance; onDestroy stops and releases it.
     */
    public MediaPlayerController mMediaPlayerController = MediaPlayerController.getInstance();
    public Handler mWhenWrongRefreshFocusHandler = new Handler();
    private SoundPool soundPool;
    /**
     * Maps each sound name constant to the id SoundPool.load returned for it.
     */
    private Map<String, Integer> soundIdMap;
    public Handler shakeHandler = new Handler();
    public MouthCalculateDetailEntity.QuestionsBean nextQues;
    /**
     * Pinecone total divided by 100, taken from the request 659 reply and handed to the result
     * dialog.
     */
    public int nutCount;
    /**
     * Set from the request 659 reply and handed to the result dialog together with nutCount.
     */
    public int oneQuesErrorCount = 0;
    public Random random = new Random();
    public RelativeLayout rlQuesLoad;
    @BindView(R.id.rl_basket)
    RelativeLayout rlBasket;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.rl_top_tree)
    RelativeLayout rlTopTree;
    @BindView(R.id.rv_progress)
    RecyclerView rvProgress;
    protected ValueAnimator noticeBounceAnimator;
    protected ValueAnimator noticeFlashAnimator;
    /**
     * 45 sends topic_status "0" in share URLs; onShare switches it to 46, sending "1", when not
     * every question was answered right.
     */
    int shareTopicStatus = 45;
    @BindView(R.id.sv_shu_ques)
    ScrollView svShuQues;
    /**
     * Replaced on every startElapsedTimer call because a cancelled java.util.Timer cannot schedule
     * again.
     */
    private Timer timer = new Timer();
    public AppCompatTextView tvCurrentFocus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    public Animator treeShakeAnimator;
    @BindView(R.id.tv_all_nut)
    TextView tvAllNut;

    public BaseMathPracticeNewActivity() {}

    /**
     * Produces "math_new_guide" followed by the rule type and the user id, e.g. rule 1 gives
     * "math_new_guide1" plus the id, so each user sees the guide once per rule type.
     */
    private String buildGuideKey(int ruleType)
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("math_new_guide");
        localStringBuilder.append(ruleType);
        localStringBuilder.append(OauthApplicationLike.getUserId());
        return localStringBuilder.toString();
    }

    /**
     * The caller joins catalog_id and record_id as strings without a separator, e.g. catalog 12
     * and record 345 give "time_cache_key_12345".
     */
    private String buildTimeCacheKey(String catalogAndRecordId)
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("time_cache_key_");
        localStringBuilder.append(catalogAndRecordId);
        return localStringBuilder.toString();
    }

    /**
     * Counts questions whose status is 1, which setQuestionsFinalResultAndSwitchToNext assigns for
     * a right answer; null or empty lists give 0.
     */
    private int getCorrectCount()
    {
        List<MouthCalculateDetailEntity.QuestionsBean> localList = currentPageAllQuestions;
        int i = 0;
        if ((localList != null) && (!localList.isEmpty()))
        {
            for (MouthCalculateDetailEntity.QuestionsBean localQuestionsBean : currentPageAllQuestions)
            {
                if (localQuestionsBean.status == 1) {
                    i++;
                }
            }
        }
        return i;
    }

    /**
     * Must run after currentPageAllQuestions is set; with no questions the grid is still attached,
     * but empty, and fallNutXArra stays null.
     */
    private void initProgressView()
    {
        List<MouthCalculateDetailEntity.QuestionsBean> localList = currentPageAllQuestions;
        if ((localList != null) && (!localList.isEmpty()))
        {
            fallNutXArra = new ArrayList<>();
            // Integer division spreads the range evenly, e.g. a 1000px range with 10 questions
            // gives 100px per slot; a range smaller than the count gives 0 and stacks every nut at
            // one X.
            fallNutXAvarage = (fallNutTransXRange / currentPageAllQuestions.size());
            int i = 0;
            while (i < currentPageAllQuestions.size())
            {
                // Each slot's centre: with basketBoard 60 and a 100px slot, indexes 0..9 give 110,
                // 210, ... 1010 before shuffling.
                fallNutXArra.add(Integer.valueOf(basketBoard + fallNutXAvarage / 2 + fallNutXAvarage * i));
                i++;
                // i has already been incremented, so lamp entries are numbered 1 to n.
                progressList.add(new MathPracticeProgressEntity(i, 1));
            }
            // Shuffling breaks the link between question order and landing spot, so consecutive
            // nuts land in random slots.
            Collections.shuffle(fallNutXArra);
        }
        // Five progress lamps per row.
        GridLayoutManager localGridLayoutManager = new GridLayoutManager(mContext, 5);
        rvProgress.setLayoutManager(localGridLayoutManager);
        progressAdapter = new MathPracticeProgressAdapter(R.layout.math_practice_ques_progress, progressList);
        rvProgress.setAdapter(progressAdapter);
    }

    private void initSoundPool()
    {
        soundIdMap = new HashMap<>();
        // Up to 10 sounds may overlap on the music stream; loading is asynchronous, so a sound
        // played before it finishes loading may be silent.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIdMap.put(RIGHT_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_right_sound, 1)));
        soundIdMap.put(WRONG_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_wrong_sound, 1)));
        soundIdMap.put(TREE_SHAKE_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_tree_shake_sound, 1)));
        soundIdMap.put(KEY_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_key_sound, 1)));
        soundIdMap.put(FALL_NUT_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_fall_sound, 1)));
        soundIdMap.put(EXCHANGE_SUCCESS_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_exchange_success, 1)));
        soundIdMap.put(RESULT_SOUND, Integer.valueOf(soundPool.load(this, R.raw.math_practice_result_sound, 1)));
    }

    /**
     * Null or empty data only hides the loading dialog and shows a toast, leaving
     * currentPageAllData null, so later timer and cache steps skip their keyed work.
     */
    private void onPageDataLoaded(MouthCalculateDetailEntity detailEntity)
    {
        if ((detailEntity != null) && (detailEntity.questions != null) && (!detailEntity.questions.isEmpty()))
        {
            currentPageAllData = detailEntity;
            // Reads rule_type from currentPageAllData, so it has to follow the assignment above.
            applyRuleTypeStyle();
            currentPageAllQuestions = currentPageAllData.questions;
            initProgressView();
            // Subclass hook run once the questions and progress lamps exist.
            insteadOfQuesSymbol();
            hideLoadingDialog();
            return;
        }
        hideLoadingDialog();
        toast("暂无数据");
    }

    private void reportSpokenTask()
    {
        MouthCalculateDetailEntity localMouthCalculateDetailEntity = currentPageAllData;
        // Reported only for rule_type 0, after a non-homework submit succeeds.
        if ((localMouthCalculateDetailEntity != null) && (localMouthCalculateDetailEntity.rule_type == 0)) {
            Analytics.getInstance().reportTask("VC_TASK_MATHSPOKEN");
        }
    }

    private void applyRuleTypeStyle()
    {
        MouthCalculateDetailEntity localMouthCalculateDetailEntity = currentPageAllData;
        int i = localMouthCalculateDetailEntity.rule_type;
        // Rule type 1 restyles the screen and swaps the basket, boat and single-question views for
        // the scroll view and car; types 0 and 2 keep the default layout and only log the page
        // view.
        if (i == 1)
        {
            rlRoot.setBackgroundColor(ContextCompat.getColor(this, R.color.color_shu_top));
            bgView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_shu_bg));
            ivTopInTree.setImageResource(R.drawable.math_practice_shu_top_in);
            ivTopOutTree.setImageResource(R.drawable.math_practice_shu_top_out);
            svShuQues.setVisibility(View.VISIBLE);
            llBasket.setVisibility(View.GONE);
            llBoat.setVisibility(View.GONE);
            llCurrentQuestion.setVisibility(View.GONE);
            llCar.setVisibility(View.VISIBLE);
            ivFallLeaf.setImageResource(R.drawable.math_practice_shu_leaf);
            AnalyticsEvents.logMathShushiShow(String.valueOf(currentPageAllData.catalog_id));
        }
        else if (i == 0)
        {
            AnalyticsEvents.logMathKousuanShow(String.valueOf(localMouthCalculateDetailEntity.catalog_id));
        }
        else if (i == 2)
        {
            AnalyticsEvents.logMathDanweiShow(String.valueOf(localMouthCalculateDetailEntity.catalog_id));
        }
    }

    // Counts up once per second, resuming from the cached value of this catalog/record.
    private void startElapsedTimer()
    {
        // Until the load animation ends, onResume calls return here without starting the clock.
        if (!isLoadingFinished) {
            return;
        }
        if (currentPageAllData != null) {
            // Resumes from the seconds saved by onPause for this catalog and record, defaulting to
            // 0.
            elapsedSeconds = HawkCache.get(buildTimeCacheKey("" + currentPageAllData.catalog_id + currentPageAllData.record_id), 0).intValue();
        } else {
            elapsedSeconds = 0;
        }
        if (!isHomeworkSubmitted)
        {
            // Cancelling first prevents two timers from both incrementing elapsedSeconds.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            // A zero delay makes the first tick immediate, so a cached 10 displays as 00:11
            // straight away.
            timer.scheduleAtFixedRate(new TimerTask()
            {
                @Override
                public void run()
                {
                    elapsedSeconds++;
                    refreshTimeText();
                }
            }, 0L, 1000L);
        }
    }

    private void showQuesLoading()
    {
        // Full-screen cover that hides the practice area while the questions load, then slides
        // away.
        rlQuesLoad = (RelativeLayout)LayoutInflater.from(this).inflate(R.layout.math_practice_loading_layout, null);
        ImageView localImageView = (ImageView)rlQuesLoad.findViewById(R.id.iv_ques_load);
        // themeColor goes to Color.parseColor, so it must be a colour string that method accepts;
        // empty uses the fixed green.
        if (!TextUtils.isEmpty(carry_catalog_bean.themeColor)) {
            rlQuesLoad.setBackgroundColor(Color.parseColor(carry_catalog_bean.themeColor));
        } else {
            rlQuesLoad.setBackgroundColor(Color.parseColor("#8BC750"));
        }
        int i = carry_catalog_bean.resId;
        if (i != 0) {
            localImageView.setImageResource(i);
        } else {
            localImageView.setImageResource(R.drawable.math_practice_loading_1);
        }
        // The overlay covers the whole container.
        contentContainer.addView(rlQuesLoad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // After 300ms the overlay accelerates upward by one screen height over 700ms, fully
        // leaving the screen.
        loadAnim = ViewCompat.animate(rlQuesLoad).translationY(-CommonUtil.getScreenHeight(this)).setInterpolator(new AccelerateInterpolator()).setDuration(700L).setStartDelay(300L).setListener(new ViewPropertyAnimatorListener()
        {
            @Override
            public void onAnimationEnd(View view)
            {
                contentContainer.removeView(rlQuesLoad);
                // Set before the guide check so that startElapsedTimer, called on either branch
                // below, passes its loading check.
                isLoadingFinished = true;
                // The guide is shown only until it has been seen once for this rule type.
                if (!HawkCache.get(buildGuideKey(carry_catalog_bean.rule_type), Boolean.TRUE).booleanValue())
                {
                    // The guide was already seen, so the clocks start as soon as the overlay is
                    // gone.
                    startElapsedTimer();
                    homeworkTimer.start();
                    return;
                }
                try
                {
                    // Posting waits for ivNotice to be laid out so its on-screen position is
                    // valid.
                    ivNotice.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            int[] arrayOfInt = new int[2];
                            ivNotice.getLocationOnScreen(arrayOfInt);
                            // Places the guide 16dp above the top of the notice icon.
                            int i = arrayOfInt[1] - CommonUtil.dip2px(BaseMathPracticeNewActivity.this, 16.0F);
                            // The guide is marked as seen before it is shown, so leaving mid-guide
                            // does not show it again.
                            HawkCache.put(buildGuideKey(carry_catalog_bean.rule_type), Boolean.FALSE);
                            ivNotice.setImageResource(R.drawable.math_practice_notice_yes);
                            Activity localActivity = BaseMathPracticeNewActivity.this;
                            GuideViews.showMathPracticeGuide(localActivity, (ViewGroup)localActivity.getWindow().getDecorView(), i, carry_catalog_bean.rule_type == 1, new ItemClickListener()
                            {
                                @Override
                                public void onClickItem(Object item, int position)
                                {
                                    ivNotice.setImageResource(R.drawable.math_practice_notice_no);
                                    // The clocks stay stopped while the guide is up and start only
                                    // when it is dismissed.
                                    startElapsedTimer();
                                    homeworkTimer.start();
                                }

                                @Override
                                public void onLongClickItem(Object item, int position) {}
                            });
                        }
                    });
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
            }

            @Override
            public void onAnimationCancel(View view) {}

            @Override
            public void onAnimationStart(View view) {}
        });
        loadAnim.start();
    }

    /**
     * Splits elapsedSeconds into parts, e.g. 3725 gives 1h, 2m, 5s and the text "01:02:05"; 125
     * gives "02:05" because a zero hour is dropped; 36000 gives "10:00:00".
     */
    private void refreshTimeText()
    {
        int i = elapsedSeconds;
        int hours = i / 3600;
        int hourSeconds = hours * 3600;
        int minutes = (i - hourSeconds) / 60;
        int seconds = i - hourSeconds - minutes * 60;
        String hourPart = hours + ":";
        if ((hours > 0) && (hours < 10)) {
            hourPart = "0" + hours + ":";
        }
        final String hourText = hours == 0 ? "" : hourPart;
        final String minuteText = minutes < 10 ? "0" + minutes : "" + minutes;
        final String secondText = seconds < 10 ? "0" + seconds : "" + seconds;
        // Called from the Timer thread, so the TextView update is handed to
        // OwnApplicationLike.runOnUIThread.
        OwnApplicationLike.runOnUIThread(new Runnable()
        {
            @Override
            public void run()
            {
                tvTime.setText(hourText + minuteText + ":" + secondText);
            }
        });
    }

    /**
     * Subclass setup called from onCreate after the views are bound and before initComponentValue.
     */
    public abstract void init();

    public abstract void insteadOfQuesSymbol();

    public abstract int intLayoutId();

    /**
     * Animates one nut for the current question: marks its lamp right, shakes the tree, places the
     * nut in its slot and bounces it down to the basket.
     */
    public void fallDownNut()
    {
        MouthCalculateItemEntity.DetailsBean localDetailsBean = carry_catalog_bean;
        if (localDetailsBean != null) {
            boolean canGetPinecone = localDetailsBean.isCanGetPinecone;
        }
        freshQuesLamp(true);
        final ImageView localImageView = (ImageView)getLayoutInflater().inflate(R.layout.math_practice_fall_down_nut, null);
        localImageView.setLayoutParams(new RelativeLayout.LayoutParams(CommonUtil.dip2px(this, 42.0F), CommonUtil.dip2px(this, 48.0F)));
        int i;
        // The child index sets the nut's drawing order inside rlRoot; the
        // MathPracticeShuDetailActivity layout places it at index 4, the others at 1.
        if ((this instanceof MathPracticeShuDetailActivity)) {
            i = 4;
        } else {
            i = 1;
        }
        rlRoot.addView(localImageView, i);
        lastFallNutAnimValue = -1;
        isPlayedFallSound = false;
        startTreeShakeAnim();
        if (fallNutXArra != null) {
            // Picks this question's shuffled slot; without slots the nut stays at X 0.
            localImageView.setTranslationX(fallNutXArra.get(currentQuesIndex - 1).intValue());
        }
        i = keyboardY;
        int j = fallNutInitY;
        int k = fallNutHeight;
        // Falls from the template nut's position to keyboardY plus a random spread of up to two
        // thirds of its height, e.g. keyboardY 1500, start 400 and height 144 give 956 to 1051px;
        // the bound is positive only after initComponentValue has set fallNutHeight.
        ObjectAnimator localObjectAnimator = ObjectAnimator.ofFloat(localImageView, "translationY", new float[] { 0.0F, i - (j + k) + random.nextInt(k * 2 / 3) });
        localObjectAnimator.setDuration(800L);
        localObjectAnimator.setInterpolator(new BounceInterpolator());
        localObjectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator animation)
            {
                int i = ((Float)animation.getAnimatedValue()).intValue();
                // A smaller value than the last one means the nut is bouncing back up.
                if (i < lastFallNutAnimValue)
                {
                    if (!isPlayedFallSound)
                    {
                        isPlayedFallSound = true;
                        playFallNutSound();
                    }
                    localImageView.setRotation(random.nextInt(360));
                }
                lastFallNutAnimValue = i;
            }
        });
        localObjectAnimator.start();
    }

    /**
     * Updates the lamp for the current one-based question to 3 for right or 2 for wrong; a bad
     * index or missing adapter is caught and only printed.
     */
    public void freshQuesLamp(boolean isRight)
    {
        try
        {
            progressList.get(currentQuesIndex - 1).status = isRight ? 3 : 2;
            progressAdapter.notifyItemChanged(currentQuesIndex - 1);
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
        }
    }

    /**
     * Back always goes through the leave dialog; the activity finishes only if the user confirms
     * there.
     */
    public void goBack()
    {
        MouthCalculateItemEntity.DetailsBean localDetailsBean = carry_catalog_bean;
        boolean canGetPinecone;
        // Tells the dialog whether leaving forfeits a pinecone reward.
        if ((localDetailsBean != null) && (localDetailsBean.isCanGetPinecone)) {
            canGetPinecone = true;
        } else {
            canGetPinecone = false;
        }
        MathPracticeLeaveDialog.newInstance(new MathPracticeLeaveDialog.LeaveListener()
        {
            @Override
            public void onLeave()
            {
                // Logs the back click under the matching rule type before finishing; if data never
                // loaded it just finishes.
                MouthCalculateDetailEntity localMouthCalculateDetailEntity = currentPageAllData;
                if (localMouthCalculateDetailEntity != null)
                {
                    int i = localMouthCalculateDetailEntity.rule_type;
                    if (i == 1) {
                        AnalyticsEvents.logMathShushiBackClick(String.valueOf(localMouthCalculateDetailEntity.catalog_id));
                    } else if (i == 0) {
                        AnalyticsEvents.logMathKousuanBackClick(String.valueOf(localMouthCalculateDetailEntity.catalog_id));
                    } else if (i == 2) {
                        AnalyticsEvents.logMathDanweiBackClick(String.valueOf(localMouthCalculateDetailEntity.catalog_id));
                    }
                }
                finish();
            }
        }, canGetPinecone).show(this);
    }

    public void initAnswerAreaShakeAnimation()
    {
        // Moves the view between -3 and +3 pixels horizontally; CycleInterpolator(4) repeats that
        // four times in the 500ms.
        answerShakeAnimation = new TranslateAnimation(-3.0F, 3.0F, 0.0F, 0.0F);
        answerShakeAnimation.setInterpolator(new CycleInterpolator(4.0F));
        answerShakeAnimation.setDuration(500L);
    }

    @Override
    public void initComponentValue()
    {
        super.initComponentValue();
        fallNutTransXRange = (CommonUtil.getScreenWidth(this) - CommonUtil.dip2px(this, 82.0F));
        basketBoard = CommonUtil.dip2px(this, 20.0F);
        fallNutHeight = CommonUtil.dip2px(this, 48.0F);
        // rlTopTree must already be bound, so this runs after ButterKnife.bind in onCreate.
        initTreeShakeAnimator(rlTopTree);
        initAnswerAreaShakeAnimation();
        ivFallNut1.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                // Removed at once so the position is captured only on the first layout.
                ivFallNut1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int[] arrayOfInt = new int[2];
                ivFallNut1.getLocationOnScreen(arrayOfInt);
                fallNutInitY = arrayOfInt[1];
            }
        });
        rlTopTree.post(new Runnable()
        {
            @Override
            public void run()
            {
                int[] arrayOfInt1 = new int[2];
                rlTopTree.getLocationOnScreen(arrayOfInt1);
                // Treats the tree as reaching 152dp below its top and measures the gap to the
                // basket.
                int j = arrayOfInt1[1] + CommonUtil.dip2px(BaseMathPracticeNewActivity.this, 152.0F);
                int[] arrayOfInt2 = new int[2];
                rlBasket.getLocationOnScreen(arrayOfInt2);
                int i = arrayOfInt2[1] - j;
                // Pull the tree up when it would overlap the basket on short screens.
                if ((i > 0) && (i <= CommonUtil.dip2px(BaseMathPracticeNewActivity.this, 173.0F)))
                {
                    i = CommonUtil.dip2px(BaseMathPracticeNewActivity.this, 173.0F) - i;
                    RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams)rlTopTree.getLayoutParams();
                    localLayoutParams.topMargin = (-i);
                    rlTopTree.setLayoutParams(localLayoutParams);
                }
            }
        });
        if ((getIntent() != null) && (getIntent().hasExtra("bundle")))
        {
            // With no extra or a null bean no page request is sent and no loading overlay appears,
            // so the clocks never start.
            carry_catalog_bean = ((MouthCalculateItemEntity.DetailsBean)getIntent().getBundleExtra("bundle").getSerializable(CARRY_CATALOG_BEAN_MOUTH_KEY));
            MouthCalculateItemEntity.DetailsBean localDetailsBean = carry_catalog_bean;
            if (localDetailsBean != null)
            {
                isMathSync = localDetailsBean.isMathSync;
                // The overlay is shown before the request so it covers the screen until data
                // arrives.
                showQuesLoading();
                if (isMathSync) {
                    execute(RequestFactory.create(524, new Object[] { Integer.valueOf(carry_catalog_bean.catalog_id), Integer.valueOf(carry_catalog_bean.rule_type) }), this);
                } else {
                    execute(RequestFactory.create(656, new Object[] { Integer.valueOf(carry_catalog_bean.catalog_id), Integer.valueOf(SubjectEnum.MATH.getSubjectId()) }), this);
                }
            }
        }
        // Gold count is requested on every start, whatever the intent holds.
        execute(RequestFactory.create(784), this);
    }

    /**
     * A 1000ms shake alternating ±20px horizontally every tenth of the run, scaled up to 1.1
     * throughout and back to 1 at the end.
     */
    public void initTreeShakeAnimator(View treeView)
    {
        treeShakeAnimator = ObjectAnimator.ofPropertyValuesHolder(treeView, new PropertyValuesHolder[] { PropertyValuesHolder.ofKeyframe("translationX", new Keyframe[] { Keyframe.ofFloat(0.0F, 0.0F), Keyframe.ofFloat(0.1F, -20.0F), Keyframe.ofFloat(0.2F, 20.0F), Keyframe.ofFloat(0.3F, -20.0F), Keyframe.ofFloat(0.4F, 20.0F), Keyframe.ofFloat(0.5F, -20.0F), Keyframe.ofFloat(0.6F, 20.0F), Keyframe.ofFloat(0.7F, -20.0F), Keyframe.ofFloat(0.8F, 20.0F), Keyframe.ofFloat(0.9F, -20.0F), Keyframe.ofFloat(1.0F, 0.0F) }), PropertyValuesHolder.ofKeyframe("ScaleX", new Keyframe[] { Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.1F, 1.1F), Keyframe.ofFloat(0.2F, 1.1F), Keyframe.ofFloat(0.3F, 1.1F), Keyframe.ofFloat(0.4F, 1.1F), Keyframe.ofFloat(0.5F, 1.1F), Keyframe.ofFloat(0.6F, 1.1F), Keyframe.ofFloat(0.7F, 1.1F), Keyframe.ofFloat(0.8F, 1.1F), Keyframe.ofFloat(0.9F, 1.1F), Keyframe.ofFloat(1.0F, 1.0F) }), PropertyValuesHolder.ofKeyframe("ScaleY", new Keyframe[] { Keyframe.ofFloat(0.0F, 1.0F), Keyframe.ofFloat(0.1F, 1.1F), Keyframe.ofFloat(0.2F, 1.1F), Keyframe.ofFloat(0.3F, 1.1F), Keyframe.ofFloat(0.4F, 1.1F), Keyframe.ofFloat(0.5F, 1.1F), Keyframe.ofFloat(0.6F, 1.1F), Keyframe.ofFloat(0.7F, 1.1F), Keyframe.ofFloat(0.8F, 1.1F), Keyframe.ofFloat(0.9F, 1.1F), Keyframe.ofFloat(1.0F, 1.0F) }) });
        treeShakeAnimator.setDuration(1000L);
    }

    @Override
    public void onBackPressed()
    {
        goBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // setContentView must precede ButterKnife.bind, and binding must precede init and
        // initComponentValue, which touch the bound views.
        super.onCreate(savedInstanceState);
        setContentView(intLayoutId());
        ButterKnife.bind(this);
        setSwipeBackEnable(false);
        // Volume keys adjust the music stream, the same stream SoundPool plays on.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Registration enables onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
        init();
        initComponentValue();
        // Loaded last; until then soundPool is null, so every play method does nothing.
        initSoundPool();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        SoundPool localSoundPool = soundPool;
        if (localSoundPool != null)
        {
            // Nulled after release so later play calls skip instead of using a released pool.
            localSoundPool.release();
            soundPool = null;
        }
        Animator localAnimator = treeShakeAnimator;
        if (localAnimator != null)
        {
            localAnimator.cancel();
            treeShakeAnimator.removeAllListeners();
        }
        // The controller is shared, so stopping it here also stops playback started by other users
        // of the instance.
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();
        rlTopTree.clearAnimation();
        ViewPropertyAnimatorCompat localAnimatorCompat = loadAnim;
        if (localAnimatorCompat != null) {
            localAnimatorCompat.cancel();
        }
        View localView = rlQuesLoad;
        if (localView != null) {
            localView.clearAnimation();
        }
        Handler localHandler = shakeHandler;
        if (localHandler != null) {
            // Drops any pending text-clear from startWrongAnim so it cannot run on a destroyed
            // activity.
            localHandler.removeCallbacksAndMessages(null);
        }
        localHandler = mWhenWrongRefreshFocusHandler;
        if (localHandler != null) {
            localHandler.removeCallbacksAndMessages(null);
        }
        Timer localTimer = timer;
        if (localTimer != null) {
            localTimer.cancel();
        }
        // onPause has already saved elapsedSeconds, so writing 0 here means the saved time
        // survives only pause and resume, not a fresh launch.
        homeworkTimer.release();
        if (currentPageAllData != null)
        {
            HawkCache.put(buildTimeCacheKey("" + currentPageAllData.catalog_id + currentPageAllData.record_id), Integer.valueOf(0));
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name; it closes
     * the screen unless it is already finishing.
     */
    public void onEventMainThread(FinishActivityEvent finishEvent)
    {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public void onFailure(Request2 request, String errorMsg)
    {
        toast(errorMsg);
        hideLoadingDialog();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        timer.cancel();
        homeworkTimer.stop();
        if (currentPageAllData != null)
        {
            HawkCache.put(buildTimeCacheKey("" + currentPageAllData.catalog_id + currentPageAllData.record_id), Integer.valueOf(elapsedSeconds));
        }
    }

    @Override
    protected void onResume()
    {
        // Restarts the display clock from the cached seconds; before loading ends or after submit
        // this does nothing.
        startElapsedTimer();
        homeworkTimer.resume();
        super.onResume();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result)
    {
        // Every failed result only hides the loading dialog and shows the server message;
        // successful results are routed by request type.
        if (result.getR())
        {
            int i;
            switch (request.getType())
            {
            default: 
                return;
            case 784: 
            {
                hideLoadingDialog();
                StudentGoldCountEntity localGoldCountEntity = (StudentGoldCountEntity)result.getT();
                if (localGoldCountEntity != null)
                {
                    // Stored units are divided by 100 for display, e.g. 2550 becomes 25.
                    i = localGoldCountEntity.gold_count / 100;
                    goldCount = i;
                    tvAllNut.setText(String.valueOf(NumberFormatUtil.formatNumber(i)));
                }
                return;
            }
            case 525: 
            case 657: 
            case 785: 
            {
                hideLoadingDialog();
                // Freezes the clock so a later onResume does not restart it.
                isHomeworkSubmitted = true;
                MouthSubmitResultEntity localSubmitResultEntity = (MouthSubmitResultEntity)result.getT();
                MouthCalculateDetailEntity localMouthCalculateDetailEntity = currentPageAllData;
                if (localMouthCalculateDetailEntity != null) {
                    AnalyticsEvents.logMathOralCalculatePage(CalculationCatalogRequest.getTypeName(localMouthCalculateDetailEntity.rule_type));
                }
                // Asks list screens to refresh now that a result was saved.
                EventBus.getDefault().post(new CalculateListRefreshEvent());
                reportSpokenTask();
                i = 0;
                if (localSubmitResultEntity != null) {
                    // Earned gold is also divided by 100 and added to the stored total for the
                    // label, e.g. 25 plus 3 shows 28.
                    i = localSubmitResultEntity.gold / 100;
                }
                // carry_catalog_bean is dereferenced here, so it must be set when a submit reply
                // arrives.
                showResultDialog(i, nutCount, change_rate, carry_catalog_bean.isCanGetPinecone);
                tvAllNut.setText(String.valueOf(NumberFormatUtil.formatNumber(goldCount + i)));
                return;
            }
            case 656: 
                // Page data for the non-sync path; the pinecone flag keeps the value it had in the
                // intent.
                onPageDataLoaded((MouthCalculateDetailEntity)result.getT());
                return;
            case 524: 
            {
                MouthCalculateDetailEntity localMouthCalculateDetailEntity = (MouthCalculateDetailEntity)result.getT();
                MouthCalculateItemEntity.DetailsBean localDetailsBean = carry_catalog_bean;
                if ((localDetailsBean != null) && (localMouthCalculateDetailEntity != null))
                {
                    boolean canGetPinecone;
                    // A set practised before (practice_cnt above 0) no longer earns a pinecone;
                    // zero or less means it still can.
                    if (localMouthCalculateDetailEntity.practice_cnt > 0) {
                        canGetPinecone = false;
                    } else {
                        canGetPinecone = true;
                    }
                    localDetailsBean.isCanGetPinecone = canGetPinecone;
                }
                onPageDataLoaded(localMouthCalculateDetailEntity);
                return;
            }
            case 659: 
            {
                hideLoadingDialog();
                MathPineconeEntity localPineconeEntity = (MathPineconeEntity)result.getT();
                if (localPineconeEntity != null)
                {
                    // The pinecone total is scaled by 100 the same way and replaces the label
                    // text.
                    i = localPineconeEntity.pine_cone / 100;
                    nutCount = i;
                    change_rate = localPineconeEntity.change_rate;
                    tvAllNut.setText(String.valueOf(NumberFormatUtil.formatNumber(i)));
                }
                break;
            }
            case 27: 
            {
                hideLoadingDialog();
                // Share entries for the result screen; each URL is extended with the user's name,
                // avatar and topic status before display.
                final List<SocializeShareEntity> localList = (List<SocializeShareEntity>)result.getT();
                try
                {
                    if ((localList != null) && (localList.size() > 0))
                    {
                        UserEntity localUserEntity = OwnApplicationLike.getUserInfo();
                        for (SocializeShareEntity localSocializeShareEntity : localList)
                        {
                            // URL-encodes the name; an encoding error or a missing user aborts the
                            // whole loop into the catch below.
                            String localRealName = URLEncoder.encode(localUserEntity.real_name, "utf-8");
                            StringBuilder localStringBuilder = new StringBuilder();
                            localStringBuilder.append(UrlBuilder.addSubjectKeepFragment(localSocializeShareEntity.share_url, SubjectEnum.MATH.getSubjectId()));
                            localStringBuilder.append("&");
                            localStringBuilder.append("real_name");
                            localStringBuilder.append("=");
                            localStringBuilder.append(localRealName);
                            localStringBuilder.append("&");
                            localStringBuilder.append("avatar_url");
                            localStringBuilder.append("=");
                            localStringBuilder.append(localUserEntity.avatar_url);
                            localStringBuilder.append("&");
                            localStringBuilder.append("topic_status");
                            localStringBuilder.append("=");
                            // 45 gives "0", any other value gives "1".
                            localStringBuilder.append(shareTopicStatus == 45 ? "0" : "1");
                            localSocializeShareEntity.share_url = localStringBuilder.toString();
                        }
                        ShareUrlParams.appendShareParamsToList(localList);
                        final String localTypeName = CalculationCatalogRequest.getTypeName(currentPageAllData.rule_type);
                        // A single entry opens the platform picker dialog and shares it; several
                        // entries open the board listing them all.
                        if (localList.size() == 1) {
                            CommonShareDialog.newInstance(new CommonShareDialog.ShareListener()
                            {
                                @Override
                                public void onShare(SHARE_MEDIA platform)
                                {
                                    SocializeShareEntity localSocializeShareEntity = localList.get(0);
                                    // ShareCallback is given the catalog id and type name for the
                                    // share result.
                                    ShareHelper.shareToPlatform(localSocializeShareEntity, platform, BaseMathPracticeNewActivity.this, new ShareCallback(String.valueOf(currentPageAllData.catalog_id), localTypeName));
                                }
                            }).show(getSupportFragmentManager());
                        } else {
                            ShareHelper.openEntitiesBoard(localList, this, new ShareCallback(String.valueOf(currentPageAllData.catalog_id), localTypeName));
                        }
                    }
                    else
                    {
                        toast("分享内容获取失败，请重试！");
                    }
                }
                catch (Exception localException)
                {
                    localException.printStackTrace();
                }
                break;
            }
            }
        }
        else
        {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    public void playExchangeSuccessSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(EXCHANGE_SUCCESS_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playFallNutSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(FALL_NUT_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playKeySound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(KEY_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playResultDialogSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(RESULT_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playRightSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(RIGHT_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playTreeShakeSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(TREE_SHAKE_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    public void playWrongSound()
    {
        if (soundPool != null) {
            soundPool.play(soundIdMap.get(WRONG_SOUND).intValue(), 1.0F, 1.0F, 0, 0, 1.0F);
        }
    }

    /**
     * Records the outcome of the current question, updates its lamp or drops a nut, then moves on
     * or submits when it was the last question.
     */
    public void setQuestionsFinalResultAndSwitchToNext(boolean isRight)
    {
        if (isRight) {
            fallDownNut();
        } else {
            freshQuesLamp(false);
        }
        playRightSound();
        if (currentPageAllQuestions == null) {
            return;
        }
        if (!currentPageAllQuestions.isEmpty())
        {
            for (MouthCalculateDetailEntity.QuestionsBean localQuestionsBean : currentPageAllQuestions)
            {
                // Matches by id; the matching question is the one whose result is written.
                if (currentQues.id == localQuestionsBean.id) {
                    if (isRight)
                    {
                        localQuestionsBean.status = 1;
                        // A question that was ever wrong keeps error_state 1 even when later
                        // answered right; one never wrong gets 0.
                        if (localQuestionsBean.error_state != 1) {
                            localQuestionsBean.error_state = 0;
                        }
                    }
                    else
                    {
                        localQuestionsBean.status = 0;
                        localQuestionsBean.error_state = 1;
                    }
                }
            }
        }
        // currentQuesIndex is one-based, so equality with the size means the last question was
        // just answered.
        if (currentQuesIndex == currentPageAllQuestions.size())
        {
            showLoadingDialog();
            Timer localTimer = timer;
            // Stops the display clock so cost_time and the shown time stop at submission.
            if (localTimer != null) {
                localTimer.cancel();
            }
            MouthCalculateItemEntity.DetailsBean localDetailsBean = carry_catalog_bean;
            // A positive homework_id sends the homework submit; otherwise the practice submit is
            // sent.
            if ((localDetailsBean != null) && (localDetailsBean.homework_id > 0))
            {
                MouthHomeworkSubmitEntity localHomeworkSubmitEntity = new MouthHomeworkSubmitEntity();
                homeworkTimer.stop();
                localHomeworkSubmitEntity.spend_time = homeworkTimer.getElapsed();
                localHomeworkSubmitEntity.catalog_id = carry_catalog_bean.catalog_id;
                localHomeworkSubmitEntity.homework_id = carry_catalog_bean.homework_id;
                localHomeworkSubmitEntity.homework_item_type = carry_catalog_bean.homework_item_type;
                localHomeworkSubmitEntity.subject_id = SubjectEnum.MATH.getSubjectId();
                // Integer percent of right answers, e.g. 7 of 9 gives 700 / 9 = 77, so total_score
                // is 7700.
                final int rightPercent = getCorrectCount() * 100 / currentPageAllQuestions.size();
                localHomeworkSubmitEntity.total_score = (rightPercent * 100);
                localHomeworkSubmitEntity.questions = currentPageAllQuestions;
                // Handled by its own callback instead of onSuccess, so this path shows no result
                // dialog and only posts HomeworkDoneEvent.
                execute(RequestFactory.create(672, new Object[] { localHomeworkSubmitEntity }), new RequestCallback()
                {
                    @Override
                    public void onFailure(Request2 request, String errorMsg)
                    {
                        toast(errorMsg);
                        hideLoadingDialog();
                    }

                    @Override
                    public void onSuccess(Request2 request, AbsResult result)
                    {
                        hideLoadingDialog();
                        if (!result.getR())
                        {
                            toast(result.getMsg());
                            return;
                        }
                        isHomeworkSubmitted = true;
                        HomeworkSubmitResultEntity localSubmitResultEntity = (HomeworkSubmitResultEntity)result.getT();
                        HomeworkDoneEvent localHomeworkDoneEvent = new HomeworkDoneEvent();
                        // type 1 and right_percent carry the score to whoever listens for
                        // HomeworkDoneEvent; cose_time is the homework timer's elapsed value.
                        localHomeworkDoneEvent.type = 1;
                        localHomeworkDoneEvent.right_percent = rightPercent;
                        localHomeworkDoneEvent.cose_time = homeworkTimer.getElapsed();
                        EventBus.getDefault().post(localHomeworkDoneEvent);
                    }
                });
            }
            else
            {
                MouthCalculateSubmitEntity localSubmitEntity = new MouthCalculateSubmitEntity();
                localSubmitEntity.correct_cnt = getCorrectCount();
                // Practice time is the display clock's seconds, not the homework timer.
                localSubmitEntity.cost_time = elapsedSeconds;
                localSubmitEntity.record_id = currentPageAllData.record_id;
                localSubmitEntity.subject_id = SubjectEnum.MATH.getSubjectId();
                localSubmitEntity.catalog_id = currentPageAllData.catalog_id;
                localSubmitEntity.catalog_name = currentPageAllData.catalog_name;
                localSubmitEntity.rule_type = currentPageAllData.rule_type;
                localSubmitEntity.questions = currentPageAllQuestions;
                if (isMathSync) {
                    // Both replies are handled in onSuccess, which opens the result dialog.
                    execute(RequestFactory.create(525, new Object[] { localSubmitEntity }), this);
                } else {
                    execute(RequestFactory.create(785, new Object[] { localSubmitEntity }), this);
                }
            }
        }
        else
        {
            // Subclass hook that advances to the next question.
            switchToNextQues();
        }
    }

    public void showResultDialog(int gold, int totalNuts, int changeRate, boolean canGetPinecone)
    {
        // Logs the result page, then an EventLogger code chosen by rule type; other rule types
        // skip EventLogger.
        AnalyticsEvents.logMathResultPage(String.valueOf(currentPageAllData.rule_type), String.valueOf(currentPageAllData.catalog_id));
        int i = currentPageAllData.rule_type;
        if (i == 1) {
            EventLogger.log(9, 2);
        } else if (i == 0) {
            EventLogger.log(8, 2);
        } else if (i == 2) {
            EventLogger.log(10, 2);
        }
        MathPracticeResultDialog.newInstance(new MathPracticeResultDialog.ResultListener2()
        {
                @Override
                public void onNextLevel()
                {
                    playKeySound();
                    // Leaving through the dialog finishes the activity directly, without the leave
                    // prompt.
                    finish();
                }

                @Override
                public void onShare()
                {
                    playKeySound();
                    // A set with any question not answered right switches shareTopicStatus to 46,
                    // so the URL carries topic_status "1".
                    if ((currentPageAllQuestions != null) && (getCorrectCount() < currentPageAllQuestions.size())) {
                        shareTopicStatus = 46;
                    }
                    // The share list comes back through onSuccess, case 27.
                    executeLoadingCanStop(RequestFactory.create(27, new Object[] { Integer.valueOf(shareTopicStatus) }), BaseMathPracticeNewActivity.this);
                }
        }, gold, totalNuts, changeRate, canGetPinecone, currentPageAllData, getCorrectCount(), tvTime.getText().toString(), isMathSync).show(this);
        playResultDialogSound();
    }

    public void startFallLeafAnim()
    {
        // Random X within the nut range minus 6dp; the range must exceed 6dp or nextInt throws.
        ivFallLeaf.setTranslationX(random.nextInt(fallNutTransXRange - CommonUtil.dip2px(this, 6.0F)));
        ivFallLeaf.setTranslationY(0.0F);
        ivFallLeaf.setAlpha(1.0F);
        // Falls the same base distance as a nut while fading out over 1000ms.
        ViewCompat.animate(ivFallLeaf).translationY(keyboardY - (fallNutInitY + fallNutHeight)).alpha(0.0F).setDuration(1000L).start();
    }

    public void startNoticeAnim()
    {
        ivNotice.setImageDrawable(getResources().getDrawable(R.drawable.math_practice_notice_yes));
    }

    public void startTreeShakeAnim()
    {
        // Restarting while running starts the animator again from its first frame.
        treeShakeAnimator.start();
        playTreeShakeSound();
    }

    public void startWrongAnim(final TextView answerView)
    {
        // Shakes the answer, and 500ms later, matching the shake duration, clears the typed
        // answer.
        answerView.startAnimation(answerShakeAnimation);
        shakeHandler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                answerView.setText("");
            }
        }, 500L);
    }

    public void stopNoticeAnim()
    {
        ValueAnimator localValueAnimator = noticeBounceAnimator;
        // Cancels only the animators that exist and are running, then removes the tap handler and
        // shows the idle icon.
        if ((localValueAnimator != null) && (localValueAnimator.isRunning())) {
            noticeBounceAnimator.cancel();
        }
        localValueAnimator = noticeFlashAnimator;
        if ((localValueAnimator != null) && (localValueAnimator.isRunning())) {
            noticeFlashAnimator.cancel();
        }
        ivNotice.setOnClickListener(null);
        ivNotice.setImageDrawable(getResources().getDrawable(R.drawable.math_practice_notice_no));
    }

    /**
     * Called when more questions remain after a result is recorded; the subclass updates the
     * current question and its index.
     */
    public abstract void switchToNextQues();
}
