/*
 * Callback raised when the hook weight on the lever ruler changes.
 */
package com.pelbelor.courseware.powerview;

/**
 * 杠杆尺上钩码重量变化的回调。
 */
public interface LevelRulerWeightListener {
    void onRulerWeightChange();
}
