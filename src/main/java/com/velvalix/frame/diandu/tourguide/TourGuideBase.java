/*
 * Draws one guide step by adding a full-screen OverlayView to the activity's decor view. setupView
 * takes the target's screen position relative to the decor, grows it by the options' offset into a
 * hole rectangle, and adds an optional tip text from the listener, placed by the listener's
 * gravity. The with methods only store settings, so they must be called before setupView runs.
 * cleanUp and dismiss detach the overlay and drop the reference to it.
 */
package com.velvalix.frame.diandu.tourguide;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows one guide step over the activity: a dimmed overlay with a hole around the target view and
 * the step's tip next to it. cleanUp removes it again.
 */
public class TourGuideBase {
    protected final Activity activity;
    protected View targetView;
    protected FrameLayout guideLayout;
    /**
     * Supplies the tip's text, colors and gravity; without a listener, or with empty text, no tip
     * is drawn.
     */
    TourGuideListener listener;
    TourGuideAnimation animation;
    /**
     * When null, setupView uses a new TourGuideOptions with its default values.
     */
    TourGuideOptions overlay;

    public TourGuideBase(Activity activity) {
        this.activity = activity;
    }

    public TourGuideBase withOverlay(TourGuideOptions overlay) {
        this.overlay = overlay;
        return this;
    }

    public TourGuideBase withAnimation(TourGuideAnimation animation) {
        this.animation = animation;
        return this;
    }

    public TourGuideBase withListener(TourGuideListener listener) {
        this.listener = listener;
        return this;
    }

    /** Takes the guide off the screen. */
    public void cleanUp() {
        // Checks for a parent first, so calling this twice, or before setupView, only sets
        // guideLayout to null.
        if (guideLayout != null && guideLayout.getParent() != null) {
            ((ViewGroup) guideLayout.getParent()).removeView(guideLayout);
        }
        guideLayout = null;
    }

    public void dismiss() {
        cleanUp();
    }

    protected void setupView() {
        // With no target no overlay is built, and guideLayout keeps its old value.
        if (targetView == null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        int[] decorPos = new int[2];
        // The decor's own screen offset is subtracted below, so the hole is in the overlay's
        // coordinates. For example, a target at (300, 500) on screen, a decor at (0, 48) and an
        // offset of 10 give a hole from (290, 442) to (310 + width, 462 + height).
        decor.getLocationOnScreen(decorPos);
        int[] pos = new int[2];
        targetView.getLocationOnScreen(pos);
        TourGuideOptions options = overlay != null ? overlay : new TourGuideOptions();
        RectF hole = new RectF(pos[0] - decorPos[0] - options.offset, pos[1] - decorPos[1] - options.offset,
                pos[0] - decorPos[0] + targetView.getWidth() + options.offset,
                pos[1] - decorPos[1] + targetView.getHeight() + options.offset);
        // Each call builds a new overlay; an earlier one stays attached unless cleanUp ran first.
        guideLayout = new OverlayView(activity, options, hole);
        if (listener != null && listener.text != null && listener.text.length() > 0) {
            TextView tip = new TextView(activity);
            tip.setText(listener.text);
            tip.setTextColor(listener.textColor);
            tip.setBackgroundColor(listener.backgroundColor);
            tip.setPadding(24, 16, 24, 16);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Only the vertical bits of the gravity decide whether the tip goes above or below the
            // hole.
            int vertical = listener.gravity & Gravity.VERTICAL_GRAVITY_MASK;
            // Gravity.CENTER contains both center bits, so this test passes only for fully
            // centered gravity, which puts the tip in the middle of the overlay.
            if ((listener.gravity & Gravity.CENTER) == Gravity.CENTER && vertical == Gravity.CENTER_VERTICAL) {
                lp.gravity = Gravity.CENTER;
            } else {
                lp.gravity = Gravity.TOP | Gravity.LEFT;
                lp.leftMargin = (int) hole.left;
                // The tip is aligned with the hole's left edge. TOP puts it 120 px above the hole,
                // clamped at 0; any other vertical gravity puts it at the hole's bottom edge. For
                // example, a hole.top of 300 gives a topMargin of 180, and a hole.top of 50 gives
                // 0.
                lp.topMargin = vertical == Gravity.TOP ? Math.max(0, (int) hole.top - 120) : (int) hole.bottom;
            }
            guideLayout.addView(tip, lp);
        }
        // Added last, so it sits over every other child of the decor and fills its size.
        decor.addView(guideLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Dims everything but the hole; a tap goes to the options' click listener. */
    @SuppressLint("ViewConstructor")
    static class OverlayView extends FrameLayout {
        private final TourGuideOptions options;
        private final RectF hole;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        OverlayView(Context context, TourGuideOptions options, RectF hole) {
            super(context);
            this.options = options;
            this.hole = hole;
            // FrameLayout skips onDraw by default; this turns drawing on.
            setWillNotDraw(false);
            // Clickable, so the overlay takes touches instead of the views under it.
            setClickable(true);
            paint.setColor(options.overlayColor);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            Path path = new Path();
            // With EVEN_ODD, the area covered by both the full rectangle and the hole is left
            // unfilled, which cuts the hole out of the dimmed area.
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            switch (options.shape) {
                case RECTANGLE:
                    path.addRect(hole, Path.Direction.CW);
                    break;
                case ROUNDED_RECTANGLE:
                    path.addRoundRect(hole, 16, 16, Path.Direction.CW);
                    break;
                case CIRCLE:
                    // The radius is half the longer side; for example, a 200 by 80 hole gives a
                    // circle of radius 100 around its center.
                    path.addCircle(hole.centerX(), hole.centerY(), Math.max(hole.width(), hole.height()) / 2, Path.Direction.CW);
                    break;
                // Any other shape adds no hole, so the whole overlay is dimmed.
                default:
                    break;
            }
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Acts only when the finger lifts; down and move events are still consumed.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (options.clickListener != null) {
                    options.clickListener.onClick(this);
                } else if (options.dismissOnTouch && getParent() != null) {
                    ((ViewGroup) getParent()).removeView(this);
                }
            }
            // Returning true consumes every touch, so nothing under the overlay receives it, even
            // inside the hole.
            return true;
        }
    }
}
