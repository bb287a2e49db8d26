/*
 * Builds and checks a condition that a page-turn action meets. It does not read the components; it
 * writes one fixed marker string into the target id, name and value. An incoming action entity
 * therefore matches only if its TargetId and value hold that same marker. getWaitBlock stores the
 * entity in a field, and isTrigger then compares it with the global action entity through isMatch.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * 描述:翻页控件值执行的事件
 */

public class ConditionBlockTypeNextPageClickHelper extends BaseConditionBlockHelper{

    private WaitBlockEntity waitBlockEntity;

    /**
     * 设置事件的组件数据
     * @param waitBlockEntity 事件源数据
     * @param componentsBeanList 组件数据列表
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList){
        //判断控件名
        waitBlockEntity.TargetId = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
        // The components list is never read, so every entity gets the same marker and a match
        // depends only on the action side.
        waitBlockEntity.TargetName = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";

        //判断控件值
        waitBlockEntity.value = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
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

            // The last-judgement pass never fires this condition; only a live action comparison
            // can.
            if(isLastJudgement){
                return isTrigger;
            }

            // Passes the global action entity to isMatch as the source and this block's entity as
            // the target.
            if(waitBlockEntity != null) {
                //进行求值判断
                isTrigger = isMatch(globalWaitBlockEntity, waitBlockEntity);
            }

            return isTrigger;
        } catch (Exception e) {

        }
        return false;
    }


    /**
     * 判断控件触发的点击事件是否匹配
     * @param sourceWaitBlockEntity 源动作的详细组件信息
     * @param targetWaitBlockEntity 目标事件的详细组件信息
     * @return true 匹配成功, false 匹配失败
     */
    public static boolean isMatch(WaitBlockEntity sourceWaitBlockEntity, WaitBlockEntity targetWaitBlockEntity){
        try {
            // A null source returns false; a null target TargetId throws and is caught.
            if(sourceWaitBlockEntity != null && targetWaitBlockEntity.TargetId.equals(sourceWaitBlockEntity.TargetId)){

                // Source values listed in ACTION_HANDLE_VALUE are rejected before the equality
                // check.
                if(!PPTConstants.ACTION_HANDLE_VALUE.contains(sourceWaitBlockEntity.value)){
                    if(!TextUtils.isEmpty(targetWaitBlockEntity.value) && !TextUtils.isEmpty(sourceWaitBlockEntity.value) && sourceWaitBlockEntity.value.equals(targetWaitBlockEntity.value)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
