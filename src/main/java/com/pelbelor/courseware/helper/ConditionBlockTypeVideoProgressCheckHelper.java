/*
 * Builds a wait condition from a block's components and tests whether a reported video playback
 * step reaches it. The condition is a target video plus a time in milliseconds, summed from up to
 * three numeric inputs read as hours, minutes and seconds. getWaitBlock creates the entity, stores
 * it in the field and parses the components into it. isTrigger then checks an incoming playback
 * entity against that stored one through isMatch. getWaitBlock must therefore run before
 * isTrigger; until it does, the field is null and isTrigger returns false.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTConstants;

import java.util.List;

/**
 * 条件开始，判断视频的播放进度
 */

public class ConditionBlockTypeVideoProgressCheckHelper extends BaseConditionBlockHelper {
    /**
     * Entity built by the latest getWaitBlock call; isTrigger compares against it and returns
     * false while it is null.
     */
    private WaitBlockEntity waitBlockEntity;

    /**
     * 判断等待条件是否满足
     */
    public static boolean isMatch (WaitBlockEntity entity, WaitBlockEntity waitEntity) {
        // Returns true only if three things hold: both entities name the same TargetId, the
        // incoming value is not one of the ACTION_HANDLE_VALUE entries, and the wait time lies in
        // the half-open interval (startProcess, endProcess]. A null TargetId or value throws
        // inside the outer try and ends as false.
        try {
            /**
             * 1、当前视频的id要跟 　视频播放动作或视频播放等待条件　里的视频id一致
             * 2、当前视频动作是开始播放视频，不是　停止等待中
             * 3、当前视频播放时间满足 要求的时间
             */
            if (waitEntity.TargetId.equals(entity.TargetId) && !PPTConstants.ACTION_HANDLE_VALUE.contains(entity.value)){
                try {
                    // The wait entity's value is the millisecond sum written by setComponentsData;
                    // a non-numeric value throws here and the method returns false.
                    long seconds = Long.parseLong(waitEntity.value); // 视频等待的时间
                    // Example: wait 90000 with start 89000 and end 90500 matches, but start 90000
                    // does not, so back-to-back progress intervals match a given time in only one
                    // of them.
                    if (entity.startProcess < seconds && entity.endProcess >= seconds) { // 等待的时间落在本次播放进度区间内
                        return true;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        } catch (Exception e){

        }
        return false;
    }

    /**
     * Returns without touching value when the list is null or empty. A "ShapeChoose" component
     * sets the target id and name. Each type containing "nput" fills the hour, minute and second
     * slots in the order they appear; inputs after the third are ignored and unfilled slots add 0.
     * Any parse failure aborts the rest, so value is not written, although a target may already
     * have been set.
     */
    private static void setComponentsData(WaitBlockEntity waitBlockEntity, List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans){
        try {
            if (componentsBeans == null || componentsBeans.isEmpty()){
                return;
            }
            long hours = 0;
            long minutes = 0;
            long seconds = 0;
            boolean hourSetted = false;
            boolean minuteSetted = false;
            boolean secondSetted = false;
            for (int i = 0; i < componentsBeans.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
                if (!TextUtils.isEmpty(componentsBean.Type)) {
                    if (componentsBean.Type.equalsIgnoreCase("ShapeChoose")) { // 视频Id或视频的名字
                        waitBlockEntity.TargetId = componentsBean.TargetId;
                        waitBlockEntity.TargetName = componentsBean.TargetName;
                    } else if (componentsBean.Type.contains("nput")) { // 依次为时、分、秒
                        if (!hourSetted) { // 时
                            // Values may be fractional and are truncated to whole milliseconds by
                            // the cast, e.g. "1.5" in the first slot gives 5400000.
                            double value = Double.parseDouble(componentsBean.Value) * 60 * 60 * 1000;
                            hours = (long) value;
                            hourSetted = true;
                        } else if (!minuteSetted){
                            double value = Double.parseDouble(componentsBean.Value) * 60 * 1000;
                            minutes = (long) value;
                            minuteSetted = true;
                        } else if (!secondSetted) {
                            double value = Double.parseDouble(componentsBean.Value) * 1000;
                            seconds = (long) value;
                            secondSetted = true;
                        }
                    }
                }
            }
            // Example: inputs "0", "1" and "30" give 0 + 60000 + 30000 = 90000.
            long sumTime = hours + minutes + seconds;
            waitBlockEntity.value = String.valueOf(sumTime); // 这个值是　播放时间的毫秒数
        } catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Fills a caller-supplied entity: it copies the block type into ConditionType and parses the
     * components. Unlike getWaitBlock, it neither stores the entity nor attaches a ConditionBlock.
     */
    public static void setEventBlockTypeWhenData(WaitBlockEntity waitBlockEntity, Presentation.Slide.BlocksGroup.BlockBean blockBean){
        waitBlockEntity.ConditionType = blockBean.Type;
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = blockBean.Components;
        setComponentsData(waitBlockEntity, componentsBeans);
    }

    @Override
    public WaitBlockEntity getWaitBlock() {
        // A fresh entity replaces the stored one on every call, so isTrigger always compares
        // against the latest. The components are parsed even when blockBean is null, in which case
        // no Type or blockCheck is set.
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
    public boolean isTrigger(WaitBlockEntity waitBlockEntity, boolean isFonstant) {
        try {
            // With isFonstant true, or before getWaitBlock has run, this returns false; otherwise
            // the result comes from isMatch.
            if (!isFonstant && this.waitBlockEntity != null) {
                return isMatch(waitBlockEntity, this.waitBlockEntity);
            }
        } catch (Exception e){

        }
        return false;
    }
}
