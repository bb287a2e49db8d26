package com.pelbelor.courseware;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.pelbelor.courseware.circuit.electrical.Electrical4Slide;
import com.pelbelor.courseware.entity.ConditionBlock;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.SlideHoldOutSideEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.MoveStepCollisionSingleton;
import com.pelbelor.courseware.util.PPTAudioPlayer;
import com.pelbelor.courseware.util.PPTConstants;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * des:轮播页
 */
public class CoursewareSlideView extends BaseTurnPageLayout implements View.OnFocusChangeListener {

    //等待中的事件
    private final List<WaitBlockEntity> waitBlockEntities = new ArrayList<>();
    //视图
    public final List<View> slideViews = new ArrayList<>();
    //所有的动画
    private final List<Animator> allAnimator = new ArrayList<>();
    //所有的动画
    private final List<Animation> allAnimation = new ArrayList<>();
    //所有的音频播放器
    private final List<PPTAudioPlayer> audioPlayers = new ArrayList<>();
    //所有的runnable
    public List<Runnable> allRunnables = new ArrayList<>();
    private final Electrical4Slide electrical4Slide = Electrical4Slide.getInstance(this);
    // 父ViewPager
    public PPTViewPager parentVP;

    //当前页数
    public int currentIndex;

    //组件改变标识
    public boolean envChangeFlag;

    //展示信息
    public Presentation infoEntity;

    //是否还有后续的动画序列
    public boolean isHaveNextSeriesAnim;

    public SlideHoldOutSideEntity holdOutSideEntity;
    private IActivityHandleListener activityHandleListener;

    //是否已执行上一页
    public boolean isExecutePrePage;

