/*
 * Frame layout that groups the ruler and its hook-weight group. It holds references to both and
 * forwards changeRulerWeight to a LevelRulerWeightListener when one is set. Child clipping is
 * turned off so children can draw past this group's bounds.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * 水平仪旋转组合
 */
public class PhLevelRotateGroup extends FrameLayout {

    /**
     * These are stored references only; the setters below do not add the views as children, and
     * the fields stay null until they are set.
     */
    private PhLevelRuler phLevelRuler;
    private PhLevelRulerHookWeightGroup phLevelRulerHookWeightGroup;
    private LevelRulerWeightListener weightListener;

    public PhLevelRotateGroup(@NonNull Context context) {
        super(context);
        setClipChildren(false);
    }

    /**
     * Does nothing while no listener has been set.
     */
    public void changeRulerWeight() {
        if (weightListener != null) {
            weightListener.onRulerWeightChange();
        }
    }

    public PhLevelRuler getPhLevelRuler() {
        return phLevelRuler;
    }

    public PhLevelRulerHookWeightGroup getPhLevelRulerHookWeightGroup() {
        return phLevelRulerHookWeightGroup;
    }

    public void setPhLevelRuler(PhLevelRuler phLevelRuler) {
        this.phLevelRuler = phLevelRuler;
    }

    public void setPhLevelRulerHookWeightGroup(PhLevelRulerHookWeightGroup phLevelRulerHookWeightGroup) {
        this.phLevelRulerHookWeightGroup = phLevelRulerHookWeightGroup;
    }

    public void setWeightListener(LevelRulerWeightListener weightListener) {
        this.weightListener = weightListener;
    }
}
