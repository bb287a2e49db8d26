/*
 * Builds an interactive lever-balance experiment from slide shapes and animates its tilt.
 * handleOtherFunction sorts the shapes into a ruler, two balance nuts, up to ten hooks at
 * distances 5 to 25 on each side, an iron stand and plain images. It puts the ruler, nuts and
 * hooks inside one rotating group so they tilt together. A change of hung weight or a released nut
 * calls handleShakeWithAnimation, which sums weight times hook distance plus nut offsets on each
 * side, turns the difference into a clamped target angle and swings the group there with an
 * underdamped spring. While the spring runs, touch is disabled, and hook marker views and weight
 * groups are moved every frame to follow the ruler.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.HashMap;
import java.util.List;

public class PhLevel extends PhViewGroup {

    /**
     * Values from the group shape's extension-style parameter list. This stays null when the shape
     * has none; initBaseParamsData is then skipped, so the three angle rates stay 0 and every
     * computed tilt is 0.
     */
    private HashMap<String,String> params;

    /**
     * Added as a sibling after rotateGroup, so the spring never rotates it. It gets the same
     * weight listener and the ruler.
     */
    private PhLevelRulerHookWeightGroup phLevelRulerHookWeightGroup;
    /**
     * Holds the ruler, both nuts and all hooks. The spring animates its ROTATION about the pivot
     * set in initBaseParamsData, so they all tilt as one.
     */
    private PhLevelRotateGroup rotateGroup;
    /**
     * Added directly to this view, so it never tilts; setTouchEnable forwards to it.
     */
    private PhMoveImageView phIronStand;
    /**
     * Stays null if no shape has the ruler func. The hook-following steps in the swing and
     * setHookWeightWidth are then skipped.
     */
    private PhLevelRuler ruler;
    /**
     * Filled by shape func, each with its lever distance; a hook whose shape is absent stays null
     * and is not added to rotateGroup.
     */
    private PhLevelRulerHook left5;
    private PhLevelRulerHook left10;
    private PhLevelRulerHook left15;
    private PhLevelRulerHook left20;
    private PhLevelRulerHook left25;
    private PhLevelRulerHook right5;
    private PhLevelRulerHook right10;
    private PhLevelRulerHook right15;
    private PhLevelRulerHook right20;
    private PhLevelRulerHook right25;

    /**
     * The left nut's travel is bounded by a negative max distance and the right nut's by a
     * positive one; releasing either starts a new swing.
     */
    private PhLevelNutLeft nutLeft;
    private PhLevelNutRight nutRight;

    /**
     * Only its screen location is read, into hookOldLocation, when a swing starts.
     */
    private PhLevelRulerHook currentTouchHook;  //当前正在移动的砝码

    /**
     * Captured from the ruler's layout params when its shape is read; initBaseParamsData uses them
     * for nut travel and the pivot.
     */
    private int rulerToMargin;
    private int rulerWidth;
    private int rulerHeight;

    /**
     * hookOldLocation receives the touched hook's screen position at the start of a swing.
     * hookNewLocation is a reused buffer, refilled for each hook in updatePosition, so no array is
     * allocated per frame.
     */
    private int[] hookOldLocation = new int[2];
    private int[] hookNewLocation = new int[2];

    //螺母开始旋转角度
    private float nutMaxRotateAngle = 5;
    //尺子开始旋转角度
    private float rulerMaxRotateAngle = 45;
    //尺子最大权重
    private float rulerMaxAngleWeight = 500;
    //[总 开始旋转角度 = nutMaxRotateAngle+rulerMaxRotateAngle]


    //根据初始角度  动态计算出每单位距离 旋转的多少度
    private float nutAnglePerPix;

    //根据初始角度  动态计算出每单位重力 旋转的多少度
    private float rulerAnglePerWeight;

    //当前角度下最大旋转角度 超过当前范围 不再旋转
    private float maxAngle;


    /**
     * Overshoot allowed past the target on the side away from the starting angle; e.g. swinging
     * from 0 toward 20 lets the spring range over 0 to 30.
     */
    private static final float EXTRA_ANGLE = 10f;
    private static final long ROTATION_DURATION = 1000;


    //尺子晃动的弹簧动画
    private SpringAnimation shakeAnimator;

    //动画被主动停止时 结束后不恢复触摸
    private boolean shakeAnimatorAudioEnd = false;



    public PhLevel(Context context) {
        super(context);
    }

    /**
     * Raw rotateCenter text, parsed later into two fractions of the ruler's width and height.
     */
    private String getRotateCenter() {
        return params.get("rotateCenter");
    }

    /**
     * This getter and the next two read a float and treat 0 as unset, falling back to the field's
     * current value: 5 degrees for the nuts, 500 units of weight times distance, and 45 degrees.
     */
    private float getMraBalanceNut() {
        float mraBalanceNut = ExperimentUtil.stringToFloat(params.get("mraBalanceNut"));
        mraBalanceNut = mraBalanceNut == 0 ? nutMaxRotateAngle : mraBalanceNut;
        return mraBalanceNut;
    }

    private float getMaximumValue() {
        float maximumValue = ExperimentUtil.stringToFloat(params.get("maximumValue"));
        maximumValue = maximumValue == 0 ? rulerMaxAngleWeight : maximumValue;
        return maximumValue;
    }

    private float getMaximumRotationAngle() {
        float maximumRotationAngle = ExperimentUtil.stringToFloat(params.get("maximumRotationAngle"));
        maximumRotationAngle = maximumRotationAngle == 0 ? rulerMaxRotateAngle : maximumRotationAngle;
        return maximumRotationAngle;
    }

    /**
     * Unlike the other getters there is no fallback, so a 0 is returned as is.
     */
    private float getBalanceNutLength() {
        float balanceNutLength = ExperimentUtil.stringToFloat(params.get("balanceNutLength"));
        return balanceNutLength;
    }


    /**
     * Builds all children from allShapes, then wires them. The ruler, nuts and hooks go into
     * rotateGroup, while the iron stand and images go straight into this view during the loop.
     * rotateGroup and then the weight group are added last, so they draw above those.
     */
    @Override
    protected void handleOtherFunction() {

        if (groupShape.extensionStyle != null){
            params = ExperimentUtil.paramListBeanToMap(groupShape.extensionStyle.ParamList);
        }

        // One listener shared by the weight group, rotateGroup and every hook; any reported weight
        // change restarts the swing toward a new angle.
        LevelRulerWeightListener rulerWeightListener = new LevelRulerWeightListener() {
            @Override
            public void onRulerWeightChange() {
                handleShakeWithAnimation();
            }
        };

        rotateGroup = new PhLevelRotateGroup(mContext);
        phLevelRulerHookWeightGroup = new PhLevelRulerHookWeightGroup(mContext);
        FrameLayout.LayoutParams level = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        phLevelRulerHookWeightGroup.setLayoutParams(level);
        phLevelRulerHookWeightGroup.setWeightListener(rulerWeightListener);
        FrameLayout.LayoutParams group = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        rotateGroup.setLayoutParams(group);
        rotateGroup.setWeightListener(rulerWeightListener);
        // A func is matched by exact string. A func that matches none falls back to the same
        // picture-or-type handling used for shapes without a func.
        for (Presentation.Slide.Shape shape : allShapes) {

            if (!TextUtils.isEmpty(shape.func)) {
                // The ruler's layout params are cast to FrameLayout params right after
                // initShapeBaseInfo. The margin and size are kept for the pivot and nut-travel
                // math.
                if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER)) {      //处理尺子起始位置
                    ruler = new PhLevelRuler(mContext);
                    initShapeBaseInfo(ruler, shape);
                    FrameLayout.LayoutParams rulerLayoutParams = (FrameLayout.LayoutParams) ruler.getLayoutParams();
                    rulerToMargin = rulerLayoutParams.topMargin;
                    rulerWidth = rulerLayoutParams.width;
                    rulerHeight = rulerLayoutParams.height;
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_BALANCENUTLEFT)) {      //平衡螺母
                    nutLeft = new PhLevelNutLeft(mContext);
                    initShapeBaseInfo(nutLeft, shape);
                    nutLeft.setMoveListener(new DefaultMoveListener() {
                        @Override
                        public void onActionUp(float distance) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_BALANCENUTRIGHT)) {      //平衡螺母
                    nutRight = new PhLevelNutRight(mContext);
                    initShapeBaseInfo(nutRight, shape);
                    nutRight.setMoveListener(new DefaultMoveListener() {
                        @Override
                        public void onActionUp(float distance) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_LEFT25)) {
                    // getRulerWeight multiplies every hung weight by this distance, so a weight on
                    // left25 counts five times as much as the same weight on left5.
                    left25 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(left25, shape);
                    left25.setWeightListener(rulerWeightListener);
                    left25.setDistance(25);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_LEFT20)) {
                    left20 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(left20, shape);
                    left20.setWeightListener(rulerWeightListener);
                    left20.setDistance(20);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_LEFT15)) {
                    left15 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(left15, shape);
                    left15.setWeightListener(rulerWeightListener);
                    left15.setDistance(15);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_LEFT10)) {
                    left10 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(left10, shape);
                    left10.setWeightListener(rulerWeightListener);
                    left10.setDistance(10);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_LEFT5)) {
                    left5 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(left5, shape);
                    left5.setWeightListener(rulerWeightListener);
                    left5.setDistance(5);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_RIGHT5)) {
                    right5 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(right5, shape);
                    right5.setWeightListener(rulerWeightListener);
                    right5.setDistance(5);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_RIGHT10)) {
                    right10 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(right10, shape);
                    right10.setWeightListener(rulerWeightListener);
                    right10.setDistance(10);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_RIGHT15)) {
                    right15 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(right15, shape);
                    right15.setWeightListener(rulerWeightListener);
                    right15.setDistance(15);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_RIGHT20)) {
                    right20 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(right20, shape);
                    right20.setWeightListener(rulerWeightListener);
                    right20.setDistance(20);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_RULER_RIGHT25)) {
                    right25 = new PhLevelRulerHook(mContext, shape.shapeType);
                    initShapeBaseInfo(right25, shape);
                    right25.setWeightListener(rulerWeightListener);
                    right25.setDistance(25);
                } else if (shape.func.equals(PhConstants.FUNC_EXPPHLEVER_IRONSTAND)) {      //铁架台
                    phIronStand = new PhMoveImageView(mContext);
                    initShapeBaseInfo(phIronStand, shape);
                    addView(phIronStand);
                    phIronStand.setCoursewareSlideView(slideView);
                } else if (shape.shapeType.equals("msoPicture")) {
                    PPTImageView pptImageView = new PPTImageView(mContext);
                    initShapeBaseInfo(pptImageView, shape);
                    addView(pptImageView);
                } else {
                    //初始化其他  有func 还有type的类型的数据
                    addShapeByType(shape);
                }
            } else {
                if (shape.shapeType.equals("msoPicture")) {
                    PPTImageView pptImageView = new PPTImageView(mContext);
                    initShapeBaseInfo(pptImageView, shape);
                    addView(pptImageView);
                } else {
                    addShapeByType(shape);
                }
            }
        }

        // Hooks are registered with the ruler from 5 to 25 on each side; the ruler's hook lists
        // are what getRulerWeight and the per-frame hook updates iterate.
        if (ruler != null) {
            rotateGroup.addView(ruler);
            ruler.addLeftHook(left5);
            ruler.addLeftHook(left10);
            ruler.addLeftHook(left15);
            ruler.addLeftHook(left20);
            ruler.addLeftHook(left25);

            ruler.addRightHook(right5);
            ruler.addRightHook(right10);
            ruler.addRightHook(right15);
            ruler.addRightHook(right20);
            ruler.addRightHook(right25);
        }

        // Nuts and hooks are added to rotateGroup after the ruler, so they draw above it and
        // rotate with it; each hook also gets a reference to this level.
        if (nutLeft!= null){
            rotateGroup.addView(nutLeft);
        }

        if (nutRight!= null){
            rotateGroup.addView(nutRight);
        }

        if (left25 != null) {
            rotateGroup.addView(left25);
            left25.setPhLevel(this);
        }
        if (left20 != null) {
            rotateGroup.addView(left20);
            left20.setPhLevel(this);
        }
        if (left15 != null) {
            rotateGroup.addView(left15);
            left15.setPhLevel(this);
        }
        if (left10 != null) {
            rotateGroup.addView(left10);
            left10.setPhLevel(this);
        }
        if (left5 != null) {
            rotateGroup.addView(left5);
            left5.setPhLevel(this);
        }
        if (right5 != null) {
            rotateGroup.addView(right5);
            right5.setPhLevel(this);
        }
        if (right10 != null) {
            rotateGroup.addView(right10);
            right10.setPhLevel(this);
        }
        if (right15 != null) {
            rotateGroup.addView(right15);
            right15.setPhLevel(this);
        }
        if (right20 != null) {
            rotateGroup.addView(right20);
            right20.setPhLevel(this);
        }
        if (right25 != null) {
            rotateGroup.addView(right25);
            right25.setPhLevel(this);
        }
        // Both layers are handed the ruler, which may still be null here.
        rotateGroup.setPhLevelRuler(ruler);
        rotateGroup.setPhLevelRulerHookWeightGroup(phLevelRulerHookWeightGroup);
        phLevelRulerHookWeightGroup.setPhLevelRuler(ruler);
        // rotateGroup is added before the weight group, so the weight group draws on top and is
        // offered touches first.
        addView(rotateGroup);
        addView(phLevelRulerHookWeightGroup);
        // Without params, the angle rates stay 0 and the pivot keeps the view's default.
        if (params != null) {
            initBaseParamsData();
        }
        removeTouchListener();
    }

    /**
     * The three limits are read first because the per-pixel, per-weight and total angle values are
     * derived from them.
     */
    private void initBaseParamsData() {
        rulerMaxAngleWeight = getMaximumValue();   //尺子最大权重
        rulerMaxRotateAngle = getMaximumRotationAngle();  //尺子开始旋转角度
        nutMaxRotateAngle = getMraBalanceNut();    //螺母开始旋转角度

        float balanceNutLength = getBalanceNutLength();
        // Example: rulerWidth 800 and balanceNutLength 0.1 give 80 px of travel, and with 5
        // degrees that is 0.0625 degrees per pixel.
        float nutMoveMaxLength = rulerWidth * balanceNutLength;    //螺母最大移动距离
        nutAnglePerPix = nutMaxRotateAngle / nutMoveMaxLength;
        if (nutLeft!=null){
            nutLeft.setMaxMoveDistance(-nutMoveMaxLength);
        }
        if (nutRight != null){
            nutRight.setMaxMoveDistance(nutMoveMaxLength);
        }
        // rotateCenter must parse to at least two values, used as fractions of the ruler size.
        // E.g. 0.5 and 0.5 on an 800 by 40 ruler with top margin 200 put the pivot at 400, 220.
        String rotateCenter = getRotateCenter();
        float[] floats = ExperimentUtil.strToFloatArray(rotateCenter);
        rotateGroup.setPivotX(rulerWidth * floats[0]);
        rotateGroup.setPivotY(rulerHeight * floats[1] + rulerToMargin);

        // With defaults, 45 / 500 = 0.09 degrees per unit of weight times distance, and maxAngle
        // is 45 + 5 = 50.
        rulerAnglePerWeight = rulerMaxRotateAngle / rulerMaxAngleWeight;

        maxAngle = rulerMaxRotateAngle + nutMaxRotateAngle;
    }

    /**
     * Kept only so the next swing can record this hook's screen position; it is not cleared
     * afterwards.
     */
    public void setCurrentTouchHook(PhLevelRulerHook currentTouchHook) {
        this.currentTouchHook = currentTouchHook;
    }

    //更新hook的view位置 到正确位置
    private void updatePosition() {
        // For each hook with both a marker view and a weight group, the marker's screen movement
        // since its last recorded location is divided by the slide scale and added to the weight
        // group's stored margins. This makes the weights follow the tilting hook.
        List<PhLevelRulerHook> allHookList = ruler.getAllHookList();
        for (PhLevelRulerHook phLevelRulerHook : allHookList) {
            if (phLevelRulerHook.getHookWeightMoveGroup() == null || phLevelRulerHook.getPhHookTemView() == null) continue;
            View hookWeightMoveGroup = phLevelRulerHook.getHookWeightMoveGroup();
            phLevelRulerHook.getPhHookTemView().getLocationOnScreen(hookNewLocation);
            FrameLayout.LayoutParams hookWeightMoveGroupLayoutParams = (FrameLayout.LayoutParams) hookWeightMoveGroup.getLayoutParams();
            int[] hookOldLocation = phLevelRulerHook.getPhHookTemView().getOldLocation();

            // Example: the marker moves from x 300 to 330 on screen with scaleX 1.5, so the stored
            // left margin grows by 20. The float total is kept and only truncated when applied, so
            // small per-frame moves are not lost.
            phLevelRulerHook.setHookWeightMoveGroupInitLeftMargin(phLevelRulerHook.getHookWeightMoveGroupInitLeftMargin() + ((hookNewLocation[0] - hookOldLocation[0])/ slideView.getScaleX()));
            phLevelRulerHook.setHookWeightMoveGroupInitTopMargin(phLevelRulerHook.getHookWeightMoveGroupInitTopMargin() + ((hookNewLocation[1] - hookOldLocation[1])/ slideView.getScaleY()));

            hookWeightMoveGroupLayoutParams.leftMargin = (int) phLevelRulerHook.getHookWeightMoveGroupInitLeftMargin();
            hookWeightMoveGroupLayoutParams.topMargin = (int) phLevelRulerHook.getHookWeightMoveGroupInitTopMargin();
            hookWeightMoveGroup.setLayoutParams(hookWeightMoveGroupLayoutParams);
            // The new location is copied into the array returned by getOldLocation, so the next
            // frame measures only the movement since this one.
            hookOldLocation[1] = hookNewLocation[1];
            hookOldLocation[0] = hookNewLocation[0];
        }
    }

    /**
     * Each call replaces any running swing. It disables touch, computes the target from the
     * current weights and nuts, skips the old spring, then starts a new one from the rotation the
     * group has when it is read.
     */
    private void handleShakeWithAnimation() {
        setTouchEnable(false);
        float rotateAngle = getShakeRotateAngle();
        // Stopping sets the flag, so the replaced spring's end listener leaves touch disabled
        // while the new one runs.
        stopBalanceShaeAnimation();

        shakeAnimator = new SpringAnimation(rotateGroup,DynamicAnimation.ROTATION,rotateAngle);
        shakeAnimator.addUpdateListener(new DynamicAnimation.OnAnimationUpdateListener() {
            @Override
            public void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
                if (ruler != null){
                    //单个hook跟随尺子角度变化
                    List<PhLevelRulerHook> allHookList = ruler.getAllHookList();
                    // Each marker is turned by the opposite of the group's angle. Because hooks
                    // sit in rotateGroup, this keeps the marker upright on screen while its
                    // position still follows the ruler; updatePosition then moves the weight
                    // groups to match.
                    float realValue = -value;
                    for (PhLevelRulerHook hook : allHookList){
                        if (hook.getPhHookTemView() != null){
                            hook.getPhHookTemView().setRotation(realValue);
                        }
                    }
                    updatePosition();
                }
            }
        });
        shakeAnimator.addEndListener(new DynamicAnimation.OnAnimationEndListener() {
            @Override
            public void onAnimationEnd(DynamicAnimation animation, boolean canceled, float value, float velocity) {
                // A final updatePosition covers the last frame. Touch returns unless this spring
                // was stopped through stopBalanceShaeAnimation, and the flag is reset for the next
                // swing.
                updatePosition();
                if (!shakeAnimatorAudioEnd){
                    setTouchEnable(true);
                }
                shakeAnimatorAudioEnd = false;
            }
        });


        // Baselines are recorded before start, so the first update frame measures movement from
        // the position before the swing.
        if (currentTouchHook != null){
            currentTouchHook.getLocationOnScreen(hookOldLocation);        //hook初始位置
        }
        if (ruler != null){
            List<PhLevelRulerHook> allHookList = ruler.getAllHookList();
            for (PhLevelRulerHook phLevelRulerHook : allHookList) {
                if (phLevelRulerHook.getPhHookTemView() != null){
                    phLevelRulerHook.getPhHookTemView().getLocationOnScreen(phLevelRulerHook.getPhHookTemView().getOldLocation());
                }
            }
        }

        // The spring is clamped between the starting angle on one side and the target plus or
        // minus EXTRA_ANGLE on the other, so it overshoots the target by at most 10 degrees but
        // never swings back past where it started. From 40 toward 20 the range is 10 to 40, from
        // -10 toward 20 it is -10 to 30, and from 0 toward 0 it is 0 to 10.
        float initValue = rotateGroup.getRotation();
        if (rotateAngle > 0){
            if (initValue > 0 && initValue > rotateAngle){
                shakeAnimator.setMaxValue(initValue);
                shakeAnimator.setMinValue(rotateAngle - EXTRA_ANGLE);
            }else{
                shakeAnimator.setMaxValue(rotateAngle + EXTRA_ANGLE);
                shakeAnimator.setMinValue(initValue);
            }
        }else if (rotateAngle < 0){
            if (initValue < 0 && initValue < rotateAngle){
                shakeAnimator.setMaxValue(rotateAngle + EXTRA_ANGLE);
                shakeAnimator.setMinValue(initValue );
            }else{
                shakeAnimator.setMaxValue(initValue );
                shakeAnimator.setMinValue(rotateAngle - EXTRA_ANGLE);
            }
        }else if (rotateAngle == 0){
            if (initValue > 0){
                shakeAnimator.setMaxValue(initValue);
                shakeAnimator.setMinValue(rotateAngle - EXTRA_ANGLE);
            }else{
                shakeAnimator.setMaxValue(rotateAngle + EXTRA_ANGLE);
                shakeAnimator.setMinValue(initValue );
            }
        }


        // The start velocity is 10 dp converted to pixels and used as degrees per second, so it
        // scales with screen density: 30 on a density-3 screen. It is positive whichever way the
        // target lies.
        float velocity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        shakeAnimator.setStartVelocity(velocity);
        SpringForce spring = shakeAnimator.getSpring();
        // A damping ratio of 0.2 is well under 1, so the ruler oscillates around the target before
        // settling; stiffness 50 keeps the swing slow.
        float dampingRatio = 0.2f;
        float stiffness = 50;
        spring.setDampingRatio(dampingRatio).setStiffness(stiffness);

        shakeAnimator.start();
    }


    /**
     * Only a running spring is skipped, and the flag tells its end listener not to re-enable
     * touch. This is called before each new swing and on detach.
     */
    public void stopBalanceShaeAnimation(){
        if (shakeAnimator!= null && shakeAnimator.isRunning()){
            shakeAnimatorAudioEnd = true;
            shakeAnimator.skipToEnd();
        }
    }

    private void log(String val){
        Log.d("PhLevel",val);
    }

    /**
     * 获取尺子总权重
     * @param rulerHookList 尺子上的挂钩列表
     */
    private int getRulerWeight(List<PhLevelRulerHook> rulerHookList){
        // The sum is each hung weight times its hook's distance, not distance alone; e.g. weights
        // of 50 and 20 on a hook at 10 add 700. Every child of a weight group is cast to
        // PhHookWeight without a check.
        int distance = 0;
        for (PhLevelRulerHook hook : rulerHookList){
            ViewGroup hookWeightMoveGroup = hook.getHookWeightMoveGroup();
            if (hookWeightMoveGroup != null){
                int childCount = hookWeightMoveGroup.getChildCount();
                if (childCount > 0){
                    for (int i = 0 ; i<childCount; i++){
                        PhHookWeight child = (PhHookWeight) hookWeightMoveGroup.getChildAt(i);
                        distance += child.getHookWeight() * hook.getDistance();
                    }
                }
            }
        }
        return distance;
    }

    /**
     * 获取尺子实际模拟旋转角度
     */
    private float getShakeRotateAngle(){
        // The left nut's offset is made positive, since its travel limit is negative, and scaled
        // by nutAnglePerPix; left torque times rulerAnglePerWeight is added. The right side below
        // uses the right nut's offset as is.
        float nutLeftMaxRotateAngle = nutLeft != null ? Math.abs(nutLeft.getMoveDistance() * nutAnglePerPix) : 0;

        if (ruler != null){
            nutLeftMaxRotateAngle +=  getRulerWeight(ruler.getLeftHookList()) * rulerAnglePerWeight;
        }

        float nutRightMaxRotateAngle = nutRight != null ? nutRight.getMoveDistance() * nutAnglePerPix : 0;

        if (ruler != null){
            nutRightMaxRotateAngle +=  getRulerWeight(ruler.getRightHookList()) * rulerAnglePerWeight;
        }

        // Positive means clockwise, toward the right side. With defaults and no nut offset, 50 at
        // right hook 5 gives 250 x 0.09 = 22.5 and 100 at left hook 10 gives 90, so -67.5 is
        // clamped to -50.
        float rotateAngle = nutRightMaxRotateAngle - nutLeftMaxRotateAngle;

        if (Math.abs(rotateAngle) > maxAngle) {
            if (rotateAngle < 0){
                rotateAngle = -maxAngle;
            }else{
                rotateAngle = maxAngle;
            }
        }
        return rotateAngle;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any running swing, so its end listener leaves touch disabled.
        stopBalanceShaeAnimation();
        super.onDetachedFromWindow();
    }

    /**
     * Creates, once per hook, a square marker of side with, centred horizontally on the hook,
     * placed in the hook's parent and pivoting at its horizontal centre and half the hook's
     * height. The swing counter-rotates and measures these markers. Hook width and height come
     * from the laid-out view, so they are 0 before layout.
     */
    public void setHookWeightWidth(int with) {
        if (ruler != null){
            List<PhLevelRulerHook> allHookList = ruler.getAllHookList();
            for (PhLevelRulerHook phLevelRulerHook : allHookList) {           //hook点添加一个view 用于旋转时跟随旋转侦听处理
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) phLevelRulerHook.getLayoutParams();
                if (phLevelRulerHook.getPhHookTemView() == null){
                    PhHookTemView phHookTemView = new PhHookTemView(mContext);


                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(with, with);

                    // Example: leftMargin 100, hook width 40 and with 20 give 100 + 20 - 10 = 110,
                    // then 55 at scaleX 2; the int divisions truncate.
                    int hookTotalLeftMargin = layoutParams.leftMargin + phLevelRulerHook.getWidth() / 2;
                    lp.leftMargin = (int) ((hookTotalLeftMargin - with / 2) / slideView.getScaleX());
                    lp.topMargin = (int) ((layoutParams.topMargin) / slideView.getScaleY());

                    phHookTemView.setLayoutParams(lp);
                    phHookTemView.setPivotX(with / 2);
                    phHookTemView.setPivotY(phLevelRulerHook.getHeight() / 2);
                    phLevelRulerHook.setPhHookTemView(phHookTemView);
                    ((ViewGroup) phLevelRulerHook.getParent()).addView(phHookTemView);
                }
            }
        }
    }


    /**
     * Touch is switched for the iron stand and the whole slide view, not just this group.
     */
    @Override
    public void setTouchEnable(boolean touchEnable) {
        if (phIronStand!= null){
            phIronStand.setToucheEnable(touchEnable);
        }
        slideView.setTouchEnable(touchEnable);
    }


    /**
     * This group never intercepts or consumes touches itself, so events reach its children and
     * unhandled ones go back up to the parent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
