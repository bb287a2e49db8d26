/*
 * Displays a picture scaled to fit and centred in the view, and keeps the drawn strokes as an undo
 * list with a redo list. The controller drives startStroke, continueStroke and endStroke with view
 * coordinates, which toPictureX and toPictureY turn into picture coordinates. The stroke under way
 * is drawn on top until endStroke commits it with addItem. The fit scale and offsets set in
 * onSizeChanged are shared by drawing, coordinate mapping and getDoodleBitmap.
 */
package com.pelbelor.xxxx.aphone.common.widget.doodle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import canvas.Color2;
import canvas.Doodle;
import canvas.Item;
import canvas.Pen;
import canvas.Shape;

/**
 * Shows a picture fitted into the view and lets strokes be drawn over it (through its touch
 * detector), with undo and redo. getDoodleBitmap() renders the strokes onto a copy of the picture
 * at its own size. Sizes are view pixels; the unit size is one dp.
 */
public class DoodleView extends View implements Doodle {

    private final Bitmap bitmap;
    private final DoodleSaveListener saveListener;
    private final List<Item> items = new ArrayList<>();
    private final List<Item> redoItems = new ArrayList<>();
    private DoodlePath currentPath;
    private DoodleTouchDetector touchDetector;

    private Pen pen = DoodlePen.BRUSH;
    private Shape shape = DoodleShape.HAND_WRITE;
    private Color2 color = new DoodleColor(Color.RED);
    private float size;
    private float zoomerScale;
    private boolean drawableOutside = true;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean editMode;
    private boolean ready;

    /** View pixels per picture pixel, and where the fitted picture starts. */
    private float scale = 1f;
    private float transX;
    private float transY;

    public DoodleView(Context context, Bitmap bitmap, boolean useGestureDetector, DoodleSaveListener saveListener) {
        super(context);
        this.bitmap = bitmap;
        this.saveListener = saveListener;
        // The first stroke size is 6 dp in pixels, for example 18 at density 3.
        this.size = 6 * getUnitSize();
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (bitmap == null || w <= 0 || h <= 0) {
            return;
        }
        // Fits the whole picture and centres it: a 540x1080 picture in a 1080x1920 view gets scale
        // min(2, 1.78) = 1.78, transX (1080 - 960) / 2 = 60 and transY 0.
        scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        transX = (w - bitmap.getWidth() * scale) / 2;
        transY = (h - bitmap.getHeight() * scale) / 2;
        // onReady is sent once, on the first usable size, and is posted so it runs after the
        // current layout pass rather than inside it.
        if (!ready) {
            ready = true;
            post(() -> {
                if (saveListener != null) {
                    saveListener.onReady(this);
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        // Translating and then scaling makes the canvas use picture coordinates, which match the
        // points stored in each stroke.
        canvas.translate(transX, transY);
        canvas.scale(scale, scale);
        canvas.drawBitmap(bitmap, 0, 0, null);
        // The clip comes after the picture is drawn, so it only keeps strokes inside the picture's
        // bounds.
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        drawItems(canvas, scale);
        // The stroke still being drawn is not in items yet and goes on top of them.
        if (currentPath != null) {
            currentPath.draw(canvas, scale, bitmap);
        }
        canvas.restore();
    }

    private void drawItems(Canvas canvas, float scale) {
        for (Item item : items) {
            if (item instanceof DoodlePath) {
                ((DoodlePath) item).draw(canvas, scale, bitmap);
            }
        }
    }

    /**
     * The picture with every stroke drawn on it, at the picture's own size.
     */
    public Bitmap getDoodleBitmap() {
        if (bitmap == null) {
            return null;
        }
        // Works on a mutable copy so the shown picture stays without strokes; the stroke under way
        // is not included.
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        canvas.clipRect(0, 0, result.getWidth(), result.getHeight());
        // Passing the view's scale gives strokes the same width relative to the picture as they
        // have on screen.
        drawItems(canvas, scale);
        return result;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touchDetector != null) {
            return touchDetector.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setDefaultTouchDetector(DoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    float toPictureX(float viewX) {
        // Inverse of the transform in onDraw: view x 60 with transX 60 is picture x 0.
        return (viewX - transX) / scale;
    }

    float toPictureY(float viewY) {
        return (viewY - transY) / scale;
    }

    /** Starts a stroke at a point of the view with the current pen, shape, colour and size. */
    void startStroke(float viewX, float viewY) {
        // The stroke takes color.copy() rather than the view's own colour object, along with the
        // current pen, shape and size.
        currentPath = new DoodlePath(pen, shape, color.copy(), size, toPictureX(viewX), toPictureY(viewY));
        invalidate();
    }

    void continueStroke(float viewX, float viewY) {
        if (currentPath != null) {
            currentPath.lineTo(toPictureX(viewX), toPictureY(viewY));
            invalidate();
        }
    }

    void endStroke() {
        if (currentPath != null) {
            DoodlePath path = currentPath;
            // Cleared before addItem, so the onDraw that its invalidate triggers does not draw
            // this stroke both as the current stroke and as an item.
            currentPath = null;
            path.finish();
            addItem(path);
        }
    }

    public void refresh(boolean resetDoodleBGBitmap) {
        invalidate();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public boolean isEditMode() {
        return editMode;
    }

    @Override
    public float getUnitSize() {
        return getResources().getDisplayMetrics().density;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public Pen getPen() {
        return pen;
    }

    @Override
    public void setPen(Pen pen) {
        this.pen = pen;
    }

    @Override
    public Shape getShape() {
        return shape;
    }

    @Override
    public void setShape(Shape shape) {
        this.shape = shape;
    }

    @Override
    public Color2 getColor() {
        return color;
    }

    @Override
    public void setColor(Color2 color) {
        this.color = color;
    }

    @Override
    public void setZoomerScale(float scale) {
        zoomerScale = scale;
    }

    @Override
    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        invalidate();
    }

    @Override
    public void setDoodleMinScale(float scale) {
        minScale = scale;
    }

    @Override
    public void setDoodleMaxScale(float scale) {
        maxScale = scale;
    }

    /** A new item; anything taken back before can no longer be put back. */
    @Override
    public void addItem(Item item) {
        items.add(item);
        // A new item ends the redo history: after undoing B and C and then adding D, redo has
        // nothing to restore.
        redoItems.clear();
        invalidate();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getRedoItemCount() {
        return redoItems.size();
    }

    @Override
    public boolean undo() {
        if (items.isEmpty()) {
            return false;
        }
        // Moves the newest item onto the redo list; with items A, B, C, two undos leave A, with a
        // redo list of C then B.
        redoItems.add(items.remove(items.size() - 1));
        invalidate();
        return true;
    }

    @Override
    public boolean redo(int redoTimes) {
        int done = 0;
        // Puts back the most recently undone items first, at most redoTimes of them; from a redo
        // list of C then B, redo(1) restores B. A count of zero or less does nothing and returns
        // false.
        while (done < redoTimes && !redoItems.isEmpty()) {
            items.add(redoItems.remove(redoItems.size() - 1));
            done++;
        }
        if (done > 0) {
            invalidate();
        }
        return done > 0;
    }

    @Override
    public void clear() {
        items.clear();
        redoItems.clear();
        // The stroke under way is dropped too, so later moves of the gesture find no stroke to
        // extend.
        currentPath = null;
        invalidate();
    }
}
