package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelbelor.xxxx.aphone.R;

import zhl.common.oauth.OauthApplicationLike;

/**
 * Short toasts on the application context. A new toast replaces the one still on screen, so quick
 * repeats do not queue up; an empty message shows nothing.
 */
public class ToastUtil {

    private static Toast currentToast;

    public static void show(Context context, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Context app = context != null ? context.getApplicationContext() : OauthApplicationLike.getOauthApplicationContext();
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
        currentToast.show();
    }

    public static void showToast(Context context, String msg) {
        show(context, msg);
    }

    public static void showMessage(Context context, String msg) {
        show(context, msg);
    }

    /** A centred toast with an icon above the message (R.layout.common_toast_layout). */
    public static void showIconToast(String msg, int iconRes) {
        Context app = OauthApplicationLike.getOauthApplicationContext();
        View view = LayoutInflater.from(app).inflate(R.layout.common_toast_layout, null);
        ((ImageView) view.findViewById(R.id.iv_icon)).setImageResource(iconRes);
        ((TextView) view.findViewById(R.id.tv_msg)).setText(msg);
        if (currentToast != null) {
            currentToast.cancel();
        }
        currentToast = new Toast(app);
        currentToast.setView(view);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        currentToast.setDuration(Toast.LENGTH_SHORT);
        currentToast.show();
    }
}
