/*
 * Base for a single image-based chemistry component. It follows the same touch-driven collision
 * flow as BaseChemistryGroup: it takes every touch, hands it to its helper, and tests the dragged
 * region against holdRecordEntities through the four do* hooks. Here the hooks return nothing and
 * entities are never marked invalid, so every entity keeps being checked. initData finds the slide
 * view as the grandparent, rebinds the helper on each call and keeps a default ShapeState once. On
 * detach the component also releases its SoundPool and clears the sound map.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Region;
import android.media.SoundPool;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.chemistry.ChemistryMotionEventHelper;
import com.pelbelor.courseware.chemistry.IActionListener;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 化学组件View
 */
public abstract class BaseChemistryView extends PPTImageView implements IActionListener
{
    //化学公式引用Region
    private Region holdRefRegion = new Region();
    //保持音效池
    protected SoundPool holdSoundPool;
    //保持音源池map
    protected Map<String,Integer> holdPoolMap;
    //保持渐变动画
    protected List<Animator> holdAnimators;
    //保持去除动画执行
    protected List<Runnable> holdRunnables;

    //保持默认状态的Shape
    protected Presentation.Slide.Shape.ShapeState defaultState;
    //组件包装类
    protected Presentation.Slide.Shape holdShape;
    //CoursewareSlideView
    protected CoursewareSlideView holdSlideView;
    //碰撞检测数据
    protected List<CollisionRecordEntity> holdRecordEntities;

    /**
     * This helper is private, unlike the group's public one, and is rebound on every initData
     * call.
     */
    private ChemistryMotionEventHelper motionEventHelper  = new ChemistryMotionEventHelper();

    public BaseChemistryView(Context context) {
        super(context);
    }

    public BaseChemistryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChemistryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseChemistryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 当移动时时碰撞检测
     * @param refRegion
     */
    public void whenActionMove(Region refRegion)
    {
        // An empty or missing list means nothing to test; the list is only created by
        // addOneRecordEntity.
        if (holdRecordEntities == null || holdRecordEntities.isEmpty())
            return;
        CollisionRecordEntity recordEntity;
        for (int i = 0; i < holdRecordEntities.size(); i++) {
            recordEntity = holdRecordEntities.get(i);
            if (recordEntity.targetRegion == null)
                continue;
            // INTERSECT overwrites the private scratch region with the overlap; an empty result
            // means no contact.
            holdRefRegion.op(recordEntity.targetRegion, refRegion, Region.Op.INTERSECT);
            //当前有碰撞
            boolean isIntersect = !holdRefRegion.isEmpty();
            //之前有碰撞
            boolean isIntersectBefore = recordEntity.isCollisionShapeEdge;
            // The hooks fire only on a change between overlapping and not overlapping;
            // isCollisionShapeEdge holds the previous result.
            if (isIntersectBefore) {
                //之前有碰撞
                if (!isIntersect) {
                    //无碰撞，执行离开
                    recordEntity.isCollisionShapeEdge = false;
                    doCollisionAndLeave(recordEntity);
                }
            } else {
                //之前无碰撞
                if (isIntersect) {
                    //有碰撞，执行进入
                    recordEntity.isCollisionShapeEdge = true;
                    // isEverCollisionShapeEdge is never cleared in this class; whenActionUp reads
                    // it.
                    recordEntity.isEverCollisionShapeEdge = true;
                    doCollision(recordEntity);
                }
            }
        }
    }

    /**
     * 起手时碰撞检测
     * @param refRegion
     */
    public void whenActionUp(Region refRegion)
    {
        if (holdRecordEntities == null || holdRecordEntities.isEmpty())
            return;
        CollisionRecordEntity recordEntity;
        for (int i = 0; i < holdRecordEntities.size(); i++) {

            recordEntity = holdRecordEntities.get(i);
            if (recordEntity.targetRegion == null)
                continue;
            //做碰撞检测
            holdRefRegion.op(recordEntity.targetRegion,refRegion, Region.Op.INTERSECT);

            // On release, each overlapping entity gets doCollisionAndUp, and a non-overlapping
            // entity gets doLeaveAndUp only if it overlapped during some earlier move.
            if (holdRefRegion.isEmpty()) {
                //起手离开
                if (recordEntity.isEverCollisionShapeEdge) {
                    //有碰撞过则在起手离开
                    doLeaveAndUp(recordEntity);
                }
            }
            else {
                //起手碰撞
                doCollisionAndUp(recordEntity);
            }
        }
    }

