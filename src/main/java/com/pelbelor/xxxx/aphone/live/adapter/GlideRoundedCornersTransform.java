/*
 * Crops a bitmap to the requested size with Glide's CenterCrop, then redraws it so that only the
 * chosen corners are rounded. transform runs the crop first and passes the result to roundBitmap.
 * roundBitmap paints a same-sized ARGB_8888 bitmap through a BitmapShader of the cropped image.
 * drawCorners turns the CornerType into the eight-value radius array that drawRoundedPath hands to
 * Path.addRoundRect. Radius and corner type are set only in the constructor and feed both equals
 * and the disk cache key, so Glide treats two instances as the same transformation only when both
 * values match.
 */
package com.pelbelor.xxxx.aphone.live.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

public class GlideRoundedCornersTransform extends CenterCrop {
    /**
     * Written first into the disk cache key to separate this transformation's entries from other
     * keys.
     */
    private static final String ID = "com.pelbelor.csyy.aphoneGlideRoundedCornersTransform.1";
    private static final int VERSION = 1;
    /**
     * Encoded once with Key.CHARSET so updateDiskCacheKey does not re-encode the ID on every call.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);
    /**
     * Used directly as the x and y radius of the Path, so it is in the bitmap's pixel units;
     * TabLiveMoreAdapter converts 8 dp to pixels before passing it.
     */
    private float radius;//圆角矩形的圆角半径
    private CornerType cornerType;//以哪几个角为圆角

    public GlideRoundedCornersTransform(float radius, CornerType cornerType){
        super();
        this.radius = radius;
        this.cornerType = cornerType;
    }




