/*
 * Turns a bitmap into a black-and-white bitmap: each pixel's red, green and blue are compared with
 * the threshold, and the pixel becomes opaque white only when its alpha byte is full and all three
 * channels pass. Every other pixel becomes opaque black.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper

import android.graphics.Bitmap
import android.media.ThumbnailUtils

/**
 * 获取二值化图片
 */
fun thresholdBitmap(bmp: Bitmap, threshold: Int = 130): Bitmap {
    val width = bmp.width //图像宽度
    val height = bmp.height //图像高度
    var color: Int //像素点的r g b
    var red: Int
    var green: Int
    var blue: Int
    var alpha: Int
    // One Int per pixel in row-major order, so pixel (row i, column j) sits at width * i + j.
    val pixels = IntArray(width * height)
    bmp.getPixels(pixels, 0, width, 0, 0, width, height) //获得原始图像像素点取值
    for (i in 0 until height)
        for (j in 0 until width) {
            color = pixels[width * i + j]
            red = color and 0x00FF0000 shr 16
            green = color and 0x0000FF00 shr 8
            blue = color and 0x000000FF
            // The shift is arithmetic, so a full alpha byte gives -1 here; shl 24 below still
            // restores the original alpha byte.
            alpha = -0x1000000 and color shr 24
            // The comparison is strict: with the default 130, a channel of 140 becomes 0xFF and a
            // channel of exactly 130 becomes 0.
            if (red > threshold) {
                red = 0xFF
            } else {
                red = 0x0
            }
            if (blue > threshold) {
                blue = 0xFF
            } else {
                blue = 0x0
            }
            if (green > threshold) {
                green = 0xFF
            } else {
                green = 0x0
            }
            pixels[width * i + j] = alpha shl 24 or (red shl 16) or (green shl 8) or blue
            // The rebuilt value equals -1 (0xFFFFFFFF) only for full alpha with all channels at
            // 0xFF. For example, 0xFF8C8C8C passes, while any translucent pixel falls to opaque
            // black.
            if (pixels[width * i + j] == -1)
                pixels[width * i + j] = -1
            else
                pixels[width * i + j] = -0x1000000
        }


    val temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    temp.setPixels(pixels, 0, width, 0, 0, width, height)
    // The target size equals the source size, so no scaling or cropping is requested.
    return ThumbnailUtils.extractThumbnail(temp, width, height)!!;
}
