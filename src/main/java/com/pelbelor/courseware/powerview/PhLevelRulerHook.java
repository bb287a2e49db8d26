/*
 * State holder for one hook on the ruler. It stores the weight group hung on the hook with that
 * group's starting margins, a has-weight flag, an integer distance, links to a PhHookTemView and a
 * PhLevel, and a listener for weight changes. setHookWeightMoveGroup captures the group's margins,
 * reset drops the weight, and changeRulerWeight forwards to the listener.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.view.ViewGroup;

import com.pelbelor.courseware.PPTRichView;

/**
 * 我们把这个叫做挂钩帮助类，所有相关挂钩的操作都写在这里
 */
public class PhLevelRulerHook extends PPTRichView {

    /**
     * Null until a group is set, and null again after reset.
     */
    private PhHookWeightMoveGroup hookWeightMoveGroup;
    /**
     * Margins read from the group's layout params when it was attached, kept as floats.
     */
    private float hookWeightMoveGroupInitLeftMargin;
    private float hookWeightMoveGroupInitTopMargin;
    private boolean hasWeight;
    private PhHookTemView phHookTemView;
    private PhLevel phLevel;
    private int distance;
    private LevelRulerWeightListener weightListener;

    public PhLevelRulerHook(Context context, String resName) {
        super(context, resName);
    }

    /**
     * Does nothing when no listener has been set.
     */
    public void changeRulerWeight() {
        if (weightListener != null) {
            weightListener.onRulerWeightChange();
        }
    }

    public int getDistance() {
        return distance;
    }

    public PhHookWeightMoveGroup getHookWeightMoveGroup() {
        return hookWeightMoveGroup;
    }

    public float getHookWeightMoveGroupInitLeftMargin() {
        return hookWeightMoveGroupInitLeftMargin;
    }

    public float getHookWeightMoveGroupInitTopMargin() {
        return hookWeightMoveGroupInitTopMargin;
    }

    public PhHookTemView getPhHookTemView() {
        return phHookTemView;
    }

    public PhLevel getPhLevel() {
        return phLevel;
    }

    public boolean isHasWeight() {
        return hasWeight;
    }

    /**
     * Clears only the weight-related fields; distance, the linked views and the listener stay as
     * they were.
     */
    public void reset() {
        hasWeight = false;
        hookWeightMoveGroup = null;
        hookWeightMoveGroupInitLeftMargin = 0;
        hookWeightMoveGroupInitTopMargin = 0;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setHasWeight(boolean hasWeight) {
        this.hasWeight = hasWeight;
    }

    /**
     * The group must be non-null, since its layout params are read first. If those params are
     * unset or are not MarginLayoutParams, the stored margins keep their previous values.
     * Attaching a group does not set hasWeight; call setHasWeight separately.
     */
    public void setHookWeightMoveGroup(PhHookWeightMoveGroup hookWeightMoveGroup) {
        ViewGroup.LayoutParams layoutParams = hookWeightMoveGroup.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
            hookWeightMoveGroupInitLeftMargin = marginLayoutParams.leftMargin;
            hookWeightMoveGroupInitTopMargin = marginLayoutParams.topMargin;
        }
        this.hookWeightMoveGroup = hookWeightMoveGroup;
    }

    public void setHookWeightMoveGroupInitLeftMargin(float hookWeightMoveGroupInitLeftMargin) {
        this.hookWeightMoveGroupInitLeftMargin = hookWeightMoveGroupInitLeftMargin;
    }

    public void setHookWeightMoveGroupInitTopMargin(float hookWeightMoveGroupInitTopMargin) {
        this.hookWeightMoveGroupInitTopMargin = hookWeightMoveGroupInitTopMargin;
    }

    public void setPhHookTemView(PhHookTemView phHookTemView) {
        this.phHookTemView = phHookTemView;
    }

    public void setPhLevel(PhLevel phLevel) {
        this.phLevel = phLevel;
    }

    public void setWeightListener(LevelRulerWeightListener weightListener) {
        this.weightListener = weightListener;
    }
}
