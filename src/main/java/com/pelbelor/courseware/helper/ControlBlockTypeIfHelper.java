/*
 * Acts as an "if" block. It takes the first "Condition" component that carries a nested condition
 * block, builds and runs that condition's helper, and asks it once whether the condition holds,
 * using a null entity and isFonstant true. Only when it does, and the slide has not changed, are
 * the children run one after another on the calling thread. The condition is not waited for, and
 * the outcome is kept in the public isTrigger field.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 如果处理类
 */

public class ControlBlockTypeIfHelper extends BaseBlockHelper{
    /**
     * The child helper currently running; it is replaced for each child so cancel reaches the
     * active one.
     */
    private BaseBlockHelper blockHelper;
    /**
     * Stays false unless the condition was evaluated and held.
     */
    public boolean isTrigger = false;

    @Override
    public void cancel() {
        super.cancel();
        isCancel = true;
        if (blockHelper != null){
            blockHelper.cancel();
        }
    }

    @Override
    public void execute() {
        super.execute();
        if (blockBean == null || componentsBeans == null || componentsBeans.isEmpty()){
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean if_condition = null;
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Condition")){
                // 是条件
                Presentation.Slide.BlocksGroup.BlockBean conditionBlockBean = componentsBean.Condition;
                if (conditionBlockBean != null){
                    if_condition = componentsBean;
                    break;
                }
            }
        }
        // if_condition is null when no component qualified, and then nothing runs.
        if (if_condition == null || !if_condition.Type.equalsIgnoreCase("Condition")){
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean ifConditionBlockBean = if_condition.Condition;
        final BaseConditionBlockHelper conditionBlockHelper = ifConditionBlockBean.lookForConditionHelper();
        if (conditionBlockHelper != null) {
            // The condition helper receives the same slide context and thread as this block.
            conditionBlockHelper.setData(ifConditionBlockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
            conditionBlockHelper.execute();
            WaitBlockEntity waitBlockEntity = conditionBlockHelper.getWaitBlock();
            List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks = blockBean.ChidrenBlocks; // 子节点列表
            if (waitBlockEntity != null && childrenBlocks != null && !childrenBlocks.isEmpty()){ // 有等待条件
                // Evaluated once, at this moment; a condition that only becomes true later never
                // runs the children.
                isTrigger = conditionBlockHelper.isTrigger(null, true);
                if (isTrigger) { // 条件成立时执行子节点
                    if (!slideView.isEvnChange()) {
                        for (int j = 0; j < childrenBlocks.size(); j++) {
                            Presentation.Slide.BlocksGroup.BlockBean childBlockBean = childrenBlocks.get(j);
                            blockHelper = childBlockBean.lookForHelper();
                            if (blockHelper != null) {
                                // Checking isCancel before each child lets cancel stop the
                                // children that have not started yet.
                                if (slideView != null && !slideView.isEvnChange() && !isCancel) { // 每一次新的子任务处理之前都检查是否已经更换了幻灯片
                                    blockHelper.setData(childBlockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                    blockHelper.execute();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
