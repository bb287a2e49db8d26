/*
 * Star-shaped toggle. onDraw fills a ten-point star path in one of two colours depending on
 * checked. setChecked only animates when checking with anim set: the star scales up from 0.4 with
 * an overshoot, and shine() adds a temporary full-size view to the root view given by setRootView.
 * A ValueAnimator grows and fades rays in that view, which is removed when the animation ends.
 * Without a root view, or before the star is laid out, the pop still runs but no rays appear.
 */
package com.pelbelor.xxxx.aphone.ui.shinebutton;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;

/**
 * Star that lights up: grey while unchecked, gold once checked. Checked with animation, it pops
 * and a ring of short rays bursts out from its middle, drawn over the root view given so the rays
 * may pass the star's own bounds.
 */
public class ShineButton extends View {

    /**
     * The rays are spread evenly, one every 45 degrees.
     */
    private static final int RAYS = 8;
    private static final long SHINE_MS = 600;

    private final Paint starPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int normalColor = Color.parseColor("#DDDDDD");
    private final int checkedColor = Color.parseColor("#FFC000");
    private boolean checked;
    /**
     * The shine view is added to this group and removed from it again; it stays null until
     * setRootView is called.
     */
    private ViewGroup rootView;

    public ShineButton(Context context) {
        this(context, null);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The view the shine is drawn over. */
    public void setRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }

    public void setChecked(boolean checked, boolean anim) {
        // Unchecking, or checking without animation, only changes the colour at the next draw.
        this.checked = checked;
        invalidate();
        if (checked && anim) {
            // Cancelling first makes a quick second check restart the pop from 0.4 instead of
            // stacking on a running animation.
            animate().cancel();
            setScaleX(0.4f);
            setScaleY(0.4f);
            animate().scaleX(1f).scaleY(1f).setDuration(400).setInterpolator(new OvershootInterpolator()).start();
            shine();
        }
    }

    private void shine() {
        // A width of 0 means the view is not laid out yet, so there is no centre to burst from.
        if (rootView == null || getWidth() == 0) {
            return;
        }
        int[] rootPos = new int[2];
        int[] pos = new int[2];
        rootView.getLocationInWindow(rootPos);
        getLocationInWindow(pos);
        // The centre is taken relative to the root, because the shine view fills the root and
        // draws in its coordinates. The scale was set to 0.4 just before this call, so half of the
        // scaled width is added to the window position.
        final float cx = pos[0] - rootPos[0] + getWidth() * getScaleX() / 2f;
        final float cy = pos[1] - rootPos[1] + getHeight() * getScaleY() / 2f;
        // The radius uses the unscaled size, so the rays start at the star's full outer edge.
        final float radius = Math.max(getWidth(), getHeight()) * 0.5f;
        final Paint rayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rayPaint.setColor(checkedColor);
        rayPaint.setStrokeCap(Paint.Cap.ROUND);
        rayPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        // A one-element array lets the animator's lambda and the anonymous view share a value that
        // changes, while the variable itself stays effectively final.
        final float[] progress = new float[1];
        final View shineView = new View(getContext()) {
            @Override
            protected void onDraw(Canvas canvas) {
                float p = progress[0];
                float inner = radius * (1 + p);
                // At p = 0 the rays run from radius to 1.5 × radius. At p = 1 both ends meet at 2
                // × radius and the alpha is 0, so the rays move outward, shrink and fade together.
                float outer = radius * (1 + p) + radius * 0.5f * (1 - p);
                rayPaint.setAlpha((int) (255 * (1 - p)));
                for (int i = 0; i < RAYS; i++) {
                    double a = 2 * Math.PI * i / RAYS;
                    float dx = (float) Math.cos(a);
                    float dy = (float) Math.sin(a);
                    canvas.drawLine(cx + dx * inner, cy + dy * inner, cx + dx * outer, cy + dy * outer, rayPaint);
                }
            }
        };
        // MATCH_PARENT makes the shine view cover the whole root, so rays can be drawn past the
        // star's own bounds.
        rootView.addView(shineView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(SHINE_MS);
        animator.addUpdateListener(a -> {
            progress[0] = (float) a.getAnimatedValue();
            shineView.invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view at the end leaves nothing behind in the root. This runs on
                // natural end and on cancel alike.
                rootView.removeView(shineView);
            }
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default size is 40dp, used unless the parent's spec imposes another.
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2;
        float cy = getPaddingTop() + h / 2;
        // The star fits the smaller side of the padded area. The inner radius is 0.4 of the outer
        // one, which sets how deep the notches between the points are.
        float outer = Math.min(w, h) / 2;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // The vertices are 36 degrees apart, starting straight up at -90 degrees. Even k lands
            // on the outer radius, so k = 0 is the top point and k = 1 the notch to its right.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
        starPaint.setColor(checked ? checkedColor : normalColor);
        canvas.drawPath(starPath, starPaint);
    }
}
