/*
 * Compares two variable values using greater than, less than, equals or not-equals. getWaitBlock
 * parses the block into a stored WaitBlockEntity that holds the input components in order and the
 * chosen comparison type. isTrigger passes the incoming entity and that stored one to isMatch.
 * isMatch resolves both operands through RandomAndVariableValueHelper and PPTUtils before
 * comparing them. setEventBlockTypeWhenData gives another entity the same parsed fields.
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
import java.util.List;

/**
 * Des : 变量值比较条件积木块  （大于  小于  等于  不等于）
 */

public class ConditionBlockTypeValueCheckHelper extends BaseConditionBlockHelper {

    /**
     * Null until getWaitBlock runs; while it is null, isTrigger returns false.
     */
    private WaitBlockEntity waitBlockEntity;


    /**
     * event supplies the operands and the check type, while run only gates the match through its
     * value.
     */
    public static boolean isMatch(WaitBlockEntity run, WaitBlockEntity event, CoursewareSlideView slideView) {
        try {
            //只检测变量值
            if (!TextUtils.isEmpty(event.TargetId)) {
                return false;
            }

            // A run whose value PPTConstants.ACTION_HANDLE_VALUE contains is rejected.
            if (run != null && PPTConstants.ACTION_HANDLE_VALUE.contains(run.value)) {
                return false;
            }
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> haveValueBlockComponents = event.haveValueBlockComponents;
            // Only the first two collected inputs are read. With fewer than two, get throws and
            // the catch turns that into false.
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean varOneComponent = haveValueBlockComponents.get(0);
            // Each component goes through dealRandomAndVariableValue with the slide view before
            // its Value is read, so the comparison uses whatever that step leaves in Value.
            RandomAndVariableValueHelper.dealRandomAndVariableValue(slideView, varOneComponent);

            String varOneValue = PPTUtils.formatVariableValue(varOneComponent.Value);
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean varTwoComponent = haveValueBlockComponents.get(1);
            RandomAndVariableValueHelper.dealRandomAndVariableValue(slideView, varTwoComponent);
            String varTwoValue = PPTUtils.formatVariableValue(varTwoComponent.Value);
            if (!TextUtils.isEmpty(varOneValue) && !TextUtils.isEmpty(varTwoValue)) {
                String valueCheckType = event.variableCheckType;
                if (!TextUtils.isEmpty(valueCheckType)) {
                    boolean b = false;
                    // Greater than and less than parse both operands as doubles, so "9" is less
                    // than "10" numerically. A non-numeric operand throws, and the method returns
                    // false.
                    if (valueCheckType.equals("大于")) {
                        if (Double.parseDouble(varOneValue) > Double.parseDouble(varTwoValue)) {
                            b = true;
                        }
                    } else if (valueCheckType.equals("小于")) {
                        if (Double.parseDouble(varOneValue) < Double.parseDouble(varTwoValue)) {
                            b = true;
                        }
                    } else if (valueCheckType.equals("等于")) {
                        // Equality compares the formatted text, not numbers, so the result depends
                        // on PPTUtils.formatVariableValue producing the same string for equal
                        // values.
                        if (varOneValue.equals(varTwoValue)) {
                            b = true;
                        }
                    }
                    // This is a separate if, but the type strings are distinct, so at most one
                    // branch sets b.
                    if (valueCheckType.equals("不等于")) {
                        if (!varOneValue.equals(varTwoValue)) {
                            b = true;
                        }
                    }
                    if (b) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        try {
            List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> haveValueBlockComponents = new ArrayList<>();
            if (components != null && !components.isEmpty()) {
                boolean isFirstCheck = false;
                for (int i = 0; i < components.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(i);
                    if (!TextUtils.isEmpty(componentsBean.Type)) {
                        // Every component whose type contains "nput" is appended in document
                        // order, giving operand one and then operand two.
                        if (componentsBean.Type.contains("nput")) {
                            if (!isFirstCheck) {
                                haveValueBlockComponents.add(componentsBean);
                                isFirstCheck = true;
                            } else {
                                haveValueBlockComponents.add(componentsBean);
                            }
                        }
                        if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                            int variableCheckType = componentsBean.ChooseIndex;
                            // The option at ChooseIndex becomes the check type. A bad index
                            // throws, is printed, and skips the assignment below, so
                            // haveValueBlockComponents on the entity is left as it was.
                            waitBlockEntity.variableCheckType = componentsBean.ChooseList.get(variableCheckType);
                        }
                    }
                }
            }
            waitBlockEntity.haveValueBlockComponents = haveValueBlockComponents;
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
            blockCheck.isChecked = false;
            waitBlockEntity.blockCheck = blockCheck;
        }
        setComponentsData(waitBlockEntity, componentsBeans);
        return waitBlockEntity;
    }


    @Override
    public boolean isTrigger(WaitBlockEntity entity,boolean hasTrigger) {
        if (waitBlockEntity == null) {
            return false;
        }
        // The stored entity is passed as event, so its operands and check type decide the result.
        return isMatch(entity, waitBlockEntity, slideView);
    }
}
