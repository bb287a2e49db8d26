/*
 * Exposes reader SDK calls that do nothing: every void method has an empty body, so the login and
 * download callbacks passed in are never invoked. isSupported returns false for any package.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Application;
import android.content.Context;

public class ReaderSdkHelper {

    private static final String TAG = "WYSReaderHelper";

    public static final String NO_PAY_PACKAGE = "com.fltrp.ns.sdk.nopay";
    public static final String LOGIN_PACKAGE = "com.fltrp.ns.sdk.login";

    public static void init(Application application) {
    }

    /**
     * 下载回调接口
     */
    public interface DownloadCallback2 {
        void onDownloadStart();
        void onDownloadPause();
        void onDownloadFinish();
        void onDownloadProgress(int progress);
        void onError(int code, String msg);
    }

    /**
     * 登录回调接口
     */
    public interface LoginCallback {
        void onSuccess();
        void onFail(int code, String msg);
    }

    public static void login(Context activity, String packageName, String userId, LoginCallback callback) {
    }

    public static void openReaderPage(Context activity, String bookId) {
    }

    public static void startReader(Context activity, String packageName) {
    }

    public static void downloadBook(Context activity, String bookId, int type, DownloadCallback2 callback) {
    }

    /**
     * Returns false for every package name, including NO_PAY_PACKAGE and LOGIN_PACKAGE.
     */
    public static boolean isSupported(String packageName) {
        return false;
    }

    public static void clearCache() {
    }
}