    /**
     * The hooks are empty here; subclasses override them to react.
     */
    public void doCollision(final CollisionRecordEntity recordEntity)
    {

    }

    public void doCollisionAndUp(final CollisionRecordEntity recordEntity)
    {

    }

    public void doCollisionAndLeave(final CollisionRecordEntity recordEntity)
    {

    }

    public void doLeaveAndUp(final CollisionRecordEntity recordEntity)
    {

    }

    @Override
    public void doActonMove(Region refRegion,float x, float y) {
        whenActionMove(refRegion);
    }

    @Override
    public void doActionUp(Region refRegion) {
        this.whenActionUp(refRegion);
    }

    /**
     * Down and click do nothing here; data is loaded by onTouchEvent on ACTION_DOWN.
     */
    @Override
    public void doActionDown() {
    }

    @Override
    public void doActionClick() {
    }

    /**
     * 将view加入碰撞列表
     * @param targetView
     */
    protected void addOneRecordEntity(View targetView)
    {
        //获取视图的位置
        Pair<Region, Point> pair = holdSlideView.getViewRectAndCenterInSlide(targetView);
        // holdSlideView, used on the line above, must already be set. If it returns no pair, the
        // entity is stored with a null region and skipped by both checks.
        Region viewRegion = null;
        Point center = null;
        if (pair != null) {
            viewRegion = pair.first;
            center = pair.second;
        }
        CollisionRecordEntity recordEntity = new CollisionRecordEntity();
        recordEntity.targetView = targetView;
        recordEntity.targetRegion = viewRegion;
        recordEntity.targetCenter = center;
        if (holdRecordEntities == null)
            holdRecordEntities = new ArrayList<>();
        // contains decides duplicates with CollisionRecordEntity.equals.
        if (!holdRecordEntities.contains(recordEntity))
        holdRecordEntities.add(recordEntity);
    }

    /**
     * 保持滑行与渐变动画
     */
    public void collectAnimator(Animator animator)
    {
        // Kept so that onDetachedFromWindow can cancel the animators.
        if (holdAnimators == null)
            holdAnimators = new ArrayList<>();
        holdAnimators.add(animator);
    }

    /**
     * 记录需取消的执行
     * @param runnable
     */
    public void collectRunnable(Runnable runnable)
    {
        // Removed with removeCallbacks on detach, which only reaches runnables posted through this
        // view.
        if (holdRunnables == null)
            holdRunnables = new ArrayList<>();
        holdRunnables.add(runnable);
    }

    /**
     * 初始化数据
     */
    public void initData()
    {
        // Errors from a wrong tag or view tree are printed and swallowed, and the fields stay
        // null.
        try
        {
            if (holdShape == null) {
                holdShape = ((WaitBlockEntity) getTag()).shape;
            }
            // Unlike the group, this view's slide view is two levels up.
            if (holdSlideView == null)
                holdSlideView = (CoursewareSlideView) getParent().getParent();

            motionEventHelper.setData(holdSlideView,this);

            // The default state is captured once and shares the shape's own field objects; it does
            // not copy them.
            if (holdShape != null && holdSlideView != null && defaultState == null)
            {
                defaultState =  new Presentation.Slide.Shape.ShapeState();
                defaultState.textParagraphs = holdShape.textParagraphs;
                defaultState.extensionStyle = holdShape.extensionStyle;
                defaultState.media = holdShape.media;
                defaultState.shapeStyle = holdShape.shapeStyle;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try
        {
            // Listeners are removed before cancel so that the cancel and end callbacks do not run
            // after detach.
            if (holdAnimators != null) {
                for (int i = 0; i < holdAnimators.size(); i++) {
                    holdAnimators.get(i).removeAllListeners();
                    holdAnimators.get(i).cancel();
                    clearAnimation();
                }
            }
            if (holdRunnables != null) {
                for (int i = 0; i < holdRunnables.size(); i++) {
                    this.removeCallbacks(holdRunnables.get(i));
                }
            }
            // The pool is released but the field is not set to null.
            if (holdSoundPool != null) {
                holdSoundPool.release();
            }
            if (holdPoolMap != null)
            {
                holdPoolMap.clear();
                holdPoolMap = null;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returning true sends every touch to onTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Data is loaded before the helper sees the gesture, and the whole gesture is consumed.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //初始化数据
            initData();
        }
        motionEventHelper.onTouchEvent(event);
        return true;
    }

    /**
     * 切换状态
     * @param orderFunc
     */
    public void switchState(String orderFunc)
    {
        // The base only loads data and ignores orderFunc; subclasses add the switching.
        initData();
    }
}
