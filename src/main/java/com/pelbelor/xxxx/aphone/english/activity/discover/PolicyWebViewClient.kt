/*
 * Keeps the WebView on the page the activity loaded, and reports each finished page's title back
 * to the activity through the zhlWebView bridge.
 */
package com.pelbelor.xxxx.aphone.english.activity.discover

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient

internal class PolicyWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning true cancels link navigation inside the page.
        return true
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // Runs document.title through the JsBridge registered by PolicyWebActivity.
        view?.loadUrl("javascript:zhlWebView.setTitle(document.title)")
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
    }
}
