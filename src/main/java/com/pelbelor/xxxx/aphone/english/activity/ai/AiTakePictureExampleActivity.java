/*
 * Shows an example photo for the subject in aiPara before the user takes a picture, together with
 * a colored hint line and a guide overlay. initComponentEvent reads the AiParaEntity from the
 * "bundle" extra, picks the English or math example image, hides the flash icon on large screens
 * and calls GuideViews.showTakePhotoGuide. Each time the window gains focus it switches to
 * immersive fullscreen. The take-picture button and the guide's item click open
 * AiUploadExampleActivity, back opens AiTakePictureActivity, and each of these finishes this
 * screen, passing aiPara along.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.GuideViews;
import com.pelbelor.xxxx.aphone.util.ItemClickListener;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;

public class AiTakePictureExampleActivity extends BaseActivity implements RequestCallback {

    public static final String AI_PARA_KEY_TAKE_PICTURE_EXAMPLE = "AI_PARA_KEY_TAKE_PICTURE_EXAMPLE";     // 本页面按钮事件需要传递的参数
    private static final int REQUEST_CODE = 20;

    // 功能列表
    @ViewInject(R.id.iv_album)                  ImageView ivAlbum;       // 从相册选择
    @ViewInject(R.id.iv_take_picture)           ImageView ivTakePicture; // 拍照
    @ViewInject(R.id.iv_light)                  ImageView ivLight;       // 闪光灯
    @ViewInject(R.id.tv_back)                   ImageView  ivBack;         // 返回

    // 背景和提示信息
    @ViewInject(R.id.ll_bottom)                 LinearLayout llBottom;       // 底部导航背景
    @ViewInject(R.id.tv_photo_hint)             TextView tvPhotoHint;        // 标题提示信息
    @ViewInject(R.id.iv_example)                ImageView ivExample;         // 展示示例图片

    private AiParaEntity aiPara;
    private boolean firstRun = true;

    /**
     * 构建下方提示spannable
     */
    private SpannableStringBuilder buildHintText(Context context) {
        // The span offsets are character indices into the fixed text: index 1 starts right after 请
        // and index 8 right after the full-width comma, so changing the text means recomputing
        // them.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("请竖屏正对作业，整页拍全拍清晰");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_86c62c)), 1, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);    // 竖屏
        spannableStringBuilder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_86c62c)), 8, 10, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);   // 整页
        return spannableStringBuilder;
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK when the context is not a BaseActivity, as Android requires
     * outside an activity; the entity goes into a nested Bundle under the "bundle" extra.
     */
    public static void start(Context context, AiParaEntity aiParaEntity) {
        Intent intent = new Intent(context, AiTakePictureExampleActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AI_PARA_KEY_TAKE_PICTURE_EXAMPLE, aiParaEntity);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    @Override
    public void initComponentValue() {
    }

    @Override
    public void initComponentEvent() {
        // A missing extra, a null entity or a subject other than English and math leaves ivExample
        // unchanged.
        if (getIntent()!=null && getIntent().hasExtra("bundle")) {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            aiPara = (AiParaEntity) bundle.getSerializable(AiTakePictureExampleActivity.AI_PARA_KEY_TAKE_PICTURE_EXAMPLE);
            if (aiPara != null) {
                if (aiPara.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                    ivExample.setImageResource(R.drawable.ai_example_bg);
                }else if (aiPara.subjectId == SubjectEnum.MATH.getSubjectId()) {
                    ivExample.setImageResource(R.drawable.ai_math_example);
                }
            }
        }

        ivTakePicture.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        // INVISIBLE keeps the flash icon's space in the layout on large screens instead of
        // removing it.
        if (CommonUtil.isLargeScreen(getApplicationContext())) {
            ivLight.setVisibility(View.INVISIBLE);
        } else {
            ivLight.setVisibility(View.VISIBLE);
        }
        // 设置spannable
        tvPhotoHint.setText(buildHintText(this));
        // 首次进入界面,展示引导逻辑
        GuideViews.showTakePhotoGuide(this, (ViewGroup) getWindow().getDecorView(), "ai_take_picture_example", 6, new ItemClickListener() {
            @Override
            public void onClickItem(Object data, int position) {
                AiUploadExampleActivity.start(AiTakePictureExampleActivity.this, aiPara);
                finish();
            }

            @Override
            public void onLongClickItem(Object data, int position) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_take_picture_example);
        ViewUtils.inject(this);
        initComponentEvent();
        initComponentValue();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Re-applied on each focus gain, such as after a dialog closes; IMMERSIVE_STICKY lets a
        // swipe show the bars briefly before they hide again.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LOW_PROFILE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    @Override
    public void onClick(View v) {
        // Both handled buttons finish this screen after starting the next one, so it is not left
        // in the back stack.
        switch (v.getId()) {
            // 拍摄示例
            case R.id.iv_take_picture:
                AiUploadExampleActivity.start(this, aiPara);
                finish();
                break;
            // 返回拍摄页
            case R.id.tv_back:
                AiTakePictureActivity.start(this, aiPara);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(Request2 taskInvoker, AbsResult absResult) {

    }

    @Override
    public void onFailure(Request2 taskInvoker, String errorMsg) {

    }
}
