// Stand-in for the Tencent X5 web view SDK (com.tencent.smtt), which cannot be had here: the same API over
// the platform android.webkit.WebView; there is no X5 core. Only the members the app calls.
package com.tencent.smtt.sdk;

/** The web views' cookie store: the platform cookie store. */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager store() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        store().setAcceptThirdPartyCookies(webView.platformView(), accept);
    }

    public void setAcceptCookie(boolean accept) {
        store().setAcceptCookie(accept);
    }

    public String getCookie(String url) {
        return store().getCookie(url);
    }

    public void setCookie(String url, String value) {
        store().setCookie(url, value);
    }

    public void removeSessionCookie() {
        store().removeSessionCookies(null);
    }

    public void removeAllCookie() {
        store().removeAllCookies(null);
    }
}
