/*
 * Runs a full-screen camera screen that switches between QR scanning, print-device pairing, math
 * checking, English book correction, English word dictation and photo question search. The mode
 * comes from the incoming AiParaEntity or from a tab tap, and each switch method rewrites para,
 * mode, tab highlights, visible views and whether QRScanControl scans. A photo from the shutter or
 * from the gallery is compressed to AiCameraUtil.AI_PICTURE_PATH. onPhotoCaptured then routes by
 * mode to the upload screen, the search screen or a QR decode of that file. onCreate builds
 * scanControl before reading the intent, onStart asks for permissions and starts the camera,
 * onStop stops scanning, and results go back to the caller under result code 2003.
 */
package com.pelbelor.xxxx.aphone.english.activity.ai;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.dialog.AiUserGuideDialog;
import com.pelbelor.xxxx.aphone.dialog.PermissionPurposeDialog;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.qiaokao.MediatorFragment;
import com.pelbelor.xxxx.aphone.qiaokao.QRFragment;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QREntity;
import com.pelbelor.xxxx.aphone.qiaokao.viewmodel.QRViewModel;
import com.pelbelor.xxxx.aphone.ui.ai.CameraGridTextView;
import com.pelbelor.xxxx.aphone.util.ai.AiCameraUtil;
import com.pelbelor.xxxx.aphone.util.ai.QRScanControl;
import com.pelbelor.xxxx.aphone.util.PermissionRequester;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.HawkCache;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.CommonUtil;
import com.pelbelor.xxxx.aphone.util.UriPathResolver;

import java.util.ArrayList;
import java.util.List;

import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

/**
 * 描述：Ai 拍照
 */
public class AiTakePictureActivity extends BaseActivity {
    /**
     * Key for the AiParaEntity that start() puts inside the nested "bundle" extra; handleIntent
     * reads it back with the same key.
     */
    public static final String AI_PARA_KEY_TAKE_PICTURE = "AI_PARA_KEY_TAKE_PICTURE";
    /**
     * Values for the mode field, which updateTitle and onPhotoCaptured switch on; mode starts at
     * 0, which matches none of these, so both do nothing until a switch method runs.
     */
    public static final int TYPE_QRCODE_SCAN_1 = 1;//扫码识别
    public static final int TYPE_BOOK_CORRECT_2 = 2;//英语上传书本
    public static final int TYPE_MATH_MOUTH_3 = 3;//口算检查
    public static final int TYPE_SEARCH_QUES_4 = 4;//拍照搜题
    public static final int TYPE_WORD_LISTEN_WRITE_5 = 5;//英语单词听写


    /**
     * Request code for the gallery pick launched by startPickActivity.
     */
    private static final int PICK_REQUEST_CODE = 20;
    @ViewInject(R.id.ll_example)
    LinearLayout exampleLayout;

    @ViewInject(R.id.left)
    View leftPanel;
    @ViewInject(R.id.right)
    View rightPanel;
    @ViewInject(R.id.top)
    View topPanel;
    @ViewInject(R.id.bottom)
    View bottomPanel;

    @ViewInject(R.id.ll_scan_hint)
    LinearLayout scanHintLayout;

    @ViewInject(R.id.tv_type)
    AppCompatTextView typeText;
    @ViewInject(R.id.iv_scan)
    ImageView scanView;
    @ViewInject(R.id.rl_scan)
    RelativeLayout scanLayout;


