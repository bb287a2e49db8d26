/*
 * onInterceptTouchEvent watches each gesture and takes it over only once the finger moves toward
 * the header's side past the touch slop while the content cannot scroll that way. From then
 * onTouchEvent turns the finger's travel into a distance and moveTo shifts content and header
 * together by it. The refreshing flag keeps further pulls from being taken until onRefreshComplete
 * clears it. The content is the first child that is not the header, found once and cached.
 */
package com.pelbelor.xxxx.aphone.ui.horizontalrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds one horizontally scrolling content (a pager of words). When the content is at its end and
 * is pulled on, it follows the finger at half speed and shows the header on that side; let go past
 * the header's width it stays open and the listener hears onLeftRefreshing / onRightRefreshing
 * until onRefreshComplete; let go short of it, it goes back.
 */
public class HorizontalRefreshLayout extends FrameLayout {

    /**
     * Sides passed to setRefreshHeader; any value other than LEFT is treated as the right side.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;

    private final int touchSlop;
    private final int headerWidth;
    /**
     * False by default, so no pull is taken until setEnable(true).
     */
    private boolean enable;
    private HorizontalRefreshHeader header;
    private int headerSide = RIGHT;
    private HorizontalRefreshListener callback;
    private View content;
    private float downX;
    private float downY;
    private boolean dragging;
    /**
     * True from a release past the header until onRefreshComplete.
     */
    private boolean refreshing;

    public HorizontalRefreshLayout(Context context) {
        this(context, null);
    }

    public HorizontalRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60dp: the header's width and the pull needed to refresh.
        headerWidth = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    /** The header and the side it shows on (LEFT 0, RIGHT 1). */
    public void setRefreshHeader(HorizontalRefreshHeader header, int side) {
        if (this.header != null) {
            removeView(this.header);
        }
        this.header = header;
        this.headerSide = side;
        addView(header, new LayoutParams(headerWidth, LayoutParams.MATCH_PARENT,
                (side == LEFT ? Gravity.LEFT : Gravity.RIGHT) | Gravity.CENTER_VERTICAL));
        // Parks the header one width outside its side, the same place moveTo(0) gives it.
        header.setTranslationX(side == LEFT ? -headerWidth : headerWidth);
    }

    public void setRefreshCallback(HorizontalRefreshListener callback) {
        this.callback = callback;
    }

    /** Closes the header and puts the content back. */
    public void onRefreshComplete() {
        refreshing = false;
        moveTo(0);
        if (header != null) {
            header.showPulling(false);
        }
    }

    private View content() {
        if (content == null) {
            for (int i = 0; i < getChildCount(); i++) {
                // Skipping the header means the order in which header and content were added does
                // not matter.
                if (getChildAt(i) != header) {
                    content = getChildAt(i);
                    break;
                }
            }
        }
        return content;
    }

    /** The content cannot scroll further toward the header's side. */
    private boolean atEnd() {
        View c = content();
        // Direction -1 asks whether the content can still scroll toward its left end, 1 toward its
        // right end.
        return c != null && !c.canScrollHorizontally(headerSide == LEFT ? -1 : 1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While refreshing, gestures pass through to the content untouched.
        if (!enable || header == null || refreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                // Example: header on the right, the finger must move left by more than the slop.
                boolean towardHeader = headerSide == LEFT ? dx > touchSlop : dx < -touchSlop;
                if (towardHeader && Math.abs(dx) > Math.abs(ev.getY() - downY) && atEnd()) {
                    dragging = true;
                    // The pull is measured from the point the drag was taken, so the content does
                    // not jump by the slop.
                    downX = ev.getX();
                }
                break;
            default:
                break;
        }
        // Once dragging is true the rest of the gesture comes to this layout's onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging) {
            return super.onTouchEvent(ev);
        }
        // Half the finger's travel toward the header's side; pulling back past the start gives 0
        // rather than moving the other way. Example: header 120px wide (60dp at density 2), finger
        // moved 300px gives 150, enough to refresh.
        float pulled = Math.max(0f, (headerSide == LEFT ? ev.getX() - downX : downX - ev.getX()) / 2);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Shown distance stops at one and a half header widths, 180px in the example
                // above.
                moveTo(Math.min(pulled, headerWidth * 1.5f));
                header.showPulling(pulled >= headerWidth);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // A cancelled gesture always goes back, even when pulled far enough.
                if (pulled >= headerWidth && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    refreshing = true;
                    // Settles at exactly the header's width, so the header is fully in view while
                    // loading.
                    moveTo(headerWidth);
                    header.showRefreshing();
                    if (callback != null) {
                        if (headerSide == LEFT) {
                            callback.onLeftRefreshing();
                        } else {
                            callback.onRightRefreshing();
                        }
                    }
                } else {
                    moveTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** Shifts content and header by distance toward the inside, from the header's side. */
    private void moveTo(float distance) {
        // LEFT shifts toward positive x, RIGHT toward negative x.
        float sign = headerSide == LEFT ? 1 : -1;
        if (content() != null) {
            content().setTranslationX(sign * distance);
        }
        if (header != null) {
            // The header stays one width beyond the content's shifted edge: at distance 0 it is
            // just off the side, at headerWidth it sits in its laid-out place.
            header.setTranslationX(sign * (distance - headerWidth));
        }
    }
}
