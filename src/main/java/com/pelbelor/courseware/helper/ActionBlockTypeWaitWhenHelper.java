/*
 * Holds the block sequence until a condition component is met. execute takes the first "Condition"
 * component, gets a condition helper from it, runs the helper and keeps the WaitBlockEntity it
 * returns. If the condition already holds, it returns at once. Otherwise it registers the entity
 * on slideView's wait list with a listener that removes the entry and resumes, then pauses. cancel
 * removes the same entity and resumes.
 */
package com.pelbelor.courseware.helper;

import android.graphics.Region;
import android.text.TextUtils;

import com.pelbelor.courseware.IConditionTriggerListener;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

/**
 * 等待什么条件   比如：当得分达到2次（刚好达到2的时候执行） xx会显示在画面中（第一次看到） xx会隐藏在画面中（第一次消失）
 */
public class ActionBlockTypeWaitWhenHelper extends BaseBlockHelper {

    private Region refRegion;
    /**
     * Shared by execute, which sets it from the helper, and by cancel and the trigger listener,
     * which both remove it from slideView's wait list.
     */
    private WaitBlockEntity waitBlockEntity;

    public ActionBlockTypeWaitWhenHelper() {
        refRegion = new Region();
    }

    @Override
    public void cancel() {
        super.cancel();
        slideView.removeConditionBlockFromWaitList(waitBlockEntity);
        resumeThread();
    }


    @Override
    public void execute() {
        super.execute();
        if (componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = null;
        Presentation.Slide.BlocksGroup.BlockBean conditionBlock = null;
        int unExecutedBlockIndex;
        // Only the first non-null "Condition" component is used; any later ones are ignored.
        for (unExecutedBlockIndex = 0; unExecutedBlockIndex < componentsBeans.size(); unExecutedBlockIndex++) {
            componentsBean = componentsBeans.get(unExecutedBlockIndex);
            if (componentsBean != null && !TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equalsIgnoreCase("Condition") && componentsBean.Condition != null) {
                conditionBlock = componentsBean.Condition;
                break;
            }
        }
        // no matching condition component found
        if (conditionBlock == null) {
            return;
        }

        BaseConditionBlockHelper conditionBlockHelper = conditionBlock.lookForConditionHelper();
        if (conditionBlockHelper == null) {
            return;
        }
        // setData receives whatever waitBlockEntity holds from an earlier run; the field is then
        // replaced by getWaitBlock after execute.
        conditionBlockHelper.setData(conditionBlock, slideViews, slideView, waitBlockEntity, basePPTThread);
        conditionBlockHelper.execute();
        waitBlockEntity = conditionBlockHelper.getWaitBlock();
        boolean isTrigger = conditionBlockHelper.isTrigger(null, true);
        // A condition that is already met ends the block without waiting. A null slideView also
        // returns, since there is no wait list to join.
        if (slideView == null || isTrigger) {
            return;
        }
        // The cast requires blockCheck to be a ConditionBlock; a null blockCheck skips the wait.
        final ConditionBlock block = (ConditionBlock) waitBlockEntity.blockCheck;
        if (block != null) {

            // The listener and registration are set up on slideView's queue, while this thread
            // goes on to pauseThread. When the condition fires, the listener unregisters the
            // entity and resumes.
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    block.conditionTriggerListener = new IConditionTriggerListener() {
                        @Override
                        public void onConditionTrigger() {
                            slideView.removeConditionBlockFromWaitList(waitBlockEntity);
                            resumeThread();
                        }
                    };
                    slideView.addConditionBlockToWaitList(waitBlockEntity);
                }
            });
            currentThread = Thread.currentThread();
            pauseThread();
        }
    }
}
