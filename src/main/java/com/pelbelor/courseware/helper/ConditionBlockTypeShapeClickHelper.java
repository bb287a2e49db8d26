/*
 * Builds and checks a condition that is met when a given control gets a click of a chosen kind.
 * getWaitBlock fills a new entity with the target control and, from a Choose component, the
 * expected action value. It keeps that entity in a field that isTrigger compares with the global
 * action entity. The static isMatch always returns false, so only isTrigger can fire this
 * condition.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 描述:控件值执行的事件
 */

public class ConditionBlockTypeShapeClickHelper extends BaseConditionBlockHelper{

    private WaitBlockEntity waitBlockEntity;

    /**
     * 设置事件的组件数据
     * @param waitBlockEntity 事件源数据
     * @param componentsBeanList 组件数据列表
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList){
        try {
            if (componentsBeanList != null && !componentsBeanList.isEmpty()) {
                for (int i = 0; i < componentsBeanList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);

                    //判断控件名
                    if (!TextUtils.isEmpty(componentsBean.TargetId)) {
                        // Any component with a TargetId sets the target; the last such component
                        // wins.
                        waitBlockEntity.TargetId = componentsBean.TargetId;
                        waitBlockEntity.TargetName = componentsBean.TargetName;
                    }

                    //判断动作定义类型
                    if ("Choose".equalsIgnoreCase(componentsBean.Type)) {
                                // Putting the constant first in equalsIgnoreCase stops a null Type
                                // from throwing. An index outside ChooseList throws and leaves the
                                // value unset.
                                waitBlockEntity.value = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean){

        waitBlockEntity.ConditionType = blockBean.Type;

        setComponentsData(waitBlockEntity, blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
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

    @Override
    public boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement) {
        try {
            boolean isTrigger = false;

            // The last-judgement pass never fires a click condition.
            if (isLastJudgement) {
                return isTrigger;
            }

            // Fires only when the global action names the same control with the same value. For
            // example, target A with a chosen value matches an action on A that carries that
            // value; empty fields never match.
            if (waitBlockEntity != null) {
                //判断控件触发的点击事件是否匹配
                isTrigger = globalWaitBlockEntity != null
                        && !TextUtils.isEmpty(waitBlockEntity.TargetId) && waitBlockEntity.TargetId.equals(globalWaitBlockEntity.TargetId)
                        && !TextUtils.isEmpty(waitBlockEntity.value) && waitBlockEntity.value.equals(globalWaitBlockEntity.value);
            }

            return isTrigger;
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * 点击事件不参与动作匹配,始终返回false
     * @param sourceWaitBlockEntity 动作block源数据
     * @param targetWaitBlockEntity 事件block源数据
     * @return false
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        return false;
    }
}
