// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), which cannot be had here: the same API over
// the platform android.webkit.WebView; there is no X5 core. Only the members the app calls.
package com.tencent.smtt.export.external.extension.interfaces;

import android.graphics.Canvas;

/** The X5 core's extension; the stand-in has no X5 core, so WebView.getX5WebViewExtension() is null. */
public interface IX5WebViewExtension {
    void snapshotWholePage(Canvas canvas, boolean invalidateContent, boolean keepScroll, Runnable done);
}
