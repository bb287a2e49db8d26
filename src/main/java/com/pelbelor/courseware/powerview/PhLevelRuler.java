/*
 * Ruler image that registers its hooks in a list for each side plus one combined list.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;

import com.pelbelor.courseware.PPTImageView;

import java.util.ArrayList;
import java.util.List;

public class PhLevelRuler extends PPTImageView {

    /**
     * 左侧挂钩集合
     */
    private List<PhLevelRulerHook> leftHookList = new ArrayList<>();
    /**
     * 右侧挂钩集合
     */
    private List<PhLevelRulerHook> rightHookList = new ArrayList<>();
    /**
     * 全部挂钩集合
     */
    private List<PhLevelRulerHook> allHookList = new ArrayList<>();

    public PhLevelRuler(final Context context) {
        super(context);
    }

    /**
     * Each add appends to the side list and to allHookList, so the combined list holds hooks in
     * call order across both sides. Nothing checks for duplicates.
     */
    public void addLeftHook(PhLevelRulerHook hookTemView) {
        leftHookList.add(hookTemView);
        allHookList.add(hookTemView);
    }

    public void addRightHook(PhLevelRulerHook hookTemView) {
        rightHookList.add(hookTemView);
        allHookList.add(hookTemView);
    }

    /**
     * Returns the list itself, so changes a caller makes alter the ruler's registrations.
     */
    public List<PhLevelRulerHook> getAllHookList() {
        return allHookList;
    }

    public List<PhLevelRulerHook> getLeftHookList() {
        return leftHookList;
    }

    public List<PhLevelRulerHook> getRightHookList() {
        return rightHookList;
    }
}
