/*
 * A list view with a header image that stretches when pulled down and reports how far the header
 * has moved. The header is a frame holding a center-cropped drawee. Call setmHeaderHeight before
 * setupHeader, because the header's layout params are built from that height. While the header is
 * fully visible, a downward drag grows it, up to twice the set height, and releasing animates it
 * back. Both normal scrolling (onScroll) and stretching (setHeaderHeight) report progress through
 * notifyHeaderScroll, so a listener sees 0 to 1 while scrolling and negative values while the
 * header is stretched.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 头部图片可下拉放大的ListView；头部滑动时回调滑动进度
 */
public class PullToZoomListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * 头部滑动回调：process 为头部上移距离占头部高度的比例，下拉放大时为负
     */
    public interface HeaderScrollListener {
        void onHeaderScroll(int currentY, float process);
    }

    private FrameLayout headerContainer;
    private SimpleDraweeView headerView;
    private int mHeaderHeight;
    private HeaderScrollListener headerScrollListener;
    /**
     * -1 means no drag is being tracked. Up and cancel reset it, and a move that arrives without a
     * down event starts tracking from that move.
     */
    private float lastY = -1;

    public PullToZoomListView(Context context) {
        super(context);
        init(context);
    }

    public PullToZoomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PullToZoomListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The header is only built here; it joins the list in setupHeader.
     */
    private void init(Context context) {
        headerContainer = new FrameLayout(context);
        headerView = new SimpleDraweeView(context);
        headerView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        headerContainer.addView(headerView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnScrollListener(this);
    }

    /**
     * A height of 0 stops all progress callbacks, because notifyHeaderScroll needs a positive
     * height.
     */
    public void setmHeaderHeight(int headerHeight) {
        mHeaderHeight = headerHeight;
    }

    public FrameLayout getHeaderContainer() {
        return headerContainer;
    }

    public SimpleDraweeView getHeaderView() {
        return headerView;
    }

    public void setHeaderScrollListener(HeaderScrollListener listener) {
        headerScrollListener = listener;
    }

    /**
     * 以设定的头部高度把头部加到列表顶端
     */
    public void setupHeader() {
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        addHeaderView(headerContainer);
    }

    /**
     * Before setupHeader the container has no layout params, so stretching does nothing. The
     * reported offset is the set height minus the new height: with a set height of 200 stretched
     * to 300 this gives -100, and a process of -0.5.
     */
    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.height = height;
        headerContainer.setLayoutParams(lp);
        notifyHeaderScroll(mHeaderHeight - height);
    }

    private void notifyHeaderScroll(int currentY) {
        if (headerScrollListener != null && mHeaderHeight > 0) {
            headerScrollListener.onHeaderScroll(currentY, currentY / (float) mHeaderHeight);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scroll events that come before setupHeader are ignored.
        if (headerContainer.getParent() == null) {
            return;
        }
        // While the header is the first row, its top goes negative as it scrolls away. A top of
        // -50 with a height of 200 reports 50 and 0.25. Once the header is off screen, process is
        // 1.
        if (firstVisibleItem == 0) {
            notifyHeaderScroll(-headerContainer.getTop());
        } else {
            notifyHeaderScroll(mHeaderHeight);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (lastY < 0) {
                    lastY = ev.getY();
                }
                // Change since the previous event; positive when the finger moves down.
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                int height = headerContainer.getHeight();
                // 头部完全露出时，下拉放大、上推缩回
                if (getFirstVisiblePosition() == 0 && headerContainer.getTop() >= 0
                        && (dy > 0 || height > mHeaderHeight)) {
                    // Only half the finger movement is applied, as a drag resistance, and the
                    // result is clamped between the set height and twice that. With a set height
                    // of 200: at 200 with dy 40 the header becomes 220, and at 390 with dy 40 it
                    // becomes min(410, 400) = 400.
                    setHeaderHeight(Math.max(mHeaderHeight, Math.min(height + (int) (dy / 2), mHeaderHeight * 2)));
                    // The event is consumed while the header stretches or shrinks, so the list
                    // does not also scroll. The check uses the height from before this change.
                    if (height > mHeaderHeight || dy > 0) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                lastY = -1;
                if (headerContainer.getHeight() > mHeaderHeight) {
                    // Each animated frame goes through setHeaderHeight, so the listener sees the
                    // progress return to 0.
                    ValueAnimator animator = ValueAnimator.ofInt(headerContainer.getHeight(), mHeaderHeight);
                    animator.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
                    animator.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
