/*
 * Formats millisecond durations as m:ss or h:mm:ss for player display, builds a user agent from
 * the WebView default with " rjdd/Android" appended, and strips characters outside printable
 * ASCII. formatTime writes through one static Formatter backed by one static StringBuilder that it
 * clears on each call, so calls must not overlap across threads.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.webkit.WebSettings;

import java.util.Formatter;
import java.util.Locale;

public class PlayerUtil {

    private static StringBuilder builder = new StringBuilder();
    private static Formatter formatter = new Formatter(builder, Locale.getDefault());

    /**
     * 格式化音频（视频）的时间显示
     * 小于1小时，格式 分:秒
     * 大于1小时，格式 时:分:秒
     *
     * @param ms time in ms
     * @return format time
     */
    public static String formatTime(int ms) {
        builder.setLength(0);
        // Sub-second remainders are dropped. Example: 65000 ms gives 65 s, shown as 1:05, and
        // 3725000 ms gives 3725 s, shown as 1:02:05 through the hour branch.
        int second = ms / 1000;
        if (second < 3600) {
            int minute = second / 60;
            second = second % 60;
            String format = "%1$d:%2$02d";

            return formatter.format(format, minute, second).toString();
        }
        int hour = second / 3600;
        int minute = (second / 60) % 60;
        second = second % 60;
        String format = "%1$d:%2$02d:%3$02d";

        return formatter.format(format, hour, minute, second).toString();
    }

    /**
     * 获取带APP标识符的 UserAgent.
     * 当发生异常的时候，会返回一个默认的UA
     *
     * @param context context
     * @return UserAgent
     */
    public static String getUserAgent(Context context) {
        String defaultUA = "Mozilla/5.0 (Linux; Android 4.2; en-us; Nexus 4 Build/JOP40D) " +
                "AppleWebKit/537.36 (KHTML, like Gecko) Chrome/42.0.2307.2 Mobile Safari/537.36";
        try {
            String ua = WebSettings.getDefaultUserAgent(context);

            // Control characters in the WebView agent are removed before the app tag is appended.
            // Any exception falls back to the fixed defaultUA, which lacks that tag.
            return filterPrintable(ua) + " rjdd/Android";
        } catch (Exception ex) {
            ex.printStackTrace();

            return defaultUA;
        }
    }

    /**
     * 去掉不可打印的字符 0x7F和 ascii < 0x20的字符
     */
    public static String filterPrintable(String text) {
        StringBuilder filter = new StringBuilder();
        char ch;
        for (int i = 0, length = text.length(); i < length; i++) {
            ch = text.charAt(i);
            // Keeps only 0x20 through 0x7E, so tabs, newlines, DEL and all non-ASCII characters,
            // such as accented or Chinese letters, are dropped.
            if (ch > 0x1F && ch < 0x7F) {
                filter.append(ch);
            }
        }

        return filter.toString();
    }
}
