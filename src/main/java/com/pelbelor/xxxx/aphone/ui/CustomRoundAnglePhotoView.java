/*
 * Zoomable image view whose drawing is clipped to a rounded rectangle with 8 dp corners. The clip
 * follows the view's bounds, not the image's, so a zoomed or panned picture is cut by the view's
 * corners rather than rounded itself.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Zoomable picture (the AI guide's sample pages) clipped to a rectangle with 8 dp rounded corners.
 */
public class CustomRoundAnglePhotoView extends PhotoView {

    private final Path clipPath = new Path();
    private final RectF rect = new RectF();
    private final float radius;

    public CustomRoundAnglePhotoView(Context context) {
        this(context, null);
    }

    public CustomRoundAnglePhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        // The clip is pushed just before the zoomed drawing in super.onDraw and popped right
        // after, leaving later drawing unclipped.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
