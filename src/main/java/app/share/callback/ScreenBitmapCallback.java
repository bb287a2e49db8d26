/*
 * Single-method callback that hands back a ScreenBitmap, possibly null.
 */
package app.share.callback;

import com.pelbelor.xxxx.aphone.entity.ScreenBitmap;

import org.jetbrains.annotations.Nullable;

public interface ScreenBitmapCallback {
    void onScreenBitmap(@Nullable ScreenBitmap screenBitmap);
}
