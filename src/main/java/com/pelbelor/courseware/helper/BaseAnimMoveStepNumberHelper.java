/*
 * Moves a block's target view a given number of steps up, down, left or right as a timed linear
 * translation, and checks it for collisions on every frame. doStepNumberAnim turns the step count
 * into pixels and finds the view's parent; handleAnimData builds the ObjectAnimator; setAnim
 * attaches listeners, posts the start to slideView and then calls pauseThread. On each frame, the
 * view's rotated and scaled outline becomes a Region that is passed to slideView with collision
 * records kept per block in MoveStepCollisionSingleton, and linked views are moved by the same
 * delta. End or cancel settles the final state and calls resumeThread.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.AttachViewCollisionEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.MoveStepCollisionEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.MoveStepCollisionSingleton;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnimMoveStepNumberHelper extends BaseBlockHelper {

    /**
     * Values of direction: 0 and 1 animate translationY, 2 and 3 animate translationX.
     */
    private static final int DIRECTION_TYPE_UP_0 = 0;
    private static final int DIRECTION_TYPE_DOWN_1 = 1;
    private static final int DIRECTION_TYPE_LEFT_2 = 2;
    private static final int DIRECTION_TYPE_RIGHT_3 = 3;
    protected View targetView;
    /**
     * Baseline translation for the per-frame delta; moveAttachViewsAndCheckCollision moves it
     * forward after each frame.
     */
    private float initTransX, initTransY;
    /**
     * movingRegion holds the view's current on-screen outline; biggestRegion is the clip that
     * outline is built within.
     */
    private Region movingRegion, biggestRegion;
    private Path path;
    /**
     * Corner and centre points reused on every frame instead of allocating new ones.
     */
    private PointF leftTop = new PointF();
    private PointF rightTop = new PointF();
    private PointF rightBottom = new PointF();
    private PointF leftBottom = new PointF();
    private PointF center = new PointF();

    protected long animTime;
    protected int direction;
    protected int stepNumber;

    private ViewGroup targetViewParent;
    ObjectAnimator animator;

    private List<AttachViewCollisionEntity> allAttachLinkViews;

    private MoveStepCollisionEntity collisionEntity;

    private CollisionSlideEdgeEntity edgeEntity;

    private List<CollisionRecordEntity> recordEntities;

    private boolean isNeedSleep = true;
    /**
     * Target translation of the animated axis, kept so onAnimationCancel can jump straight to it.
     */
    private float endValue;

    public BaseAnimMoveStepNumberHelper() {
        path = new Path();
    }

    /**
     * 取出集合中符合条件的MoveStepCollisionEntity
     */
    private synchronized MoveStepCollisionEntity getCollisionEntity(String collisionId) {
        // Linear search that returns the first entry whose blockId equals collisionId; null
        // entries, empty ids or an empty list fall through to null.
        List<MoveStepCollisionEntity> collisionEntities = MoveStepCollisionSingleton.getInstance().collisionEntities;
        if (collisionEntities != null && !collisionEntities.isEmpty()) {
            for (int i = 0; i < collisionEntities.size(); i++) {
                MoveStepCollisionEntity collisionEntity = collisionEntities.get(i);
                if (collisionEntity != null && !TextUtils.isEmpty(collisionEntity.blockId) && !TextUtils.isEmpty(collisionId)) {
                    if (collisionEntity.blockId.equals(collisionId)) {
                        return collisionEntity;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 计算相关数据
     */
    private void handleAnimData(boolean isGroup) {
        // The starting translation becomes the baseline, so the first frame's delta counts only
        // movement made by this animation.
        this.initTransX = targetView.getTranslationX();
        this.initTransY = targetView.getTranslationY();

        switch (direction) {
            case DIRECTION_TYPE_UP_0:
                // Screen y grows downward, so moving up subtracts from translationY. Example:
                // translationY 40 and stepNumber 60 give endValue -20.
                endValue = targetView.getTranslationY() - stepNumber;
                animator = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getTranslationY(), endValue);
                break;
            case DIRECTION_TYPE_DOWN_1:
                endValue = targetView.getTranslationY() + stepNumber;
                animator = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getTranslationY(), endValue);
                break;
            case DIRECTION_TYPE_LEFT_2:
                endValue = targetView.getTranslationX() - stepNumber;
                animator = ObjectAnimator.ofFloat(targetView, "translationX", targetView.getTranslationX(), endValue);
                break;
            case DIRECTION_TYPE_RIGHT_3:
                endValue = targetView.getTranslationX() + stepNumber;
                animator = ObjectAnimator.ofFloat(targetView, "translationX", targetView.getTranslationX(), endValue);
                break;
            default:
                break;
        }

        // An unrecognised direction creates no animator here; when animator is still null, setAnim
        // is skipped and this thread is not paused.
        if (animator != null) {
            setAnim(isGroup);
        }

    }

    //检测该积木的碰撞数据是否已记录
    private synchronized boolean isContain(String collisionId) {

        List<MoveStepCollisionEntity> collisionEntities = MoveStepCollisionSingleton.getInstance().collisionEntities;
        // contains uses the entity's equals against a probe entity built from the id alone.
        return collisionEntities.contains(new MoveStepCollisionEntity(collisionId));

    }

    private void moveAttachViewsAndCheckCollision() {
        float currentTransX = targetView.getTranslationX();
        float currentTransY = targetView.getTranslationY();
        // Delta since the previous call. Example: baseline 100 and current 130 give dx 30; at 150
        // on the next frame dx is 20, because the baseline has moved to 130.
        float dx = currentTransX - initTransX;
        float dy = currentTransY - initTransY;
        initTransX = currentTransX;
        initTransY = currentTransY;
        AttachViewCollisionEntity.attachViewsTransAndCheckCollision(allAttachLinkViews, dx, dy);
    }

    private void setAnim(final boolean isTargetInGroup) {

        // Without slideView the animator is never started and the thread is not paused.
        if (slideView == null) {
            return;
        }
        animator.setDuration(animTime);
        animator.setInterpolator(new LinearInterpolator());//设置动画插入器，匀速

        animator.addListener(new Animator.AnimatorListener() {
            private boolean isCancelled;

            @Override
            public void onAnimationStart(Animator animation) {
                // Reset on every start so a previous cancel does not suppress this run's end
                // handling.
                isCancelled = false;
                try {
                    movingRegion = new Region();
                    WaitBlockEntity waitBlockEntity = (WaitBlockEntity) targetView.getTag();
                    if (waitBlockEntity != null) {
                        // A collision record is created only once per block id; later runs reuse
                        // the stored one.
                        if (!isContain(blockBean.Id)) {
                            edgeEntity = new CollisionSlideEdgeEntity();
                            edgeEntity.dragId = waitBlockEntity.TargetId;
                            edgeEntity.dragName = waitBlockEntity.TargetName;
                            recordEntities = slideView.getCollisionTargetShapes(waitBlockEntity.TargetId);

                            MoveStepCollisionEntity collisionEntity = new MoveStepCollisionEntity(blockBean.Id);
                            collisionEntity.isExpire = false;
                            collisionEntity.edgeEntity = edgeEntity;
                            collisionEntity.recordEntities = recordEntities;
                            MoveStepCollisionSingleton.getInstance().collisionEntities.add(collisionEntity);
                        }
                        // Read back from the shared list, so whether the record is new or earlier,
                        // the frames use the stored instance.
                        collisionEntity = BaseAnimMoveStepNumberHelper.this.getCollisionEntity(blockBean.Id);
                        allAttachLinkViews = new ArrayList<>();
                        // Collects the views linked to the target id so the update listener can
                        // move them along with it.
                        AttachViewCollisionEntity.getAttachViews(waitBlockEntity, allAttachLinkViews, slideView, waitBlockEntity.TargetId);

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Android also calls onAnimationEnd after onAnimationCancel; this check stops
                // setFinalState and resumeThread from running twice.
                if (isCancelled) {
                    return;
                }
                setFinalState(isTargetInGroup);
                resumeThread();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancelled = true;
                try {
                    // A cancelled move still lands on the full end position before the final state
                    // is applied.
                    switch (direction) {

                        case DIRECTION_TYPE_UP_0:
                        case DIRECTION_TYPE_DOWN_1:
                            targetView.setTranslationY(endValue);
                            break;
                        case DIRECTION_TYPE_LEFT_2:
                        case DIRECTION_TYPE_RIGHT_3:
                            targetView.setTranslationX(endValue);
                            break;

                    }
                    setFinalState(isTargetInGroup);
                } catch (Exception e) {

                }
                // Outside the try so the waiting thread is released even when settling the final
                // state throws.
                resumeThread();

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                try {

                    // movingRegion is created in onAnimationStart; frames before it exists are
                    // skipped.
                    if (movingRegion != null) {

                        movingRegion.setEmpty();
                        if (isTargetInGroup) {//在组内

                            float scale = targetView.getScaleX();
                            // getX is relative to the parent, so the group's own position is
                            // added. The offset assumes scaling about the view's centre. Example:
                            // width 200 and scale 0.5 give (200 - 100) / 2 = 50, so the scaled box
                            // starts 50 px in and is 100 px wide.
                            int left = (int) (targetViewParent.getX() + targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * scale) / 2);
                            int top = (int) (targetViewParent.getY() + targetView.getY() + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * scale) / 2);
                            float rotation = targetView.getRotation();

                            leftTop.x = left;
                            leftTop.y = top;

                            rightTop.x = left + targetView.getMeasuredWidth() * scale;
                            rightTop.y = top;

                            rightBottom.x = left + targetView.getMeasuredWidth() * scale;
                            rightBottom.y = top + targetView.getMeasuredHeight() * scale;

                            leftBottom.x = left;
                            leftBottom.y = top + targetView.getMeasuredHeight() * scale;

                            center.x = left + targetView.getMeasuredWidth() * scale / 2f;
                            center.y = top + targetView.getMeasuredHeight() * scale / 2f;

                            // Each corner is rotated about the box centre by the view's rotation,
                            // giving the tilted quadrilateral actually drawn.
                            PPTUtils.rotatePointToTarget(leftTop, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightTop, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightBottom, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(leftBottom, center, rotation, 1.0f);

                            path.reset();
                            path.moveTo(leftTop.x, leftTop.y);
                            path.lineTo(rightTop.x, rightTop.y);
                            path.lineTo(rightBottom.x, rightBottom.y);
                            path.lineTo(leftBottom.x, leftBottom.y);

                            path.close();

                            movingRegion.setEmpty();
                            // setPath turns the closed outline into a Region clipped to
                            // biggestRegion, the plus or minus 10000 square.
                            movingRegion.setPath(path, biggestRegion);

                        } else {

                            float scale = targetView.getScaleX();
                            // Same outline as the grouped branch, but the view's own X and Y are
                            // used without a parent offset.
                            int left = (int) (targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * scale) / 2);
                            int top = (int) (targetView.getY() + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * scale) / 2);
                            float rotation = targetView.getRotation();

                            leftTop.x = left;
                            leftTop.y = top;

                            rightTop.x = left + targetView.getMeasuredWidth() * scale;
                            rightTop.y = top;

                            rightBottom.x = left + targetView.getMeasuredWidth() * scale;
                            rightBottom.y = top + targetView.getMeasuredHeight() * scale;

                            leftBottom.x = left;
                            leftBottom.y = top + targetView.getMeasuredHeight() * scale;

                            center.x = left + targetView.getMeasuredWidth() * scale / 2f;
                            center.y = top + targetView.getMeasuredHeight() * scale / 2f;

                            PPTUtils.rotatePointToTarget(leftTop, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightTop, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightBottom, center, rotation, 1.0f);
                            PPTUtils.rotatePointToTarget(leftBottom, center, rotation, 1.0f);

                            path.reset();
                            path.moveTo(leftTop.x, leftTop.y);
                            path.lineTo(rightTop.x, rightTop.y);
                            path.lineTo(rightBottom.x, rightBottom.y);
                            path.lineTo(leftBottom.x, leftBottom.y);

                            path.close();

                            movingRegion.setEmpty();
                            movingRegion.setPath(path, biggestRegion);

                        }

                        // Collision is checked only when a record was found for this block id.
                        if (collisionEntity != null)
                            slideView.startMovingMaybeCollision(movingRegion, collisionEntity.recordEntities, collisionEntity.edgeEntity, false);
                        // Linked views follow the target by this frame's delta.
                        moveAttachViewsAndCheckCollision();

                    }

                } catch (Exception e) {
                }
            }
        });

        // The start is posted so it runs on slideView's thread. The animator is registered with
        // slideView first, then the view is tagged as moving.
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView != null && slideView != null) {
                    slideView.collectAllAnim(animator);
                    animator.start();   //开启动画
                    targetView.setTag(R.id.ppt_view_moving, true);
                }
            }
        });

        // Recorded before pauseThread so resumeThread from end or cancel can release this thread;
        // the post comes first, so the animation is queued before this thread waits.
        currentThread = Thread.currentThread();
        pauseThread();

    }

    private void setFinalState(boolean isTargetInGroup) {
        try {
            // Applies any delta left since the last frame so linked views end exactly with the
            // target.
            moveAttachViewsAndCheckCollision();
            AttachViewCollisionEntity.resetShapeGroupAfterDragShape(allAttachLinkViews,slideView);
            // The moving tag is cleared and the group reset only when the target sits inside a
            // group.
            if (isTargetInGroup) {
                targetView.setTag(R.id.ppt_view_moving, false);
                slideView.resetShapeGroupAfterDragShape(targetViewParent, targetView);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Cancellation is posted to slideView's thread, and the animator is cancelled only if it
        // has started.
        if (this.slideView != null)
            this.slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (animator != null && animator.isStarted()) {
                        animator.cancel();
                    }
                }
            });
    }

    protected void doStepNumberAnim() {
        biggestRegion = new Region();
        // Clip region large enough to hold any outline built on the slide.
        biggestRegion.set(-10000, -10000, 10000, 10000);
        // Without a view or slide the method returns, so nothing is animated and no thread waits.
        if(targetView==null||slideView==null)return;

        targetViewParent = (ViewGroup) targetView.getParent();
        // Replaces the step count with a pixel distance. Example: scale ratio 1.5 and 4 steps give
        // (int) (1.5 * 4 * 10) = 60 px.
        stepNumber = (int) (slideView.getScaleRatio() * stepNumber * 10.0f);
        // Group children are positioned relative to the group, which changes how the outline is
        // placed on screen.
        if (targetViewParent instanceof PPTGroupView) {
            handleAnimData(true);
        } else {
            handleAnimData(false);
        }
    }

}
