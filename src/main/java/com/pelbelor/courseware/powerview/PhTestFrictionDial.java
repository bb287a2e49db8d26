/*
 * Drags a dial sideways and, once it sits at the end in the drag direction, passes the drag on to
 * a linked PhTestFrictionMove container. Both offsets are clamped to their own ranges and measured
 * in unscaled pixels, with raw deltas divided by the slide view's scale. Dial position changes go
 * to the MoveListener. start() plays an automatic run: the dial springs back from 15% past its
 * maximum while the container is animated to its own maximum, and touch stays blocked until that
 * container animation ends or rest() is called. setSlideView must precede any drag, and
 * setPhTestFrictionMove must precede start().
 */
package com.pelbelor.courseware.powerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;

/**
 * 摩擦测试表盘
 */
class PhTestFrictionDial extends FrameLayout {

    public static final float ACCELERATE_TIME = 0.2f;

    //父组件移动总时长
    private static final long DURATION_PARENT = 5000;
    private static final long DURATION = 500;
    private PhTestFrictionMove phTestFrictionMove;
    /**
     * While false, onTouchEvent consumes every event without moving anything.
     */
    private boolean canTouch = true;
    private float preMoveX;
    /**
     * Dial offset, kept in [0, maxMoveInstance] by dragging and mirrored into translationX.
     */
    private float moveInstance;       //总移动距离
    private float maxMoveInstance;    //最大移动距离

    private float acceleration;
    private float accelerateDistance;
    private MoveListener moveListener;
    /**
     * The automatic run starts the dial at maxMoveInstance times this, e.g. 230 for a maximum of
     * 200.
     */
    private float moveCoefficient = 1.15f; //最终移动距离系数

    private ObjectAnimator dialParentValueAnimatorX;    //表盘父容器匀速运动
    private ObjectAnimator dialParentValueAnimatorX2;   //表盘父容器加速运动
    private ObjectAnimator dialParentValueAnimatorX3;   //表盘父容器减速运动
    private ObjectAnimator dialValueAnimatorX;    //子课件表盘运动
    private AnimatorSet animatorSet;
    /**
     * Only its scaleX is read; it must be set before the first drag.
     */
    private CoursewareSlideView slideView;

    private int[] locationInWindow = new int[2];
    /**
     * Lets startDialParentMove run once per automatic run; start() and the end of the container
     * animation clear it.
     */
    private boolean hasStartDialMove;

    public PhTestFrictionDial(Context context) {
        super(context);
    }

    public PhTestFrictionDial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhTestFrictionDial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 表盘已到边界时拖动父容器，限制在 0 到其最大移动距离之间
    private void handleParentMove(float diff) {
        if (phTestFrictionMove != null) {
            float curMoveX = phTestFrictionMove.getTranslationX() + diff / slideView.getScaleX();
            if (curMoveX < 0) {
                curMoveX = 0;
            } else if (curMoveX > phTestFrictionMove.getMaxMoveInstance()) {
                curMoveX = phTestFrictionMove.getMaxMoveInstance();
            }
            phTestFrictionMove.setTranslationX(curMoveX);
        }
    }

