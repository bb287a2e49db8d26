/*
 * Base for a chemistry component built as a view group whose children are layers, each tagged with
 * a WaitBlockEntity and picked by its shape's func. The group takes every touch for itself and
 * feeds it to motionEventHelper. The IActionListener callbacks pass the dragged region into
 * collision checks against holdRecordEntities, which subclasses fill with addOneRecordEntity and
 * answer by overriding the four do* hooks. A hook that returns true makes its entity the only one
 * still checked. initData loads holdShape from the tag and holdSlideView from the parent, and must
 * run before anything reads them. Animators and runnables collected here are cancelled on detach.
 */
package com.pelbelor.courseware.chemistry.views;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Region;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTGroupView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.chemistry.ChemistryHelper;
import com.pelbelor.courseware.chemistry.ChemistryMotionEventHelper;
import com.pelbelor.courseware.chemistry.IActionListener;
import com.pelbelor.courseware.entity.CollisionRecordEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 化学组件类
 *
 */
public abstract class BaseChemistryGroup extends PPTGroupView implements IActionListener
{
    //化学公式引用Region
    public Region holdRefRegion = new Region();
    //化学组件操作
    protected String holdOperation = "";
    //保持需要检测碰撞的View列表
    protected List<CollisionRecordEntity> holdRecordEntities;
    //保持组件包装类
    protected Presentation.Slide.Shape holdShape;
    //保持CoursewareSlideView
    protected CoursewareSlideView holdSlideView;

    //保持滑行动画对象
    protected List<Animator> holdAnimators;
    //保持去除动画执行
    protected List<Runnable> holdRunnables;

    //TouchEvent帮助类
    public ChemistryMotionEventHelper motionEventHelper = new ChemistryMotionEventHelper();

    public BaseChemistryGroup(Context context) {
        super(context);
    }

    public BaseChemistryGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseChemistryGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseChemistryGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 当移动时时碰撞检测
     * @param refRegion
     */
    public void whenActionMove(final Region refRegion)
    {
        // An empty or missing list means nothing to test; the list is only created by
        // addOneRecordEntity.
        if (holdRecordEntities == null || holdRecordEntities.isEmpty())
            return;
        CollisionRecordEntity recordEntity;

        for (int i = 0; i < holdRecordEntities.size(); i++) {

            recordEntity = holdRecordEntities.get(i);
            // isNotValid is set by refreshRecordEntities after another entity's hook returned
            // true, so once one entity has answered, the others stop reacting.
            if (recordEntity.isNotValid) {
                //没有效果则跳过检测
                continue;
            }

            if (recordEntity.targetRegion == null)
                continue;

            // INTERSECT overwrites the shared scratch region holdRefRegion with the overlap of the
            // two regions. For example, a target of (0,0)-(100,100) and a dragged region of
            // (90,90)-(150,150) leave (90,90)-(100,100), which is not empty, so this counts as a
            // collision.
            holdRefRegion.op(recordEntity.targetRegion,refRegion, Region.Op.INTERSECT);
            //当前有碰撞
            boolean isIntersect = !holdRefRegion.isEmpty();
            //之前有碰撞
            boolean isIntersectBefore = recordEntity.isCollisionShapeEdge;
            // The hooks fire only when the overlap changes, not on every move;
            // isCollisionShapeEdge holds the result of the previous move.
            if (isIntersectBefore) {
                //之前有碰撞
                if (!isIntersect) {
                    //无碰撞，执行离开
                    recordEntity.isCollisionShapeEdge = false;
                    // When a hook returns true, the other entities are marked invalid in the
                    // middle of this loop, so entities later in the list are skipped for the rest
                    // of this pass.
                    if (doCollisionAndLeave(recordEntity))
                        this.refreshRecordEntities(recordEntity);
                }
            }
            else {
                //之前无碰撞
                if (isIntersect) {
                    //有碰撞，执行进入
                    recordEntity.isCollisionShapeEdge = true;
                    // Nothing in this class clears isEverCollisionShapeEdge; whenActionUp uses it
                    // to report a leave only for entities that were touched at some point.
                    recordEntity.isEverCollisionShapeEdge = true;
                    if (doCollision(recordEntity))
                        this.refreshRecordEntities(recordEntity);
                }
            }
        }
    }

