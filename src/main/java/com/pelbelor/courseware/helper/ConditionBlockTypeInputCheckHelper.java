/*
 * Handles the input-box condition, which fires when the text in a chosen edit field, trimmed,
 * equals the configured value. setComponentsData pulls the target and the expected value from the
 * block's components into a WaitBlockEntity, which getWaitBlock stores. isTrigger reads the live
 * PPTEditText found by that target. The static isMatch instead compares two entities by target and
 * value without reading any view.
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
 * 输入框检测
 *
 */
public class ConditionBlockTypeInputCheckHelper extends BaseConditionBlockHelper {
    /**
     * Set by getWaitBlock; isTrigger returns false while it is null.
     */
    private  WaitBlockEntity waitBlockEntity;


    public ConditionBlockTypeInputCheckHelper(){

    }

    /**
     * Needs equal target id and value, and the first argument's value must not be an action-handle
     * value. A null field throws inside the try and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlockEntity, WaitBlockEntity targetEntity){
        try {
            if (targetEntity.TargetId.equals(waitBlockEntity.TargetId)&&targetEntity.value.equals(waitBlockEntity.value)&&
                    !PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlockEntity.value)) {
                return true;
            }
        } catch (Exception e){
        }
        return false;
    }

    private static void setComponentsData(WaitBlockEntity waitBlockEntity,List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList){
        try {
            if (componentsBeanList != null && !componentsBeanList.isEmpty()) {
                // Each component with a non-empty TargetId overwrites the target, and each
                // non-empty Value overwrites the value. The last of each wins, even when they come
                // from different components.
                for (int i = 0; i < componentsBeanList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);
                    if (!TextUtils.isEmpty(componentsBean.TargetId)) {
                        waitBlockEntity.TargetId = componentsBean.TargetId;
                        waitBlockEntity.TargetName = componentsBean.TargetName;
                    }
                    if (!TextUtils.isEmpty(componentsBean.Value)){
                        waitBlockEntity.value = componentsBean.Value;
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 根据指令块设置条件类型与控件数据
      */
    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean){

        waitBlockEntity.ConditionType = blockBean.Type;
        setComponentsData(waitBlockEntity,blockBean.Components);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        // Each call replaces the stored entity; with a null blockBean, Type and blockCheck stay
        // unset, but the components are still read.
        waitBlockEntity = new WaitBlockEntity();
        if (blockBean!=null) {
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
     * 输入框检测：输入内容（去除首尾空白）与设定值一致时触发
     */
    @Override
    public boolean isTrigger(WaitBlockEntity targetEntity,boolean currentSlide) {
        // targetEntity and currentSlide are not read: the result depends only on the field's
        // current text.
        if (waitBlockEntity == null) {
            return false;
        }
        boolean isOK = false;
        // Stays empty when the view is missing, is not a PPTEditText or has no text, so such cases
        // never match a non-empty value.
        String inputContent = "";
        View view = getTargetView(waitBlockEntity.TargetId, waitBlockEntity.TargetName);
        if (view instanceof PPTEditText) {
            Editable text = ((PPTEditText) view).getText();
            if (text != null) {
                // Only the typed text is trimmed; the configured value is compared as stored and
                // case-sensitively. For example, "  42 " matches "42", but "42" does not match "
                // 42".
                inputContent = text.toString().trim();
            }
        }
        // An empty configured value never triggers, even when the field is empty too.
        if (!TextUtils.isEmpty(waitBlockEntity.value)
                && inputContent.equals(waitBlockEntity.value)) {
            isOK = true;
        }
        return isOK;
    }
}
