/*
 * Draws a track, a filled part up to the thumb, and a round thumb carrying the rounded value. The
 * value is kept as a float from 0 to 100. Touch handling maps the finger's x position between
 * left() and right() onto that range, and onDraw maps it back to an x position for the thumb. Both
 * are inset by the thumb radius so the thumb stays inside the view. Changes from code report
 * fromUser false; changes from touch report true, followed by an action-up and a final report when
 * the finger lifts or the gesture is cancelled.
 */
package com.pelbelor.xxxx.aphone.ui.seekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Horizontal seek bar from 0 to 100 with the value written over the thumb. The listener hears
 * every change, the lifting of the finger, and the final value (after a drag or setProgress).
 */
public class SignSeekBar extends View {

    public interface SeekBarListener {
        void onProgressChanged(SignSeekBar seekBar, int progress, float progressFloat, boolean fromUser);

        void onProgressActionUp(SignSeekBar seekBar, int progress, float progressFloat);

        void onProgressFinally(SignSeekBar seekBar, int progress, float progressFloat, boolean fromUser);
    }

    /**
     * The range ends are fixed; every stored value is clamped to them.
     */
    private static final float MIN = 0f;
    private static final float MAX = 100f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The radius is 10dp, converted once to pixels. It sets the measured height and insets the
     * track ends.
     */
    private final float thumbRadius;
    /**
     * Kept as a float so dragging moves smoothly; listeners get both this and the rounded int.
     */
    private float progress;
    private SeekBarListener listener;

    public SignSeekBar(Context context) {
        this(context, null);
    }

    public SignSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SignSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = 10 * density;
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setColor(Color.parseColor("#26C281"));
        fillPaint.setStrokeWidth(3 * density);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(9 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnProgressChangedListener(SeekBarListener listener) {
        this.listener = listener;
    }

    public void setProgress(float progress) {
        // For example, 120 is stored as 100 and -5 as 0.
        this.progress = Math.max(MIN, Math.min(MAX, progress));
        invalidate();
        if (listener != null) {
            // Both callbacks fire even when the value did not change, and both report fromUser
            // false.
            listener.onProgressChanged(this, getProgress(), this.progress, false);
            listener.onProgressFinally(this, getProgress(), this.progress, false);
        }
    }

    public int getProgress() {
        // Math.round rounds halves up, so 49.5 shows and reports as 50.
        return Math.round(progress);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is the thumb's diameter plus vertical padding, resolved against the parent's
        // spec. The width takes whatever the parent offers.
        int height = (int) (thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float right() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When padding and thumbs leave no track, the touch is refused; this also keeps the
        // mapping below from dividing by zero.
        if (!isEnabled() || right() <= left()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Asks the parents not to intercept, so a scrolling container does not take over a
                // horizontal drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                // fall through: a tap moves the thumb to the finger
            case MotionEvent.ACTION_MOVE:
                // Worked example: width 300 px, no padding and density 2 give a radius of 20, left
                // 20 and right 280. A finger at x 150 gives (130 / 260) × 100 = 50, and a finger
                // beyond either end is clamped to 0 or 100.
                float value = MIN + (event.getX() - left()) / (right() - left()) * (MAX - MIN);
                value = Math.max(MIN, Math.min(MAX, value));
                // Listeners only hear moves that change the value, so a finger held still sends
                // nothing.
                if (value != progress) {
                    progress = value;
                    invalidate();
                    if (listener != null) {
                        listener.onProgressChanged(this, getProgress(), progress, true);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the parents intercept again once the gesture is over.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) {
                    // A cancelled gesture is reported the same way as a lifted finger, with the
                    // value the thumb had reached.
                    listener.onProgressActionUp(this, getProgress(), progress);
                    listener.onProgressFinally(this, getProgress(), progress, true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // cy is the middle of the padded area, so the line and the thumb are vertically centred
        // within the padding.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        // The inverse of the touch mapping: 0 puts the thumb's centre at left() and 100 puts it at
        // right().
        float x = left() + (right() - left()) * (progress - MIN) / (MAX - MIN);
        canvas.drawLine(left(), cy, right(), cy, trackPaint);
        canvas.drawLine(left(), cy, x, cy, fillPaint);
        // The thumb shares the fill paint, so it matches the filled part of the track.
        canvas.drawCircle(x, cy, thumbRadius, fillPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(String.valueOf(getProgress()), x, cy - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
