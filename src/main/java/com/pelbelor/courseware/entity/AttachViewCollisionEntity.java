/*
 * Carries views that are bound to a dragged or rotated shape along with that shape and checks them
 * for collisions. getAttachViews walks a WaitBlockEntity's attached views, recursing through their
 * own attachments. For each view it builds one entity holding outline points, a base rotation, a
 * group offset and the slide view's target records. While dragging, the two static move methods
 * translate or turn each view and call collisionCheckWhenMovingNoMatterMoveOrRotation, which
 * rebuilds the outline region and passes it to the slide view. Once the drag ends,
 * resetShapeGroupAfterDragShape hands each view that has a group parent back to the slide view.
 */
package com.pelbelor.courseware.entity;

import android.graphics.Path;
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
import java.util.Objects;

/**
 * Description: 记录每个需要绑定的多媒体 为了拖动及碰撞 记录的需要的数据.
 */
public class AttachViewCollisionEntity implements Serializable{

    public View attachView;
    public CoursewareSlideView coursewareSlideView;
    /**
     * Set in getAttachViews from the block's Rotation, plus initRotateAngle for a PPTLineView; the
     * angle reported while rotating is oriRotation minus this value.
     */
    public float oldRotation = 0;//绑定媒体的初始旋转角度
    public float oriRotation = 0;//绑定媒体当前的旋转角度
    /**
     * Position of a PPTGroupView parent, added to the view's own coordinates; it stays 0 when the
     * parent is any other kind of ViewGroup.
     */
    public float parentX = 0,parentY=0;
    public List<CollisionRecordEntity> recordEntities;
    public List<ShapeRotateEntity> rotateEntities;
    public List<PointF> shapePoints;
    /**
     * The same list object as the block's shapeCurrentPoints, overwritten in place on every check,
     * so the block sees the updated outline as well.
     */
    public List<PointF> shapeCurrentPoints;
    public CollisionSlideEdgeEntity edgeEntity;
    public ViewGroup attachViewParent; //当前被绑定的View的父控件 为组合View时在拖动结束后复位
    /**
     * Created in getAttachViews and must exist before any check; it is cleared and refilled on
     * each check rather than replaced.
     */
    public Region movingRegion;
    // 移动、旋转时的绑定view对应的region
    protected PointF leftTop = new PointF(), rightTop = new PointF(),
            rightBottom = new PointF(), leftBottom = new PointF(),
            center=new PointF();// 矩形形状角点
    protected Path path = new Path();
    /**
     * Clip for Region.setPath: the outline is cut to the square from -10000 to 10000 on both axes.
     */
    private Region biggestRegion = new Region(-10000, -10000, 10000, 10000);
    public AttachViewCollisionEntity(View v, CoursewareSlideView c) {
        attachView = v;
        coursewareSlideView = c;
    }

