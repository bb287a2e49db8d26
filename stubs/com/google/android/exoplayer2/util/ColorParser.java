// Stand-in for ExoPlayer's ColorParser (com.google.android.exoplayer2.util), ExoPlayer not served: parses CSS
// colours.
package com.google.android.exoplayer2.util;

import android.graphics.Color;

public final class ColorParser {
    /** Parses "#rgb", "#rrggbb", "#rrggbbaa", "rgb(r,g,b)", "rgba(r,g,b,a)" or a colour name. */
    public static int parseCssColor(String s) {
        String c = s.trim().toLowerCase();
        if (c.startsWith("#")) {
            String h = c.substring(1);
            if (h.length() == 3) {
                h = "" + h.charAt(0) + h.charAt(0) + h.charAt(1) + h.charAt(1) + h.charAt(2) + h.charAt(2);
            }
            if (h.length() == 6) {
                return 0xFF000000 | (int) Long.parseLong(h, 16);
            }
            if (h.length() == 8) {
                long v = Long.parseLong(h, 16);
                return (int) (((v & 0xFF) << 24) | (v >>> 8));
            }
            throw new IllegalArgumentException(s);
        }
        if (c.startsWith("rgb")) {
            String[] p = c.substring(c.indexOf('(') + 1, c.indexOf(')')).split(",");
            int a = p.length > 3 ? (int) (Float.parseFloat(p[3].trim()) * 255) : 255;
            return Color.argb(a, Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                    Integer.parseInt(p[2].trim()));
        }
        // Names go through the platform's short list, where ExoPlayer knows the full CSS set; an
        // unknown name throws IllegalArgumentException in both.
        return Color.parseColor(c);
    }
}
