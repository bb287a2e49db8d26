/*
 * onInterceptTouchEvent takes a gesture away from the children once it turns into a rightward
 * swipe, and onTouchEvent then scrolls the layout's own content with negative scrollTo values. On
 * release a Scroller animates to either the full width or back to 0, and computeScroll steps it
 * frame by frame. When a finishing scroll has run out, computeScroll tells the listener. All
 * positions are raw screen coordinates.
 */
package com.pelbelor.xxxx.aphone.ui.lock;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * Root of the lock screen that the pupil slides to the right to leave: the content follows the
 * finger, and when let go past half the width it slides out and the listener is told; short of
 * that it slides back.
 */
public class SlidingFinishLayout extends RelativeLayout {

    public interface SlidingFinishListener {
        void onSlidingFinish();
    }

    private final int touchSlop;
    private final Scroller scroller;
    private SlidingFinishListener listener;
    private float downX;
    private float downY;
    private float lastX;
    private boolean finishing;

    public SlidingFinishLayout(Context context) {
        this(context, null);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingFinishLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scroller = new Scroller(context);
    }

    public void setOnSlidingFinishListener(SlidingFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Remembers the down in case the gesture is taken over later in
                // onInterceptTouchEvent.
                downX = lastX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getRawX() - downX;
                float dy = Math.abs(ev.getRawY() - downY);
                // Only a rightward swipe that is more sideways than vertical starts the slide.
                if (dx > touchSlop && dx > dy) {
                    lastX = ev.getRawX();
                    // lastX is reset here, so the content starts moving from this point and does
                    // not jump by the slop.
                    return true;
                }
                break;
            default:
                break;
        }
        // Otherwise the gesture stays with the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                // True so the rest of a gesture no child took comes here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = event.getRawX();
                // A negative scroll shows the content moved right; min with 0 keeps it from moving
                // left of its place. Example: scroll -100 and a 30px move right gives -130.
                int newScroll = (int) Math.min(0, getScrollX() - (x - lastX));
                scrollTo(newScroll, 0);
                lastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Example: width 1080 and scroll -600: 600 is at least 540, so it slides from -600
                // by -480 to -1080 in 250ms.
                if (-getScrollX() >= getWidth() / 2) {
                    finishing = true;
                    scroller.startScroll(getScrollX(), 0, -getWidth() - getScrollX(), 0, 250);
                } else {
                    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0, 250);
                }
                // Redrawing makes the framework call computeScroll, which runs the Scroller.
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // invalidate keeps asking for frames until the Scroller reports it is done.
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (finishing) {
            // Cleared first so the listener is told only once per finishing slide.
            finishing = false;
            if (listener != null) {
                listener.onSlidingFinish();
            }
        }
    }
}
