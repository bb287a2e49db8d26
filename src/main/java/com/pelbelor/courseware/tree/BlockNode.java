/*
 * Wraps one block bean as a node of a binary tree, with root, left and right links, and runs that
 * block. setData supplies the thread, slide views and slide view. execute looks up a helper from
 * the bean, passes it that data, runs it, and keeps the helper. isCheck then reads the kept helper
 * and the slide's condition blocks to decide whether the block is done (true) or should run again
 * (false). A changed slide environment stops both execute and isCheck.
 */
package com.pelbelor.courseware.tree;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.BlockThread;
import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.helper.BaseBlockHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeIfHelper;
import com.pelbelor.courseware.helper.ControlBlockTypeRepeatTimesHelper;

import java.util.List;

public class BlockNode {
    //    一个积木块对象
    public Presentation.Slide.BlocksGroup.BlockBean blockBean;
    //    积木块线程实体，用户获取等待事件与关闭线程
    public BlockThread blockThread;
    //    表示该积木块所属PPT页滑动视图，用于辅助积木执行过程中与外部新增事件通信
    public CoursewareSlideView slideView;
    //    表示该积木块所属PPT页的视图集合，用于积木块与视图对象交互
    public List<View> slideViews;
    //    具体处理Block的对象，作用是执行具体动画代码
    private BaseBlockHelper blockHelper;

    //    root节点
    public BlockNode root;
    //    左节点
    public BlockNode lChild;
    //    右节点
    public BlockNode rChild;

    //    执行该积木块对应的动画效果
    public void execute() {
        // This check comes first so that no helper is looked up or run once the environment has
        // changed. A null slideView skips the check, and the block still executes.
        if (slideView != null && slideView.isEvnChange()) { //    PPT环境已改变，积木块不再继续执行
            return;
        }
//        通过积木块不同Type获取积木块对应动画的帮助类
        BaseBlockHelper blockHelper = blockBean.lookForHelper();
        // The helper is kept so that isCheck reads the repeat counter and the trigger flag from
        // this same instance. Before any execute, blockHelper is null, and those branches of
        // isCheck fall through to true.
        this.blockHelper = blockHelper;
        if (blockHelper != null) {
            blockHelper.setData(blockBean, slideViews, slideView, null, null);
            blockHelper.execute();
        }
    }

    public BlockNode(Presentation.Slide.BlocksGroup.BlockBean blockBean) {
        this.blockBean = blockBean;
    }

    //    获取依赖的conditionBlock
    public ConditionBlock getConditionBlock() {
        if (slideView != null) {
            return slideView.getDependCondition(blockBean.Id);
        }
        return null;
    }

    //    用于判断积木块是否还需要继续执行，需针对循环积木的执行进行特殊处理
    public boolean isCheck() {
        if (slideView != null && slideView.isEvnChange()) { //    PPT环境已改变，积木块不再继续执行
            return true;
        }
//        如果积木块为空返回true
        if (blockBean == null || TextUtils.isEmpty(blockBean.Type)) {
            return true;
        }
        // For a conditional loop, the result is the dependent condition's isChecked flag. If no
        // condition is found, the later checks run and the method ends at true.
        if (blockBean.Type.equalsIgnoreCase("ControlBlockTypeRepeatWhen")) {    //    如果积木块类为条件循环积木
            ConditionBlock conditionBlock = getConditionBlock();
            if (conditionBlock != null) {
                return conditionBlock.isChecked;
            }
        }
        if (blockBean.Type.equalsIgnoreCase("ControlBlockTypeRepeat")) { //    如果积木块类为无限循环积木
            return false;
        }
        if (blockBean.Type.equalsIgnoreCase("ControlBlockTypeRepeatTimes")) {   //    如果积木块类为循环n次积木
            if (blockHelper instanceof ControlBlockTypeRepeatTimesHelper) {
                ControlBlockTypeRepeatTimesHelper repeatTimesHelper = (ControlBlockTypeRepeatTimesHelper) blockHelper;
                // Each call made while the count is below the total adds one and asks for another
                // run. With currentCount 1 and total 3, two calls return false (count goes to 2,
                // then 3), and the next returns true.
                if (repeatTimesHelper.currentCount < repeatTimesHelper.repeatTotalCount) {
                    repeatTimesHelper.currentCount++;
                    return false;
                }
            }
        }
        if (blockBean.Type.equalsIgnoreCase("ControlBlockTypeIf")) {   //  如果是条件积木
            if (blockHelper instanceof ControlBlockTypeIfHelper && ((ControlBlockTypeIfHelper) blockHelper).isTrigger) {
                ((ControlBlockTypeIfHelper) blockHelper).isTrigger = false;
                // The flag is cleared, so one trigger gives exactly one more run. The following
                // call returns true unless isTrigger is set again.
                return false;
            }
        }
        return true;
    }

    /**
     * 条件循环积木：把所有依赖该积木生成的condition从等待列表中清除
     */
    public void removeConditionBlockFromWaitListByDependId() {
        // Only conditional-loop blocks clear waiting conditions keyed by this block's Id. Null
        // beans and other types do nothing.
        if (blockBean != null && !TextUtils.isEmpty(blockBean.Type)) {
            if (blockBean.Type.equalsIgnoreCase("ControlBlockTypeRepeatWhen")) {    //    如果积木块类为条件循环积木
                if (slideView != null) {
                    slideView.removeConditionBlockFromWaitListByDependId(blockBean.Id);
                }
            }
        }
    }

    //    设置积木块对应信息
    public void setData(BlockThread blockThread, List<View> views, final CoursewareSlideView slideView) {
        this.blockThread = blockThread;
        this.slideViews = views;
        this.slideView = slideView;
    }

}
