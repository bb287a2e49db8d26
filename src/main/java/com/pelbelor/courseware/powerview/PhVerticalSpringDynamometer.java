/*
 * Builds a vertical spring balance from the experiment's shapes and links it to beakers or pulleys
 * that other views attach through the setters. handleOtherFunction must run first: it creates
 * moveLayout, places the dial, hook and pointer, and sets the pixels-per-newton scale, which later
 * methods use without null checks. Buoyancy calls act on currentBeaker, which
 * isInPhBeakerCollision sets. Each pulley setter stores the pulley and switches the dial's handle
 * type. pulleyMoveDistance is the running downward offset that moveInRange clamps and the fixed
 * pulley redraws from.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 物理科目-竖直弹簧测力计：刻度盘（dial）可拖动，挂钩（hook）和指针（pointer）在 moveLayout 中随弹簧伸长移动。
 * 挂上钩码时按重量伸长；与烧杯、挂钩重物配合时按浸入深度计算浮力并改变烧杯水位；
 * 与定滑轮、动滑轮、滑轮组配合时显示绳子的拉力，拖动刻度盘拉动绳子。
 * 实验参数：maxForce 量程（牛，默认 5），scaleLengthRatio 量程对应的伸长占刻度盘高度的比例（默认 0.7），
 * maxBuoyancy 重物完全浸没时的浮力（牛，默认为重物重力的一半）。
 */
public class PhVerticalSpringDynamometer extends PhViewGroup {
    private PhDialImageView dial;
    private PhVerticalHookView hook;
    private PPTImageView pointer;
    /**
     * Holds the hook and the pointer so they move together as the spring stretches, while the dial
     * stays in this group.
     */
    private PhVerticalMoveGroup moveLayout;

    private List<PhBeakerView> phBeakerViewList;
    private PhHookSolid phHookSolid;
    /**
     * Set only by isInPhBeakerCollision. The beaker getters read it directly, so they must be
     * called after a hit.
     */
    private PhBeakerView currentBeaker;

    private PhFixedPulley phFixedPulley;
    private PhMovePulley phMovePulley;
    private PhMixedPulley phMixedPulley;
    //拉动滑轮时测力计向下移动的总距离
    private float pulleyMoveDistance;

    public PhVerticalSpringDynamometer(Context context) {
        super(context);
    }

