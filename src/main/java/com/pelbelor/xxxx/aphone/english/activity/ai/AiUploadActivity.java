/*
 * Shows the photo saved at the AI picture path with a scanning bar, uploads it, asks the server to
 * mark it, and polls until a result comes back, then opens the result screen. uploadImage starts a
 * 30.5 s countdown and the upload. On upload success, submitCorrection sends request 638 when a
 * word list was passed in, otherwise request 426 for English book or math. Either reply goes to
 * onRecordCreated, which starts polling with request 428 once a second. Every failure path and the
 * countdown's end go through finishWithTimeout, and onDestroy reports resultText, exitRequested
 * and the three counts.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiUploadEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.MatchResultEntity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.BosUploader;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;

import java.util.List;

import de.greenrobot.event.EventBus;
import events.RefreshEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 说明：拍照/照片 加载页
 */

public class AiUploadActivity extends BaseActivity implements RequestCallback {

    /**
     * Key for the serialized AiParaEntity inside the "bundle" extra; start writes it and
     * initComponentValue reads it back.
     */
    public static final String AI_PARAS_KEY_UPLOAD = "AI_PARAS_KEY_UPLOAD";
    @ViewInject(R.id.image)
    ImageView imageView;
    @ViewInject(R.id.image_scan)
    ImageView scanImageView;
    @ViewInject(R.id.tv_title)
    TextView titleView;
    @ViewInject(R.id.fl_content)
    FrameLayout contentLayout;
    @ViewInject(R.id.fl_scan)
    FrameLayout scanLayout;
    @ViewInject(R.id.tv_back)
    TextView backView;
    @ViewInject(R.id.tv_time)
    android.widget.TextView timeView;
    @ViewInject(R.id.progress)
    ProgressArc progressArc;
    /**
     * Record id from request 426 or 638; it stays 0 until one of them succeeds, and
     * finishWithTimeout copies it into the placeholder result.
     */
    private int recordId;
    /**
     * Chosen in initComponentValue from subject and function and passed to every poll request 428;
     * it stays empty for any other combination.
     */
    private String requestMethod = "";
    /**
     * Translation range for the scan bar, set once the image view is measured: from one bar height
     * above the image down to its scaled bottom edge.
     */
    private int scanStartY;
    private int scanEndY;
    /**
     * Pixel size of the stored photo, read by a bounds-only decode and sent with requests 426 and
     * 638.
     */
    private int imageWidth;
    private int imageHeight;
    /**
     * Set when a record is created; each poll reply measures elapsed time from it.
     */
    private long startTime;
    private CountDownTimer countDownTimer;
    /**
     * Outcome text for the onDestroy report: "无" by default, "有" once a result carries match data,
     * and empty when the user backs out.
     */
    private String resultText = "无";
    private AiParaEntity paraEntity;
    /**
     * Countdown length in ms; the first tick, with about 30500 ms left, shows 30 because 30500 /
     * 1000 truncates to 30.
     */
    private long timeoutMillis = 30500;
    /**
     * When non-null, submitCorrection sends request 638 with these words instead of request 426.
     */
    private List<ReciteWordEntity> wordEntities;
    /**
     * Set by the back button and back key; sent with the onDestroy report.
     */
    private boolean exitRequested;
    /**
     * Filled by calCount and reported in onDestroy; they stay 0 if calCount never runs.
     */
    int wrongCount;
    int correctCount;
    int unansweredCount;
    private TranslateAnimation scanAnimation;
    private ValueAnimator scanAnimator;