    /**
     * The view's centre is built in the pivot's coordinates from the group offset, startPoints,
     * its position and half its size, then rotated about the pivot. The view is translated by the
     * difference, so it moves around the pivot while also turning by the same step.
     */
    public static void attachViewsRotateAndCheckCollision(List<AttachViewCollisionEntity> viewList,float rotation,int[] startPoints,PointF rotateCenterPoint){
        if(viewList!=null&&!viewList.isEmpty()){
            for (int i = 0; i < viewList.size(); i++) {
                AttachViewCollisionEntity entity=viewList.get(i);
                View view=entity.attachView;

                // 图形旋转前中心点
                float oriX = entity.parentX + view.getX() + startPoints[0] + view.getMeasuredWidth() / 2f, oriY = entity.parentY + view.getY() + startPoints[1] + view.getMeasuredHeight() / 2f;
                // 图形旋转后中心点
                PointF lastPos = PPTUtils.rotatePoint(new PointF(oriX,oriY),rotateCenterPoint,rotation,1.0f);

                // A zero step changes nothing and skips the check. With oldRotation 30, a current
                // angle of 30 and a step of 15, oriRotation becomes 45 and the slide view is told
                // 15.
                if (rotation > 0 || rotation < 0) {
                    view.setTranslationX(view.getTranslationX()
                            +(lastPos.x - oriX));
                    view.setTranslationY(view.getTranslationY()
                            +(lastPos.y - oriY));
                    entity.oriRotation+=rotation;
                    view.setRotation(entity.oriRotation);
                    entity.coursewareSlideView.startRotatingMaybeTrigger(entity.oriRotation - entity.oldRotation,entity.rotateEntities);
                    entity.collisionCheckWhenMovingNoMatterMoveOrRotation(view,entity.parentX,entity.parentY);
                }
            }
        }
    }
    public static void attachViewsTransAndCheckCollision(List<AttachViewCollisionEntity> viewList,float transX,float transY){
        if(viewList!=null&&!viewList.isEmpty()){
            for (int i = 0; i < viewList.size(); i++) {
                AttachViewCollisionEntity entity=viewList.get(i);
                View view=entity.attachView;
                // The region is built before the offset is added, so each check uses where the
                // view was before this step.
                entity.collisionCheckWhenMovingNoMatterMoveOrRotation(view,entity.parentX,entity.parentY);
                view.setTranslationX(view.getTranslationX() + transX); // 移动后view的x坐标
                view.setTranslationY(view.getTranslationY() + transY); // 移动后view的y坐标
            }
        }
    }
    /**
     * 获取用户拖动后重新绑定至拖动Shape的各个模块[碰碰连]记录集合
     */
    public static void getAttachViews(WaitBlockEntity blockEntity,List<AttachViewCollisionEntity> attachViewCollisionEntityList, CoursewareSlideView coursewareSlideView,String targetId){
        // Returns without change when the block is missing, has no attached views, or targetId is
        // empty.
        if(blockEntity==null||blockEntity.attachViews==null
                ||blockEntity.attachViews.isEmpty()||TextUtils.isEmpty(targetId))
            return;
        for (int i = 0; i < blockEntity.attachViews.size(); i++) {
            View v=blockEntity.attachViews.get(i);
            if(attachViewCollisionEntityList==null)
                attachViewCollisionEntityList=new ArrayList<>();
            AttachViewCollisionEntity item=new AttachViewCollisionEntity(v,coursewareSlideView);
            // Every attached view must carry a WaitBlockEntity as its tag, or this cast fails.
            WaitBlockEntity attachViewBlock=(WaitBlockEntity)v.getTag();
            // Views of the dragged target itself and play-locked views are skipped, and the
            // continue also skips recursing into their attachments.
            if(attachViewBlock.TargetId.equals(targetId)||attachViewBlock.IsPlayLock)
                continue;

            // Entities compare by attachView, so a view reached twice through nested attachments
            // is added only once.
            if(!attachViewCollisionEntityList.contains(item)){
                item.shapePoints=attachViewBlock.shapePoints;
                item.shapeCurrentPoints=attachViewBlock.shapeCurrentPoints;
                item.movingRegion=new Region();
                item.edgeEntity=new CollisionSlideEdgeEntity();
                item.edgeEntity.dragId=attachViewBlock.TargetId;
                item.edgeEntity.dragName=attachViewBlock.TargetName;

                item.recordEntities=coursewareSlideView.getCollisionTargetShapes(item.edgeEntity.dragId);
                item.rotateEntities=coursewareSlideView.getRotateEntities(attachViewBlock.TargetId);

                if(v instanceof PPTLineView){
                    PPTLineView lineView=(PPTLineView)v;
                    item.oldRotation=(float) attachViewBlock.Rotation+lineView.initRotateAngle;
                }else{
                    item.oldRotation=(float) attachViewBlock.Rotation;
                }

                item.oriRotation=v.getRotation();

                ViewGroup parentGroup=(ViewGroup) v.getParent();
                // Only a PPTGroupView parent is recorded, so only those views are handed back in
                // resetShapeGroupAfterDragShape.
                if(parentGroup instanceof PPTGroupView){
                    item.attachViewParent=parentGroup;
                    item.parentX=parentGroup.getX();
                    item.parentY=parentGroup.getY();
                }

                attachViewCollisionEntityList.add(item);
            }
            // Recursion gathers the views attached to this view into the same list, with the same
            // targetId exclusion.
            getAttachViews(attachViewBlock,attachViewCollisionEntityList,coursewareSlideView,targetId);
        }
    }
    public void collisionCheckWhenMovingNoMatterMoveOrRotation(View attachView,float groupX,float groupY) {
        // Top-left corner of the scaled view: half the width lost to scaling is added, so a width
        // of 200 at scale 0.5 adds 50. scaleX is used for both axes.
        int translationX = (int) (groupX + attachView.getX() + (attachView.getMeasuredWidth() - attachView.getMeasuredWidth() * attachView.getScaleX()) / 2f);
        int translationY = (int) (groupY + attachView.getY() + (attachView.getMeasuredHeight() - attachView.getMeasuredHeight() * attachView.getScaleX()) / 2f);
        float rotation = attachView.getRotation();
        if (shapePoints != null && !shapePoints.isEmpty() && shapeCurrentPoints != null && !shapeCurrentPoints.isEmpty()) {
            center.x = attachView.getMeasuredWidth() * attachView.getScaleX() / 2f + translationX;
            center.y = attachView.getMeasuredHeight() * attachView.getScaleX() / 2f + translationY;
            path.reset();
            // shapeCurrentPoints is read at the same index, so it needs at least as many entries
            // as shapePoints. Each point is scaled and offset, then rotated in place about the
            // scaled centre.
            for (int i = 0; i < shapePoints.size(); i++) {
                PointF p1 = shapePoints.get(i);
                PointF p2 = shapeCurrentPoints.get(i);
                p2.x = p1.x * attachView.getScaleX() + translationX;
                p2.y = p1.y * attachView.getScaleX() + translationY;

                //旋转
                PPTUtils.rotatePointToTarget(p2,center, rotation,1.0f);

                if (path.isEmpty()) {
                    path.moveTo(p2.x, p2.y);
                } else {
                    path.lineTo(p2.x, p2.y);
                }
            }
        } else {
            //更新四个拐点
            leftTop.x=translationX;
            // Without outline points, the outline is the scaled rectangle's four corners, each
            // rotated about its centre.
            leftTop.y=translationY;
            rightTop.x=attachView.getMeasuredWidth() * attachView.getScaleX() + translationX;
            rightTop.y=translationY;
            rightBottom.x=attachView.getMeasuredWidth() * attachView.getScaleX() + translationX;
            rightBottom.y=attachView.getMeasuredHeight() * attachView.getScaleX() + translationY;
            leftBottom.x=translationX;
            leftBottom.y=attachView.getMeasuredHeight() * attachView.getScaleX() +  translationY;

            //更新中心点
            center.x = attachView.getMeasuredWidth() * attachView.getScaleX() / 2f + translationX;
            center.y = attachView.getMeasuredHeight() * attachView.getScaleX() / 2f + translationY;

            //四个拐点进行旋转
            PPTUtils.rotatePointToTarget(leftTop, center,rotation, 1.0f);
            PPTUtils.rotatePointToTarget(rightTop, center,rotation, 1.0f);
            PPTUtils.rotatePointToTarget(rightBottom, center,rotation, 1.0f);
            PPTUtils.rotatePointToTarget(leftBottom, center,rotation, 1.0f);

            path.reset();
            path.moveTo(leftTop.x,leftTop.y);
            path.lineTo(rightTop.x, rightTop.y);
            path.lineTo(rightBottom.x, rightBottom.y);
            path.lineTo(leftBottom.x,leftBottom.y);
        }
        path.close();
        // Clearing first keeps nothing from the previous outline; setPath then fills the region
        // from the closed path, clipped to biggestRegion.
        movingRegion.setEmpty();
        movingRegion.setPath(path, biggestRegion);
        coursewareSlideView.startMovingMaybeCollision(movingRegion,recordEntities,edgeEntity,false);
    }

    /**
     * 用户拖动结束时，当绑定的媒体组件父View为Group时，复原Group后，独立组件继续移动至释放点。
     * @param attachViewCollisionEntityList
     * @param coursewareSlideView
     */
    public static void resetShapeGroupAfterDragShape(List<AttachViewCollisionEntity> attachViewCollisionEntityList, CoursewareSlideView coursewareSlideView) {
        if(attachViewCollisionEntityList!=null&&!attachViewCollisionEntityList.isEmpty()){
            for (int i = 0; i < attachViewCollisionEntityList.size(); i++) {
                AttachViewCollisionEntity entity=attachViewCollisionEntityList.get(i);
                if(entity.attachViewParent!=null){
                    coursewareSlideView.resetShapeGroupAfterDragShape(entity.attachViewParent,entity.attachView);
                }
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // Equality and hashing use only attachView, which the contains check in getAttachViews
        // relies on.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AttachViewCollisionEntity that = (AttachViewCollisionEntity) o;
        return Objects.equals(attachView, that.attachView);
    }

    @Override
    public int hashCode() {
        return Objects.hash(attachView);
    }
}
