package com.velvalix.frame.diandu.webview.view;

import android.app.Activity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import config.AppConfig;

/** Process-wide web view set-up before the frame's first web page: cookies on, debugging in debug. */
public class WebViewInitializer {

    public static void initialize(Activity activity) {
        CookieManager.getInstance().setAcceptCookie(true);
        WebView.setWebContentsDebuggingEnabled(AppConfig.debug);
    }
}
