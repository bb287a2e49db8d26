/*
 * Repeats a block's children a fixed number of times on the calling thread. The count comes from
 * the first "IntInput" component whose value parses as an int. Passes stop early if the block is
 * cancelled or the slide changes.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 重复次数处理类
 */

public class ControlBlockTypeRepeatTimesHelper extends BaseBlockHelper{
    /**
     * Zero or negative counts, or no parseable input at all, leave this at a value that runs
     * nothing.
     */
    public int repeatTotalCount; // 重复执行的总次数
    /**
     * Not reset by execute, so running the same instance again continues from the count it already
     * reached.
     */
    public int currentCount; // 当前执行的次数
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
        List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans = this.componentsBeans;
        if (componentsBeans == null || componentsBeans.isEmpty()){
            return;
        }
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean != null){
                // A non-numeric value is skipped, letting a later IntInput supply the count.
                if (componentsBean.Type.equalsIgnoreCase("IntInput") && !TextUtils.isEmpty(componentsBean.Value)){
                    try {
                        int executeCount = Integer.parseInt(componentsBean.Value);
                        // 得到需要执行子节点的次数
                        repeatTotalCount = executeCount;
                        break;
                    } catch (NumberFormatException nfe){}
                }
            }
        }
        List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks = blockBean.ChidrenBlocks;
        if (childrenBlocks == null || childrenBlocks.isEmpty()){
            return;
        }
        if (repeatTotalCount <= 0){
            return;
        }
        while (currentCount < repeatTotalCount && !isCancel && !slideView.isEvnChange()){ // 还未执行完毕 且 没有切换到其它的幻灯片了
            // Counted when a pass starts. Example: a count of 3 runs passes with currentCount 1, 2
            // and 3, then exits.
            currentCount ++;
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
