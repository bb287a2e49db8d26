/*
 * Runs a timed mental-arithmetic drill in which the learner handwrites each answer on an ink pad
 * and the app checks the recognized text against the expected value. The catalog bean passed in
 * the launching intent triggers a fetch of the question list, and the first result is displayed
 * through the abstract rendering hooks that subclasses supply. Each pause in writing schedules a
 * check, which converts recognizer candidates into a guess. A match saves and uploads a snapshot
 * of the pad, marks the question and slides to the next one. Fractions are answered numerator
 * first, then denominator. A timer whose count is cached per catalog and record runs while the
 * screen is resumed, and after the last question the results, timing and layout metrics are
 * submitted before the result screen opens.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvovan.android.RecoInkView.InkView;
import com.alvovan.android.Service.RecognizerService;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateDetailEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateItemEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthCalculateSubmitEntity;
import com.pelbelor.xxxx.aphone.math.entity.MouthSubmitResultEntity;
import com.pelbelor.xxxx.aphone.request.api.CalculationCatalogRequest;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LaTexTextView;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LatexBitmapCache;
import com.pelbelor.xxxx.aphone.ui.zhllatex.LatexSizeCallback;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.scilab.forge.jlatexmath.core.AjLatexMath;

import statistics.LifecycleBridge;
import recognizer.PageStatistics;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Desc :口算答题基类
 */
public abstract class BaseMathPracticeActivity extends BaseStatisticsActivity implements RequestCallback, LatexSizeCallback {
    /**
     * 传递过来的原catalogs
     */
    public static final String CARRY_CATALOG_BEAN_KEY = "CARRY_CATALOG_BEAN_KEY";
    /**
     * 传递过来的原catalogs的id
     */
    public static final String CARRY_CATALOG_ID_KEY = "CARRY_CATALOG_ID_KEY";
    public static final String QUESTION_SPLIT_X = "x";

