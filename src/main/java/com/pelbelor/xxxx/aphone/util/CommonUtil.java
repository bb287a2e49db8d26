package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.view.inputmethod.InputMethodManager;

import com.pelbelor.xxxx.aphone.entity.ApkVersionInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.ui.ConfirmDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.CryptoUtils;
import zhl.common.utils.DensityUtils;

/** The app's small helpers: sizes, click throttling, toasts, empty checks, password hashing. */
public class CommonUtil {

    private static final String[] MONTHS_EN = {"January", "February", "March", "April", "May", "June", "July",
            "August", "September", "October", "November", "December"};
    private static final String[] NUMBERS_CN = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二"};
    private static final String[] WEEKDAYS_EN = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    private static final String[] WEEKDAYS_CN = {"日", "一", "二", "三", "四", "五", "六"};

    /** Name of month 1 to 12: "March" in English, else the Chinese number ("三", to go before 月). */
    public static String getMonthName(int month, boolean english) {
        return english ? MONTHS_EN[month - 1] : NUMBERS_CN[month - 1];
    }

    /** Name of a Calendar day of the week (Sunday 1 to Saturday 7): "Sunday", else "星期日". */
    public static String getWeekdayName(int dayOfWeek, boolean english) {
        return english ? WEEKDAYS_EN[dayOfWeek - 1] : "星期" + WEEKDAYS_CN[dayOfWeek - 1];
    }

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

    public static boolean isRapidClick(int id, long interval) {
        return isFastClick(id, interval);
    }

    public static String getRootPath() {
        return DensityUtils.getRootPath();
    }

    public static String getStoragePath() {
        return DensityUtils.getStoragePath();
    }

    public static String getSdCardPath() {
        return DensityUtils.getSdCardPath();
    }

    /** The folder cached images are kept in, ending with a slash. */
    public static String getImageCacheDir() {
        return DensityUtils.getRootPath() + "/zhlcsyy/tsd/image/";
    }

    /** A whole or decimal number written in digits, such as 12 or 0.5. */
    public static boolean isNumeric(String s) {
        return s != null && s.matches("\\d+(\\.\\d+)?");
    }

    /** The storage root the downloaded app update is kept under. */
    public static String getApkStorageRoot() {
        return DensityUtils.getRootPath();
    }

