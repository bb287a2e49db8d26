/*
 * Repeats a block's children in order on the calling thread until the block is cancelled or the
 * slide changes, tracking the running child so cancel can stop it.
 */
package com.pelbelor.courseware.helper;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 重复执行处理类
 */

public class ControlBlockTypeRepeatHelper extends BaseBlockHelper {
    private BaseBlockHelper blockHelper;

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
        // blockBean must be set. An empty child list returns here rather than looping with nothing
        // to run.
        List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks = blockBean.ChidrenBlocks;
        if (childrenBlocks == null || childrenBlocks.isEmpty()){
            return;
        }
        // Exits only through cancel or a slide change, so the calling thread stays busy until
        // then; slideView must be non-null at this point.
        while (!isCancel && !slideView.isEvnChange()) {
            for (int i = 0; i < childrenBlocks.size(); i++) {
                Presentation.Slide.BlocksGroup.BlockBean childBlockBean = childrenBlocks.get(i);
                blockHelper = childBlockBean.lookForHelper();
                if (blockHelper != null){
                    if (slideView != null && !slideView.isEvnChange() && !isCancel) { // 每一次新的子任务处理之前都检查是否已经更换了幻灯片
                        blockHelper.setData(childBlockBean, slideViews, slideView, globalWaitBlockEntity, basePPTThread);
                        blockHelper.execute();
                    }
                }
            }
        }
    }
}
