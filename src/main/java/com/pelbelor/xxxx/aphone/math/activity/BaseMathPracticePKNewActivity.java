package com.pelbelor.xxxx.aphone.math.activity;

import android.animation.Animator;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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
import com.pelbelor.xxxx.aphone.dialog.MathPracticeLeavePkDialog;
import com.pelbelor.xxxx.aphone.dialog.MathPracticeResultDialog;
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
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;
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

import events.FinishActivityEvent;
import event.CalculateListRefreshEvent;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Acts as the RequestCallback for every request fired with this, so those responses arrive in
 * onSuccess and onFailure below; the homework submit uses its own anonymous callback instead.
 */
public abstract class BaseMathPracticePKNewActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Key under which the launching Intent's "bundle" extra carries the catalog item; read in
     * initComponentValue.
     */
    public static final String CARRY_CATALOG_BEAN_MOUTH_KEY = "CARRY_CATALOG_BEAN_KEY_MOUTH";

    public abstract int intLayoutId();

    /**
     * Called from onCreate after views are bound but before initComponentValue, so question data
     * and measured positions are not available yet.
     */
    public abstract void init();

    /**
     * Called by applyPageData once the questions, theme and progress list are in place, to render
     * the loaded questions.
     */
    public abstract void insteadOfQuesSymbol();

    /**
     * Called at the end of setQuestionsFinalResultAndSwitchToNext whenever the answered question
     * was not the last one. The base class reads currentQuesIndex as a 1-based position: it
     * indexes lists with currentQuesIndex - 1 and treats equality with the question count as the
     * last question.
     */
    public abstract void switchToNextQues();

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_fall_nut_1)
    ImageView ivFallNut1;
    @BindView(R.id.rl_basket)
    RelativeLayout rlBasket;
    @BindView(R.id.tv_all_nut)
    TextView tv_rightCount;
    @BindView(R.id.tv_topic_count)
    TextView tv_topic_count;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    public AppCompatTextView tvCurrentFocus;

    //!!!speical for nut model!!!
    @BindView(R.id.sv_shu_ques)
    ScrollView svShuQues;
    @BindView(R.id.ll_current_question)
    LinearLayout llCurrentQuestion;
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.ll_basket)
    LinearLayout llBasket;
    @BindView(R.id.ll_boat)
    LinearLayout llBoat;
    @BindView(R.id.iv_top_in_tree)
    ImageView ivTopInTree;
    @BindView(R.id.iv_top_out_tree)
    ImageView ivTopOutTree;
    @BindView(R.id.iv_fall_leaf)
    ImageView ivFallLeaf;
    @BindView(R.id.rl_top_tree)
    RelativeLayout rlTopTree;

    //松果数量与兑换比例
    public int nutCount;
    /**
     * Both are filled from the response to request 659: nutCount is pine_cone divided by 100 with
     * integer division, and both are passed on to the result dialog.
     */
    public int change_rate;

    //当前页（练习）所有数据
    public MouthCalculateDetailEntity currentPageAllData;
    /**
     * Same list object as currentPageAllData.questions; status and error_state are written into
     * these beans in place, and the list is sent as-is in both submit entities.
     */
    public List<MouthCalculateDetailEntity.QuestionsBean> currentPageAllQuestions;
    public MouthCalculateDetailEntity.QuestionsBean currentQues, nextQues;
    /**
     * currentQuesIndex is 1-based: fallDownNut and freshQuesLamp use currentQuesIndex - 1, and a
     * value equal to the question count triggers the submit.
     */
    public int currentQuesIndex, oneQuesErrorCount = 0;
    public boolean currentQuesIsSeeAnswer = false;
    public MediaPlayerController mMediaPlayerController = MediaPlayerController.getInstance();

    public Animation answerShakeAnimation;
    public Random random = new Random();
    /**
     * Pixel values for the nut drop: fallNutInitY is ivFallNut1's on-screen Y captured after first
     * layout, fallNutHeight is 48dp, fallNutTransXRange is screen width minus 82dp, and the drop
     * distance is keyboardY minus the nut's starting bottom edge.
     */
    public int fallNutInitY = 0, keyboardY = 0, fallNutTransXRange = 0, fallNutHeight = 0;
    /**
     * One shuffled horizontal offset per question, built in initQuestionProgress; question n's nut
     * uses entry n - 1, so each question lands in its own slot.
     */
    public List<Integer> fallNutXArra;
    public int fallNutXAvarage, basketY, boatY, basketBoard;
    /**
     * Previous frame's translationY of the nut that is falling now; fallDownNut resets it to -1
     * and isPlayedFallSound to false for every new nut, so the bounce check starts fresh.
     */
    public int lastFallNutAnimValue = -1;
    public boolean isPlayedFallSound = false;

    /*
     * ------------------------------音效---------------------------------
     */
    private SoundPool soundPool;
    /**
     * soundPool is created in loadSounds and is released and nulled in onDestroy; each play method
     * checks it for null, so calls made before creation or after release are silent.
     */
    private Map<String, Integer> soundIds;
    private static final String
            RIGHT_SOUND_KEY = "MP_RIGHT_SOUND",
            WRONG_SOUND_KEY = "MP_WRONG_SOUND",
            RESULT_SOUND_KEY = "MP_RESULT_SOUND",
            FALL_NUT_SOUND_KEY = "MP_FALL_NUT_SOUND",
            TREE_SHAKE_SOUND_KEY = "MP_TREE_SHAKE_SOUND",
            KEY_SOUND_KEY = "MP_KEY_SOUND",
            EXCHANGE_SUCCESS_SOUND_KEY = "MP_EXCHANGE_SUCCESS_SOUND";


    /**
     * Every play method passes the same arguments: full left and right volume, priority 0, no
     * loop, normal rate. The id is an Integer unboxed from soundIds, so every key used must have
     * been loaded in loadSounds.
     */
    public void playRightSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(RIGHT_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playWrongSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(WRONG_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playResultDialogSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(RESULT_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playFallNutSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(FALL_NUT_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playTreeShakeSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(TREE_SHAKE_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playKeySound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(KEY_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    public void playExchangeSuccessSound() {
        if (soundPool != null)
            soundPool.play(soundIds.get(EXCHANGE_SUCCESS_SOUND_KEY), 1f, 1f, 0, 0, 1f);
    }

    //树的左右震动
    public Animator treeShakeAnimator;
    /*
     * --------------------------------------------------------------------
     */

    public MouthCalculateItemEntity.DetailsBean carry_catalog_bean;

    /**
     * Order matters: the content view must exist before binding, and binding must precede init()
     * and initComponentValue(), both of which touch bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(intLayoutId());
        ButterKnife.bind(this);
        changeStatusBar(false);
        //音量键控制媒体音量
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // Registers onEventMainThread(FinishActivityEvent); unregistered in onDestroy.
        EventBus.getDefault().register(this);
        init();
        initComponentValue();
        // Sounds load last, so a play call made during init or initComponentValue finds soundPool
        // null and does nothing.
        loadSounds();
    }

    private void loadSounds() {
        soundIds = new HashMap<>();
        // Allows up to 10 streams at once on the music stream, matching setVolumeControlStream.
        // SoundPool.load is asynchronous, so a sound played right after startup may not be ready
        // yet.
        soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
        soundIds.put(RIGHT_SOUND_KEY, soundPool.load(this, R.raw.math_practice_right_sound, 1));
        soundIds.put(WRONG_SOUND_KEY, soundPool.load(this, R.raw.math_practice_wrong_sound, 1));
        soundIds.put(TREE_SHAKE_SOUND_KEY, soundPool.load(this, R.raw.math_practice_tree_shake_sound, 1));
        soundIds.put(KEY_SOUND_KEY, soundPool.load(this, R.raw.math_practice_key_sound, 1));
        soundIds.put(FALL_NUT_SOUND_KEY, soundPool.load(this, R.raw.math_practice_fall_sound, 1));
        soundIds.put(EXCHANGE_SUCCESS_SOUND_KEY, soundPool.load(this, R.raw.math_practice_exchange_success, 1));
        soundIds.put(RESULT_SOUND_KEY, soundPool.load(this, R.raw.math_practice_result_sound, 1));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        // Cancelling and dropping listeners keeps further animation callbacks from reaching the
        // destroyed views.
        if (treeShakeAnimator != null) {
            treeShakeAnimator.cancel();
            treeShakeAnimator.removeAllListeners();
        }

        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();

        // Pending animations and handler callbacks are cleared, including the answer-clearing
        // runnable posted by startWrongAnim, so none run after destruction.
        rlTopTree.clearAnimation();
        if (loadAnim != null) loadAnim.cancel();
        if (rlQuesLoad != null) rlQuesLoad.clearAnimation();
        if (shakeHandler != null) shakeHandler.removeCallbacksAndMessages(null);
        if (mWhenWrongRefreshFocusHandler != null)
            mWhenWrongRefreshFocusHandler.removeCallbacksAndMessages(null);

        if (timer != null) timer.cancel();
        stopwatch.release();
        // Resets the saved time for this catalog and record to 0. onPause runs before onDestroy
        // and stored the live value, so leaving the activity for good restarts the clock next
        // time, while a pause keeps it.
        if (currentPageAllData != null) {
            String timeCacheKey = buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id);
            HawkCache.put(timeCacheKey, 0);
        }

        // Restores the eye-shield setting that onResume switched off.
        if (eyeShieldEnabled) {
            EyeShieldLifecycleManager.getInstance().setEnabled(true);
        }
    }

    /**
     * Called for a correct answer: marks the progress entry right, shakes the tree, then inflates
     * a new nut image and drops it from the tree toward keyboardY with a bounce.
     */
    public void fallDownNut() {
        freshQuesLamp(true);

        //增加掉落果子:
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(CommonUtil.dp2px(this, 42), CommonUtil.dp2px(this, 48));
        final ImageView ivFallNut = (ImageView) getLayoutInflater().inflate(R.layout.math_practice_fall_down_nut, null);
        ivFallNut.setLayoutParams(layoutParams);
        // Index 1 places the nut just above rlRoot's first child in drawing order, so later
        // children are drawn over it.
        rlRoot.addView(ivFallNut, 1);

        lastFallNutAnimValue = -1;
        isPlayedFallSound = false;

        startTreeShakeAnim();

        if (fallNutXArra != null) {
            // Horizontal slot for this question; currentQuesIndex must lie between 1 and the
            // question count.
            ivFallNut.setTranslationX(fallNutXArra.get(currentQuesIndex - 1));
        }


        // End Y is the distance from the nut's bottom edge to keyboardY plus a random 0 to 2/3 of
        // the nut height. Example: keyboardY 1500, fallNutInitY 300, height 144 gives 1056 plus
        // nextInt(96), so 1056 to 1151.
        final ObjectAnimator fallNutAnim = ObjectAnimator.ofFloat(ivFallNut, "translationY", 0, keyboardY - (fallNutInitY + fallNutHeight) + random.nextInt(fallNutHeight * 2 / 3));
        fallNutAnim.setDuration(800);
        fallNutAnim.setInterpolator(new BounceInterpolator());
        fallNutAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int fallNutAnimValue = ((Float) animation.getAnimatedValue()).intValue();

                // BounceInterpolator moves the value back up after it hits the floor, so a value
                // smaller than the last frame marks a bounce: the fall sound plays once, on the
                // first such frame, and every rising frame picks a new random rotation.
                if (fallNutAnimValue < lastFallNutAnimValue) {

                    //有回弹效果
                    if (!isPlayedFallSound) {
                        isPlayedFallSound = true;
                        playFallNutSound();
                    }

                    ivFallNut.setRotation(random.nextInt(360));
                }
                lastFallNutAnimValue = fallNutAnimValue;
            }
        });
        fallNutAnim.start();
    }

    /**
     * Marks progress entry currentQuesIndex - 1 as 3 (right) or 2 (wrong), replacing the initial
     * 1, and redraws the counter with the done/total part in orange. The span from 3 to length - 2
     * covers exactly that part: for "已做 3/10 题", length 9, span 3..7 is "3/10". Any exception,
     * such as an index outside the list, is only printed.
     */
    public void freshQuesLamp(boolean right) {

        try {
            mProgressList.get(currentQuesIndex - 1).status = right ? 3 : 2;

            String quesDot = "已做 " + currentQuesIndex + "/" + mProgressList.size() + " 题";
            SpannableString spannableString = new SpannableString(quesDot);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7D08"));
            spannableString.setSpan(foregroundColorSpan, 3, spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_topic_count.setText(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * A back press does not finish directly: the leave dialog is shown, and the activity finishes
     * when its onLeave fires. The pinecone flag given to the dialog defaults to false when no
     * catalog item was passed.
     */
    public void goBack() {
        boolean canGetSpine = false;
        if(carry_catalog_bean != null){
            canGetSpine =  carry_catalog_bean.isCanGetPinecone;
        }

        MathPracticeLeavePkDialog.newInstance(new MathPracticeLeavePkDialog.LeavePkListener() {
            @Override
            public void onLeave() {
                BaseMathPracticePKNewActivity.this.finish();
            }
        }, canGetSpine).show(this);
    }

    /**
     * Sent as the parameter of share request 27, and written into the share URL as topic_status
     * "0" for 45 and "1" otherwise.
     */
    int resultActionCode = 45; // 有做错的题时分享传46, 否则传45

    /*
     * -------------------------------------------接口请求部分-----------------------------------------------------
     */

    private int elapsedSeconds;
    /**
     * elapsedSeconds is the number shown in tvTime and sent as cost_time for practice submits; it
     * is incremented on the Timer's thread and seeded from HawkCache in startTimer. The timer is
     * replaced in startTimer because a cancelled java.util.Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    @BindView(R.id.bg_view)
    View bgView;
    /**
     * Whether the eye shield was on at the last onResume, which switched it off; onDestroy turns
     * it back on when this is true.
     */
    private boolean eyeShieldEnabled = false;
    protected int defaultQuesIndex = -1;
    private boolean loadAnimFinished = false;
    /**
     * Set after a successful submit; from then on startTimer reloads the time but no longer
     * restarts the ticking clock.
     */
    private boolean isSubmitted = false;

    @Override
    public void initComponentValue() {
        super.initComponentValue();

        // Horizontal space the nuts can land in: screen width minus 82dp, also used as the bound
        // for the leaf's random X.
        fallNutTransXRange = CommonUtil.getScreenWidth(this) - CommonUtil.dp2px(this, 82);
        basketBoard = (CommonUtil.dp2px(this, 20));
        fallNutHeight = CommonUtil.dp2px(this, 48);
        initTreeShakeAnimator(rlTopTree);
        initAnswerAreaShakeAnimation();

        // Reads ivFallNut1's screen Y after its first layout, then removes the listener so the
        // value is captured once; before that fallNutInitY is 0.
        ivFallNut1.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        ivFallNut1.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int[] loc = new int[2];
                        ivFallNut1.getLocationOnScreen(loc);
                        fallNutInitY = loc[1];
                    }
                }
        );

        // post runs after layout, so the screen positions are real. If the gap between the tree's
        // bottom (its top plus 152dp) and the basket is positive but at most 173dp, the tree is
        // pulled up by 173dp minus the gap through a negative top margin. Example: a 100dp gap
        // gives a top margin of -73dp; a gap at or below 0, or above 173dp, leaves it unchanged.
        rlTopTree.post(new Runnable() {
            @Override
            public void run() {
                int[] loc_top_tree = new int[2];
                rlTopTree.getLocationOnScreen(loc_top_tree);

                int treeBottomHeight = CommonUtil.dp2px(BaseMathPracticePKNewActivity.this, 152);
                int bottom_tree = loc_top_tree[1] + treeBottomHeight;

                int[] loc_basket = new int[2];
                rlBasket.getLocationOnScreen(loc_basket);

                int needTranslateY = loc_basket[1] - bottom_tree;

                if (needTranslateY > 0 && needTranslateY <= CommonUtil.dp2px(BaseMathPracticePKNewActivity.this, 173)) {

                    int distance = CommonUtil.dp2px(BaseMathPracticePKNewActivity.this, 173) - needTranslateY;
                    //要贴着上移
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlTopTree.getLayoutParams();
                    layoutParams.topMargin = -distance;
                    rlTopTree.setLayoutParams(layoutParams);
                }
            }
        });

        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            // Without this extra carry_catalog_bean stays null and no detail request is sent;
            // showLoadingAnim and the 525/657 success branch use it without a null check, so they
            // need it set.
            carry_catalog_bean = (MouthCalculateItemEntity.DetailsBean) bundle.getSerializable(CARRY_CATALOG_BEAN_MOUTH_KEY);
            if(carry_catalog_bean != null){
                // Sync mode picks both the detail request here (524 with rule_type, otherwise 656
                // with the math subject id) and the submit request later (525 or 657).
                isSyncMode = carry_catalog_bean.isMathSync;
                if (isSyncMode) {
                    //同步练习获取详情
                    execute(RequestFactory.create(524, carry_catalog_bean.catalog_id, carry_catalog_bean.rule_type), this);
                } else {
                    //独立练习获取详情
                    execute(RequestFactory.create(656, carry_catalog_bean.catalog_id, SubjectEnum.MATH.getSubjectId()), this);
                }
            }
        }
        // Pinecone balance request, sent whether or not a catalog item was passed.
        execute(RequestFactory.create(659), this);
    }


    /**
     * Dispatches every response by request code; for any code, a false result just hides the
     * loading dialog and toasts the server message.
     */
    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        if (result.getR()) {
            switch (request.getRequestCode()) {
                case 524:
                    MouthCalculateDetailEntity detailEntity = (MouthCalculateDetailEntity) result.getT();
                    if(carry_catalog_bean != null && detailEntity != null) {
                        // isCanGetPinecone becomes true when practice_cnt is 0 or less; for
                        // example practice_cnt 2 sets it to false. Read later by goBack and the
                        // result dialog.
                        carry_catalog_bean.isCanGetPinecone = detailEntity.practice_cnt > 0 ? false : true;
                    }
                    applyPageData(detailEntity);
                    break;
                case 656:
                    applyPageData((MouthCalculateDetailEntity) result.getT());
                    break;
                case 27:
                    hideLoadingDialog();
                    // For each entity the URL-encoded real name, avatar URL and topic_status are
                    // appended to the share URL before the common params are added. One entity
                    // opens a platform chooser dialog, and several open the multi-entity board. An
                    // empty list or any exception ends in the same retry toast.
                    final List<SocializeShareEntity> shareEntities = (List<SocializeShareEntity>) result.getT();
                    try {
                        if (shareEntities != null && shareEntities.size() > 0) {
                            UserEntity user = OwnApplicationLike.getUserInfo();
                            for (SocializeShareEntity entity : shareEntities) {
                                String userName = URLEncoder.encode(user.real_name, "utf-8");
                                entity.share_url = UrlBuilder.addSubjectKeepFragment(entity.share_url,
                                        SubjectEnum.MATH.getSubjectId()) + "&real_name=" + userName
                                        + "&avatar_url=" + user.avatar_url +
                                        "&topic_status=" + (resultActionCode == 45 ? "0" : "1");
                            }

                            ShareUrlParams.appendShareParamsToList(shareEntities);

                            final String typeName = CalculationCatalogRequest.getTypeName(currentPageAllData.rule_type);
                            if (shareEntities.size() == 1) {
                                CommonShareDialog.newInstance(new CommonShareDialog.ShareListener() {
                                    @Override
                                    public void onShare(SHARE_MEDIA platform) {
                                        ShareHelper.shareToPlatform(shareEntities.get(0), platform, BaseMathPracticePKNewActivity.this, new ShareCallback(String.valueOf(currentPageAllData.catalog_id), typeName));
                                    }
                                }).show(getSupportFragmentManager());
                            } else {
                                ShareHelper.openEntitiesBoard(shareEntities, this, new ShareCallback(String.valueOf(currentPageAllData.catalog_id), typeName));

                            }
                        } else {
                            toast("分享内容获取失败，请重试！");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        toast("分享内容获取失败，请重试！");
                    }
                    break;
                case 659:
                    hideLoadingDialog();
                    MathPineconeEntity mathPineconeEntity = (MathPineconeEntity) result.getT();

                    if (mathPineconeEntity != null) {
                        // Integer division: pine_cone 250 gives nutCount 2.
                        nutCount = (mathPineconeEntity.pine_cone / 100);
                        change_rate = mathPineconeEntity.change_rate;
                    }

                    break;
                case 525:
                case 657:
                    hideLoadingDialog();
                    // Marking the round submitted first means a later onResume does not restart
                    // the ticking clock. CalculateListRefreshEvent is posted to EventBus
                    // subscribers before the result dialog opens.
                    isSubmitted = true;
                    MouthSubmitResultEntity submitResultEntity = (MouthSubmitResultEntity) result.getT();
                    if (currentPageAllData != null) {
                        AnalyticsEvents.trackPracticeSubmit(CalculationCatalogRequest.getTypeName(currentPageAllData.rule_type));
                    }
                    EventBus.getDefault().post(new CalculateListRefreshEvent());
                    completeSpokenTask();
                    // Gold is divided by 100 with integer division for the first dialog argument,
                    // or 0 when there is no result body.
                    showResultDialog(submitResultEntity != null ? (submitResultEntity.gold / 100) : 0, nutCount, change_rate,carry_catalog_bean.isCanGetPinecone);

                    break;
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    /**
     * A detail is accepted only with a non-empty question list; otherwise currentPageAllData keeps
     * its previous value and a no-data toast shows. The steps run in order: the theme reads
     * currentPageAllData, the progress list needs the questions, and the subclass renders last.
     */
    private void applyPageData(MouthCalculateDetailEntity detailEntity) {
        if (detailEntity != null && detailEntity.questions != null && !detailEntity.questions.isEmpty()) {
            currentPageAllData = detailEntity;
            applyRuleTypeTheme();
            currentPageAllQuestions = currentPageAllData.questions;
            initQuestionProgress();
            insteadOfQuesSymbol();
            hideLoadingDialog();
            return;
        }
        hideLoadingDialog();
        toast("暂无数据");
    }

    /**
     * 按题型切换界面并上报进入事件
     */
    private void applyRuleTypeTheme() {
        int ruleType = currentPageAllData.rule_type;
        // Rule type 1 switches to its own colors and tree images and shows the scroll question
        // list and car row in place of the basket, boat and single-question views; types 0 and 2
        // keep the layout and only log entry.
        if (ruleType == 1) {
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
            AnalyticsEvents.trackPracticeEnterRuleOne(String.valueOf(currentPageAllData.catalog_id));
        } else if (ruleType == 0) {
            AnalyticsEvents.trackPracticeEnterRuleZero(String.valueOf(currentPageAllData.catalog_id));
        } else if (ruleType == 2) {
            AnalyticsEvents.trackPracticeEnterRuleTwo(String.valueOf(currentPageAllData.catalog_id));
        }
    }

    private void completeSpokenTask() {
        // 完成口算完成, MathSpoken 任务
        if (currentPageAllData != null && currentPageAllData.rule_type == 0) {
            Analytics.getInstance().reportTask("VC_TASK_MATHSPOKEN");
        }
    }

    @Override
    public void onFailure(Request2 request, String errMsg) {
        toast(errMsg);
        hideLoadingDialog();
    }

    /**
     * Stops both clocks and saves elapsedSeconds under the catalog and record key, so startTimer
     * in onResume continues from it.
     */
    @Override
    public void onPause() {
        super.onPause();
        timer.cancel();
        stopwatch.stop();
        if (currentPageAllData != null) {
            String timeCacheKey = buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id);
            HawkCache.put(timeCacheKey, elapsedSeconds);
        }
    }

    /**
     * The id is catalog_id and record_id joined with no separator: catalog 12 and record 345 give
     * "time_cache_key_12345".
     */
    private String buildTimeCacheKey(String id) {
        return "time_cache_key_" + id;
    }

    /*
     * -------------------------------------------题号部分-----------------------------------------------------
     */

    private List<MathPracticeProgressEntity> mProgressList = new ArrayList<>();
    /**
     * mProgressList holds one entry per question (number i + 1, initial status 1), appended in
     * initQuestionProgress; freshQuesLamp later sets 2 or 3.
     */
    private MathPracticeProgressAdapter mProgressAdapter;

    /**
     * 初始化题进度条
     */
    private void initQuestionProgress() {
        // No question list means no slots and no progress entries.
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty())
            return;
        fallNutXArra = new ArrayList<>();
        // Splits the landing range into equal slots and centers one nut per slot, shifted by
        // basketBoard. Example: range 900px, 10 questions, basketBoard 60 gives slot width 90 and
        // offsets 105, 195, … 915; shuffling makes the slot order random per round.
        fallNutXAvarage = fallNutTransXRange / currentPageAllQuestions.size();
        for (int i = 0; i < currentPageAllQuestions.size(); i++) {
            fallNutXArra.add(i, basketBoard + fallNutXAvarage / 2 + fallNutXAvarage * i);
            mProgressList.add(new MathPracticeProgressEntity(i + 1, 1));
        }
        Collections.shuffle(fallNutXArra);
        initData();
    }

    /**
     * Resets the counter to 0 done and the right count to "0题"; the span covers the same
     * done/total range as in freshQuesLamp.
     */
    private void initData() {
        String quesDot = "已做 0/" + mProgressList.size() + " 题";
        SpannableString spannableString = new SpannableString(quesDot);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FF7D08"));
        spannableString.setSpan(foregroundColorSpan, 3, spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_topic_count.setText(spannableString);
        tv_rightCount.setText("0题");

    }

    /*
     * -------------------------------------------入场loading部分-----------------------------------------------------
     */

    public RelativeLayout rlQuesLoad;
    public ViewPropertyAnimatorCompat loadAnim;


    /**
     * Covers the content with a loading panel in the catalog's theme color and image, falling back
     * to the defaults when the color is empty or the resource id is 0. The panel then slides up
     * one screen height over 700ms after a 300ms delay.
     */
    private void showLoadingAnim() {
        rlQuesLoad = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.math_practice_loading_layout, null);
        ImageView loadImage = (ImageView) rlQuesLoad.findViewById(R.id.iv_ques_load);
        if (!TextUtils.isEmpty(carry_catalog_bean.themeColor)) {
            rlQuesLoad.setBackgroundColor(Color.parseColor(carry_catalog_bean.themeColor));
        } else {
            rlQuesLoad.setBackgroundColor(Color.parseColor("#8BC750"));
        }

        if (carry_catalog_bean.resId != 0) {
            loadImage.setImageResource(carry_catalog_bean.resId);
        } else {
            loadImage.setImageResource(R.drawable.math_practice_loading_1);
        }

        contentContainer.addView(rlQuesLoad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        loadAnim = ViewCompat.animate(rlQuesLoad).translationY(-CommonUtil.getScreenHeight(this))
                .setInterpolator(new AccelerateInterpolator())
                .setDuration(700).setStartDelay(300)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        // When the slide ends the panel is removed. The timer and stopwatch start
                        // here only when the per-user guide flag for this rule type is stored as
                        // false; with no stored value the default true leaves them stopped.
                        contentContainer.removeView(rlQuesLoad);
                        loadAnimFinished = true;
                        boolean gideShown = HawkCache.getOrDefault(buildGuideKey(carry_catalog_bean.rule_type), true);

                        if (!gideShown) {
                            startTimer();
                            stopwatch.start();
                        }
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                    }
                });

        loadAnim.start();
    }


    /*
     * --------------------------------------------------------------------
     */

    public void initTreeShakeAnimator(View view) {
        // Over 1000ms the view jiggles ±20px nine times while held at 1.1x scale, and ends back at
        // its origin and scale 1.
        treeShakeAnimator = ObjectAnimator.ofPropertyValuesHolder(
                view,
                PropertyValuesHolder.ofKeyframe("translationX",
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(.1f, -20f),
                        Keyframe.ofFloat(.2f, 20f),
                        Keyframe.ofFloat(.3f, -20),
                        Keyframe.ofFloat(.4f, 20),
                        Keyframe.ofFloat(.5f, -20),
                        Keyframe.ofFloat(.6f, 20),
                        Keyframe.ofFloat(.7f, -20),
                        Keyframe.ofFloat(.8f, 20),
                        Keyframe.ofFloat(.9f, -20),
                        Keyframe.ofFloat(1f, 0)),
                PropertyValuesHolder.ofKeyframe("ScaleX",
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.1f, 1.1f),
                        Keyframe.ofFloat(.2f, 1.1f),
                        Keyframe.ofFloat(.3f, 1.1f),
                        Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f),
                        Keyframe.ofFloat(.6f, 1.1f),
                        Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f)),
                PropertyValuesHolder.ofKeyframe("ScaleY",
                        Keyframe.ofFloat(0f, 1f),
                        Keyframe.ofFloat(.1f, 1.1f),
                        Keyframe.ofFloat(.2f, 1.1f),
                        Keyframe.ofFloat(.3f, 1.1f),
                        Keyframe.ofFloat(.4f, 1.1f),
                        Keyframe.ofFloat(.5f, 1.1f),
                        Keyframe.ofFloat(.6f, 1.1f),
                        Keyframe.ofFloat(.7f, 1.1f),
                        Keyframe.ofFloat(.8f, 1.1f),
                        Keyframe.ofFloat(.9f, 1.1f),
                        Keyframe.ofFloat(1f, 1f))
        );
        treeShakeAnimator.setDuration(1000);
    }

    public void initAnswerAreaShakeAnimation() {//答题区左右抖动动画
        // CycleInterpolator(4) turns the -3 to 3px move into four sine cycles within the 500ms.
        answerShakeAnimation = new TranslateAnimation(-3, 3, 0, 0);
        answerShakeAnimation.setInterpolator(new CycleInterpolator(4));
        answerShakeAnimation.setDuration(500);
    }

    /**
     * Needs initTreeShakeAnimator to have run first, since treeShakeAnimator is used without a
     * null check.
     */
    public void startTreeShakeAnim() {
        treeShakeAnimator.start();
        playTreeShakeSound();
    }


    public void startFallLeafAnim() {
        // Puts the leaf at a random X in [0, range - 6dp) at Y 0, fully opaque, then lets it fall
        // the same distance as a nut while fading out over 1s; range minus 6dp must be positive
        // for nextInt.
        ivFallLeaf.setTranslationX(random.nextInt(fallNutTransXRange - CommonUtil.dp2px(this, 6)));
        ivFallLeaf.setTranslationY(0);
        ivFallLeaf.setAlpha(1f);

        ViewCompat.animate(ivFallLeaf).translationY(keyboardY - (fallNutInitY + fallNutHeight)).alpha(0f)
                .setDuration(1000)
                .start();
    }

    public void startNoticeAnim() {
    }

    protected ValueAnimator pulseAnimator;
    protected ValueAnimator blinkAnimator;

    /**
     * Cancels the blink and pulse animators only when they exist and are running.
     */
    public void stopNoticeAnim() {
        if (blinkAnimator != null && blinkAnimator.isRunning()) {
            blinkAnimator.cancel();
        }

        if (pulseAnimator != null && pulseAnimator.isRunning()) {
            pulseAnimator.cancel();
        }
    }

    public void startWrongAnim(final TextView tvAnswer) {
        // Shakes the answer view and clears its text after 500ms, the length of the shake, so the
        // wrong entry stays visible while it shakes. The runnable goes through shakeHandler so
        // onDestroy can drop it.
        tvAnswer.startAnimation(answerShakeAnimation);

        shakeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvAnswer.setText("");
            }
        }, 500);

    }

    /**
     * Both handlers are created with the activity on the main thread, so their runnables run
     * there; onDestroy clears both.
     */
    public Handler shakeHandler = new Handler();
    public Handler mWhenWrongRefreshFocusHandler = new Handler();

    /*
     * ------------------------------------编辑题主控逻辑部分--------------------------------------------------------
     */

    public float lastCurrentTextSize;

    /**
     * 记录本题结果；最后一题时提交，否则切到下一题
     */

    public void setQuestionsFinalResultAndSwitchToNext(boolean before) {
        // before is true for a correct answer, which drops a nut and plays the right sound; false
        // just marks the progress entry wrong, with no nut or sound. The question's bean is then
        // found by matching id.
        if (before) {
            fallDownNut();
            playRightSound();
        } else {
            freshQuesLamp(false);
        }
        if (currentPageAllQuestions == null)
            return;

        if (!currentPageAllQuestions.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean quesBean : currentPageAllQuestions) {
                if (currentQues.id == quesBean.id) {
                    if (before) { // 答对
                        // 无论多少次，最后对了就是对了，状态置为1
                        quesBean.status = 1;
                        // 若之前错了，这里不能改 错误状态
                        if (quesBean.error_state != 1) {
                            quesBean.error_state = 0;
                        }
                    } else {
                        quesBean.status = 0;
                        // 错误状态一旦置为 1 就不再改
                        quesBean.error_state = 1;
                    }
                }
            }


            // The right count includes every question whose final status is 1, however many tries
            // it took.
            tv_rightCount.setText(countRightQuestions() + "题");
        }


        // On the last question: show loading, stop the timer and submit; the method returns
        // without switching questions.
        if (currentQuesIndex == currentPageAllQuestions.size()) {

            showLoadingDialog();

            if (timer != null) {
                timer.cancel();
            }

            //增加作业提交状态
            if (carry_catalog_bean != null && carry_catalog_bean.homework_id > 0) {
                //需要提交作业
                MouthHomeworkSubmitEntity submitEntity = new MouthHomeworkSubmitEntity();
                stopwatch.stop();
                submitEntity.spend_time = stopwatch.getElapsed();
                submitEntity.catalog_id = carry_catalog_bean.catalog_id;
                submitEntity.homework_id = carry_catalog_bean.homework_id;
                submitEntity.homework_item_type = carry_catalog_bean.homework_item_type;
                submitEntity.subject_id = SubjectEnum.MATH.getSubjectId();
                // Truncated percent right: 7 of 10 gives 70 and total_score 7000; 2 of 3 gives 66
                // and 6600.
                final int rightPercent = countRightQuestions() * 100 / currentPageAllQuestions.size();
                submitEntity.total_score = rightPercent * 100;
                submitEntity.questions = currentPageAllQuestions;

                // The homework submit has its own callback, so its response never reaches
                // onSuccess above and opens no result dialog; on success it posts a
                // HomeworkDoneEvent with the percent and the stopwatch time.
                execute(RequestFactory.create(672, submitEntity), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        hideLoadingDialog();
                        if (!result.getR()) {
                            toast(result.getMsg());
                            return;
                        }
                        isSubmitted = true;
                        HomeworkSubmitResultEntity submitResultEntity = (HomeworkSubmitResultEntity) result.getT();
                        HomeworkDoneEvent event = new HomeworkDoneEvent();
                        event.type = 1;
                        event.right_percent = rightPercent;
                        event.cose_time = stopwatch.getElapsed();
                        EventBus.getDefault().post(event);

                    }

                    @Override
                    public void onFailure(Request2 request, String errMsg) {
                        toast(errMsg);
                        hideLoadingDialog();
                    }
                });
            } else {
                // Practice submit: cost_time comes from elapsedSeconds, the visible clock, whereas
                // the homework path uses the stopwatch.
                MouthCalculateSubmitEntity submitEntity = new MouthCalculateSubmitEntity();
                submitEntity.correct_cnt = countRightQuestions();
                submitEntity.cost_time = elapsedSeconds;
                submitEntity.record_id = currentPageAllData.record_id;
                submitEntity.subject_id = SubjectEnum.MATH.getSubjectId();
                submitEntity.catalog_id = currentPageAllData.catalog_id;
                submitEntity.catalog_name = currentPageAllData.catalog_name;
                submitEntity.rule_type = currentPageAllData.rule_type;
                submitEntity.questions = currentPageAllQuestions;

                if (isSyncMode) {
                    // 同步练习提交数据
                    execute(RequestFactory.create(525, submitEntity), BaseMathPracticePKNewActivity.this);
                } else {
                    // 独立练习提交数据
                    execute(RequestFactory.create(657, submitEntity), BaseMathPracticePKNewActivity.this);
                }
            }
            return;
        }
        switchToNextQues();
    }


    /**
     * 统计答对的题数
     */
    private int countRightQuestions() {
        int num = 0;
        // A missing or empty list counts as 0 right.
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) {
            return num;
        }
        for (MouthCalculateDetailEntity.QuestionsBean quesBean : currentPageAllQuestions) {
            if (quesBean.status == 1) {
                num++;
            }
        }
        return num;
    }

    private boolean isSyncMode = false;
    private HomeworkTimerController stopwatch = new HomeworkTimerController();

    /**
     * EventBus delivers FinishActivityEvent here on the main thread by method-name convention;
     * nothing happens when the activity is already finishing.
     */
    public void onEventMainThread(FinishActivityEvent event) {
        if (!isFinishing()) {
            finish();
        }
    }


    /**
     * Seeds elapsedSeconds from the saved value for this catalog and record, or 0 when there is
     * none or before data has arrived, then ticks once a second starting immediately. Each tick
     * runs on the Timer's background thread and hands the text update to the UI thread.
     */
    private void startTimer() {
        if (currentPageAllData != null) {//上次的时间
            String timeCacheKey = buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id);
            elapsedSeconds = HawkCache.getOrDefault(timeCacheKey, 0);
        } else {
            elapsedSeconds = 0;
        }

        if (!isSubmitted) {
            timer.cancel();
            timer = new Timer();
            timer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    elapsedSeconds++;
                    refreshTimeText();
                }
            }, 0, 1000);
        }
    }

    @Override
    protected void onResume() {
        // The assignment records whether the eye shield was on before switching it off for this
        // screen.
        if (eyeShieldEnabled = EyeShieldLifecycleManager.getInstance().isEnabled()) {
            EyeShieldLifecycleManager.getInstance().setEnabled(false);
        }
        startTimer();
        stopwatch.resume();
        super.onResume();
    }

    /**
     * Formats elapsedSeconds as H:MM:SS, leaving out hours when 0 and zero-padding hours from 1 to
     * 9. Examples: 65 gives "01:05", 3725 gives "01:02:05", 36000 gives "10:00:00".
     */
    private void refreshTimeText() {
        int h = elapsedSeconds / 3600;
        int m = (elapsedSeconds - 3600 * h) / 60;
        int s = elapsedSeconds - 3600 * h - 60 * m;
        String hh = h + ":";
        if ((h > 0 && h < 10))
            hh = "0" + hh;
        hh = h == 0 ? "" : hh;
        String mm = m + "";
        if (m < 10)
            mm = "0" + mm;
        String ss = s + "";
        if (s < 10)
            ss = "0" + ss;

        final String finalHh = hh;
        final String finalMm = mm;
        final String finalSs = ss;
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                tvTime.setText(finalHh + finalMm + ":" + finalSs);
            }
        });

    }

    /**
     * Per-user, per-rule-type key: the prefix, the rule type and the login user id joined
     * together.
     */
    private String buildGuideKey(int ruleType) {
        return "math_new_guide" + ruleType + OauthApplicationLike.getLoginUserId();
    }
    /*
     * ------------------------------------结果展示部分--------------------------------------------------------
     */

    public void showResultDialog(int percent, int rightNum, int changeRate,boolean isCanGetPinecone) {
        // Logs the display, opens the result dialog and plays the result sound. Next level
        // finishes the activity. Share sets resultActionCode to 46 when any question is not right,
        // then sends request 27, whose response in onSuccess opens the share UI. The dialog also
        // receives the right count and the current clock text.
        AnalyticsEvents.trackPracticeResultShow(String.valueOf(currentPageAllData.rule_type), String.valueOf(currentPageAllData.catalog_id));

        MathPracticeResultDialog.newInstance(new MathPracticeResultDialog.ResultListener2() {
            @Override
            public void onNextLevel() {
                playKeySound();
                BaseMathPracticePKNewActivity.this.finish();
            }

            @Override
            public void onShare() {
                // 分享->拿图片和分享码
                playKeySound();
                // 有做错的题，则分享的时候传46
                if (null != currentPageAllQuestions
                        && countRightQuestions() < currentPageAllQuestions.size()) {
                    resultActionCode = 46;
                }
                // 点了分享拿到分享码之后再弹框
                executeLoadingCanStop(RequestFactory.create(27, resultActionCode), BaseMathPracticePKNewActivity.this);

            }
        }, percent, rightNum, changeRate,isCanGetPinecone, currentPageAllData, countRightQuestions(), tvTime.getText().toString(), isSyncMode).show(this);

        playResultDialogSound();
    }
}
