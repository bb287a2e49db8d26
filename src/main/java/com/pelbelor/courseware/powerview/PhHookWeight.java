/*
 * Implements a draggable hook weight built from slide shapes: an upper hook, a body and a lower
 * hook. Weights can be chained into a vertical stack held by a PhHookWeightMoveGroup, and a stack
 * can hang from a level ruler hook, a spring dynamometer hook, either balance board hook or a
 * pulley hook. Touch input goes through onTouchEvent. A long press followed by a drag splits or
 * detaches the touched part of a stack and drags it. A plain drag moves the weight or its free
 * group, or passes the movement to a balance board. On release, a weight lying directly on the
 * slide runs handleActionUp to attach to the first overlapping target, while a weight already in a
 * group hands the release to that group.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.MotionEventUtil;

/**
 * Child 0 of a move group is the top weight. Each later child sits (height - hookTopMargin) pixels
 * below the one before it, so neighbouring hooks overlap by hookTopMargin. hasPre and hasNext
 * record whether something hangs above or below this weight, and handleActionUp reads them to
 * refuse a second attachment on an occupied end.
 */
public class PhHookWeight extends PhViewGroup {
    /**
     * Converted to pixels once in the constructor and stored in hookTopMargin, which every
     * stacking and hanging offset in this class subtracts.
     */
    public static final float HOOK_TOP_MARGIN = 5.0f;//单位dp
    //移动钩码距离达到MOVE_THRESHOLD之后，开始触发移动事件。
    private static final int MOVE_THRESHOLD = 10;
    private static final int INVALID_POINTER = -1;
    /**
     * Marks that the touched weight was not found inside a move group on ACTION_DOWN.
     */
    private static final int DEFAULT_POSITION = -1;
    /**
     * Created in handleOtherFunction only when a matching shape exists, so any of them may stay
     * null. The hook rectangle getters guard against that.
     */
    protected PPTImageView hookAbove, imgWeight, hookBelow;
    /**
     * 钩码上下部分（不包含钩码柱）长度，单位px
     **/
    private int hookTopMargin;
    /**
     * 钩码重量，ppt中配置
     **/
    private float hookWeight = 50;
    /**
     * 是否有上一个
     **/
    private boolean hasPre;
    /**
     * 是否有下一个
     **/
    private boolean hasNext;

    /**
     * Receives every touch event before the switch in onTouchEvent, so onDown and onLongPress can
     * update isLongPress for the current gesture.
     */
    private GestureDetector gestureDetector;
    //每次触碰事件之后是否重新生成移动组,一旦移动钩码出移动组,就重新生成到移动组中去.
    private boolean isReCombineNewMoveGroup;
    //点击在第几个钩码,0为最上.
    private int viewInWeightMoveGroupPosition = DEFAULT_POSITION;
    //每次触碰之后钩码的移动组大小
    private int moveGroupChildCount;
    //按下时移动组在窗口中的位置
    private int[] oldMoveGroupLocation = new int[2];
    //是否已触发长按
    private boolean isLongPress = true;
    /**
     * Set once a drag past MOVE_THRESHOLD starts without a long press. onLongPress checks it, so a
     * long press cannot begin after such a drag in the same gesture.
     */
    private boolean isConsumeMove;
    //用于标记是否移动超过阈值但是未长按
    private boolean isMovedNoLongPress;
    //是否已从挂钩上取下，松手时传给移动组
    private boolean removeFromHook;

    /**
     * 每像素高度对应的钩码体积
     **/
    private float volumePerPx;
    /**
     * 该钩码所对应的配置值,密度
     **/
    private float weightDensity;
    /**
     * 该钩码所对应的配置值，体积
     **/
    private float weightVolume;
    private MotionEventUtil motionEventUtil;
    private Vibrator vibrator;
    //对应的钩码的左margin,top margin
    private int hookWeightLeftMargin, hookWeightTopMargin;

    /**
     * The gesture detector and MotionEventUtil are created per instance because each weight tracks
     * its own gesture state. The vibrator may be null, and onLongPress checks for that.
     */
    public PhHookWeight(Context context) {
        super(context);
        initGestureDetector();
        hookTopMargin = ExperimentUtil.dipToPx(mContext, HOOK_TOP_MARGIN);
        vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        motionEventUtil = new MotionEventUtil();
    }

    /**
     * Reads the configured mass. handleOtherFunction keeps the default hookWeight of 50 when this
     * returns 0.
     */
    private float getParamWeight() {
        return getFloatParam("quality");
    }

    private void initGestureDetector() {
        gestureDetector = new GestureDetector(mContext, new MyGestureListener());
    }

