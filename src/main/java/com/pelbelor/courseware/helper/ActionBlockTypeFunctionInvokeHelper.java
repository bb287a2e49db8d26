/*
 * Runs a function block: FunctionEntity.invoke turns the block's components into a BlocksGroup.
 * Each block after the first is executed in order through its own helper. Before each one, the
 * loop checks whether the slide view is gone, its environment has changed, or this helper was
 * cancelled. cancel forwards to the helper of the most recently started block.
 */
package com.pelbelor.courseware.helper;

import com.pelbelor.courseware.entity.FunctionEntity;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class ActionBlockTypeFunctionInvokeHelper extends BaseBlockHelper {
    /**
     * Holds the most recently looked-up inner helper, so cancel reaches the one currently running
     * or the last one run.
     */
    private BaseBlockHelper blockHelper;

    @Override
    public void cancel() {
        super.cancel();
        // Setting the flag stops the loop in execute from starting any further inner block.
        isCancel = true;
        if (blockHelper != null) {
            blockHelper.cancel();
        }
    }

    @Override
    public void execute() {
        super.execute();
        // Besides a null block, only a block whose Type matches this action name, ignoring case,
        // is handled.
        if (blockBean == null
                || !blockBean.Type.equalsIgnoreCase("ActionBlockTypeFunctionInvoke")) {
            return;
        }
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = blockBean.Components;
        if (components == null || components.isEmpty()) {
            return;
        }
        Presentation.Slide.BlocksGroup blocksGroup = FunctionEntity.invoke(components, slideView, slideViews);
        // A group with one block or fewer has nothing to run, because the loop starts at index 1.
        if (blocksGroup == null || blocksGroup.BlockList == null || blocksGroup.BlockList.size() <= 1) {
            return;
        }
        for (int i = 1; i < blocksGroup.BlockList.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean blockBean = blocksGroup.BlockList.get(i);
            blockHelper = blockBean.lookForHelper();
            if (blockHelper != null) {
                // Checked before every inner block, so a page change or cancel between blocks
                // stops the rest of the group.
                if (slideView != null && !slideView.isEvnChange() && !isCancel) {
                    blockHelper.setData(blockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                    blockHelper.execute();
                }
            }
        }
    }
}
