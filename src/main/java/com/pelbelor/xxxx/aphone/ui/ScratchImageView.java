/*
 * A drawee with a same-sized grey bitmap drawn on top, which touch strokes erase. Strokes are
 * drawn onto the cover bitmap with a round 24dp CLEAR-mode paint. On lift, the bitmap is sampled
 * to measure how much has been erased, and the result goes to the listener. The cleared flag hides
 * the cover and stops erasing. It is set by clear() or when every sample is transparent.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Picture hidden under a grey scratch layer that the pupil rubs off with a finger. After each
 * stroke the listener gets the share of the layer rubbed away (0 to 1); when all of it is gone,
 * or clear() is called, the picture is revealed. reset() puts the whole layer back.
 */
public class ScratchImageView extends SimpleDraweeView {

    public interface RevealListener {
        void onRevealed(ScratchImageView view);

        void onRevealPercentChanged(ScratchImageView view, float percent);
    }

    /**
     * Checks every 8th pixel in both directions: a 1080x1920 cover takes 135x240 = 32400 reads
     * instead of about two million.
     */
    private static final int SAMPLE_STEP = 8;

    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.DITHER_FLAG);
    private final Path path = new Path();
    private Bitmap coverBitmap;
    private Canvas coverCanvas;
    private boolean cleared;
    private float lastX;
    private float lastY;
    private RevealListener revealListener;

    public ScratchImageView(Context context) {
        this(context, null);
    }

    public ScratchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        erasePaint.setStyle(Paint.Style.STROKE);
        erasePaint.setStrokeCap(Paint.Cap.ROUND);
        erasePaint.setStrokeJoin(Paint.Join.ROUND);
        erasePaint.setStrokeWidth(24 * context.getResources().getDisplayMetrics().density);
    }

    public void setRevealListener(RevealListener listener) {
        this.revealListener = listener;
    }

    /** Takes the whole layer away at once. */
    public void clear() {
        // Unlike a full scratch, this does not call onRevealed.
        cleared = true;
        invalidate();
    }

    /** Covers the picture again. */
    public void reset() {
        cleared = false;
        // Before the view is sized there is no bitmap; onSizeChanged will create it already
        // covered.
        if (coverCanvas != null) {
            coverCanvas.drawColor(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC);
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Every size change makes a new, fully covered bitmap, so erased areas do not survive a
        // resize.
        if (w > 0 && h > 0) {
            coverBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            coverCanvas = new Canvas(coverBitmap);
            coverCanvas.drawColor(Color.parseColor("#CCCCCC"), PorterDuff.Mode.SRC);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Until the view is sized, or once it is cleared, touches get the default handling.
        if (cleared || coverCanvas == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the gesture mid-stroke.
                getParent().requestDisallowInterceptTouchEvent(true);
                path.reset();
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Curves to the midpoint between the last two points, for a smooth stroke. The
                // path holds the whole stroke and is redrawn on every move.
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                coverCanvas.drawPath(path, erasePaint);
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                path.lineTo(x, y);
                coverCanvas.drawPath(path, erasePaint);
                path.reset();
                reportPercent();
                break;
            default:
                // Other actions, such as a second finger, are declined without a redraw.
                return false;
        }
        invalidate();
        return true;
    }

    private void reportPercent() {
        int total = 0;
        int clearCount = 0;
        for (int y = 0; y < coverBitmap.getHeight(); y += SAMPLE_STEP) {
            for (int x = 0; x < coverBitmap.getWidth(); x += SAMPLE_STEP) {
                total++;
                // Only fully transparent samples count; soft, partly erased stroke edges do not.
                if (Color.alpha(coverBitmap.getPixel(x, y)) == 0) {
                    clearCount++;
                }
            }
        }
        // For example, 3000 of 3200 samples cleared gives 0.9375.
        float percent = total == 0 ? 0 : (float) clearCount / total;
        RevealListener listener = revealListener;
        if (listener != null) {
            listener.onRevealPercentChanged(this, percent);
        }
        // Every sample must be clear. Setting cleared makes onRevealed fire once per cover.
        if (percent >= 1f && !cleared) {
            cleared = true;
            if (listener != null) {
                listener.onRevealed(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super, so the cover sits over the image.
        if (!cleared && coverBitmap != null) {
            canvas.drawBitmap(coverBitmap, 0, 0, bitmapPaint);
        }
    }
}
