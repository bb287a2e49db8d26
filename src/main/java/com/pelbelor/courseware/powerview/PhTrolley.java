/*
 * Simulates a cart on a 5-degree incline: the user drags it along the slope, and on release it
 * slides down at constant acceleration, rebounds up the slope a shorter distance, and slides down
 * again until a rebound would be under 5 pixels. setScaledWoodenBoard derives the travel range,
 * acceleration and effective gravity from the board width, and must run before dragging does
 * anything here. A Choreographer frame loop drives each slide and an AnimatorSet drives each
 * rebound, each handing over to the other. Meanwhile the wheel images turn with the distance
 * rolled and the distance view follows the cart.
 */
package com.pelbelor.courseware.powerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Choreographer;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.Presentation;

/**
 * 小车
 */
public class PhTrolley extends PhViewGroup {

    private static final int TYPE_DOWN_MOVE = 1;
    private static final int TYPE_UP_MOVE = 2;

    /**
     * Friction coefficient in the incline formulas of setScaledWoodenBoard and setRebound.
     */
    private static final float trolleyU = 0.07f;

    private static final int MAX_MOVE_TIME = 3; //最大下滑时间
    private PPTImageView imgRearWheel, imgFontWheel;
    private float angle = 5;
    private int lineExtraHeight = 70;
    private double cosAngle, sinAngle, tanAngle;
    private int[] trolleyLocation = new int[2], parentLocation = new int[2];
    private PhTrolleyDistanceView distanceView;
    /**
     * (0, 0) is the bottom of the board and (maxDistanceX, maxDistanceY) is the far end; both stay
     * 0 until setScaledWoodenBoard runs.
     */
    private float maxDistanceX, maxDistanceY, movedDistance;
    private float lastDownX;
    private AnimatorSet animatorSet;
    private int allLength;
    /**
     * trolleyA is the acceleration down the slope in px/s², and trolleyG is the gravity that
     * yields it once friction is applied.
     */
    private float trolleyA, trolleyG;
    private float mmPerPx;
    private float wheelAnglePerPx;
    private int tiltAngleWidth; // 有倾斜角的长度
    private float tiltAnglePercent = 0.0516f; // 有倾斜角的长度占总长度的百分比

    private ImageView imgHand;


    public PhTrolley(Context context) {
        super(context);
    }


    /**
     * The two wheel views are kept so the slide can rotate them; without both, each slide stops on
     * its first frame.
     */
    @Override
    protected void handleOtherFunction() {
        PPTImageView ppTImageView;
        for (Presentation.Slide.Shape shape : allShapes) {
            if (!TextUtils.isEmpty(shape.func)) {
                if (PhConstants.FUNC_PHTROLLEY_FRONTWHEEL.equals(shape.func)) {
                    ppTImageView = new PPTImageView(mContext);
                    initShapeBaseInfo(ppTImageView, shape);
                    imgFontWheel = ppTImageView;
                    addView(ppTImageView);
                } else if (PhConstants.FUNC_PHTROLLEY_REARWHEEL.equals(shape.func)) {
                    ppTImageView = new PPTImageView(mContext);
                    initShapeBaseInfo(ppTImageView, shape);
                    imgRearWheel = ppTImageView;
                    addView(ppTImageView);
                } else {
                    addShapeByType(shape);
                }
            } else {
                addShapeByType(shape);
            }
        }
        initBaseData();
    }

