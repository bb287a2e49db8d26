/*
 * Reduces bitmaps to a few colors by error diffusion. ditherWithPalette and ditherWithPaletteFast
 * map each pixel to the nearest of eight RGB-cube corner colors through ColorVector, which keeps
 * unclamped channel sums while error builds up. Each pixel's leftover error is then pushed onto
 * neighboring pixels. ditherMonochrome first grays the image with toGrayscale, picks black or
 * white per pixel, and spreads the error over a packed int array through diffusePixel and
 * writePixel. The first variant edits the given bitmap in place, and the other two build a new
 * ARGB_8888 bitmap from an int array.
 */
package com.pelbelor.xxxx.aphone.util.screenshot;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.pelbelor.xxxx.aphone.util.Logger2;

public class ImageDither {

    /**
     * Limits a channel to 0..255 so diffused sums that overshoot or go negative still fit in one
     * byte.
     */
    private static int clampChannel(int value) {
        if (value > 255)
            return 255;
        if (value < 0)
            return 0;
        return value;
    }

    /**
     * A linear scan that returns the palette entry with the smallest squared RGB distance; the
     * strict comparison keeps the earlier entry on ties. Example: pixel (200,30,30) is 4825 from
     * red (255,0,0) but 41800 from black, so red wins.
     */
    private static ColorVector nearestPaletteColor(ColorVector pixel, ColorVector[] colors) {
        ColorVector nearest = colors[0];
        for (ColorVector color : colors) {
            if (color.distanceSquared(pixel) < nearest.distanceSquared(pixel)) {
                nearest = color;
            }
        }
        return nearest;
    }

    /****
     * 慢
     */
    public static Bitmap ditherWithPalette(Bitmap image) {
        // Start and end are whole seconds, so the logged temp is 0 for runs under a second.
        int start = (int) (System.currentTimeMillis() / 1000);

        // Eight corners of the RGB cube: every channel is either 0 or 255.
        final ColorVector[] palette = {new ColorVector(0, 0, 0), new ColorVector(0, 0, 255),
                new ColorVector(0, 255, 0), new ColorVector(0, 255, 255), new ColorVector(255, 0, 0),
                new ColorVector(255, 0, 255), new ColorVector(255, 255, 0), new ColorVector(255, 255, 255)};

        int width = image.getWidth();
        int height = image.getHeight();
        // Copies every pixel into a row-major grid of ColorVectors first, since error added to a
        // neighbor must be kept outside 0..255 until that neighbor is quantized.
        ColorVector[][] pixels = new ColorVector[height][width];
        for (int y = 0; y < height; ++y)
            for (int x = 0; x < width; ++x)
                pixels[y][x] = new ColorVector(image.getPixel(x, y));
        for (int y = 0; y < image.getHeight(); ++y) { // Go through all the pixels
            for (int x = 0; x < image.getWidth(); ++x) {

                ColorVector pixel = pixels[y][x];
                ColorVector color = nearestPaletteColor(pixel, palette); // Get the nearest palette color

                // Writes back into the caller's bitmap, so the bitmap passed in must be mutable.
                image.setPixel(x, y, color.toColor());

                // The error can be negative; for example, (200,30,30) mapped to red leaves
                // (-55,30,30).
                ColorVector quantError = pixel.subtract(color); // Error to distribute to nearby pixels

                // Weights of 7, 3, 5 and 1 sixteenths go right, down-left, down and down-right,
                // each only if that neighbor exists, so some error at the edges is dropped.
                // Example: an error of -55 times 7/16 truncates to -24 for the right neighbor.
                if (x + 1 < width) {
                    pixels[y][x + 1] = pixels[y][x + 1].add(quantError.scale(7 / 16d));
                }

                if (x - 1 >= 0 && y + 1 < height) {
                    pixels[y + 1][x - 1] = pixels[y + 1][x - 1].add(quantError.scale(3 / 16d));
                }

                if (y + 1 < height) {
                    pixels[y + 1][x] = pixels[y + 1][x].add(quantError.scale(5 / 16d));
                }

                if (x + 1 < width && y + 1 < height) {
                    pixels[y + 1][x + 1] = pixels[y + 1][x + 1].add(quantError.scale(1 / 16d));
                }
            }
        }
        int end = (int) (System.currentTimeMillis() / 1000);
        Logger2.debug("yy----------start:" + start + "\t end:" + end + "\t temp:" + (end - start));
        return image;
    }

    /***
     * 快
     * @param bitmap           原bitmap
     */
    public static Bitmap ditherWithPaletteFast(Bitmap bitmap){
        final ColorVector[] palette = {new ColorVector(0, 0, 0), new ColorVector(0, 0, 255),
                new ColorVector(0, 255, 0), new ColorVector(0, 255, 255), new ColorVector(255, 0, 0),
                new ColorVector(255, 0, 255), new ColorVector(255, 255, 0), new ColorVector(255, 255, 255)};
        int start = (int) (System.currentTimeMillis() / 1000);
        // 1-获取像素数据
        int[] colors;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        colors = new int[width * height];
        // Reads all pixels into one row-major array, so index i+1 at the end of a row is the first
        // pixel of the next row.
        bitmap.getPixels(colors, 0, width, 0, 0, width, height);
        // 转换为颜色向量数组
        ColorVector[] pixels = new ColorVector[width * height];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = new ColorVector(colors[i]);
        }

