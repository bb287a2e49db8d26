/*
 * Builds an interactive beam balance from a group of presentation shapes and tilts the beam to
 * match the weight on each side. handleOtherFunction reads the group's extension parameters and
 * puts the beam, rider, both nuts and both trays into one rotating container. It derives drag
 * ranges, gram-per-pixel rates and pivot points from the beam's size. Releasing the rider or a
 * nut, or changing a tray's weight, calls handleShakeWithAnimation. That method sums each side's
 * grams, maps the difference to an angle clamped at ±8 degrees, and rotates the container while
 * turning each tray the opposite way.
 */
package com.pelbelor.courseware.powerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.HashMap;

/**
 * 天平类
 * 包含天平所有元素：横梁、托盘、游码、平衡螺母、指针盘、底座等
 */

public class PhBalance extends PhViewGroup {
    /** 横梁旋转动画时长 */
    private static final long ROTATION_DURATION = 1000L;
    /** 游码移到最右端时代表的重量 */
    private static final float RUN_CODE_MAX_WEIGHT = 5;
    /** 平衡螺母移到最外端时代表的重量 */
    private static final float NUT_MAX_WEIGHT = 5;
    /** 达到最大旋转角度时两侧的重量差 */
    private static final float MAX_ROTATE_ANGLE_WEIGHT = 50;
    /** 横梁最大旋转角度 */
    private static final float MAX_ROTATE_ANGLE = 8;
    /**
     * Degrees of tilt per gram of imbalance: 8 / 50 = 0.16, so a 10 g surplus on the right gives
     * 1.6 degrees.
     */
    private static final float ANGLE_PER_WEIGHT = MAX_ROTATE_ANGLE / MAX_ROTATE_ANGLE_WEIGHT;
    private PhRunCodeView runCodeView;
    private PPTImageView viewBase;
    private PhBalanceShake balanceShake;
    private PPTImageView viewIndexPlate;
    private PhBalanceNutLeft nutLeft;
    private PhBalanceTrayGroup trayLeft;
    private PhBalanceTrayGroup trayRight;
    private PhBalanceNutRight nutRight;
    /**
     * Set to NUT_MAX_WEIGHT / nutRightMaxInstance, so it holds grams per pixel of nut travel; both
     * weight sums multiply a nut offset by it.
     */
    private float nutPixPerGram;
    /**
     * Pixels of rider travel per gram, the inverse of runCodeGramPerPix; used only to turn the
     * configured rider value into a start offset.
     */
    private float runCodePixPerGram;
    private float runCodeGramPerPix;
    private ObjectAnimator shakeAnimator;
    /**
     * Extension parameters keyed by name; stays null when the group has no extension style.
     */
    private HashMap<String, String> params;
    private Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;
    /**
     * Start offsets in pixels; showDefaultInfo applies them once the views exist.
     */
    private float runCodeDefaultLocation;
    private float nutLeftDefaultLocation;
    private float nutRightDefaultLocation;
    /**
     * Drag limits in pixels: the left nut moves from 0 down to a negative limit, the right nut and
     * rider from 0 up to a positive one.
     */
    private float nutLeftMaxInstance;
    private float nutRightMaxInstance;
    private float runCodeMaxInstance;
    /**
     * Pivot points in pixels, relative to the view each one is set on.
     */
    private float[] trayLeftRotateCenter = new float[2];
    private float[] trayRightRotateCenter = new float[2];
    private float[] balanceShakeRotateCenter = new float[2];

