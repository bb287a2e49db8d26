package printimage;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Turns a picture (already scaled to the printer's width) into the rows the label printer takes:
 * one row a pixel line, 4 header bytes (the printer fills the first three; the fourth counts the
 * lines in the row, 1) and then one bit a dot, left to right, set for dark pixels. blankLines
 * empty lines follow the picture as feed; between repeated copies the printer drops them again.
 */
public class BitmapRasterizer {
    private static final int HEADER = 4;

    public static byte[][] rasterize(Bitmap bitmap, int blankLines) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int rowBytes = (width + 7) / 8;
        byte[][] rows = new byte[height + Math.max(blankLines, 0)][HEADER + rowBytes];
        int[] line = new int[width];
        for (int y = 0; y < rows.length; y++) {
            rows[y][3] = 1;
            if (y >= height) {
                continue;
            }
            bitmap.getPixels(line, 0, width, 0, y, width, 1);
            for (int x = 0; x < width; x++) {
                if (isDark(line[x])) {
                    rows[y][HEADER + x / 8] |= (byte) (0x80 >> (x % 8));
                }
            }
        }
        return rows;
    }

    /** Dark when opaque enough and its luminance is below the middle; transparent counts as paper. */
    private static boolean isDark(int color) {
        if (Color.alpha(color) < 128) {
            return false;
        }
        int luminance = (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
        return luminance < 128;
    }
}
