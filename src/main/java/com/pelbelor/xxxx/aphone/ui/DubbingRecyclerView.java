/*
 * Provides a vertical list for the dubbing screen that slows flings and snaps to whole items when
 * scrolling stops. onScrolled records the direction of the last scroll, and the scroll-state
 * changes record whether a drag is in progress. When the list goes idle, those two values decide
 * whether to snap back to the first visible item or move to the next one. A ReboundListener hears
 * when a drag starts and which index the list settled on. Moves can be blocked while taps still
 * get through.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * des: 配音界面
 */
public class DubbingRecyclerView extends RecyclerView{

    /**
     * Scales fling velocity before it reaches RecyclerView; at 0.01 a fling of 5000 px/s becomes
     * 50. The int cast truncates, so velocities under 100 become 0.
     */
    private float flingFriction = 0.01f;

    /**
     * Direction of the most recent onScrolled call; a dy of 0 counts as not down.
     */
    private boolean scrolledDown;

    /**
     * Set when a drag starts and cleared at the next idle state, so a fling that follows a drag
     * still counts as dragged.
     */
    private boolean dragging;

    private boolean canScroll = true;

    public DubbingRecyclerView(Context context) {
        super(context);
    }

    public DubbingRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DubbingRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Works only with a LinearLayoutManager; with any other layout manager it does nothing. For a
     * visible item, the child index is position minus the first visible position, e.g. position 5
     * with 3 first visible gives child 2. The list then scrolls by that child's top so the item
     * lines up with the top.
     */
    private void scrollToItem(int position) {
        LayoutManager layoutManager = getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            int firstVisibleItemPosition = linearLayoutManager
                    .findFirstVisibleItemPosition();
            int lastVisibleItemPosition = linearLayoutManager
                    .findLastVisibleItemPosition();
            if (position <= firstVisibleItemPosition) {
                smoothScrollToPosition(position);
            } else if (position <= lastVisibleItemPosition) {
                int top = getChildAt(position - firstVisibleItemPosition)
                        .getTop();
                smoothScrollBy(0,top);
            } else {
                smoothScrollToPosition(position);
            }
        }
    }

    private ReboundListener listener;

    public void setReboundListener(ReboundListener listener){
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only move events are dropped, so down, up and taps still reach the children when
        // scrolling is disabled.
        if(!canScroll && ev.getAction() == MotionEvent.ACTION_MOVE){
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling((int) (velocityX * flingFriction), (int) (velocityY * flingFriction));
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        switch (state) {
            case RecyclerView.SCROLL_STATE_SETTLING:
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                // Saved before the reset because the snap logic below needs to know whether this
                // idle state ended a drag.
                boolean wasDragging = dragging;
                dragging = false;
                LayoutManager layoutManager = getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    int first = linearManager.findFirstVisibleItemPosition();
                    View fistVisibleView = linearManager.findViewByPosition(first);
                    // Despite its name, this holds the first item's height, which sets the snap
                    // threshold.
                    int fistWidth = 0;
                    int firstTop = 0;
                    if (fistVisibleView != null) {
                        fistWidth = fistVisibleView.getHeight();
                        firstTop = fistVisibleView.getTop();
                    }

                    // An offset equal to the top padding, or twice it, counts as already aligned:
                    // the listener gets the index and no further scroll happens.
                    if(Math.abs(firstTop) == this.getPaddingTop()||Math.abs(firstTop) == this.getPaddingTop()*2){
                        if(listener != null){
                            listener.onReboundFinish(first);
                        }
                        return;
                    }

                    // The threshold is 5% of the item height; for a 400 px item that is 20 px.
                    // Below it, the list scrolls back to the first item.
                    boolean needScrollNext = Math.abs(firstTop) >= fistWidth * 0.05f;
                    if (!needScrollNext) {
                        smoothScrollToPosition(first);
                    } else if(wasDragging) {
                        scrollToItem(scrolledDown ? ++first : first);
                        if(!scrolledDown){
                            if(listener != null){
                                listener.onReboundFinish(first);
                            }
                        }
                    }
                }
                break;
            // Fires each time a drag begins, before the dragging flag is set.
            case RecyclerView.SCROLL_STATE_DRAGGING:
                if(listener != null){
                    listener.onRebounding();
                }
                dragging = true;
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if(dy>0){
            scrolledDown = true;
        }else{
            scrolledDown = false;
        }
    }

    public void setCanScroll(boolean canScroll){
        this.canScroll = canScroll;
    }

    /**
     * A smaller value gives shorter flings; 1 leaves the velocity unchanged.
     */
    public void setmFlingFriction(float flingFriction) {
        this.flingFriction = flingFriction;
    }

    public interface ReboundListener{

        void onRebounding();

        void onReboundFinish(int index);

    }

}
