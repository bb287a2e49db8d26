// Stand-in for PhotoView (com.github.chrisbanes.photoview), jitpack only: an ImageView that zooms by pinch and
// pans by drag. getSuppMatrix(m)/setSuppMatrix(m), the library's names, read / set the zoom-and-pan matrix.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import android.widget.ImageView;

/**
 * Shows the image fitted by its scale type (the base matrix), then zoomed and panned by the user (the
 * supplementary matrix).
 */
public class PhotoView extends ImageView {
    private final Matrix base = new Matrix();
    private final Matrix supp = new Matrix();
    private final Matrix draw = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaler;
    private final GestureDetector dragger;
    private ScaleType fitType = ScaleType.FIT_CENTER;
    private float minScale = 1f;
    private float maxScale = 3f;
    private OnMatrixChangedListener matrixListener;
    private OnPhotoTapListener photoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaler = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                float target = Math.max(minScale, Math.min(maxScale, getScale() * d.getScaleFactor()));
                float f = target / getScale();
                supp.postScale(f, f, d.getFocusX(), d.getFocusY());
                apply();
                return true;
            }
        });
        // Unlike PhotoView, there is no fling or double-tap zoom, and a drag is not held at the
        // image's edges, so the image can leave the view.
        dragger = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                supp.postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                Drawable d = getDrawable();
                if (photoTapListener == null || d == null) {
                    return false;
                }
                RectF shown = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
                draw.mapRect(shown);
                if (!shown.contains(e.getX(), e.getY())) {
                    return false;
                }
                photoTapListener.onPhotoTap(PhotoView.this, (e.getX() - shown.left) / shown.width(),
                        (e.getY() - shown.top) / shown.height());
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // PhotoView throws on MATRIX; here it is ignored and the old fit is kept.
        if (scaleType != ScaleType.MATRIX) {
            fitType = scaleType;
            fit();
        }
    }

    /**
     * PhotoView throws unless the minimum stays below its medium and maximum scales; here any
     * value is taken.
     */
    public void setMinimumScale(float scale) {
        minScale = scale;
    }

    /** @return the user's zoom (1 = as fitted) */
    public float getScale() {
        float[] v = new float[9];
        supp.getValues(v);
        return (float) Math.sqrt(v[Matrix.MSCALE_X] * v[Matrix.MSCALE_X] + v[Matrix.MSKEW_Y] * v[Matrix.MSKEW_Y]);
    }

    /** Zooms to the scale around the view's centre. */
    public void setScale(float scale) {
        // PhotoView throws for a scale outside the minimum-to-maximum range; here any scale is
        // applied.
        float f = scale / getScale();
        supp.postScale(f, f, getWidth() / 2f, getHeight() / 2f);
        apply();
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixListener = listener;
    }

    /** Called with where the image was tapped; taps beside the image are not reported. */
    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Copies the user's zoom-and-pan matrix into m. */
    public void getSuppMatrix(Matrix m) {
        m.set(supp);
    }

    /** Sets the user's zoom-and-pan matrix. */
    public void setSuppMatrix(Matrix m) {
        supp.set(m);
        apply();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaler.onTouchEvent(event);
        handled |= dragger.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fit();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        fit();
        return changed;
    }

    /** Works out the base matrix for the drawable, the view size and the scale type. */
    private void fit() {
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        if (d == null || vw <= 0 || vh <= 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        RectF dst = new RectF(0, 0, vw, vh);
        base.reset();
        switch (fitType) {
            case FIT_XY:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.FILL);
                break;
            case FIT_START:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.START);
                break;
            case FIT_END:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.END);
                break;
            // CENTER, CENTER_CROP and CENTER_INSIDE fit here like FIT_CENTER, whereas PhotoView
            // leaves CENTER unscaled and crops for CENTER_CROP.
            default:
                base.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
                break;
        }
        apply();
    }

    private void apply() {
        draw.set(base);
        draw.postConcat(supp);
        setImageMatrix(draw);
        Drawable d = getDrawable();
        if (matrixListener != null && d != null) {
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            draw.mapRect(rect);
            matrixListener.onMatrixChanged(new RectF(rect));
        }
    }
}
