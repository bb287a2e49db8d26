/*
 * Reads a gold reward amount and a pair of follow-up block lists from a block, asks slideView to
 * grant the reward, and then runs one of the two lists depending on the outcome. execute queues
 * rewardGold through slideView.post and calls pauseThread; the reward listener records the outcome
 * in resultType and calls resumeThread. After the pause it runs the success or failure children
 * one after another, keeping the current child in blockHelper so cancel can forward to it. Any
 * exception thrown inside execute is caught and ignored, which ends execute at that point.
 */
package com.pelbelor.courseware.helper;

import com.pelbelor.courseware.IRewardResultListener;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class MutilBlockRewardGoldHelper extends BaseBlockHelper {
    private String rewardGoldCount;//奖励的金币数
    /**
     * 1 means success and 2 failure; any other value runs no children. It starts at 0, and a
     * result arriving after cancel does not change it.
     */
    private int resultType;
    private List<Presentation.Slide.BlocksGroup.BlockBean> successChidrenBlocks;
    private List<Presentation.Slide.BlocksGroup.BlockBean> failChidrenBlocks;
    private BaseBlockHelper blockHelper;

    /**
     * cancel resumes the paused thread, sets isCancel so no further child starts, and cancels the
     * child currently running, if any.
     */
    @Override
    public void cancel() {
        super.cancel();
        resumeThread();
        isCancel = true;
        if (blockHelper != null) {
            blockHelper.cancel();
        }
    }

    @Override
    public void execute() {
        super.execute();
        try {
            if (blockBean != null) {
                List<Presentation.Slide.BlocksGroup.BlockBean> blockBeanList = blockBean.BlockList;
                if (blockBeanList != null && !blockBeanList.isEmpty()) {
                    //奖励金币的个数
                    List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsList = blockBeanList.get(0).Components;
                    if (componentsList != null && !componentsList.isEmpty()) {
                        for (int index = 0; index < componentsList.size(); index++) {
                            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsList.get(index);
                            if (componentsBean != null && componentsBean.Type.equalsIgnoreCase("Choose")) {
                                rewardGoldCount = componentsBean.ChooseList.get(componentsBean.ChooseIndex);
                                break;
                            }
                        }
                    }
                    //判断奖励结果的是否存在
                    Presentation.Slide.BlocksGroup.BlockBean starNumCheckBlock = blockBeanList.get(1);
                    if (starNumCheckBlock != null) {
                        List<Presentation.Slide.BlocksGroup.BlockBean> controls = starNumCheckBlock.Controls;
                        if (controls != null && !controls.isEmpty()) {
                            // The first control holds the success children and the second, when
                            // present, the failure children; with one control there is no failure
                            // path.
                            successChidrenBlocks = starNumCheckBlock.Controls.get(0).ChidrenBlocks;
                            if (starNumCheckBlock.Controls.size() > 1) {
                                failChidrenBlocks = starNumCheckBlock.Controls.get(1).ChidrenBlocks;
                            }
                        }
                    }
                    if (slideView != null) {
                        slideView.post(new Runnable() {
                            @Override
                            public void run() {
                                slideView.rewardGold(rewardGoldCount, new IRewardResultListener() {
                                    @Override
                                    public void onRewardResult(boolean isSuccess, int num) {
                                        // A result that arrives after cancel leaves resultType
                                        // unchanged, yet resumeThread is still called so the
                                        // paused thread goes on.
                                        if (!isCancel) {
                                            if (isSuccess) {
                                                resultType = 1;
                                            } else {
                                                resultType = 2;
                                            }
                                        }
                                        resumeThread();
                                    }
                                });
                            }
                        });
                    }
                    currentThread = Thread.currentThread();
                    pauseThread();
                    // Children run in order on this same thread, and each is checked again against
                    // isEvnChange and isCancel before it starts, so later children are skipped
                    // once either holds.
                    if (resultType == 1) {
                        //验证成功
                        if (slideView != null && !slideView.isEvnChange() && !isCancel) {
                            if (successChidrenBlocks != null && !successChidrenBlocks.isEmpty()) {
                                for (int i = 0; i < successChidrenBlocks.size(); i++) {
                                    Presentation.Slide.BlocksGroup.BlockBean storyEntity = successChidrenBlocks.get(i);
                                    blockHelper = storyEntity.lookForHelper();
                                    if (blockHelper != null && slideView != null && !slideView.isEvnChange() && !isCancel) {
                                        blockHelper.setData(storyEntity, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                        blockHelper.execute();
                                    }
                                }
                            }
                        }
                    } else if (resultType == 2) {
                        //验证失败
                        if (slideView != null && !slideView.isEvnChange() && !isCancel) {
                            if (failChidrenBlocks != null && !failChidrenBlocks.isEmpty()) {
                                for (int i = 0; i < failChidrenBlocks.size(); i++) {
                                    Presentation.Slide.BlocksGroup.BlockBean storyEntity = failChidrenBlocks.get(i);
                                    blockHelper = storyEntity.lookForHelper();
                                    if (blockHelper != null && slideView != null && !slideView.isEvnChange() && !isCancel) {
                                        blockHelper.setData(storyEntity, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                                        blockHelper.execute();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }
}