        // 4-开始反复错开的过程
        for (int i = 0; i < pixels.length; i++) {
            for (int j = 0; j < 1; j++) {
                // 当前像素点
                ColorVector pixel = pixels[i];
                // 4-1求算原始值与误差
                ColorVector color = nearestPaletteColor(pixel,palette); // Get the nearest palette color
                // colors doubles as the output buffer: each index is overwritten with its palette
                // color once it is reached.
                colors[i] = color.toColor();
                ColorVector quantError = pixel.subtract(color); // Error to distribute to nearby pixels
                //4-2错开当前像素的颜色误差
                if (i + 1 < pixels.length) {
                    // Three eighths of the error goes to the next index in row-major order.
                    pixels[i + 1] = pixels[i + 1].add(quantError.scale(1.5 / 4d));
                }
                //4-2错开当前像素的颜色误差
                if (i - 1 >= 0 && i+1 < pixels.length) {
                    // One eighth of the error goes to the previous index, and only while a next
                    // index also exists.
                    pixels[i - 1] = pixels[i - 1].add(quantError.scale(0.5 / 4d));
                }
            }
        }
        int end = (int) (System.currentTimeMillis() / 1000);
        Logger2.debug("yy----------new start:" + start + "\t end:" + end + "\t temp:" + (end - start));
        // 5-返回有多次扩散后的Bitmap值
        Bitmap newBitmap =  Bitmap.createBitmap(colors, width, height, Bitmap.Config.ARGB_8888);
        // 6-优化内存资源考虑
        if(newBitmap != bitmap){
            // 原bitmap及时回收
            bitmap.recycle();
        }
        // If a distinct bitmap was created, the input has already been recycled, so callers must
        // switch to the returned one.
        return newBitmap;
    }

    /**
     * 将当前给定的Bitmap图像进行Floyd-Steinberg的黑白扩散操作
     *
     * @param bitmap           原bitmap
     * @return 返回经过黑白扩散后的新Bitmap
     */
    public static Bitmap ditherMonochrome(Bitmap bitmap) {

        // 1-对输入的图片作灰度化处理,获取像素数据
        Bitmap grayBitmap = toGrayscale(bitmap);
        // Works on the grayscale copy, so the caller's bitmap is left untouched.
        int width = grayBitmap.getWidth();
        int heigh = grayBitmap.getHeight();
        int[] colors = new int[width * heigh];
        grayBitmap.getPixels(colors, 0, width, 0, 0, width, heigh);
        // 灰度化操作结束

        int[] newColors = colors.clone();

        // 2-定义四个扩散用到的参数值
        final float f1 = 7f / 16f;
        // The four weights sum to one, so all of the error is passed on when every neighbor
        // exists.
        final float f2 = 5f / 16f;
        final float f3 = 3f / 16f;
        final float f4 = 1f / 16f;

        // Holds the current pixel's per-channel error and is reused on every iteration.
        int[] e = new int[3];         // 经过初匹配后的颜色误差
        // In the loop below, i and cout advance together, and x and y are recomputed from i after
        // each step, so (x, y) always names index cout.
        int curPixel; // 当前被扩散的pixel值
        // 循环遍历每个pixel，然后进行当前像素的近似化与误差计算
        for (int i = 0, cout = 0, y = 0, x = 0; i < newColors.length; i++, cout++, x = i % width, y = i / width) {
            // 3-求算原始值与误差
            curPixel = colors[cout];
            // Reads from colors, which already holds error diffused from earlier pixels, while the
            // black or white result goes to newColors.
            int r = (curPixel & 0x00FF0000) >> 16;
            int g = (curPixel & 0x0000FF00) >> 8;
            int b = (curPixel & 0x000000FF);
            // Example: gray 127 lands nearer black (48387 versus 49152) and gets error +127, while
            // gray 128 lands nearer white and gets error -127.
            int sign = isNearerBlack(r, g, b);
            if (sign == 0) {
                newColors[cout] = Color.rgb(0, 0, 0);
                e[0] = r;
                e[1] = g;
                e[2] = b;
            } else {
                newColors[cout] = Color.rgb(255, 255, 255);
                e[0] = r - 255;
                e[1] = g - 255;
                e[2] = b - 255;
            }
            //end 求算原始值与误差

            // 当前行 + 1列
            int newPixel1 = diffusePixel(colors, width, heigh, y, x + 1, f1, e);
            // 当前行+ 1， 当前列
            int newPixel2 = diffusePixel(colors, width, heigh, y + 1, x, f2, e);
            // 当前行+ 1，当前列左 -1 列
            int newPixel3 = diffusePixel(colors, width, heigh, y + 1, x - 1, f3, e);
            // 当前行+ 1，当前列右 +1 列
            int newPixel4 = diffusePixel(colors, width, heigh, y + 1, x + 1, f4, e);

            // 进行正确的颜色像素点的赋值，不断扩散
            writePixel(colors, width, heigh, y, x + 1, newPixel1);
            // Each neighbor receives its share once; writePixel repeats the bounds check, so the
            // -1 returned for positions outside the image is never stored.
            writePixel(colors, width, heigh, y + 1, x, newPixel2);
            writePixel(colors, width, heigh, y + 1, x - 1, newPixel3);
            writePixel(colors, width, heigh, y + 1, x + 1, newPixel4);
        }
        // 4-返回有多次扩散后的Bitmap值
        return Bitmap.createBitmap(newColors, width, heigh, Bitmap.Config.ARGB_8888);
    }

    /***
     * 是否接近黑色
     * @return 0 黑色，1白色
     */
    private static int isNearerBlack(int r,int g,int b) {
        // Compares squared distances to black and white; ties go to white because only a strictly
        // smaller black distance returns 0.
        int distanceToBlack = (int)(Math.pow(r - 0, 2) + Math.pow(g - 0, 2) + Math.pow(b - 0, 2));
        int distanceToWhite =(int)(Math.pow(255 - r, 2) + Math.pow(255 - g, 2) + Math.pow(255 - b, 2));
        return  (distanceToBlack < distanceToWhite) ? 0 : 1;
    }

    // Packs the diffused r, g, b into the top three bytes; returns -1 outside the image
    private static int diffusePixel(int[] rgb, int width, int heigh, int y, int x, float coefficient, int[] e) {
        // Example: a neighbor red of 100 with error 100 and weight 7/16 becomes 100 + 43 = 143,
        // the product being truncated toward zero before clamping.
        if (y >= 0 && y < heigh && x >= 0 && x < width) {
            int pixel = rgb[y * width + x];
            int rr = (pixel & 0x00FF0000) >> 16;
            int gg = (pixel & 0x0000FF00) >> 8;
            int bb = (pixel & 0x000000FF);
            int nr = rr + (int) (e[0] * coefficient);
            int ng = gg + (int) (e[1] * coefficient);
            int nb = bb + (int) (e[2] * coefficient);
            return (clampChannel(nr) << 24) + (clampChannel(ng) << 16) + (clampChannel(nb) << 8) + 0xFF;
        }
        return -1;
    }

    /**
     * Unpacks the three channel bytes that diffusePixel packed and stores them at (x, y) as an
     * opaque color; positions outside width by heigh are ignored.
     */
    private static void writePixel(int[] rgb, int width, int heigh, int y, int x, int value) {
        if (y >= 0 && y < heigh && x >= 0 && x < width) {
            int pos = y * width + x;
            int r = (value & 0xFF000000) >> 24,
                    g = (value & 0x00FF0000) >> 16,
                    b = (value & 0x0000FF00) >> 8;
            rgb[pos] = Color.rgb(r, g, b);
        }
    }

    /***
     * 将bitmap灰度化
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        // Draws the bitmap through a zero-saturation color matrix into a new RGB_565 bitmap, so
        // the result has no alpha channel and 5/6/5-bit channel precision.
        int height = bmpOriginal.getHeight();
        Bitmap bmpGrayscale = Bitmap.createBitmap(bmpOriginal.getWidth(), height, Bitmap.Config.RGB_565);
        Canvas c = new Canvas(bmpGrayscale);
        Paint paint = new Paint();
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
        paint.setColorFilter(f);
        c.drawBitmap(bmpOriginal, 0, 0, paint);
        return bmpGrayscale;
    }

    /**
     * An integer RGB triple whose channels may leave 0..255 while error accumulates; add, subtract
     * and scale return new vectors rather than changing this one.
     */
    static class ColorVector {
        int red, green, blue;

        public ColorVector(int red, int green, int blue) {
            this.red = red;
            this.green = green;
            this.blue = blue;
        }

        /**
         * Takes only red, green and blue from a packed color; alpha is dropped.
         */
        public ColorVector(int color) {
            red = Color.red(color);
            green = Color.green(color);
            blue = Color.blue(color);
        }

        public ColorVector add(ColorVector vector) {
            return new ColorVector(red + vector.red, green + vector.green, blue
                    + vector.blue);
        }

        public int clampValue(int x) {
            return Math.max(0, Math.min(255, x));
        }

        public int distanceSquared(ColorVector other) {
            int diffRed = other.red - this.red;
            int diffGreen = other.green - this.green;
            int diffBlue = other.blue - this.blue;
            return diffRed * diffRed + diffGreen * diffGreen + diffBlue * diffBlue;
        }

        /**
         * Each product is truncated toward zero, so small errors can vanish: 5 scaled by 1/16
         * gives 0.
         */
        public ColorVector scale(double b) {
            return new ColorVector((int) (red * b), (int) (green * b), (int) (blue
                    * b));
        }

        public ColorVector subtract(ColorVector vector) {
            return new ColorVector(red - vector.red, green - vector.green, blue
                    - vector.blue);
        }

        /**
         * Clamping happens only here, when the vector is turned back into an opaque color.
         */
        public int toColor() {
            return Color.rgb(clampValue(red), clampValue(green), clampValue(blue));
        }
    }

}
