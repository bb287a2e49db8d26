/*
 * Checks whether a chosen variable currently has one configured value, compared as formatted text.
 * setComponentsData turns a block's components into a target variable ID and an expected value.
 * getWaitBlock stores these in the helper's own entity, built from the base class's blockBean and
 * componentsBeans, and isTrigger compares it against the live variable from slideView. The static
 * isMatch instead compares an incoming entity's value with a stored one for the same TargetId.
 * isTrigger returns false until getWaitBlock has run.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.List;

/**
 * 判断变量
 */
public class ConditionBlockTypeVariableCheckHelper extends BaseConditionBlockHelper {
    //触发条件
    private WaitBlockEntity waitBlockEntity;

    /**
     * Matches when both entities name the same TargetId and their formatted values are equal
     * strings. A null TargetId on the stored entity throws, is caught and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlock, WaitBlockEntity waitBlockEntity) {
        try {
            //判断类型
            if (waitBlockEntity.TargetId.equals(waitBlock.TargetId)) {
                // Values in ACTION_HANDLE_VALUE are markers rather than variable values and never
                // match.
                if (!PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlock.value)) {//点击的目标ID不能是标识
                    String targetValue = waitBlock.value;// 变量1数值
                    targetValue = PPTUtils.formatVariableValue(targetValue);
                    String value = waitBlockEntity.value;
                    value = PPTUtils.formatVariableValue(value);
                    // Equality is textual: formatted 5 and 5 match, while whether 5 and 5.0 match
                    // depends on what formatVariableValue produces.
                    if (TextUtils.isEmpty(targetValue) || TextUtils.isEmpty(value)) {
                        return false;
                    } else {
                        // 变量值数值一致
                        if (targetValue.equals(value)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
        //其他类型不判断
        return false;
    }

    /**
     * Later components win: the last one with a TypeId sets the target, and the last one with a
     * non-empty Value sets the expected value. A single component can set both.
     */
    private static void setComponentsData(final WaitBlockEntity waitBlock, final List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        try {
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    // 选择变量模块
                    if (!TextUtils.isEmpty(componentsBean.TypeId)) {
                        waitBlock.TargetId = componentsBean.TypeId;
                        waitBlock.TargetName = componentsBean.TypeName;
                    }
                    if (!TextUtils.isEmpty(componentsBean.Value)) {
                        waitBlock.value = componentsBean.Value;
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public static void setEventBlockTypeWhenData(final WaitBlockEntity waitBlock, final Presentation.Slide.BlocksGroup.BlockBean eventBlock) {
        waitBlock.ConditionType = eventBlock.Type;
        setComponentsData(waitBlock, eventBlock.Components);
    }

    /**
     * 获取事件快对应的触发快 - 等待事件
     */
    @Override
    public WaitBlockEntity getWaitBlock() {
        // Replaced on each call, so isTrigger checks the condition built most recently.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock block = new ConditionBlock();
            block.Id = blockBean.Id;
            block.Type = blockBean.Type;
            block.Components = blockBean.Components;
            block.isChecked = false;
            waitBlockEntity.blockCheck = block;
        }
        // 判断事件模块
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity waitBlock, boolean needCheckPass) {
        if (waitBlockEntity == null) {
            return false;
        }
        if (this.slideView != null) {
            // Reads the variable's current value at call time; an unknown TargetId gives false.
            final Presentation.Variable variable = this.slideView.findVariableInSlideOrGlobal(waitBlockEntity.TargetId);//根据变量id找到其他触发变量
            if (variable == null) {
                return false;
            }
            String realTargetValue = this.slideView.formatVariableValue(variable.currentValue);// 变量1数值
            String value = this.slideView.formatVariableValue(waitBlockEntity.value);// 变量2数值
            // Both sides must be non-empty after formatting, and then a match needs identical
            // text: current 3 against expected 3 is true, while 3 against 4 is false.
            if (TextUtils.isEmpty(realTargetValue) || TextUtils.isEmpty(value)) {
                return false;
            } else {
                // 变量值数值一致
                if (realTargetValue.equals(value)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
