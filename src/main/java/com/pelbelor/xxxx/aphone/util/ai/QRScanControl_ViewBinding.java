/*
 * ButterKnife binding for QRScanControl: the constructor finds the scanner view and the scan-line
 * image in the given root and assigns them to the target's package-visible fields, failing if
 * either one is missing or of the wrong type. unbind clears both fields and throws if it is called
 * a second time.
 */
package com.pelbelor.xxxx.aphone.util.ai;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.pelbelor.xxxx.aphone.R;

/**
 * Auto binding by ButterKnife.
 */
public class QRScanControl_ViewBinding implements Unbinder {
    private QRScanControl target;

    @UiThread
    public QRScanControl_ViewBinding(QRScanControl target, View source) {
        this.target = target;

        target.zxingView = Utils.findRequiredViewAsType(source, R.id.zbar_view, "field 'zxingView'", ZXingView.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QRScanControl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.zxingView = null;
        target.ivLine = null;
    }
}
