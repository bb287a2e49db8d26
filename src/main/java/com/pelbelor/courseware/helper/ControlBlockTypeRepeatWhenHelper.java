/*
 * Repeats a block's children until a condition becomes true. It builds the condition helper from
 * the first qualifying "Condition" component and gets its wait entity. If the condition already
 * holds, no pass runs at all. Otherwise it puts the entity on the slide view's wait list and
 * attaches a trigger listener that removes the entity and cancels. It then loops over the children
 * on the calling thread while blockCheck.isChecked is false, the block is not cancelled and the
 * slide is unchanged. tempWaitBlockEntity links the loop, the listener and cancel.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.IConditionTriggerListener;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

public class ControlBlockTypeRepeatWhenHelper extends BaseBlockHelper {
    private BaseBlockHelper blockHelper;
    /**
     * The inverse of an immediate trigger: true means the children must loop until the condition
     * fires.
     */
    private boolean isAddConditionBlock = true;
    private WaitBlockEntity tempWaitBlockEntity;

    @Override
    public void cancel() {
        super.cancel();
        // Removes the pending condition so it no longer triggers, then stops the loop and the
        // running child.
        slideView.removeConditionBlockFromWaitList(tempWaitBlockEntity);
        isCancel = true;
        if (blockHelper != null) {
            blockHelper.cancel();
        }
    }

    @Override
    public void execute() {
        super.execute();
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = this.componentsBeans;
        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean if_condition = null;
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Condition")) {
                // 是条件
                Presentation.Slide.BlocksGroup.BlockBean conditionBlockBean = componentsBean.Condition;
                if (conditionBlockBean != null) {
                    if_condition = componentsBean;
                    break;
                }
            }
        }
        // No qualifying condition component means nothing runs.
        if (if_condition == null || !if_condition.Type.equalsIgnoreCase("Condition")) {
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean ifConditionBlockBean = if_condition.Condition;
        final BaseConditionBlockHelper conditionBlockHelper = ifConditionBlockBean.lookForConditionHelper();
        if (conditionBlockHelper != null) {
            conditionBlockHelper.setData(ifConditionBlockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
            conditionBlockHelper.execute();
            tempWaitBlockEntity = conditionBlockHelper.getWaitBlock();
            List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks = blockBean.ChidrenBlocks; // 子节点列表
            if (slideView == null || childrenBlocks == null || childrenBlocks.isEmpty()) {
                return;
            }

            // Checked once with a null entity and isFonstant true; a true result skips the loop
            // entirely, so no pass runs.
            isAddConditionBlock = !conditionBlockHelper.isTrigger(null, true);
            if (isAddConditionBlock) {
                // Registers the condition with the slide view while the loop runs; the loop ends
                // when blockCheck.isChecked turns true or the listener cancels.
                slideView.addConditionBlockToWaitList(tempWaitBlockEntity);
                final ConditionBlock conditionBlock = (ConditionBlock) tempWaitBlockEntity.blockCheck;
                // The listener is attached through post on the view's thread, so it may be set
                // only after the loop below has already started.
                slideView.post(new Runnable() {
                    @Override
                    public void run() {
                        conditionBlock.conditionTriggerListener = new IConditionTriggerListener() {
                            @Override
                            public void onConditionTrigger() {
                                // Posted again so the wait-list removal and cancellation run on
                                // the view's thread. Setting isCancel ends the loop after the
                                // current child returns, and cancelling blockHelper stops that
                                // child.
                                slideView.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        slideView.removeConditionBlockFromWaitList(tempWaitBlockEntity);
                                        isCancel = true;
                                        if (blockHelper != null) {
                                            blockHelper.cancel();
                                        }
                                    }
                                });
                            }
                        };
                    }
                });
                if (conditionBlock != null) {
                    // The loop conditions are rechecked only between full passes, while isCancel
                    // is also tested before each child within a pass.
                    while (!conditionBlock.isChecked && !isCancel && !slideView.isEvnChange()) {
                        for (int j = 0; j < childrenBlocks.size(); j++) {
                            Presentation.Slide.BlocksGroup.BlockBean childBlockBean = childrenBlocks.get(j);
                            blockHelper = childBlockBean.lookForHelper(); // 赋给成员变量，使条件触发回调时能cancel到当前正在执行的帮助类
                            if (blockHelper != null) {
                                if (slideView != null && !slideView.isEvnChange() && !isCancel) { // 每一次新的子任务处理之前都检查是否已经更换了幻灯片
                                    blockHelper.setData(childBlockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                    blockHelper.execute();
                                }
                            }
                        }
                    }
                    // Runs whatever ended the loop (condition met, cancel or slide change), so the
                    // entity does not stay registered.
                    slideView.removeConditionBlockFromWaitList(tempWaitBlockEntity);
                }
            }
        }
    }
}