    /**
     * 起手时碰撞检测
     * @param refRegion
     */
    public void whenActionUp(final Region refRegion)
    {
        if (holdRecordEntities == null || holdRecordEntities.isEmpty())
            return;

        CollisionRecordEntity recordEntity;

        //起手时，所有都要刷新碰撞进入离开
        for (int i = 0; i < holdRecordEntities.size(); i++) {

            recordEntity = holdRecordEntities.get(i);
            if (recordEntity.isNotValid) {
                //没有效果则跳过检测
                continue;
            }

            if (recordEntity.targetRegion == null)
                continue;
            //做碰撞检测
            holdRefRegion.op(recordEntity.targetRegion,refRegion, Region.Op.INTERSECT);

            //当前有碰撞
            boolean isIntersect = !holdRefRegion.isEmpty();

            // On release, unlike on move, every valid overlapping entity gets doCollisionAndUp,
            // whatever its earlier state.
            if (isIntersect) {
                if (doCollisionAndUp(recordEntity))
                refreshRecordEntities(recordEntity);
            }
            else {
                // A non-overlapping entity gets doLeaveAndUp only if it overlapped at some earlier
                // time.
                if (recordEntity.isEverCollisionShapeEdge) {
                    if (doLeaveAndUp(recordEntity))
                    refreshRecordEntities(recordEntity);
                }
            }
        }
    }

    /**
     * 刷新所有效果实体状态
     * @param activeEntity 被激活的实体，其余实体全部置为无效
     */
    private void refreshRecordEntities(final CollisionRecordEntity activeEntity)
    {
        // The active entity, matched with equals, is made valid and every other entity is made
        // invalid, so later checks only see the active one.
        if (holdRecordEntities == null || activeEntity == null)
            return;
        CollisionRecordEntity recordEntity;
        for (int i = 0; i < holdRecordEntities.size(); i++) {

            recordEntity = holdRecordEntities.get(i);
            if (activeEntity.equals(recordEntity)) {
                recordEntity.isNotValid = false;
            }
            else {
                recordEntity.isNotValid = true;
            }
        }
    }

    /**
     * 碰撞进入，返回true时刷新实体状态
     * @param recordEntity
     */
    public boolean doCollision(final CollisionRecordEntity recordEntity)
    {
        // The default hooks all return false, so the base class never changes validity; subclasses
        // override the hooks to react and choose the active entity.
        return false;
    }

    public boolean doCollisionAndUp(final CollisionRecordEntity recordEntity)
    {
        return false;
    }

    public boolean doCollisionAndLeave(final CollisionRecordEntity recordEntity)
    {
        return false;
    }

    public boolean doLeaveAndUp(final CollisionRecordEntity recordEntity)
    {
        return false;
    }

    /**
     * The x and y values are ignored; only the region takes part in collision checks.
     */
    @Override
    public void doActonMove(Region refRegion,float x, float y) {
        whenActionMove(refRegion);
    }

    @Override
    public void doActionUp(Region refRegion) {
        this.whenActionUp(refRegion);
    }

    /**
     * Down and click only make sure the lazy fields are loaded.
     */
    @Override
    public void doActionDown() {
        //初始化数据
        initData();
    }

    @Override
    public void doActionClick() {
        //初始化数据
        initData();
    }

