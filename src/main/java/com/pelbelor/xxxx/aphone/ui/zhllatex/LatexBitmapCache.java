/*
 * Shared LRU cache of rendered LaTeX bitmaps keyed by their LaTeX string, with its budget set to
 * one eighth of the heap limit and counted in bytes. A bitmap that leaves through removeBitmap or
 * clear is recycled, so callers must not draw it after removing it.
 */
package com.pelbelor.xxxx.aphone.ui.zhllatex;

import android.graphics.Bitmap;

import androidx.collection.LruCache;

import java.util.Map;

public class LatexBitmapCache {

    private LruCache<String, Bitmap> cache;
    private static LatexBitmapCache instance;

    private LatexBitmapCache() {
        // Clamped to int because LruCache takes an int budget; for example, a 512 MB limit gives a
        // 64 MB cache.
        int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), Integer.MAX_VALUE);
        int cacheSize = maxMemory / 8;
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                int bitmapSize = value.getByteCount();
                return bitmapSize;
            }
        };
    }

    public static LatexBitmapCache getInstance() {
        if (instance == null) {
            instance = new LatexBitmapCache();
        }
        return instance;
    }

    public void put(String latex, Bitmap bitmap) {
        // The first bitmap stored for a key wins; a later put with the same latex, or a null
        // bitmap, is ignored.
        if (get(latex) == null && bitmap != null){
            cache.put(latex, bitmap);
        }
    }


    public void clear(){
        // snapshot() returns a copy, so entries can be removed while looping over it.
        Map<String, Bitmap> map = cache.snapshot();
        for (Map.Entry<String, Bitmap> item : map.entrySet()){
            removeBitmap(item.getKey());
        }
    }

    public Bitmap get(String latex) {
        return cache.get(latex);
    }

    public void removeBitmap(String latex) {
        Bitmap bitmap = cache.remove(latex);
        if (bitmap != null) {
            bitmap.recycle();
        }
    }
}
