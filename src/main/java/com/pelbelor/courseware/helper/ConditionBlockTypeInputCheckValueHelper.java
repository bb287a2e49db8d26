/*
 * Builds and checks a wait condition on an input box whose comparison mode, equal or not equal,
 * comes from a Choose component. getWaitBlock stores a new WaitBlockEntity in a field that holds
 * the target control, the expected value and the mode. isTrigger compares that field with the live
 * text of the targeted PPTEditText, so it depends on getWaitBlock having run. isMatch compares two
 * prepared entities without any view, and setEventBlockTypeWhenData fills an entity the caller
 * supplies.
 */
package com.pelbelor.courseware.helper;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.PPTEditText;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * 描述:输入框等于和不等于的事件
 */

public class ConditionBlockTypeInputCheckValueHelper extends BaseConditionBlockHelper{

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

                    // Components without a Type are skipped, since every branch below depends on
                    // it.
                    if(TextUtils.isEmpty(componentsBean.Type)) continue;

                    //判断控件名
                    if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) {
                        // Only a ShapeChoose component sets the target; if there are several, the
                        // last one wins.
                        waitBlockEntity.TargetId = componentsBean.TargetId;
                        waitBlockEntity.TargetName = componentsBean.TargetName;
                    }

                    //判断控件值
                    if (!TextUtils.isEmpty(componentsBean.Value)) {
                        waitBlockEntity.value = componentsBean.Value;
                    }

                    //判断比较方式(等于/不等于)
                    if (componentsBean.Type.equalsIgnoreCase("Choose")) {
                        // The mode is the ChooseList entry at ChooseIndex. An index out of range
                        // throws, and the catch prints it and stops the loop, leaving the mode
                        // unset.
                        waitBlockEntity.inputCheckType = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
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
        try {
            // Any exception in this block makes the method return null instead of a half-filled
            // entity.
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

            if(componentsBeans != null && !componentsBeans.isEmpty()) {
                setComponentsData(waitBlockEntity, componentsBeans);
            }

            return waitBlockEntity;
        } catch (Exception e) {

        }

        return null;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement) {
        if(waitBlockEntity == null) return false;

        View targetView = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);

        boolean isTrigger = false;
        String inputText = "";

        if(targetView instanceof PPTEditText){
            Editable editable = ((PPTEditText) targetView).getText();
            if(editable != null) {
                inputText = editable.toString().trim();
            }
        }

        // Empty input never fires, even in not-equal mode: an empty box checked against value "a"
        // returns false.
        if(TextUtils.isEmpty(inputText) || TextUtils.isEmpty(waitBlockEntity.value)){
            return false;
        }


        // Without a mode neither comparison applies, so the condition does not fire.
        if(TextUtils.isEmpty(waitBlockEntity.inputCheckType)){
            return false;
        }

        // Any mode string other than these two leaves isTrigger false.
        if(waitBlockEntity.inputCheckType.equalsIgnoreCase("等于")){
            isTrigger = inputText.equals(waitBlockEntity.value);
        }else if(waitBlockEntity.inputCheckType.equalsIgnoreCase("不等于")){
            isTrigger = !inputText.equals(waitBlockEntity.value);
        }

        return isTrigger;
    }

    /**
     * 判断事件的输入框内容是否相等匹配
     * @param sourceWaitBlockEntity 动作的拼接好的求值block源数据
     * @param targetWaitBlockEntity 事件的拼接好的求值block源数据
     * @return 是否匹配
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        try {
            // Requires the same TargetId, a non-empty source value that is not in
            // ACTION_HANDLE_VALUE, and a set mode. A null TargetId or a null target value throws,
            // and the catch returns false.
            if(targetWaitBlockEntity.TargetId.equals(sourceWaitBlockEntity.TargetId)
                    && !TextUtils.isEmpty(sourceWaitBlockEntity.value)
                    && !PPTConstants.ACTION_HANDLE_VALUE.contains(sourceWaitBlockEntity.value)
                    && !TextUtils.isEmpty(targetWaitBlockEntity.inputCheckType)){

                // With mode equal and target value "b", source "b" matches and source "c" does
                // not; not-equal mode reverses both results.
                if(targetWaitBlockEntity.inputCheckType.equalsIgnoreCase("等于")){
                    if(targetWaitBlockEntity.value.equals(sourceWaitBlockEntity.value)){
                        return true;
                    }
                }else if(targetWaitBlockEntity.inputCheckType.equalsIgnoreCase("不等于")){
                    if(!targetWaitBlockEntity.value.equals(sourceWaitBlockEntity.value)){
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

}