    /**
     * 将view加入碰撞列表
     * @param targetView
     */
    protected void addOneRecordEntity(View targetView)
    {
        //获取视图的位置
        Pair<Region,Point> pair = holdSlideView.getViewRectAndCenterInSlide(targetView);
        // holdSlideView, used on the line above, must already be set by initData. If the slide
        // view returns no pair, region and center stay null, and the entity is still added but
        // skipped by both checks.
        Region viewRegion = null;
        Point center = null;
        if (pair != null) {
            viewRegion = pair.first;
            center = pair.second;
        }
        CollisionRecordEntity recordEntity = new CollisionRecordEntity();
        recordEntity.targetView = targetView;

        // initData is run on a chemistry target so that its holdShape is loaded before its id and
        // name are read.
        if (targetView instanceof BaseChemistryGroup) {
            ((BaseChemistryGroup) targetView).initData();
            recordEntity.targetId = String.valueOf(((BaseChemistryGroup) targetView).holdShape.id);
            recordEntity.targetName = ((BaseChemistryGroup) targetView).holdShape.name;
        }
        else if (targetView instanceof BaseChemistryView) {
            ((BaseChemistryView) targetView).initData();
            recordEntity.targetId = String.valueOf(((BaseChemistryView) targetView).holdShape.id);
            recordEntity.targetName = ((BaseChemistryView) targetView).holdShape.name;
        }

        recordEntity.targetRegion = viewRegion;
        recordEntity.targetCenter = center;
        if (holdRecordEntities == null)
            holdRecordEntities = new ArrayList<>();
        // contains decides duplicates with CollisionRecordEntity.equals.
        if (!holdRecordEntities.contains(recordEntity))
            holdRecordEntities.add(recordEntity);
    }

    /**
     * 保持滑行动画
     */
    public void collectAnimator(Animator animator)
    {
        // Collected animators are cancelled, with their listeners removed, in
        // onDetachedFromWindow.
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
        // removeCallbacks on detach only affects runnables posted through this view.
        if (holdRunnables == null)
            holdRunnables = new ArrayList<>();
        holdRunnables.add(runnable);
    }

