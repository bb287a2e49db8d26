package com.iflytek.oauth.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the passport pages inside the login web view. */
public class LoginWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
