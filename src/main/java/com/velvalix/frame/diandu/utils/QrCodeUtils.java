/*
 * Renders text into a QR code bitmap with ZXing and can decorate the result. encodeQrBitmap builds
 * encoding hints from its non-empty string arguments and encodes the text to a size-by-size bit
 * matrix. It paints each set cell with a solid color or with the matching pixel of a scaled fill
 * image. createQrCode is the shortcut that uses UTF-8, level H, margin "4", black on white and no
 * images. When an overlay is given, overlayCenteredBitmap draws it scaled into the middle of the
 * code, and addWatermark separately composites one bitmap onto another at a fixed proportional
 * position.
 */
package com.velvalix.frame.diandu.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.EncodeHintType;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.WriterException;

import java.util.Hashtable;

/**
 * 二维码工具
 */
public class QrCodeUtils {

    public static Bitmap addWatermark(Bitmap source1, Bitmap watermarkBitmap1) {
        // The result copies the source's size and config, so any part of the watermark beyond the
        // source's edges is clipped.
        Bitmap resultBitmap = Bitmap.createBitmap(source1.getWidth(), source1.getHeight(), source1.getConfig());
        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(source1, new Matrix(), null);

        //二维码底板  422*631

        Log.i("QRCode", source1.getHeight() + "-----" + source1.getWidth());

        // The offsets scale the fixed 52/422 and 530/631 layout to the real source, multiplying
        // before dividing to keep integer precision; an 844x1262 source puts the watermark's
        // top-left corner at (104, 1060).
        int marginLeft = source1.getWidth() * 52 / 422;
        int marginTop = source1.getHeight() * 530 / 631;

        canvas.drawBitmap(watermarkBitmap1, marginLeft, marginTop, null);

        return resultBitmap;
    }

    @Nullable
    private static Bitmap overlayCenteredBitmap(@Nullable Bitmap destBitmap, @Nullable Bitmap overlayBitmap, float ratio) {
        if (destBitmap == null)
            return null;
        if (overlayBitmap == null)
            return destBitmap;
        // Out-of-range ratios fall back to 0.2, while a ratio of exactly 0 is accepted and scales
        // the overlay down to nothing.
        if (ratio < 0f || ratio > 1f)
            ratio = 0.2f;
        int destBitmapWidth = destBitmap.getWidth();
        int destBitmapHeight = destBitmap.getHeight();
        int overlayBitmapWidth = overlayBitmap.getWidth();
        int overlayBitmapHeight = overlayBitmap.getHeight();
        Bitmap outBitmap = Bitmap.createBitmap(destBitmapWidth, destBitmapHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(outBitmap);
        canvas.drawBitmap(destBitmap, 0, 0, null);
        int halfDestBitmapWidth = destBitmapWidth / 2;
        int halfDestBitmapHeight = destBitmapHeight / 2;
        // Scaling about the destination's center makes the overlay take up ratio of each
        // destination dimension. For example, a 400x400 code with a 100x100 overlay and ratio 0.2
        // gives a scale of 0.8, so the overlay drawn at (150, 150) maps to 160..240, an 80-pixel
        // square centered on the code.
        canvas.scale(ratio * destBitmapWidth / overlayBitmapWidth, ratio * destBitmapHeight / overlayBitmapHeight, halfDestBitmapWidth, halfDestBitmapHeight);
        canvas.drawBitmap(overlayBitmap, halfDestBitmapWidth - overlayBitmapWidth / 2, halfDestBitmapHeight - overlayBitmapHeight / 2, null);
        return outBitmap;
    }

    /**
     * 编码生成二维码
     *
     * @param contents 要生成二维码的内容
     * @param size     二维码图片的大小
     */
    @Nullable
    public static Bitmap createQrCode(@Nullable String contents, int size) {
        return encodeQrBitmap(contents, size, "UTF-8", "H", "4", Color.BLACK, Color.WHITE, null, null, 0);
    }

    /**
     * 编码生成二维码
     *
     * @param contents         要生成二维码的内容
     * @param size             二维码图片的大小
     * @param characterSet     字符集
     * @param errorCorrection  错误校正
     * @param margin           二维码边距
     * @param blackBlockColor  二维码黑色块颜色
     * @param whiteBlockColor  二维码白色块颜色
     * @param centerBitmap     二维码黑色块的填充图片，为空时使用黑色块颜色
     * @param overlayBitmap    二维码中心叠加的小图片
     * @param overlayBitmapPer 二维码中心叠加的小图片所占尺寸比例（二维码尺寸 * 小图片尺寸比例 = 叠加的小图片尺寸）
     * @return Bitmap
     */
    @Nullable
    public static Bitmap encodeQrBitmap(@Nullable String contents, int size, @Nullable String characterSet, @Nullable String errorCorrection, @Nullable String margin,
                                        @ColorInt int blackBlockColor, @ColorInt int whiteBlockColor, @Nullable Bitmap centerBitmap, @Nullable Bitmap overlayBitmap, float overlayBitmapPer) {
        if (TextUtils.isEmpty(contents)) {
            return null;
        }
        if (size <= 0) {
            return null;
        }

        try {
            Hashtable<EncodeHintType, String> hints = new Hashtable<>();
            if (!TextUtils.isEmpty(characterSet)) {
                hints.put(EncodeHintType.CHARACTER_SET, characterSet);
            }
            if (!TextUtils.isEmpty(errorCorrection)) {
                hints.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
            }
            if (!TextUtils.isEmpty(margin)) {
                hints.put(EncodeHintType.MARGIN, margin);
            }
            QRCodeWriter qrCodeWriter = new QRCodeWriter();
            // Hints are added only for non-empty arguments, so passing null leaves ZXing's own
            // default for that setting.
            BitMatrix bm = qrCodeWriter.encode(contents, BarcodeFormat.QR_CODE, size, size, hints);
            if (centerBitmap != null) {
                // The fill image is stretched to size by size so that getPixel(x, y) below stays
                // within its bounds for every cell.
                centerBitmap = Bitmap.createScaledBitmap(centerBitmap, size, size, false);
            }
            // The buffer is row-major: cell (x, y) sits at y * size + x, so (5, 2) in a 300-pixel
            // code is index 605.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (bm.get(x, y)) {
                        if (centerBitmap != null) {
                            pixels[y * size + x] = centerBitmap.getPixel(x, y);
                        } else {
                            pixels[y * size + x] = blackBlockColor;
                        }
                    } else {
                        pixels[y * size + x] = whiteBlockColor;
                    }
                }
            }
            // ARGB_4444 keeps 4 bits per channel, so the block colors and the fill-image pixels
            // are stored at reduced color precision.
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_4444);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            if (overlayBitmap != null) {
                bitmap = overlayCenteredBitmap(bitmap, overlayBitmap, overlayBitmapPer);
            }
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;
    }

}
