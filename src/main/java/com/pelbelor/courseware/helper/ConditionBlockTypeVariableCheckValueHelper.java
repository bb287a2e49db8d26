/*
 * Compares a variable against a value using one of four operator labels chosen in the block: two
 * numeric orderings, textual equality and textual inequality. setComponentsData pulls the variable
 * ID, the chosen label and the value from the components, and remembers input components that
 * carry a ValueBlock. getWaitBlock stores the result in the helper's own entity, and isTrigger
 * compares it with the variable's current value from slideView. The static isMatch first
 * re-evaluates the first remembered value component and writes its Value back into the entity.
 * Unrecognised labels give false.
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

/**
 * 判断变量比较
 */
public class ConditionBlockTypeVariableCheckValueHelper extends BaseConditionBlockHelper {
    //触发条件
    private WaitBlockEntity waitBlockEntity;

    /**
     * Proceeds when the incoming TargetId is the checked variable or one referenced by the value
     * component. Any exception, such as an unknown variable, is caught and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlock, WaitBlockEntity waitBlockEntity, CoursewareSlideView slideView) {
        try {
            final String variableId = waitBlock.TargetId;
            // Lazily creates the ID set and adds the checked variable, mutating the passed entity
            // so later calls reuse it.
            if (waitBlockEntity.variableIdsInValueBlock == null) {
                waitBlockEntity.variableIdsInValueBlock = new HashSet<>();
            }
            if (!waitBlockEntity.variableIdsInValueBlock.contains(waitBlockEntity.TargetId)) {
                waitBlockEntity.variableIdsInValueBlock.add(waitBlockEntity.TargetId);
            }
            if (waitBlockEntity.variableIdsInValueBlock.contains(variableId)) {
                // Values in ACTION_HANDLE_VALUE are markers rather than variable values and never
                // match.
                if (!PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlock.value)) {//点击的目标ID不能是标识
                    final Presentation.Variable variable = slideView.findVariableInSlideOrGlobal(waitBlockEntity.TargetId);//根据变量id找到其他触发变量
                    String realTargetValue = PPTUtils.formatVariableValue(variable.currentValue);
                    // 如果具备取值模块 => 取最新值
                    final List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> valueBlock = waitBlockEntity.haveValueBlockComponents;
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = null;
                    if (valueBlock != null) {
                        // 拿到具体元素
                        component = valueBlock.get(0);
                        RandomAndVariableValueHelper.dealRandomAndVariableValue(slideView, component);
                    }
                    if (component != null && !TextUtils.isEmpty(component.Value)) {
                        // The refreshed Value is written into the entity, so later checks on the
                        // same entity compare against it. An empty Value keeps the previous one.
                        waitBlockEntity.value = component.Value;
                    }
                    String value = PPTUtils.formatVariableValue(waitBlockEntity.value);
                    if (TextUtils.isEmpty(realTargetValue) || TextUtils.isEmpty(value)) {
                        return false;
                    } else {
                        final String valueBlocks = waitBlockEntity.variableCheckType;
                        if (!TextUtils.isEmpty(valueBlocks)) {
                            // The first two labels are numeric orderings on doubles: variable 7
                            // against value 5 gives true for the first and false for the second.
                            // The third label is textual equality, and the fourth, tested by its
                            // own if, is textual inequality. Any other label leaves equal false.
                            boolean equal = false;
                            // 大于
                            if (valueBlocks.equals("\u5927\u4e8e")) {
                                if (Double.parseDouble(realTargetValue) > Double.parseDouble(value)) {
                                    equal = true;
                                }
                            } else if (valueBlocks.equals("\u5c0f\u4e8e")) {
                                if (Double.parseDouble(realTargetValue) < Double.parseDouble(value)) {
                                    equal = true;
                                }
                            } else if (valueBlocks.equals("\u7b49\u4e8e")) {
                                equal = realTargetValue.equals(value);
                            }
                            if (valueBlocks.equals("\u4e0d\u7b49\u4e8e")) {
                                equal = !realTargetValue.equals(value);
                            }
                            return equal;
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
     * Components are read in order. One with a TypeId sets the checked variable, and a Choose
     * component takes the operator label from ChooseList at ChooseIndex. A component whose Type
     * contains nput sets the expected value. A null Type on a component without a TypeId throws,
     * and the catch then skips the remaining components and the haveValueBlockComponents
     * assignment.
     */
    private static void setComponentsData(final WaitBlockEntity waitBlock, final List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans) {
        try {
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> valueBlock = null;
            if (componentsBeans != null && !componentsBeans.isEmpty()) {
                for (int i = 0; i < componentsBeans.size(); i++) {
                    final Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                    // 选择对象模块
                    if (!TextUtils.isEmpty(componentsBean.TypeId)) {
                        waitBlock.TargetId = componentsBean.TypeId;
                        waitBlock.TargetName = componentsBean.TypeName;
                    } else if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                        // 变量类型选择模块
                        int choose = componentsBean.ChooseIndex;
                        // A ChooseIndex outside ChooseList throws and is caught, which leaves
                        // variableCheckType unset.
                        waitBlock.variableCheckType = componentsBean.ChooseList.get(choose);
                    } else if (componentsBean.Type.contains("nput")) {
                        // 取值模块
                        waitBlock.value = componentsBean.Value;
                        // 若有ValueBlock
                        if (componentsBean.ValueBlock != null) {
                            if (valueBlock == null) {
                                valueBlock = new ArrayList<>();
                            }
                            valueBlock.add(componentsBean);
                            RandomAndVariableValueHelper.collectVariableId(componentsBean);
                            // Each input component with a ValueBlock is appended to valueBlock but
                            // replaces variableIdsInValueBlock, so only the last one's IDs are
                            // kept.
                            waitBlock.variableIdsInValueBlock = componentsBean.variableIds;
                        }
                    }
                }
            }
            // 标记具备取值模块的数据
            waitBlock.haveValueBlockComponents = valueBlock;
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
        try {
            if (waitBlockEntity == null) {
                return false;
            }
            if (this.slideView != null) {
                // Uses the stored value as parsed, without re-evaluating the value component as
                // isMatch does. An unknown variable makes variable.currentValue throw, which is
                // caught below and gives false.
                final Presentation.Variable variable = this.slideView.findVariableInSlideOrGlobal(waitBlockEntity.TargetId);//根据变量id找到其他触发变量
                String realTargetValue = this.slideView.formatVariableValue(variable.currentValue);
                String value = this.slideView.formatVariableValue(waitBlockEntity.value);
                if (TextUtils.isEmpty(realTargetValue) || TextUtils.isEmpty(value)) {
                    return false;
                } else {
                    // Applies the same label handling as isMatch. A non-numeric operand under the
                    // first two labels throws and ends in false through the catch.
                    String valueBlocks = waitBlockEntity.variableCheckType;
                    if (!TextUtils.isEmpty(valueBlocks)) {
                        boolean equal = false;
                        // 大于
                        if (valueBlocks.equals("\u5927\u4e8e")) {
                            if (Double.parseDouble(realTargetValue) > Double.parseDouble(value)) {
                                equal = true;
                            }
                        } else if (valueBlocks.equals("\u5c0f\u4e8e")) {
                            if (Double.parseDouble(realTargetValue) < Double.parseDouble(value)) {
                                equal = true;
                            }
                        } else if (valueBlocks.equals("\u7b49\u4e8e")) {
                            equal = realTargetValue.equals(value);
                        }
                        if (valueBlocks.equals("\u4e0d\u7b49\u4e8e")) {
                            equal = !realTargetValue.equals(value);
                        }
                        return equal;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
