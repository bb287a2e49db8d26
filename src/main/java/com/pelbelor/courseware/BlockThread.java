/*
 * Runs its block list in order on this thread, giving each block's helper the data, the slide
 * views, the slide view and this thread, then calling execute. Because this thread reaches the
 * helper, a helper can hold the loop through pauseThread until resumeThread.
 */
package com.pelbelor.courseware;

import android.view.View;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.helper.BaseBlockHelper;

import java.util.List;

/**
 * 依次执行一组积木块的线程。积木组的第一个块是事件块，从第二个块开始执行；
 * 碰撞/离开触发的子块列表没有事件块，从第一个块开始执行。
 */
public class BlockThread extends BasePPTThread {
    private final List<Presentation.Slide.BlocksGroup.BlockBean> blocks;
    private final List<View> slideViews;
    private final CoursewareSlideView slideView;
    private final boolean isCollision;

    public BlockThread(List<Presentation.Slide.BlocksGroup.BlockBean> blocks, List<View> slideViews,
                       CoursewareSlideView slideView, boolean isCollision) {
        this.blocks = blocks;
        this.slideViews = slideViews;
        this.slideView = slideView;
        this.isCollision = isCollision;
    }

    /**
     * The loop stops before any further block once slideView is null or isEvnChange returns true.
     */
    @Override
    public void run() {
        if (blocks == null) {
            return;
        }
        // For example, a group [event, a, b] runs a and b, while a collision list [a, b] runs
        // both.
        for (int i = isCollision ? 0 : 1; i < blocks.size(); i++) {
            if (slideView == null || slideView.isEvnChange()) {
                break;
            }
            Presentation.Slide.BlocksGroup.BlockBean blockBean = blocks.get(i);
            if (blockBean == null) {
                continue;
            }
            BaseBlockHelper helper = blockBean.lookForHelper();
            if (helper != null) {
                // An exception from one block is printed, and the loop moves on to the next block.
                try {
                    helper.setData(blockBean, slideViews, slideView, null, this);
                    helper.execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