    /**
     * Returning false leaves touches with the children, so the rider and nuts can be dragged.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    public PhBalance(Context context) {
        super(context);
    }

    public PhBalance(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhBalance(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Creates every part from allShapes, wires release and weight callbacks to the tilt logic,
     * adds the views in drawing order and schedules the start pose.
     */
    @Override
    protected void handleOtherFunction() {
        // params is only set here, and every special branch below also needs a non-null extension
        // style, so the parameter getters only run once params exists.
        if (groupShape.extensionStyle != null) {
            params = ExperimentUtil.paramListBeanToMap(groupShape.extensionStyle.ParamList);
        }

        // Everything added to balanceShake tilts with the beam, because only this container is
        // rotated.
        balanceShake = new PhBalanceShake(mContext);
        FrameLayout.LayoutParams balanceShakeParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        balanceShake.setLayoutParams(balanceShakeParams);

        extensionStyle = groupShape.extensionStyle;

        // Each shape is routed by its func value; shapes with an empty func, or any shape when
        // there is no extension style, go to addShapeByType.
        for (Presentation.Slide.Shape shape : allShapes) {
            if (!TextUtils.isEmpty(shape.func) && extensionStyle != null) {
                if (!TextUtils.isEmpty(shape.func) && shape.func.equals(PhConstants.FUNC_RUNCODE)) {
                    runCodeView = new PhRunCodeView(mContext);
                    runCodeView.setPhBalance(this);
                    initShapeBaseInfo(runCodeView, shape);
                    balanceShake.addView(runCodeView);
                    // The beam is re-evaluated only when the finger lifts, not on every move.
                    runCodeView.setMoveListener(new DefaultMoveListener(){
                        @Override
                        public void onActionUp(float moveInstance) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_BALANCENUTLEFT)) {
                    nutLeft = new PhBalanceNutLeft(mContext);
                    initShapeBaseInfo(nutLeft, shape);
                    nutLeft.setPhBalance(this);
                    balanceShake.addView(nutLeft);
                    nutLeft.setMoveListener(new DefaultMoveListener(){
                        @Override
                        public void onActionUp(float moveInstance) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_BALANCENUTRIGHT)) {
                    nutRight = new PhBalanceNutRight(mContext);
                    initShapeBaseInfo(nutRight, shape);
                    nutRight.setPhBalance(this);
                    balanceShake.addView(nutRight);
                    nutRight.setMoveListener(new DefaultMoveListener(){
                        @Override
                        public void onActionUp(float moveInstance) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_HORIZONTAL)) {
                    // The beam's width sets the scale for all other ranges, so this branch must
                    // run before any drag or weight sum.
                    PPTImageView balance = new PPTImageView(mContext);
                    initShapeBaseInfo(balance, shape);
                    balanceShake.addView(balance);
                    int sWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, groupShape.shapeStyle.Width, gWidth);
                    // Height is resolved the same way as width, against the group's height.
                    int sHeight = PPTUtils.getWidgetWidth(shape.shapeStyle.Height, groupShape.shapeStyle.Height, gHeight);
                    if (shape.func.equals(PhConstants.FUNC_HORIZONTAL)) {
                        int balanceWidth = sWidth;
                        float runCodeRange = getRunCodeRange();
                        // Example: a 400 px beam with runCodeRange 0.5 gives a 200 px rider range,
                        // 0.025 g per pixel and 40 px per gram.
                        runCodeMaxInstance = balanceWidth * runCodeRange;
                        nutRightMaxInstance = balanceWidth * getBalanceNutRange();
                        // Left nut limit is the mirror of the right one, so the left nut is
                        // dragged leftwards into negative offsets.
                        nutLeftMaxInstance = -nutRightMaxInstance;
                        runCodeGramPerPix = RUN_CODE_MAX_WEIGHT / runCodeMaxInstance;  // 每像素代表的克数
                        runCodePixPerGram = runCodeMaxInstance / RUN_CODE_MAX_WEIGHT;
                        nutPixPerGram = NUT_MAX_WEIGHT / nutRightMaxInstance;
                        // Example: runCodeValue 2 with 40 px per gram starts the rider 80 px from
                        // the left end.
                        runCodeDefaultLocation = getRunCodeValue() * runCodePixPerGram;
                        nutLeftDefaultLocation = getLeftNutStayRatio() * nutLeftMaxInstance;
                        nutRightDefaultLocation = getRightNutStayRatio() * nutRightMaxInstance;
                        float[] horizontalRotate = getHorizontalRotate();
                        // horizontalRotate holds the pivot as fractions of the beam's width and
                        // height, e.g. [0.5, 0.2] on a 400×100 beam gives (200, 20).
                        balanceShakeRotateCenter[0] = horizontalRotate[0] * balanceWidth;
                        balanceShakeRotateCenter[1] = horizontalRotate[1] * sHeight;
                        balanceShake.setPivotX(balanceShakeRotateCenter[0]);
                        balanceShake.setPivotY(balanceShakeRotateCenter[1]);
                    }
                } else if (shape.func.equals(PhConstants.FUNC_TRAYLEFT)) {
                    // The tray is split in two: an outer group as wide as the tray but as tall as
                    // the parent, at the tray's left margin, and the tray image inside it at its
                    // original size and top margin.
                    FrameLayout.LayoutParams pptViewOldLp = getLayoutParams(shape);
                    trayLeft = new PhBalanceTrayGroup(mContext);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pptViewOldLp.width, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = pptViewOldLp.leftMargin;
                    trayLeft.setLayoutParams(layoutParams);
                    balanceShake.addView(trayLeft);
                    PhBalanceTrayLeft balance = new PhBalanceTrayLeft(mContext);
                    FrameLayout.LayoutParams pptViewNewLp = new FrameLayout.LayoutParams(pptViewOldLp.width, pptViewOldLp.height);
                    pptViewNewLp.topMargin = pptViewOldLp.topMargin;
                    balance.setLayoutParams(pptViewNewLp);
                    trayLeft.addView(balance);
                    // Passing false here, unlike the other parts, goes with the tray image keeping
                    // the layout params set just above.
                    initShapeBaseInfo(balance, shape, false);
                    int sWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, groupShape.shapeStyle.Width, gWidth);
                    int sHeight = PPTUtils.getWidgetWidth(shape.shapeStyle.Height, groupShape.shapeStyle.Height, gHeight);
                    float[] trayRotate = getTrayRotate();
                    trayLeftRotateCenter[0] = trayRotate[0] * sWidth;
                    trayLeftRotateCenter[1] = trayRotate[1] * sHeight;
                    trayLeft.setPivotX(trayLeftRotateCenter[0]);
                    // The pivot is measured inside the tray image, but the group starts at the
                    // parent's top, so the image's top margin is added.
                    trayLeft.setPivotY(trayLeftRotateCenter[1] + pptViewOldLp.topMargin);
                    // Adding or removing weights fires this, which re-tilts the beam.
                    trayLeft.setListener(new TrayChangeListener() {
                        @Override
                        public void onTrayWeightChange(float weightNow) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_TRAYRIGHT)) {
                    // Built the same way as the left tray, with its own pivot and weight listener.
                    FrameLayout.LayoutParams pptViewOldLp = getLayoutParams(shape);
                    trayRight = new PhBalanceTrayGroup(mContext);
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(pptViewOldLp.width, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.leftMargin = pptViewOldLp.leftMargin;
                    trayRight.setLayoutParams(layoutParams);
                    balanceShake.addView(trayRight);
                    PhBalanceTrayRight balance = new PhBalanceTrayRight(mContext);
                    FrameLayout.LayoutParams pptViewNewLp = new FrameLayout.LayoutParams(pptViewOldLp.width, pptViewOldLp.height);
                    pptViewNewLp.topMargin = pptViewOldLp.topMargin;
                    balance.setLayoutParams(pptViewNewLp);
                    trayRight.addView(balance);
                    initShapeBaseInfo(balance, shape, false);
                    int sWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, groupShape.shapeStyle.Width, gWidth);
                    int sHeight = PPTUtils.getWidgetWidth(shape.shapeStyle.Height, groupShape.shapeStyle.Height, gHeight);
                    float[] trayRotate = getTrayRotate();
                    trayRightRotateCenter[0] = trayRotate[0] * sWidth;
                    trayRightRotateCenter[1] = trayRotate[1] * sHeight;
                    trayRight.setPivotX(trayRightRotateCenter[0]);
                    trayRight.setPivotY(trayRightRotateCenter[1] + pptViewOldLp.topMargin);
                    trayRight.setListener(new TrayChangeListener() {
                        @Override
                        public void onTrayWeightChange(float weightNow) {
                            handleShakeWithAnimation();
                        }
                    });
                } else if (shape.func.equals(PhConstants.FUNC_INDEXPLATE)) {
                    // The index plate and base stay outside balanceShake, so they never tilt.
                    viewIndexPlate = new PPTImageView(mContext);
                    initShapeBaseInfo(viewIndexPlate, shape);
                } else if (shape.func.equals(PhConstants.FUNC_BASE)) {
                    viewBase = new PPTImageView(mContext);
                    initShapeBaseInfo(viewBase, shape);
                } else {
                    addShapeByType(shape);
                }
            } else {
                addShapeByType(shape);
            }
        }
        // Later views draw on top: the index plate sits under the beam and the base sits above it.
        if (viewIndexPlate != null) {
            addView(viewIndexPlate);
        }
        addView(balanceShake);
        if (viewBase != null) {
            addView(viewBase);
        }
        showDefaultInfo();
    }

    /**
     * Fraction of the beam's width the right nut can travel; the left nut gets the same distance
     * to the left.
     */
    private float getBalanceNutRange() {
        return ExperimentUtil.stringToFloat(params.get("balanceNutRange"));
    }

    /**
     * Start position of each nut as a fraction of its travel.
     */
    private float getRightNutStayRatio() {
        return ExperimentUtil.stringToFloat(params.get("rightNutStayRatio"));
    }

    private float getLeftNutStayRatio() {
        return ExperimentUtil.stringToFloat(params.get("leftNutStayRatio"));
    }

    public float getNutLeftMaxInstance() {
        return nutLeftMaxInstance;
    }

    public float getNutRightMaxInstance() {
        return nutRightMaxInstance;
    }

    public float getRunCodeMaxInstance() {
        return runCodeMaxInstance;
    }

    /**
     * Returns 0 until the rider has been laid out.
     */
    public int getRunCodeHeight() {
        return runCodeView.getHeight();
    }

    public int getRunCodeWidth() {
        return runCodeView.getWidth();
    }

    /**
     * Parses a two-element [x, y] fraction pair from the parameter string.
     */
    private float[] getHorizontalRotate(){
        return ExperimentUtil.strToFloatArray(params.get("horizontalRotate"));
    }
    private float[] getTrayRotate(){
        return ExperimentUtil.strToFloatArray(params.get("trayRotate"));
    }

    /**
     * Starting rider reading in grams, converted to pixels with runCodePixPerGram.
     */
    private float getRunCodeValue(){
        return ExperimentUtil.stringToFloat(params.get("runCodeValue"));
    }

    /**
     * Fraction of the beam's width the rider can travel.
     */
    private float getRunCodeRange(){
        return ExperimentUtil.stringToFloat(params.get("runCodeRange"));
    }

    private String getRotateCenter() {
        return params.get("rotateCenter");
    }

    /**
     * Requires that the group contain the rider, both nuts and both trays, since the runnable
     * reads all of them.
     */
    private void showDefaultInfo() {
        // Posting defers the work to the view's message queue, after handleOtherFunction has added
        // every view.
        post(new Runnable() {
            @Override
            public void run() {
                // Only non-zero starts are applied, and the left nut's start is negative because
                // its travel runs leftwards.
                if(runCodeDefaultLocation > 0){
                    runCodeView.setDefaultValue(runCodeDefaultLocation);
                }
                if(nutLeftDefaultLocation < 0){
                    nutLeft.setDefaultValue(nutLeftDefaultLocation);
                }
                if(nutRightDefaultLocation > 0){
                    nutRight.setDefaultValue(nutRightDefaultLocation);
                }

                // 根据两侧重量设置横梁及托盘的初始角度
                handleShakeNoAnimation(getShakeRotateAngle());
            }
        });
    }

    /**
     * Example: the left nut at -30 px with 0.1 g per pixel adds 3 g, on top of the tray's total.
     */
    private float getLeftWeight() {
        // The left nut's offset is never positive, so its magnitude is used.
        float leftWeight = Math.abs(nutLeft.getMoveInstance()) * nutPixPerGram + trayLeft.getWeight();
        return leftWeight;
    }

    /**
     * Sums rider, right nut and right tray, each converted to grams.
     */
    private float getRightWeight() {
        float rightWeight = runCodeView.getMoveInstance() * runCodeGramPerPix
                + nutRight.getMoveInstance() * nutPixPerGram + trayRight.getWeight();
        return rightWeight;
    }

    /**
     * Called on every release and tray weight change; it animates from the current tilt to the one
     * the present weights call for.
     */
    private void handleShakeWithAnimation(){
        float shakeRotateAngle = getShakeRotateAngle();
        // At either limit the beam snaps to place with no bounce.
        if (Math.abs(shakeRotateAngle) == MAX_ROTATE_ANGLE) {
            handleShakeNoAnimation(shakeRotateAngle);
        } else {
            //先获取上次的旋转角度值
            float lastRotateAngle = balanceShake.getRotation();
            // The current angle is read first because end() jumps the old animation to its target
            // and fires onAnimationEnd, which sets the rotation again.
            stopBalanceShaeAnimation();
            // 横梁旋转
            shakeAnimator = ObjectAnimator.ofFloat(balanceShake, "rotation",
                    lastRotateAngle, shakeRotateAngle);
            // Only balanceShake's rotation is animated; this listener copies each frame onto the
            // trays.
            shakeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float animatedValue = (float) animation.getAnimatedValue();
                    // The trays are children of balanceShake, so the negated angle cancels the
                    // parent's tilt and keeps them upright.
                    float v = -animatedValue;
                    trayLeft.setRotation(v);
                    trayRight.setRotation(v);
                }
            });
            shakeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Re-syncs to the weights at the end, in case they changed while the beam was
                    // moving.
                    handleShakeNoAnimation(getShakeRotateAngle());
                }
            });
            shakeAnimator.setInterpolator(new BounceInterpolator());
            shakeAnimator.setDuration(ROTATION_DURATION);
            shakeAnimator.start();
        }
    }
    /**
     * Sets the beam and both trays at once, keeping the trays at the opposite angle.
     */
    private void handleShakeNoAnimation(float rotateAngle){
        balanceShake.setRotation(rotateAngle);
        float v = -rotateAngle;
        trayLeft.setRotation(v);
        trayRight.setRotation(v);
    }

    /**
     * end() rather than cancel() completes the animation, so the end listener still snaps the beam
     * to the current weights.
     */
    public void stopBalanceShaeAnimation() {
        if (shakeAnimator != null && shakeAnimator.isRunning()) {
            shakeAnimator.end();
        }
    }

    /**
     * Example: right 60 g, left 0 g gives a difference of 60 ≥ 50, so 8 degrees; right 0 g, left
     * 20 g gives -20 × 0.16 = -3.2 degrees.
     */
    private float getShakeRotateAngle() {
        float shakeRotateAngle;
        float weightDiff = getRightWeight() - getLeftWeight();
        // A positive angle turns the beam clockwise, lowering the right end when the right side is
        // heavier.
        if (weightDiff >= MAX_ROTATE_ANGLE_WEIGHT) { // 达到最大值
            shakeRotateAngle = MAX_ROTATE_ANGLE;
        } else {
            if (weightDiff <= -MAX_ROTATE_ANGLE_WEIGHT) { // 达到最大值的负数
                shakeRotateAngle = -MAX_ROTATE_ANGLE;
            } else {
                shakeRotateAngle = weightDiff * ANGLE_PER_WEIGHT;
            }
        }
        return shakeRotateAngle;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends any running tilt animation so it does not keep updating views after they leave the
        // window.
        stopBalanceShaeAnimation();
        super.onDetachedFromWindow();
    }
}
