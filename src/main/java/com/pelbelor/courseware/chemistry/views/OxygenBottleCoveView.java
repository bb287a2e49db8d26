/*
 * Toggles a stopper view inside its parent bottle when clicked. If the bottle is in state "0", the
 * stopper slides so its right edge meets the bottle's center line, and the bottle ends in state
 * "1". If the bottle is in state "1", the stopper slides so its center meets that line, and the
 * bottle ends in state "0". initData caches the parent bottle. Each slide is a 100 ms translationX
 * animation whose end lets holdSlideView regroup the view before setting the bottle's new state.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.RequiresApi;

/**
 * 氧气瓶瓶塞.
 */

public class OxygenBottleCoveView extends BaseChemistryView {

    private OxygenBottleView oxygenBottleView;

    private void closeCove() {
        // getX here is relative to the bottle, so bottle x plus stopper x plus half the stopper's
        // width is its center in the bottle's parent. E.g. bottle x 100 and width 200, with
        // stopper x 60 and width 40, give 180 against 200, a move of 20 to the right.
        float initCenterX = (oxygenBottleView.getX() + getX()) + getMeasuredWidth() / 2.0f;
        float bottom = oxygenBottleView.getX() + oxygenBottleView.getMeasuredWidth() / 2.0f;
        float translateX = bottom - initCenterX;

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + translateX);
        xAnim.setDuration(100L);
        xAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), OxygenBottleCoveView.this);
                oxygenBottleView.switchHoldState("0");
            }
        });
        xAnim.start();
        collectAnimator(xAnim);
    }

    private void openCove() {
        // Uses the stopper's right edge rather than its center. E.g. bottle x 100 and width 200,
        // with stopper x 90 and width 40, give 230 against 200, a move of 30 to the left.
        float initCenterX = oxygenBottleView.getX() + getX() + getMeasuredWidth();
        float bottom = oxygenBottleView.getX() + oxygenBottleView.getMeasuredWidth() / 2.0f;
        float translateX = bottom - initCenterX;

        ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "translationX", getTranslationX(), getTranslationX() + translateX);
        xAnim.setDuration(100L);
        xAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holdSlideView.resetShapeGroupAfterDragShape((ViewGroup) getParent(), OxygenBottleCoveView.this);
                oxygenBottleView.switchHoldState("1");
            }
        });
        xAnim.start();
        collectAnimator(xAnim);
    }

    @Override
    public void doActionClick() {
        super.doActionClick();
        initData();
        // initData must run first because both branches use the cached parent.
        if (oxygenBottleView.getState().equalsIgnoreCase("0")) {
            openCove();
        }
        if (oxygenBottleView.getState().equalsIgnoreCase("1")) {
            closeCove();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Cached once. The cast requires the direct parent to be an OxygenBottleView, otherwise it
        // throws ClassCastException.
        if (oxygenBottleView == null) {
            oxygenBottleView = (OxygenBottleView) getParent();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @RequiresApi(api = 21)
    public OxygenBottleCoveView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initCoveView(context);
    }

    public OxygenBottleCoveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCoveView(context);
    }

    public OxygenBottleCoveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCoveView(context);
    }

    public OxygenBottleCoveView(Context context) {
        super(context);
        initCoveView(context);
    }

    private void initCoveView(Context context) {
    }
}