    /**
     * 初始化数据
     */
    public void initData()
    {
        // Errors such as a tag that is not a WaitBlockEntity, or a parent that is not a
        // CoursewareSlideView, are printed and swallowed, and the fields stay null.
        try
        {
            if (holdShape == null) {
                holdShape = ((WaitBlockEntity) getTag()).shape;
            }
            // For a group, the slide view is the direct parent.
            if (holdSlideView == null)
                holdSlideView = (CoursewareSlideView) getParent();
            // The helper is bound to the slide view and this group once, guarded by its isInit
            // flag.
            if (!motionEventHelper.isInit)
                motionEventHelper.setData(holdSlideView,this);
            //记录chemistyState状态
            if (TextUtils.isEmpty(holdShape.extensionStyle.chemistryState)) {
                List<Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean> paramListBeans = holdShape.extensionStyle.ParamList;
                if (paramListBeans == null || paramListBeans.isEmpty()) {
                    return;
                }
                for (int i = 0; i < paramListBeans.size() ; i++) {
                    Presentation.Slide.Shape.ExtensionStyleBean.ParamListBean bean = paramListBeans.get(i);
                    if (TextUtils.isEmpty(bean.EnName))
                        continue;
                    if (bean.EnName.equalsIgnoreCase("state")) {
                        if (TextUtils.isEmpty(holdShape.extensionStyle.chemistryState))
                        holdShape.extensionStyle.chemistryState = bean.Value;
                        break;
                    }
                }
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
            // Listeners are removed before cancel, because Animator.cancel would otherwise call
            // their cancel and end callbacks on a detached view.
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
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Returning true sends every touch to this group's onTouchEvent, so child layers never receive
     * touches.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Loading data on ACTION_DOWN makes the fields ready before the helper handles the
        // gesture; returning true consumes the whole gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            //初始化数据
            initData();
        }
        motionEventHelper.onTouchEvent(event);
        return true;
    }

    public View getBodyView()
    {
        // Subclasses return the view used as the joint; the base returns null.
        return null;
    }

    /**
     * 获取接点在slide中位置
     * @param rawX
     * @param rawY
     * @return
     */
    public PointF getJointPointInSlide(float rawX,float rawY)
    {
        // initData runs first so the lazy fields are loaded before the joint point is worked out.
        initData();
        return ChemistryHelper.getJointPointInSlide(rawX,rawY,getBodyView());
    }

    /**
     * 接点位移动画
     */
    public void jointPointTransAnim()
    {

    }

    /**
     * 切换到目标功能图层
     * @param orderFunc
     */
    public void switchToTargetFuncLayer(String orderFunc)
    {
        try
        {
            // Every child whose func matches orderFunc, ignoring case, is shown at alpha 1, and
            // every other child is hidden at alpha 0; the chosen func is stored in the tag
            // R.id.state_layer_func. For example, with child funcs null, "X" and "y" and an
            // orderFunc of "x", only the second child shows.
            boolean hasTargetFunc = false;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                WaitBlockEntity orgWaitBlock = (WaitBlockEntity) child.getTag();
                if (!TextUtils.isEmpty(orgWaitBlock.shape.func) && orgWaitBlock.shape.func.equalsIgnoreCase(orderFunc)) {
                    //置为可见态
                    setTag(R.id.state_layer_func,orderFunc);
                    child.setVisibility(VISIBLE);
                    child.setAlpha(1f);
                    hasTargetFunc = true;
                } else {
                    child.setVisibility(INVISIBLE);
                    child.setAlpha(0f);
                }
            }
            // With no match, the tag is cleared and the first child is shown; in an empty group
            // getChildAt(0) gives null, and the error is caught below.
            if (!hasTargetFunc) {
                // 默认显示第0层状态
                View foreGroundView = getChildAt(0);
                setTag(R.id.state_layer_func, null);
                foreGroundView.setVisibility(VISIBLE);
                foreGroundView.setAlpha(1f);
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 获取目标功能视图
     * @param func
     * @return
     */
    public View getTargetFuncView(String func)
    {
        try
        {
            // Returns the first child whose func matches, ignoring case, or null when none matches
            // or a tag cannot be read.
            int count = this.getChildCount();
            View child;
            WaitBlockEntity wrapper;
            for (int i = 0; i < count; i++) {
                child = getChildAt(i);
                wrapper = (WaitBlockEntity) child.getTag();
                if (!TextUtils.isEmpty(wrapper.shape.func) && wrapper.shape.func.equalsIgnoreCase(func))
                    return child;
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 切换chemistryState状态
     * @param state
     */
    public void switchHoldState(final String state)
    {
        // Only the state value changes; the visible layer stays the same.
        initData();
        holdShape.extensionStyle.chemistryState = state;
    }

    /**
     * 切换chemistryState状态
     * @param state
     * @param orderFunc
     */
    public void switchHoldState(final String state,final String orderFunc)
    {
        initData();
        holdShape.extensionStyle.chemistryState = state;
        switchToTargetFuncLayer(orderFunc);
    }

    /**
     * 补齐子视图状态
     * @param orderFunc
     * @param state
     */
    public void fillChildViewState(String orderFunc,int state)
    {
        // Only a PPTImageView child is filled, and holdSlideView must already be set by initData.
        // A state of -1 builds a state from the shape's own fields; any other value indexes into
        // shapeStateList.
        View childView = getTargetFuncView(orderFunc);
        if (childView instanceof PPTImageView)
        {
            WaitBlockEntity wrapperEntity = (WaitBlockEntity) childView.getTag();
            if (wrapperEntity != null) {
                Presentation.Slide.Shape shape = wrapperEntity.shape;
                if (state == -1)
                {
                    //-1使用默认状态
                    Presentation.Slide.Shape.ShapeState defaultState = new Presentation.Slide.Shape.ShapeState();
                    defaultState.textParagraphs = shape.textParagraphs;
                    defaultState.extensionStyle = shape.extensionStyle;
                    defaultState.media = shape.media;
                    defaultState.shapeStyle = shape.shapeStyle;
                    holdSlideView.fillTargetViewState(childView,defaultState);
                }
                else
                {
                    holdSlideView.fillTargetViewState(childView,shape.shapeStateList.get(state));
                }
            }
        }
    }

    /**
     * 获取当前分子式的状态
     * @return
     */
    public String getState()
    {
        // initData runs first so holdShape is loaded, and the state from ParamList is filled in if
        // it was still empty.
        initData();
        return holdShape.extensionStyle.chemistryState;
    }
}