    @Override
    protected void handleOtherFunction() {
        moveLayout = new PhVerticalMoveGroup(mContext);
        // moveLayout is added first, so the dial, which is inserted later at index 0, is drawn
        // beneath it.
        addView(moveLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Shapes are routed by func, and anything that is not a dial, hook or pointer is added as
        // an ordinary shape. If a func appears twice, the field keeps the later view, but both
        // views are added.
        for (Presentation.Slide.Shape shape : allShapes) {
            if (PhConstants.FUNC_VERTICAL_DIAL.equals(shape.func)) {
                dial = new PhDialImageView(mContext);
                initShapeBaseInfo(dial, shape);
                dial.setCoursewareSlideView(slideView);
                addView(dial, 0);
            } else if (PhConstants.FUNC_VERTICAL_HOOK.equals(shape.func)) {
                hook = new PhVerticalHookView(mContext);
                initShapeBaseInfo(hook, shape);
                hook.setCoursewareSlideView(slideView);
                moveLayout.addView(hook);
                moveLayout.setHook(hook);
            } else if (PhConstants.FUNC_VERTICAL_POINTER.equals(shape.func)) {
                pointer = createPPTImageView(shape);
                moveLayout.addView(pointer);
                moveLayout.setPointerView(pointer);
            } else {
                addNoFuncShape(shape);
            }
        }
        float maxForce = getFloatParam("maxForce");
        // Values not above zero fall back to a 5 N range.
        if (maxForce <= 0) {
            maxForce = 5f;
        }
        float scaleLengthRatio = getFloatParam("scaleLengthRatio");
        if (scaleLengthRatio <= 0) {
            scaleLengthRatio = 0.7f;
        }
        // Without a dial, gHeight serves as the scale base.
        int dialHeight = dial != null ? dial.getLayoutParams().height : gHeight;
        moveLayout.setMaxMoveDistance(dialHeight * scaleLengthRatio);
        // Example: a dial 400 px high with ratio 0.7 gives 280 px of travel, which at 5 N is 56 px
        // per newton.
        moveLayout.setPxPerN(moveLayout.getMaxMoveDistance() / maxForce);
        moveLayout.calculateDefaultHeight();
    }

    /**
     * Returning false lets touches reach the dial and hook, and this group never takes touches
     * itself.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    /**
     * Returning false means this group does not consume touches that reach it.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public PhDialImageView getDial() {
        return dial;
    }

    public PhVerticalHookView getHook() {
        return hook;
    }

    public PhVerticalMoveGroup getMoveLayout() {
        return moveLayout;
    }

    /**
     * 挂钩在参考系中的位置
     */
    public RectF getHookRef() {
        return getViewLocationRect(hook);
    }

    public boolean hasHookWeight() {
        return moveLayout.getHasHookWeight();
    }

    public void setHasHookWeight(boolean hasHookWeight) {
        moveLayout.setHasHookWeight(hasHookWeight);
    }

    /**
     * 挂钩底部在父布局中的坐标
     */
    public float getHookBottomX() {
        // Adds up the offsets of this view, the move group and the hook. getX includes
        // translation, so offsets set by moveInRange are counted.
        return getX() + moveLayout.getX() + hook.getX();
    }

    public float getHookBottomY() {
        // Adding the hook's height gives its bottom edge rather than its top.
        return getY() + moveLayout.getY() + hook.getY() + hook.getHeight();
    }

    /**
     * 与滑轮配合时由滑轮的绳子代替挂钩，挂钩隐藏且不能拖动
     */
    public void disableHookView() {
        // Requires the hook created in handleOtherFunction.
        hook.setToucheEnable(false);
        hook.setVisibility(View.INVISIBLE);
    }

    ///////////////////////////////////////////////////////////////////////////
    // 浮力
    ///////////////////////////////////////////////////////////////////////////

    public List<PhBeakerView> getPhBeakerViewList() {
        return phBeakerViewList;
    }

    public void setPhBeakerViewList(List<PhBeakerView> phBeakerViewList) {
        this.phBeakerViewList = phBeakerViewList;
        // Also switches the dial to buoyancy handling, so the dial must already exist.
        dial.setHandleType(PhDialImageViewKt.HANDLE_TYPE_BUOYANT);
    }

    public PhHookSolid getPhHookSolid() {
        return phHookSolid;
    }

    public void setPhHookSolid(PhHookSolid phHookSolid) {
        this.phHookSolid = phHookSolid;
    }

    /**
     * 挂在测力计上的物体（没有时为挂钩）在父布局中的位置
     */
    public RectF getWeightRect() {
        View weightView = moveLayout.getPhHookWeight();
        if (weightView == null) {
            weightView = hook;
        }
        int[] weightLocation = getViewLocation(weightView);
        int[] location = getViewLocation(this);
        // Screen offsets are divided by the slide view's scaleX, which is used for both axes, to
        // get back to unscaled slide units. Example: a weight 60 screen px below this view at
        // scale 1.5 ends up 40 units below getY().
        float scale = slideView.getScaleX();
        float left = getX() + (weightLocation[0] - location[0]) / scale;
        float top = getY() + (weightLocation[1] - location[1]) / scale;
        return new RectF(left, top, left + weightView.getWidth(), top + weightView.getHeight());
    }

    /**
     * 物体是否进入某个烧杯的杯口，进入时记下该烧杯
     */
    public boolean isInPhBeakerCollision(RectF src) {
        if (phBeakerViewList == null) {
            return false;
        }
        // The first beaker whose neck intersects wins, and later beakers are not checked.
        for (PhBeakerView beakerView : phBeakerViewList) {
            if (RectF.intersects(src, beakerView.bottleneckRect())) {
                // A miss leaves the previously found beaker in place.
                currentBeaker = beakerView;
                return true;
            }
        }
        return false;
    }

    public RectF getBreakBottleneckRect() {
        return currentBeaker.bottleneckRect();
    }

    public float getBeakerViewBottomWaterY() {
        return currentBeaker.bottomWaterY();
    }

    public float getBeakerWaterLevelY() {
        return currentBeaker.getWaterLevelY();
    }

    public float getDialImageViewWidth() {
        return dial.getWidth();
    }

    /**
     * 物体从接触水面到完全浸没移动的距离
     */
    public float getSolidBuoyancyMaxDistance() {
        View weightView = moveLayout.getPhHookWeight();
        // The travel from touching the water to full immersion is taken to be the hanging object's
        // height.
        return weightView != null ? weightView.getHeight() : hook.getHeight();
    }

    /**
     * 物体完全浸没时的浮力（牛）
     */
    public float getSolidMaxBuoyancy() {
        float maxBuoyancy = getFloatParam("maxBuoyancy");
        if (maxBuoyancy > 0) {
            return maxBuoyancy;
        }
        PhHookWeight weight = moveLayout.getPhHookWeight();
        // Otherwise uses half the hanging weight's gravity (hook weight times GRAVITATIONAL,
        // divided by 2), or 0 when nothing hangs.
        return weight != null ? weight.getHookWeight() * PhVerticalMoveGroupKt.GRAVITATIONAL / 2 : 0f;
    }

    public float getBuoyancyPerPx() {
        float distance = getSolidBuoyancyMaxDistance();
        // Example: 1 N of maximum buoyancy over an 80 px object gives 0.0125 N per px. A zero
        // height returns 0 instead of dividing by zero.
        return distance > 0 ? getSolidMaxBuoyancy() / distance : 0f;
    }

    public void handleReverseForce(float reverseForce) {
        moveLayout.handleReverseForce(reverseForce);
    }

    /**
     * 浮力等于排开水的重力：排开水的克数为 浮力 / GRAVITATIONAL，水 1 克为 1 毫升
     */
    public void handleWaterLevelChange(float buoyancy) {
        // Does nothing until a beaker has been hit.
        if (currentBeaker != null) {
            currentBeaker.changeWater(buoyancy / PhVerticalMoveGroupKt.GRAVITATIONAL);
        }
    }

    public void handBeakerViewTouchEnable(boolean enable) {
        if (currentBeaker != null) {
            currentBeaker.setTouchEnable(enable);
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 滑轮
    ///////////////////////////////////////////////////////////////////////////

    public PhFixedPulley getPhFixedPulley() {
        return phFixedPulley;
    }

    public void setPhFixedPulley(PhFixedPulley phFixedPulley) {
        this.phFixedPulley = phFixedPulley;
        // Each pulley setter overwrites the dial's handle type, so if several are set, the last
        // call decides the type.
        dial.setHandleType(PhDialImageViewKt.HANDLE_TYPE_FIXED_PULLEY);
    }

    public PhMovePulley getPhMovePulley() {
        return phMovePulley;
    }

    public void setPhMovePulley(PhMovePulley phMovePulley) {
        this.phMovePulley = phMovePulley;
        dial.setHandleType(PhDialImageViewKt.HANDLE_TYPE_MOVE_PULLEY);
    }

    public PhMixedPulley getPhMixedPulley() {
        return phMixedPulley;
    }

    public void setPhMixedPulley(PhMixedPulley phMixedPulley) {
        this.phMixedPulley = phMixedPulley;
        dial.setHandleType(PhDialImageViewKt.HANDLE_TYPE_MIXED_PULLEY);
    }

    /**
     * 滑轮上钩码的重量变化：测力计示数为绳子的拉力
     */
    public void handlePhPulleyForce(float weight) {
        moveLayout.handlePulleyWeight(weight);
    }

    /**
     * 按下刻度盘时通知滑轮记录绳子的起点
     */
    public void handleDialImageActionDown() {
        // Only one pulley is notified, checked in the order fixed, then move, then mixed.
        if (phFixedPulley != null) {
            phFixedPulley.handleDialImageActionDown();
        } else if (phMovePulley != null) {
            phMovePulley.handleDialImageActionDown();
        } else if (phMixedPulley != null) {
            phMixedPulley.handleDialImageActionDown();
        }
    }

    /**
     * 定滑轮：测力计向下拉多少，另一侧钩码就上升多少，移动范围由滑轮限定
     */
    public void handlePhFixedMoveBusiness(float distanceY) {
        if (phFixedPulley == null) {
            return;
        }
        // Only the movement the range allows is passed on, negated so the weight side moves
        // opposite to the balance.
        float step = moveInRange(distanceY, phFixedPulley.getMinMoveDistance(), phFixedPulley.getMaxMoveDistance());
        // A move clamped to zero skips the redraw.
        if (step != 0) {
            phFixedPulley.updateView(pulleyMoveDistance, moveLayout.getForceMoveDistance(), -step);
        }
    }

    /**
     * 动滑轮：测力计拉动绳子，移动范围由滑轮限定
     */
    public void handlePhMovePulleyMoveBusiness(float distanceY) {
        if (phMovePulley != null) {
            // The returned step is not needed here, because only the balance moves.
            moveInRange(distanceY, phMovePulley.getMinMoveDistance(), phMovePulley.getMaxMoveDistance());
        }
    }

    /**
     * 滑轮组：测力计拉动绳子，移动范围由滑轮限定
     */
    public void handlePhMixedPulleyMoveBusiness(float distanceY) {
        if (phMixedPulley != null) {
            moveInRange(distanceY, phMixedPulley.getMinMoveDistance(), phMixedPulley.getMaxMoveDistance());
        }
    }

    /**
     * 测力计在 [min, max] 内向下移动 distanceY，返回实际移动的距离
     */
    private float moveInRange(float distanceY, float min, float max) {
        // Example: with an offset of 30, a distanceY of 25 and a range of [0, 50], the target
        // clamps to 50, so the step is 20 and the view moves 20 px down.
        float target = pulleyMoveDistance + distanceY;
        if (target < min) {
            target = min;
        } else if (target > max) {
            target = max;
        }
        float step = target - pulleyMoveDistance;
        pulleyMoveDistance = target;
        // The offset and translationY change by the same step, so the two stay in step.
        setTranslationY(getTranslationY() + step);
        return step;
    }

    /**
     * 弹簧伸长动画的每一帧：定滑轮一侧绳子随之变化
     *
     * @param value    当前伸长
     * @param distance 本帧挂钩上升的距离
     */
    public void handlePhPulleyForceMove(float value, float distance) {
        if (phFixedPulley != null) {
            // Passes the current drag offset with the stretch so the rope drawing reflects both.
            phFixedPulley.updateView(pulleyMoveDistance, value, distance);
        }
    }

    /**
     * 弹簧伸长动画结束
     */
    public void pulleyAnimationEnd(float endValue) {
        if (phFixedPulley != null) {
            // A final update with a zero step settles the rope at the end value.
            phFixedPulley.updateView(pulleyMoveDistance, endValue, 0);
        }
    }
}
