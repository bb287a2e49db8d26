/*
 * Runs a block's children in parallel, one task per child on the shared cached thread pool. A
 * "Choose" component selects the mode. With "等待", which is also the default, execute blocks until
 * every child task has signalled its ThreadLock. With any other choice, execute starts the tasks
 * and returns at once. Each task looks up its child's helper, records it so cancel can reach it,
 * and runs it only if the slide has not changed. Every task is also registered with the slide view
 * through collectThread.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.ConcurrentNotLockThread;
import com.pelbelor.courseware.ConcurrentThread;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ThreadLock;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 并发处理类
 */

public class ControlBlockTypeConcurrentHelper extends BaseBlockHelper {
    /**
     * Synchronized lists, because worker tasks append to them concurrently while cancel may be
     * iterating. Null helpers can be added; cancel skips them.
     */
    private List<BaseBlockHelper> blockHelpers = Collections.synchronizedList(new ArrayList<BaseBlockHelper>());
    private List<Presentation.Slide.BlocksGroup.BlockBean> childrenBlocks;
    /**
     * One lock per child in waiting mode. Each lock is appended on the calling thread before its
     * task is submitted, so the wait loop sees all of them.
     */
    private List<ThreadLock> locks = Collections.synchronizedList(new ArrayList<ThreadLock>());

    @Override
    public void cancel() {
        super.cancel();
        if (blockHelpers != null && !blockHelpers.isEmpty()){
            for (int l = 0; l < blockHelpers.size(); l++) {
                BaseBlockHelper blockHelper = blockHelpers.get(l);
                if (null != blockHelper){
                    blockHelper.cancel();
                }
            }
        }
    }

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans == null || componentsBeans.isEmpty()){
            return;
        }
        // Falls back to waiting mode when no "Choose" component exists. If there are several, the
        // last one wins. ChooseIndex must be a valid index into ChooseList.
        String chooseItem = "等待";
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean != null){
                if (!TextUtils.isEmpty(componentsBean.Type) && componentsBean.Type.equals("Choose")){
                    int chooseIndex = componentsBean.ChooseIndex;
                    chooseItem = componentsBean.ChooseList.get(chooseIndex);
                }
            }
        }
        if (TextUtils.isEmpty(chooseItem)){
            return;
        }
        // blockBean must be set here. An empty chosen entry has already returned above, without
        // running any child.
        childrenBlocks = blockBean.ChidrenBlocks;
        if (chooseItem.equals("等待")){ // 所有的子节点都处理完成才向下前进
            if (childrenBlocks == null || childrenBlocks.isEmpty()){
                return;
            }
            for (int i = 0; i < childrenBlocks.size(); i++) {
                // The index is copied into a final local so the anonymous task can read it.
                final int tempIndex = i;
                final ThreadLock threadLock = new ThreadLock();
                locks.add(threadLock);
                ConcurrentThread t = new ConcurrentThread() {
                    @Override
                    public void run() {
                        super.run();
                        Presentation.Slide.BlocksGroup.BlockBean childBlock = childrenBlocks.get(tempIndex);
                        BaseBlockHelper blockHelper = childBlock.lookForHelper();
                        blockHelpers.add(blockHelper);
                        if (blockHelper != null) {
                            if (slideView != null && !slideView.isEvnChange()) { // 每一次新的子任务处理之前都检查是否已经更换了幻灯片
                                // Passing this gives each child helper the worker thread as its
                                // own thread context.
                                blockHelper.setData(childBlock, slideViews, slideView,globalWaitBlockEntity, this);
                                blockHelper.execute();
                            }
                        }
                        // The flag is set under the lock before notifyAll. A waiter that arrives
                        // after the task has finished sees isNotify and skips the wait, so a
                        // notify sent too early is not lost. The signal is sent even when the
                        // helper is null or the slide has changed.
                        synchronized (threadLock) {
                            threadLock.isNotify = true;
                            threadLock.notifyAll();
                        }
                    }
                };
                if (slideView != null){
                    slideView.collectThread(t);
                }
                LWDataSingleton.getInstance().cachedThreadPool.execute(t);
            }

            // Locks are awaited in list order. Locks whose tasks already finished are skipped, so
            // the caller waits about as long as the slowest child. An interrupt while waiting on
            // one lock just moves on to the next.
            for (int l = 0; l < locks.size(); l++) {
                ThreadLock temp = locks.get(l);
                synchronized (temp){
                    try {
                        if (!temp.isNotify){
                            temp.wait();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        } else { // 不等待
            // Non-waiting mode uses no locks, so execute returns while the children may still be
            // running.
            if (childrenBlocks == null || childrenBlocks.isEmpty()){
                return;
            }
            for (int i = 0; i < childrenBlocks.size(); i++) {
                final int tempIndex = i;
                ConcurrentNotLockThread t = new ConcurrentNotLockThread() {
                    @Override
                    public void run() {
                        super.run();
                        Presentation.Slide.BlocksGroup.BlockBean childBlock = childrenBlocks.get(tempIndex);
                        BaseBlockHelper blockHelper = childBlock.lookForHelper();
                        blockHelpers.add(blockHelper);
                        if (blockHelper != null) {
                            if (slideView != null && !slideView.isEvnChange()) { // 每一次新的子任务处理之前都检查是否已经更换了幻灯片
                                blockHelper.setData(childBlock, slideViews, slideView,globalWaitBlockEntity, this);
                                blockHelper.execute();
                            }
                        }
                    }
                };
                if (slideView != null){
                    slideView.collectThread(t);
                }
                LWDataSingleton.getInstance().cachedThreadPool.execute(t);
            }
        }
    }
}