    /**
     * onDown clears isLongPress at the start of every gesture. onLongPress sets it and gives a 50
     * ms vibration only if no plain drag has already consumed the gesture.
     */
    class MyGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            isLongPress = false;
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (!isConsumeMove) {
                isLongPress = true;
                if (vibrator != null && vibrator.hasVibrator()) {
                    vibrator.vibrate(50);
                }
            }
        }
    }

    /**
     * Adds the move distances reported by motionEventUtil to the view's translation. It acts only
     * for single-finger events that motionEventUtil is not treating as a scale gesture. Because it
     * changes translation and not layout params, addViewToHookWeightMoveGroup clears translation
     * when it re-parents a weight.
     */
    private void moveView(android.view.View v, MotionEvent event) {
        if (event.getPointerCount() == 1) {
            if (!motionEventUtil.getHandleScale()) {
                float transX = v.getTranslationX();
                float transY = v.getTranslationY();
                transX = transX + motionEventUtil.getMoveDistanceX();
                transY = transY + motionEventUtil.getMoveDistanceY();
                v.setTranslationX(transX);
                v.setTranslationY(transY);
            }
        }
    }

    /**
     * Detaches the group from the slide view and drops it from the slideViews list, so
     * handleActionUp no longer iterates over it.
     */
    private void removePhHookWeightMoveGroupFromSlideView(PhHookWeightMoveGroup moveGroup) {
        slideView.removeView(moveGroup);
        removeViewFromSlideViews(moveGroup);
    }

    /**
     * Always takes child 0, because addViewToHookWeightMoveGroup removes each weight from
     * tarMoveGroup. The loop therefore ends when the source is empty, and the weights keep their
     * top-to-bottom order below whatever destGroup already holds. The emptied source group is then
     * taken off the slide view.
     */
    public void addTarMoveGroupToNewMoveGroup(PhHookWeightMoveGroup tarMoveGroup, PhHookWeightMoveGroup destGroup) {
        while (tarMoveGroup.getChildCount() > 0) {
            PhHookWeight childAt = (PhHookWeight) tarMoveGroup.getChildAt(0);
            addViewToHookWeightMoveGroup(destGroup, childAt);
        }
        removePhHookWeightMoveGroupFromSlideView(tarMoveGroup);
    }

    /**
     * Appends weight at the bottom of moveGroup. With n existing children the top margin is n *
     * (childHeight - hookTopMargin). For example, height 100, hookTopMargin 10 and two children
     * give a margin of 180 and a group height of 280. The previous last child gets hasNext and the
     * new one gets hasPre. The weight must already have a parent ViewGroup and FrameLayout params,
     * because both are cast without checks.
     */
    public void addViewToHookWeightMoveGroup(PhHookWeightMoveGroup moveGroup, PhHookWeight weight) {
        int maginTop = 0;
        if (moveGroup.getChildCount() > 0) {
            maginTop = moveGroup.getChildAt(0).getHeight() * moveGroup.getChildCount() - moveGroup.getChildCount() * hookTopMargin;
            weight.setHasPre(true);
            View lastChild = moveGroup.getChildAt(moveGroup.getChildCount() - 1);
            if (lastChild instanceof PhHookWeight) {
                ((PhHookWeight) lastChild).setHasNext(true);
            }
        }
        ((ViewGroup) weight.getParent()).removeView(weight);
        // Drag offsets are cleared so the weight's position inside the group comes only from the
        // margins set below.
        weight.setTranslationX(0);
        weight.setTranslationY(0);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) weight.getLayoutParams();
        layoutParams.leftMargin = 0;
        layoutParams.topMargin = maginTop;
        layoutParams.bottomMargin = 0;
        weight.setLayoutParams(layoutParams);
        FrameLayout.LayoutParams groupParams = (FrameLayout.LayoutParams) moveGroup.getLayoutParams();
        // The group grows to end exactly at the new bottom weight. This uses the new weight's
        // measured height, which is 0 if it has not been laid out yet.
        groupParams.height = maginTop + weight.getHeight();
        moveGroup.setLayoutParams(groupParams);
        moveGroup.addView(weight);
    }


    /**
     * Builds a free group and, when sourceView is given, places it where sourceView appears on
     * screen. The window location is mapped back into the slide view's own coordinates by undoing
     * the slide view's offset and scale. For example, source x 500, left margin 100, initial slide
     * x 100, current slide x 50 and scale 2 give (500 - 100 + 100 - 50) / 2 = 225.
     */
    public PhHookWeightMoveGroup createNewPhHookWeightMoveGroup(View sourceView, boolean needAddToSlideView) {
        PhHookWeightMoveGroup moveGroup = new PhHookWeightMoveGroup(mContext);
        moveGroup.setSlideView(slideView);
        moveGroup.setSlideViews(slideViews);
        FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        if (sourceView != null) {
            int[] sourceLocation = getViewLocation(sourceView);
            int[] currentLocation = getViewLocation(slideView);
            groupParams.leftMargin = (int) ((sourceLocation[0] - getSlideViewLeftMargin() + slideViewInitLocation[0] - currentLocation[0]) / slideView.getScaleX());
            groupParams.topMargin = (int) ((sourceLocation[1] - getSlideViewPaddingAddMargin() + slideViewInitLocation[1] - currentLocation[1]) / slideView.getScaleY());
        }
        moveGroup.setLayoutParams(groupParams);
        if (needAddToSlideView) {
            slideView.addView(moveGroup);
            addViewToSlideViews(moveGroup);
        }
        return moveGroup;
    }

    /**
     * Returns a group flagged as hanging on a hook but not yet positioned or added anywhere. The
     * caller sets its layout params and adds it to the hanger.
     */
    public PhHookWeightMoveGroup createPhHookWeightMoveGroup() {
        PhHookWeightMoveGroup moveGroup = new PhHookWeightMoveGroup(mContext);
        moveGroup.setOnRulerHook(true);
        moveGroup.setSlideView(slideView);
        moveGroup.setSlideViews(slideViews);
        return moveGroup;
    }

    /**
     * Shorthand that also adds the new group to the slide view and the slideViews list.
     */
    public PhHookWeightMoveGroup createNewPhHookWeightMoveGroup(View sourceView) {
        return createNewPhHookWeightMoveGroup(sourceView, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both helpers see the event before the switch, so their long-press flag and move
        // distances are current for this event.
        gestureDetector.onTouchEvent(event);
        motionEventUtil.onTouchEvent(event);
        int action = event.getAction();
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                // Resets all per-gesture state. Only a weight inside a move group gets a real
                // index and child count.
                viewInWeightMoveGroupPosition = DEFAULT_POSITION;
                isReCombineNewMoveGroup = false;
                isMovedNoLongPress = false;
                moveGroupChildCount = 0;
                isConsumeMove = false;
                removeFromHook = false;
                if (getParent() instanceof PhHookWeightMoveGroup) {
                    PhHookWeightMoveGroup moveGroup = (PhHookWeightMoveGroup) getParent();
                    moveGroup.getLocationInWindow(oldMoveGroupLocation);
                    moveGroupChildCount = moveGroup.getChildCount();
                    // Finds this weight's index in its group. 0 means top, and the index decides
                    // which branch ACTION_MOVE takes.
                    for (int k = 0; k < moveGroup.getChildCount(); k++) {
                        View childAt = moveGroup.getChildAt(k);
                        if (childAt == this) {
                            viewInWeightMoveGroupPosition = k;
                            break;
                        }
                    }
                }
            }
            break;
            case MotionEvent.ACTION_MOVE:
                // Long-press drag of a weight inside a group. isReCombineNewMoveGroup ensures the
                // split or detach runs only on the first move event of the gesture; later events
                // only move the group.
                if (isLongPress && getParent() instanceof PhHookWeightMoveGroup) {
                    // Touched weight is the top of its stack. The whole group is detached from
                    // whatever hangs it and dragged together.
                    if (viewInWeightMoveGroupPosition == 0 && !isReCombineNewMoveGroup) {
                        //最上层钩码
                        if (getParent().getParent() instanceof PhLevelRulerHookWeightGroup) {
                            //说明该钩码在实验规则上
                            isReCombineNewMoveGroup = true;
                            PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                            PhLevelRulerHookWeightGroup hookWeightGroup = (PhLevelRulerHookWeightGroup) getParent().getParent();
                            if (hookWeightGroup.getPhLevelRuler() != null) {
                                // Finds the ruler hook that holds this group, clears it and makes
                                // it the level's current touch hook before the ruler weight is
                                // recomputed.
                                for (PhLevelRulerHook rulerHook : hookWeightGroup.getPhLevelRuler().getAllHookList()) {
                                    if (rulerHook.getHookWeightMoveGroup() != null && rulerHook.getHookWeightMoveGroup() == weightMoveGroup) {
                                        rulerHook.reset();
                                        rulerHook.getPhLevel().setCurrentTouchHook(rulerHook);
                                        break;
                                    }
                                }
                            }
                            //直尺中重新设置重量
                            setHasPre(false);
                            hookWeightGroup.changeRulerWeight();
                            // Passed to the group's handleActionUp on release so it knows the
                            // group was lifted off a hook.
                            removeFromHook = true;
                            weightMoveGroup.setOnRulerHook(false);
                        } else if (getParent().getParent() instanceof PhVerticalMoveGroup) {
                            isReCombineNewMoveGroup = true;
                            PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                            PhVerticalMoveGroup moveGroup = (PhVerticalMoveGroup) getParent().getParent();
                            // Empties the spring dynamometer's hook before changeWeight recomputes
                            // its reading.
                            moveGroup.reset();
                            setHasPre(false);
                            moveGroup.changeWeight();
                            removeFromHook = true;
                            weightMoveGroup.setOnRulerHook(false);
                        } else if (getParent().getParent() instanceof PhBalanceBoard) {
                            isReCombineNewMoveGroup = true;
                            PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                            PhBalanceBoard moveGroup = (PhBalanceBoard) getParent().getParent();
                            // Only the side that holds this group is reset. A group matching
                            // neither side leaves both hooks untouched.
                            if (weightMoveGroup == moveGroup.getLeftHookWeightMoveGroup()) {
                                moveGroup.resetLeftHook();
                            } else if (weightMoveGroup == moveGroup.getRightHookWeightMoveGroup()) {
                                moveGroup.resetRightHook();
                            }
                            setHasPre(false);
                            removeFromHook = true;
                            weightMoveGroup.setOnRulerHook(false);
                            moveGroup.changeWeight();
                        } else if (getParent().getParent() instanceof PhBasePulley) {
                            //滑轮
                            isReCombineNewMoveGroup = true;
                            PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                            PhBasePulley pulley = (PhBasePulley) getParent().getParent();
                            // Resets the pulley's hook before changeWeight recomputes the load.
                            pulley.rest();
                            setHasPre(false);
                            removeFromHook = true;
                            weightMoveGroup.setOnRulerHook(false);
                            pulley.changeWeight();
                        } else if (!isReCombineNewMoveGroup) {
                            // Free stack touched at the top: the weights below move to a new group
                            // so the top one is dragged alone. Each pass takes index 1, because
                            // the previous pass removed the weight there. With three weights the
                            // loop runs twice. The new group is placed at child 1's screen
                            // position so the lower weights stay in place, and the original group
                            // shrinks to one weight's height.
                            if (moveGroupChildCount > 1) {
                                isReCombineNewMoveGroup = true;
                                PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                                PhHookWeightMoveGroup newMoveGroup = createNewPhHookWeightMoveGroup(weightMoveGroup.getChildAt(1));
                                int k = moveGroupChildCount - 1;
                                while (k > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(1);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(newMoveGroup, childAt);
                                    k--;
                                }
                                PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                childAt.setHasNext(false);
                                childAt.setHasPre(false);
                                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) weightMoveGroup.getLayoutParams();
                                layoutParams.height = childAt.getHeight();
                                weightMoveGroup.setLayoutParams(layoutParams);
                            }
                        }
                    } else {
                        // Touched weight is below the top. Every weight above it moves into a new
                        // group that takes the original group's place, and the touched weight with
                        // those below it is dragged. For example, index 2 in a stack of four moves
                        // weights 0 and 1.
                        if (moveGroupChildCount >= 2 && !isReCombineNewMoveGroup) {
                            //在初始移动组之中
                            isReCombineNewMoveGroup = true;
                            PhHookWeightMoveGroup weightMoveGroup = (PhHookWeightMoveGroup) getParent();
                            //表示索引为viewInWeightMoveGroupPosition之上的view都需要移入一个新组之中
                            int viewInWeightMoveGroupTemPosition = viewInWeightMoveGroupPosition;
                            if (getParent().getParent() instanceof PhLevelRulerHookWeightGroup) {
                                //说明该钩码在实验规则上
                                PhLevelRulerHookWeightGroup hookWeightGroup = (PhLevelRulerHookWeightGroup) getParent().getParent();
                                PhLevelRulerHook rulerHook = null;
                                if (hookWeightGroup.getPhLevelRuler() != null) {
                                    for (PhLevelRulerHook rulerHook1 : hookWeightGroup.getPhLevelRuler().getAllHookList()) {
                                        if (rulerHook1.getHookWeightMoveGroup() != null && rulerHook1.getHookWeightMoveGroup() == weightMoveGroup) {
                                            rulerHook1.getPhLevel().setCurrentTouchHook(rulerHook1);
                                            rulerHook = rulerHook1;
                                            break;
                                        }
                                    }
                                }
                                // The new group is placed at the ruler hook's reference view,
                                // expressed relative to the ruler's weight container and divided
                                // by the slide scale. It takes the same pivot values as the
                                // original group below.
                                PhHookWeightMoveGroup moveGroup = new PhHookWeightMoveGroup(mContext);
                                moveGroup.setOnRulerHook(true);
                                moveGroup.setSlideView(slideView);
                                moveGroup.setSlideViews(slideViews);
                                FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                ViewGroup temGroup = ((PhLevelRotateGroup) rulerHook.getParent()).getPhLevelRulerHookWeightGroup();
                                int[] positionInRule = getViewLocation(temGroup);
                                int[] positionInHook = getViewLocation(rulerHook.getPhHookTemView());
                                groupParams.leftMargin = (int) ((positionInHook[0] - positionInRule[0]) / slideView.getScaleX());
                                groupParams.topMargin = (int) ((positionInHook[1] - positionInRule[1]) / slideView.getScaleY());
                                moveGroup.setLayoutParams(groupParams);
                                temGroup.addView(moveGroup);
                                moveGroup.setPivotX(getWidth() / 2);
                                moveGroup.setPivotY(rulerHook.getHeight() / 2);
                                while (viewInWeightMoveGroupTemPosition > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(moveGroup, childAt);
                                    --viewInWeightMoveGroupTemPosition;
                                }
                                weightMoveGroup.setOnRulerHook(false);
                                weightMoveGroup.setPivotX(getWidth() / 2);
                                weightMoveGroup.setPivotY(rulerHook.getHeight() / 2);
                                // The hook now holds the new upper group, and the ruler weight is
                                // recomputed without the dragged part.
                                rulerHook.setHasWeight(true);
                                rulerHook.setHookWeightMoveGroup(moveGroup);
                                rulerHook.changeRulerWeight();
                                removeFromHook = true;
                                setHasPre(false);
                            } else if (getParent().getParent() instanceof PhVerticalMoveGroup) {
                                PhVerticalMoveGroup verticalMoveGroup = (PhVerticalMoveGroup) getParent().getParent();
                                PhHookWeightMoveGroup moveGroup = new PhHookWeightMoveGroup(mContext);
                                moveGroup.setOnRulerHook(true);
                                moveGroup.setSlideView(slideView);
                                moveGroup.setSlideViews(slideViews);
                                FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                FrameLayout.LayoutParams hookLayoutParams = (FrameLayout.LayoutParams) verticalMoveGroup.getHook().getLayoutParams();
                                // Centres the group under the dynamometer hook and raises it by
                                // hookTopMargin to overlap the hook. For example, hook left 40,
                                // hook width 20 and weight width 60 give 40 + 10 - 30 = 20.
                                groupParams.leftMargin = verticalMoveGroup.getHook().getWidth() / 2 + hookLayoutParams.leftMargin - getWidth() / 2;
                                groupParams.topMargin = verticalMoveGroup.getHook().getHeight() - hookTopMargin + hookLayoutParams.topMargin;
                                moveGroup.setLayoutParams(groupParams);
                                verticalMoveGroup.addView(moveGroup);
                                while (viewInWeightMoveGroupTemPosition > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(moveGroup, childAt);
                                    --viewInWeightMoveGroupTemPosition;
                                }
                                weightMoveGroup.setOnRulerHook(false);
                                verticalMoveGroup.setHasHookWeight(true);
                                verticalMoveGroup.setHookWeightMoveGroup(moveGroup);
                                verticalMoveGroup.changeWeight();
                                removeFromHook = true;
                                setHasPre(false);
                            } else if (getParent().getParent() instanceof PhBalanceBoard) {
                                PhBalanceBoard phBalanceBoard = (PhBalanceBoard) getParent().getParent();
                                PhHookWeightMoveGroup currentMoveGroup = (PhHookWeightMoveGroup) getParent();
                                PhHookWeightMoveGroup moveGroup = createPhHookWeightMoveGroup();
                                FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                                // The new upper group replaces the dragged group on whichever
                                // board hook held it. The same centring and overlap as on a
                                // dynamometer hook are used, measured from the hook's current Y.
                                if (phBalanceBoard.getLeftHookWeightMoveGroup() == currentMoveGroup) {
                                    phBalanceBoard.setLeftHookHasHookWeight(true);
                                    phBalanceBoard.setLeftHookWeightMoveGroup(moveGroup);
                                    View leftHook = phBalanceBoard.getShapeLeftHock();
                                    FrameLayout.LayoutParams leftHockLp = (FrameLayout.LayoutParams) leftHook.getLayoutParams();
                                    groupParams.leftMargin = leftHockLp.leftMargin - getWidth() / 2 + leftHook.getWidth() / 2;
                                    groupParams.topMargin = (int) leftHook.getY() + leftHook.getHeight() - hookTopMargin;

                                } else if (phBalanceBoard.getRightHookWeightMoveGroup() == currentMoveGroup) {
                                    phBalanceBoard.setRightHookHasHookWeight(true);
                                    phBalanceBoard.setRightHookWeightMoveGroup(moveGroup);
                                    View rightHook = phBalanceBoard.getShapeRightHock();
                                    FrameLayout.LayoutParams leftHockLp = (FrameLayout.LayoutParams) rightHook.getLayoutParams();
                                    groupParams.leftMargin = leftHockLp.leftMargin - getWidth() / 2 + rightHook.getWidth() / 2;
                                    groupParams.topMargin = (int) rightHook.getY() + rightHook.getHeight() - hookTopMargin;
                                }
                                moveGroup.setLayoutParams(groupParams);
                                phBalanceBoard.addView(moveGroup);
                                while (viewInWeightMoveGroupTemPosition > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(moveGroup, childAt);
                                    --viewInWeightMoveGroupTemPosition;
                                }
                                weightMoveGroup.setOnRulerHook(false);
                                phBalanceBoard.changeWeight();
                                removeFromHook = true;
                                setHasPre(false);
                            } else if (getParent().getParent() instanceof PhBasePulley) {
                                //滑轮
                                PhBasePulley pulley = (PhBasePulley) getParent().getParent();
                                //2)移开的钩码,所属移动组
                                PhHookWeightMoveGroup currentMoveGroup = (PhHookWeightMoveGroup) getParent();
                                //3)创建新的移动组来放该钩码
                                PhHookWeightMoveGroup moveGroup = createPhHookWeightMoveGroup();
                                FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                // The pulley hook takes the new upper group in place of the
                                // dragged one, positioned the same way as on a balance board hook.
                                pulley.setHasHookWeight(true);
                                pulley.setHookWeightMoveGroup(moveGroup);
                                View rightHook = pulley.getPulleyHook();
                                FrameLayout.LayoutParams leftHockLp = (FrameLayout.LayoutParams) rightHook.getLayoutParams();
                                groupParams.leftMargin = leftHockLp.leftMargin - getWidth() / 2 + rightHook.getWidth() / 2;
                                groupParams.topMargin = (int) rightHook.getY() + rightHook.getHeight() - hookTopMargin;
                                moveGroup.setLayoutParams(groupParams);
                                pulley.addView(moveGroup);
                                while (viewInWeightMoveGroupTemPosition > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(moveGroup, childAt);
                                    --viewInWeightMoveGroupTemPosition;
                                }
                                weightMoveGroup.setOnRulerHook(false);
                                pulley.changeWeight();
                                removeFromHook = true;
                                setHasPre(false);
                            } else {
                                // Free stack: the upper weights form a new group at the old top
                                // weight's screen position, so they stay where they were.
                                PhHookWeightMoveGroup moveGroup = createNewPhHookWeightMoveGroup(weightMoveGroup.getChildAt(0));
                                while (viewInWeightMoveGroupTemPosition > 0) {
                                    PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(0);
                                    childAt.setHasPre(false);
                                    childAt.setHasNext(false);
                                    addViewToHookWeightMoveGroup(moveGroup, childAt);
                                    --viewInWeightMoveGroupTemPosition;
                                }
                            }
                            //移除东西之后，进行布局的调整
                            PhHookWeight deleteHook = (PhHookWeight) weightMoveGroup.getChildAt(0);
                            deleteHook.setHasPre(false);
                            FrameLayout.LayoutParams groupLayoutParams = (FrameLayout.LayoutParams) weightMoveGroup.getLayoutParams();
                            int deleteMargin = (deleteHook.getHeight() - hookTopMargin) * viewInWeightMoveGroupPosition;
                            groupLayoutParams.height -= deleteMargin;
                            groupLayoutParams.topMargin += deleteMargin;
                            weightMoveGroup.setLayoutParams(groupLayoutParams);
                            // Renumbers the remaining children with the same k * (height -
                            // hookTopMargin) spacing that addViewToHookWeightMoveGroup uses.
                            for (int k = 0; k < weightMoveGroup.getChildCount(); k++) {
                                PhHookWeight childAt = (PhHookWeight) weightMoveGroup.getChildAt(k);
                                FrameLayout.LayoutParams hookWeightLayoutParams = (FrameLayout.LayoutParams) childAt.getLayoutParams();
                                if (k == 0) {
                                    hookWeightLayoutParams.topMargin = 0;
                                } else {
                                    hookWeightLayoutParams.topMargin = (childAt.getHeight() - hookTopMargin) * k;
                                }
                                childAt.setLayoutParams(hookWeightLayoutParams);
                            }
                        }
                    }
                    // Runs on every long-press move event, including the first one after the
                    // split, and moves the group that now holds this weight.
                    moveView((PhHookWeightMoveGroup) getParent(), event);
                } else {
                    // Once isMovedNoLongPress is set, later move events skip the threshold test,
                    // so small movements still follow the finger.
                    if (isMovedNoLongPress || Math.abs(motionEventUtil.getMoveDistanceX()) >= MOVE_THRESHOLD
                            || Math.abs(motionEventUtil.getMoveDistanceY()) >= MOVE_THRESHOLD) {
                        //移动超过一定范围进行移动，表示整个界面已经消耗掉了，后续不再判断其它事件。
                        isConsumeMove = true;
                        isMovedNoLongPress = true;
                        ViewParent parent = getParent();
                        // A weight directly on the slide moves itself. A weight in a free group
                        // moves the whole group.
                        if (parent instanceof CoursewareSlideView) {
                            moveView(this, event);
                        } else if (parent instanceof PhHookWeightMoveGroup) {
                            ViewParent temParent = parent.getParent();
                            if (temParent instanceof PhBalanceBoard) {
                                PhBalanceBoard phBalanceBoard = (PhBalanceBoard) temParent;
                                // Only the vertical distance is passed, and the board decides what
                                // to do with it. Groups on a ruler, dynamometer or pulley are not
                                // moved by a plain drag.
                                phBalanceBoard.handleOtherViewMove(motionEventUtil.getMoveDistanceY(), (PhHookWeightMoveGroup) parent);
                            } else if (temParent instanceof PhLevelRulerHookWeightGroup) {

                            } else if (temParent instanceof PhVerticalMoveGroup) {

                            } else if (temParent instanceof PhBasePulley) {

                            } else {
                                moveView((PhHookWeightMoveGroup) getParent(), event);
                            }
                        }
                    }
                }
                break;
            // Only a weight lying directly on the slide runs this class's attach logic. A weight
            // in a group leaves the decision to the group, and a balance board is told separately
            // that its drag ended.
            case MotionEvent.ACTION_UP:
                if (getParent() instanceof CoursewareSlideView) {
                    handleActionUp();
                } else if (getParent() instanceof PhHookWeightMoveGroup) {
                    ((PhHookWeightMoveGroup) getParent()).handleActionUp(removeFromHook);
                    if (getParent().getParent() instanceof PhBalanceBoard) {
                        ((PhBalanceBoard) getParent().getParent()).handleOtherViewUp();
                    }
                }
                break;
        }


        // Returning true claims every event of the gesture, so move and up events keep coming to
        // this view.
        return true;
    }

    /**
     * 松手时，挂到第一个可挂接的钩码、直尺挂钩、弹簧测力计、平衡板或滑轮上
     **/
    @Override
    protected void handleActionUp() {
        // Checks each view in slideViews in order. Branches that do not attach use continue, and a
        // successful attachment reaches the break at the end of the loop body, so at most one
        // attachment is made per release.
        for (View view : slideViews) {
            if (view instanceof PhHookWeight) {
                PhHookWeight phHookWeight = (PhHookWeight) view;

                // A weight with neighbours on both ends is inside a chain and cannot take another
                // weight.
                if (phHookWeight.isHasNext() && phHookWeight.isHasPre()) {
                    continue;
                }

                // This weight's upper hook meets the other's lower hook, so this weight goes below
                // it, provided nothing already hangs there.
                if (getHookAboveRectF().intersect(phHookWeight.getHookBelowRectF())) {
                    if (phHookWeight.isHasNext()) continue;
                    if (phHookWeight.getParent() instanceof CoursewareSlideView) {
                        //(1)体验规则上，只有一个钩码无移动组
                        PhHookWeightMoveGroup moveGroup = createNewPhHookWeightMoveGroup(phHookWeight);
                        // The order of the two adds makes the target the top child and this weight
                        // the one below it.
                        addViewToHookWeightMoveGroup(moveGroup, phHookWeight);
                        addViewToHookWeightMoveGroup(moveGroup, this);
                    } else if (phHookWeight.getParent() instanceof PhHookWeightMoveGroup) {
                        //(2)有移动组，钩码在下
                        addViewToHookWeightMoveGroup((PhHookWeightMoveGroup) phHookWeight.getParent(), this);
                        // A group may hang on a device, so that device recomputes the total weight
                        // after the chain grows.
                        ViewParent tagertParent = phHookWeight.getParent().getParent();
                        if (tagertParent != null && tagertParent instanceof PhLevelRulerHookWeightGroup) {
                            ((PhLevelRulerHookWeightGroup) tagertParent).changeRulerWeight();
                        } else if (tagertParent != null && tagertParent instanceof PhVerticalMoveGroup) {
                            ((PhVerticalMoveGroup) tagertParent).changeWeight();
                        } else if (tagertParent != null && tagertParent instanceof PhBalanceBoard) {
                            ((PhBalanceBoard) tagertParent).changeWeight();
                        }else if (tagertParent != null && tagertParent instanceof PhBasePulley) {
                            ((PhBasePulley) tagertParent).changeWeight();
                        }
                    } else {
                        continue;
                    }
                } else if (getHookBelowRectF().intersect(phHookWeight.getHookAboveRectF())) {
                    if (phHookWeight.isHasPre()) continue;
                    if (phHookWeight.getParent() instanceof CoursewareSlideView) {
                        //(1)体验规则上，只有一个钩码无移动组
                        PhHookWeightMoveGroup moveGroup = createNewPhHookWeightMoveGroup(this);
                        addViewToHookWeightMoveGroup(moveGroup, this);
                        addViewToHookWeightMoveGroup(moveGroup, phHookWeight);
                    } else if (phHookWeight.getParent() instanceof PhHookWeightMoveGroup) {
                        //(2)有移动组，钩码在上
                        PhHookWeightMoveGroup moveGroup = createNewPhHookWeightMoveGroup(this);
                        addViewToHookWeightMoveGroup(moveGroup, this);
                        addTarMoveGroupToNewMoveGroup((PhHookWeightMoveGroup) phHookWeight.getParent(), moveGroup);
                        ViewParent tagertParent = phHookWeight.getParent().getParent();
                        if (tagertParent != null && tagertParent instanceof PhLevelRulerHookWeightGroup) {
                            ((PhLevelRulerHookWeightGroup) tagertParent).changeRulerWeight();
                        } else if (tagertParent != null && tagertParent instanceof PhVerticalMoveGroup) {
                            ((PhVerticalMoveGroup) tagertParent).changeWeight();
                        } else if (tagertParent != null && tagertParent instanceof PhBalanceBoard) {
                            ((PhBalanceBoard) tagertParent).changeWeight();
                        }else if (tagertParent != null && tagertParent instanceof PhBasePulley) {
                            ((PhBasePulley) tagertParent).changeWeight();
                        }
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }
            } else if (view instanceof PhLevelRulerHook) {
                PhLevelRulerHook phLevelRulerHook = (PhLevelRulerHook) view;
                // A free ruler hook whose area overlaps this weight's upper hook takes the weight
                // in a new group placed at the hook's reference view. The same pivot values are
                // used as when a group is split on a ruler.
                if (!phLevelRulerHook.isHasWeight() && getHookAboveRectF().intersect(getViewLocationRect(view))) {
                    PhHookWeightMoveGroup currentMoveGroup = new PhHookWeightMoveGroup(mContext);
                    currentMoveGroup.setOnRulerHook(true);
                    currentMoveGroup.setSlideView(slideView);
                    currentMoveGroup.setSlideViews(slideViews);
                    FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    ViewGroup hookWeightGroup = ((PhLevelRotateGroup) phLevelRulerHook.getParent()).getPhLevelRulerHookWeightGroup();
                    int[] positionInRule = getViewLocation(hookWeightGroup);
                    int[] positionWeightGroup = getViewLocation(phLevelRulerHook.getPhHookTemView());
                    groupParams.leftMargin = (int) ((positionWeightGroup[0] - positionInRule[0]) / slideView.getScaleX());
                    groupParams.topMargin = (int) ((positionWeightGroup[1] - positionInRule[1]) / slideView.getScaleY());
                    currentMoveGroup.setLayoutParams(groupParams);
                    hookWeightGroup.addView(currentMoveGroup);
                    currentMoveGroup.setPivotX(getWidth() / 2);
                    currentMoveGroup.setPivotY(phLevelRulerHook.getHeight() / 2);
                    addViewToHookWeightMoveGroup(currentMoveGroup, this);
                    phLevelRulerHook.setHasWeight(true);
                    phLevelRulerHook.setHookWeightMoveGroup(currentMoveGroup);
                    phLevelRulerHook.changeRulerWeight();
                    // Marks that something now hangs above this weight, so another weight can no
                    // longer be attached on top of it.
                    setHasPre(true);
                } else {
                    continue;
                }
            } else if (view instanceof PhVerticalSpringDynamometer) {
                PhVerticalSpringDynamometer springDynamometer = (PhVerticalSpringDynamometer) view;
                // Only an empty dynamometer hook is accepted. The group is added to the
                // dynamometer's move layout, centred under the hook and overlapping it by
                // hookTopMargin.
                if (!springDynamometer.hasHookWeight() && getHookAboveRectF().intersect(springDynamometer.getHookRef())) {
                    PhHookWeightMoveGroup currentMoveGroup = new PhHookWeightMoveGroup(mContext);
                    PhVerticalMoveGroup moveGroup = springDynamometer.getMoveLayout();
                    currentMoveGroup.setOnRulerHook(true);
                    currentMoveGroup.setSlideView(slideView);
                    currentMoveGroup.setSlideViews(slideViews);
                    FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout.LayoutParams lastLp = (FrameLayout.LayoutParams) springDynamometer.getHook().getLayoutParams();
                    groupParams.leftMargin = springDynamometer.getHook().getWidth() / 2 + lastLp.leftMargin - getWidth() / 2;
                    groupParams.topMargin = springDynamometer.getHook().getHeight() - hookTopMargin + lastLp.topMargin;
                    currentMoveGroup.setLayoutParams(groupParams);
                    moveGroup.addView(currentMoveGroup);
                    addViewToHookWeightMoveGroup(currentMoveGroup, this);
                    moveGroup.setHasHookWeight(true);
                    moveGroup.setHookWeightMoveGroup(currentMoveGroup);
                    moveGroup.changeWeight();
                    setHasPre(true);
                } else {
                    continue;
                }
            } else if (view instanceof PhBalanceBoard) {
                PhBalanceBoard phBalanceBoard = (PhBalanceBoard) view;
                // A board with both hooks taken is skipped. Otherwise the left hook is tried
                // before the right one.
                if (phBalanceBoard.isLeftHookAndRightHookHasHookWeight()) {
                    continue;
                }
                if (!phBalanceBoard.getLeftHookHasHookWeight() && getHookAboveRectF().intersect(phBalanceBoard.getLeftHookRectF())) {
                    PhHookWeightMoveGroup currentMoveGroup = createPhHookWeightMoveGroup();
                    FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout.LayoutParams leftHockLp = (FrameLayout.LayoutParams) phBalanceBoard.getShapeLeftHock().getLayoutParams();
                    groupParams.leftMargin = leftHockLp.leftMargin - getWidth() / 2 + phBalanceBoard.getShapeLeftHock().getWidth() / 2;
                    View leftHook = phBalanceBoard.getShapeLeftHock();
                    groupParams.topMargin = (int) leftHook.getY() + leftHook.getHeight() - hookTopMargin;
                    currentMoveGroup.setLayoutParams(groupParams);
                    phBalanceBoard.addView(currentMoveGroup);
                    addViewToHookWeightMoveGroup(currentMoveGroup, this);
                    phBalanceBoard.setLeftHookHasHookWeight(true);
                    phBalanceBoard.setLeftHookWeightMoveGroup(currentMoveGroup);
                    phBalanceBoard.changeWeight();
                    setHasPre(true);
                } else if (!phBalanceBoard.getRightHookHasHookWeight() && getHookAboveRectF().intersect(phBalanceBoard.getRightHookRectF())) {
                    PhHookWeightMoveGroup currentMoveGroup = createPhHookWeightMoveGroup();
                    FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    FrameLayout.LayoutParams rightHockLp = (FrameLayout.LayoutParams) phBalanceBoard.getShapeRightHock().getLayoutParams();
                    groupParams.leftMargin = rightHockLp.leftMargin - getWidth() / 2 + phBalanceBoard.getShapeRightHock().getWidth() / 2;
                    View rightHook = phBalanceBoard.getShapeRightHock();
                    groupParams.topMargin = (int) rightHook.getY() + rightHook.getHeight() - hookTopMargin;
                    currentMoveGroup.setLayoutParams(groupParams);
                    phBalanceBoard.addView(currentMoveGroup);
                    addViewToHookWeightMoveGroup(currentMoveGroup, this);
                    phBalanceBoard.setRightHookHasHookWeight(true);
                    phBalanceBoard.setRightHookWeightMoveGroup(currentMoveGroup);
                    phBalanceBoard.changeWeight();
                    setHasPre(true);
                } else {
                    continue;
                }
            } else if (view instanceof PhBasePulley) {
                PhBasePulley pulley = (PhBasePulley) view;
                // An empty pulley hook takes the weight the same way as a balance board hook, with
                // its position measured from the hook's current Y.
                if (!pulley.getHasHookWeight() && getHookAboveRectF().intersect(pulley.getHookRectF())) {
                    PhHookWeightMoveGroup currentMoveGroup = createPhHookWeightMoveGroup();
                    FrameLayout.LayoutParams groupParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    View hook = pulley.getPulleyHook();
                    FrameLayout.LayoutParams phBalanceBoardLp = (FrameLayout.LayoutParams) hook.getLayoutParams();
                    groupParams.leftMargin = phBalanceBoardLp.leftMargin - getWidth() / 2 + hook.getWidth() / 2;
                    groupParams.topMargin = (int) hook.getY() + hook.getHeight() - hookTopMargin;
                    currentMoveGroup.setLayoutParams(groupParams);
                    pulley.addView(currentMoveGroup);
                    addViewToHookWeightMoveGroup(currentMoveGroup, this);
                    pulley.setHasHookWeight(true);
                    pulley.setHookWeightMoveGroup(currentMoveGroup);
                    pulley.changeWeight();
                    setHasPre(true);
                } else {
                    continue;
                }
            } else {
                continue;
            }
            break;
        }
    }

    /**
     * Returns an empty rectangle when the shape was not built, so callers can call intersect
     * without a null check.
     */
    public RectF getHookAboveRectF() {
        if (hookAbove != null) {
            return getViewLocationRect(hookAbove);
        }
        return new RectF();
    }

    public RectF getHookBelowRectF() {
        if (hookBelow != null) {
            return getViewLocationRect(hookBelow);
        }
        return new RectF();
    }

    @Override
    protected void handleOtherFunction() {
        // Reads the configured mass, volume and density, then builds child views from the slide
        // shapes. Shapes tagged as the upper hook, lower hook or body are kept in fields, and
        // every other shape is added the generic way.
        motionEventUtil.initScale(this, slideView);
        float param = getParamWeight();
        weightVolume = getFloatParam("volume");
        weightDensity = getFloatParam("density");
        // A mass of 0 means none was configured and keeps the default of 50.
        if (param != 0) {
            hookWeight = param;
        }
        for (Presentation.Slide.Shape shape : allShapes) {
            if (!TextUtils.isEmpty(shape.func)) {
                if (shape.func.equals(PhConstants.FUNC_EXPPHHOOKWEIGHT_HOOKABOVE)) {
                    hookAbove = new PPTImageView(mContext);
                    initShapeBaseInfo(hookAbove, shape);
                    addView(hookAbove);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHHOOKWEIGHT_HOOKBELOW)) {
                    hookBelow = new PPTImageView(mContext);
                    initShapeBaseInfo(hookBelow, shape);
                    addView(hookBelow);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHHOOKWEIGHT_WEIGHT)) {
                    imgWeight = new PPTImageView(mContext);
                    initShapeBaseInfo(imgWeight, shape);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imgWeight.getLayoutParams();
                    // Volume per pixel of body height. For example, volume 20 and height 100 give
                    // 0.2. A height of 0 makes this float division give infinity or NaN.
                    volumePerPx = weightVolume / params.height;
                    addView(imgWeight);
                } else {
                    addShapeByType(shape);
                }
            } else {
                addShapeByType(shape);
            }
        }
    }

    public View getHookAbove() {
        return hookAbove;
    }

    public View getImgWeight() {
        return imgWeight;
    }

    /**
     * Overlap in pixels between neighbouring hooks, which other classes can use to stack weights
     * with the same spacing.
     */
    public int getHookTopMargin() {
        return hookTopMargin;
    }

    /**
     * Set when a hook or another weight holds this weight from above, and cleared when it is
     * lifted off. handleActionUp reads it to refuse stacking a second weight on top.
     */
    public void setHasPre(boolean hasPre) {
        this.hasPre = hasPre;
    }

    /**
     * Set on the previous bottom weight when another weight is appended below it in a group.
     */
    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public boolean isHasPre() {
        return hasPre;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public float getWeightVolume() {
        return weightVolume;
    }

    /**
     * Derived in handleOtherFunction from the configured volume and the body image height.
     */
    public float getVolumePerPx() {
        return volumePerPx;
    }

    /**
     * The configured mass, or 50 when none was given.
     */
    public float getHookWeight() {
        return hookWeight;
    }

    /**
     * Held for other classes. This class only stores and returns these values.
     */
    public int getHookWeightLeftMargin() {
        return hookWeightLeftMargin;
    }

    public int getHookWeightTopMargin() {
        return hookWeightTopMargin;
    }

    public void setHookWeightLeftMargin(int hookWeightLeftMargin) {
        this.hookWeightLeftMargin = hookWeightLeftMargin;
    }

    public void setHookWeightTopMargin(int hookWeightTopMargin) {
        this.hookWeightTopMargin = hookWeightTopMargin;
    }
}