    /**
     * Subject and function of the current mode; the switch methods overwrite subjectId and funcId,
     * and the object is handed to scanControl, the upload screen and the history screen. It stays
     * null if the launching intent carries no "bundle" extra.
     */
    private AiParaEntity para;
    @ViewInject(R.id.tv_photo_hint)
    CameraGridTextView photoHintView;
    @ViewInject(R.id.tv_book_correct)
    AppCompatTextView bookCorrectTab;
    @ViewInject(R.id.tv_math_mouth)
    AppCompatTextView mathMouthTab;
    @ViewInject(R.id.tv_scan)
    AppCompatTextView scanTab;
    @ViewInject(R.id.tv_history)
    AppCompatTextView historyTab;
    @ViewInject(R.id.tv_ocr_search)
    AppCompatTextView ocrSearchTab;
    @ViewInject(R.id.iv_light)
    ImageView lightView;
    @ViewInject(R.id.ll_connect_print_device_toast)
    View printDeviceToast;
    @ViewInject(R.id.iv_close_gif)
    ImageView closeGifView;
    @ViewInject(R.id.tv_example)
    ImageView exampleView;
    @ViewInject(R.id.lottieAnimationView)
    LottieAnimationView lottieView;
    @ViewInject(R.id.tv_example_bubble)
    TextView exampleBubble;
    //底部布局
    @ViewInject(R.id.ll_bottom_control)
    LinearLayout bottomControl;
    //横向滚布局
    @ViewInject(R.id.nsv)
    HorizontalScrollView scrollView;
    //内容布局
    @ViewInject(R.id.ll_content)
    LinearLayout contentLayout;
    @ViewInject(R.id.tv_back)
    ImageView backView;
    private float scaleRatio;
    /**
     * Filled in initComponentValue and read by scrollTabToCenter; it stays 0 until then.
     */
    private int screenWidth;
    /**
     * Created in initComponentEvent; it is the only path to the camera, scan line, flashlight and
     * QR decoding used here.
     */
    private QRScanControl scanControl;
    /**
     * 功能类型
     */
    private int mode;
    /**
     * Three-second timer that marks the example bubble as seen when the user does not tap it;
     * onDestroy cancels it.
     */
    private CountDownTimer guideTimer;

    /**
     * Obtained in initViewModel at the end of onCreate; handleQKQrInfo depends on it, so it must
     * not be called before onCreate has finished.
     */
    private QRViewModel viewModel;

    /**
     * Tapping the example marks it as seen for this user, so updateExampleBubble keeps the bubble
     * hidden from then on. The dialog size is derived from the screen height; note that height is
     * passed before width.
     */
    private void showExampleGuide() {
        if (!HawkCache.getOrDefault(exampleClickKey(), false)) {
            HawkCache.put(exampleClickKey(), true);
            exampleBubble.setVisibility(View.INVISIBLE);
        }

        // Example: a screen height of 2000 gives a content width of about 1343.3, cast to 1343 for
        // the dialog, and a height of (int)(1343.3 × 0.5742972) = 771.
        float contentWidth = CommonUtil.getScreenHeight(this) * 0.6716642f;
        int contentHeight = (int) (contentWidth * 0.5742972f);

        AiUserGuideDialog dialog = AiUserGuideDialog.newInstance(contentHeight, (int) contentWidth, mode);
        dialog.showDialog(this);
    }

    /**
     * Launches this screen with para serialized under AI_PARA_KEY_TAKE_PICTURE inside a nested
     * bundle stored as the "bundle" extra.
     */
    public static void start(Context context, AiParaEntity para) {
        Intent intent = new Intent(context, AiTakePictureActivity.class);
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context. Here any context that is not a BaseActivity gets the flag.
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable(AI_PARA_KEY_TAKE_PICTURE, para);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }

    /**
     * Per-user key, formed by prefixing the user id, so each account has its own "example seen"
     * flag in HawkCache.
     */
    private String exampleClickKey() {
        return OauthApplicationLike.getUserId() + "ai_example_is_click";
    }

    /**
     * Finishing after starting the upload screen takes this screen out of the back stack, so going
     * back from upload does not return here.
     */
    private void openUpload() {
        AnalyticsEvents.logPhotoStartPage("");
        AiUploadActivity.start(this, para);
        finish();
    }

    /**
     * Called from initComponentValue and again from onNewIntent. An intent without a "bundle"
     * extra keeps the previous para, which lets a repeated launch reapply the last mode.
     */
    private void handleIntent(Intent intent) {
        if (intent != null && intent.hasExtra("bundle")) {
            para = (AiParaEntity) intent.getBundleExtra("bundle").getSerializable(AI_PARA_KEY_TAKE_PICTURE);
        }
        if (para != null) {
            // scanControl exists at this point only because onCreate runs initComponentEvent
            // before initComponentValue.
            if (scanControl != null) {
                scanControl.setParaEntity(para);
            }
            // Subject 0 means a subject-free function chosen by funcId, while math and English are
            // chosen by subject first. A combination that matches no branch leaves the mode and
            // the views as they were.
            if (para.subjectId == 0) {
                if (para.funcId == AiFuncEnum.QR_SCAN.getAiFunId()) {
                    switchToQrScan();
                } else if (para.funcId == AiFuncEnum.OCR_SEARCH_QUESTION.getAiFunId()) {
                    switchToOcrSearch();
                } else if (para.funcId == AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId()) {
                    switchToPrintDevice();
                }
            } else if (para.subjectId == SubjectEnum.MATH.getSubjectId()) {
                switchToMath();
            } else if (para.subjectId == SubjectEnum.ENGLISH.getSubjectId()) {
                if (para.funcId == AiFuncEnum.ENGLISH_WORD_HAND.getAiFunId()) {
                    switchToEnglishWord();
                } else if (para.funcId == AiFuncEnum.ENGLISH_BOOK.getAiFunId()) {
                    switchToEnglishBook();
                }
            }
        }
    }

