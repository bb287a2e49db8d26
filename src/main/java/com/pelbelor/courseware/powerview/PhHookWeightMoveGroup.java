/*
 * Lets a stack of hook weights be dropped onto other weights or onto a ruler hook, spring
 * dynamometer, balance board or pulley, re-parenting the group and its layout margins to match.
 * handleActionUp walks slideViews in list order, and the first target whose hook box overlaps one
 * of this group's hook boxes takes the group; it then returns at once. Each attach removes the
 * group from its current parent, clears its translation, sets new margins, adds it to the target
 * layout and has the target recompute its load. If nothing takes it, the group can be moved back
 * onto slideView at its current screen position. setSlideView and setSlideViews must be called
 * before a drop is handled.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.pelbelor.courseware.CoursewareSlideView;

import java.util.List;

/**
 * 带钩码的layout
 **/
public class PhHookWeightMoveGroup extends FrameLayout {

    protected float downX;
    protected float downY;
    /**
     * Root slide container: the new parent in removeViewToSlideView, and its scale converts
     * screen-pixel offsets into unscaled layout margins.
     */
    private CoursewareSlideView slideView;
    /**
     * Views scanned on drop; their order decides which target wins when several overlap.
     */
    private List<View> slideViews;
    /**
     * Set to true once the group hangs on a ruler hook, dynamometer, balance board or pulley;
     * while true, a free weight touching the group's bottom ends the scan instead of being hung
     * below.
     */
    private boolean onRulerHook;

    public PhHookWeightMoveGroup(@NonNull Context context) {
        super(context);
        // Lets hook shapes drawn past this group's bounds stay visible.
        setClipChildren(false);
    }

    public boolean isOnRulerHook() {
        return onRulerHook;
    }

    public void setOnRulerHook(boolean onRulerHook) {
        this.onRulerHook = onRulerHook;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches go to the child weights first.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes nothing, so touches that reach this group pass back up to its parents.
        return false;
    }

    public void setSlideView(CoursewareSlideView slideView) {
        this.slideView = slideView;
    }

    //是否需要执行removeViewToSlideView
    private boolean needRemoveViewToSlideView() {
        // Must list the same four parent types as removeViewToSlideView, since this check decides
        // whether that move runs before a weight is hung below.
        ViewParent parent = getParent();
        return parent instanceof PhLevelRulerHookWeightGroup ||
                parent instanceof PhVerticalMoveGroup ||
                parent instanceof PhBalanceBoard ||
                parent instanceof PhBasePulley;
    }

    private void removeViewToSlideView() {
        ViewParent parent = getParent();
        if (parent instanceof PhLevelRulerHookWeightGroup ||
                parent instanceof PhVerticalMoveGroup ||
                parent instanceof PhBalanceBoard ||
                parent instanceof PhBasePulley) {
            int[] curWeightPoint = new int[2];
            // Screen position is read before any layout change, so the group stays where it is on
            // screen after re-parenting.
            getLocationOnScreen(curWeightPoint);
            // Assumes the first child is a PhHookWeight; its stored slide-view offsets and start
            // location feed both margins.
            PhHookWeight viewGroup = (PhHookWeight) getChildAt(0);
            FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();
            //计算重物相对倒slideView的位置
            int[] slideViewPoint = viewGroup.getViewLocation(slideView);
            // Screen x minus the weight's left offset, plus its recorded start x, minus the slide
            // view's current x, divided by scale; e.g. (500 - 20 + 100 - 100) / 2 = 240.
            tarWeightLayoutParams.leftMargin = (int) (
                    (curWeightPoint[0] - viewGroup.getSlideViewLeftMargin() + viewGroup.slideViewInitLocation[0] - slideViewPoint[0])
                            / slideView.getScaleX());
            tarWeightLayoutParams.topMargin = (int) (
                    (curWeightPoint[1] - viewGroup.getSlideViewPaddingAddMargin() + viewGroup.slideViewInitLocation[1] - slideViewPoint[1])
                            / slideView.getScaleY());
            //1.把重物添加到slideView并清除旋转动画
            setLayoutParams(tarWeightLayoutParams);
            // Translation and rotation are cleared because the captured screen point already
            // includes them, and keeping them would shift the group a second time.
            setTranslationX(0);
            setTranslationY(0);
            setRotation(0);
            ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
            slideView.addView(PhHookWeightMoveGroup.this);
        }
    }

