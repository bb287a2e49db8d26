/*
 * Moves a view by animating its translation so that its centre lands at an offset from a reference
 * centre, then waits for the move to finish. doMoveToXAndYAnim picks the coordinate frame from the
 * view's parent. handleAnimData then computes the end translation and builds the animator set. The
 * set's start callback gathers collision data, and its per-frame callback rebuilds the view's
 * rotated outline for collision checks and drags attached views along. The calling thread is
 * paused after the start is posted and is resumed from setFinalState once the move ends or is
 * cancelled.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.AttachViewCollisionEntity;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnimMoveToXAndYHelper extends BaseBlockHelper {

    /**
     * Parent of targetView, read in doMoveToXAndYAnim; when it is a PPTGroupView, its position is
     * added to the child's to turn group-local coordinates into slide coordinates.
     */
    private ViewGroup targetViewParent;
    private AnimatorSet animatorSet;
    /**
     * Target centre in slide coordinates: the reference centre plus the scaled x offset, minus the
     * scaled y offset, so a positive yValue moves the view up.
     */
    private int realX;
    private int realY;
    /**
     * Translations the target ends at; a cancelled move also applies them directly, so it still
     * lands at the destination.
     */
    private float endX;
    private float endY;
    /**
     * Translation at the last attached-view update; moveAttachViewsAndCheckCollision measures each
     * step from here.
     */
    private float initTransX;
    private float initTransY;
    /**
     * Offsets from the reference centre, converted in place by the slide's scale in
     * handleAnimData.
     */
    protected int xValue;
    protected int yValue;
    protected long animTime;
    protected View targetView;
    /**
     * Reference for the offsets; when it is null, the slide's own centre is used.
     */
    protected View relativeView;


    /**
     * Views linked to the target, collected when the animation starts and moved by the same
     * per-frame deltas as the target.
     */
    private List<AttachViewCollisionEntity> allAttachLinkViews;

    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (animatorSet != null && animatorSet.isStarted()) {
                        animatorSet.cancel();
                    }
                }
            });
        }
    }

    /**
     * Computes where the target's centre must go and starts the translation animation. Example: an
     * 800x600 slide with no relativeView gives a reference centre of (400,300). Scaled offsets of
     * 100 and 50 give realX 500 and realY 250. A 200x100 target at (100,100) with zero translation
     * has its centre at (200,150), so endX is 300 and endY is 100.
     */
    private void handleAnimData(final boolean isTargetInGroup) {
        int location[] = new int[2];
        // getX and getY of a child in a group are relative to the group, so the group's position
        // is added.
        if (isTargetInGroup) {
            location[0] = (int) (targetView.getX() + targetViewParent.getX());
            location[1] = (int) (targetView.getY() + targetViewParent.getY());
        } else {
            location[0] = (int) targetView.getX();
            location[1] = (int) targetView.getY();
        }
        // getX and getY already include the current translation, so this is the centre as
        // currently placed, ignoring scale and rotation.
        int targetCenterX = location[0] + targetView.getMeasuredWidth() / 2;
        int targetCenterY = location[1] + targetView.getMeasuredHeight() / 2;

        int relateCenterX = slideView.getMeasuredWidth() / 2;
        int relateCenterY = slideView.getMeasuredHeight() / 2;

        if (relativeView != null) {
            View parent = (View) relativeView.getParent();
            if (parent instanceof PPTGroupView) {
                relateCenterX = (int) (parent.getX() + relativeView.getX() + relativeView.getMeasuredWidth() / 2.0f);
                relateCenterY = (int) (parent.getY() + relativeView.getY() + relativeView.getMeasuredHeight() / 2.0f);
            } else {
                relateCenterX = (int) (relativeView.getX() + relativeView.getMeasuredWidth() / 2.0f);
                relateCenterY = (int) (relativeView.getY() + relativeView.getMeasuredHeight() / 2.0f);
            }
        }
        xValue = slideView.getScaleTargetX(xValue);
        yValue = slideView.getScaleTargetY(yValue);
        realX = relateCenterX + xValue;
        realY = relateCenterY - yValue;

        initTransX = targetView.getTranslationX();
        initTransY = targetView.getTranslationY();
        // Adding the centre gap to the current translation keeps any earlier offset, so repeated
        // moves build on each other.
        endX = targetView.getTranslationX() + (realX - targetCenterX);
        endY = targetView.getTranslationY() + (realY - targetCenterY);

        final ObjectAnimator view_X = ObjectAnimator.ofFloat(targetView, "translationX", targetView.getTranslationX(),
                endX);
        final ObjectAnimator view_Y = ObjectAnimator.ofFloat(targetView, "translationY", targetView.getTranslationY(),
                endY);

        List<Animator> animatorList = new ArrayList<>();
        animatorList.add(view_X);
        animatorList.add(view_Y);
        animatorSet = new AnimatorSet();
        // Both axes run together with a linear interpolator, so the centre travels in a straight
        // line at constant speed.
        animatorSet.playTogether(animatorList);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(animTime);
        animatorSet.addListener(new Animator.AnimatorListener() {
            // Makes setFinalState run once per animation, since a cancelled animator reports
            // onAnimationCancel and then onAnimationEnd.
            private boolean finalStateApplied;

            @Override
            public void onAnimationStart(Animator animation) {
                try {
                    // Creating movingRegion here is what enables the per-frame collision work;
                    // until then the update listener skips it.
                    movingRegion = new Region();

                    // The view's tag carries the block data; without it, edgeEntity,
                    // recordEntities and allAttachLinkViews keep their previous values.
                    WaitBlockEntity dragEntity = (WaitBlockEntity) targetView.getTag();
                    if (dragEntity != null) {
                        edgeEntity = new CollisionSlideEdgeEntity();
                        edgeEntity.dragId = dragEntity.TargetId;
                        edgeEntity.dragName = dragEntity.TargetName;
                        recordEntities = slideView.getCollisionTargetShapes(dragEntity.TargetId);

                        allAttachLinkViews = new ArrayList<>();
                        AttachViewCollisionEntity.getAttachViews(dragEntity, allAttachLinkViews, slideView, dragEntity.TargetId);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!finalStateApplied) {
                    finalStateApplied = true;
                    setFinalState(isTargetInGroup);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Snaps to the destination so that the final attached-view delta in setFinalState
                // covers the skipped distance.
                targetView.setTranslationX(endX);
                targetView.setTranslationY(endY);
                if (!finalStateApplied) {
                    finalStateApplied = true;
                    setFinalState(isTargetInGroup);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Listening on the x animator alone suffices, because both animators share duration and
        // timing and update on the same frames.
        view_X.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                try {
                    if (movingRegion != null) {
                        movingRegion.setEmpty();
                        // Builds the corners of the drawn box: the measured box shrunk by scaleX
                        // in both dimensions about its centre, then rotated about that centre.
                        // Example: with width 100 and scale 0.5, renderLeft is 25 past getX and
                        // the right edge is 50 further on.
                        if (isTargetInGroup) {
                            float targetScale = targetView.getScaleX();
                            int renderLeft = (int) (targetViewParent.getX() + targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * targetScale) / 2.0f);
                            int renderTop = (int) (targetViewParent.getY() + targetView.getY() + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * targetScale) / 2.0f);
                            float targetRotation = targetView.getRotation();

                            leftTop.x = renderLeft;
                            leftTop.y = renderTop;
                            rightTop.x = renderLeft + targetView.getMeasuredWidth() * targetScale;
                            rightTop.y = renderTop;
                            rightBottom.x = renderLeft + targetView.getMeasuredWidth() * targetScale;
                            rightBottom.y = renderTop + targetView.getMeasuredHeight() * targetScale;
                            leftBottom.x = renderLeft;
                            leftBottom.y = renderTop + targetView.getMeasuredHeight() * targetScale;

                            center.x = renderLeft + targetView.getMeasuredWidth() * targetScale / 2;
                            center.y = renderTop + targetView.getMeasuredHeight() * targetScale / 2;

                            PPTUtils.rotatePointToTarget(leftTop, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightTop, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightBottom, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(leftBottom, center, targetRotation, 1.0f);

                            path.reset();
                            path.moveTo(leftTop.x, leftTop.y);
                            path.lineTo(rightTop.x, rightTop.y);
                            path.lineTo(rightBottom.x, rightBottom.y);
                            path.lineTo(leftBottom.x, leftBottom.y);
                            path.close();
                            movingRegion.setEmpty();
                            // biggestRegion clips the path, so any part of the outline beyond plus
                            // or minus 10000 is cut off.
                            movingRegion.setPath(path, biggestRegion);
                        } else {
                            float targetScale = targetView.getScaleX();
                            int renderLeft = (int) (targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * targetScale) / 2.0f);
                            int renderTop = (int) (targetView.getY() + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * targetScale) / 2.0f);
                            float targetRotation = targetView.getRotation();

                            leftTop.x = renderLeft;
                            leftTop.y = renderTop;
                            rightTop.x = renderLeft + targetView.getMeasuredWidth() * targetScale;
                            rightTop.y = renderTop;
                            rightBottom.x = renderLeft + targetView.getMeasuredWidth() * targetScale;
                            rightBottom.y = renderTop + targetView.getMeasuredHeight() * targetScale;
                            leftBottom.x = renderLeft;
                            leftBottom.y = renderTop + targetView.getMeasuredHeight() * targetScale;

                            center.x = renderLeft + targetView.getMeasuredWidth() * targetScale / 2;
                            center.y = renderTop + targetView.getMeasuredHeight() * targetScale / 2;

                            PPTUtils.rotatePointToTarget(leftTop, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightTop, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(rightBottom, center, targetRotation, 1.0f);
                            PPTUtils.rotatePointToTarget(leftBottom, center, targetRotation, 1.0f);

                            path.reset();
                            path.moveTo(leftTop.x, leftTop.y);
                            path.lineTo(rightTop.x, rightTop.y);
                            path.lineTo(rightBottom.x, rightBottom.y);
                            path.lineTo(leftBottom.x, leftBottom.y);
                            path.close();
                            movingRegion.setEmpty();
                            movingRegion.setPath(path, biggestRegion);
                        }

                        //检查碰撞相关
                        slideView.startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity,
                                false);
                        //移动关联对象 并检查碰撞相关
                        moveAttachViewsAndCheckCollision();
                    }
                } catch (Exception e) {
                }
            }
        });
        // The start is posted to the slide view's thread; the null check covers the helper being
        // torn down before the post runs.
        slideView.post(new Runnable() {
            @Override
            public void run() {
                if (targetView == null || slideView == null || animatorSet == null) {
                    return;
                }
                slideView.collectAllAnim(animatorSet);
                animatorSet.start();

                // Marks the target as moving; only the in-group branch of setFinalState sets this
                // flag back to false.
                targetView.setTag(R.id.ppt_view_moving, true);
            }
        });

        // The caller is recorded and paused here until setFinalState calls resumeThread.
        currentThread = Thread.currentThread();
        pauseThread();
    }


    /**
     * 移动关联对象 并检查碰撞相关
     */
    private void moveAttachViewsAndCheckCollision() {
        // Passes only the change since the previous call. Example: translationX going 0, then 12,
        // then 30 gives moves of 12 and then 18.
        float currTransX = targetView.getTranslationX();
        float currTransY = targetView.getTranslationY();
        float moveX = currTransX - initTransX;
        float moveY = currTransY - initTransY;
        initTransX = currTransX;
        initTransY = currTransY;
        AttachViewCollisionEntity.attachViewsTransAndCheckCollision(allAttachLinkViews, moveX, moveY);
    }

    /**
     * Finishes a move: applies the last attached-view step and regroups the attached views. For a
     * grouped target, it also clears the moving flag and regroups the target before resuming the
     * caller.
     */
    private void setFinalState(final boolean isTargetInGroup) {
        try {
            //移动关联对象 并检查碰撞相关 最后移动一下
            moveAttachViewsAndCheckCollision();
            //拖拽关联对象结束检查
            AttachViewCollisionEntity.resetShapeGroupAfterDragShape(allAttachLinkViews, slideView);

            if (isTargetInGroup) {
                targetView.setTag(R.id.ppt_view_moving, false);
                slideView.resetShapeGroupAfterDragShape(targetViewParent, targetView);
                // Resuming is posted to the parent, so the caller continues only after messages
                // already queued on the parent have run.
                targetViewParent.post(new Runnable() {
                    @Override
                    public void run() {
                        resumeThread();
                    }
                });
            } else {
                resumeThread();
            }

        } catch (Exception e) {

        }
    }

    /**
     * 公用的移动到指定xy的动画
     */
    protected void doMoveToXAndYAnim() {

        // Recreated on every call, before the null checks; it bounds the region built from each
        // frame's outline.
        biggestRegion = new Region();
        biggestRegion.set(-10000, -10000, 10000, 10000);

        if (targetView == null || slideView == null) {
            return;
        }
        targetViewParent = (ViewGroup) targetView.getParent();
        // A PPTGroupView parent means the target's coordinates are group-local and must be offset.
        if (targetViewParent instanceof PPTGroupView) {
            handleAnimData(true);
        } else {
            handleAnimData(false);
        }
    }


    /**
     * Scratch points and path shared by every frame; each update overwrites all of them.
     */
    private PointF leftTop = new PointF();
    private PointF rightTop = new PointF();
    private PointF rightBottom = new PointF();
    private PointF leftBottom = new PointF();
    private PointF center = new PointF();
    private Path path = new Path();
    /**
     * Null until the animation starts; the update listener does nothing while it is null.
     */
    private Region movingRegion;
    private Region biggestRegion;
    /**
     * Collision inputs built in onAnimationStart from the target's WaitBlockEntity and passed to
     * startMovingMaybeCollision on each frame.
     */
    private CollisionSlideEdgeEntity edgeEntity;
    private List<CollisionRecordEntity> recordEntities;
}
