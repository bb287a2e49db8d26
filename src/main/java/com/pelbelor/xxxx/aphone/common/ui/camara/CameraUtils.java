/*
 * Static helpers for camera screens: mapping a touch point into the −1000..1000 focus-area space,
 * checking for the camera feature, choosing a cache directory, reading display size and rotating
 * bitmaps. The methods share no state and can be called in any order. Only calculateTapArea calls
 * another member, using clamp to bound each edge of the rectangle.
 */
package com.pelbelor.xxxx.aphone.common.ui.camara;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Environment;
import android.util.DisplayMetrics;

import java.io.File;

public class CameraUtils {

    /**
     * @param viewWidth   TextureView 的宽度
     * @param viewHeight  TextureView 的高度
     * @param ratio       清晰度比
     * @param x           触摸的横坐标
     * @param y           触摸的纵坐标
     * @param tBoundLeft  Camera2 的成像区域
     * @param tBoundRight Camera2 的成像区域
     * @param tBoundTop   Camera2 的成像区域
     * @param tBoundBot   Camera2 的成像区域
     * @return 转换后的对焦框的 Rect 对象
     */
    public static Rect calculateTapArea(
            int viewWidth,
            int viewHeight,
            float ratio,
            float x,
            float y,
            int tBoundLeft,
            int tBoundRight,
            int tBoundTop,
            int tBoundBot) {

        // The touch-box size is the view size scaled by ratio and truncated; for example, 1000 ×
        // 0.1 gives 100.
        int realViewWidth = (int) (viewWidth * ratio);
        int realViewHeight = (int) (viewHeight * ratio);

        // The pixel centre of the imaging bounds is subtracted from the touch point so that the
        // result is centred on zero.
        int cBoundHor = (tBoundLeft + tBoundRight) / 2;
        int cBoundVer = (tBoundTop + tBoundBot) / 2;

        // Each coefficient is pixels per focus unit across a 2000-unit span; bounds 0..4000 give
        // coeffX 2. If right equals left, coeffX is zero and the division yields infinity or NaN,
        // which the int cast turns into an extreme value or 0 before clamping.
        double coeffX = ((double) tBoundRight - tBoundLeft) / 2000d;
        double coeffY = ((double) tBoundBot - tBoundTop) / 2000d;

        // Trace with x = 500, y = 500, view 1000×1000, ratio 0.1 and bounds 0..4000 by 0..3000:
        // left = (500 − 50 − 2000) / 2 = −775 and top = (500 − 50 − 1500) / 1.5 = −700.
        int left = clamp((int) ((x - realViewWidth / 2 - cBoundHor) / coeffX), -1000, 1000);
        int top = clamp((int) ((y - realViewHeight / 2 - cBoundVer) / coeffY), -1000, 1000);
        // Right and bottom add the box size in focus units to the already clamped left and top. In
        // the example this gives −775 + 50 = −725 and −700 + 66.67, truncated to −633.
        int right = clamp((int) (left + realViewWidth / coeffX), -1000, 1000);
        int bottom = clamp((int) (top + realViewHeight / coeffY), -1000, 1000);

        return new Rect(left, top, right, bottom);
    }

    /**
     * A null context returns false instead of failing; otherwise the package manager is asked for
     * the camera feature flag.
     */
    public static boolean hasCamera(Context context) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Returns x bounded to min..max by testing max first; for example, clamp(1200, −1000, 1000)
     * gives 1000 and clamp(−5, −1000, 1000) leaves −5.
     */
    public static int clamp(int x, int min, int max) {
        if (x > max) {
            return max;
        }
        if (x < min) {
            return min;
        }
        return x;
    }

    /**
     * Picks a cache directory path, which may be null. With external storage mounted, the external
     * cache dir wins when available, otherwise a fixed folder path under the external storage root
     * is used. Without mounted storage, the internal cache dir is used only if that directory
     * exists.
     */
    public static String getStorageDir(Context context) {
        String storageDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "examplecorp" + File.separator + "cloudteacher" + File.separator + "db";
            // The fixed path is overridden whenever the system provides an external cache
            // directory, so it is kept only when this call returns null.
            File file = context.getExternalCacheDir();
            if (file != null) {
                storageDir = file.getPath();
            }
        }
        // This is reached only when external storage is not mounted, because the mounted branch
        // always assigns a non-null string.
        if (storageDir == null) {
            File file = context.getCacheDir();
            if (file != null && file.exists()) {
                storageDir = file.getPath();
            }
        }
        return storageDir;
    }

    public final static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        // The freshly created DisplayMetrics is replaced straight away, so the caller receives the
        // object obtained from the context's resources.
        dm = context.getResources().getDisplayMetrics();
        return dm;
    }

    public final static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * @return 把该图片旋转degrees角度
     * 旋转图片
     */
    public static Bitmap rotateBitmap(Bitmap bp, int degrees) {
        // A zero rotation or a null bitmap returns the input as is, with nothing allocated or
        // recycled.
        if (degrees == 0 || null == bp) {
            return bp;
        }
        Matrix matrix = new Matrix();
        // The rotation pivots on the bitmap centre, and createBitmap sizes the result to the
        // rotated bounds, so a 90-degree turn swaps width and height.
        matrix.setRotate(degrees, bp.getWidth() / 2.0f, bp.getHeight() / 2.0f);
        Bitmap target = null;
        try {
            target = Bitmap.createBitmap(bp, 0, 0, bp.getWidth(), bp.getHeight(), matrix, true);
            // When a new bitmap is produced, the source is recycled, so callers must use only the
            // returned bitmap afterwards. If allocation throws OutOfMemoryError, the source comes
            // back unrotated and not recycled.
            if (bp != target) {
                bp.recycle();
                bp = target;
            }
        } catch (OutOfMemoryError ex) {
        }
        return bp;
    }

}
