/*
 * Static helpers that read the context's display metrics and configuration, show short toasts,
 * test text against patterns, build storage paths and read values from the package manager. Only
 * LAST_CLICKS keeps data between calls: the last click time per view id, which isFastDoubleClick
 * reads and updates. Methods that take a context need a non-null one, except the toast methods,
 * which ignore null.
 */
package zhl.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.util.SparseArray;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

/** Screen sizes and units, toasts, text checks, storage paths and manifest values. */
public class DensityUtils {

    /**
     * Keyed by view id and shared by every caller. It is guarded by its own lock because
     * SparseArray is not synchronized.
     */
    private static final SparseArray<Long> LAST_CLICKS = new SparseArray<>();
    /**
     * A 1 followed by exactly ten digits, eleven in all, with no spaces, signs or country code.
     */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    /**
     * Two to fifteen characters, each in the CJK range U+4E00–U+9FA5 or the middle dot ·.
     */
    private static final Pattern CHINESE_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,15}$");

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, which gives 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int dipToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    public static int sp2px(Context context, float sp) {
        // scaledDensity includes the user's font size setting, so unlike dip2px the result grows
        // with it.
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework's own status bar dimension by name; a device without it yields 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isTablet(Context context) {
        // Masks the size bits of screenLayout, so both LARGE and XLARGE count as a tablet.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** Devices whose web views need special treatment; none are known. */
    public static boolean isSpecialDevice(Context context) {
        return false;
    }

    public static void showToast(Context context, String text) {
        // Nothing is shown for a null context or for an activity that is already finishing.
        if (context != null && !(context instanceof Activity && ((Activity) context).isFinishing())) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context context, int resId) {
        // Resolves the string resource first; a null context shows nothing.
        if (context != null) {
            showToast(context, context.getString(resId));
        }
    }

    public static void showTextToast(Context context, String text) {
        showToast(context, text);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Null, or an empty text or collection. */
    public static boolean isEmpty(Object o) {
        // Any other non-null value, including an empty map or array, counts as non-empty.
        return o == null || (o instanceof CharSequence && ((CharSequence) o).length() == 0)
                || (o instanceof java.util.Collection && ((java.util.Collection<?>) o).isEmpty());
    }

    public static boolean isEmptyString(String s) {
        // Also treats the four-letter text "null" as empty.
        return s == null || s.length() == 0 || "null".equals(s);
    }

    public static boolean isBlank(String s) {
        // trim drops leading and trailing characters up to U+0020, so text of only spaces or tabs
        // is blank.
        return s == null || s.trim().length() == 0;
    }

    public static boolean isPhoneNumber(String s) {
        return s != null && MOBILE.matcher(s).matches();
    }

    public static boolean isMobileNumber(String s) {
        return isPhoneNumber(s);
    }

    public static boolean isChineseName(String s) {
        return s != null && CHINESE_NAME.matcher(s).matches();
    }

    /** True when the view with this id was clicked less than interval ms ago. */
    public static boolean isFastDoubleClick(int id, long interval) {
        long now = System.currentTimeMillis();
        synchronized (LAST_CLICKS) {
            Long last = LAST_CLICKS.get(id);
            // The time is stored before comparing, so every call restarts the window: with
            // interval 500, clicks at 0, 400 and 800 make both the second and the third fast.
            LAST_CLICKS.put(id, now);
            return last != null && now - last < interval;
        }
    }

    public static boolean isFastClick(int id, long interval) {
        return isFastDoubleClick(id, interval);
    }

    /** The root of the external storage the app keeps its files under. */
    public static String getRootPath() {
        // The shared external storage root as an absolute path, not an app-private directory.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static String getStorageDir() {
        return getRootPath();
    }

    public static String getStorageRoot() {
        return getRootPath();
    }

    public static String getStorageRootPath() {
        return getRootPath();
    }

    public static String getStoragePath() {
        return getRootPath();
    }

    public static String getSdCardPath() {
        return getRootPath();
    }

    public static boolean deleteFile(String path, Context context) {
        File f = new File(path);
        // Returns false both when the file is missing and when deletion fails.
        return f.exists() && f.delete();
    }

    /** A meta-data value of the application's manifest entry, or null. */
    public static String getMetaData(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle md = info.metaData;
            // A missing meta-data bundle or a missing key both give null; other values go through
            // String.valueOf, so an integer 5 comes back as "5".
            Object v = md == null ? null : md.get(name);
            return v == null ? null : String.valueOf(v);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMetaData(String name, Context context) {
        return getMetaData(context, name);
    }

    /** A meta-data value of the application's manifest entry, as the caller's type. */
    @SuppressWarnings("unchecked")
    public static <T> T getConfigValue(String name, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // Unchecked cast: a value of another type fails with ClassCastException where the
            // caller assigns it, not here.
            return info.metaData == null ? null : (T) info.metaData.get(name);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getMetaDataValue(String name, Context context) {
        return getMetaData(context, name);
    }

    public static int getVersionCode(Context context) {
        try {
            // getLongVersionCode puts the major version in the high bits, and the cast keeps only
            // the low 32 bits; an unknown package gives 0.
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** The host of a URL, which cookies are set for. */
    public static String getCookieDomain(String url) {
        try {
            // A URL without a scheme, such as a bare host name, parses with no host and is
            // returned as given, as is any text URI.create rejects.
            String host = URI.create(url).getHost();
            return host == null ? url : host;
        } catch (IllegalArgumentException e) {
            return url;
        }
    }

    public static String formatTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return formatTime(millis, pattern);
    }

    public static Bitmap decodeBitmap(String path) {
        // Null when the file is missing or cannot be decoded.
        return BitmapFactory.decodeFile(path);
    }

    /** The bitmap as JPEG in Base64, for posting. */
    public static String bitmapToBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG at quality 90 drops any alpha; NO_WRAP keeps the Base64 on one line with no
        // newlines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static String encodeToString(Bitmap bitmap) {
        return bitmapToBase64(bitmap);
    }

    static boolean textEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }
}
