/*
 * Rotates targetView by angleValue degrees about a pivot set by the tag's PlayRotateX/PlayRotateY
 * offsets, not about the view centre. doStepNumberAnim first cancels any earlier rotation animator
 * kept in the view's tag. It reads the WaitBlockEntity and works out the screen-space centre and
 * pivot, then either rotates at once or runs a linear ObjectAnimator and calls pauseThread until
 * the listener calls resumeThread. On every frame, afterRotation shifts the view's translation so
 * its centre orbits the pivot and turns the attached views. It also rebuilds the view's outline as
 * a Region and hands the angle change and outline to slideView for rotation triggers and collision
 * checks.
 */
package com.pelbelor.courseware.helper;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Region;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTLineView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.CollisionSlideEdgeEntity;
import com.pelbelor.courseware.entity.ShapeRotateEntity;
import com.pelbelor.courseware.entity.SpinAttachViewCollisionEntity;
import com.pelbelor.courseware.entity.WaitBlockEntity;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAnimationBlockSpinHelper extends BaseBlockHelper{

    private boolean                         isNeedSleep             = true;
    protected long                          animTime;
    /**
     * Clip bounds for movingRegion.setPath; any part of the outline beyond ±10000 on either axis
     * is cut off.
     */
    private Region                          biggestRegion;

    protected float                         angleValue;
    protected View                          targetView;
    ObjectAnimator                          animator;
    ObjectAnimator                          lastAnim;

    private WaitBlockEntity                 touchViewTag;
    private CollisionSlideEdgeEntity        edgeEntity;
    private List<CollisionRecordEntity>     recordEntities;
    private List<ShapeRotateEntity>         rotateEntities;
    private List<SpinAttachViewCollisionEntity>   allAttachLinkViews;         // 这里需要兼容单个组件和多个组件

    /**
     * start + angleValue; onAnimationCancel snaps to this so a cancelled spin still ends at its
     * full angle.
     */
    private float                           endValue;
    /**
     * Rotation at the start of the step, used to turn the unrotated pivot into its actual screen
     * position.
     */
    private float                           oriRotation             = 0;
    /**
     *  每次运动后实际旋转角度
     */
    private float                           lastRotation            = 0;
    /**
     *  初始角度
     */
    private float                           oldRotation             = 0;
    /**
     * 上一次产生的角度
     */
    private float                           lastProduceAngle        = 0;

    /**
     * Allocated once in the constructor and overwritten in place by each afterRotation call.
     */
    private PointF                          leftTop, rightTop, rightBottom, leftBottom, center;
    private List<PointF>                    shapePoints;
    private List<PointF>                    shapeCurrentPoints;
    /**
     * Screen-space centre of the view, moved after each frame so the next frame's delta rotates
     * from the new centre.
     */
    PointF                                  vCenterPoint;
    private PointF                          startPoint, currentPoint, pivotPoint;
    private Path                            path;
    private Region                          movingRegion;
    /**
     * slideView's on-screen position, added to view coordinates to put the centre and pivot in
     * screen space.
     */
    private int[]                           cLocation               = new int[2];
    /**
     * Set only when the parent is a PPTGroupView; otherwise they keep their current values, 0 at
     * first.
     */
    private float                           parentX                 = 0;
    private float                           parentY                 = 0;
    private ViewGroup                       viewParent;

    public BaseAnimationBlockSpinHelper() {
        leftTop = new PointF();
        rightTop = new PointF();
        rightBottom = new PointF();
        leftBottom = new PointF();
        center = new PointF();
        path = new Path();
    }
    
    /**
     * The posted cancel fires onAnimationCancel, which jumps to endValue and runs afterRotation
     * before resuming the waiting caller.
     */
    @Override
    public void cancel() {
        super.cancel();
        if (slideView != null)
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    if (animator != null && animator.isStarted())
                        animator.cancel();
                }
            });
    }

    private void afterRotation(){
        float rotation = targetView.getRotation();

        // The delta since the previous frame moves the centre around the pivot. If rotatePoint
        // maps a centre at (100, 0) to (0, 100), the translation grows by (-100, +100), so the
        // view appears to swing about the pivot.
        float curMove = rotation - lastRotation;
        PointF hasRotatePoint = PPTUtils.rotatePoint(vCenterPoint, pivotPoint, curMove, 1);
        // With no change, the translation and the attached views are left untouched.
        if (curMove > 0 || curMove < 0) {
            targetView.setTranslationX(targetView.getTranslationX() + (hasRotatePoint.x - vCenterPoint.x));
            targetView.setTranslationY(targetView.getTranslationY() + (hasRotatePoint.y - vCenterPoint.y));
            SpinAttachViewCollisionEntity.spinAttachViewsRotateAndCheckCollision(allAttachLinkViews, curMove, cLocation, pivotPoint);
        }

        lastRotation = rotation;

        // Recomputed from getX/getY, which include the new translation, so the next delta starts
        // from where the centre now is.
        float vLeft = parentX + targetView.getX() + cLocation[0];
        float vTop = parentY + targetView.getY() + cLocation[1];
        float vCenterX =  vLeft + targetView.getMeasuredWidth() / 2.0f;
        float vCenterY = vTop + targetView.getMeasuredHeight() / 2.0f;
        vCenterPoint.x = vCenterX;
        vCenterPoint.y = vCenterY;

        // 本次滑动产生的角度
        float nowAngleValue = rotation - oldRotation;
        if (lastProduceAngle != nowAngleValue) slideView.startRotatingMaybeTrigger(lastProduceAngle, nowAngleValue, rotateEntities);
        lastProduceAngle = nowAngleValue;

        // 计算缩放后的大小
        float scaleX = targetView.getScaleX();
        float scaleY = targetView.getScaleY();
        // The box is scaled about its centre, so its left edge moves in by half the lost width.
        // For width 200 at scale 0.5 that is (200 − 100) / 2 = 50. Unlike vCenterPoint, cLocation
        // is not added here.
        int left = (int) (parentX + targetView.getX() + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * scaleX) / 2f);
        int top = (int) (parentY + targetView.getY() + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * scaleY) / 2f);

        // Custom outline: each stored point is scaled, offset to the box and rotated by the full
        // rotation about the box centre. The result is written in place into shapeCurrentPoints,
        // which must hold at least as many points as shapePoints.
        if (shapePoints != null && !shapePoints.isEmpty() && shapeCurrentPoints != null && !shapeCurrentPoints.isEmpty()){
            // 使用原始点集
            center.x = left + targetView.getMeasuredWidth() * scaleX / 2f;
            center.y = top + targetView.getMeasuredHeight() * scaleY / 2f;

            path.reset();
            for (int i = 0; i < shapePoints.size(); i++) {
                PointF targetPoint = shapePoints.get(i);
                PointF currentPoint = shapeCurrentPoints.get(i);
                currentPoint.x = left + targetPoint.x * scaleX;
                currentPoint.y = top + targetPoint.y * scaleY;
                PPTUtils.rotatePointToTarget(currentPoint, center, rotation, 1);

                // The path was just reset, so the first point starts the contour and the rest
                // extend it.
                if (path.isEmpty()){
                    path.moveTo(currentPoint.x,currentPoint.y);
                }else{
                    path.lineTo(currentPoint.x,currentPoint.y);
                }
            }

        }else {
            // Without shape points, the outline is the scaled rectangle with its four corners
            // rotated about its centre.
            leftTop.x = left;
            leftTop.y = top;
            rightTop.x = left + targetView.getMeasuredWidth() * scaleX;
            rightTop.y = top;

            rightBottom.x =  left + targetView.getMeasuredWidth() * scaleX;
            rightBottom.y = top + targetView.getMeasuredHeight() * scaleY;
            leftBottom.x = left;
            leftBottom.y = top + targetView.getMeasuredHeight() * scaleY;

            center.x = left + targetView.getMeasuredWidth() * scaleX / 2f;
            center.y = top + targetView.getMeasuredHeight() * scaleY / 2f;

            PPTUtils.rotatePointToTarget(leftTop, center, rotation, 1);
            PPTUtils.rotatePointToTarget(rightTop, center, rotation, 1);
            PPTUtils.rotatePointToTarget(rightBottom, center, rotation, 1);
            PPTUtils.rotatePointToTarget(leftBottom, center, rotation, 1);

            path.reset();
            path.moveTo(leftTop.x,leftTop.y);
            path.lineTo(rightTop.x,rightTop.y);
            path.lineTo(rightBottom.x,rightBottom.y);
            path.lineTo(leftBottom.x,leftBottom.y);
        }

        // The old region is emptied before setPath so it reflects only this frame's outline.
        path.close();
        movingRegion.setEmpty();
        movingRegion.setPath(path,biggestRegion);
        slideView.startMovingMaybeCollision(movingRegion, recordEntities, edgeEntity, false);
    }

    /**
     * Needs a WaitBlockEntity in targetView's tag; the cast and field reads throw otherwise. It
     * blocks the calling thread unless animTime is 0.
     */
    protected void doStepNumberAnim() {
        // 若前一个旋转动画还没有结束，先取消它
        lastAnim = (ObjectAnimator) targetView.getTag(R.id.ppt_rotation_anim_id);
        // An earlier rotation animator on this view is cancelled on the view's thread. The 50 ms
        // sleep gives that posted cancel, and its snap to its own end angle, a chance to run
        // before the current rotation is read below.
        if (lastAnim != null && lastAnim.isStarted()){
            targetView.post(new Runnable() {
                @Override
                public void run() {
                    lastAnim.cancel();
                }
            });

            try {
                Thread.sleep(50);
            }catch (InterruptedException e){
                e.printStackTrace();
            }
        }

        biggestRegion = new Region();
        biggestRegion.set(-10000, -10000, 10000, 10000);
        touchViewTag = (WaitBlockEntity) targetView.getTag();
        shapePoints = touchViewTag.shapePoints;
        shapeCurrentPoints = touchViewTag.shapeCurrentPoints;
        // Line views add their initial rotate angle to the entity's rotation, so the reported
        // angle is measured from the same baseline.
        if (targetView instanceof PPTLineView) {
            PPTLineView view = (PPTLineView) targetView;
            oldRotation = ((float)touchViewTag.Rotation + view.initRotateAngle);
        }else {
            oldRotation = (float)touchViewTag.Rotation;
        }

        slideView.getLocationOnScreen(cLocation);
        viewParent = (ViewGroup)targetView.getParent();

        if (viewParent instanceof PPTGroupView){
            parentX = viewParent.getX();
            parentY = viewParent.getY();
        }

        movingRegion = new Region();
        rotateEntities = slideView.getRotateEntities(touchViewTag.TargetId);
        edgeEntity = new CollisionSlideEdgeEntity();
        edgeEntity.dragId = touchViewTag.TargetId;
        edgeEntity.dragName = touchViewTag.TargetName;

        recordEntities = slideView.getCollisionTargetShapes(edgeEntity.dragId);

        // 这里需要将偏移考虑进去
        float pfX = 1;
        float pfY = 1;
        pfX = (float) (pfX + touchViewTag.PlayRotateX);
        if (touchViewTag.PlayRotateY > 0)
            pfY = (float) (1 - touchViewTag.PlayRotateY);
        else if (touchViewTag.PlayRotateY < 0)
            pfY = (float) (1 + Math.abs(touchViewTag.PlayRotateY));

        float tempWidth = pfX * targetView.getMeasuredWidth() * targetView.getScaleX() / 2;
        float tempHeight = pfY * targetView.getMeasuredHeight() * targetView.getScaleY() / 2;

        // 实际中心
        float vCenterX = parentX + targetView.getX() + cLocation[0] + targetView.getMeasuredWidth() / 2f;
        float vCenterY = parentY + targetView.getY() + cLocation[1] + targetView.getMeasuredHeight() / 2f;
        vCenterPoint = new PointF(vCenterX, vCenterY);

        // 旋转中心
        float pivotX = (parentX + targetView.getX() + cLocation[0]) + tempWidth + (targetView.getMeasuredWidth() - targetView.getMeasuredWidth() * targetView.getScaleX()) / 2f;
        float pivotY = (parentY + targetView.getY() + cLocation[1]) + tempHeight + (targetView.getMeasuredHeight() - targetView.getMeasuredHeight() * targetView.getScaleY()) / 2f;
        PointF centerPoint = new PointF(pivotX, pivotY);

        // 按当前角度旋转，得到实际的旋转中心
        oriRotation = targetView.getRotation();
        lastRotation = targetView.getRotation();
        pivotPoint = PPTUtils.rotatePoint(centerPoint, vCenterPoint, oriRotation, 1);
        currentPoint = new PointF();

        final float start = targetView.getRotation();
        // Relative to the current rotation: from 30° with angleValue 90 the animation runs 30 →
        // 120.
        endValue = start + angleValue;
        // Seeds the trigger check so the first frame reports its change from the angle already
        // produced.
        lastProduceAngle = targetView.getRotation() - oldRotation;

        // Zero duration gathers the attached views, applies the final rotation, runs one
        // afterRotation pass and returns without pausing.
        if(animTime == 0){
            allAttachLinkViews = new ArrayList<>();
            SpinAttachViewCollisionEntity.getSpinAttachViews(touchViewTag, allAttachLinkViews, slideView, touchViewTag.TargetId, cLocation);
            targetView.setRotation(endValue);
            afterRotation();
            return;
        }

        animator = ObjectAnimator.ofFloat(targetView, "rotation", start, endValue);
        animator.setDuration(animTime);
        animator.setInterpolator(new LinearInterpolator());
        animator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator arg0) {
                // Attached views are gathered when the animation actually starts, after any
                // earlier posted work has run.
                allAttachLinkViews = new ArrayList<>();
                SpinAttachViewCollisionEntity.getSpinAttachViews(touchViewTag, allAttachLinkViews, slideView, touchViewTag.TargetId, cLocation);
            }
            @Override
            public void onAnimationRepeat(Animator arg0) {}
            @Override
            public void onAnimationEnd(Animator arg0) {
                resumeThread();
            }
            @Override
            public void onAnimationCancel(Animator arg0) {
                targetView.setRotation(endValue);
                afterRotation();
                resumeThread();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator arg0) {
                afterRotation();
            }
        });
        // Storing the animator in the view's tag lets a later call find and cancel it, as done at
        // the top of this method.
        slideView.post(new Runnable() {

            @Override
            public void run() {
                if(targetView != null && slideView != null) {
                    slideView.collectAllAnim(animator);
                    targetView.setTag(R.id.ppt_rotation_anim_id, animator);
                    animator.start();
                }
            }
        });
        currentThread = Thread.currentThread();
        pauseThread();
    }
}