    //设置CoursewareSlideView下的viewGroup;
    public void setSlideViews(List<View> slideViews) {
        this.slideViews = slideViews;
    }

    /**
     * Runs when a drag ends; slideViews must be set. paraRemoveViewToSlideView is read only when
     * the loop finishes or breaks without attaching the group anywhere.
     */
    public void handleActionUp(boolean paraRemoveViewToSlideView) {
        for (View parentView : slideViews) {
            if (parentView instanceof PhHookWeight) {
                PhHookWeight weight = (PhHookWeight) parentView;
                //跳过自身且两边都有钩码
                if (!weight.isHasNext() || !weight.isHasPre()) {
                    // An empty group has no hook boxes to test, so this candidate is skipped.
                    if (getChildCount() <= 0) {
                        continue;
                    }
                    View firstHookWeight = getChildAt(0);
                    View lastHookWeight = getChildAt(getChildCount() - 1);
                    // The top weight's upper hook touching the candidate's lower hook means this
                    // group hangs under the candidate. RectF.intersect shrinks the receiving rect
                    // to the overlap when it returns true.
                    if (((PhHookWeight) firstHookWeight).getHookAboveRectF().intersect(weight.getHookBelowRectF())) {
                        // Only one weight can hang below another.
                        if (weight.isHasNext()) {
                            //已经有后面的钩码
                            continue;
                        }
                        //存在交集
                        //1.把移动中的重物添加到放到正在添加金钩码的重物前端
                        if (weight.getParent() instanceof CoursewareSlideView) {
                            //新建重物
                            PhHookWeightMoveGroup newMoveGroup = weight.createNewPhHookWeightMoveGroup(weight);
                            // A loose candidate on the slide view is first wrapped in a new move
                            // group, then this group's weights are moved into it.
                            weight.addViewToHookWeightMoveGroup(newMoveGroup, weight);
                            //添加自身的钩码
                            weight.addTarMoveGroupToNewMoveGroup(PhHookWeightMoveGroup.this, newMoveGroup);
                            return;
                        }
                        if (weight.getParent() instanceof PhHookWeightMoveGroup) {
                            // The candidate is already in a group, so this group joins that one,
                            // and the fixture holding that group, if any, recomputes its weight.
                            weight.addTarMoveGroupToNewMoveGroup(PhHookWeightMoveGroup.this, (PhHookWeightMoveGroup) weight.getParent());
                            ViewParent gParent = weight.getParent().getParent();
                            if (gParent != null && gParent instanceof PhLevelRulerHookWeightGroup) {
                                ((PhLevelRulerHookWeightGroup) gParent).changeRulerWeight();
                            } else if (gParent != null && gParent instanceof PhVerticalMoveGroup) {
                                ((PhVerticalMoveGroup) gParent).changeWeight();
                            } else if (gParent != null && gParent instanceof PhBalanceBoard) {
                                ((PhBalanceBoard) gParent).changeWeight();
                            } else if (gParent != null && gParent instanceof PhBasePulley) {
                                ((PhBasePulley) gParent).changeWeight();
                            }
                        }
                        // Returns whatever the candidate's parent is, so a touching weight also
                        // skips the slide-view fallback below.
                        return;
                    } else if (((PhHookWeight) lastHookWeight).getHookBelowRectF().intersect(weight.getHookAboveRectF())) {
                        //跳过直尺上的重物
                        if (!isOnRulerHook()) {
                            // The candidate already has a weight above it.
                            if (weight.isHasPre()) {
                                //已经有前面的钩码
                                continue;
                            }
                            // If the group sits in one of the fixture layouts, it is first moved
                            // onto the slide view at the same screen position before weights are
                            // hung below it.
                            if (needRemoveViewToSlideView()) {
                                removeViewToSlideView();
                            }
                            //存在交集
                            //1.把重物放到直尺中第一个重物的尾部
                            if (weight.getParent() instanceof CoursewareSlideView) {
                                //添加自身的钩码
                                weight.addViewToHookWeightMoveGroup(PhHookWeightMoveGroup.this, weight);
                                // A loose candidate is added into this group below its last
                                // weight.
                                return;
                            } else if (weight.getParent() instanceof PhHookWeightMoveGroup) {
                                //2.把目标放到自身的下透
                                weight.addTarMoveGroupToNewMoveGroup((PhHookWeightMoveGroup) weight.getParent(), PhHookWeightMoveGroup.this);
                                // The candidate's group is merged into this one; only the ruler
                                // and vertical-move parents are told to recompute here.
                                ViewParent gParent = weight.getParent().getParent();
                                if (gParent != null && gParent instanceof PhLevelRulerHookWeightGroup) {
                                    ((PhLevelRulerHookWeightGroup) gParent).changeRulerWeight();
                                } else if (gParent != null && gParent instanceof PhVerticalMoveGroup) {
                                    ((PhVerticalMoveGroup) gParent).changeWeight();
                                }
                                return;
                            }
                        } else {
                            // A group hung on a fixture stops the whole scan here, leaving only
                            // the fallback at the end.
                            break;
                        }
                    }
                }
            } else if (parentView instanceof PhLevelRulerHook) {
                PhLevelRulerHook hook = (PhLevelRulerHook) parentView;
                //跳过已经有钩码的尺子
                if (!hook.isHasWeight()) {
                    // An empty group ends the scan rather than skipping this hook.
                    if (getChildCount() > 0) {
                        PhHookWeight hookWeight = (PhHookWeight) getChildAt(0);
                        RectF hookWeightRectF = hookWeight.getHookAboveRectF();
                        //重新计算位置
                        int[] hookPoint = new int[2];
                        hook.getLocationOnScreen(hookPoint);
                        // The hook's box is built in screen pixels from its on-screen origin and
                        // its size.
                        RectF hookRectF = new RectF(hookPoint[0], hookPoint[1], hookPoint[0] + hook.getWidth(), hookPoint[1] + hook.getHeight());
                        if (hookWeightRectF.intersect(hookRectF)) {
                            //存在交集
                            //1.把重物放到钩码上
                            FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();
                            // Assumes the hook's parent is a PhLevelRotateGroup; the group will be
                            // added to that rotate group's weight layout.
                            PhLevelRulerHookWeightGroup weightGroup = ((PhLevelRotateGroup) hook.getParent()).getPhLevelRulerHookWeightGroup();
                            //计算weightGroup在屏幕上的位置
                            int[] paraWeightPoint = new int[2];
                            weightGroup.getLocationOnScreen(paraWeightPoint);
                            //计算hook在屏幕上的位置
                            int[] hookPosition = new int[2];
                            hook.getPhHookTemView().getLocationOnScreen(hookPosition);
                            // Margins are screen offsets from the weight layout, divided by scale;
                            // e.g. (640 - 400) / 1.5 = 160.
                            tarWeightLayoutParams.leftMargin = (int) ((hookPosition[0] - paraWeightPoint[0]) / slideView.getScaleX());
                            tarWeightLayoutParams.topMargin = (int) ((hookPosition[1] - paraWeightPoint[1]) / slideView.getScaleY());
                            // Only left and top margins place the group, so bottomMargin is
                            // cleared.
                            tarWeightLayoutParams.bottomMargin = 0;
                            ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
                            setTranslationX(0);
                            setTranslationY(0);
                            setLayoutParams(tarWeightLayoutParams);
                            // Marking the hook occupied and the top weight as having something
                            // above stops later drops from attaching there, per the checks in this
                            // method.
                            hook.setHasWeight(true);
                            hookWeight.setHasPre(true);
                            weightGroup.addView(PhHookWeightMoveGroup.this);
                            // The hook is given its group before changeRulerWeight runs, so the
                            // recompute can see the new load.
                            hook.setHookWeightMoveGroup(this);
                            hook.changeRulerWeight();
                            setOnRulerHook(true);
                            return;
                        }
                    } else {
                        break;
                    }
                }
            } else if (parentView instanceof PhVerticalSpringDynamometer) {
                PhVerticalSpringDynamometer verticalSpringDynamometer = (PhVerticalSpringDynamometer) parentView;
                //跳过已经有钩码的弹簧测力计
                if (!verticalSpringDynamometer.hasHookWeight()) {
                    // Reads the first child before the size check below, so the group is expected
                    // to be non-empty here.
                    PhHookWeight hookWeight = (PhHookWeight) getChildAt(0);
                    if (getChildCount() > 0) {
                        RectF movingWeightRectF = hookWeight.getHookAboveRectF();
                        RectF hookWeightRectF = verticalSpringDynamometer.getHookRef();
                        if (movingWeightRectF.intersect(hookWeightRectF)) {
                            //存在交集
                            //1.把重物放到钩码上
                            PhVerticalMoveGroup moveGroup = verticalSpringDynamometer.getMoveLayout();
                            FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();

                            FrameLayout.LayoutParams hookLayoutParams = (LayoutParams) verticalSpringDynamometer.getHook().getLayoutParams();
                            // Centres the group under the hook: hook left + hook width / 2 - group
                            // width / 2; e.g. 100 + 20 - 30 = 90.
                            tarWeightLayoutParams.leftMargin = verticalSpringDynamometer.getHook().getWidth() / 2 + hookLayoutParams.leftMargin - getWidth() / 2;
                            // Top is the hook's bottom edge minus the weight's hook offset, so the
                            // weight's hook overlaps the hook end; e.g. 50 - 8 + 10 = 52.
                            tarWeightLayoutParams.topMargin = verticalSpringDynamometer.getHook().getHeight() - ((PhHookWeight) getChildAt(0)).getHookTopMargin() + hookLayoutParams.topMargin;
                            tarWeightLayoutParams.bottomMargin = 0;
                            ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
                            setTranslationX(0);
                            setTranslationY(0);
                            setLayoutParams(tarWeightLayoutParams);
                            verticalSpringDynamometer.setHasHookWeight(true);
                            hookWeight.setHasPre(true);
                            // Added to the dynamometer's moving layout, so the group follows that
                            // layout's motion.
                            moveGroup.addView(PhHookWeightMoveGroup.this);
                            moveGroup.setHookWeightMoveGroup(this);
                            moveGroup.changeWeight();
                            setOnRulerHook(true);
                            return;
                        }
                    } else {
                        break;
                    }
                }
            } else if (parentView instanceof PhBalanceBoard) {
                PhBalanceBoard balanceBoard = (PhBalanceBoard) parentView;
                //跳过已经有钩码的天平
                if (!balanceBoard.isLeftHookAndRightHookHasHookWeight()) {
                    PhHookWeight hookWeight = (PhHookWeight) getChildAt(0);
                    if (getChildCount() > 0) {
                        RectF movingWeightRectF = hookWeight.getHookAboveRectF();
                        int hookTopMargin = ((PhHookWeight) getChildAt(0)).getHookTopMargin();
                        //是否存在左钩码
                        if (!balanceBoard.getLeftHookHasHookWeight()) {
                            RectF leftRectF = balanceBoard.getLeftHookRectF();
                            if (movingWeightRectF.intersect(leftRectF)) {
                                //存在交集
                                //1.把重物放到左钩码上
                                FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();


                                FrameLayout.LayoutParams hookLayoutParams = (LayoutParams) balanceBoard.getShapeLeftHock().getLayoutParams();
                                // Centres the first weight, not the whole group, under the left
                                // hook.
                                tarWeightLayoutParams.leftMargin = hookLayoutParams.leftMargin - getChildAt(0).getWidth() / 2 + balanceBoard.getShapeLeftHock().getWidth() / 2;
                                View view = balanceBoard.getShapeLeftHock();
                                // getY includes the hook's translation, so the weight is placed
                                // under the hook where it is currently drawn.
                                tarWeightLayoutParams.topMargin = (int) view.getY() + view.getHeight() - hookTopMargin;
                                tarWeightLayoutParams.bottomMargin = 0;
                                ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
                                setTranslationX(0);
                                setTranslationY(0);
                                setLayoutParams(tarWeightLayoutParams);
                                balanceBoard.setLeftHookHasHookWeight(true);
                                hookWeight.setHasPre(true);
                                // The group becomes a direct child of the board and is registered
                                // as the left load before changeWeight.
                                balanceBoard.addView(PhHookWeightMoveGroup.this);
                                balanceBoard.setLeftHookWeightMoveGroup(this);
                                balanceBoard.changeWeight();
                                setOnRulerHook(true);
                                return;
                            }
                        }
                        //是否存附右钩码
                        if (!balanceBoard.getRightHookHasHookWeight()) {
                            RectF rightRectF = balanceBoard.getRightHookRectF();
                            if (movingWeightRectF.intersect(rightRectF)) {
                                //存在交集
                                //1.把重物放到右钩码上
                                FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();


                                FrameLayout.LayoutParams hookLayoutParams = (LayoutParams) balanceBoard.getShapeRightHock().getLayoutParams();
                                // Same centring as the left side, using the right hook.
                                tarWeightLayoutParams.leftMargin = hookLayoutParams.leftMargin - getChildAt(0).getWidth() / 2 + balanceBoard.getShapeRightHock().getWidth() / 2;
                                View view = balanceBoard.getShapeRightHock();
                                tarWeightLayoutParams.topMargin = (int) view.getY() + view.getHeight() - hookTopMargin;
                                tarWeightLayoutParams.bottomMargin = 0;
                                ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
                                setTranslationX(0);
                                setTranslationY(0);
                                setLayoutParams(tarWeightLayoutParams);
                                balanceBoard.setRightHookHasHookWeight(true);
                                hookWeight.setHasPre(true);
                                balanceBoard.addView(PhHookWeightMoveGroup.this);
                                // Registered as the right load so changeWeight sees both sides.
                                balanceBoard.setRightHookWeightMoveGroup(this);
                                balanceBoard.changeWeight();
                                setOnRulerHook(true);
                                return;
                            }
                        }
                    } else {
                        break;
                    }
                }
            } else if (parentView instanceof PhBasePulley) {
                PhBasePulley pulley = (PhBasePulley) parentView;
                //跳过已经有钩码的滑轮
                if (!pulley.getHasHookWeight()) {
                    PhHookWeight hookWeight = (PhHookWeight) getChildAt(0);
                    // The first child was already read above, so this check is reached only when
                    // it exists.
                    if (getChildCount() > 0) {
                        RectF movingWeightRectF = hookWeight.getHookAboveRectF();
                        int hookTopMargin = ((PhHookWeight) getChildAt(0)).getHookTopMargin();

                        RectF rightRectF = pulley.getHookRectF();
                        if (movingWeightRectF.intersect(rightRectF)) {
                            //存在交集
                            //1.把重物放到滑轮钩上
                            FrameLayout.LayoutParams tarWeightLayoutParams = (LayoutParams) getLayoutParams();


                            FrameLayout.LayoutParams hookLayoutParams = (LayoutParams) pulley.pulleyHook.getLayoutParams();
                            // Centres the first weight under the pulley hook.
                            tarWeightLayoutParams.leftMargin = hookLayoutParams.leftMargin - getChildAt(0).getWidth() / 2 + pulley.pulleyHook.getWidth() / 2;
                            View view = pulley.pulleyHook;
                            // Top is the hook's drawn bottom edge minus the weight's hook offset.
                            tarWeightLayoutParams.topMargin = (int) view.getY() + view.getHeight() - hookTopMargin;
                            tarWeightLayoutParams.bottomMargin = 0;
                            ((ViewGroup) getParent()).removeView(PhHookWeightMoveGroup.this);
                            setTranslationX(0);
                            setTranslationY(0);
                            setLayoutParams(tarWeightLayoutParams);
                            pulley.setHasHookWeight(true);
                            hookWeight.setHasPre(true);
                            // The pulley is told about its load before its weight is recomputed.
                            pulley.addView(PhHookWeightMoveGroup.this);
                            pulley.setHookWeightMoveGroup(this);
                            pulley.changeWeight();
                            setOnRulerHook(true);
                            return;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        // Reached only when no target took the group, by the loop ending or by a break; the caller
        // decides whether the group then returns to the slide view.
        if (paraRemoveViewToSlideView) {
            removeViewToSlideView();
        }
    }
}
