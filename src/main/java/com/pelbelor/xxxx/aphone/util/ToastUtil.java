/*
 * Shows a long toast with the application context, routing each call through
 * OwnApplicationLike.runOnUIThread.
 */
package com.pelbelor.xxxx.aphone.util;

import android.widget.Toast;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import zhl.common.oauth.OauthApplicationLike;

public class ToastUtil {
    private static void showToastNow(String toast) {
        Toast.makeText(OauthApplicationLike.getOauthApplicationContext(), toast, Toast.LENGTH_LONG).show();
    }

    public static void showToastOnMain(final String toast) {
        // The text is captured in a Runnable, so the toast is built and shown wherever
        // runOnUIThread runs it.
        OwnApplicationLike.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                showToastNow(toast);
            }
        });

    }

    public static void show(String toast) {
        showToastOnMain(toast);
    }
}