    /**
     * Moves the container from its current offset to its full getMaxMoveInstance() over
     * DURATION_PARENT ms and re-enables touch when that ends; returns at once if this run already
     * started it.
     */
    private void startDialParentMove(long time) {
        if (hasStartDialMove){
            return;
        }
        if (phTestFrictionMove != null) {
            float v1 = phTestFrictionMove.getMaxMoveInstance() * 1.0f / DURATION_PARENT;

            long speedUpTime = time * 2 / 3;
            long speedDownTime = time / 3;

            animatorSet = new AnimatorSet();
            dialParentValueAnimatorX2 = ObjectAnimator.ofFloat(phTestFrictionMove, "translationX", speedUpTime * v1 * 1.1f);
            dialParentValueAnimatorX2.setDuration(speedUpTime);
            dialParentValueAnimatorX2.setInterpolator(new AccelerateInterpolator());

            dialParentValueAnimatorX3 = ObjectAnimator.ofFloat(phTestFrictionMove, "translationX", v1 * speedDownTime);
            dialParentValueAnimatorX3.setInterpolator(new DecelerateInterpolator());
            dialParentValueAnimatorX3.setDuration(speedDownTime);

            dialParentValueAnimatorX = ObjectAnimator.ofFloat(phTestFrictionMove, "translationX", phTestFrictionMove.getMaxMoveInstance());
            phTestFrictionMove.getMaxMoveInstance();
            dialParentValueAnimatorX.setDuration(DURATION_PARENT);

            dialParentValueAnimatorX.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    canTouch = true;
                    hasStartDialMove = false;
                }
            });

            hasStartDialMove = true;
            animatorSet.play(dialParentValueAnimatorX);
            animatorSet.start();
        }
    }

    public float getMoveInstance() {
        return moveInstance;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                preMoveX = event.getRawX();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                return true;
        }

        float diff = event.getRawX() - preMoveX;
        if (diff > 0) {
            if (moveInstance < maxMoveInstance) {
                float curMoveX = getTranslationX() + diff / slideView.getScaleX();
                if (curMoveX > maxMoveInstance) {
                    if (moveInstance != maxMoveInstance) {
                        moveInstance = maxMoveInstance;
                        setTranslationX(moveInstance);
                    }
                } else {
                    moveInstance = curMoveX;
                    setTranslationX(moveInstance);
                }
                if (moveListener != null) {
                    moveListener.onActionMove(moveInstance);
                }
            } else {
                handleParentMove(diff);
            }

        } else if (diff < 0) {
            if (moveInstance > 0) {
                float curMoveX = getTranslationX() + diff / slideView.getScaleX();
                if (curMoveX < 0) {
                    if (moveInstance != 0) {
                        moveInstance = 0;
                        setTranslationX(moveInstance);
                    }
                } else {
                    moveInstance = curMoveX;
                    setTranslationX(moveInstance);
                }
                if (moveListener != null) {
                    moveListener.onActionMove(moveInstance);
                }
            } else {
                handleParentMove(diff);
            }

        }
        // Keeps each MOVE to the delta since the previous event rather than since DOWN.
        preMoveX = event.getRawX();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Children of the dial never receive touches; every gesture reaches onTouchEvent.
        return true;
    }

    /**
     * The field resets follow the cancels because cancelling the dial animation runs its end
     * callback, which sets moveInstance to maxMoveInstance.
     */
    public void rest() {
        if (dialValueAnimatorX != null) {
            dialValueAnimatorX.cancel();
        }

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        if (phTestFrictionMove != null) {
            phTestFrictionMove.setTranslationX(0);
        }

        moveInstance = 0;
        canTouch = true;
        setTranslationX(0);
    }

    public void setMaxMoveInstance(float maxMoveInstance) {
        this.maxMoveInstance = maxMoveInstance;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setPhTestFrictionMove(PhTestFrictionMove phTestFrictionMove) {
        this.phTestFrictionMove = phTestFrictionMove;
    }

    public void setSlideView(CoursewareSlideView slideView) {
        this.slideView = slideView;
    }

    public void start() {
        hasStartDialMove = false;
        startDialMove();
    }

    /**
     * The speed is the container's range over DURATION_PARENT, in pixels per ms, and the dial gets
     * the time to cover its own range at that speed: a container range of 1000 gives 0.2 px/ms, so
     * a dial range of 200 animates from 230 down to 200 over 1000 ms.
     */
    private void startDialMove() {
        float v = phTestFrictionMove.getMaxMoveInstance() * 1.0f / DURATION_PARENT;
        final long time = (int) (maxMoveInstance / v);
        final float maxMoveCoefficientInstance = maxMoveInstance * moveCoefficient; //最大移动系数距离

        dialValueAnimatorX = ObjectAnimator.ofFloat(this, "translationX", maxMoveCoefficientInstance, maxMoveInstance);
        dialValueAnimatorX.setDuration(time);

        dialValueAnimatorX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Later drags continue from the settled position.
                moveInstance = maxMoveInstance;
            }
        });

        dialValueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (moveListener != null) {
                    float value = (float) animation.getAnimatedValue();
                    // The animation's first value is its start value, so the container animation
                    // starts at the beginning; both this and the progress reports need a
                    // MoveListener.
                    if (value >= maxMoveCoefficientInstance) {
                        if (!hasStartDialMove){
                            startDialParentMove(time - animation.getCurrentPlayTime());
                        }

                    }
                    moveListener.onActionMove(value);
                }
            }
        });
        dialValueAnimatorX.start();
        canTouch = false;
    }
}
