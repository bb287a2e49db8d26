/*
 * Builds and evaluates a condition that fires when a dragged shape has fully left a target shape.
 * getWaitBlock parses the block's components into a new WaitBlockEntity held in a field. isTrigger
 * matches each incoming entity against it through isMatch and returns false before getWaitBlock
 * has run. setEventBlockTypeWhenData fills another entity with the same parsed fields plus
 * ConditionType.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CollisionStatusEnum;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * Des : 接触互动逻辑积木块
 * 拖动区域全部离开目标区域
 */

public class ConditionBlockTypeShapeLeaveHelper extends BaseConditionBlockHelper {
    /**
     * Set by getWaitBlock and replaced on each call.
     */
    private WaitBlockEntity waitBlockEntity;


    /**
     * Requires a non-empty, equal TargetId, value and dragId on both sides, plus run's status
     * equal to leave; a leaveAndUp status does not satisfy it. Exceptions yield false.
     */
    public static boolean isMatch(WaitBlockEntity run,WaitBlockEntity event) {
        try {
            if (!TextUtils.isEmpty(event.TargetId) && !TextUtils.isEmpty(run.TargetId) && !TextUtils.isEmpty(event.value) && !TextUtils.isEmpty(run.value)) {
                if (!TextUtils.isEmpty(event.dragId) && !TextUtils.isEmpty(run.dragId)) {
                    if (event.TargetId.equals(run.TargetId)) {
                        if (event.value.equals(run.value)) {
                            if (event.dragId.equals(run.dragId)) {
                                if (run.statusEnum != null && run.statusEnum.equals(CollisionStatusEnum.leave)) {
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
        if (components != null && !components.isEmpty()) {
            // The first ShapeChoose with an id and a name is the dragged shape, and each later one
            // overwrites the target, so shapes A, B, C give drag A and target C.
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
                    // No try surrounds this method, so an out-of-range ChooseIndex or a null
                    // ChooseList throws to the caller, which includes getWaitBlock and
                    // setEventBlockTypeWhenData.
                    waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);

                }
            }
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
            blockCheck.isChecked = false;
            waitBlockEntity.blockCheck = blockCheck;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity e, boolean isTrigger) {
        // An already-triggered condition never reports a new match.
        if (isTrigger) {
            return false;
        }
        try {
            if (waitBlockEntity != null) {
                // The incoming entity is run here, so its statusEnum must be leave.
                return isMatch(e, waitBlockEntity);
            }
        } catch (Exception ex) {
        }
        return false;
    }
}
