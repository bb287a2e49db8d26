/*
 * Runs an if/else-if chain of blocks: each control in blockBean.Controls is tried in order, and
 * the first one that passes has its children run, after which the chain stops. A control with a
 * Condition component has its condition helper set up and executed and then asked isTrigger. A
 * control without one runs its children unless isEvnChange holds or they are empty, acting as the
 * else branch. Children run one by one on the calling thread, with the running child kept in
 * blockHelper so cancel can pass the cancel on.
 */
package com.pelbelor.courseware.helper;

import android.graphics.Region;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class MutilControlBlockTypeIfElseHelper extends BaseBlockHelper {
    private BaseBlockHelper blockHelper;
    private Region refRegion = new Region();
    /**
     * Holds the result of the last isTrigger call; a branch taken without a condition does not
     * change it.
     */
    public boolean isTrigger = false;

    @Override
    public void cancel() {
        super.cancel();
        isCancel = true;
        if (blockHelper != null) {
            blockHelper.cancel();
        }
    }

    @Override
    public void execute() {
        super.execute();
        if (blockBean != null) {
            List<Presentation.Slide.BlocksGroup.BlockBean> ifElseBlockList = blockBean.Controls;
            if (ifElseBlockList != null && !ifElseBlockList.isEmpty()) {
                for (int i = 0; i < ifElseBlockList.size(); i++) {
                    Presentation.Slide.BlocksGroup.BlockBean ifElseBlockBean = ifElseBlockList.get(i);
                    if (ifElseBlockBean != null) {
                        //获取ChidrenBlocks就要执行的积木块
                        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components = ifElseBlockBean.Components;
                        List<Presentation.Slide.BlocksGroup.BlockBean> chidrenBlocks = ifElseBlockBean.ChidrenBlocks;
                        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean targetComponent = getTargetComponent(components);
                        if (targetComponent != null) {
                            if (targetComponent.Type.equalsIgnoreCase("Condition")) {
                                Presentation.Slide.BlocksGroup.BlockBean conditionBlock = targetComponent.Condition;
                                if (conditionBlock != null) {
                                    BaseConditionBlockHelper conditionHelper = conditionBlock.lookForConditionHelper();
                                    if (conditionHelper != null) {
                                        conditionHelper.setData(conditionBlock, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                        conditionHelper.execute();
                                        // A condition only counts when its helper has a wait block
                                        // and the branch has children; otherwise isTrigger is not
                                        // called and the next control is tried.
                                        if (conditionHelper.getWaitBlock() != null && chidrenBlocks != null && !chidrenBlocks.isEmpty()) {
                                            isTrigger = conditionHelper.isTrigger(null, true);
                                            if (isTrigger && !slideView.isEvnChange()) {
                                                toExecuteChildrenBlock(chidrenBlocks);
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            // An unconditional branch placed before others always wins when it has
                            // children, since the loop breaks right after running them; with no
                            // children it is skipped and the loop goes on.
                            if (slideView != null && !slideView.isEvnChange() && chidrenBlocks != null && !chidrenBlocks.isEmpty()) {
                                toExecuteChildrenBlock(chidrenBlocks);
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取Component 之间的条件 Condition
     */
    private Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean getTargetComponent(List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> components) {
        // Returns the first component whose Type equals Condition in any letter case, or null for
        // a null or empty list or when none matches.
        if (components != null && !components.isEmpty()) {
            for (int i = 0; i < components.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = components.get(i);
                if (componentsBean != null && componentsBean.Type.equalsIgnoreCase("Condition")) {
                    return componentsBean;
                }
            }
        }
        return null;
    }

    /**
     * 执行子积木块
     */
    private void toExecuteChildrenBlock(List<Presentation.Slide.BlocksGroup.BlockBean> chidrenBlocks) {
        // Every child is looked up through lookForHelper and run in turn; once isEvnChange or
        // isCancel holds, the remaining children are skipped rather than the loop ending early.
        for (int i = 0; i < chidrenBlocks.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean blockBean = chidrenBlocks.get(i);
            blockHelper = blockBean.lookForHelper();
            if (blockHelper != null && slideView != null && !slideView.isEvnChange() && !isCancel) {
                blockHelper.setData(blockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                blockHelper.execute();
            }
        }
    }
}
