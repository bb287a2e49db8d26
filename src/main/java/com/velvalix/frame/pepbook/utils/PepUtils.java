/*
 * Builds OkHttp clients and handles the User-Agent and cookies for requests. createClientBuilder
 * sets a 100 MiB disk cache under the app cache directory, the platform's default trust store,
 * fixed timeouts and two interceptors. The first interceptor rewrites each request with the full
 * User-Agent and retries unsuccessful responses. The second adds a sessionid cookie when
 * getSessionId returns a value. Cookies go through one lazily created CookieStore held in a static
 * field and can be copied into the WebView CookieManager with syncCookies.
 */
package com.velvalix.frame.pepbook.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PepUtils {
    /**
     * Shared by all cookie methods; created on first use by getCookieStore.
     */
    private static CookieStore cookieStore;

    /**
     * Falls back to a fixed User-Agent string when reading the WebView default throws.
     */
    public static String getUserAgent(Context context) {
        try {
            // Control and non-ASCII characters are stripped because OkHttp rejects them in header
            // values.
            return filterControlChars(WebSettings.getDefaultUserAgent(context));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "Mozilla/5.0 (Linux; Android 4.2; en-us; Nexus 4 Build/JOP40D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2307.2 Mobile Safari/537.36";
    }

    /**
     * 清除控制字符
     *
     * @param src 初始字符串
     * @return 处理后的字符串
     */
    public static String filterControlChars(String src) {
        StringBuilder sb = new StringBuilder();

        // Keeps only 0x20 to 0x7E, the printable ASCII range, so "A\tb" becomes "Ab" and non-ASCII
        // letters are dropped too. A null src throws NullPointerException.
        for (int i = 0, len = src.length(); i < len; i++) {
            char ch = src.charAt(i);
            if (ch > 0x1F && ch < 0x7F) {
                sb.append(ch);
            }
        }

        return sb.toString();
    }

    /**
     * Returns null, not an empty list, when the string does not parse as an http or https URL.
     */
    public static List<Cookie> getCookies(Context context, String urlStr) {
        HttpUrl url = HttpUrl.parse(urlStr);
        if (url != null) {
            return getCookieStore(context).get(url);
        }
        return null;
    }

    /**
     * Returns the URL unchanged; the request interceptor passes every request URL through here.
     */
    public static HttpUrl rewriteUrl(Context context, HttpUrl url) {
        return url;
    }

    /**
     * A URL that does not parse is skipped without logging or storing anything.
     */
    public static void saveCookie(Context context, String urlStr, String str) {
        HttpUrl url = HttpUrl.parse(urlStr);

        if (url != null) {
            Log.d("saveCookie:", urlStr + ", cookie:" + str);
            getCookieStore(context).add(url, Cookie.parse(url, str));
        }
    }

    public static OkHttpClient createClient(Context context) {
        return createClientBuilder(context).build();
    }

    /**
     * Callers can add to the returned builder before calling build(); createClient builds it as
     * is.
     */
    public static OkHttpClient.Builder createClientBuilder(final Context context) {
        // 100 * 1024 * 1024 gives 104,857,600 bytes, the cache's size limit.
        long CACHE_SIZE = 100 * 1024 * 1024L;

        File cacheDir = new File(context.getCacheDir(), "okhttp_cache");
        Cache cache = new Cache(cacheDir, CACHE_SIZE);

        X509TrustManager trustManager;
        SSLSocketFactory socketFactory;

        try {
            // Initialising with a null KeyStore loads the system's default trusted certificates.
            // The first trust manager is taken as X509 and passed to OkHttp together with the
            // socket factory built from it.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, new TrustManager[]{trustManager}, null);
            socketFactory = sc.getSocketFactory();
         } catch (GeneralSecurityException e) {
            // Any failure in the security setup stops client creation with an unchecked exception.
            throw new RuntimeException(e);
        }

        // Timeouts are 10 s to connect and 20 s for each read and write.
        return new OkHttpClient.Builder()
                .connectTimeout(10000, TimeUnit.MILLISECONDS)
                .readTimeout(20000, TimeUnit.MILLISECONDS)
                .writeTimeout(20000, TimeUnit.MILLISECONDS)
                .sslSocketFactory(socketFactory, trustManager)
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();
                        // Rebuilds the request with the full User-Agent, replacing any existing
                        // one, and the URL from rewriteUrl, keeping the method and body.
                        request = request.newBuilder()
                                .header("User-Agent", getFullUserAgent(context))
                                .url(PepUtils.rewriteUrl(context, request.url()))
                                .method(request.method(), request.body())
                                .build();

                        Response response = chain.proceed(request);
                        int tryCount = 0;
                        // Retries any non-2xx response up to 3 more times, so a call makes at most
                        // 4 attempts. An IOException from proceed is not caught and ends the call
                        // at once.
                        while (!response.isSuccessful() && tryCount < 3) {
                            Log.e("Request failed, retry ", tryCount + "");

                            tryCount++;
                            // The previous response is closed before proceeding again, which
                            // releases its body and connection.
                            response.close();
                            response = chain.proceed(request);
                        }

                        return response;
                    }
                })
                .addNetworkInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request.Builder builder = chain.request().newBuilder();
                        // Runs for each network request; the Cookie header is added only when the
                        // session id is non-empty.
                        if (!TextUtils.isEmpty(getSessionId(context))) {
                            builder.addHeader("Cookie", "sessionid=" + getSessionId(context));
                        }
                        return chain.proceed(builder.build());
                    }
                });
    }

    /**
     * 同步Cookie到WebView
     */
    public static void syncCookies(Context context, String url) {
        // Nothing is synced when the URL does not parse.
        List<Cookie> cookies = getCookies(context, url);
        if (cookies == null) return;
        for (Cookie cookie : cookies) {
            Log.i("syncCookie: ", cookie.toString());
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Each cookie is set separately, in its Set-Cookie text form, against the same URL.
            cookieManager.setCookie(url, cookie.toString());
        }
    }

    /**
     * Uses the application context so the cached store does not hold an activity; contexts passed
     * on later calls are ignored.
     */
    public static CookieStore getCookieStore(Context context) {
        if (cookieStore == null) {
            cookieStore = new CookieStore(context.getApplicationContext());
        }

        return cookieStore;
    }

    public static String getSessionId(Context context) {
        return "";
    }

    /**
     * Appends " rjdd/Android/" and the app's versionName to the WebView User-Agent.
     */
    public static String getFullUserAgent(Context context) {
        return getUserAgent(context) + " rjdd/Android/" + getAppVersion(context);
    }

    /**
     * Returns "1.0" if the package info cannot be read.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return "1.0";
    }
}