    /**
     * Nests the parameters in a Bundle under "bundle". A context that is not a BaseActivity gets
     * FLAG_ACTIVITY_NEW_TASK, because Android requires a new task when an activity is started from
     * a non-activity context.
     */
    public static void start(Context context, AiParaEntity paraEntity) {
        Intent intent = new Intent(context, AiUploadActivity.class);
        /*如果不是 Activity 跳转的话 加 NEW_TASK*/
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AI_PARAS_KEY_UPLOAD, paraEntity);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Counts correct, wrong and unanswered items over every DataBean of every match result. With
     * match_status 2 it returns at once and keeps the earlier counts.
     */
    public void calCount(AiInfoEntity aiInfoEntity) {
        if (aiInfoEntity.match_status == 2) {
            return;
        }
        // Reset so that a second call does not add to the first call's totals.
        wrongCount = 0;
        correctCount = 0;
        unansweredCount = 0;
        for (MatchResultEntity matchResultEntity : aiInfoEntity.matchResultEntities) {
            for (MatchResultEntity.DataBean dataBean : matchResultEntity.data) {
                AiAnswerEntity aiAnswerEntity = new AiAnswerEntity();
                aiAnswerEntity.change_status = dataBean.change_status;
                // English book and math read change_correct, while word dictation reads correct;
                // any other function leaves the value at the entity's default.
                if (paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId() || paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    aiAnswerEntity.chaneg_correct = dataBean.change_correct;
                } else if (paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
                    aiAnswerEntity.chaneg_correct = dataBean.correct;
                }
                // With support_type 1 every item is judged by its correctness flag. Otherwise only
                // items with change_status 1 are judged and the rest are unanswered. Example: with
                // support_type 0, an item with change_status 1 and correctness 1 plus an item with
                // change_status 0 give correct 1 and unanswered 1.
                if (matchResultEntity.support_type == 1) {
                    if (aiAnswerEntity.chaneg_correct == 1) {
                        correctCount++;
                    } else {
                        wrongCount++;
                    }
                } else {
                    if (aiAnswerEntity.change_status == 1) {
                        if (aiAnswerEntity.chaneg_correct == 1) {
                            correctCount++;
                        } else {
                            wrongCount++;
                        }
                    } else {
                        unansweredCount++;
                    }
                }
            }
        }
    }

