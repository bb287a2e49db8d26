/*
 * A full-screen QR and barcode scanner. onStart starts the camera and detection. Any non-empty
 * decoded text goes to the server as request type 486. A returned MessageEn is handed to
 * JumpDispatcher to open its target. An empty scan, a rejected request or a null payload shows a
 * toast where a message exists and restarts detection after 500 ms. A network failure opens
 * CodeScanNullActivity with the error. The camera is stopped in onStop and released in onDestroy,
 * while a line image sweeps over the scan area as an animation.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;
import com.pelbelor.xxxx.aphone.util.Logger2;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

public class CodeScanActivity extends BaseStatisticsActivity implements QRCodeView.Delegate, RequestCallback {
    @BindView(R.id.zbar_view)
    ZXingView zxingView;
    @BindView(R.id.iv_line)
    ImageView ivLine;

    private TranslateAnimation lineAnimation;
    private String scanText;
    private UserEntity userEntity;
    private int scanState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flag have to be set before super.onCreate and
        // setContentView, because window features can't be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_login_result);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // All four coordinate types are 0 (Animation.ABSOLUTE), so the line moves from y=0 down to
        // 240dp converted to pixels. The duration is 3000 ms, the interpolator is linear and the
        // repeat mode is reverse with infinite repeats, so the line takes 3 s to go down and 3 s
        // to come back, without end.
        lineAnimation = new TranslateAnimation(0, 0, 0, 0, 0, 0,
                0, DensityUtils.dip2px(this, 240f));
        lineAnimation.setDuration(3000);
        lineAnimation.setInterpolator(new LinearInterpolator());
        lineAnimation.setRepeatCount(Animation.INFINITE);
        lineAnimation.setRepeatMode(Animation.REVERSE);
        ivLine.startAnimation(lineAnimation);
        userEntity = OwnApplicationLike.getUserInfo();
        // Accepts every barcode type, with null passed for the decode hints.
        zxingView.setType(BarcodeType.ALL, null);
        zxingView.setDelegate(this);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, CodeScanActivity.class);
        // NEW_TASK allows start to be called with a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStop stops the camera, so onStart has to restart it and restart detection each time
        // this screen comes back, for example after returning from CodeScanNullActivity.
        scanState = 0;
        zxingView.startCamera();
        zxingView.showScanRect();
        zxingView.startSpot();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        lineAnimation.cancel();
        ivLine.clearAnimation();
        zxingView.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // In the code shown, detection restarts only through rescanDelayed or onStart. A non-empty
        // result therefore leaves scanning idle while the request runs.
        if (!TextUtils.isEmpty(result)) {
            Logger2.printObject("--识别结果--：" + result);
            AnalyticsEvents.logQrCodeScanContent();
            showLoadingDialog();
            Request2 request2 = RequestFactory.create(486, result);
            execute(request2, this);
        } else {
            rescanDelayed();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        zxingView.stopCamera();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // In the dark, detection is restarted; the camera does nothing when the ambient light
        // turns bright.
        if (isDark) {
            zxingView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        toast("打开相机出错");
        finish();
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // With a successful result of type 486, a non-null MessageEn navigates and a null one
        // shows the server message and rescans. A rejected result resets scanState, hides the
        // dialog and rescans in the same way.
        if (result.getR()) {
            if (request.getType() == 486) {
                hideLoadingDialog();
                MessageEn messageEn = (MessageEn) result.getT();
                if (messageEn != null) {
                    AnalyticsEvents.logQrCodeTargetPageName();
                    JumpDispatcher.jumpByMessageJson(this, messageEn, false);
                } else {
                    toast(result.getMsg());
                    rescanDelayed();
                }
            }
        } else {
            scanState = 0;
            hideLoadingDialog();
            toast(result.getMsg());
            rescanDelayed();
        }
    }

    @Override
    public void onFailure(Request2 request, String msg) {
        // Detection is not restarted here; it resumes through onStart when the user comes back
        // from the error screen.
        hideLoadingDialog();
        CodeScanNullActivity.start(this, msg);
    }

    /**
     * Detection is posted 500 ms later on the view's own handler, so the Runnable runs on the UI
     * thread. The null check skips this if the view binding has already been cleared.
     */
    private void rescanDelayed() {
        if (zxingView != null) {
            zxingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zxingView.startSpot();
                }
            }, 500);
        }
    }
}
