/*
 * Plays a guided demo of the marking screen without any upload or request. It shows a bundled
 * sample picture for English or math, runs a 3.5 s countdown and a looping scan-bar animation,
 * then opens the result screen 2 s later with an entity built by AbcGuideUtils from the passed
 * parameters and finishes. The delayed launch goes through handler, and onDestroy clears it along
 * with the countdown.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AISimpleDialog;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import zhl.common.base.BaseActivity;

/**
 * 说明：拍照/照片 加载页
 */

public class AiUploadExampleActivity extends BaseActivity {

    /**
     * Key for the serialized parameters inside the "bundle" extra.
     */
    public static final String AI_PARA_KEY_UPLOAD_EXAMPLE = "AI_PARA_KEY_UPLOAD_EXAMPLE";
    @ViewInject(R.id.image)
    ImageView imageView;
    @ViewInject(R.id.image_scan)
    ImageView scanImageView;
    @ViewInject(R.id.tv_time)
    TextView timeView;
    private AISimpleDialog dialog;
    private int imageWidth;
    private int imageHeight;
    private long startTime;
    private CountDownTimer countDownTimer;
    private String resultText = "";
    private String defaultResultText = "无";
    private AiParaEntity paraEntity;
    private boolean exitRequested;
    int wrongCount;
    int correctCount;
    int unansweredCount;
    private TranslateAnimation scanAnimation;
    private int scanDistance;
    private AISimpleDialog countDownDialog;
    /**
     * Carries the delayed result launch; onDestroy removes its callbacks so the launch cannot fire
     * after the screen is gone.
     */
    private Handler handler = new Handler();

    public static void start(Context context, AiParaEntity paraEntity) {
        Intent intent = new Intent(context, AiUploadExampleActivity.class);
        /*如果不是 Activity 跳转的话 加 NEW_TASK*/
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AI_PARA_KEY_UPLOAD_EXAMPLE, paraEntity);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    private void initScanAnimation() {
        // Moves the bar from one full height of itself above its place (-1.0 of its own height)
        // down to its place, over 4000 ms, repeating forever.
        scanAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        scanAnimation.setRepeatCount(Animation.INFINITE);
        scanAnimation.setDuration(4000);
    }

    @Override
    public void initComponentValue() {
        if (getIntent() != null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            paraEntity = (AiParaEntity) bundle.getSerializable(AI_PARA_KEY_UPLOAD_EXAMPLE);
        }
        // Other subjects, or missing parameters, keep the image set in the layout.
        if (paraEntity != null) {
            if (paraEntity.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                imageView.setImageResource(R.drawable.ai_example_bg);
            } else if (paraEntity.subjectId == SubjectEnum.MATH.getSubjectId()) {
                imageView.setImageResource(R.drawable.ai_math_example);
            }
        }
        startExample();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        useDefaultWindowSetup = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_upload);
        ViewUtils.inject(this);
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    private void startCountDown() {
if (countDownTimer == null) {
    // The first tick, with about 3500 ms left, shows 3; later ticks follow every second.
    countDownTimer = new CountDownTimer(3500, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            int time = (int) (millisUntilFinished / 1000);
            timeView.setText(time + "");
        }

        @Override
        public void onFinish() {
        timeView.setText("0");
        // Dismisses the countdown dialog only if one has been set.
        if (countDownDialog!=null) {
            countDownDialog.dismissAllowingStateLoss();
        }
        }
    };
}
countDownTimer.start();
    }

    private void playScanThenResult(String url) {
        scanImageView.setVisibility(View.VISIBLE);
        if (scanAnimation == null) {
            initScanAnimation();
        }
        scanImageView.startAnimation(scanAnimation);
        // The result screen opens 2000 ms after the scan starts, before the 3500 ms countdown
        // reaches zero.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AiInfoEntity aiInfoEntity = AbcGuideUtils.buildAiInfoEntity(paraEntity);
                AiResultActivity.start(AiUploadExampleActivity.this, aiInfoEntity, paraEntity);
                finish();
            }
        }, 2000);
    }

    private void startExample() {
        startCountDown();
        playScanThenResult("");
    }

}
