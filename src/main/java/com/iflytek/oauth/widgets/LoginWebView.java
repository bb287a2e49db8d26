/*
 * Applies one fixed settings profile from every constructor, so this WebView is set up the same
 * way whether it is created in code or inflated from layout XML.
 */
package com.iflytek.oauth.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class LoginWebView extends WebView {

    public LoginWebView(Context context) {
        super(context);
        initWebsettings();

    }

    private void initWebsettings() {
        WebSettings settings = getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        // Scripts can run, but the next setting stops them from opening windows without a user
        // gesture.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Each load skips the cache and fetches from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Replaces the default user agent entirely, so pages see only "suc_app".
        settings.setUserAgentString("suc_app");

    }

    public LoginWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebsettings();
    }

    public LoginWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebsettings();
    }

}
