/*
 * Loads a Typeface from the app's assets by file name and keeps it in a static map, so each name
 * is created once per process.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontLoader {
   private static HashMap<String,Typeface> cache = new HashMap<>();
    public static Typeface loadTypeface(String ttfName,Context context)
    {
        if (cache.get(ttfName) == null) {
            Typeface typeface = null;
            try {
                typeface = Typeface.createFromAsset(context.getAssets(),ttfName);
            } catch (Exception e) {
                // A failed load returns null and is not cached, so the next call for the same name
                // tries again.
                return null;
            }
            cache.put(ttfName, typeface);
        }
        return  cache.get(ttfName);
    }
}
