/*
 * Turns an audio-progress condition block into a WaitBlockEntity and decides whether a reported
 * audio position has reached its set time point. getWaitBlock builds the configured entity from
 * the inherited blockBean and componentsBeans and keeps it in a field. Inside it,
 * setComponentsData fills in the audio target and converts the hour, minute and second inputs into
 * a millisecond string. isTrigger then passes the incoming event and that stored entity to
 * isMatch, so getWaitBlock must run first or isTrigger returns false.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * 音频播点
 *
 */
public class ConditionBlockTypeAudioProgressCheckHelper extends BaseConditionBlockHelper{
    /**
     * Configured entity from the latest getWaitBlock call; while it is null, isTrigger returns
     * false.
     */
    private WaitBlockEntity waitBlockEntity;

    public ConditionBlockTypeAudioProgressCheckHelper(){

    }

    /**
     * The first argument is the reported event and the second the configured block, the order
     * isTrigger uses. It matches when both name the same audio and the configured millisecond
     * point lies in the event's span, above startProcess and at most endProcess. For example,
     * point 90000 matches a span from 89500 to 90000 but not one from 90000 to 90500. Any
     * exception, such as a null field or a non-numeric value, is printed and gives false.
     */
    public static boolean isMatch(WaitBlockEntity waitBlockEntity, WaitBlockEntity targetEntity){
        boolean isMatch = false;
        try {
            if (targetEntity.TargetId.equals(waitBlockEntity.TargetId) &&
                    !PPTConstants.ACTION_HANDLE_VALUE.contains(waitBlockEntity.value)) {
                long targetTime = Long.parseLong(targetEntity.value);
                if (waitBlockEntity.startProcess < targetTime&&waitBlockEntity.endProcess>=targetTime) {
                    isMatch = true;
                }
            }

        } catch (Exception e){
            e.printStackTrace();
        }
        return isMatch;
    }

    /**
     * 根据控件节点设置音频目标及播点（时、分、秒换算为毫秒）
     * @param waitBlockEntity 待匹配的实体
     * @param componentsBeanList 控件节点
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeanList) {
        if (componentsBeanList != null && !componentsBeanList.isEmpty()) {
            long hourMilliseconds = 0;
            long minuteMilliseconds = 0;
            long secondMilliseconds = 0;

            boolean isFoundHour = false;
            boolean isFoundMinute = false;
            boolean isFoundSecond = false;
            // Components are read in list order: the first input-type component is hours, the
            // second minutes and the third seconds, and any later ones are ignored. Inputs "0",
            // "1.5" and "30" give 0 + 90000 + 30000 = 120000, stored as "120000"; the cast drops
            // any fraction of a millisecond.
            for (int i = 0; i < componentsBeanList.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeanList.get(i);
                if (!TextUtils.isEmpty(componentsBean.Type)) {
                    if (componentsBean.Type.equalsIgnoreCase("AudioChoose")) {
                        waitBlockEntity.TargetId = componentsBean.AudioId;
                        waitBlockEntity.TargetName = componentsBean.AudioName;
                    }else if (componentsBean.Type.contains("nput")) {

                        if (!isFoundHour) {
                            // There is no catch in this method, so a null or non-numeric Value
                            // throws out to the caller and value is left unset.
                            hourMilliseconds = (long) (Double.parseDouble(componentsBean.Value) * 60 * 60 * 1000);
                            isFoundHour = true;
                        } else if (!isFoundMinute) {
                            minuteMilliseconds = (long) (Double.parseDouble(componentsBean.Value) * 60 * 1000);
                            isFoundMinute = true;
                        } else if (!isFoundSecond) {
                            secondMilliseconds = (long) (Double.parseDouble(componentsBean.Value) * 1000);

                            isFoundSecond = true;
                        }

                    }
                }
            }

            // Missing inputs count as zero; with no inputs at all the value becomes "0".
            long millis = hourMilliseconds + minuteMilliseconds + secondMilliseconds;
            waitBlockEntity.value = String.valueOf(millis);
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
        // Each call replaces the stored entity, so isTrigger compares against the latest one. If
        // blockBean is null, Type and blockCheck stay unset, but the components are still read.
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



    @Override
    public boolean isTrigger(WaitBlockEntity targetEntity,boolean isCurrentSlide) {
        // Only a call with isCurrentSlide false can match; every other call returns false.
        if (!isCurrentSlide) {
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
