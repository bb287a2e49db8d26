/*
 * A WebView that reports every scroll-position change to one optional callback and offers a
 * shortcut for setting the cache mode on its settings. The callback lives in a single field, so
 * setting a new one replaces the previous one, and setting null stops the reports.
 */
package com.velvalix.frame.diandu.webview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 扩展WebView
 */

public class CustomWebView extends WebView {
    private OnScrollChangedCallback onScrollChangedCallback;
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public OnScrollChangedCallback getOnScrollChangedCallback() {
        return onScrollChangedCallback;
    }

    /**
     * WebView updates its own scroll state first, then the new and old offsets are forwarded
     * unchanged. Nothing is sent while no callback is set.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oneW, int oneH) {
        super.onScrollChanged(l, t, oneW, oneH);
        if (onScrollChangedCallback != null) {
            onScrollChangedCallback.onScrolled(l, t,oneW, oneH);
        }
    }

    /**
     * 设置缓存模式
     */
    public void setCacheMode(int cacheMode) {
        WebSettings settings = getSettings();
        if (settings!=null){
            settings.setCacheMode(cacheMode);
        }
    }

    public void setOnScrollChangedCallback(final OnScrollChangedCallback onScrollChangedCallback) {
        this.onScrollChangedCallback = onScrollChangedCallback;
    }

    public static interface OnScrollChangedCallback {
        public void onScrolled(int oneL, int oneT, int oneW, int oneH);
    }
}
