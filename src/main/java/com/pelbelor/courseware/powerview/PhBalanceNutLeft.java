/*
 * Draggable image for the left balance nut that slides only leftwards, from 0 down to the negative
 * limit given by PhBalance. Each move turns the finger's travel into a new clamped translation,
 * which is stored in moveInstance and reported to the listener. Lifting the finger reports the
 * final offset, and PhBalance turns that offset into grams for the left side.
 */
package com.pelbelor.courseware.powerview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.pelbelor.courseware.PPTImageView;

public class PhBalanceNutLeft extends PPTImageView {
    private float downX;
    private PhBalance phBalance;
    /**
     * Negative drag limit, fetched from PhBalance at each touch-down; it stays 0 if no balance is
     * set, which holds the nut at 0.
     */
    private float maxInstance;
    private MoveListener moveListener;

    public float getMoveInstance() {
        return moveInstance;
    }
    /**
     * Current offset in pixels, always between maxInstance and 0.
     */
    private float moveInstance;

    public PhBalanceNutLeft(Context context) {
        super(context);
    }

    public PhBalanceNutLeft(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhBalanceNutLeft(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getX is local to the view, which moves with its translation, so moveX - downX is the
        // travel since the last move rather than since touch-down.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                if(phBalance != null){
                    maxInstance = phBalance.getNutLeftMaxInstance();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float moveX = event.getX();
                float v = moveX - downX;
                float translationX = getTranslationX() + v;
                // Moving right past 0 pins the nut at 0; the listener is told only when the nut
                // was not already there.
                if(translationX >= 0){
                    if(getTranslationX() != 0){
                        setTranslationX(0);
                        moveInstance = 0;
                        if(moveListener != null){
                            moveListener.onActionMove(0);
                        }
                    }
                }else{
                    // Example: limit -60, translation -50, step -20 gives -70, so the nut is
                    // pinned at -60.
                    if(translationX <= maxInstance){
                        if(getTranslationX() != maxInstance){
                            setTranslationX(maxInstance);
                            moveInstance = maxInstance;
                            if(moveListener != null){
                                moveListener.onActionMove(maxInstance);
                            }
                        }
                    }else{
                        setTranslationX(translationX);
                        moveInstance = translationX;
                        if(moveListener != null){
                            moveListener.onActionMove(translationX);
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if(moveListener != null){
                    moveListener.onActionUp(moveInstance);
                }
                break;
        }
        // Consuming every event keeps the whole gesture on this view.
        return true;
    }

    public void setMoveListener(MoveListener moveListener) {
        this.moveListener = moveListener;
    }

    public void setPhBalance(PhBalance phBalance) {
        this.phBalance = phBalance;
    }

    /**
     * Places the nut without calling the listener; PhBalance passes a negative value here.
     */
    public void setDefaultValue(float currentValue){
        moveInstance = currentValue;
        setTranslationX(moveInstance);
    }
}
