/*
 * Handles the border-collision condition for the leave collision status. setComponentsData copies
 * the shape target, position mode and direction from the block's components into a
 * WaitBlockEntity, and getWaitBlock builds and stores that entity. isTrigger compares a reported
 * event with the stored entity through isMatch and does no geometry itself. The match needs the
 * leave status on the event and equal target, mode and direction on both sides.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CollisionStatusEnum;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 界线碰撞（离开）
 *
 */
public class ConditionBlockTypeBorderLeaveHelper extends BaseConditionBlockHelper {
    /**
     * Set by getWaitBlock; isTrigger returns false while it is null.
     */
    private WaitBlockEntity waitBlockEntity;


    /**
     * The first argument is the reported event; its statusEnum must be leave. There is no explicit
     * null check here: a null entity throws inside the try and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlockEntity, WaitBlockEntity targetEntity) {
        boolean isMatch = false;
        try {
            if (!TextUtils.isEmpty(targetEntity.TargetId)
                    && !TextUtils.isEmpty(waitBlockEntity.TargetId)
                    && !TextUtils.isEmpty(targetEntity.value)
                    && !TextUtils.isEmpty(waitBlockEntity.value)
                    && !TextUtils.isEmpty(targetEntity.collisionSlide)
                    && !TextUtils.isEmpty(waitBlockEntity.collisionSlide)
                    && targetEntity.TargetId.equals(waitBlockEntity.TargetId)
                    && targetEntity.value.equals(waitBlockEntity.value)
                    && targetEntity.collisionSlide.equals(waitBlockEntity.collisionSlide)
                    && waitBlockEntity.statusEnum != null
                    && waitBlockEntity.statusEnum.equals(CollisionStatusEnum.leave)) {
                isMatch = true;
            }
        } catch (Exception e) {
        }
        return isMatch;
    }

    /**
     * Components are read in list order. A ShapeChoose sets the target only when both its id and
     * name are non-empty. The first Choose with options gives value and each later one overwrites
     * collisionSlide: picks "元素边缘" then "上" give value "元素边缘" and direction "上".
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList) {
        try {
            if (componentsBeanList != null && !componentsBeanList.isEmpty()) {
                boolean isFoundLogic = false;
                for (int i = 0; i < componentsBeanList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        if (!TextUtils.isEmpty(componentsBean.TargetId) && !TextUtils.isEmpty(componentsBean.TargetName)) {

                            waitBlockEntity.TargetId = componentsBean.TargetId;

                            waitBlockEntity.TargetName = componentsBean.TargetName;
                        }
                    }

                    if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Choose")) {
                        if (componentsBean.ChooseList != null && !componentsBean.ChooseList.isEmpty()) {
                            if (isFoundLogic) {
                                // An out-of-range ChooseIndex throws; the exception is printed,
                                // and fields set so far are kept.
                                waitBlockEntity.collisionSlide = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                            } else {
                                waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                isFoundLogic = true;
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据指令块设置条件类型与控件数据
     */
    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        // Each call replaces the stored entity; with a null blockBean, Type and blockCheck stay
        // unset, but the components are still read.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;

            ConditionBlock conditionBlock = new ConditionBlock();
            conditionBlock.Id = blockBean.Id;
            conditionBlock.Type = blockBean.Type;
            conditionBlock.Components = blockBean.Components;
            conditionBlock.isChecked = false;
            waitBlockEntity.blockCheck = conditionBlock;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }


    /**
     * 界线碰撞（离开）
     */
    @Override
    public boolean isTrigger(WaitBlockEntity targetEntity, boolean currentSlide) {
        // Only a call with currentSlide false can match. A null targetEntity is not checked here;
        // isMatch absorbs it and returns false.
        if (!currentSlide) {
            try {
                if (waitBlockEntity != null) {
                    return isMatch(targetEntity, waitBlockEntity);
                }
            } catch (Exception e) {

            }
        }
        return false;
    }
}