    /**
     * 切换到连接打印设备
     */
    private void switchToPrintDevice() {
        // Uses the same tab, views and mode value as QR scan but tags para as print-device
        // pairing. That tag changes the behaviour of the back button and the example button in
        // onClick.
        para.subjectId = 0;
        para.funcId = AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId();
        setTabSelected(scanTab, true);
        setTabSelected(bookCorrectTab, false);
        setTabSelected(mathMouthTab, false);
        setTabSelected(ocrSearchTab, false);
        scrollTabToCenter(scanTab);
        mode = TYPE_QRCODE_SCAN_1;
        takePictureView.setVisibility(View.INVISIBLE);
        historyTab.setVisibility(View.GONE);
        photoHintView.setVisibility(View.GONE);
        bottomControl.setVisibility(View.VISIBLE);
        String printDeviceKey = OauthApplicationLike.getUserId() + "show_print_device_guide_symbol";
        // The first visit per user shows the pairing guide with scanning paused, and the stored
        // flag of 1 skips the guide afterwards. Closing the guide through iv_close_gif turns
        // scanning back on.
        if (PreferenceUtil.getInt(context, printDeviceKey, 0) == 0) {
            if (scanControl != null) {
                scanControl.setScanEnabled(false);
            }
            printDeviceToast.setVisibility(View.VISIBLE);
            PreferenceUtil.putInt(context, printDeviceKey, 1);
        } else {
            scanControl.setScanEnabled(true);
            printDeviceToast.setVisibility(View.GONE);
        }
        updateExampleBubble();
        showScanViews();
    }

    /**
     * Stops frame scanning before hiding the scan overlay, so no QR decode fires while the user is
     * framing homework.
     */
    private void switchToMath() {
        if (scanControl != null) {
            scanControl.setScanEnabled(false);
        }
        para.subjectId = SubjectEnum.MATH.getSubjectId();
        para.funcId = AiFuncEnum.MATH_MOUTH_WRITE_AND_BOOK.getAiFunId();
        setTabSelected(scanTab, false);
        setTabSelected(bookCorrectTab, false);
        setTabSelected(mathMouthTab, true);
        setTabSelected(ocrSearchTab, false);
        scrollTabToCenter(mathMouthTab);
        mode = TYPE_MATH_MOUTH_3;
        takePictureView.setVisibility(View.VISIBLE);
        historyTab.setVisibility(View.VISIBLE);
        photoHintView.setVisibility(View.VISIBLE);
        photoHintView.setText("请竖屏正对作业，整页要拍全拍清晰");
        bottomControl.setVisibility(View.VISIBLE);
        updateExampleBubble();
        hideScanViews();
    }

    /**
     * Same layout as math mode but tagged as English book correction; mode 2 sends captured photos
     * to the upload screen.
     */
    private void switchToEnglishBook() {
        if (scanControl != null) {
            scanControl.setScanEnabled(false);
        }
        para.subjectId = SubjectEnum.ENGLISH.getSubjectId();
        para.funcId = AiFuncEnum.ENGLISH_BOOK.getAiFunId();
        setTabSelected(scanTab, false);
        setTabSelected(bookCorrectTab, true);
        setTabSelected(mathMouthTab, false);
        setTabSelected(ocrSearchTab, false);
        scrollTabToCenter(bookCorrectTab);
        mode = TYPE_BOOK_CORRECT_2;
        takePictureView.setVisibility(View.VISIBLE);
        historyTab.setVisibility(View.VISIBLE);
        photoHintView.setVisibility(View.VISIBLE);
        photoHintView.setText("请竖屏正对作业，整页要拍全拍清晰");
        bottomControl.setVisibility(View.VISIBLE);
        updateExampleBubble();
        hideScanViews();
    }