    private void initBaseData() {
        if (imgFontWheel != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) imgFontWheel.getLayoutParams();
            // Degrees per pixel rolled, taking the wheel height as its diameter: a 40-pixel wheel
            // turns about 2.86 degrees per pixel.
            wheelAnglePerPx = (float) (360 / (Math.PI * layoutParams.height));
        }

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (this.maxDistanceX == 0) {
            return super.onTouchEvent(event);
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                showHand();
                stop();
                if (animatorSet != null) {
                    // Listeners are removed first because cancel runs the end callback, which
                    // would restart the slide.
                    animatorSet.removeAllListeners();
                    animatorSet.cancel();
                }
                lastDownX = (int) event.getRawX();
                updateDistanceView(TYPE_DOWN_MOVE);

                break;
            case MotionEvent.ACTION_MOVE:
                float curX = event.getRawX();
                float moveDx = (curX - lastDownX) / slideView.getScaleX();
                float moveDy = doubleToFloat(tanAngle * moveDx);

                if (moveDx != 0 && moveDy != 0) {
                    float newMoveDistance = getTranslationX() + moveDx;//当前移动距离
                    movedDistance = newMoveDistance;

                    if (newMoveDistance >= 0) {
                        setTranslationX(0);
                        setTranslationY(0);
                        movedDistance = 0;
                    } else if (newMoveDistance <= maxDistanceX) {
                        setTranslationX(maxDistanceX);
                        setTranslationY(maxDistanceY);
                        movedDistance = maxDistanceX;
                    } else {
                        setTranslationX(newMoveDistance);
                        setTranslationY(getTranslationY() + moveDy);
                    }
                }

                lastDownX = curX;
                updateDistanceView(TYPE_DOWN_MOVE);
                break;
            case MotionEvent.ACTION_UP:
                hideHand();
                start();
                break;
        }
        return true;
    }


    /**
     * mmPerPx and getHeight() are read now, so calling this before setScaledWoodenBoard passes 0
     * for mmPerPx.
     */
    public void setDistanceView(PhTrolleyDistanceView distanceView) {
        this.distanceView = distanceView;
        distanceView.setLineAllHeight(getHeight() + ExperimentUtil.dipToPx(mContext, lineExtraHeight));
        distanceView.setAngle(angle);
        distanceView.setMmPerPx(mmPerPx);
    }

    /**
     * X is the cart's right edge plus tiltAngleWidth, relative to the parent, which must be a
     * ViewGroup.
     */
    private void updateDistanceView(int type) {
        if (distanceView != null && getParent() != null) {
            getLocationInWindow(trolleyLocation);
            ((ViewGroup) getParent()).getLocationInWindow(parentLocation);

            int startX = trolleyLocation[0] - parentLocation[0] + getWidth() + tiltAngleWidth;
            int startY = trolleyLocation[1] - parentLocation[1];

            if (type == TYPE_DOWN_MOVE) {
                distanceView.updateDownMove(startX, startY);
            } else if (type == TYPE_UP_MOVE) {
                distanceView.updateUpMove(startX, startY);
            }
        }
    }

    public void setScaledWoodenBoard(int width, int allLength) {
        cosAngle = Math.cos(Math.toRadians(angle));
        sinAngle = Math.sin(Math.toRadians(angle));
        tanAngle = Math.tan(Math.toRadians(angle));

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();

        // With a board of 1000 and a cart of 200, the travel along the slope is 800, giving about
        // -797 and -69.7.
        maxDistanceX = -doubleToFloat(cosAngle) * (width - layoutParams.width);
        maxDistanceY = -doubleToFloat(sinAngle) * (width - layoutParams.width);

        //根据尺子长度设置a、g；
        trolleyA = doubleToFloat(2 * (width - layoutParams.width) / (9f));
        // From a = g(sin θ − μ cos θ); at 5 degrees and μ 0.07 the bracket is about 0.0174, so g ≈
        // 10200.
        trolleyG = (float) (trolleyA / (sinAngle - trolleyU * cosAngle));

        tiltAngleWidth = (int) (layoutParams.width * tiltAnglePercent);

        this.allLength = allLength;
        mmPerPx = allLength * 1.0f / width;
    }

    /**
     * 应用动画
     */
    private Choreographer choreographer = Choreographer.getInstance();
    /**
     * Wall-clock ms of the slide's start and of the previous frame; 0 makes the next frame start a
     * slide from rest.
     */
    private long mStartTime, mPreTime;
    private boolean needRefresh;

    private void start() {
        needRefresh = true;
        choreographer.postFrameCallback(frameCallback);
    }

    private void stop() {
        mStartTime = 0;
        mPreTime = 0;
        needRefresh = false;
        choreographer.removeFrameCallback(frameCallback);
    }

    private Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
            doAnimationFrame(frameTimeNanos);
            if (needRefresh) {
                choreographer.postFrameCallback(frameCallback);
            }
        }
    };

    /**
     * Timed by System.currentTimeMillis. Each frame moves the cart by s(t) − s(t_prev) with s =
     * a·t²/2, split along the slope by cos and sin; at a ≈ 177.8, going from 1.000 s to 1.016 s
     * gives about 2.87 px. Reaching X ≥ 0 pins the cart at the bottom and passes the elapsed time
     * to setRebound. A slide started at the bottom stops on its first frame with t = 0 and no
     * rebound.
     */
    private void doAnimationFrame(long time) {
        long curTime = System.currentTimeMillis();
        if (mStartTime <= 0) {
            mStartTime = curTime;
            mPreTime = curTime;
        }

        if (imgFontWheel != null && imgRearWheel != null) {
            float timeDiff = (curTime - mStartTime) / 1000f;
            float preTimeDiff = (mPreTime - mStartTime) / 1000f;

            float dMoveDistance = trolleyA / 2 * (timeDiff * timeDiff - preTimeDiff * preTimeDiff);

            float dx = doubleToFloat(cosAngle) * dMoveDistance;
            float dy = doubleToFloat(sinAngle) * dMoveDistance;

            float finalMoveDx = getTranslationX() + dx;
            float finalMoveDy = getTranslationY() + dy;

            if (finalMoveDx >= 0) {
                setTranslationX(0);
                setTranslationY(0);
                stop();
                setRebound(timeDiff);
            } else {
                setTranslationX(finalMoveDx);
                setTranslationY(finalMoveDy);
                float nowAngle = calculateAngleByTime(dMoveDistance);
                // Both wheels take the front wheel's rotation plus the new roll.
                imgRearWheel.setRotation(nowAngle);
                imgFontWheel.setRotation(nowAngle);

                mPreTime = curTime;
            }

        } else {
            stop();
        }

        updateDistanceView(TYPE_UP_MOVE);
    }

    private float calculateAngleByTime(float dMoveDistance) {
        return imgFontWheel.getRotation() + dMoveDistance * wheelAnglePerPx;
    }

    /**
     * Impact speed is a·t; going up, gravity and friction slow the cart at g(μ cos θ + sin θ), so
     * it climbs v²/(2·that). After a 3 s slide from the far end, v ≈ 533 and deceleration ≈ 1600,
     * giving 88.9 px in 333 ms at the average speed v/2. Each climb is a/deceleration ≈ 1/9 of the
     * last, so 88.9, then 9.9, then 1.1, which is under 5 and ends the motion.
     */
    private void setRebound(float timeDiff) {
        float speed = trolleyA * timeDiff;
        float needMoveDistance = (float) (speed * speed / (trolleyG * (2 * (cosAngle * trolleyU + sinAngle))));
        if (needMoveDistance >= 5) {
            float finalMoveDx = -doubleToFloat(cosAngle) * needMoveDistance;
            float finalMoveDy = -doubleToFloat(sinAngle) * needMoveDistance;

            long needMoveTime = (long) (needMoveDistance / (speed / 2) * 1000);
            reboundAnimation(finalMoveDx, finalMoveDy, needMoveTime);
        }
    }

    /**
     * Runs from the bottom to the given offsets with a decelerating curve, then start() slides the
     * cart down again from rest; only the X animator refreshes the distance view.
     */
    private void reboundAnimation(float moveDx, float moveDy, long needMoveTime) {
        animatorSet = new AnimatorSet();
        ObjectAnimator dialParentValueAnimatorX = ObjectAnimator.ofFloat(this, "translationX", moveDx);
        ObjectAnimator dialParentValueAnimatorY = ObjectAnimator.ofFloat(this, "translationY", moveDy);

        animatorSet.setDuration(needMoveTime);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                start();
            }
        });

        dialParentValueAnimatorX.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                updateDistanceView(TYPE_UP_MOVE);
            }
        });

        animatorSet.playTogether(dialParentValueAnimatorX, dialParentValueAnimatorY);
        animatorSet.start();
    }

    /**
     * Rounds to six decimal places through an int.
     */
    private float doubleToFloat(double d) {
        return (int) Math.round(d * 1000000) / 1000000f;
    }

    /**
     * Built once, then only shown: two thirds of the cart width, placed a third in, raised by 30%
     * of its height less the slope's drop over that third. A 300-wide cart gives 200 by 86 at left
     * 100, top -17.
     */
    private void showHand() {
        if (imgHand == null) {
            imgHand = new ImageView(mContext);
            int w = getWidth() * 2 / 3;
            int h = (int) (w * 0.43);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(w, h);
            layoutParams.leftMargin = getWidth() / 3;
            layoutParams.topMargin = -(int) (h * 0.3 - layoutParams.leftMargin * Math.tan(Math.toRadians(angle)));
            imgHand.setLayoutParams(layoutParams);
            addView(imgHand);

            Glide.with(getContext()).load(R.drawable.ic_ph_trolley_hand).into(imgHand);
        }
        if (imgHand.getVisibility() != VISIBLE) {
            imgHand.setVisibility(VISIBLE);
        }

    }

    private void hideHand() {
        if (imgHand != null && imgHand.getVisibility() != GONE) {
            imgHand.setVisibility(GONE);
        }
    }

}
