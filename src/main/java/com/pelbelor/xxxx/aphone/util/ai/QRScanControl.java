/*
 * Drives a barcode scanning view inside an activity and routes each decoded result. The
 * constructor binds the scanner view and the scan-line image, builds a looping line animation and
 * registers this object as the view's delegate. Decoded text is routed by the para entity and the
 * content: it is posted as an event for a second scan, parsed as a device address, opened as a
 * smartqj link, or sent to the server as request 486, whose reply drives a jump. Results are
 * dropped until setScanEnabled(true); empty results, empty replies and refused replies start
 * spotting again after a delay.
 */
package com.pelbelor.xxxx.aphone.util.ai;

import android.hardware.Camera;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.CodeScanNullActivity;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;
import com.pelbelor.xxxx.aphone.entity.AiFuncEnum;
import com.pelbelor.xxxx.aphone.entity.AiParaEntity;
import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.JumpDispatcher;

import de.greenrobot.event.EventBus;

import events.ScanContentEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.utils.DensityUtils;

/**
 * 扫码识别
 */
public class QRScanControl implements QRCodeView.Delegate, RequestCallback {

    private BaseActivity activity;
    private TranslateAnimation scanLineAnimation;
    private boolean scanEnabled = false;
    /**
     * May stay null; then only the smartqj and server branches of onScanQRCodeSuccess can run.
     */
    private AiParaEntity paraEntity;
    @BindView(R.id.zbar_view)
    ZXingView zxingView;
    @BindView(R.id.iv_line)
    ImageView ivLine;
    private View rootView;

    public QRScanControl(BaseActivity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        ButterKnife.bind(this, rootView);
        initScanView();
    }

    private void initScanView() {
        // Moves the line straight down by 240 dp converted to pixels, taking 3 s each way and
        // bouncing back forever because of REVERSE.
        scanLineAnimation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, DensityUtils.dip2px(activity, 240f));
        scanLineAnimation.setDuration(3000);
        scanLineAnimation.setInterpolator(new LinearInterpolator());
        scanLineAnimation.setRepeatCount(Animation.INFINITE);
        scanLineAnimation.setRepeatMode(Animation.REVERSE);

