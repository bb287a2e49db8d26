package display;

import android.content.Context;
import android.util.DisplayMetrics;

import java.util.Locale;

/** Sizes on screen and the number/time texts of the live screens. */
public class DisplayUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int screenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /** Counts from ten thousand on in 万 with one decimal: 9999 stays "9999", 12345 gives "1.2万". */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(Locale.CHINA, "%.1f万", count / 10000f);
    }

    /** Seconds as mm:ss, or h:mm:ss from an hour on; negative counts as 0. */
    public static String formatTime(int seconds) {
        int s = Math.max(0, seconds);
        int h = s / 3600;
        int m = (s % 3600) / 60;
        int sec = s % 60;
        if (h > 0) {
            return String.format(Locale.CHINA, "%d:%02d:%02d", h, m, sec);
        }
        return String.format(Locale.CHINA, "%02d:%02d", m, sec);
    }
}
