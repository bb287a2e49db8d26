/*
 * Countdown ring driven by one ValueAnimator. startCountdown runs progress from 1 to 0 linearly
 * over maxNum seconds, and onDraw scales both the arc sweep and the seconds text by progress. The
 * arc and the text therefore share a clock but can start from different amounts (totalDegree and
 * maxNumForText). The listener hears onStart when the animation begins and onFinish only when it
 * runs to its end. A cancel, whether from a restart or from leaving the window, suppresses
 * onFinish. The setters must come before startCountdown; setMaxNum only takes effect at the next
 * start.
 */
package com.pelbelor.xxxx.aphone.ui.normal;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.Locale;

/**
 * Ring that counts down: an arc of totalDegree degrees shrinks to nothing over maxNum seconds,
 * while the middle shows the time left (mm:ss) counted down from maxNumForText.
 */
public class KeepCountdownView extends View {

    public interface CountdownListener {
        void onStart();

        void onFinish();
    }

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int maxNum;
    private int maxNumForText;
    /**
     * Until a countdown starts, the full sweep is drawn.
     */
    private float totalDegree = 360;
    /**
     * Shared by the animator, which writes it, and onDraw, which reads it. 1 means the full time
     * is left and 0 means none. Before the first start it stays 1, so the view shows a full ring
     * and maxNumForText.
     */
    private float progress = 1f;
    private ValueAnimator animator;
    private CountdownListener listener;

    public KeepCountdownView(Context context) {
        this(context, null);
    }

    public KeepCountdownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeepCountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3 * density);
        ringPaint.setColor(Color.parseColor("#33FFFFFF"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#26C281"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // Text size uses scaledDensity, so it follows the user's font scale, while the stroke
        // widths follow density only.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setCountdownListener(CountdownListener listener) {
        this.listener = listener;
    }

    /** Length of the countdown, in seconds. */
    public void setMaxNum(int maxNum) {
        // No redraw here, because the length only matters when startCountdown builds the animator.
        this.maxNum = maxNum;
    }

    /** Seconds shown in the middle when the countdown starts. */
    public void setMaxNumForText(int maxNumForText) {
        this.maxNumForText = maxNumForText;
        invalidate();
    }

    /** Sweep of the arc when the countdown starts. */
    public void setTotalDegree(int totalDegree) {
        this.totalDegree = totalDegree;
        invalidate();
    }

    public void startCountdown() {
        // Cancelling the old animator calls its own listener's onAnimationCancel, so the previous
        // run ends without onFinish.
        if (animator != null) {
            animator.cancel();
        }
        progress = 1f;
        // A zero or negative length finishes at once: the ring empties and onFinish fires, without
        // onStart.
        if (maxNum <= 0) {
            progress = 0f;
            invalidate();
            if (listener != null) {
                listener.onFinish();
            }
            return;
        }
        animator = ValueAnimator.ofFloat(1f, 0f);
        // The multiplication is done in long, so a large number of seconds cannot overflow the int
        // range.
        animator.setDuration(maxNum * 1000L);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            // Each start builds a new adapter, so this flag belongs to one run and never carries
            // over to the next.
            private boolean cancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                if (listener != null) {
                    listener.onStart();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A cancelled run still reaches onAnimationEnd, and the flag keeps it from
                // reporting a finish.
                if (!cancelled && listener != null) {
                    listener.onFinish();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling on detach stops redraws of a view that is off screen, and because the run
        // counts as cancelled, no onFinish fires.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke width so the stroke is not clipped at the view's
        // edges.
        float half = ringPaint.getStrokeWidth() / 2;
        arcRect.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(arcRect, ringPaint);
        // -90 degrees is the top of the oval. The sweep runs clockwise and shrinks with progress;
        // for example, 360 at half progress draws a half circle.
        canvas.drawArc(arcRect, -90, totalDegree * progress, false, arcPaint);
        // Rounding up keeps the first second showing the full time. With maxNumForText 90,
        // progress 0.99 gives ceil(89.1) = 90, shown as 01:30, and progress 0.5 gives 45, shown as
        // 00:45. The text reaches 00:00 only when progress is exactly 0.
        int secondsLeft = (int) Math.ceil(maxNumForText * progress);
        String text = String.format(Locale.US, "%02d:%02d", secondsLeft / 60, secondsLeft % 60);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Subtracting the average of ascent and descent puts the text's visual middle on the
        // centre line.
        canvas.drawText(text, arcRect.centerX(), arcRect.centerY() - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
