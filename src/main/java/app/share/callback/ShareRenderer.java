/*
 * Contract for producing a shareable screen bitmap from different sources: a bitmap, a bitmap with
 * a watermark bitmap (optionally with a given watermark height), a view alone, or a color
 * resource. Each method also takes a non-null bottom view. Every method returns void, so results
 * come back only through the optional ScreenBitmapCallback.
 */
package app.share.callback;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ShareRenderer {

    void shareBitmap(@NotNull Context context, @NotNull View bottomView, @Nullable Bitmap bitmap, @Nullable ScreenBitmapCallback callback);

    void shareWithWatermark(@NotNull Context context, @NotNull View bottomView, @Nullable Bitmap bitmap, @Nullable Bitmap watermarkBitmap, @Nullable ScreenBitmapCallback callback);

    void shareView(@NotNull Context context, @NotNull View bottomView, @Nullable ScreenBitmapCallback callback);

    void shareResource(@NotNull Context context, @NotNull View bottomView, int colorRes, @Nullable ScreenBitmapCallback callback);

    void shareWithWatermarkAt(@NotNull Context context, @NotNull View bottomView, @Nullable Bitmap bitmap, @Nullable Bitmap watermarkBitmap, int watermarkHeight, @Nullable ScreenBitmapCallback callback);
}
