/*
 * Lets a web view act as an AndroidX nested-scrolling child, so an enclosing nested-scrolling
 * parent can take part of each vertical drag before and after the page scrolls. Every
 * NestedScrollingChild method delegates to a NestedScrollingChildHelper, which each constructor
 * creates and enables. onTouchEvent starts a vertical nested scroll on down and offers each move
 * to the parent twice, before and after working out how much the page can take itself. It stops
 * the nested scroll on up, cancel or a second pointer. Whenever the parent moves this view in the
 * window, the offset is folded back into the coordinates handed to the WebView.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

/**
 * 增强WebView，解决嵌套滑动问题
 */

public class NestedScrollWebView extends ProgressWebView implements NestedScrollingChild {
    public static final String TAG = "NestedScrollWebView";

    /**
     * Y of the previous touch in view coordinates, corrected for how far the parent moved this
     * view, so the next delta measures only the finger's motion.
     */
    private int lastMotionY;

    /**
     * Filled by the helper with how far this view moved in the window during a dispatch; index 1
     * is the vertical shift.
     */
    private final int[] scrollOffset = new int[2];
    /**
     * Filled by the parent with the part of a pre-scroll it consumed; index 1 is vertical pixels.
     */
    private final int[] scrollConsumed = new int[2];
    /**
     * Total vertical shift of this view caused by the parent since the last ACTION_DOWN; it is
     * added to every event of the gesture.
     */
    private int nestedOffsetY;
    private NestedScrollingChildHelper nestedHelper;

    public NestedScrollWebView(Context context) {
        super(context);

        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initNestedScrolling();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initNestedScrolling();
    }

    /**
     * Called from every constructor, because all the nested-scrolling overrides dereference
     * nestedHelper.
     */
    private void initNestedScrolling() {
        nestedHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return nestedHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return nestedHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        nestedHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return nestedHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        nestedHelper.stopNestedScroll();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean returnValue = false;
        // Parent offsets are applied to this copy, so the WebView sees a finger position that
        // follows its own movement. It is recycled before returning.
        MotionEvent trackedEvent = MotionEvent.obtain(event);
        int action = MotionEventCompat.getActionMasked(event);
        if (action == MotionEvent.ACTION_DOWN) {
            // A new gesture starts with no accumulated parent offset.
            nestedOffsetY = 0;
        }
        // Read before the offset is applied, so y is the raw position in the view's current frame.
        int y = (int) event.getY();
        // The incoming event is shifted in place too, because the down and up branches pass it
        // rather than the copy to super.
        event.offsetLocation(0, nestedOffsetY);
        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastMotionY = y;

                // Start Nested Scroll
                startNestedScroll(SCROLL_AXIS_VERTICAL);
                returnValue = super.onTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, meaning the content should scroll toward its
                // end.
                int deltaY = lastMotionY - y;
                // no horizontal nested scrolling
                int dx = 0;

                // Nested Pre Scroll
                if (dispatchNestedPreScroll(dx, deltaY, scrollConsumed, scrollOffset)) {
                    deltaY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                lastMotionY = y - scrollOffset[1];

                // Only computed for reporting to the parent; the page is actually scrolled by
                // super.onTouchEvent below. Example: scrollY 3 and deltaY -10 give newScrollY 0,
                // so 3 is consumed and -7 is passed on unconsumed.
                int oldY = getScrollY();
                int newScrollY = Math.max(0, oldY + deltaY);
                int dyConsumedSelf = newScrollY - oldY;
                int dyUnconsumedSelf = deltaY - dyConsumedSelf;

                // Nested Scroll
                if (dispatchNestedScroll(dx, dyConsumedSelf, dx, dyUnconsumedSelf, scrollOffset)) {
                    lastMotionY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollOffset[1]);
                    nestedOffsetY += scrollOffset[1];
                }

                // The copy carries both dispatch offsets, so the WebView scrolls by the finger
                // motion relative to its moved position.
                returnValue = super.onTouchEvent(trackedEvent);
                break;
            // A second pointer going down or up ends the nested scroll, just like lifting or
            // cancelling.
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Stop Nested Scroll
                stopNestedScroll();
                returnValue = super.onTouchEvent(event);
                break;
            default:
                break;
        }
        trackedEvent.recycle();
        return returnValue;
    }
}
