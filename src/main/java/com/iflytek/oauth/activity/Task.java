package com.iflytek.oauth.activity;

import android.webkit.WebView;

/** Calls a JavaScript function of the login page (posted to the web view's thread). */
public class Task implements Runnable {
    private final WebView webView;
    private final String function;

    public Task(WebView webView, String function) {
        this.webView = webView;
        this.function = function;
    }

    @Override
    public void run() {
        webView.evaluateJavascript(function, null);
    }
}
