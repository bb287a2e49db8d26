package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Paint;
import android.graphics.Shader;

import canvas.Color2;

/**
 * A stroke colour: a plain colour or a bitmap pattern.
 */
public class DoodleColor implements Color2 {

    private final int color;
    private final Bitmap bitmap;

    public DoodleColor(int color) {
        this.color = color;
        this.bitmap = null;
    }

    public DoodleColor(Bitmap bitmap) {
        this.color = 0;
        this.bitmap = bitmap;
    }

    public int getColor() {
        return color;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Sets the paint to this colour (a repeating pattern for a bitmap colour).
     */
    void applyTo(Paint paint) {
        if (bitmap != null) {
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        } else {
            paint.setShader(null);
            paint.setColor(color);
        }
    }

    @Override
    public Color2 copy() {
        return bitmap != null ? new DoodleColor(bitmap) : new DoodleColor(color);
    }
}
