/*
 * Makes a view follow finger drags inside its parent and turns short taps into clicks. On the
 * first ACTION_DOWN it records how far the view may travel in each direction from its layout
 * position. Each ACTION_MOVE then adds the raw finger delta to the current translation, clamps the
 * result to those limits and applies it. A press released within 200 ms calls the listener given
 * to setClickListener.
 */
package com.pelbelor.xxxx.aphone.util;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 *     描述 : 用于控制view跟随手指拖动移动
 */
public class DragTouchHelper {

    private long pressTime;
    private View target;
    /**
     * Travel limits in pixels relative to the layout position: translationX may range from
     * -leftLimit to rightLimit, and translationY from -topLimit to bottomLimit.
     */
    private float leftLimit,rightLimit,topLimit,bottomLimit;
    private float lastRawX,lastRawY;
    /**
     * Limits are computed once, on the first touch, when the parent has been measured. Nothing
     * sets this flag back to true, so later size changes keep the first limits.
     */
    private boolean boundsPending=true;
    /**
     * No setter exists, so setTranslationX is never called and the view moves only vertically.
     */
    private boolean lockHorizontal = true;
    private View.OnClickListener clickListener;

    public DragTouchHelper(View target) {
        this.target = target;
    }

    /**
     * 设置触摸监听器
     * @param draggable true绑定拖动监听器，false解除绑定
     */
    public void setDraggable(boolean draggable){
        if(draggable){
            target.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // The listener returns true for every action so that MOVE and UP keep
                    // arriving. The view's own click handling then does not run, which is why the
                    // click is raised manually on UP.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            pressTime = System.currentTimeMillis();
                            if (boundsPending){
                                ViewGroup parent = (ViewGroup) target.getParent();
                                leftLimit = target.getTranslationX() + parent
                                        .getPaddingRight() + target.getLeft();
                                topLimit = target.getTranslationY() + parent
                                        .getPaddingTop() + target.getTop();
                                // Example: parent measured height 1000, bottom padding 0 and
                                // target bottom 900 give bottomLimit 100, so the view can slide
                                // down at most 100 px.
                                rightLimit = parent.getMeasuredWidth() - parent
                                        .getPaddingRight() - target.getRight();
                                bottomLimit = parent.getMeasuredHeight() - parent
                                        .getPaddingBottom() - target.getBottom();
                                boundsPending = false;
                            }
                            lastRawX = event.getRawX();
                            lastRawY = event.getRawY();
                            break;
                        case MotionEvent.ACTION_MOVE:
                            float rawX = event.getRawX();
                            float rawY = event.getRawY();
                            // Raw screen coordinates make the delta independent of the view's own
                            // translation. With translationY 20 and a finger moving from 500 to
                            // 530, dy becomes 50 before clamping.
                            float dx = target.getTranslationX() + rawX - lastRawX;
                            float dy = target.getTranslationY() + rawY - lastRawY;
                            if(dx<-leftLimit){
                                dx = -leftLimit;
                            }
                            if(dy<-topLimit){
                                dy = -topLimit;
                            }
                            if(dx>rightLimit){
                                dx=rightLimit;
                            }
                            if(dy>bottomLimit){
                                dy=bottomLimit;
                            }
                            if(!lockHorizontal) {
                                target.setTranslationX(dx);
                            }
                            target.setTranslationY(dy);
                            lastRawX = rawX;
                            lastRawY = rawY;
                            break;

                        case MotionEvent.ACTION_UP:
                            long t = System.currentTimeMillis();
                            // Only press duration decides a click: a quick flick under 200 ms
                            // counts even if it moved the view, while a slow drag does not.
                            if (clickListener!=null&&(t - pressTime<200)) {
                                clickListener.onClick(target);
                            }
                            break;
                            default:
                                break;
                    }
                    return true;
                }
            });
        }else {
            // Unbinding keeps boundsPending false, so binding again reuses the earlier limits.
            target.setOnTouchListener(null);
        }
    }

    public void setClickListener(View.OnClickListener clickListener){
        this.clickListener =clickListener;
    }

}