        zxingView.setType(BarcodeType.ALL, null); // 识别所有类型的码
        zxingView.setDelegate(this);
    }

    /**
     * Calls startSpot() on the view after 500 ms so the user's toast can show first. The null check skips
     * this once unbind has cleared the view.
     */
    private void scheduleRescan() {
        if (zxingView != null) {
            zxingView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    zxingView.startSpot();
                }
            }, 500);
        }
    }

    /**
     * Only showScanLine starts this animation, so after this call the line stays hidden until
     * showScanLine runs again.
     */
    public void stopScanLine() {
        scanLineAnimation.cancel();
        ivLine.clearAnimation();
        ivLine.setVisibility(View.GONE);
    }

    public void decodeImage(String path) {
        // The decoded file reports through onScanQRCodeSuccess like a live scan, so scanEnabled
        // must be true for the result to be used.
        zxingView.decodeQRCode(path);
    }

    public  Camera getCamera(){
        return zxingView.getmCamera();
    }

    public void toggleFlashlight(ImageView btn) {
        // The icon is swapped along with the light: ai_light while the light is off, ai_light_no
        // while it is on.
        if (zxingView.flashlightOpen) {
            zxingView.closeFlashlight();
            btn.setImageResource(R.drawable.ai_light);
        } else {
            btn.setImageResource(R.drawable.ai_light_no);
            zxingView.openFlashlight();
        }
    }

    public void pauseScan() {
        stopScanLine();
        // Calls the view's onDestroy, where stopScanning calls stopCamera.
        zxingView.onDestroy();
    }

    public void startScan() {
        // Order matters: the camera is opened before the frame is drawn and spotting begins.
        zxingView.startCamera();
        zxingView.showScanRect();
        zxingView.startSpot();
    }

    public void stopScanning() {
        stopScanLine();
        zxingView.stopCamera();
    }

    public void setParaEntity(AiParaEntity entity) {
        this.paraEntity = entity;
    }

    /**
     * While this is false, decode results are dropped in onScanQRCodeSuccess. Enabling it also
     * calls startSpot().
     */
    public void setScanEnabled(boolean enabled) {
        this.scanEnabled = enabled;
        if (scanEnabled) {
            zxingView.startSpot();
        }
    }

    public void showScanLine() {
        ivLine.setVisibility(View.VISIBLE);
        ivLine.startAnimation(scanLineAnimation);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        if (scanEnabled) {
            if (!TextUtils.isEmpty(result)) {
                AnalyticsEvents.logQrCodeScanContent();

                // secondFun is checked first, so a second-scan request is handled this way even
                // when funcId names the print device.
                if (paraEntity != null && paraEntity.secondFun == 1) {
                    //二次扫码
                    EventBus.getDefault().post(new ScanContentEvent(result));
                    if (activity != null) {
                        activity.finish();
                    }
                } else if (paraEntity != null && paraEntity.funcId == AiFuncEnum.CONNECT_PRINT_DEVICE.getAiFunId()) {
                    // 当前扫描二维码的目的是连接打印设备.
                    int resultCode;
                    // Stays empty when the text has no "mac=". The cast below requires the hosting
                    // activity to be AiTakePictureActivity for this function.
                    String mac = "";
                    if (result.contains("mac=")) {
                        // Takes the text after the first '=' in the result, then puts ':' after
                        // every odd index except the last: "AABBCCDDEEFF" becomes
                        // "AA:BB:CC:DD:EE:FF".
                        mac = result.substring(result.indexOf("=") + 1).toString().trim();
                        char[] chars = mac.toCharArray();
                        StringBuilder macString = new StringBuilder();
                        for (int i = 0; i < chars.length; i++) {
                            macString.append(chars[i]);
                            if (i != chars.length - 1 && i % 2 == 1) {
                                macString.append(":");
                            }
                        }
                        mac = macString.toString();
                        resultCode = 1;
                    } else {
                        // Code 3 goes back with an empty address when the text holds no "mac=".
                        resultCode = 3;
                    }

                    ((AiTakePictureActivity) activity).setResultData(mac, resultCode);
                    activity.finish();
                } else if (result.startsWith("smartqj:")) {
                    JumpOpEntity jumpOpEntity = new JumpOpEntity();
                    jumpOpEntity.op_type = 103; // smartqj 协议跳转
                    jumpOpEntity.remark = result;
                    JumpDispatcher.jumpByOpType(activity, jumpOpEntity, false);
                } else {
                    // The dialog stays up until onSuccess or onFailure hides it.
                    activity.showLoadingDialog();
                    // 二维码识别请求
                    activity.execute(RequestFactory.create(486, result), this);
                }
            } else {
                activity.toast("无法识别");
                // The rescan waits 500 ms and is skipped once the view has been unbound.
                scheduleRescan();
            }
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Only a change to dark calls startSpot(). A change back to bright does nothing.
        if (isDark) {
            zxingView.startSpot();
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        activity.toast("打开相机出错");
    }

    @Override
    public void onSuccess(Request request, AbsResult result) {
        // On a true flag, only request 486 is handled and other ids are ignored; on a false flag
        // from any request, the dialog is hidden, the server message is shown and spotting starts
        // again.
        if (result.getR()) {
            switch (request.getRequestId()) {
                case 486: // 二维码识别请求
                    activity.hideLoadingDialog();

                    MessageEn pushEntity = (MessageEn) result.getT();
                    if (pushEntity != null) { //走通用跳转流程
                        AnalyticsEvents.logQrCodeTargetPageName();
                        JumpDispatcher.jumpByMessageJson(activity, pushEntity, false);
                    } else { //要重新扫描
                        activity.toast(result.getMsg());
                        scheduleRescan();
                    }

                    break;
            }
        } else {
            activity.hideLoadingDialog();
            activity.toast(result.getMsg());
            scheduleRescan();
        }
    }

    @Override
    public void onFailure(Request request, String msg) {
        activity.hideLoadingDialog();
        // A transport failure does not rescan; it opens a separate page with the message.
        CodeScanNullActivity.start(activity, msg);
    }
}
