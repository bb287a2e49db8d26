/*
 * Draws a cached bitmap with its top-left corner at a movable point. A bitmap is set first, then a
 * start point anchors the drag. Later calls move the point either relative to that anchor or by
 * increments, and each can request a redraw. Nothing is drawn until some call requests a redraw;
 * from then on drawing stays enabled.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class DragChildView extends View {

    private PointF dragPointF;
    private Paint mPaint;
    private Bitmap mCacheBitmap;
    private float mWidth, mHeight;
    /**
     * Stays false until a setter requests a redraw; no shown code sets it back to false.
     */
    private boolean isInvalidate;

    /**
     * Anchor set by setDragPoint, which updateDragPoint adds its offsets to.
     */
    public float initX, initY;

    public DragChildView(Context context) {
        super(context);
        init();
    }

    public DragChildView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DragChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DragChildView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
        mPaint.setColor(Color.RED);
        dragPointF = new PointF();
    }

    public PointF getDragPointF() {
        return dragPointF;
    }

    public float getmHeight() {
        return mHeight;
    }

    public float getmWidth() {
        return mWidth;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (mCacheBitmap != null && isInvalidate) {
                // Drawn unscaled at the drag point.
                canvas.drawBitmap(mCacheBitmap, dragPointF.x, dragPointF.y, mPaint);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the bitmap and its size without redrawing; a null bitmap throws when its size is
     * read.
     */
    public void setCacheBitmap(Bitmap cacheBitmap) {
        mCacheBitmap = cacheBitmap;
        mWidth = mCacheBitmap.getWidth();
        mHeight = mCacheBitmap.getHeight();
    }

    public void setCacheBitmapImmediately(Bitmap cacheBitmap) {
        mCacheBitmap = cacheBitmap;
        mWidth = mCacheBitmap.getWidth();
        mHeight = mCacheBitmap.getHeight();
        isInvalidate = true;
        invalidate();
    }

    public void setDragPoint(float x, float y, boolean isInvalidate) {
        this.initX = x;
        this.initY = y;
        dragPointF.set(x, y);
        if (isInvalidate) {
            this.isInvalidate = true;
            invalidate();
        }
    }

    /**
     * Places the point at the anchor plus the offset, so offsets are totals since setDragPoint:
     * after setDragPoint(100, 50), calls with (10, 5) then (20, 5) leave it at (120, 55).
     */
    public void updateDragPoint(float x, float y, boolean isInvalidate) {
        dragPointF.set(initX + x, initY + y);
        if (isInvalidate) {
            this.isInvalidate = true;
            invalidate();
        }
    }

    /**
     * Adds the delta to the current point and leaves the anchor alone; from (120, 55) a call with
     * (20, 5) gives (140, 60).
     */
    public void resetDragPoint(float x, float y, boolean isInvalidate) {
        dragPointF.set(dragPointF.x + x, dragPointF.y + y);
        if (isInvalidate) {
            this.isInvalidate = true;
            invalidate();
        }
    }
}
