/*
 * Draggable nut image for the right side that mirrors the left nut: translationX is kept between 0
 * and a positive maxDistance and is reported to a MoveListener. ACTION_DOWN records the view-local
 * touch x. ACTION_MOVE adds the finger offset to the current translation and clamps it. ACTION_UP
 * reports the last distance. Moves inside the range always report, while a clamp reports only when
 * the nut was not already at that edge.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelbelor.courseware.PPTImageView;

/**
 * 右侧螺帽
 */
public class PhLevelNutRight extends PPTImageView {

    /**
     * Because getX is in the view's translated frame, the finger's offset from this point stays
     * the fresh drag delta as the nut moves, so it is set only on ACTION_DOWN.
     */
    private float downX;//触摸落点
    private float moveDistance;//移动距离
    /**
     * Expected to be positive: a candidate is applied only while it is above 0 and below this
     * value. If it is left at 0, every move ends at 0.
     */
    private float maxDistance;
    private MoveListener moveListener;

    public PhLevelNutRight(Context context) {
        super(context);
    }

    public PhLevelNutRight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhLevelNutRight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getMoveDistance() {
        return moveDistance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Example: translation 10, downX 30 and finger at 38 give an offset of 8 and a
                // candidate of 18. With maxDistance 40 the middle branch applies 18, and a later
                // candidate of 45 clamps to 40.
                float offsetX = event.getX() - downX;
                float translationX = getTranslationX();
                translationX = translationX + offsetX;
                if (translationX <= 0) {
                    //右侧螺帽的最小移动距离为0
                    if (getTranslationX() != 0) {//防止多次回调
                        setTranslationX(0);
                        moveDistance = 0f;
                        if (moveListener != null) {
                            moveListener.onActionMove(moveDistance);
                        }
                    }
                } else if (translationX < maxDistance) {
                    setTranslationX(translationX);
                    moveDistance = translationX;
                    if (moveListener != null) {
                        moveListener.onActionMove(moveDistance);
                    }
                } else {
                    //右侧螺帽的最大距离为maxDistance
                    if (getTranslationX() != maxDistance) {//防止多次回调
                        setTranslationX(maxDistance);
                        moveDistance = maxDistance;
                        if (moveListener != null) {
                            moveListener.onActionMove(moveDistance);
                        }
                    }
                }
                break;
            // Cancelled gestures take the default branch and produce no onActionUp.
            case MotionEvent.ACTION_UP:
                if (moveListener != null) {
                    moveListener.onActionUp(moveDistance);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Sets position and distance directly, with no clamp and no listener call.
     */
    public void setDefaultValue(float defaultValue) {
        moveDistance = defaultValue;
        setTranslationX(moveDistance);
    }

    public void setMaxMoveDistance(float maxDistance) {
        this.maxDistance = maxDistance;
    }

    /**
     * Returns true for every event, so the inherited interception hook always treats the gesture
     * as taken here.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }
}
