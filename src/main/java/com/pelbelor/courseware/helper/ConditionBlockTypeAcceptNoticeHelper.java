/*
 * Condition helper that is met when an incoming event carries the same target and value as an
 * input component on this block. getWaitBlock builds the entity that isTrigger compares against
 * through isMatch, so isTrigger returns false until getWaitBlock has run.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

public class ConditionBlockTypeAcceptNoticeHelper extends BaseConditionBlockHelper {

    private WaitBlockEntity waitBlockEntity;

    /**
     * True only when the TargetIds are equal, the source value is not contained in
     * PPTConstants.ACTION_HANDLE_VALUE, and both values are non-empty and equal. A null source
     * gives false, and any exception, such as a null TargetId on the compared entity, is swallowed
     * and also gives false.
     */
    public static boolean isMatch(WaitBlockEntity sourceEntity, WaitBlockEntity compareWorkEntity) {
        try {
            if (sourceEntity != null) {
                if (compareWorkEntity.TargetId.equals(sourceEntity.TargetId)
                        && !PPTConstants.ACTION_HANDLE_VALUE.contains(sourceEntity.value)) {
                    if (!TextUtils.isEmpty(compareWorkEntity.value) && !TextUtils.isEmpty(sourceEntity.value)
                            && sourceEntity.value.equals(compareWorkEntity.value)) {

                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                if (!TextUtils.isEmpty(componentsBean.Type)) {
                    // Any component whose Type contains "nput" sets a fixed TargetId and name, so
                    // matching rests on the value; with several such components the last one's
                    // Value wins.
                    if (componentsBean.Type.contains("nput")) {
                        waitBlockEntity.TargetId = "NOTICE_TARGET_ID";
                        waitBlockEntity.TargetName = "NOTICE_TARGET_ID";
                        waitBlockEntity.value = componentsBean.Value;

                    }
                }
            }
        }
    }

    /**
     * Fills an event-side entity from a block, setting its ConditionType and reading the same
     * input components.
     */
    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        // A new entity replaces the field on every call, and isTrigger reads that field.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock conditionBlock = new ConditionBlock();
            conditionBlock.Id = blockBean.Id;
            conditionBlock.Type = blockBean.Type;
            conditionBlock.Components = blockBean.Components;
            conditionBlock.isChecked = false;
            waitBlockEntity.blockCheck=conditionBlock;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity sourceEntity, boolean isMobileTest) {
        try {
            if (!isMobileTest && waitBlockEntity != null) {
                return isMatch(sourceEntity, waitBlockEntity);
            }
        } catch (Exception e) {

        }
        return false;
    }



}
