/*
 * Acts as the draggable rider on a balance: a one-finger horizontal drag moves it by translationX,
 * clamped between 0 and the maximum its PhBalance reports. Each new position goes to the
 * MoveListener, and the final one is sent again on release. While a finger is down, a tweezers
 * image is shown above the rider; it is created on the first touch and sized from the balance.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.R;

/**
 * 天平的游码部分 已经事件的分发
 */

public class PhRunCodeView extends PPTImageView {
    private PhBalance phBalance;//所属天平

    private Context mContext;
    private ImageView imgTweezers;//镊子
    private float downX;
    /**
     * Current translation in pixels, which is the value passed to the listener.
     */
    private float moveInstance;
    /**
     * Upper limit of the translation, refreshed from the balance on every touch down; without a
     * balance it stays 0, which keeps the rider at 0.
     */
    private float maxInstance;

    // 滑动监听
    private MoveListener moveListener;

    public PhRunCodeView(Context context) {
        this(context, null);
    }

    public PhRunCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhRunCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
    }

    /**
     * 拦截触摸事件，在事件传给子view之前，把这个消息后所有的事件拦截掉 之后后续事件 都会走onTouchEvent 否则 一些计量计量仪器的滑动 放大旋转等点击事件无法响应
     *
     * @param ev
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Always intercepts, so the tweezers child never takes the gesture and onTouchEvent sees
        // every event.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With a second finger down, that event is not handled.
        if (event.getPointerCount() > 1) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if (phBalance != null) {
                    maxInstance = phBalance.getRunCodeMaxInstance();
                }
                showTweezers();
                break;
            case MotionEvent.ACTION_MOVE:
                // event.getX() is relative to this view, which moves with its translation, so
                // downX stays fixed and the offset is added to the current translation; at
                // translation 30, downX 10 and x 25 the new value is 45.
                float transformX = getTranslationX() + event.getX() - downX;
                if (transformX <= 0) {
                    // At either bound the listener is told only when the rider actually moves, so
                    // pushing against an end sends no repeats.
                    if (getTranslationX() != 0) {
                        setTranslationX(0);
                        moveInstance = 0;
                        if (moveListener != null) {
                            moveListener.onActionMove(moveInstance);
                        }
                    }
                    return true;
                } else if (transformX >= maxInstance) {
                    if (getTranslationX() != maxInstance) {
                        moveInstance = maxInstance;
                        setTranslationX(maxInstance);
                        if (moveListener != null) {
                            moveListener.onActionMove(moveInstance);
                        }
                    }
                    return true;
                } else {
                    moveInstance = transformX;
                    setTranslationX(moveInstance);
                    if (moveListener != null) {
                        moveListener.onActionMove(moveInstance);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                // Release reports the last position; a cancel hides the tweezers without
                // reporting.
                if (moveListener != null) {
                    moveListener.onActionUp(moveInstance);
                }
                hideTweezers();
                break;
            case MotionEvent.ACTION_CANCEL:
                hideTweezers();
                break;
        }
        return true;
    }

    private void showTweezers() {
        if (imgTweezers == null) {
            addTweezers();
        }
        if (imgTweezers.getVisibility() != VISIBLE) {
            imgTweezers.setVisibility(VISIBLE);
        }
    }

    private void hideTweezers() {
        if (imgTweezers != null && imgTweezers.getVisibility() != GONE) {
            imgTweezers.setVisibility(GONE);
        }
    }

    private void addTweezers() {
        int width = 0, height = 0;
        if (phBalance != null) {
            width = phBalance.getRunCodeWidth();
            height = phBalance.getRunCodeHeight();
        }

        imgTweezers = new ImageView(mContext);
        imgTweezers.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams tweezerslayoutParams = new RelativeLayout.LayoutParams(width, height);
        // Shifted half its width to the right and 60% of its height upward so it shows above the
        // rider; without a balance it is 0 by 0.
        tweezerslayoutParams.leftMargin = width / 2;
        tweezerslayoutParams.topMargin = -(int) (height * 0.6);
        imgTweezers.setLayoutParams(tweezerslayoutParams);
        imgTweezers.setImageResource(R.drawable.ic_exp_ph_tweezers);
        imgTweezers.setVisibility(GONE);
        this.addView(imgTweezers);
    }


    /**
     * 手动设置默认值
     *
     * @param distance
     */
    public void setDefaultValue(float distance) {
        // Moves without clamping and without telling the listener.
        moveInstance = distance;
        setTranslationX(moveInstance);
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setPhBalance(PhBalance phBalance) {
        this.phBalance = phBalance;
    }

    public float getMoveInstance() {
        return moveInstance;
    }
}
