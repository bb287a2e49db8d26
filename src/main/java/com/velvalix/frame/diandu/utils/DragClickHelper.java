/*
 * Makes a view draggable within the screen and turns single taps into clicks. attachDragAndClick
 * builds a GestureDetector whose single-tap callback calls the given listener, and installs a
 * DragTouchListener that passes every event to that detector before moving the view. Dragging
 * calls layout() directly, with bounds clamped to the screen size kept in the static fields, which
 * each attach call overwrites.
 */
package com.velvalix.frame.diandu.utils;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.velvalix.frame.diandu.view.DisplayUtil;

/**
 * 处理按钮的「单击」事件，并支持拖拽。
 */
public class DragClickHelper {

    /**
     * Static state shared by all attached views.
     */
    private static int screenWidth;
    private static int screenHeight;

    /**
     * One instance per view; its detector is assigned right after construction and must be set
     * before the first touch.
     */
    private static class DragTouchListener implements View.OnTouchListener {
        private float downX;
        private float downY;
        private long downTime;
        private long minIntervalMs;
        private GestureDetector detector;

        /**
         * The detector sees every event first, so taps are recognised alongside dragging.
         * Returning true consumes all events, so the view's own OnClickListener is not reached and
         * clicks come only from the detector.
         */
        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouch(View v, MotionEvent event) {

            detector.onTouchEvent(event);

            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // getX and getY are relative to the view. Each move shifts the view by the
                    // finger's offset from this point, which brings the finger back to the same
                    // local position, so measuring every move against the down point gives an
                    // incremental step.
                    downX = event.getX();
                    downY = event.getY();
                    downTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_MOVE:

                    // Moves within minIntervalMs of the down are ignored: with 300, a move 120 ms
                    // after the touch does not shift the view.
                    long downToMoveMs = System.currentTimeMillis() - downTime;
                    if (downToMoveMs < minIntervalMs) {
                        break;
                    }

                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;

                    // A move with no change on both axes is skipped.
                    if (moveX == 0 && moveY == 0) {
                        break;
                    }

                    //移动后 view 的新位置
                    int x = (int) (v.getLeft() + moveX);
                    int y = (int) (v.getTop() + moveY);
                    int right = (int) (v.getRight() + moveX);
                    int bottom = (int) (v.getBottom() + moveY);

                    /*限制 view 在手机屏幕内*/
                    if (x < 0) {
                        x = 0;
                        right = v.getWidth();
                    } else if (x > screenWidth - v.getWidth()) {
                        x = screenWidth - v.getWidth();
                        right = screenWidth;
                    }
                    if (y < 0) {
                        y = 0;
                        bottom = v.getHeight();
                    } else if (y > screenHeight - v.getHeight()) {
                        y = screenHeight - v.getHeight();
                        bottom = screenHeight;
                    }
                    v.layout(x, y, right, bottom);
                    break;
            }
            return true;
        }

        private DragTouchListener(long minIntervalMs) {
            this.minIntervalMs = minIntervalMs;
        }
    }

    /**
     * Interval 0, so dragging starts with the first move.
     */
    public static void attachClick(final View view, View.OnClickListener onClickListener) {
        attachDragAndClick(view, 0, onClickListener);
    }

    /**
     * minClickIntervalMs is how long after touch-down moves start dragging the view.
     */
    public static void attachDragAndClick(final View view, long minClickIntervalMs, View.OnClickListener onClickListener) {
        // Each view gets its own detector, so a tap runs the listener attached with it.
        GestureDetector gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            // Called on the up event of a tap; a null listener is skipped, and the tap is still
            // reported as handled.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.v("MyTAG", "onSingleTapUp" + " start...");

                if (null != onClickListener) {
                    onClickListener.onClick(view);
                }

                return true;
            }
        });

        //获取屏幕的宽和高
        screenWidth = DisplayUtil.getScreenWidth(view.getContext());
        screenHeight = DisplayUtil.getScreenHeight(view.getContext());

        // The detector is set before the listener is installed, so onTouch never sees it null.
        DragTouchListener dragTouchListener = new DragTouchListener(minClickIntervalMs);
        dragTouchListener.detector = gestureDetector;
        view.setOnTouchListener(dragTouchListener);
    }
}
