/*
 * Frame layout with child clipping turned off that holds a ruler reference and forwards
 * changeRulerWeight to its LevelRulerWeightListener.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

public class PhLevelRulerHookWeightGroup extends FrameLayout {
    /**
     * This is a reference only; setPhLevelRuler does not add the ruler as a child.
     */
    private PhLevelRuler phLevelRuler;
    private LevelRulerWeightListener weightListener;

    public PhLevelRulerHookWeightGroup(@NonNull Context context) {
        super(context);
        setClipChildren(false);
    }

    /**
     * Does nothing until setWeightListener has supplied a listener.
     */
    public void changeRulerWeight() {
        if (weightListener != null) {
            weightListener.onRulerWeightChange();
        }
    }

    public PhLevelRuler getPhLevelRuler() {
        return phLevelRuler;
    }

    public void setPhLevelRuler(PhLevelRuler phLevelRuler) {
        this.phLevelRuler = phLevelRuler;
    }

    public void setWeightListener(LevelRulerWeightListener weightListener) {
        this.weightListener = weightListener;
    }
}