    /**
     * 轮询超过 5 秒时调用，当前无操作
     */
    private void onPollDelayed() {
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            paraEntity = (AiParaEntity) bundle.getSerializable(AI_PARAS_KEY_UPLOAD);
            if (paraEntity != null) {
                wordEntities = paraEntity.wordEntities;
                // Math uses the same poll method as English book whatever its function id.
                if ((paraEntity.subjectId == SubjectEnum.ENGLISH.getSubjectId() && paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) || paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    requestMethod = "zxf.aicorrect.getairecordinfo";
                } else if (paraEntity.subjectId == SubjectEnum.ENGLISH.getSubjectId() && paraEntity.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
                    requestMethod = "zxf.checkworddictation.getairecordinfo";
                }
            }
            progressArc.setStyle(-1);
            progressArc.setProgressColor(getResources().getColor(R.color.black_text_color3));
            progressArc.setIntervalDP(0);
            progressArc.setLineWidthDP(3);
        }
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks a user exit for the onDestroy report, the same way onBackPressed does.
                exitRequested = true;
                resultText = "";
                finish();
            }
        });
        // Decodes the full photo for display; the decode below with inJustDecodeBounds only fills
        // in width and height and allocates no pixels.
        imageView.setImageBitmap(BitmapFactory.decodeFile(AiCameraUtil.AI_PICTURE_PATH));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(AiCameraUtil.AI_PICTURE_PATH, options);
        imageWidth = options.outWidth;
        imageHeight = options.outHeight;
        // The upload and countdown start before layout; the posted runnable below runs only after
        // the view has been measured.
        uploadImage();
        imageView.post(new Runnable() {
            @Override
            public void run() {
                // These locals shadow the fields: the fields keep the photo's pixel size, and the
                // locals hold on-screen sizes.
                int imageWidth = imageView.getMeasuredWidth();
                // The bar height keeps a 276:606 ratio to the width; a measured width of 600 gives
                // 600 * 276 / 606 = 273.
                int scanHeight = (int) (imageWidth * 276f / 606f);
                // Scales the photo height to the displayed width, and the two factors of 100
                // cancel out. A 3000x4000 photo shown 600 wide gives 4000 * 600 / 3000 = 800.
                int imageHeight = (int) (AiUploadActivity.this.imageHeight * imageWidth * 100f / (AiUploadActivity.this.imageWidth * 100f));
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) scanLayout.getLayoutParams();
                layoutParams.width = imageWidth;
                layoutParams.height = imageHeight;
                scanLayout.setLayoutParams(layoutParams);
                FrameLayout.LayoutParams scanParams = (FrameLayout.LayoutParams) scanImageView.getLayoutParams();
                scanParams.width = imageWidth;
                scanParams.height = scanHeight;
                scanImageView.setLayoutParams(scanParams);
                // The bar starts fully above the image and ends at its bottom edge, so each sweep
                // crosses the whole picture.
                scanStartY = -scanHeight;
                scanEndY = imageHeight;
            }
        });
    }

    @Override
    public void onBackPressed() {
        exitRequested = true;
        resultText = "";
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useDefaultWindowSetup = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_upload);
        ViewUtils.inject(this);
        // Runs after ViewUtils.inject because initComponentValue uses the injected views.
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        // The report is sent before the timers are cancelled and uses whatever the counts and
        // flags hold at this point.
        AnalyticsEvents.reportAiUploadResult(resultText, exitRequested, correctCount, unansweredCount, wrongCount);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Stops the infinitely repeating scan animator so its listener no longer moves the bar.
        if (scanAnimator != null) {
            scanAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        toast(msg);
        // Any request failure ends on the timeout result screen.
        finishWithTimeout();

    }

    @Override
    public void onSuccess(Request2 request2, AbsResult result) {
        // Requests 426 and 638 create the record; request 428 is the poll.
        switch (request2.getRequestId()) {
            case 426: {
                if (result.getR()) {
                    onRecordCreated((AiUploadEntity) result.getT());
                } else {
                    toast(result.getMsg());
                    finishWithTimeout();
                }
                break;
            }
            case 428: {
                if (result.getR()) {
                    // 轮询结果
                    AiInfoEntity aiInfoEntity = (AiInfoEntity) result.getT();
                    // With match_status 0 the poll is sent again after 1000 ms, but only while the
                    // screen is not finishing and no more than 30000 ms have passed since
                    // startTime. After that no poll is sent and the countdown ends the wait.
                    if (aiInfoEntity.match_status == 0) {
                        if (isFinishing()) {
                            return;
                        }
                        if ((System.currentTimeMillis() - startTime) > 5000) {
                            onPollDelayed();
                        }
                        if ((System.currentTimeMillis() - startTime) <= 30000) {
                            OwnApplicationLike.runOnUIThreadDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    execute(RequestFactory.create(428, recordId, requestMethod, paraEntity.subjectId), AiUploadActivity.this);
                                }
                            }, 1000);
                        }
                    } else {
                        // Any other status ends polling. The entity is parsed, counts are taken
                        // when status 1 brings match data, and the result screen opens.
                        if (isFinishing()) {
                            return;
                        }
                        aiInfoEntity.parse();
                        if (aiInfoEntity.match_status == 1) {
                            List<MatchResultEntity> matchResultEntities = aiInfoEntity.matchResultEntities;
                            if (matchResultEntities != null && !matchResultEntities.isEmpty()) {
                                resultText = "有";
                                calCount(aiInfoEntity);
                            }
                        }
                        AiResultActivity.start(AiUploadActivity.this, aiInfoEntity, paraEntity);
                        finish();
                    }
                } else {
                    toast(result.getMsg());
                    finishWithTimeout();
                }
                break;
            }
            case 638: {
                if (result.getR()) {
                    // The record id arrives as a number whose text may carry a decimal part.
                    // "123.0" parses to 123.0 and is truncated to 123.
                    int newRecordId = (int) Double.parseDouble(result.getT().toString());
                    AiUploadEntity aiUploadEntity = new AiUploadEntity();
                    aiUploadEntity.record_id = newRecordId;
                    onRecordCreated(aiUploadEntity);
                } else {
                    toast(result.getMsg());
                    finishWithTimeout();
                }
                break;
            }
        }
    }

    /**
     * 上传成功 拿到 recordId
     */
    private void onRecordCreated(AiUploadEntity aiUploadEntity) {
        // Stores the id, sends the first poll at once, notifies RefreshEvent subscribers, and
        // starts the clock that poll replies measure against.
        recordId = aiUploadEntity.record_id;
        execute(RequestFactory.create(428, recordId, requestMethod, paraEntity.subjectId), AiUploadActivity.this);
        EventBus.getDefault().post(new RefreshEvent());
        startTime = System.currentTimeMillis();
    }

    /**
     * 提交批改
     */
    private void submitCorrection(String url) {
        // Sets the marking title and sweeps the bar from scanStartY to scanEndY every 4000 ms,
        // repeating until onDestroy cancels it.
        titleView.setText("批改中…");
        scanImageView.setVisibility(View.VISIBLE);
        scanAnimator = ValueAnimator.ofInt(scanStartY, scanEndY);
        scanAnimator.setDuration(4000);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scanAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                scanImageView.setTranslationY(value);
            }
        });
        scanAnimator.start();
        if (wordEntities != null) {
            // Builds a JSON-style array of each word's english_text: two words give ["cat","dog"],
            // and an empty list gives [].
            String wordText = "[";
            for (int i = 0; i < wordEntities.size(); i++) {
                if (i == wordEntities.size() - 1) {
                    wordText = wordText + "\"" + wordEntities.get(i).english_text + "\"";
                } else {
                    wordText = wordText + "\"" + wordEntities.get(i).english_text + "\",";
                }
            }
            wordText = wordText + "]";
            // Splitting on "?" drops any query string from the upload URL, so "a.jpg?sig=1"
            // becomes "a.jpg".
            execute(RequestFactory.create(638, imageHeight, imageWidth, url.split("[?]")[0], wordText, paraEntity.subjectId, 3),
                    AiUploadActivity.this);
        } else if ((paraEntity.subjectId == SubjectEnum.ENGLISH.getSubjectId() && paraEntity.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) || (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId())) {
            // Math sends 1 and English book sends 2; the initial value is always overwritten.
            int questionType = 1;
            if (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                questionType = 1;
            } else {
                questionType = 2;
            }
            execute(RequestFactory.create(426, imageHeight, imageWidth, url.split("[?]")[0], paraEntity.subjectId, questionType), AiUploadActivity.this);
        }
    }

    /**
     * 开始上传
     */
    private void uploadImage() {
        // The countdown starts before the upload, so the limit covers upload, marking and polling
        // together.
        startCountDown();
        BosUploader.uploadFile("TypeAI", AiCameraUtil.AI_PICTURE_PATH, new BosUploader.UploadCallback() {
            @Override
            public void onSuccess(String url) {
                Logger2.printObject("上传成功");
                submitCorrection(url);
            }

            @Override
            public void onFail(String msg) {
                Logger2.printObject("上传失败");
                finishWithTimeout();
            }
        });
    }

    /**
     * Builds a placeholder result flagged isTimeOut. recordId is still 0 if no record was created
     * yet. Cancelling the count first stops its onFinish from opening the result screen a second
     * time.
     */
    private void finishWithTimeout() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (isFinishing()) {
            return;
        }
        AiInfoEntity aiInfoEntity = new AiInfoEntity(1, 2, 3, 4);
        aiInfoEntity.id = recordId;
        aiInfoEntity.isTimeOut = true;
        AiResultActivity.start(this, aiInfoEntity, paraEntity);
        finish();
    }

    private void startCountDown() {
        // The timer is built once and reused; start() restarts it from the full length.
        if (countDownTimer == null) {
            progressArc.setForegroundResourceWithZero(0);
            progressArc.setStyle(0);
            countDownTimer = new CountDownTimer(timeoutMillis, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    int time = (int) (millisUntilFinished / 1000);
                    // The arc shows the remaining fraction: 15250 ms left of 30500 ms gives 0.5.
                    progressArc.setProgress((millisUntilFinished * 1f) / timeoutMillis, true);
                    timeView.setText(time + "");
                }

                @Override
                public void onFinish() {
                    // Returns the arc to style -1, the style initComponentValue sets, before the
                    // timeout result opens.
                    progressArc.setStyle(-1);
                    timeView.setText("0");
                    finishWithTimeout();
                }
            };
        }
        countDownTimer.start();
    }
}
