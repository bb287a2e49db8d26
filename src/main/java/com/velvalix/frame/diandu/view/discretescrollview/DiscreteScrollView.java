/*
 * Builds a horizontal RecyclerView whose PagerSnapHelper settles one item in the centre. A scroll
 * listener drives everything: while the list moves it reapplies the transformer and reports the
 * current item's offset from the centre; when a drag starts it tells listeners the current item is
 * deselected; when the list comes to rest it makes the snapped item current and reports it. The
 * first layout does the same. canScroll gates touch and fling so the list can be frozen.
 */
package com.velvalix.frame.diandu.view.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list that shows one item at a time in the centre and snaps to it. Listeners hear of the
 * item that became current; a transformer changes items by their distance from the centre;
 * setCanScroll(false) stops the pupil from scrolling (while recording).
 */
public class DiscreteScrollView extends RecyclerView {
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener<ViewHolder>> itemChangedListeners = new ArrayList<>();
    private DiscreteItemTransformer transformer;
    private boolean canScroll = true;
    private boolean slideOnFling = true;
    private int slideOnFlingThreshold = 2100;
    private int itemTransitionTimeMillis = 150;
    /**
     * Adapter position of the centred item; NO_POSITION until a snap view has been found after
     * layout.
     */
    private int currentPosition = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        layoutManager = new LinearLayoutManager(context, HORIZONTAL, false);
        setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Each settle reports the snapped item, even when it is the same item as before.
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                } else if (newState == SCROLL_STATE_DRAGGING && currentPosition != NO_POSITION) {
                    ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
                    if (current != null) {
                        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
                            listener.onCurrentItemDeselected(current, currentPosition);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyTransformer();
                // The delta along the scroll axis decides which neighbour is heading for the
                // centre.
                notifyScroll(layoutManager.getOrientation() == HORIZONTAL ? dx : dy);
            }
        });
    }

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@NonNull T viewHolder, int adapterPosition);

        /** The item that was current stops being it (a scroll away from it started). */
        void onCurrentItemDeselected(@NonNull T viewHolder, int adapterPosition);

        /** While scrolling: scrollPosition runs from 0 (current) towards -1/1 (the new item). */
        void onScroll(float scrollPosition, int currentIndex, int newIndex, @Nullable T currentHolder, @Nullable T newCurrent);
    }

    /**
     * The cast is unchecked: the listener's holder type must match the holders this view's adapter
     * creates, or the listener fails with a ClassCastException when it is called.
     */
    @SuppressWarnings("unchecked")
    public void addOnItemChangedListener(OnItemChangedListener<? extends ViewHolder> listener) {
        itemChangedListeners.add((OnItemChangedListener<ViewHolder>) listener);
    }

    /**
     * Fully qualified because, inside a RecyclerView subclass, the simple name Orientation means
     * RecyclerView's own nested annotation.
     */
    public void setOrientation(com.velvalix.frame.diandu.view.discretescrollview.Orientation orientation) {
        layoutManager.setOrientation(orientation.recyclerOrientation);
    }

    public void setItemTransformer(DiscreteItemTransformer transformer) {
        this.transformer = transformer;
        // Applied at once, so items already on screen change without waiting for a scroll.
        applyTransformer();
    }

    public void setSlideOnFling(boolean slideOnFling) {
        this.slideOnFling = slideOnFling;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        this.slideOnFlingThreshold = threshold;
    }

    public void setItemTransitionTimeMillis(int millis) {
        this.itemTransitionTimeMillis = millis;
    }

    public int getItemTransitionTimeMillis() {
        return itemTransitionTimeMillis;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public int getCurrentItem() {
        return currentPosition;
    }

    /** The holder of the item at that adapter position, if it is laid out. */
    public ViewHolder getViewHolder(int position) {
        return findViewHolderForAdapterPosition(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (!canScroll) {
            return false;
        }
        // Example with slideOnFling off and a threshold of 2100: a fling at 1500 px/s on both axes
        // is refused and super.fling is not called, while 2500 px/s on either axis goes through.
        // With slideOnFling on, every fling goes through.
        if (!slideOnFling && Math.abs(velocityX) < slideOnFlingThreshold && Math.abs(velocityY) < slideOnFlingThreshold) {
            return false;
        }
        return super.fling(velocityX, velocityY);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // With canScroll off neither touch method calls super, so the list ignores drags and never
        // takes touches from its items.
        return canScroll && super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return canScroll && super.onTouchEvent(e);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyTransformer();
        if (currentPosition == NO_POSITION) {
            notifyCurrentItem();
        }
    }

    private void notifyCurrentItem() {
        // The snap view is the child the PagerSnapHelper would centre; with no children there is
        // none, and nothing is reported.
        View snap = snapHelper.findSnapView(layoutManager);
        if (snap == null) {
            return;
        }
        ViewHolder holder = getChildViewHolder(snap);
        int position = holder.getAdapterPosition();
        // A holder can lack an adapter position while adapter changes are pending; the current
        // item then stays as it was.
        if (position == NO_POSITION) {
            return;
        }
        currentPosition = position;
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    private void notifyScroll(int delta) {
        if (currentPosition == NO_POSITION || delta == 0) {
            return;
        }
        ViewHolder current = findViewHolderForAdapterPosition(currentPosition);
        if (current == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        View item = current.itemView;
        float size = horizontal ? item.getWidth() : item.getHeight();
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        float itemCenter = horizontal ? (item.getLeft() + item.getRight()) / 2f : (item.getTop() + item.getBottom()) / 2f;
        // Example: a list 1000px wide with an item 600px wide whose centre has moved from 500 to
        // 350 gives (500 - 350) / 600 = 0.25. The value is clamped to -1..1, and it is 0 while the
        // item has no size.
        float position = size == 0 ? 0 : Math.max(-1f, Math.min(1f, (center - itemCenter) / size));
        // A positive delta (content moving left or up) means the next item is coming in. newIndex
        // can be -1 or past the last item, and then next is null.
        int newIndex = currentPosition + (delta > 0 ? 1 : -1);
        ViewHolder next = findViewHolderForAdapterPosition(newIndex);
        for (OnItemChangedListener<ViewHolder> listener : itemChangedListeners) {
            listener.onScroll(position, currentPosition, newIndex, current, next);
        }
    }

    private void applyTransformer() {
        if (transformer == null) {
            return;
        }
        boolean horizontal = layoutManager.getOrientation() == HORIZONTAL;
        float center = horizontal ? getWidth() / 2f : getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float childCenter = horizontal ? (child.getLeft() + child.getRight()) / 2f : (child.getTop() + child.getBottom()) / 2f;
            float size = horizontal ? child.getWidth() : child.getHeight();
            // Unlike the value passed to onScroll, this one is not clamped and has the opposite
            // sign: a child centred at 1100 in a 1000px list with 600px items gets (1100 - 500) /
            // 600 = 1.
            transformer.transformItem(child, size == 0 ? 0 : (childCenter - center) / size);
        }
    }
}