    /**
     * Paired with showScanViews; the four panels, frame image and hint are the QR overlay, and the
     * scan line animation is stopped with them.
     */
    private void hideScanViews() {
        if (scanControl != null) {
            scanControl.stopScanLine();
        }
        scanView.setVisibility(View.GONE);
        leftPanel.setVisibility(View.GONE);
        rightPanel.setVisibility(View.GONE);
        topPanel.setVisibility(View.GONE);
        bottomPanel.setVisibility(View.GONE);
        scanHintLayout.setVisibility(View.GONE);
    }

    /**
     * The history tab is made INVISIBLE rather than GONE, so it keeps its space in the bottom bar.
     */
    private void switchToOcrSearch() {
        if (scanControl != null) {
            scanControl.setScanEnabled(false);
        }
        para.subjectId = 0;
        para.funcId = AiFuncEnum.OCR_SEARCH_QUESTION.getAiFunId();
        setTabSelected(scanTab, false);
        setTabSelected(bookCorrectTab, false);
        setTabSelected(mathMouthTab, false);
        setTabSelected(ocrSearchTab, true);
        scrollTabToCenter(ocrSearchTab);
        mode = TYPE_SEARCH_QUES_4;
        takePictureView.setVisibility(View.VISIBLE);
        historyTab.setVisibility(View.INVISIBLE);
        photoHintView.setVisibility(View.VISIBLE);
        photoHintView.setText("请竖屏正对作业，一次只搜一道完整题");
        bottomControl.setVisibility(View.VISIBLE);
        updateExampleBubble();
        hideScanViews();

        // 拍照搜题页面打点
        AnalyticsEvents.logCameraSearchPage();
    }

    /**
     * Unlike the other switch methods, this one leaves para's subject and function and the tab
     * highlights as handleIntent received them, and it hides the whole example row.
     */
    private void switchToEnglishWord() {
        if (scanControl != null) {
            scanControl.setScanEnabled(false);
        }
        mode = TYPE_WORD_LISTEN_WRITE_5;
        takePictureView.setVisibility(View.VISIBLE);
        historyTab.setVisibility(View.INVISIBLE);
        photoHintView.setVisibility(View.VISIBLE);
        photoHintView.setText("请竖屏正对作业，整页要拍全拍清晰");
        bottomControl.setVisibility(View.VISIBLE);
        exampleLayout.setVisibility(View.INVISIBLE);
        hideScanViews();
    }