    @BindView(R.id.tv_current_index)
    TextView tvCurrentIndex;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_time)
    android.widget.TextView tvTime;
    @BindView(R.id.ltv_current)
    LaTexTextView ltvCurrent;
    @BindView(R.id.tv_current_after)
    android.widget.TextView tvCurrentAfter;
    @BindView(R.id.ll_current_answer_fenshu)
    LinearLayout llCurrentAnswerFenshu;
    @BindView(R.id.ll_current_question_content)
    LinearLayout llCurrentQuestionContent;
    @BindView(R.id.ltv_next)
    LaTexTextView ltvNext;
    @BindView(R.id.tv_next_after)
    android.widget.TextView tvNextAfter;
    @BindView(R.id.ll_next_question)
    LinearLayout llNextQuestion;
    @BindView(R.id.ll_next_answer_fenshu)
    LinearLayout llNextAnswerFenshu;
    @BindView(R.id.ll_next_question_content)
    LinearLayout llNextQuestionContent;
    @BindView(R.id.fl_pad)
    FrameLayout flPad;
    @BindView(R.id.ink_view)
    InkView inkView;
    @BindView(R.id.tv_current_answer)
    android.widget.TextView tvCurrentAnswer;
    @BindView(R.id.iv_judge_right)
    ImageView ivJudgeRight;
    @BindView(R.id.iv_judge_wrong)
    ImageView ivJudgeWrong;
    @BindView(R.id.tv_next_answer)
    android.widget.TextView tvNextAnswer;
    @BindView(R.id.ll_question)
    LinearLayout llQuestion;
    @BindView(R.id.tv_jump)
    android.widget.TextView tvJump;
    @BindView(R.id.tv_back)
    android.widget.TextView tvBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_current_question)
    LinearLayout llCurrentQuestion;
    @BindView(R.id.ll_current_question_views)
    LinearLayout llCurrentQuestionViews;
    @BindView(R.id.tv_current_answer_fenzi)
    android.widget.TextView tvCurrentAnswerFenzi;
    @BindView(R.id.tv_current_answer_fenmu)
    android.widget.TextView tvCurrentAnswerFenmu;
    @BindView(R.id.ll_next_question_views)
    LinearLayout llNextQuestionViews;
    @BindView(R.id.tv_next_answer_fenzi)
    android.widget.TextView tvNextAnswerFenzi;
    @BindView(R.id.tv_next_answer_fenmu)
    android.widget.TextView tvNextAnswerFenmu;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_ready)
    android.widget.TextView tvReady;

    /**
     * Shared player used for the right and wrong sound effects; onDestroy stops and releases the
     * same singleton.
     */
    public MediaPlayerController mMediaPlayerController = MediaPlayerController.getInstance();

    /**
     * Read from the launching intent's "bundle" extra; its catalog_id drives the question request,
     * and nothing is fetched when it is absent.
     */
    public MouthCalculateItemEntity.DetailsBean carry_catalog_bean;//传递过来的原catalogs
    /**
     * Set only when the question request succeeds with a non-empty list, so it stays null before
     * that; the timer cache key and the submission both read from it.
     */
    public MouthCalculateDetailEntity currentPageAllData;//当前标签下的所有数据

    public MouthCalculateDetailEntity.QuestionsBean currentQues;     //当前题目数据
    /**
     * One-based position of the current question as shown on screen, which equals the zero-based
     * index of the following question; the slide animation's end handler and the end-of-list test
     * in handleAnswer both rely on that.
     */
    public int currentQuesIndex;                            //当前题目index
    public MouthCalculateDetailEntity.QuestionsBean nextQues;        //当前下一题目数据
    public List<MouthCalculateDetailEntity.QuestionsBean> currentPageAllQuestions;        //当前标签下的所有所题目数据
    /**
     * Captured once by a global-layout listener; onCallBack compares rendered LaTeX width against
     * it to decide whether to shrink the current question's text.
     */
    public int llCurrentQuesContentWidth;                    //当前题包char容器的宽度
    public int llNextQuesContentWidth;                       //下一题包char容器的宽度,为了后续动态显示不同问题的text大小

    /**
     * Font size in px that the rendering hook works from; onCallBack lowers it by 12 per overflow,
     * and showQuestionAt resets it to 31sp for every new question.
     */
    public float lastCurrentTextSize;        //记录当前最后的大小,防止不同问题重复去测量
    /**
     * Lowered by 6 per overflow of the next-question preview; it is reset only in
     * initComponentValue.
     */
    public float lastNextTextSize;           //记录下一题的最后的大小,防止不同问题重复去测量

    /**
     * These four values are compared in onCallBack and sent with the submission: maxWidth and
     * maxWidthTextSize record the widest fitting render among questions whose paramCount equals
     * maxParamsCount.
     */
    public int maxParamsCount;                  //单个最大的符号数量
    public int maxParamsCountType = 1;          //单个最大的符号数量的类型
    public int maxWidth;                     //单个最长的符号数量的px width
    public float maxWidthTextSize;           //单个参数最长的符号数量的px Text Size

    public RecognizerService mBoundService;
    public ServiceConnection mConnection;
    /**
     * Latest candidate strings from the recognizer, replaced wholesale by the InkView listener;
     * recognizeAnswer reads it when a stroke-end check runs.
     */
    public ArrayList<String> sentence = new ArrayList<>();
    /**
     * Snapshot bitmaps of whole-number answers whose upload failed, keyed by question id.
     */
    public SparseArray<Bitmap> failArray = new SparseArray<>();
    public int inkWidth;
    public int inkHeight;
    /**
     * Three separate handlers so each kind of delayed work can be cancelled alone: mHandler holds
     * pending stroke checks, which a new touch clears without touching the wrong-mark reset or the
     * slide delay.
     */
    public Handler mHandler = new Handler();
    public Handler mWrongHandler = new Handler();
    public Handler mChangeAnimHandler = new Handler();

    public Timer myTimer = new Timer();
    /**
     * Elapsed seconds, incremented on the Timer's background thread and read on the main thread
     * for display and submission.
     */
    public int timeSecong = 0;
    public TranslateAnimation translateAnim;

    /**
     * Subclass hook run once on the freshly loaded question list, before the first question is
     * displayed.
     */
    public abstract void insteadOfQuesSymbol();

    /**
     * Renders one question into the current row when isCurrent is true or into the preview row
     * otherwise; onCallBack calls it again after lowering the matching text-size field.
     */
    public abstract void showCurrentAndNextContents(MouthCalculateDetailEntity.QuestionsBean data, boolean isCurrent);

    /**
     * Supplies the layout for setContentView; it must contain every view id bound above, or
     * ButterKnife binding fails.
     */
    public abstract int intLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife binds views, and the LaTeX engine is
        // initialized before any question can be rendered; initComponentValue then starts loading,
        // and initComponentEvent wires the pad and measurements.
        super.onCreate(savedInstanceState);
        setContentView(intLayoutId());
        AjLatexMath.init(this);
        ButterKnife.bind(this);
        initComponentValue();
        initComponentEvent();
    }


    
    @Override
    protected void onResume() {
        // On the first resume the question request is usually still in flight, so
        // currentPageAllData is null and the count starts at 0; a later resume picks up the value
        // onPause cached.
        LifecycleBridge.notifyResume(this);
        //获取时间数据
        if (currentPageAllData != null) {
            timeSecong = HawkCache.getOrDefault(buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id), 0);
        } else {
            timeSecong = 0;
        }
        // A fresh Timer is needed each time, because a cancelled Timer cannot schedule again; the
        // zero delay means the first tick adds one second right away.
        myTimer = new Timer();
        myTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                timeSecong++;
                updateTimeText();
            }
        }, 0, 1000);
        super.onResume();
    }

    /**
     * Splits timeSecong into hours, minutes and seconds and posts the text to the UI thread, since
     * the caller runs on the Timer thread; for example 3725 gives a=1, b=2, c=5 and shows
     * 01:02:05, while 65 gives a=0, so the hour part is dropped and 01:05 is shown. Hours of 10 or
     * more are printed without padding.
     */
    private void updateTimeText() {
        int a, b, c;
        a = timeSecong / 3600;
        b = (timeSecong - a * 3600) / 60;
        c = (timeSecong - a * 3600) - b * 60;
        String str1 = a + ":";
        String str2 = b + "";
        String str3 = c + "";
        if (a > 0 && a < 10) {
            str1 = "0" + a + ":";
        }
        if (a == 0) {
            str1 = "";
        }
        if (b < 10) {
            str2 = "0" + b;
        }
        if (c < 10) {
            str3 = "0" + c;
        }
        final String s1 = str1;
        final String s2 = str2;
        final String s3 = str3;
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                tvTime.setText(s1 + s2 + ":" + s3);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while hidden, then saves the count so onResume can continue from it.
        myTimer.cancel();
        //保存时间到缓存
        if (currentPageAllData != null) {
            HawkCache.put(buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id), timeSecong);
        }
    }


    /**
     * Callers pass catalog_id and record_id joined with no separator, so catalog 12 with record
     * 345 gives the key time_cache_key_12345.
     */
    private String buildTimeCacheKey(String catalog_id) {
        return "time_cache_key_" + catalog_id;
    }

    @Override
    protected void onDestroy() {
        // Releases the recognizer binding made in setupInkView and clears every pending delayed
        // task and the timer, so no callback touches views after the activity is gone.
        unbindService(mConnection);
        PageStatistics.detach();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mWrongHandler != null) {
            mWrongHandler.removeCallbacksAndMessages(null);
        }
        if (mChangeAnimHandler != null) {
            mChangeAnimHandler.removeCallbacksAndMessages(null);
        }
        if (myTimer != null) {
            myTimer.cancel();
        }
        MediaPlayerController.getInstance().stop();
        MediaPlayerController.getInstance().release();

        // Drops rendered LaTeX bitmaps held by the shared cache.
        LatexBitmapCache.getInstance().clear();//清除Latex缓存
        super.onDestroy();
    }

    @Override
    public void initComponentValue() {
        AnalyticsEvents.trackPracticeStart();
        //页面跳转的时候传递过来的原始对象
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            // The bean arrives as a Serializable inside the bundle extra; onSuccess receives the
            // response because this activity is passed as the callback.
            carry_catalog_bean = (MouthCalculateItemEntity.DetailsBean) getIntent().getBundleExtra("bundle").getSerializable(CARRY_CATALOG_BEAN_KEY);
            if (carry_catalog_bean != null) {
                //获取题目信息
                showLoadingDialog();
                execute(RequestFactory.create(656, carry_catalog_bean.catalog_id, SubjectEnum.MATH.getSubjectId()), this);
            }
        }

        //每次切换标签的时候,都需要动态初始化该值
        lastCurrentTextSize = CommonUtil.sp2px(this, 31f);
        lastNextTextSize = CommonUtil.sp2px(this, 19f);
    }

    @Override
    public void initComponentEvent() {
        setupInkView();
        // Slides the question area up by 70dp in 100ms and keeps the end position; its listener
        // swaps in the next question when the slide ends.
        translateAnim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, -CommonUtil.dip2px(this, 70f));
        translateAnim.setDuration(100);
        translateAnim.setFillAfter(true);
        translateAnim.setAnimationListener(animationListener);

        inkView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                // Each layout listener removes itself first so the size is captured only once,
                // after the first layout pass, when measured sizes are valid.
                inkView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                inkWidth = inkView.getMeasuredWidth();
                // Both dimensions are taken from the measured width, so the pad frame and the
                // snapshot bitmaps are square.
                inkHeight = inkView.getMeasuredWidth();
                int padWidth = inkWidth;
                int padHeight = inkHeight;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flPad.getLayoutParams();
                params.width = padWidth;
                params.height = padHeight;
                flPad.setLayoutParams(params);
            }
        });

        llCurrentQuestionContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                llCurrentQuestionContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                llCurrentQuesContentWidth = llCurrentQuestionContent.getMeasuredWidth();
            }
        });

        llNextQuestionContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onGlobalLayout() {
                llNextQuestionContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                llNextQuesContentWidth = llNextQuestionContent.getMeasuredWidth();
            }
        });

    }

    @OnClick({R.id.tv_back, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_jump:
                // Ignores a second tap on skip within 1000ms; a skip is recorded as a wrong answer
                // and moves on without a sound.
                if (!CommonUtil.isFastClick(R.id.tv_jump, 1000)) {
                    handleAnswer(false, null, false, null, null);
                }
                break;
        }
    }

    /**
     * 初始化手写识别的InkView View
     */
    private void setupInkView() {
        // Registers page statistics for this screen and binds the recognizer service before pad
        // listeners are installed; onDestroy detaches both.
        PageStatistics.attach(this);
        PageStatistics.setType(2);
        bindRecognizerService();
        inkView.setReadyText(tvReady);
        inkView.setOnRecognizedResultChangedListener(new InkView.RecognizedResultListener() {
            @Override
            public void onResultChanged(ArrayList<String> sentences) {
                sentence = sentences;
            }
        });
        inkView.setOnTouchPadListener(new InkView.TouchPadListener() {
            @Override
            public void onTouchDown() {
                //手指快速点击的时候,需要进行移除延迟时间
                if (mHandler != null) {
                    mHandler.removeCallbacksAndMessages(null);
                }
            }

            @Override
            public void onStrokeEnd() {
                //识别结果改变后，有延迟
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // A fraction answer such as 3/4 is split at the slash and taken in two
                        // passes: while params.fenzi is empty the recognized text must equal 3,
                        // which stores fenzi and shows it without advancing; the next pass must
                        // equal 4, which stores fenmu and calls handleAnswer with both image
                        // paths.
                        if (currentQues != null && sentence != null && !sentence.isEmpty()) {
                            String ans;//识别出来的分数
                            if (currentQues.params.x.contains("/")) {
                                if (TextUtils.isEmpty(currentQues.params.fenzi)) {
                                    String str = currentQues.params.x.substring(0, currentQues.params.x.indexOf("/"));
                                    ans = recognizeAnswer(str);
                                    if (ans.equals(str)) {
                                        currentQues.params.fenzi = str;
                                        // The snapshot is drawn before the pad is reset, saved to
                                        // the numerator path and then uploaded from that file, so
                                        // this order must be kept.
                                        Bitmap bitmap = createBitmap(inkView, inkWidth, inkHeight);
                                        AiCameraUtil.saveBitmap(bitmap, getFenziImagePath(currentQues.id));
                                        uploadFenziImage(currentQues.id, bitmap);
                                        inkView.reset();
                                        tvCurrentAnswerFenzi.setText(str);
                                    } else {
                                        inkView.reset();
                                        // Wrong numerator: the pad is cleared, the recognized text
                                        // and a cross are shown for 300ms, and the question stays
                                        // open for another try.
                                        ivJudgeRight.setVisibility(View.INVISIBLE);
                                        ivJudgeWrong.setVisibility(View.VISIBLE);
                                        tvCurrentAnswer.setText(ans);
                                        playWrongSound();
                                        mWrongHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivJudgeRight.setVisibility(View.INVISIBLE);
                                                ivJudgeWrong.setVisibility(View.INVISIBLE);
                                                tvCurrentAnswer.setText("");
                                            }
                                        }, 300);
                                    }
                                } else {
                                    String str = currentQues.params.x.substring(currentQues.params.x.indexOf("/") + 1, currentQues.params.x.length());
                                    ans = recognizeAnswer(str);
                                    if (ans.equals(str)) {
                                        currentQues.params.fenmu = str;
                                        Bitmap bitmap = createBitmap(inkView, inkWidth, inkHeight);
                                        AiCameraUtil.saveBitmap(bitmap, getFenmuImagePath(currentQues.id));
                                        uploadFenmuImage(currentQues.id, bitmap);
                                        inkView.reset();

                                        tvCurrentAnswerFenmu.setText(ans);

                                        ivJudgeRight.setVisibility(View.VISIBLE);
                                        ivJudgeWrong.setVisibility(View.INVISIBLE);

                                        handleAnswer(true, null, true, getFenziImagePath(currentQues.id), getFenmuImagePath(currentQues.id));
                                    } else {
                                        inkView.reset();
                                        ivJudgeRight.setVisibility(View.INVISIBLE);
                                        ivJudgeWrong.setVisibility(View.VISIBLE);
                                        tvCurrentAnswerFenmu.setText(ans);
                                        playWrongSound();
                                        mWrongHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivJudgeRight.setVisibility(View.INVISIBLE);
                                                ivJudgeWrong.setVisibility(View.INVISIBLE);
                                                tvCurrentAnswerFenmu.setText("");
                                            }
                                        }, 300);
                                    }
                                }
                            } else {
                                // Whole-number case: candidates are dropped from the InkView right
                                // after being read, so the next attempt starts from fresh results.
                                ans = recognizeAnswer(currentQues.params.x);
                                inkView.clearResults();//清除InkView的识别结果
                                if (ans.equals(currentQues.params.x)) {
                                    // Correct answer: snapshot saved and uploaded, tick shown,
                                    // then handleAnswer marks the question and schedules the
                                    // slide.
                                    Bitmap bitmap = createBitmap(inkView, inkWidth, inkHeight);
                                    AiCameraUtil.saveBitmap(bitmap, getAnswerImagePath(currentQues.id));
                                    uploadAnswerImage(currentQues.id, bitmap);
                                    inkView.reset();
                                    tvCurrentAnswer.setText(ans);
                                    ivJudgeRight.setVisibility(View.VISIBLE);
                                    ivJudgeWrong.setVisibility(View.INVISIBLE);

                                    handleAnswer(true, getAnswerImagePath(currentQues.id), false, null, null);
                                } else {
                                    // Wrong answer: nothing is recorded on the question; only a
                                    // brief cross and the recognized text appear before they are
                                    // cleared.
                                    inkView.reset();
                                    ivJudgeRight.setVisibility(View.INVISIBLE);
                                    ivJudgeWrong.setVisibility(View.VISIBLE);
                                    tvCurrentAnswer.setText(ans);
                                    playWrongSound();
                                    mWrongHandler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ivJudgeRight.setVisibility(View.INVISIBLE);
                                            ivJudgeWrong.setVisibility(View.INVISIBLE);
                                            tvCurrentAnswer.setText("");
                                        }
                                    }, 300);
                                }
                            }
                        }
                    }
                }, 800);
            }

        });
    }

    /**
     * 绑定识别服务
     */
    private void bindRecognizerService() {
        // The binder is a local one, so the concrete service is taken directly; its result handler
        // is set to the InkView's handler so recognition results reach the pad view.
        mConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // This is called when the connection with the service has been
                // established, giving us the object we can use to
                // interact with the service.  Because we have bound to a explicit
                // service that we know is running in our own process, we can
                // cast its IBinder to a concrete class and directly access it.
                mBoundService = ((RecognizerService.LocalBinder) service).getService();
                mBoundService.resultHandler = inkView.getHandler();
                inkView.setService(mBoundService);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // This is called when the connection with the service has been
                // unexpectedly disconnected -- that is, its process crashed.
                inkView.setService(null);
                // After a disconnect inkView and mBoundService are null, so later pad code would
                // hit a null reference.
                inkView = null;
                mBoundService = null;
            }
        };

        // Establish a connection with the service.  We use an explicit
        // class name because we want a specific service implementation that
        // we know will be running in our own process (and thus won't be
        // supporting component replacement by other applications).
        bindService(new Intent(BaseMathPracticeActivity.this,
                RecognizerService.class), mConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 识别逻辑判断
     *
     * @param answer 到底是分母,还是整数的时候,必须要先判断
     * @return
     */
    private String recognizeAnswer(String answer) {
        //识别结果的复制对象
        List<String> results = new ArrayList<>();
        String ans = "?";
        if (sentence != null && !sentence.isEmpty()) {
            for (String st : sentence) {
                st = st.replaceAll("\\\\", "1")
                        .replaceAll(",", ".")
                        .replaceAll("/", "1")
                        .replaceAll("&", "8")
                        .replaceAll(">", "7")
                        .replaceAll("\\}", "3")
                        .replaceAll(" ", "");
                results.add(st);
            }
            String tempResult = findMatch(answer, results);
            if (!TextUtils.isEmpty(tempResult)) {
                ans = tempResult;
            } else {
                String result = results.get(0);
                if (CommonUtil.isNumeric(result)) {
                    ans = result;
                }
            }
        }
        return ans;
    }

    /**
     * 在识别结果中找到问题的答案
     *
     * @param answer
     * @param results
     * @return
     */
    private String findMatch(String answer, List<String> results) {
        String ans = null;
        boolean isFound = false;
        if (results != null && !results.isEmpty()) {
            //遍历所有识别结果，找到答案
            for (String res : results) {
                if (res.equals(answer)) {
                    ans = answer;
                    isFound = true;
                    break;
                }
            }
            if (!isFound) {
                ans = null;
            }
        }
        return ans;
    }

    /**
     * 统计用户本次答对的题数
     */
    private int countCorrect() {
        int ret = 0;
        if (currentPageAllQuestions != null && !currentPageAllQuestions.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean que : currentPageAllQuestions) {
                if (que.status == 1) {
                    ret++;
                }
            }
        }
        return ret;
    }

    /**
     * Snapshot files live under the sd card path and are named by question id, so a later snapshot
     * for the same id overwrites the earlier file.
     */
    private String getFenmuImagePath(int currentQuesId) {
        return CommonUtil.getSdCardPath() + "/zhlcsyy/mouth_answer_fenmu" + currentQuesId + ".jpg";
    }

    private String getFenziImagePath(int currentQuesId) {
        return CommonUtil.getSdCardPath() + "/zhlcsyy/mouth_answer_fenzi_" + currentQuesId + ".jpg";
    }

    private String getAnswerImagePath(int currentQuesId) {
        return CommonUtil.getSdCardPath() + "/zhlcsyy/mouth_answer_" + currentQuesId + ".jpg";
    }

    /**
     * 根据手机界面尺寸(界面的宽度,高度),转换成对应的screenshot
     */
    public Bitmap createBitmap(View view, int width, int height) {
        //先按照需求的宽高进行测量
        int widthMS = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int heightMS = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthMS, heightMS);
        //设置大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //创建对应大小的bitmap
        Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmp);
        //白色背景
        c.drawColor(Color.WHITE);
        view.draw(c);

        return bmp;
    }

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        // After the slide finishes, the marks and answer texts are cleared and
        // showQuestionAt(currentQuesIndex) advances by one; after showing index 0,
        // currentQuesIndex is 1, so the slide end shows index 1 and sets the counter to 2.
        @Override
        public void onAnimationEnd(Animation animation) {
            ivJudgeRight.setVisibility(View.INVISIBLE);
            ivJudgeWrong.setVisibility(View.INVISIBLE);
            tvCurrentAnswer.setText("");
            tvCurrentAnswerFenmu.setText("");
            tvCurrentAnswerFenzi.setText("");

            // The animation fills after its end, so it is cancelled before the new content is laid
            // out.
            animation.cancel();
            showQuestionAt(currentQuesIndex);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * 显示下标的问题
     *
     * @param index
     */
    private void showQuestionAt(int index) {
        // Takes a zero-based index; the counter shows index + 1, and the preview row is hidden
        // when no question follows, so with 5 questions index 4 shows 5 and no preview.
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) return;
        int endIndex = index + 1;
        lastCurrentTextSize = CommonUtil.sp2px(this, 31f);//每次切换题目的时候,都需要动态初始化该值
        //当前问题
        currentQuesIndex = endIndex;
        tvCurrentIndex.setText(String.valueOf(currentQuesIndex));
        if (index < currentPageAllQuestions.size()) {
            currentQues = currentPageAllQuestions.get(index);
            showCurrentAndNextContents(currentQues, true);
        }

        //下一题
        if (endIndex < currentPageAllQuestions.size()) {
            llNextQuestion.setVisibility(View.VISIBLE);
            nextQues = currentPageAllQuestions.get(endIndex);
            showCurrentAndNextContents(nextQues, false);//因为索引从0开始，所以index恰好为下一个问题
        } else {
            llNextQuestion.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 播放正确的声音
     */
    public void playRightSound() {
        // Stopping first keeps a new effect from overlapping one still playing; a missing asset
        // only prints the IOException.
        MediaPlayerController.getInstance().stop();//这个一定需要
        try {
            AssetFileDescriptor afd = getAssets().openFd("right_quiz_choose.mp3");
            mMediaPlayerController.playAsset(afd, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放错误的声音
     */
    public void playWrongSound() {
        // Same stop-then-play order as the right sound, using the wrong-answer asset.
        MediaPlayerController.getInstance().stop();//这个一定需要
        try {
            AssetFileDescriptor afd = getAssets().openFd("wrong_quiz_choose.mp3");
            mMediaPlayerController.playAsset(afd, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(int id, int maxContentWidth) {
        if (id == R.id.ltv_current) {
            //当前题目宽度已经大于当前题目宽度容器,则应该自动减少它的字体大小了
            if (maxContentWidth > llCurrentQuesContentWidth) {
                lastCurrentTextSize -= 12f;
                showCurrentAndNextContents(currentQues, true);
            } else {//全部单个参数中,看它哪一个最大
                // Only renders that fit are recorded, and only for questions with the maximum
                // parameter count, keeping the widest width seen and the size that produced it.
                if (currentQues.paramCount == maxParamsCount && maxContentWidth > maxWidth) {
                    maxWidth = maxContentWidth;
                    maxWidthTextSize = lastCurrentTextSize;
                }
            }
        } else if (id == R.id.ltv_next) {
            //下一题目宽度已经大于当前题目宽度容器,则应该自动减少它的字体大小了

            if (maxContentWidth > llNextQuesContentWidth) {
                lastNextTextSize -= 6f;
                showCurrentAndNextContents(nextQues, false);
            }
        }
    }

    @Override
    public void onFailure(Request2 request, String error) {
        toast(error);
        hideLoadingDialog();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // A false result flag shows the server message; for request type 656 an empty or missing
        // question list shows a toast and leaves the screen without questions.
        if (result.getR()) {
            if (request.getRequestType() == 656) {
                MouthCalculateDetailEntity t = (MouthCalculateDetailEntity) result.getT();
                if (t == null || t.questions == null || t.questions.isEmpty()) {
                    hideLoadingDialog();
                    toast("暂无数据");
                    return;
                }
                currentPageAllData = t;
                HawkCache.contains(buildTimeCacheKey(currentPageAllData.catalog_id + "" + currentPageAllData.record_id));
                currentPageAllQuestions = currentPageAllData.questions;
                // The subclass hook runs before the total count is shown and the first question is
                // rendered, so it sees the full list.
                insteadOfQuesSymbol();
                tvAllCount.setText("/" + currentPageAllQuestions.size() + "题");
                showQuestionAt(0);
                hideLoadingDialog();
            }
        } else {
            hideLoadingDialog();
            toast(result.getMsg());
        }
    }

    /**
     * @param id       题目的id
     * @param fenmuUrl 分母的URL
     */
    private void setFenmuScript(int id, String fenmuUrl) {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) return;
        for (MouthCalculateDetailEntity.QuestionsBean bean : currentPageAllQuestions) {
            if (id == bean.id) {
                bean.fenmuScript = fenmuUrl;
            }
        }
    }

    /**
     * Same id matching as setFenmuScript, for the numerator URL.
     */
    private void setFenziScript(int id, String fenziUrl) {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) return;
        for (MouthCalculateDetailEntity.QuestionsBean bean : currentPageAllQuestions) {
            if (id == bean.id) {
                bean.fenziScript = fenziUrl;
            }
        }
    }

    /**
     * Stores the uploaded whole-answer URL on every question with the given id.
     */
    private void setScript(int id, String url) {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) return;
        for (MouthCalculateDetailEntity.QuestionsBean bean : currentPageAllQuestions) {
            if (id == bean.id) {
                bean.script = url;
            }
        }
    }

    /**
     * 分子分母情况下,将两个URL用逗号拼接
     */
    private void combineScripts() {
        if (currentPageAllQuestions == null || currentPageAllQuestions.isEmpty()) return;
        for (MouthCalculateDetailEntity.QuestionsBean bean : currentPageAllQuestions) {
            if (bean.params.x.contains("/") && bean.fenziScript != null && bean.fenmuScript != null) {
                bean.script = bean.fenziScript + "," + bean.fenmuScript;
            }
        }
    }

    /**
     * 处理答案，滚动题目
     *
     * @param isRight 答案是否正确
     */
    private void handleAnswer(boolean isRight, String imgPath, boolean isFenshu, String imgFenziPath, String imgFenmuPath) {
        if (isRight) {
            playRightSound();
        }
        if (currentPageAllQuestions == null) return;
        if (!currentPageAllQuestions.isEmpty()) {
            for (MouthCalculateDetailEntity.QuestionsBean entity : currentPageAllQuestions) {
                if (currentQues.id == entity.id) {
                    if (isRight) {
                        entity.status = 1;//标记对了
                        // Once a question has error_state 1 it stays 1 even if later answered
                        // correctly; a fresh correct answer sets 0.
                        if (entity.error_state != 1) {
                            entity.error_state = 0;//标注正确
                        }
                        if (isFenshu) {
                            entity.imgFenziPath = imgFenziPath;
                            entity.imgFenmuPath = imgFenmuPath;
                        } else {
                            entity.imgPath = imgPath;
                        }
                    } else {
                        entity.status = 0;
                        entity.error_state = 1;
                    }
                }
            }
        }

        // The current question is the last when its one-based index equals the list size; with 10
        // questions, answering the tenth submits.
        if (currentQuesIndex != currentPageAllQuestions.size()) {
            if (isRight) {
                // A correct answer waits 500ms so the tick stays visible before the slide; a wrong
                // answer or skip slides at once.
                mChangeAnimHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        playSlideAnimation();
                    }
                }, 500);
            } else {
                playSlideAnimation();
            }
        } else {//做完了
            // Script URLs are merged just before submission, so only uploads whose callbacks have
            // already run are included.
            combineScripts();

            final MouthCalculateSubmitEntity submitEntity = new MouthCalculateSubmitEntity();
            // Collects the score, elapsed seconds, catalog and record identity, pad size and the
            // LaTeX width metrics into one submission object.
            submitEntity.correct_cnt = countCorrect();
            submitEntity.cost_time = timeSecong;
            submitEntity.record_id = currentPageAllData.record_id;
            submitEntity.subject_id = SubjectEnum.MATH.getSubjectId();
            submitEntity.catalog_id = currentPageAllData.catalog_id;
            submitEntity.catalog_name = currentPageAllData.catalog_name;
            submitEntity.inkWidth = inkWidth;
            submitEntity.inkHeight = inkHeight;
            submitEntity.rule_type = currentPageAllData.rule_type;
            submitEntity.questions = currentPageAllQuestions;
            submitEntity.maxWidth = maxWidth;
            submitEntity.maxWidthTextSize = maxWidthTextSize;
            submitEntity.maxParasCount = maxParamsCount;
            submitEntity.maxParasCountType = maxParamsCountType;
            showLoadingDialog();
            // Submitted as request type 657 with its own callback; on success the returned gold,
            // or 0 when absent, is added before the result screen opens and this screen finishes.
            execute(RequestFactory.create(657, submitEntity), new RequestCallback() {
                @Override
                public void onFailure(Request2 request, String error) {
                    toast(error);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(Request2 request, AbsResult result) {
                    hideLoadingDialog();
                    MouthSubmitResultEntity t = (MouthSubmitResultEntity) result.getT();
                    if (t != null) {
                        submitEntity.gold = t.gold;
                    } else {
                        submitEntity.gold = 0;
                    }
                    AnalyticsEvents.trackPracticeFinish(CalculationCatalogRequest.getTypeName(currentPageAllData.rule_type));
                    MouthCalculateResultActivity.start(BaseMathPracticeActivity.this, submitEntity);
                    finish();
                }
            });
        }
    }

    private void playSlideAnimation() {
        // The guard covers calls made before initComponentEvent has created the animation.
        if (translateAnim == null) return;
        llQuestion.startAnimation(translateAnim);
    }

    /**
     * 上传答案到服务器
     */
    private void uploadAnswerImage(final int id, final Bitmap failBitmap) {
        String filePathName = getAnswerImagePath(id);
        BosUploader.uploadFile("TypeMouthHand", filePathName, new BosUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                setScript(id, url);
            }

            @Override
            public void onFail(String error) {
                failArray.put(id, failBitmap);
            }
        });
    }

    /**
     * 上传分母到服务器
     */
    private void uploadFenmuImage(final int id, final Bitmap failBitmap) {
        String filePathName = getFenmuImagePath(id);
        BosUploader.uploadFile("TypeMouthHand", filePathName, new BosUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                setFenmuScript(id, url);
            }

            @Override
            public void onFail(String error) {
            }
        });
    }

    /**
     * 上传分子到服务器
     */
    private void uploadFenziImage(final int id, final Bitmap failBitmap) {
        String filePathName = getFenziImagePath(id);
        BosUploader.uploadFile("TypeMouthHand", filePathName, new BosUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                setFenziScript(id, url);
            }

            @Override
            public void onFail(String error) {
            }
        });
    }
}
