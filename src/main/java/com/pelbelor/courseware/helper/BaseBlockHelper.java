/*
 * Base for block helpers. setData stores the block, the slide's views, the slide view, the shared
 * wait info and the PPT thread. execute then records the running thread and resolves random and
 * variable values in the block's components. getTargetView finds a slide view by the id or name
 * kept in each view's WaitBlockEntity tag. pauseThread and resumeThread forward to the stored
 * BasePPTThread, and cancel is an empty hook for subclasses.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.BasePPTThread;
import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

public abstract class BaseBlockHelper {
    /**
     * 课件view
     */
    public CoursewareSlideView slideView;
    /**
     * 当前组件对象
     */
    public Presentation.Slide.BlocksGroup.BlockBean blockBean;
    /**
     * slideView下所有view
     */
    public List<View> slideViews;
    /**
     * 组件信息对象
     */
    public List<Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean> componentsBeans;
    /**
     * 全局的Block等待信息
     */
    public WaitBlockEntity globalWaitBlockEntity;
    /**
     * ppt业务线程
     */
    public BasePPTThread basePPTThread;
    /**
     * 当前执行的线程
     */
    public Thread currentThread;
    /**
     * 是否取消
     */
    public boolean isCancel;

    /**
     * 执行方法
     */
    public void execute() {
        // The thread is recorded first, so the field is set even when blockBean is null.
        currentThread = Thread.currentThread();
        if (blockBean != null) {
            // componentsBeans always points at this block's own components, even when child blocks
            // exist.
            componentsBeans = blockBean.Components;
            // A block with children resolves random and variable values in each non-null child's
            // components and skips its own list. A block without children resolves its own
            // components.
            if (blockBean.BlockList != null && !blockBean.BlockList.isEmpty()) {
                for (int index = 0; index < blockBean.BlockList.size(); index++) {
                    Presentation.Slide.BlocksGroup.BlockBean childBlockBean = blockBean.BlockList.get(index);
                    if (childBlockBean != null) {
                        RandomAndVariableValueHelper.dealRandomAndVariableValue(childBlockBean.Components, slideView);
                    }
                }
            } else {
                //处理随机数和变量
                RandomAndVariableValueHelper.dealRandomAndVariableValue(componentsBeans, slideView);
            }
        }
    }

    /**
     * 设置数据
     *
     * @param blockBean           block块
     * @param slideViews          view
     * @param slideView           pptView
     * @param globalWaitBlockEntity 等待信息
     * @param pptThread           处理线程
     */
    public void setData(Presentation.Slide.BlocksGroup.BlockBean blockBean,
                        List<View> slideViews,
                        CoursewareSlideView slideView,
                        WaitBlockEntity globalWaitBlockEntity,
                        BasePPTThread pptThread) {
        this.blockBean = blockBean;
        this.slideViews = slideViews;
        this.slideView = slideView;
        this.globalWaitBlockEntity = globalWaitBlockEntity;
        this.basePPTThread = pptThread;
    }

    /**
     * 根据条件获取TargetView
     *
     * @param targetId   id
     * @param targetName 名称
     */
    protected View getTargetView(String targetId, String targetName) {
        // The id search covers every view before any name search runs, so an id match wins over a
        // name match on an earlier view. Within each search the first matching view in list order
        // wins. A null or empty list, or no match, returns null.
        if (slideViews != null && !slideViews.isEmpty()) {
            //通过ID去查找
            if (!TextUtils.isEmpty(targetId)) {
                for (int index = 0; index < slideViews.size(); index++) {
                    View tempView = slideViews.get(index);
                    if (tempView != null) {
                        // This cast relies on every non-null tag in slideViews being a
                        // WaitBlockEntity. Views with no tag are skipped.
                        WaitBlockEntity tempWaitBlockEntity = (WaitBlockEntity) tempView.getTag();
                        if (tempWaitBlockEntity != null) {
                            if (!TextUtils.isEmpty(tempWaitBlockEntity.TargetId) && !TextUtils.isEmpty(targetId)) {
                                if (tempWaitBlockEntity.TargetId.equals(targetId)) {
                                    return tempView;
                                }
                            }
                        }
                    }
                }
            }
            //通过名称去查找
            if (!TextUtils.isEmpty(targetName)) {
                for (int index = 0; index < slideViews.size(); index++) {
                    View tempView = slideViews.get(index);
                    if (tempView != null) {
                        WaitBlockEntity tempWaitBlockEntity = (WaitBlockEntity) tempView.getTag();
                        if (tempWaitBlockEntity != null) {
                            if (!TextUtils.isEmpty(tempWaitBlockEntity.TargetName) && !TextUtils.isEmpty(targetName)) {
                                if (tempWaitBlockEntity.TargetName.equals(targetName)) {
                                    return tempView;
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 线程等待
     */
    protected void pauseThread() {
        // If no thread was passed to setData, pausing and resuming do nothing and the caller
        // continues at once.
        if (basePPTThread != null) {
            basePPTThread.pauseThread();
        }
    }

    /**
     * 恢复线程
     */
    protected void resumeThread() {
        if (basePPTThread != null) {
            basePPTThread.resumeThread();
        }
    }

    /**
     * A block's number input as a double; an empty or unreadable value counts as 0.
     */
    protected static double parseInputValue(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            // Double.parseDouble ignores surrounding whitespace and accepts exponent forms, so "
            // 2.5 " gives 2.5 and "1e3" gives 1000.
            return Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * 取消当前任务
     */
    public void cancel() {

    }
}