    /** A toast, unless the text is empty. */
    public static void showToastIfNotEmpty(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            showToast(context, text);
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static int getVersionCode(Context context) {
        return DensityUtils.getVersionCode(context);
    }

    /** The app's name as the launcher shows it. */
    public static String getAppLabel(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** True while no screen of the app is in front, e.g. when a download finishes in the background. */
    public static boolean isAppInBackground() {
        Context context = OauthApplicationLike.getOauthApplicationContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /** An update the user may not put off: the server marks it with is_force 1. */
    public static boolean isForcedUpgrade(ApkVersionInfoEntity entity) {
        return entity != null && entity.is_force == 1;
    }

    /** The name a pupil is shown by: the real name, else the nickname, else "1234同学" from the phone. */
    public static String getUserDisplayName(UserEntity user) {
        if (!TextUtils.isEmpty(user.real_name)) {
            return user.real_name;
        }
        if (!TextUtils.isEmpty(user.nick_name)) {
            return user.nick_name;
        }
        if (user.phone != null && user.phone.length() == 11) {
            return user.phone.substring(7) + "同学";
        }
        return "";
    }

    /**
     * Shows the pupil's names: the Chinese (real) name, else the display name; the English name is
     * the nickname, hidden when there is none.
     */
    public static void setUserNames(UserEntity user, TextView nameText, TextView enNameText) {
        nameText.setText(TextUtils.isEmpty(user.real_name) ? getUserDisplayName(user) : user.real_name);
        enNameText.setText(user.nick_name);
        enNameText.setVisibility(TextUtils.isEmpty(user.nick_name) ? View.GONE : View.VISIBLE);
    }

    /** A two-button question: confirm and cancel each run their listener. */
    public static ConfirmDialog buildConfirmDialog(Context context, String message, View.OnClickListener onConfirm,
                                                   View.OnClickListener onCancel) {
        ConfirmDialog dialog = new ConfirmDialog(context)
                .setMessage(message)
                .setPositiveButton("确定", onConfirm)
                .setNegativeButton("取消", onCancel);
        dialog.show();
        return dialog;
    }

    public static String decodeBase64(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    public static boolean isChineseChar(char c) {
        return c >= '\u4e00' && c <= '\u9fa5';
    }

    public static boolean containsChinese(String s) {
        if (s == null) {
            return false;
        }
        for (int i = 0; i < s.length(); i++) {
            if (isChineseChar(s.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    /** A tablet-sized screen (large or bigger). */
    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isPad(Context context) {
        return isLargeScreen(context);
    }

    /** A UTF-8 text file's content; null when it cannot be read. */
    public static String readExternalFile(String path) {
        try (InputStream in = new FileInputStream(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    /** Saves a share picture as JPEG in the app's cache; its path, or null when it cannot be written. */
    public static String saveBitmapToFile(Bitmap bitmap, int index) {
        File file = new File(OauthApplicationLike.getOauthApplicationContext().getCacheDir(), "share_image_" + index + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void showKeyboard(View view, Context context) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void showSoftKeyboard(View view, Context context) {
        showKeyboard(view, context);
    }

    public static void showSoftInput(View view, Context context) {
        showKeyboard(view, context);
    }

    public static void hideKeyboardForView(View view, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Hides the keyboard of whatever view of the screen has it. */
    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboardForView(focus != null ? focus : activity.getWindow().getDecorView(), activity);
    }

    /** The text before the last separator (a file's folder from its path); all of it without one. */
    public static String substringBeforeLast(String s, String separator) {
        int index = s == null ? -1 : s.lastIndexOf(separator);
        return index < 0 ? s : s.substring(0, index);
    }

    public static String cutAtLastIndexOf(String s, String separator) {
        return substringBeforeLast(s, separator);
    }

    /** A toast showing the given layout, in the middle of the screen. */
    public static void showCustomToast(Context context, int layoutRes) {
        android.widget.Toast toast = new android.widget.Toast(context.getApplicationContext());
        toast.setView(View.inflate(context, layoutRes, null));
        toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        toast.setDuration(android.widget.Toast.LENGTH_SHORT);
        toast.show();
    }


    /**
     * The id of the built-in example record of the photo check (the sample page shown before a
     * pupil's first photo). Server records have positive ids and a photo not yet checked has none,
     * so the example gets an id of its own below those.
     */
    public static int getAiInfoId(com.pelbelor.xxxx.aphone.entity.AiParaEntity para) {
        return -1000;
    }

    /**
     * The example record itself: checked (match_status 1) and carrying no answers of its own, so
     * the result page shows the example picture of getAiExampleBackground.
     */
    public static com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity buildAiInfoEntity(com.pelbelor.xxxx.aphone.entity.AiParaEntity para) {
        com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity entity = new com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity();
        entity.id = getAiInfoId(para);
        entity.match_status = 1;
        entity.matchResultEntities = new java.util.ArrayList<>();
        return entity;
    }

    /** The example picture of the subject: English or math; 0 (none) for others. */
    public static int getAiExampleBackground(com.pelbelor.xxxx.aphone.entity.AiParaEntity para) {
        if (para == null) {
            return 0;
        }
        if (para.subjectId == com.pelbelor.xxxx.aphone.entity.SubjectEnum.ENGLISH.getSubjectId()) {
            return com.pelbelor.xxxx.aphone.R.drawable.ai_example_bg;
        }
        if (para.subjectId == com.pelbelor.xxxx.aphone.entity.SubjectEnum.MATH.getSubjectId()) {
            return com.pelbelor.xxxx.aphone.R.drawable.ai_math_example;
        }
        return 0;
    }
}