    @Override
    protected void onDetachedFromWindow() {
        // This runs outside the try, so a failure here skips the cleanup below and goes straight
        // out of the method.
        releaseAllThings(true);
        try {
            destroyDrawingCache();
            // Removes posted runnables so that none of them run against a detached view.
            if (allRunnables != null && !allRunnables.isEmpty()) {
                for (int i = 0; i < allRunnables.size(); i++) {
                    Runnable runnable = allRunnables.get(i);
                    if (runnable != null) {
                        removeCallbacks(runnable);
                    }
                }
            }
            enterPageEndEvent();
            electrical4Slide.onDetachedFromWindow();
        } catch (Exception ignored) {
        }
        // Any exception above is swallowed so that the super call is always reached.
        super.onDetachedFromWindow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only loss of focus sends events. The listener must only be set on PPTEditText views, or
        // the cast fails.
        if (!hasFocus) {
            PPTEditText pptEditText = (PPTEditText) v;
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) v.getTag();
            if (waitBlockEntity == null) {
                return;
            }
            // One event is sent for each focus-change type, each carrying the current text as its
            // value, so a waiting block of any of those types can match.
            for (String type : PPTConstants.FOCUS_CHANGE_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = pptEditText.getText().toString();
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }

    /**
     * 视频播放完毕检测
     *
     * @param videoEntity 视频实体
     */
    public void onVideoEndCheck(Object videoEntity) {
        if (videoEntity instanceof WaitBlockEntity) {
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) videoEntity;
            if (TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                return;
            }
            for (String type : PPTConstants.VIDEO_END_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                // The value is the video's TargetId itself. A video with no TargetId sends
                // nothing.
                newWaitBlockEntity.value = waitBlockEntity.TargetId;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }

    }

    /**
     * 视频进度检测
     *
     * @param videoEntity 视频实体
     * @param beginTime   开始时间
     * @param endTime     结束时间
     */
    public void onVideoProgressCheck(Object videoEntity, long beginTime, long endTime) {
        if (videoEntity instanceof WaitBlockEntity) {
            WaitBlockEntity waitBlockEntity = (WaitBlockEntity) videoEntity;
            if (TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                return;
            }
            for (String type : PPTConstants.VIDEO_PROCESS_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = waitBlockEntity.TargetId;
                newWaitBlockEntity.Type = type;
                // The range is passed as given; no order between beginTime and endTime is checked.
                newWaitBlockEntity.startProcess = beginTime;
                newWaitBlockEntity.endProcess = endTime;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }

    /**
     * 暂停所有视频
     */
    public synchronized void pauseAllVideo() {
        try {
            if (slideViews != null && !slideViews.isEmpty()) {
                // This locks both this object (the method is synchronized) and slideViews.
                // Exceptions are only printed.
                synchronized (slideViews) {
                    for (int i = 0; i < slideViews.size(); i++) {
                        View view = slideViews.get(i);
                        if (view instanceof PPTVideoView) {
                            ((PPTVideoView) view).pauseVideo();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 暂停指定视频
     *
     * @param targetId 目标id
     */
    public synchronized void pauseTargetVideo(String targetId, String frameId) {
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).pauseVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放指定视频
     *
     * @param targetId 目标id
     */
    public synchronized void playTargetVideo(String targetId, String frameId) {
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).playVideo();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 开始播放指定视频的某个片段
     *
     * @param targetId  目标id
     * @param startTime 开始时间
     * @param endTime   结束时间
     */
    public synchronized void playTargetVideoSection(String targetId, String frameId, long startTime, long endTime) {
        try {
            View view = getTargetView(targetId, frameId);
            if (view instanceof PPTVideoView) {
                ((PPTVideoView) view).playVideoSection(startTime, endTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上一页
     */
    public void prePage() {
        try {
            // The flag is set before any check and is not cleared in this method, so later calls
            // do nothing until it is reset elsewhere, even if this call did not turn the page.
            if (!isExecutePrePage){
                isExecutePrePage = true;
                if (parentVP != null && infoEntity != null && infoEntity.slides != null && currentIndex > 0) {
                    // The snapshot is taken before releaseAllThings, while the current shapes are
                    // still showing.
                    if (slide != null && slide.isPreHaveSlideDelayEnterBlock) {
                        shotImageToBg(false);
                    }
                    releaseAllThings(true);
                    addShapes(false);
                    enterPageEndEvent();
                    // Turns the page without a smooth scroll, after the current page has been
                    // released and its end event sent. The currentIndex > 0 check above keeps the
                    // first page from going back.
                    parentVP.setCurrentItem(currentIndex - 1, false);
                    parentVP.getCurrentItem();
                }
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 退出
     */
    public void quitPPT() {
        // holdOutSideEntity and its homeControl must be set before this is called.
        holdOutSideEntity.homeControl.onBackPressed();
    }

    /**
     * 释放所有动画
     */
    public void releaseAllAnim() {
        try {
            if (allAnimator != null && !allAnimator.isEmpty()) {
                synchronized (allAnimator) {
                    for (int i = 0; i < allAnimator.size(); i++) {
                        Animator animator = allAnimator.get(i);
                        if (animator != null) {
                            // Cancelling before the listeners are removed means cancel/end
                            // callbacks still fire once. The lists themselves are not cleared
                            // here.
                            animator.cancel();
                            animator.removeAllListeners();
                            if (animator instanceof ValueAnimator) {
                                ((ValueAnimator) animator).removeAllUpdateListeners();
                            }
                        }
                    }
                }
            }
            if (allAnimation != null && !allAnimation.isEmpty()) {
                synchronized (allAnimation) {
                    for (int i = 0; i < allAnimation.size(); i++) {
                        Animation animation = allAnimation.get(i);
                        if (animation != null) {
                            animation.cancel();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 释放当前页的所有事情
     *
     * @param isDestroy true 时同时释放所有视频
     */
    public synchronized void releaseAllThings(boolean isDestroy) {
        //组件变化标志位置位
        envChangeFlag = true;
        //清空 碰撞块
        MoveStepCollisionSingleton.getInstance().collisionEntities.clear();
        //所有的声音停止
        stopAndReleaseAllAudioPlayer();
        //停止所有的动画
        releaseAllAnim();
        // Videos are released only when the page is being destroyed; otherwise they keep their
        // state.
        if (isDestroy) {
            //释放所有视频
            releaseAllVideo();
        }
        //唤醒所有线程
        notifyAllThread();
        //取消评测
        cancelEvaluation();
        electrical4Slide.clearAllCircuit();
    }

    /**
     * 释放所有视频
     */
    public void releaseAllVideo() {
        try {
            if (slideViews != null && !slideViews.isEmpty()) {
                synchronized (slideViews) {
                    for (int i = 0; i < slideViews.size(); i++) {
                        View view = slideViews.get(i);
                        if (view instanceof PPTVideoView) {
                            ((PPTVideoView) view).releaseVideo();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public void removeAudioPlayer(String audioId) {
        try {
            if (TextUtils.isEmpty(audioId)) {
                return;
            }
            if (audioPlayers != null && audioPlayers.size() > 0) {
                synchronized (audioPlayers) {
                    Iterator<PPTAudioPlayer> entityIterable = audioPlayers.iterator();
                    while (entityIterable.hasNext()) {
                        PPTAudioPlayer pptAudioPlayer = entityIterable.next();
                        // Every player whose audioId matches is dropped from the list; the players
                        // are not stopped here. An empty audioId is ignored.
                        if (pptAudioPlayer != null && !TextUtils.isEmpty(pptAudioPlayer.audioId)
                                && pptAudioPlayer.audioId.equals(audioId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("zhl", "removeAudioPlayer()异常：" + e.getMessage());
        }
    }

    /**
     * 移除当前索引等待队列中不符合的
     */
    public void removeConditionBlockFromWaitList(WaitBlockEntity entity) {
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    for (WaitBlockEntity waitBlockEntity : waitBlockEntities) {
                        if (waitBlockEntity.blockCheck instanceof ConditionBlock) {
                            ConditionBlock conditionBlock = (ConditionBlock) waitBlockEntity.blockCheck;
                            // A null entity matches nothing, so no entry is changed.
                            if (entity == null) {
                                continue;
                            }
                            if (entity.blockCheck instanceof ConditionBlock) {
                                ConditionBlock checkConditionBlock = (ConditionBlock) entity.blockCheck;
                                // Matching entries are disabled, not removed. When both sides have
                                // a TargetId, the condition Id and the TargetId must both match.
                                // Otherwise the condition Id alone decides, which disables that
                                // block for every target.
                                if (!TextUtils.isEmpty(entity.TargetId) && !TextUtils.isEmpty(waitBlockEntity.TargetId)) {
                                    if (checkConditionBlock.Id.equals(conditionBlock.Id)
                                            && entity.TargetId.equals(waitBlockEntity.TargetId)) {
                                        waitBlockEntity.isEnable = false;
                                    }
                                } else {
                                    if (checkConditionBlock.Id.equals(conditionBlock.Id)) {
                                        waitBlockEntity.isEnable = false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除当前等待队列中等待的依赖id对应的事件
     */
    public void removeConditionBlockFromWaitListByDependId(String dependId) {
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    Iterator<WaitBlockEntity> entityIterable = waitBlockEntities.iterator();
                    while (entityIterable.hasNext()) {
                        WaitBlockEntity waitBlockEntity = entityIterable.next();
                        // Entries with no dependId are never removed, and a null or empty dependId
                        // removes nothing.
                        if (waitBlockEntity != null && !TextUtils.isEmpty(waitBlockEntity.dependId)
                                && waitBlockEntity.dependId.equals(dependId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 移除当前等待队列中评测块id对应的事件
     */
    public void removeEvaluationBlockFromWaitListById(String evaluationBlockId) {
        try {
            if (waitBlockEntities != null && !waitBlockEntities.isEmpty()) {
                synchronized (waitBlockEntities) {
                    Iterator<WaitBlockEntity> entityIterable = waitBlockEntities.iterator();
                    while (entityIterable.hasNext()) {
                        WaitBlockEntity waitBlockEntity = entityIterable.next();
                        // Entries with no evaluationBlockId are kept, and a null id removes
                        // nothing.
                        if (waitBlockEntity != null && !TextUtils.isEmpty(waitBlockEntity.evaluationBlockId)
                                && waitBlockEntity.evaluationBlockId.equals(evaluationBlockId)) {
                            entityIterable.remove();
                        }
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Rebuilds the group's bounds after one child has been dragged: the group is resized to the
     * union of all children, and each child is moved so that it stays where it was on the slide.
     * For example, with the group at x=100 and a child at x=20 (width 50), that child spans
     * 120..170. If the dragged view spans 70..110, the new group left is 70 and the child's
     * leftMargin becomes 120-70=50. The parent and every child must use FrameLayout.LayoutParams,
     * because of the casts below.
     */
    public void resetShapeGroupAfterDragShape(ViewGroup parent, View drapView) {
        int childCount = parent.getChildCount();
        List<RectF> rectFS = new ArrayList<>();
        // If any child is still flagged as moving, nothing is changed, so a regroup never runs in
        // the middle of a drag.
        for (int i = 0; i < childCount; i++) {
            Object object = parent.getChildAt(i).getTag(R.id.ppt_view_moving);
            if (object != null && object.equals(true)) {
                return;
            }
        }
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                if (!view.equals(drapView)) {
                    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
                    // The slide position is saved before the parent is moved, because the child's
                    // getX() stops matching it once the group's margins change.
                    if (waitBlockEntity != null) {
                        waitBlockEntity.xInSlide = parent.getX() + view.getX();
                        waitBlockEntity.yInSlide = parent.getY() + view.getY();
                    }
                    // Children without a WaitBlockEntity tag still count toward the bounds, but
                    // their margins are not rewritten below; only their translation is reset.
                    RectF rectF = new RectF();
                    rectF.left = parent.getX() + view.getX();
                    rectF.top = parent.getY() + view.getY();
                    rectF.right = parent.getX() + view.getX() + view.getMeasuredWidth();
                    rectF.bottom = parent.getY() + view.getY() + view.getMeasuredHeight();
                    rectFS.add(rectF);
                }
            }
        }
        // When drapView is the only child, groupRectF stays all zeros, so the union below also
        // covers the point (0,0).
        RectF groupRectF = new RectF();
        if (rectFS.size() >= 1) {
            groupRectF.left = rectFS.get(0).left;
            groupRectF.top = rectFS.get(0).top;
            groupRectF.right = rectFS.get(0).right;
            groupRectF.bottom = rectFS.get(0).bottom;
            if (rectFS.size() > 1) {
                for (int i = 1; i < rectFS.size(); i++) {
                    if (rectFS.get(i).left < groupRectF.left) {
                        groupRectF.left = rectFS.get(i).left;
                    }
                    if (rectFS.get(i).top < groupRectF.top) {
                        groupRectF.top = rectFS.get(i).top;
                    }
                    if (rectFS.get(i).right > groupRectF.right) {
                        groupRectF.right = rectFS.get(i).right;
                    }
                    if (rectFS.get(i).bottom > groupRectF.bottom) {
                        groupRectF.bottom = rectFS.get(i).bottom;
                    }
                }
            }
        }
        RectF dragViewRectF = new RectF();
        dragViewRectF.left = parent.getX() + drapView.getX();
        dragViewRectF.top = parent.getY() + drapView.getY();
        dragViewRectF.right = parent.getX() + drapView.getX() + drapView.getMeasuredWidth();
        dragViewRectF.bottom = parent.getY() + drapView.getY() + drapView.getMeasuredHeight();
        RectF newGroupRectF = new RectF();
        if (groupRectF.left <= dragViewRectF.left) {
            newGroupRectF.left = groupRectF.left;
        } else {
            newGroupRectF.left = dragViewRectF.left;
        }
        if (groupRectF.top <= dragViewRectF.top) {
            newGroupRectF.top = groupRectF.top;
        } else {
            newGroupRectF.top = dragViewRectF.top;
        }
        if (groupRectF.right >= dragViewRectF.right) {
            newGroupRectF.right = groupRectF.right;
        } else {
            newGroupRectF.right = dragViewRectF.right;
        }
        if (groupRectF.bottom >= dragViewRectF.bottom) {
            newGroupRectF.bottom = groupRectF.bottom;
        } else {
            newGroupRectF.bottom = dragViewRectF.bottom;
        }
        // The group's translation is cleared only after getX() has been read above, since getX()
        // includes translation and the new position is now carried by the margins.
        parent.setTranslationX(0);
        parent.setTranslationY(0);
        FrameLayout.LayoutParams groupParams = (FrameLayout.LayoutParams) parent.getLayoutParams();
        groupParams.width = (int) newGroupRectF.width();
        groupParams.height = (int) newGroupRectF.height();
        groupParams.leftMargin = (int) newGroupRectF.left;
        groupParams.topMargin = (int) newGroupRectF.top;
        parent.setLayoutParams(groupParams);
        if (childCount > 0) {
            for (int i = 0; i < childCount; i++) {
                View view = parent.getChildAt(i);
                view.setTranslationX(0);
                view.setTranslationY(0);
                // Other children go back to their saved slide positions; the dragged view keeps
                // where it was dropped. Both are made relative to the new group origin.
                if (!view.equals(drapView)) {
                    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) view.getTag();
                    if (waitBlockEntity != null) {
                        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                        layoutParams.leftMargin = (int) (waitBlockEntity.xInSlide - newGroupRectF.left);
                        layoutParams.topMargin = (int) (waitBlockEntity.yInSlide - newGroupRectF.top);
                        view.setLayoutParams(layoutParams);
                    }
                } else {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                    layoutParams.leftMargin = (int) (dragViewRectF.left - newGroupRectF.left);
                    layoutParams.topMargin = (int) (dragViewRectF.top - newGroupRectF.top);
                    view.setLayoutParams(layoutParams);
                }
            }
        }
    }

    /**
     * 奖励金币
     */
    public synchronized void rewardGold(String img, IRewardResultListener iRewardResultListener) {
        // Does nothing when no listener is set, and iRewardResultListener is then never called.
        if (activityHandleListener != null) {
            activityHandleListener.rewardGold(img, iRewardResultListener);
        }
    }

    /**
     * 下一步
     */
    public void sendNextStepEvent() {
        // While more animation series remain, a "next" is sent to the blocks waiting for it, using
        // a fixed match string as both TargetId and value. Only when no series remain does the
        // page turn.
        if (isHaveNextSeriesAnim) {
            for (String type : PPTConstants.NEXT_PAGE_CLICK_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = "CONDITIONBLOCKTYPENEXTPAGECLICK_MATCH_INFO";
                matchBlocksEvent(newWaitBlockEntity);
            }
        } else {
            nextPage();
        }
    }

    public synchronized void sendNotice(String value) {
        // An empty notice is dropped. Otherwise one event is sent per notice type under a fixed
        // TargetId, with the text as the value.
        if (!TextUtils.isEmpty(value)) {
            for (String type : PPTConstants.NOTICE_TYPE) {
                WaitBlockEntity newWaitBlockEntity = new WaitBlockEntity();
                newWaitBlockEntity.TargetId = "NOTICE_TARGET_ID";
                newWaitBlockEntity.Type = type;
                newWaitBlockEntity.value = value;
                matchBlocksEvent(newWaitBlockEntity);
            }
        }
    }
}
