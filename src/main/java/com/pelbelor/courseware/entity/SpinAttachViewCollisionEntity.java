/*
 * Gathers the views attached, directly or through further attachments, to a shape being rotated,
 * and moves them with it. getSpinAttachViews must run first: it snapshots each view's rotation,
 * parent offset and on-screen centre. spinAttachViewsRotateAndCheckCollision then runs for each
 * rotation step. It turns and shifts every view, fires rotation triggers when the net angle
 * changes and runs the base collision check.
 */
package com.pelbelor.courseware.entity;

import android.graphics.PointF;
import android.graphics.Region;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTLineView;
import com.pelbelor.courseware.util.PPTUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SpinAttachViewCollisionEntity extends AttachViewCollisionEntity implements Serializable {

    /**
     * Each attached view's tag is cast to WaitBlockEntity without a check. Views of the rotating
     * target or play-locked views are neither collected nor descended into, while a view already
     * in the list is still descended into.
     */
    public static void getSpinAttachViews(WaitBlockEntity blockEntity,
                                          List<SpinAttachViewCollisionEntity> spinAttachViewCollisionEntities,
                                          CoursewareSlideView coursewareSlideView,
                                          String mRotationTargetId,
                                          int[] caLocation) {
        if (blockEntity == null || blockEntity.attachViews == null || blockEntity.attachViews.isEmpty() ||
                TextUtils.isEmpty(mRotationTargetId)) {
            return;
        }
        int size = blockEntity.attachViews.size();
        for (int index = 0; index < size; index++) {
            View keyAttachView = blockEntity.attachViews.get(index);// key view
            if (spinAttachViewCollisionEntities == null) {
                spinAttachViewCollisionEntities = new ArrayList<>();
            }
            SpinAttachViewCollisionEntity spinAttachViewCollisionEntity =
                    new SpinAttachViewCollisionEntity(keyAttachView, coursewareSlideView);
            WaitBlockEntity waitBlockEntity1 = (WaitBlockEntity) keyAttachView.getTag();
            if (waitBlockEntity1.TargetId.equals(mRotationTargetId) || waitBlockEntity1.IsPlayLock) {
                continue;
            }

            if (!spinAttachViewCollisionEntities.contains(spinAttachViewCollisionEntity)) {

                spinAttachViewCollisionEntity.shapePoints = waitBlockEntity1.shapePoints;
                spinAttachViewCollisionEntity.shapeCurrentPoints = waitBlockEntity1.shapeCurrentPoints;

                spinAttachViewCollisionEntity.movingRegion = new Region();

                CollisionSlideEdgeEntity collisionSlideEdgeEntity1 = new CollisionSlideEdgeEntity();
                spinAttachViewCollisionEntity.edgeEntity = collisionSlideEdgeEntity1;

                collisionSlideEdgeEntity1.dragId = waitBlockEntity1.TargetId;
                collisionSlideEdgeEntity1.dragName = waitBlockEntity1.TargetName;
                spinAttachViewCollisionEntity.recordEntities = coursewareSlideView.getCollisionTargetShapes(waitBlockEntity1.TargetId);
                spinAttachViewCollisionEntity.rotateEntities = coursewareSlideView.getRotateEntities(waitBlockEntity1.TargetId);

                if (keyAttachView instanceof PPTLineView) {
                    PPTLineView child = (PPTLineView) keyAttachView;
                    // Example: Rotation 30 and a line's initRotateAngle 10 give oldRotation 40; a
                    // view now at 55 degrees starts with lastProduceAngle 15.
                    spinAttachViewCollisionEntity.oldRotation = (float) waitBlockEntity1.Rotation + child.initRotateAngle;
                } else {
                    spinAttachViewCollisionEntity.oldRotation = (float) waitBlockEntity1.Rotation;
                }
                spinAttachViewCollisionEntity.oriRotation = keyAttachView.getRotation();
                spinAttachViewCollisionEntity.lastRotation = keyAttachView.getRotation();
                spinAttachViewCollisionEntity.lastProduceAngle = keyAttachView.getRotation() - spinAttachViewCollisionEntity.oldRotation;


                // Only a PPTGroupView parent sets the offset, since a child's x and y are relative
                // to its parent.
                ViewGroup parent = (ViewGroup) keyAttachView.getParent();
                if (parent instanceof PPTGroupView) {
                    spinAttachViewCollisionEntity.attachViewParent = parent;
                    spinAttachViewCollisionEntity.parentX = parent.getX();
                    spinAttachViewCollisionEntity.parentY = parent.getY();
                }

                // Example: parentX 0, getX 100, caLocation[0] 20 and width 50 give a centre x of
                // 145.
                float vCenterX = spinAttachViewCollisionEntity.parentX + keyAttachView.getX() + caLocation[0] + keyAttachView.getMeasuredWidth() / 2.0f;
                float vCenterY = spinAttachViewCollisionEntity.parentY + keyAttachView.getY() + caLocation[1] + keyAttachView.getMeasuredHeight() / 2.0f;

                spinAttachViewCollisionEntity.vCenterPoint = new PointF(vCenterX, vCenterY);

                spinAttachViewCollisionEntities.add(spinAttachViewCollisionEntity);
            }

            getSpinAttachViews(waitBlockEntity1, spinAttachViewCollisionEntities, coursewareSlideView, mRotationTargetId, caLocation);
        }
    }

    /**
     * Applies one step of rotateValue degrees about rotatePoint to every collected view; a null or
     * empty list does nothing.
     */
    public static void spinAttachViewsRotateAndCheckCollision(List<SpinAttachViewCollisionEntity> spinAttachViewCollisionEntities,
                                                              float rotateValue,
                                                              int[] caLocation,
                                                              PointF rotatePoint) {
        if (spinAttachViewCollisionEntities == null || spinAttachViewCollisionEntities.isEmpty()) {
            return;
        }
        int size = spinAttachViewCollisionEntities.size();
        for (int index = 0; index < size; index++) {
            SpinAttachViewCollisionEntity spinAttachViewCollisionEntity1 = spinAttachViewCollisionEntities.get(index);
            View attachView1 = spinAttachViewCollisionEntity1.attachView;
            attachView1.setRotation(rotateValue + attachView1.getRotation());

            //公转
            PointF vOldCenterPoint = spinAttachViewCollisionEntity1.vCenterPoint;
            // The translation shifts by the move from the old centre to the point
            // PPTUtils.rotatePoint gives for this pivot and step.
            PointF vNewCenterPoint = PPTUtils.rotatePoint(vOldCenterPoint, rotatePoint, rotateValue, 1F);
            // False for zero and NaN, so neither shifts the view.
            if (rotateValue > 0 || rotateValue < 0) {
                attachView1.setTranslationX(attachView1.getTranslationX() + (vNewCenterPoint.x - vOldCenterPoint.x));
                attachView1.setTranslationY(attachView1.getTranslationY() + (vNewCenterPoint.y - vOldCenterPoint.y));
            }
            spinAttachViewCollisionEntity1.lastRotation = attachView1.getRotation();
            float vCenterX = spinAttachViewCollisionEntity1.parentX + attachView1.getX() + caLocation[0] + attachView1.getMeasuredWidth() / 2.0f;
            float vCenterY = spinAttachViewCollisionEntity1.parentY + attachView1.getY() + caLocation[1] + attachView1.getMeasuredHeight() / 2.0f;
            // Writes the centre, taken from the view's real position, into the stored PointF, so
            // the next step starts from it.
            vOldCenterPoint.x = vCenterX;
            vOldCenterPoint.y = vCenterY;

            float produceAngle = attachView1.getRotation() - spinAttachViewCollisionEntity1.oldRotation;
            // Triggers get the previous and new net angle only when it changed.
            if (spinAttachViewCollisionEntity1.lastProduceAngle != produceAngle) {
                spinAttachViewCollisionEntity1.coursewareSlideView.startRotatingMaybeTrigger(spinAttachViewCollisionEntity1.lastProduceAngle,
                        produceAngle,
                        spinAttachViewCollisionEntity1.rotateEntities);
            }
            spinAttachViewCollisionEntity1.lastProduceAngle = produceAngle;
            spinAttachViewCollisionEntity1.collisionCheckWhenMovingNoMatterMoveOrRotation(
                    attachView1,
                    spinAttachViewCollisionEntity1.parentX,
                    spinAttachViewCollisionEntity1.parentY);
        }
    }

    /**
     * Centre including caLocation offset, refreshed each step.
     */
    public PointF vCenterPoint;
    public float lastRotation = 0f;
    /**
     * Net angle against oldRotation from the previous step.
     */
    public float lastProduceAngle = 0f;

    public SpinAttachViewCollisionEntity(View view, CoursewareSlideView coursewareSlideView) {
        super(view, coursewareSlideView);
    }
}
