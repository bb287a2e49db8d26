package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

import java.util.Locale;
import java.util.Map;

import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;

/** The app's small helpers: sizes, click throttling, toasts, empty checks, password hashing. */
public class CommonUtil {

    public static int dip2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    public static int dp2px(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }

    /** A text size given in dp, as the scaled pixels the text is drawn with. */
    public static int dip2sp(Context context, float dp) {
        return DensityUtils.sp2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        return DensityUtils.sp2px(context, sp);
    }

    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return DensityUtils.getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return DensityUtils.getScreenHeight(context);
    }

    public static boolean isFastClick(int id, long interval) {
        return DensityUtils.isFastDoubleClick(id, interval);
    }

    public static boolean isFastDoubleClick(int id, long interval) {
        return DensityUtils.isFastDoubleClick(id, interval);
    }

    public static String getExternalStorageDir() {
        return DensityUtils.getRootPath();
    }

    public static void showToast(Context context, String text) {
        DensityUtils.showToast(context, text);
    }

    public static void showToast(Context context, int resId) {
        DensityUtils.showToast(context, resId);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Null, or an empty text, collection or map. */
    public static boolean isEmptyObject(Object o) {
        return DensityUtils.isEmpty(o) || (o instanceof Map && ((Map<?, ?>) o).isEmpty());
    }

    /** The MD5 of a password in upper-case hex, the form the server takes passwords in. */
    public static String toUpperHash(String s) {
        return CryptoUtils.md5(s).toUpperCase(Locale.US);
    }
}
