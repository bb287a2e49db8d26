/*
 * Builds and evaluates a condition that fires when a dragged shape has left a target shape and the
 * pointer was released. getWaitBlock parses the block's components into a fresh WaitBlockEntity
 * and keeps it in a field. isTrigger then compares each incoming entity against that stored one
 * through isMatch, so getWaitBlock must run first or isTrigger returns false.
 * setEventBlockTypeWhenData applies the same component parsing to another entity and records the
 * block type as its ConditionType.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CollisionStatusEnum;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * Des : 接触互动逻辑积木块  放开鼠标
 */

public class ConditionBlockTypeShapeLeaveAndMouseUpHelper extends BaseConditionBlockHelper {

    /**
     * Holds the entity built by the latest getWaitBlock call and is replaced on every call; it
     * stays null until the first one.
     */
    private WaitBlockEntity waitBlockEntity;

    /**
     * True only when both entities carry a non-empty TargetId, value and dragId, each pair is
     * equal, and run's status is leaveAndUp. Any missing field gives false, and an exception is
     * swallowed as false.
     */
    public static boolean isMatch(WaitBlockEntity run,WaitBlockEntity event) {
        try {
            if (!TextUtils.isEmpty(event.TargetId) && !TextUtils.isEmpty(run.TargetId) && !TextUtils.isEmpty(event.value) && !TextUtils.isEmpty(run.value)) {
                if (!TextUtils.isEmpty(event.dragId) && !TextUtils.isEmpty(run.dragId)) {
                    if (event.TargetId.equals(run.TargetId)) {
                        if (event.value.equals(run.value)) {
                            if (event.dragId.equals(run.dragId)) {
                                if (run.statusEnum != null && run.statusEnum.equals(CollisionStatusEnum.leaveAndUp)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        try {
            if (components != null && !components.isEmpty()) {
                // Component order decides the roles. The first ShapeChoose with both an id and a
                // name becomes the dragged shape, and each later one overwrites the target; shapes
                // A, B, C give drag A and target C.
                boolean isDragPart = false;
                for (int i = 0; i < components.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        if (!TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {
                            if (isDragPart) {
                                waitBlockEntity.TargetId = componentsBean.TargetId;
                                waitBlockEntity.TargetName = componentsBean.TargetName;
                            } else {
                                waitBlockEntity.dragId = componentsBean.TargetId;
                                waitBlockEntity.dragName = componentsBean.TargetName;
                                isDragPart = true;
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                        // The selected option text becomes value. An index outside ChooseList
                        // throws, the catch below prints it and the loop stops, keeping the fields
                        // already set.
                        waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);

                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock blockCheck = new ConditionBlock();
            blockCheck.Id = blockBean.Id;
            blockCheck.Type = blockBean.Type;
            blockCheck.Components = blockBean.Components;
            // blockCheck carries the block's id, type and components, and isChecked starts as
            // false.
            blockCheck.isChecked = false;
            waitBlockEntity.blockCheck = blockCheck;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity e, boolean isTrigger) {
        // Once the caller reports the condition as already triggered, no further match is
        // reported.
        if (isTrigger) return false;
        try {
            if (waitBlockEntity != null) {
                // The incoming entity is passed as run, so it is that entity's statusEnum which
                // must be leaveAndUp.
                return isMatch(e,waitBlockEntity);
            }
        } catch (Exception ex) {
        }
        return false;
    }
}
