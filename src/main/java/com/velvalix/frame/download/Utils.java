package com.velvalix.frame.download;

import android.net.Uri;
import android.text.TextUtils;

/** Helpers of the downloader. */
public class Utils {

    /** offset of total in percent (0-100); 0 when the total is unknown. */
    public static float getPercentage(long offset, long total) {
        if (total <= 0) {
            return 0;
        }
        return offset * 100f / total;
    }

    /** The file name an address is saved as: its last path segment. */
    public static String getFileName(String url) {
        String name = null;
        try {
            name = Uri.parse(url).getLastPathSegment();
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(name)) {
            name = String.valueOf(url.hashCode());
        }
        return name;
    }
}
