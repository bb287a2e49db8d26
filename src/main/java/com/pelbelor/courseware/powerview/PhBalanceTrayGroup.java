/*
 * Rotatable holder for one tray that keeps a running total of the weights placed in it and reports
 * each change to a listener. Child clipping is off so rotated weights can draw outside the group.
 * PhBalance counter-rotates the group to keep the tray level and listens for weight changes to
 * re-tilt the beam.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhBalanceTrayGroup extends FrameLayout {

    public PhBalanceTrayGroup(@NonNull Context context) {
        this(context, null);
    }

    public PhBalanceTrayGroup(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhBalanceTrayGroup(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setClipChildren(false);
    }

    /**
     * Total grams on this tray, in the same units PhBalance adds to the nut and rider readings.
     */
    private float weight;
    public float getWeight() {
        return weight;
    }
    public void setWeight(float weight) {
        this.weight = weight;
    }

    /**
     * The weight view must have no parent yet, since addView throws for a view that already has
     * one.
     */
    public void addWeightView(PhWeightViewGroup weightView, int plateBottomY, int trayLeft) {
        weight += weightView.getWeight();
        FrameLayout.LayoutParams layoutParams =
                (LayoutParams) weightView.getLayoutParams();
        if(layoutParams == null){
            layoutParams = new FrameLayout.LayoutParams(weightView.getWidth() ,weightView.getHeight());
        }
        // Translation from dragging is cleared so the margins alone decide where the weight sits.
        weightView.setTranslationX(0);
        weightView.setTranslationY(0);
        // Example: plateBottomY 300 and a 40 px tall weight give topMargin 260, so the weight
        // rests on the plate.
        layoutParams.topMargin = plateBottomY - weightView.getHeight();
        layoutParams.leftMargin = trayLeft;
        weightView.setLayoutParams(layoutParams);
        addView(weightView);
        if(listener != null){
            listener.onTrayWeightChange(weight);
        }
    }

    private TrayChangeListener listener;
    public void setListener(TrayChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Subtracts the weight and notifies the listener; the view itself stays in the group.
     */
    public void reduceWeight(PhWeightViewGroup view){
        weight -= view.getWeight();
        if(listener != null){
            listener.onTrayWeightChange(weight);
        }
    }
}
