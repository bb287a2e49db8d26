/*
 * Builds and checks a wait condition that fires when an input box's trimmed text differs from a
 * set value. getWaitBlock copies the block bean's id, type and components into a new
 * WaitBlockEntity and fills the target and value from the components. It keeps that entity in a
 * field, and isTrigger reads it later, so getWaitBlock must run first or isTrigger returns false.
 * The static setEventBlockTypeWhenData and isMatch work only on entities passed in.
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
 * 描述:输入框内容不等于的事件
 */

public class ConditionBlockTypeInputCheckUnequalHelper extends BaseConditionBlockHelper{

    /**
     * Set by getWaitBlock; while it is null, isTrigger returns false.
     */
    private WaitBlockEntity waitBlockEntity;

    /**
     * 设置事件的组件数据
     * @param waitBlockEntity 事件源数据
     * @param componentsBeanList 组件数据列表
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList){
        // Later components overwrite earlier ones, so among several components with a TargetId the
        // last one wins. An exception ends the loop and keeps whatever fields were set so far.
        try {
            if(componentsBeanList != null && !componentsBeanList.isEmpty()){
                for(int i = 0; i < componentsBeanList.size(); i++){
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);

                    //判断控件名
                    if(!TextUtils.isEmpty(componentsBean.TargetId)){
                        waitBlockEntity.TargetId = componentsBean.TargetId;
                        waitBlockEntity.TargetName = componentsBean.TargetName;
                    }

                    //判断控件值
                    if(!TextUtils.isEmpty(componentsBean.Value)){
                        waitBlockEntity.value = componentsBean.Value;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills an entity the caller created: ConditionType comes from the bean's type, then target
     * and value come from its components.
     */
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

        if(componentsBeans != null && !componentsBeans.isEmpty()) {
            setComponentsData(waitBlockEntity, componentsBeans);
        }

        return waitBlockEntity;
    }

    @Override
    public boolean isTrigger(WaitBlockEntity globalWaitBlockEntity, boolean isLastJudgement) {
        if (waitBlockEntity == null) return false;
        View targetView = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);

        boolean isTrigger = false;
        // Stays empty when the view is missing, is not a PPTEditText, or has no text.
        String inputText = "";

        if (targetView instanceof PPTEditText) {
            Editable editable = ((PPTEditText) targetView).getText();
            if (editable != null) {
                inputText = editable.toString().trim();
            }
        }

        // Fires only when a value is set and differs from the input. For example, value "5" with
        // input " 7 " trims to "7" and fires, while an empty set value never fires.
        isTrigger = !(TextUtils.isEmpty(waitBlockEntity.value) || inputText.equals(waitBlockEntity.value));

        return isTrigger;
    }

    /**
     * 判断事件的输入框内容是否不相等匹配
     * @param sourceWaitBlockEntity 动作的拼接好的求值block源数据
     * @param targetWaitBlockEntity 事件的拼接好的求值block源数据
     * @return 是否匹配
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        try {
            // A null TargetId or value throws here and is caught, so the result is false.
            if(targetWaitBlockEntity.TargetId.equals(sourceWaitBlockEntity.TargetId)){
                if(!targetWaitBlockEntity.value.equals(sourceWaitBlockEntity.value)){

                    // Matches only when both entities name the same control, their values differ,
                    // and the source value is not in ACTION_HANDLE_VALUE.
                    if(!PPTConstants.ACTION_HANDLE_VALUE.contains(sourceWaitBlockEntity.value)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {

        }
        return false;
    }

}