    /**
     * 使用圆角Rect进行绘制
     *
     * @param radii  Path.addRoundRect的圆角半径数组
     *                   {0f, 0f, 0f, 0f, 10f, 10f, 0f, 0f} 以右下角为圆角的矩形
     *                   {0f, 0f, 0f, 0f, 0f, 0f, 10f, 10f} 以左下角为圆角的矩形
     *                   {10f, 10f, 0f, 0f, 0f, 0f, 0f, 0f} 以左上角为圆角的矩形
     *                   {0f, 0f, 10f, 10f, 0f, 0f, 0f, 0f} 以右上角为圆角的矩形
     *                  {0f, 0f, 0f, 0f, 10f, 10f, 10f, 10f} 以下边的两个角为圆角的矩形 ,其余方向依次类推
     */
    private void drawRoundedPath(float[] radii, Canvas canvas, Paint paint, Path path, int width, int height) {
        // Radii come in x/y pairs clockwise from the top-left: top-left, top-right, bottom-right,
        // bottom-left. The rectangle spans the whole target bitmap, so the shader paints the
        // source only inside the rounded outline.
        path.addRoundRect(new RectF(0f, 0f, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
    }

    /**
     * 画一个圆角矩形
     */
    private void drawCorners(Canvas canvas, Paint paint, Path path, int width, int height) {
        // For example, radius 16 with TOP gives {16,16,16,16,0,0,0,0}, which rounds top-left and
        // top-right. A null cornerType throws NullPointerException at the switch itself; the
        // default branch fires only for a constant not listed here.
        switch (cornerType) {
            case ALL:
                drawRoundedPath(new float[]{radius, radius, radius, radius, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT:
                drawRoundedPath(new float[]{radius, radius, 0f, 0f, 0f, 0f, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT:
                drawRoundedPath(new float[]{0f, 0f, radius, radius, 0f, 0f, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_RIGHT:
                drawRoundedPath(new float[]{0f, 0f, 0f, 0f, radius, radius, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM_LEFT:
                drawRoundedPath(new float[]{0f, 0f, 0f, 0f, 0f, 0f, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case TOP:
                drawRoundedPath(new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case BOTTOM:
                drawRoundedPath(new float[]{0f, 0f, 0f, 0f, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case LEFT:
                drawRoundedPath(new float[]{radius, radius, 0f, 0f, 0f, 0f, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case RIGHT:
                drawRoundedPath(new float[]{0f, 0f, radius, radius, radius, radius, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT_BOTTOM_RIGHT:
                drawRoundedPath(new float[]{radius, radius, 0f, 0f, radius, radius, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_LEFT:
                drawRoundedPath(new float[]{0f, 0f, radius, radius, 0f, 0f, radius, radius},
                        canvas, paint, path, width, height);
                break;
            case TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT:
                drawRoundedPath(new float[]{radius, radius, radius, radius, radius, radius, 0f, 0f},
                        canvas, paint, path, width, height);
                break;
            case TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT:
                drawRoundedPath(new float[]{0f, 0f, radius, radius, radius, radius, radius, radius},
                        canvas, paint, path, width, height);
                break;
            default:
                throw new RuntimeException("RoundedCorners type not belong to CornerType");
        }
    }

    /**
     * 画圆角矩形
     */
    private Bitmap roundBitmap(BitmapPool pool, Bitmap focused) {
        // The output has the same size as the cropped input, so the shader anchored at (0,0) maps
        // pixels one to one and the CLAMP edges never show.
        if (focused == null) {
            return null;
        }
        Bitmap bitmap;
        int width = focused.getWidth();
        int height = focused.getHeight();
        // Reuses a pooled bitmap of the same size and config when one is available, instead of
        // allocating one for every image.
        bitmap = pool.get(focused.getWidth(), focused.getHeight(), Bitmap.Config.ARGB_8888);
        //复用池中没有时新建
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(focused.getWidth(), focused.getHeight(), Bitmap.Config.ARGB_8888);
        }
        //创建画布
        Canvas canvas = new Canvas(bitmap);
        //优化作用,抗锯齿
        Paint paint = new Paint();
        //着色@focused
        paint.setShader(new BitmapShader(focused, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);

        Path path = new Path();
        //按圆角路径绘制，画布剩下需要展示的内容
        drawCorners(canvas, paint, path, width, height);
        return bitmap;
    }





    /**
     * 设置哪几个角需要做圆角
     */
    public enum CornerType {
        /**
         * drawCorners needs a case for each constant listed here; a constant it lacks makes it
         * throw a RuntimeException.
         */
        ALL,
        TOP_LEFT,
        TOP_RIGHT,
        BOTTOM_LEFT,
        BOTTOM_RIGHT,
        TOP,
        BOTTOM,
        LEFT,
        RIGHT,
        TOP_LEFT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_LEFT,
        TOP_LEFT_TOP_RIGHT_BOTTOM_RIGHT,
        TOP_RIGHT_BOTTOM_RIGHT_BOTTOM_LEFT
    }

    /**
     * CenterCrop runs first, so the rounding lands on the final outWidth×outHeight image; rounding
     * first would let the crop cut the corners off.
     */
    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap transform = super.transform(pool, toTransform, outWidth, outHeight);
        return roundBitmap(pool, transform);
    }

    /**
     * Writes the ID, the radius as four big-endian float bytes, and the corner type name, so the
     * key changes whenever equals would differ. A new field must be added here and in equals.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putFloat(radius).array());
        messageDigest.update(String.valueOf(cornerType).getBytes(Key.CHARSET));
    }

    /**
     * Float.compare counts NaN as equal to itself and 0.0f as different from -0.0f.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof com.pelbelor.xxxx.aphone.live.adapter.GlideRoundedCornersTransform)) {
            return false;
        }
        GlideRoundedCornersTransform other = (GlideRoundedCornersTransform) o;
        return Float.compare(radius, other.radius) == 0 && cornerType == other.cornerType;
    }

    /**
     * Every instance returns the same constant, so equal instances always have equal hash codes.
     */
    @Override
    public int hashCode() {
        return 284838919;
    }
}
