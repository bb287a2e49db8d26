/*
 * Draws circular progress either as a pie, a background disc overlaid with a wedge, or as a thin
 * ring arc; setStroke chooses which. Progress runs from 0 to max, 10000 by default. It can be set
 * directly with setProgress, or eased to a target with animateProgress, which drives setProgress
 * through an ObjectAnimator over 300 ms. An optional callback hears when an animation starts and
 * when one ends near completion. max and progress survive configuration changes through
 * SavedState.
 */
package com.velvalix.frame.diandu.webview.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.velvalix.frame.diandu.utils.DisplayUtils;

/**
 * 环形进度
 */
public class RoundProgressView extends View {
    /**
     * With this default, the 9900 threshold in the end listener is 99 percent.
     */
    private int max = 10000;
    private int progress = 0;
    private Paint paint;
    private float strokeWidth;
    private boolean stroke;
    private RectF arcRect = new RectF();
    private int bgColor = Color.GRAY;
    private int progressColor = Color.WHITE;
    private ProgressCallback callback;

    private ObjectAnimator animator;
    /**
     * A factor of 1.5 makes the ease-out stronger than the default deceleration.
     */
    private Interpolator interpolator = new DecelerateInterpolator(1.5f);

    public interface ProgressCallback {
        void onProgressAnimating(boolean playing);
    }

    public RoundProgressView(Context context) {
        this(context, null);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        strokeWidth = DisplayUtils.dpToPx(getContext(), 1f);
        paint.setStrokeWidth(strokeWidth);
        paint.setAntiAlias(true);
    }

    /**
     * Set the progress with an animation.
     * Note that the {@link ObjectAnimator} Class automatically set the progress
     * so don't call the default setProgress() method
     *
     * @param progress The progress it should animate to it.
     */
    public void animateProgress(int progress) {
        // Out-of-range targets throw before any animator is touched, so an animation already
        // running continues.
        if (progress > max || progress < 0)
            throw new IllegalArgumentException(String.format("Progress (%d) must be between %d and %d", progress, 0, max));

        // An unchanged target starts nothing, so the callback gets no start call.
        if (this.progress == progress)
            return;

        if (animator != null) {
            animator.cancel();
        }

        // Starting from a full circle resets to empty first, so the new target animates up from 0
        // rather than down from max.
        if (this.progress == max)
            this.progress = 0;

        // The animator sets the "progress" property by calling setProgress(int) on each frame, and
        // that call redraws.
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofInt("progress", this.progress, progress))
                .setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (callback != null) {
                    callback.onProgressAnimating(true);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The false call is made only when progress ended at 9900 or more; animations that
                // stop lower produce just the start call.
                if (callback != null && RoundProgressView.this.progress >= 9900) {
                    callback.onProgressAnimating(false);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(interpolator);
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (stroke) {
            // Insetting by half the stroke keeps the ring inside the view bounds, because a stroke
            // is centered on its path.
            arcRect.set(strokeWidth / 2, strokeWidth / 2, getWidth() - strokeWidth / 2,
                    getHeight() - strokeWidth / 2);
            paint.setColor(progressColor);
            // -90 degrees is twelve o'clock. With max 10000, progress 2500 sweeps 2500*360/10000 =
            // 90 degrees, and the product stays well within int range at this scale.
            canvas.drawArc(arcRect, -90, progress * 360 / max, false,
                    paint);
        } else {
            arcRect.set(0, 0, getWidth(), getHeight());
            paint.setColor(bgColor);
            // The full background disc is drawn first, then the progress wedge over it, filled
            // from the center because useCenter is true.
            canvas.drawArc(arcRect, 0, 360, true, paint);
            paint.setColor(progressColor);
            canvas.drawArc(arcRect, -90, progress * 360 / max, true, paint);
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        max = ss.max;
        progress = ss.progress;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // With saving disabled only the parent's state is returned, and onRestoreInstanceState
        // then takes its plain branch.
        if (!isSaveEnabled()) {
            return superState;
        }

        SavedState ss = new SavedState(superState);
        ss.max = this.max;
        ss.progress = this.progress;

        return ss;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setCallback(ProgressCallback callback) {
        this.callback = callback;
    }

    public void setProgress(int progress) {
        // Takes any value without range checks and redraws at once; the animator calls it on each
        // frame.
        this.progress = progress;
        invalidate();
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    /**
     * Keeps the paint style matched to the stroke flag that onDraw branches on; no redraw is
     * requested here.
     */
    public void setStroke(boolean stroke) {
        this.stroke = stroke;

        if (stroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        } else
            paint.setStyle(Paint.Style.FILL);
    }

    public static class SavedState extends View.BaseSavedState {
        private int progress;
        private int max;

        public SavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Fields are read in the same order writeToParcel writes them, progress then max; swapping
         * the order on either side would mix the two up.
         */
        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
            this.max = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.progress);
            out.writeInt(this.max);
        }

        /**
         * Parcelable requires this creator so the framework can rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR =
                new Parcelable.Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
