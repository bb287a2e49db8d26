/*
 * cropRect and imageRect are both in view pixels, padding included; refresh fills imageRect from
 * the drawable's size mapped by the image matrix and sets the window from it. A touch picks a
 * Handle through CropHandleUtil, and each move clamps the window's edges against imageRect and
 * minSize. onDraw and onTouchEvent do nothing of their own while cropRect is empty, and
 * getCroppedImage maps the window back through the inverted image matrix into bitmap pixels.
 */
package com.pelbelor.xxxx.aphone.ui.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import com.pelbelor.xxxx.aphone.ui.cropper.cropwindow.handle.Handle;
import com.pelbelor.xxxx.aphone.ui.cropper.util.CropHandleUtil;

/**
 * Shows a photo fitted in the view with a crop window over it. The pupil drags a corner or side
 * of the window to resize it, or its middle to move it; it stays inside the photo and no smaller
 * than a minimum size. The area outside the window is dimmed. getCroppedImage cuts the window's
 * part out of the photo at the photo's own resolution. With setRecordLastCrop(true), a new photo
 * gets the window last confirmed (same place relative to the photo) instead of the whole photo.
 */
public class CropImageView extends AppCompatImageView {

    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The crop window in view pixels; empty until refresh has placed a photo, and touches and
     * drawing rely on that.
     */
    private final RectF cropRect = new RectF();
    private final RectF imageRect = new RectF();
    private final PointF touchOffset = new PointF();
    /**
     * Radius in pixels around a handle within which a touch grabs it; all three sizes are dp
     * scaled by the screen density.
     */
    private final float handleRadius;
    private final float minSize;
    private final float cornerLength;
    /**
     * The handle being dragged, or null when no drag is under way.
     */
    private Handle pressedHandle;
    private boolean recordLastCrop;
    /** The last confirmed window as fractions of the photo's width and height. */
    private RectF lastCrop;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        handleRadius = 24 * density;
        minSize = 40 * density;
        cornerLength = 16 * density;
        // FIT_CENTER scales the photo evenly, so mapping its bounds through the image matrix gives
        // exactly where it is drawn, and the inverse maps the window back onto the bitmap.
        setScaleType(ScaleType.FIT_CENTER);
        dimPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(density);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStrokeWidth(3 * density);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // Called after super so the deferred refresh sees the new drawable.
        refresh();
    }

    public void setRecordLastCrop(boolean recordLastCrop) {
        this.recordLastCrop = recordLastCrop;
    }

    /** Keeps the current window as the one a later photo starts with. */
    public void confirmCrop() {
        // An empty imageRect would give a zero width or height to divide by below.
        if (imageRect.isEmpty()) {
            return;
        }
        // Example: photo drawn from x 100 to 500 (width 400) and window left at 200 gives a left
        // fraction of (200 - 100) / 400 = 0.25.
        lastCrop = new RectF((cropRect.left - imageRect.left) / imageRect.width(),
                (cropRect.top - imageRect.top) / imageRect.height(),
                (cropRect.right - imageRect.left) / imageRect.width(),
                (cropRect.bottom - imageRect.top) / imageRect.height());
    }

    /** Puts the crop window back over the whole photo (or the recorded one), once the view has its size. */
    public void refresh() {
        // Deferred with post so the view's size and image matrix are settled before they are read.
        post(() -> {
            if (updateImageRect()) {
                // Fractions are turned back into view pixels over the new photo's drawn rect, so
                // the window keeps its relative place even when the new photo has another size.
                if (recordLastCrop && lastCrop != null) {
                    cropRect.set(imageRect.left + lastCrop.left * imageRect.width(),
                            imageRect.top + lastCrop.top * imageRect.height(),
                            imageRect.left + lastCrop.right * imageRect.width(),
                            imageRect.top + lastCrop.bottom * imageRect.height());
                } else {
                    cropRect.set(imageRect);
                }
            }
            invalidate();
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size changes where FIT_CENTER draws the photo, so the window is set afresh and any
        // uncorfirmed window is replaced.
        refresh();
    }

    /** Where the photo is drawn in the view; false while there is no photo or no size. */
    private boolean updateImageRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return false;
        }
        // Example: a 1000x500 photo in a 500x500 view without padding scales by 0.5 to 500x250 and
        // is centred, giving (0, 125, 500, 375).
        imageRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(imageRect);
        // The image matrix does not include padding, so the drawn rect is shifted by it to match
        // view coordinates.
        imageRect.offset(getPaddingLeft(), getPaddingTop());
        return true;
    }

    /** The part of the photo inside the crop window, or null when there is no photo. */
    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        // Only a bitmap drawable has pixels to cut out.
        if (!(drawable instanceof BitmapDrawable) || cropRect.isEmpty()) {
            return null;
        }
        Bitmap source = ((BitmapDrawable) drawable).getBitmap();
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        RectF rect = new RectF(cropRect);
        rect.offset(-getPaddingLeft(), -getPaddingTop());
        // Continuing the example above, the window (0, 125, 500, 375) maps back to (0, 0, 1000,
        // 500) on the bitmap.
        inverse.mapRect(rect);
        // Rounding can reach one pixel past the bitmap, so the bounds are clamped to it before
        // createBitmap, which would reject them.
        int left = Math.max(0, Math.round(rect.left));
        int top = Math.max(0, Math.round(rect.top));
        int right = Math.min(source.getWidth(), Math.round(rect.right));
        int bottom = Math.min(source.getHeight(), Math.round(rect.bottom));
        // Null when the clamped window has no width or height left.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(source, left, top, right - left, bottom - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cropRect.isEmpty()) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedHandle = CropHandleUtil.findTouchedHandle(x, y, cropRect.left, cropRect.top,
                        cropRect.right, cropRect.bottom, handleRadius);
                if (pressedHandle == null) {
                    // Returning false on a down outside every handle lets the whole gesture go to
                    // other views.
                    return false;
                }
                // touchOffset is filled here and added to the finger position on every move, so
                // the drag is measured from where the handle was grabbed.
                CropHandleUtil.computeHandleOffset(pressedHandle, x, y, cropRect.left, cropRect.top,
                        cropRect.right, cropRect.bottom, touchOffset);
                // Keeps a scrolling parent from taking the drag away once a handle is held; it is
                // given back on up or cancel.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedHandle != null) {
                    moveHandle(x + touchOffset.x, y + touchOffset.y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedHandle = null;
                getParent().requestDisallowInterceptTouchEvent(false);
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveHandle(float x, float y) {
        switch (pressedHandle) {
            case CENTER:
                // The offset that would put the window's centre at the finger; it is then clamped
                // so no side leaves the photo. Example: photo right at 500, window right at 480,
                // dx 50 becomes 20.
                float dx = x - cropRect.centerX();
                float dy = y - cropRect.centerY();
                dx = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, dx));
                dy = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, dy));
                cropRect.offset(dx, dy);
                // Returns at once because moving the whole window never needs the size checks of
                // the edge cases.
                return;
            case TOP_LEFT:
                moveLeft(x);
                moveTop(y);
                break;
            case TOP_RIGHT:
                moveRight(x);
                moveTop(y);
                break;
            case BOTTOM_LEFT:
                moveLeft(x);
                moveBottom(y);
                break;
            case BOTTOM_RIGHT:
                moveRight(x);
                moveBottom(y);
                break;
            case LEFT:
                moveLeft(x);
                break;
            case TOP:
                moveTop(y);
                break;
            case RIGHT:
                moveRight(x);
                break;
            case BOTTOM:
                moveBottom(y);
                break;
            default:
                break;
        }
    }

    private void moveLeft(float x) {
        // The left edge stays at least minSize left of the right edge and not left of the photo.
        // Example: right at 300 and minSize 80 keep left at most 220.
        cropRect.left = Math.max(imageRect.left, Math.min(x, cropRect.right - minSize));
    }

    private void moveRight(float x) {
        cropRect.right = Math.min(imageRect.right, Math.max(x, cropRect.left + minSize));
    }

    private void moveTop(float y) {
        cropRect.top = Math.max(imageRect.top, Math.min(y, cropRect.bottom - minSize));
    }

    private void moveBottom(float y) {
        cropRect.bottom = Math.min(imageRect.bottom, Math.max(y, cropRect.top + minSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (cropRect.isEmpty()) {
            return;
        }
        // Four bands that dim the photo around the window without overlapping: full width above
        // and below it, then left and right of it between its top and bottom.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, dimPaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, dimPaint);
        canvas.drawRect(cropRect, borderPaint);
        float l = cropRect.left, t = cropRect.top, r = cropRect.right, b = cropRect.bottom, c = cornerLength;
        // Each corner gets an L of two thicker lines, cornerLength long, along the two sides that
        // meet there.
        canvas.drawLine(l, t, l + c, t, cornerPaint);
        canvas.drawLine(l, t, l, t + c, cornerPaint);
        canvas.drawLine(r, t, r - c, t, cornerPaint);
        canvas.drawLine(r, t, r, t + c, cornerPaint);
        canvas.drawLine(l, b, l + c, b, cornerPaint);
        canvas.drawLine(l, b, l, b - c, cornerPaint);
        canvas.drawLine(r, b, r - c, b, cornerPaint);
        canvas.drawLine(r, b, r, b - c, cornerPaint);
    }
}
