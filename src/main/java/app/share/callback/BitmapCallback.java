/*
 * Single-method callback that delivers a bitmap result, which may be null.
 */
package app.share.callback;

import android.graphics.Bitmap;

import org.jetbrains.annotations.Nullable;

public interface BitmapCallback {
    void onBitmap(@Nullable Bitmap bitmap);
}
