/*
 * Records one stroke as a smoothed path in picture coordinates. The constructor places the first
 * point, lineTo adds each later touch point, and finish ends the path at the last raw point. draw
 * paints the stroke for the view or for the saved picture. Changes of colour or size are passed to
 * the registered item listeners as a bit mask.
 */
package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

import canvas.Color2;
import canvas.ItemListener;
import canvas.Pen;
import canvas.Selectable;
import canvas.Shape;

/**
 * One free-hand stroke on the picture, in picture coordinates, with the pen, colour and size
 * (view pixels) it was drawn with.
 */
public class DoodlePath implements Selectable {

    /**
     * Bits passed to onItemChanged to tell which property changed.
     */
    public static final int CHANGED_COLOR = 1;
    public static final int CHANGED_SIZE = 2;

    private final Pen pen;
    private final Shape shape;
    private Color2 color;
    private float size;
    private final Path path = new Path();
    private float lastX;
    private float lastY;
    private final List<ItemListener> listeners = new ArrayList<>();

    DoodlePath(Pen pen, Shape shape, Color2 color, float size, float x, float y) {
        this.pen = pen;
        this.shape = shape;
        this.color = color;
        this.size = size;
        path.moveTo(x, y);
        // A dot is drawn for a tap without movement.
        path.lineTo(x, y);
        lastX = x;
        lastY = y;
    }

    void lineTo(float x, float y) {
        // Smooths the line: the previous raw point is the control point and the curve ends halfway
        // to the new one. From (0,0), a touch at (10,4) curves to (5,2); the next touch at (20,4)
        // curves with control (10,4) to (15,4).
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
    }

    void finish() {
        // The curves stop at midpoints, so this line reaches the last touched point.
        path.lineTo(lastX, lastY);
    }

    /**
     * Draws the stroke; scale is view pixels per picture pixel, original the picture the eraser
     * paints back.
     */
    void draw(Canvas canvas, float scale, Bitmap original) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Size is in view pixels but the canvas is already scaled, so dividing keeps the on-screen
        // width: size 12 at scale 2 gives width 6 in picture units, which is 12 view pixels. A
        // scale of zero or below counts as 1.
        paint.setStrokeWidth(size / (scale <= 0 ? 1 : scale));
        if (pen == DoodlePen.ERASER && original != null) {
            // The shader paints the original picture's pixels at the same picture coordinates, so
            // the eraser shows the picture without strokes; CLAMP repeats the edge pixels beyond
            // its bounds.
            paint.setShader(new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        } else if (color instanceof DoodleColor) {
            ((DoodleColor) color).applyTo(paint);
        }
        canvas.drawPath(path, paint);
    }

    public Shape getShape() {
        return shape;
    }

    @Override
    public Pen getPen() {
        return pen;
    }

    @Override
    public Color2 getColor() {
        return color;
    }

    @Override
    public void setColor(Color2 color) {
        this.color = color;
        notifyChanged(CHANGED_COLOR);
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
        notifyChanged(CHANGED_SIZE);
    }

    private void notifyChanged(int mask) {
        // Iterates a copy so a listener can add or remove listeners during the callback.
        for (ItemListener listener : new ArrayList<>(listeners)) {
            listener.onItemChanged(mask);
        }
    }

    @Override
    public void addItemListener(ItemListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeItemListener(ItemListener listener) {
        listeners.remove(listener);
    }
}