    /**
     * 平移到最中间
     *
     * @param centerView
     */
    private void scrollTabToCenter(final AppCompatTextView centerView) {
        // Posted so that it runs after layout, when the measured width and on-screen position of
        // the tab are known. This also means screenWidth has been set by initComponentValue before
        // the code runs.
        centerView.post(new Runnable() {
            @Override
            public void run() {
                int width = centerView.getMeasuredWidth();
                int[] location = new int[2];
                centerView.getLocationOnScreen(location);
                // Example: screenWidth 1080 gives a screen center of 540; a tab at x = 700 with
                // width 200 has its center at 800, so the content row's left margin animates from
                // its current value down by 260.
                int centerViewCenter = (location[0] + width / 2);
                int screenCenter = screenWidth / 2;
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
                int startMargin = params.leftMargin;
                //判断在屏幕左侧还是右侧
                ValueAnimator animator;
                // A positive offset shifts the row left and a negative one shifts it right, so the
                // selected tab ends up centered whatever the current margin is.
                if (centerViewCenter > screenCenter) {
                    int disMargin = centerViewCenter - screenCenter;
                    animator = ValueAnimator.ofInt(startMargin, startMargin - disMargin);
                } else {
                    int disMargin = screenCenter - centerViewCenter;
                    animator = ValueAnimator.ofInt(startMargin, disMargin + startMargin);
                }
                animator.setDuration(300);
                // Each frame writes the animated value into the shared layout params and reassigns
                // them, which triggers a new layout of the content row.
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        int animatedValue = (int) valueAnimator.getAnimatedValue();
                        params.leftMargin = animatedValue;
                        contentLayout.setLayoutParams(params);
                    }
                });
                animator.start();
            }
        });
    }

    public int currentIndex = -1;


    /**
     * Re-enables frame scanning and shows the scan overlay; the shutter is only made invisible, so
     * it keeps its place in the layout.
     */
    private void switchToQrScan() {
        if (scanControl != null) {
            scanControl.setScanEnabled(true);
        }
        para.subjectId = 0;
        para.funcId = AiFuncEnum.QR_SCAN.getAiFunId();
        setTabSelected(scanTab, true);
        setTabSelected(bookCorrectTab, false);
        setTabSelected(mathMouthTab, false);
        setTabSelected(ocrSearchTab, false);
        scrollTabToCenter(scanTab);
        mode = TYPE_QRCODE_SCAN_1;
        takePictureView.setVisibility(View.INVISIBLE);
        historyTab.setVisibility(View.GONE);
        photoHintView.setVisibility(View.GONE);
        bottomControl.setVisibility(View.VISIBLE);
        updateExampleBubble();
        showScanViews();
    }

    private void showScanViews() {
        if (scanControl != null) {
            scanControl.showScanLine();
        }
        scanView.setVisibility(View.VISIBLE);
        leftPanel.setVisibility(View.VISIBLE);
        rightPanel.setVisibility(View.VISIBLE);
        topPanel.setVisibility(View.VISIBLE);
        bottomPanel.setVisibility(View.VISIBLE);
        scanHintLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Maps mode to the header text; word dictation clears it, and any other value leaves the text
     * unchanged.
     */
    private void updateTitle() {
        Logger2.debug("yy----" + mode);
        switch (mode) {
            case TYPE_BOOK_CORRECT_2:
                typeText.setText("教辅批改");
                break;
            case TYPE_MATH_MOUTH_3:
                typeText.setText("口算检查");
                break;
            case TYPE_QRCODE_SCAN_1:
                typeText.setText("扫一扫");
                break;
            case TYPE_SEARCH_QUES_4:

                typeText.setText("拍照搜题");
                break;
            case TYPE_WORD_LISTEN_WRITE_5:
                typeText.setText("");
                break;
        }
    }

    /**
     * Runs once AI_PICTURE_PATH holds the new image. fcEvent is true for a camera shot and false
     * for a gallery pick, and only photo search logs the capture event. QR mode decodes the saved
     * file instead of leaving this screen.
     */
    private void onPhotoCaptured(boolean fcEvent) {
        switch (mode) {
            case TYPE_BOOK_CORRECT_2:
                openUpload();
                break;
            case TYPE_MATH_MOUTH_3:
                openUpload();
                break;
            case TYPE_QRCODE_SCAN_1:
                if (scanControl != null) {
                    scanControl.decodeImage(AiCameraUtil.AI_PICTURE_PATH);
                }
                break;
            case TYPE_SEARCH_QUES_4:
                if (fcEvent) {
                    AnalyticsEvents.logSearchQuesCapture();
                }
                AiSearchQuesActivity.start(this);
                break;
            case TYPE_WORD_LISTEN_WRITE_5:
                openUpload();
                break;
        }
    }

    /**
     * Sets the selected state and the white or gray text color together, so isSelected() in
     * onClick and the visible highlight stay in step.
     */
    private void setTabSelected(TextView view, boolean selected) {
        if (selected) {
            view.setSelected(true);
            view.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else {
            view.setSelected(false);
            view.setTextColor(ContextCompat.getColor(this, R.color.ai_tab_text_color));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (mode == TYPE_WORD_LISTEN_WRITE_5) {
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * 处理扫码结果
     *
     * @param info
     */
    public void handleQKQrInfo(String info) {
        // Wraps the scanned text in a QREntity with its flag set to true and posts it to the
        // shared view model for its observers.
        viewModel.postQrEntity(new QREntity(info, true));
    }

    private void initViewModel() {

        // Scoped to this activity, so fragments attached to it receive the same QRViewModel
        // instance.
        viewModel = ViewModelProviders.of(this).get(QRViewModel.class);

    }

    /**
     * The bubble stays visible until the per-user flag is set, either by tapping the example or by
     * the guide timer.
     */
    private void updateExampleBubble() {
        if (HawkCache.getOrDefault(exampleClickKey(), false)) {
            exampleBubble.setVisibility(View.INVISIBLE);
        } else {
            exampleBubble.setVisibility(View.VISIBLE);
        }
    }
    @ViewInject(R.id.tv_album)
    ImageView albumView;
    @ViewInject(R.id.iv_take_picture)
    ImageView takePictureView;
    /**
     * Builds scanControl on the scan layout before any mode switch uses it, and routes every
     * clickable view to onClick.
     */
    @Override public void initComponentEvent() {
        scanControl = new QRScanControl(this, scanLayout);
        albumView.setOnClickListener(this);
        takePictureView.setOnClickListener(this);
        backView.setOnClickListener(this);
        exampleView.setOnClickListener(this);
        bookCorrectTab.setOnClickListener(this);
        mathMouthTab.setOnClickListener(this);
        scanTab.setOnClickListener(this);
        historyTab.setOnClickListener(this);
        ocrSearchTab.setOnClickListener(this);
        closeGifView.setOnClickListener(this);
        // On large screens the flashlight button is hidden and has no listener, so
        // toggleFlashlight cannot be reached there.
        if (CommonUtil.isLargeScreen(getApplicationContext())) {
            lightView.setVisibility(View.INVISIBLE);
            lightView.setOnClickListener(null);
        } else {
            lightView.setVisibility(View.VISIBLE);
            lightView.setOnClickListener(this);
        }

    }

    /**
     * Applies the mode from the launching intent, then measures the screen. If the example has not
     * been seen, a timer is started that hides its bubble after three seconds.
     */
    @Override public void initComponentValue() {
        handleIntent(getIntent());
        screenWidth = CommonUtil.getScreenWidth(this);
        //判断是否第一次点击
        if (!HawkCache.getOrDefault(exampleClickKey(), false)) {
            // The timer counts down three seconds with one-second ticks; onTick is empty, so only
            // onFinish acts.
            guideTimer = new CountDownTimer(3000, 1000) {
                @Override public void onTick(long l) {

                }

                @Override public void onFinish() {
                    // Skips the view and cache update if the screen is already closing when the
                    // three seconds end.
                    if (!isFinishing()) {
                        HawkCache.put(exampleClickKey(), true);
                        exampleBubble.setVisibility(View.INVISIBLE);
                    }
                }
            };
            guideTimer.start();
        }
        int screenHeight = CommonUtil.getScreenHeight(this);
        //适配最下面的按钮
        int bottomHeight = CommonUtil.dip2px(this, 255);
        // The top overlay panel takes 37% of the height left above a 255dp bottom area. For
        // example, a 2000px screen where dip2px returns 765 gives (2000 − 765) × 0.37 = 456px.
        int newHeight = (int) ((screenHeight - bottomHeight) * 0.37f);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topPanel.getLayoutParams();
        layoutParams.height = newHeight;
        topPanel.setLayoutParams(layoutParams);
    }


    /**
     * Every OK result that carries data is treated as a picked image: its URI is resolved to a
     * file path, compressed into AI_PICTURE_PATH, and routed without the capture analytics event.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null) {
            String picturePath = UriPathResolver.resolvePath(this, data.getData());
            AiCameraUtil.compressAndSaveFile(null, picturePath, AiCameraUtil.AI_PICTURE_PATH);
            onPhotoCaptured(false);
        }
    }

    /**
     * Reports state code 2 with an empty device MAC before the default back handling closes the
     * screen.
     */
    @Override public void onBackPressed() {
        setResultData("", 2);
        super.onBackPressed();
    }

    /**
     * Most buttons are debounced per view id through isFastClick, and tab taps are ignored when
     * that tab is already selected, so a mode switch and its scroll animation run once per change.
     */
    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_light:
                // Flashlight taps are debounced over 500ms, while most other buttons use 1000ms.
                if (!CommonUtil.isFastClick(R.id.iv_light, 500)) {
                    if (scanControl != null) {
                        scanControl.toggleFlashlight(lightView);
                    }
                }
                break;
            case R.id.iv_take_picture:
                // A one-second debounce keeps a second takePicture call from starting while the
                // first capture is still in progress.
                if (!CommonUtil.isFastClick(R.id.iv_take_picture, 1000)) {
                    try {
                        // Camera.takePicture stops the preview, so the callback restarts it before
                        // saving. The frame is compressed to AI_PICTURE_PATH, and onPhotoCaptured
                        // reads it from there. Any exception from the camera is caught and
                        // reported with a toast, so a failed shot tells the user to try again.
                        scanControl.getCamera().takePicture(null, null, new Camera.PictureCallback() {
                            @Override public void onPictureTaken(byte[] data, Camera camera) {
                                scanControl.getCamera().startPreview();
                                AiCameraUtil.compressAndSaveFile(data, null, AiCameraUtil.AI_PICTURE_PATH);
                                onPhotoCaptured(true);
                            }
                        });
                    } catch (Exception ignore) {
                        toast("拍照失败，请重试");
                    }
                }
                break;
            case R.id.tv_back:
                // Only print-device mode reports state code 2 to the caller before closing; the
                // other modes close without setting a result.
                if (para != null && para.funcId == AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId()) {
                    setResultData("", 2);
                }
                finish();
                break;
            case R.id.tv_history:
                if (!CommonUtil.isFastClick(R.id.tv_history, 1000)) {
                    AIHistoryActivity.start(this, para);
                }
                break;
            case R.id.tv_example:
                if (!CommonUtil.isFastClick(R.id.tv_example, 1000)) {
                    // In print-device mode the example button shows the pairing guide again
                    // instead of the example dialog. Scanning is not paused here, unlike on the
                    // first visit.
                    if (para != null && para.funcId == AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId()) {
                        printDeviceToast.setVisibility(View.VISIBLE);

                    } else {
                        showExampleGuide();
                    }
                }
                break;
            case R.id.tv_scan:
                if (!CommonUtil.isFastClick(R.id.tv_scan, 1000)) {
                    if (!scanTab.isSelected()) {
                        switchToQrScan();
                    }
                }
                break;
            case R.id.tv_book_correct:
                if (!CommonUtil.isFastClick(R.id.tv_book_correct, 1000)) {
                    if (!bookCorrectTab.isSelected()) {
                        switchToEnglishBook();
                    }
                }
                break;
            case R.id.tv_math_mouth:
                if (!CommonUtil.isFastClick(R.id.tv_math_mouth, 1000)) {
                    if (!mathMouthTab.isSelected()) {
                        switchToMath();
                    }
                }
                break;
            case R.id.tv_album:
                if (!CommonUtil.isFastClick(R.id.tv_album, 1000)) {
                    // With read access already granted the gallery opens at once. Otherwise the
                    // rationale flow asks with REQUEST_CODE_ALBUM, and onRequestPermissionsResult
                    // opens the gallery if it is granted.
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        startPickActivity();
                    } else {
                        AiCameraUtil.showPermissionRationale(this, AiCameraUtil.REQUEST_CODE_ALBUM, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE});
                    }
                }
                break;
            case R.id.iv_close_gif:
                // Closes the pairing guide and resumes scanning, undoing the pause set on the
                // first print-device visit.
                printDeviceToast.setVisibility(View.GONE);
                if (scanControl != null) {
                    scanControl.setScanEnabled(true);
                }
                break;
            case R.id.tv_ocr_search:
                if (!CommonUtil.isFastClick(R.id.tv_ocr_search, 1000)) {
                    if (!ocrSearchTab.isSelected()) {
                        switchToOcrSearch();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Order matters here: views are injected before listeners are wired, scanControl exists before
     * handleIntent runs, and the view model is obtained last, after the fragments are attached.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ai_take_picture_new);
        ViewUtils.inject(this);
        AnalyticsEvents.logPhotoIndexPage();
        // 拍照页面打点
        AnalyticsEvents.logCorrectionView();

        initComponentEvent();
        initComponentValue();

        // Attaches helper fragments to this activity; their code is not shown here.
        QRFragment.Companion.addTo(this);
        MediatorFragment.attachTo(this);

        initViewModel();
    }

    /**
     * Pauses scanning and cancels the guide timer, so its onFinish cannot touch the bubble after
     * the screen is destroyed.
     */
    @Override protected void onDestroy() {
        super.onDestroy();
        if (scanControl != null) {
            scanControl.pauseScan();
        }
        if (guideTimer != null) {
            guideTimer.cancel();
        }
    }

    /**
     * A relaunch into the existing instance replaces para and switches mode through the same
     * routing as the first launch.
     */
    @Override protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Holds the requester created when the permission dialog is confirmed, so permission results
     * can be forwarded to it.
     */
    public PermissionRequester permissionUtil;

    /**
     * Results are passed to the requester first, then checked through AiCameraUtil. A granted
     * camera request starts scanning and a granted album request opens the gallery.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionUtil != null) {
            permissionUtil.handlePermissionResult(requestCode, permissions, grantResults);
        }
        if (AiCameraUtil.checkPermissionsGranted(this, requestCode, grantResults)) {
            switch (requestCode) {
                case AiCameraUtil.REQUEST_CODE_CAMERA:
                    if (scanControl != null) {
                        scanControl.startScan();
                    }
                    break;
                case AiCameraUtil.REQUEST_CODE_ALBUM:
                    startPickActivity();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Runs on every start, so permissions are rechecked and the camera restarted each time the
     * screen becomes visible again. Without a back camera only a toast is shown.
     */
    @Override protected void onStart() {
        super.onStart();
        if (!AiCameraUtil.hasBackCamera()) {
            toast("没有检查到后置摄像头");
        } else {
            startCamera();
        }
    }

    /**
     * Stops scanning when the screen is no longer visible; onStart starts the camera again.
     */
    @Override protected void onStop() {
        super.onStop();
        if (scanControl != null) {
            scanControl.stopScanning();
        }
    }

    /**
     * The immersive flags are reapplied on every focus gain, so fullscreen returns after a dialog
     * or another window has taken focus.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }

    /**
     * Returns the device MAC and state code to the caller under result code 2003, in a bundle
     * keyed "device_mac" and "state_code".
     */
    public void setResultData(String deviceMac, int stateCode) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("device_mac", deviceMac);
        bundle.putInt("state_code", stateCode);
        intent.putExtras(bundle);
        setResult(2003, intent);
    }

    /**
     * Below Android 13 both camera and storage access are needed; from 13 on only the camera is.
     * If anything is missing, a purpose dialog is shown first and scanning starts only after the
     * grant. If nothing is missing, scanning starts at once.
     */
    public void startCamera() {
        int version = Build.VERSION.SDK_INT;
        if (version < Build.VERSION_CODES.TIRAMISU) {// 13
            List<String> permissions = new ArrayList<>();
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // Storage is judged by write access, and when that is missing both read and write are
            // requested together.
            if (storagePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            String title = "";
            String content = "";
            // Exactly one of these three checks matches whenever the list is non-empty, so the
            // dialog always gets a title naming just the missing permissions.
            if (permissions.contains(Manifest.permission.CAMERA) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启相机/存储权限";
                content = "，其中相机权限用于拍照，存储权限用于访问相册";
            }
            if (permissions.contains(Manifest.permission.CAMERA) && !permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启相机权限";
                content = "，用于拍照";
            }
            if (!permissions.contains(Manifest.permission.CAMERA) && permissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                title = "开启存储权限";
                content = "，用于访问相册";
            }
            final String dialogTitle = title;
            // An empty list means everything is already granted, which skips the dialog.
            if (permissions.size() > 0) {
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override public void onConfirm() {
                        // The runnable starts scanning once the requested permissions are granted;
                        // the requester is kept so onRequestPermissionsResult can forward results
                        // to it.
                        permissionUtil = PermissionRequester.requestPermissions(AiTakePictureActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override public void run() {
                                if (scanControl != null) {
                                scanControl.startScan();
                            }
                            }
                        });
                    }

                    // Declining the purpose dialog closes the screen, since the camera cannot run
                    // without the permission.
                    @Override public void onCancel() {
                        finish();
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                if (scanControl != null) {
                    scanControl.startScan();
                }
            }
        }
        else {// 13 以上的 只用获取 相机的权限
            List<String> permissions = new ArrayList<>();
            int cameraPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA);
            String title = "开启相机权限";
            String content = "，用于拍照";
            if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.CAMERA);
            }
            // Once the camera is granted the texts are cleared, but the dialog is skipped in that
            // case anyway.
            if (!permissions.contains(Manifest.permission.CAMERA)) {
                title = "";
                content = "";
            }
            final String dialogTitle = title;
            if (permissions.size() > 0) {
                PermissionPurposeDialog.createWithTexts(title, "如需正常使用该功能，需" + title + content, new PermissionPurposeDialog.PermissionChoiceListener() {
                    @Override public void onConfirm() {
                        permissionUtil = PermissionRequester.requestPermissions(AiTakePictureActivity.this, permissions.toArray(new String[permissions.size()]), dialogTitle, dialogTitle, new Runnable() {
                            @Override public void run() {
                                if (scanControl != null) {
                                scanControl.startScan();
                            }
                            }
                        });
                    }

                    @Override public void onCancel() {
                        finish();
                    }
                }).showDialog(getSupportFragmentManager());
            } else {
                if (scanControl != null) {
                    scanControl.startScan();
                }
            }
        }
    }

    /**
     * Opens the system image picker over external media; the chosen image comes back through
     * onActivityResult.
     */
    public void startPickActivity() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(albumIntent, PICK_REQUEST_CODE);
    }
}
