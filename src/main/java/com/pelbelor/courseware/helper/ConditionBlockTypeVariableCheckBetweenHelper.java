/*
 * Decides whether a variable lies within a closed numeric range set by two value components of a
 * condition block. getWaitBlock builds the helper's own WaitBlockEntity from the base class's
 * blockBean and componentsBeans fields, and isTrigger later reads the live variable through
 * slideView and checks start <= current <= end. The static pair setEventBlockTypeWhenData and
 * isMatch do the same for an entity built from an event block, and isMatch re-evaluates both value
 * components on every call. isTrigger returns false until getWaitBlock has stored an entity.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 判断范围变量
 */
public class ConditionBlockTypeVariableCheckBetweenHelper extends BaseConditionBlockHelper {

    //触发条件
    private WaitBlockEntity waitBlockEntity;

    /**
     * Proceeds only when the incoming block's TargetId is the checked variable or one referenced
     * inside the range components. Any exception is swallowed and yields false, such as an unknown
     * variable or fewer than two stored value components.
     */
    public static boolean isMatch(WaitBlockEntity waitBlock, WaitBlockEntity waitBlockEntity, CoursewareSlideView slideView) {
        try {
            final String variableId = waitBlock.TargetId; // 变量ID
            // Lazily creates the ID set and adds the checked variable itself, so a change to that
            // variable always qualifies. This mutates the passed entity, and later calls reuse the
            // set.
            if (waitBlockEntity.variableIdsInValueBlock == null) {
                waitBlockEntity.variableIdsInValueBlock = new HashSet<>();
            }
            if (!waitBlockEntity.variableIdsInValueBlock.contains(waitBlockEntity.TargetId)) {
                waitBlockEntity.variableIdsInValueBlock.add(waitBlockEntity.TargetId);
            }
            if (waitBlockEntity.variableIdsInValueBlock.contains(variableId)) {
                // Incoming values listed in ACTION_HANDLE_VALUE are markers rather than variable
                // values, and they fall through to false.
                if (!PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlock.value)) {//点击的目标ID不能是标识
                    final Presentation.Variable variable = slideView.findVariableInSlideOrGlobal(waitBlockEntity.TargetId);//根据变量id找到其他触发变量
                    String realTargetValue = PPTUtils.formatVariableValue(variable.currentValue);
                    String realStartValue = "";
                    String realEndValue = "";
                    // 开始数值模块
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean beginComponent = waitBlockEntity.haveValueBlockComponents.get(0);
                    // Component 0 is the start bound. dealRandomAndVariableValue is called on it
                    // before its Value is read, so whatever that call writes into the component is
                    // what gets compared.
                    RandomAndVariableValueHelper.dealRandomAndVariableValue(slideView, beginComponent);
                    realStartValue = beginComponent.Value;
                    realStartValue = PPTUtils.formatVariableValue(realStartValue);
                    // 结束数值模块
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean endComponent = waitBlockEntity.haveValueBlockComponents.get(1);
                    RandomAndVariableValueHelper.dealRandomAndVariableValue(slideView, endComponent);
                    realEndValue = endComponent.Value;
                    realEndValue = PPTUtils.formatVariableValue(realEndValue);
                    // An empty variable or bound after formatting means no match rather than a
                    // parse error.
                    if (TextUtils.isEmpty(realTargetValue) || TextUtils.isEmpty(realStartValue) || TextUtils.isEmpty(realEndValue)) {
                        return false;
                    } else {
                        // 开始数值模块如果 <= 当前变量 <= 结束数值模块
                        if (Double.parseDouble(realStartValue) <= Double.parseDouble(realTargetValue) && Double.parseDouble(realTargetValue) <= Double.parseDouble(realEndValue)) {
                            return true;
                        } else {
                            return false;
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
     * A component with a TypeId names the variable to check. Components without one but with a
     * Value fill the start bound first and the end bound second, and any further valued components
     * are ignored. Each accepted bound is appended to haveValueBlockComponents in that order,
     * which is what isMatch reads as index 0 and 1.
     */
    private static void setComponentsData(WaitBlockEntity waitBlock, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        try {
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> valueBlock = new ArrayList<>();
            Set<String> variableIds = null;
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    if (!TextUtils.isEmpty(componentsBean.TypeId)) {
                        waitBlock.TargetId = componentsBean.TypeId;
                        waitBlock.TargetName = componentsBean.TypeName;
                    } else if (!TextUtils.isEmpty(componentsBean.Value)) {
                        if (TextUtils.isEmpty(waitBlock.startVariableValue)) {
                            waitBlock.startVariableValue = componentsBean.Value;
                            valueBlock.add(componentsBean);
                            // variableIds is read right after collectVariableId, so it reflects
                            // what that call gathered. The IDs of both bounds are merged so
                            // isMatch also reacts to variables a bound depends on.
                            RandomAndVariableValueHelper.collectVariableId(componentsBean);
                            final Set<String> beanVariableIds = componentsBean.variableIds;
                            if (beanVariableIds != null && !beanVariableIds.isEmpty()) {
                                if (variableIds == null) {
                                    variableIds = new HashSet<>();
                                }
                                variableIds.addAll(componentsBean.variableIds);
                            }
                        } else if (TextUtils.isEmpty(waitBlock.endVariableValue)) {
                            waitBlock.endVariableValue = componentsBean.Value;
                            valueBlock.add(componentsBean);
                            RandomAndVariableValueHelper.collectVariableId(componentsBean);
                            final Set<String> beanVariableIds = componentsBean.variableIds;
                            if (beanVariableIds != null && !beanVariableIds.isEmpty()) {
                                if (variableIds == null) {
                                    variableIds = new HashSet<>();
                                }
                                variableIds.addAll(componentsBean.variableIds);
                            }
                        }
                    }
                }
            }
            // 标记具备取值模块的数据
            waitBlock.haveValueBlockComponents = valueBlock;
            // Stays null when neither bound carries variable IDs; isMatch then creates the set on
            // first use.
            waitBlock.variableIdsInValueBlock = variableIds;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Records the event block's type as ConditionType, then parses its components into the given
     * entity.
     */
    public static void setEventBlockTypeWhenData(final WaitBlockEntity waitBlock, final Presentation.Slide.BlocksGroup.BlockBean eventBlock) {
        waitBlock.ConditionType = eventBlock.Type;
        setComponentsData(waitBlock, eventBlock.Components);
    }

    /**
     * 获取事件快对应的触发快 - 等待事件
     */
    @Override
    public WaitBlockEntity getWaitBlock() {
        // A fresh entity replaces any earlier one on every call, so isTrigger checks the most
        // recently built condition.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean != null) {
            waitBlockEntity.Type = blockBean.Type;
            ConditionBlock block = new ConditionBlock();
            block.Id = blockBean.Id;
            block.Type = blockBean.Type;
            block.Components = blockBean.Components;
            // The ConditionBlock copy starts unchecked and holds the same Components list object
            // as blockBean.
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
            final Presentation.Variable variable = this.slideView.findVariableInSlideOrGlobal(waitBlockEntity.TargetId);//根据变量id找到其他触发变量
            // No variable for the stored TargetId, whether unset or unknown, means the condition
            // cannot hold.
            if (variable == null) {
                //未配置变量ID！
                return false;
            }
            String realTargetValue = this.slideView.formatVariableValue(variable.currentValue);// 变量1数值
            // The bounds here are the start and end strings captured in setComponentsData,
            // formatted by slideView without re-running dealRandomAndVariableValue as isMatch
            // does.
            String realStartValue = this.slideView.formatVariableValue(waitBlockEntity.startVariableValue);// (开始数值模块中)数据1
            String realEndValue = this.slideView.formatVariableValue(waitBlockEntity.endVariableValue);// (结束数值模块中)数据1
            // Empty text for any operand gives false. This method has no try block, so non-numeric
            // text makes Double.parseDouble throw NumberFormatException out of isTrigger.
            if (TextUtils.isEmpty(realTargetValue) || TextUtils.isEmpty(realStartValue) || TextUtils.isEmpty(realEndValue)) {
                return false;
            } else {
                // 开始数值模块如果 <= 当前变量 <= 结束数值模块
                if (Double.parseDouble(realStartValue) <= Double.parseDouble(realTargetValue) && Double.parseDouble(realTargetValue) <= Double.parseDouble(realEndValue)) {
                    return true;
                } else {
                    return false;
                }
            }
        }
        return false;
    }
}
