/*
 * A draggable beaker inside a physics experiment group. handleOtherFunction builds the beaker
 * image, a liquid view and a volume label from the slide shapes, scaling their fractional params
 * into pixels. On release, handleActionUp scans the slide views. If the beaker's mouth touches a
 * measuring cylinder while it holds liquid, the beaker slides until its touch point meets the
 * cylinder, and pourWater tilts it while the liquid drains into the cylinder. A listener callback
 * then tilts it back. A drop onto a balance tray goes to the inherited tray handling. Other views
 * fill it with injectWater or shift the level with changeWater, and getWeight adds the liquid mass
 * to the base weight.
 */
package com.pelbelor.courseware.powerview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * description : 实验-烧杯
 */
public class PhBeakerView extends PhWeightViewGroup {


    /**
     * 旋转动画时间
     */
    private static final long ROTATION_DURATION = 2000;
    /**
     * 烧杯
     */
    protected PPTImageView imgBeaker;

    /**
     * Base volume that changeWater adds its change to; getWaterLevelY and getWeight also use it.
     */
    private float currentVolume;
    private float defaultVolume;
    /**
     * Colour string read from the liquidColor param and passed to the liquid view.
     */
    protected String liquidColor;
    /**
     * 用于显示体积文本
     */
    private PPTRichView viewVolume;

    /**
     * 烧杯中的液体
     */
    private WaterView waterView;


    /**
     * Holds the latest rotation animator, either tilt-out or tilt-back; onDetachedFromWindow
     * cancels it if it is still running.
     */
    private ObjectAnimator objectAnimator;
    /**
     * 烧杯中液体的最大量程
     */
    private float maxRange;
    /**
     * 每毫升对应的像素数
     */
    private float mlPerPx;

    /**
     * 烧杯触碰点(旋转支点)的X坐标
     */
    private double touchX;
    /**
     * Pixel offset inside the beaker image, made from the beTouched fractions, of the point that
     * getBeTouchedLocation reports.
     */
    private double beTouchedX;
    /**
     * Solid whose touch is switched off along with the beaker's while it pours, and switched back
     * on afterwards.
     */
    private PhSolid phSolid;

    /**
     * 烧杯触碰点(旋转支点)的Y坐标
     */
    private double touchY;
    private double beTouchedY;
    /**
     * Balance whose shake animation is stopped each time the beaker is released.
     */
    private PhBalance phBalance;
    private Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;
    private Context context;
    /**
     * Pattern with no required integer digits and one decimal, so 12.34 formats as 12.3 and 0.5 as
     * .5.
     */
    DecimalFormat decimalFormat = new DecimalFormat(".0");


    /**
     * Each constructor delegates down to the three-argument one, so init runs exactly once
     * whichever constructor is used.
     */
    public PhBeakerView(Context context) {
        this(context, null);
    }

    public PhBeakerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhBeakerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
    }

    /**
     * Turns off touch on the beaker, on intersectView when it is a measuring cylinder, and on the
     * solid, for as long as the move and pour last.
     */
    private void disableTouchEvent() {
        setTouchEnable(false);
        if (intersectView != null) {
            if (intersectView instanceof PhMeasuringCylinderView) {
                ((PhMeasuringCylinderView) intersectView).setTouchEnable(false);
            }
        }

        if (phSolid != null) {
            phSolid.setTouchEnable(false);
        }
    }

    /**
     * Reverses disableTouchEvent; onPourWaterEnd calls it once the tilt-back has started.
     */
    private void enableTouchEvent() {
        setTouchEnable(true);

        if (intersectView != null) {
            if (intersectView instanceof PhMeasuringCylinderView) {
                ((PhMeasuringCylinderView) intersectView).setTouchEnable(true);
            }
        }

        if (phSolid != null) {
            phSolid.setTouchEnable(true);
        }
    }

    @Override
    protected void handleActionDown(MotionEvent event) {
        // 状态2：位于托盘上
        if (currentState == 2 && !handleOutFromTray) {
            // Setting the flag first means later down events in state 2 skip this block for as
            // long as it stays true.
            handleOutFromTray = true;
            handleOutFromTray();
        }
    }

    @Override
    protected void handleActionUp() {

        if (phBalance != null) {
            phBalance.stopBalanceShaeAnimation();
        }

        if (slideViews != null) {
            for (View view : slideViews) {
                // A cylinder is checked only while the beaker holds liquid; onStartPourWater
                // zeroes volume, so an emptied beaker is not sent to pour again.
                if (view instanceof PhMeasuringCylinderView && volume > 0) {
                    int[] viewLocation = getViewLocation(imgBeaker);
                    int[] mCylinderLocation = getViewLocation(((PhMeasuringCylinderView) view).getPhMCylinder());
                    int mCylinderLocationX = mCylinderLocation[0];
                    int mCylinderLocationY = mCylinderLocation[1];
                    int viewLocationX = viewLocation[0];
                    int viewLocationY = viewLocation[1];
                    // Hit zone at the cylinder's mouth, built with integer division: the right
                    // half of its width, from a fifteenth of its height above its top to an eighth
                    // below. For a 200x300 view at (40, 500) it spans x 140 to 240 and y 480 to
                    // 537.
                    RectF rectM = new RectF(mCylinderLocationX + view.getWidth() / 2, mCylinderLocationY - view.getHeight() / 15, mCylinderLocationX + view.getWidth(), mCylinderLocationY + view.getHeight() / 8);
                    // Beaker zone: the left half and top quarter of the beaker image, in the same
                    // coordinates as rectM.
                    RectF rectB = new RectF(viewLocationX, viewLocationY, viewLocationX + imgBeaker.getWidth() / 2, viewLocationY + imgBeaker.getHeight() / 4);
                    // RectF.intersect also shrinks rectB to the overlap; only the boolean result
                    // is used.
                    if (rectB.intersect(rectM)) {
                        intersectView = view;
                        moveToScreenPosition();
                        // The break skips the tray checks for the remaining views, but the state 2
                        // check after the loop still runs.
                        break;
                    }
                }

                // The ternary runs only for tray views. In state 2 it calls
                // handleIntersectTrayAgain, otherwise handleInTray. A true result returns at once
                // and skips handleRemoveFromParentAddToSlideView below.
                if ((view instanceof PhBalanceTrayLeft || view instanceof PhBalanceTrayRight)
                        && (currentState == 2 ?  handleIntersectTrayAgain(view) : handleInTray(view))) {
                    return;
                }
            }
            if (currentState == 2) {
                handleRemoveFromParentAddToSlideView();
            }
        }

    }

    /**
     * Receives from changeWater the volume above maxRange; this class takes no action on it.
     */
    protected void handleWaterOut(float moreVolume) {


    }

    /**
     * 移动到量筒口位置 开始倒水
     */
    private void moveToScreenPosition() {
        if (intersectView != null && intersectView instanceof PhMeasuringCylinderView) {
            disableTouchEvent();
            int[] locations = ((PhMeasuringCylinderView) intersectView).getBeTouchedLocation();
            // The touch point sits at getX() + imgBeaker.getX() + touchX, so x becomes the target
            // minus the other two terms. A cylinder point at 500, with imgBeaker.getX() 20 and
            // touchX 30, gives x 450.
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(this, "x", (float) (locations[0] - touchX - imgBeaker.getX()));
            ObjectAnimator yAnim = ObjectAnimator.ofFloat(this, "y", (float) (locations[1] - touchY - imgBeaker.getY()));
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(xAnim, yAnim);
            animatorSet.setDuration(200);
            // Pouring starts only after the 200 ms move ends, so the tilt pivots around the point
            // that has already been aligned.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pourWater();
                }
            });
            animatorSet.start();
        }
    }

    @Override
    protected void handleOtherFunction() {
        super.handleOtherFunction();
        // Both start at the "volume" param. defaultVolume keeps the initial value.
        currentVolume = defaultVolume = getFloatParam("volume");
        extensionStyle = groupShape.extensionStyle;
        if (extensionStyle != null) {
            for (Presentation.Slide.Shape shape : allShapes) {
                if (!TextUtils.isEmpty(shape.func)) {
                    if (shape.func.equals(PhConstants.FUNC_BEAKER)) {
                        // Shape sizes are in the group's original units; each one is rescaled to
                        // the current group size, gWidth by gHeight.
                        double oWidth = groupShape.shapeStyle.Width;
                        double oHeight = groupShape.shapeStyle.Height;
                        int currentWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, oWidth, gWidth);
                        int currentHeight = PPTUtils.getWidgetHeight(shape.shapeStyle.Height, oHeight, gHeight);
                        int currentX = (int) (gWidth * 1.0f * (shape.shapeStyle.X / oWidth));
                        int currentY = (int) (gHeight * 1.0f * (shape.shapeStyle.Y / oHeight));

                        double[] oStartingRight = getStartingRight();
                        double[] oStartingLeft = getStartingLeft();

                        // startingLeft and startingRight are fractions of the beaker's width and
                        // height; the liquid spans the horizontal gap between them.
                        int waterWidth = (int) (currentWidth * (oStartingRight[0] - oStartingLeft[0]));

                        // Pixels per millilitre. A 400 px beaker with high 0.5 gives 400 * 0.5 /
                        // 10 = 20, so a maxRange of 15 makes the liquid view 300 px tall.
                        mlPerPx = currentHeight * getHigh() / 10.0f;

                        maxRange = getMaxRange();
                        int waterHeight = (int) (mlPerPx * maxRange);

                        int leftMargin = (int) (currentX + currentWidth * oStartingLeft[0]);
                        double oTop = oStartingRight[1];

                        // The liquid's bottom sits at startingRight's y fraction, and topMargin
                        // raises the view by its full height from there. With currentY 10,
                        // fraction 0.9 and height 400, the bottom is 360 and the top is 10 + 360 -
                        // 300 = 70.
                        double currentBottom = oTop * currentHeight;
                        double[] oTouch = getTouch();
                        // touch and beTouched are fractions of the beaker size, turned here into
                        // pixel offsets inside the beaker image.
                        touchX = currentWidth * oTouch[0];
                        touchY = currentHeight * oTouch[1];

                        double[] oBeTouched = getBeTouched();
                        beTouchedX = currentWidth * oBeTouched[0];
                        beTouchedY = currentHeight * oBeTouched[1];


                        waterView = new WaterView(context);

                        liquidColor = getStringParam("liquidColor");
                        waterView.setLiquidColor(liquidColor);
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(waterWidth, waterHeight);
                        lp.leftMargin = leftMargin;
                        lp.topMargin = (int) (currentY + (currentBottom - waterHeight));
                        waterView.setWidth(waterWidth);
                        waterView.setHeight(waterHeight);
                        waterView.setLayoutParams(lp);
                        waterView.setListener(new WaterView.WaterListener() {
                            @Override
                            public void onStartPourWater(long duration) {
                                // Hands the whole current volume to the cylinder over the same
                                // duration, then zeroes it, so handleActionUp will not start
                                // another pour until injectWater refills the beaker.
                                if (intersectView != null && intersectView instanceof PhMeasuringCylinderView) {
                                    //注入量筒
                                    ((PhMeasuringCylinderView) intersectView).injectWater(volume, duration);
                                    volume = .0f;
                                }
                            }

                            @Override
                            public void onInjectEnd() {
                                // Fires after the rise started by injectWater and shows the
                                // injected amount on the label.
                                setVolume(volume);
                            }

                            @Override
                            public void onPourWaterEnd() {
                                // Tilts the beaker back and shows 0 before the beaker, cylinder
                                // and solid become touchable again.
                                resetViewState();
                                setVolume(.0f);
                                enableTouchEvent();
                            }
                        });
                        // The liquid is added before the beaker image, so the image is drawn over
                        // it.
                        addView(waterView);
                        imgBeaker = new PPTImageView(mContext);
                        initShapeBaseInfo(imgBeaker, shape);
                        addView(imgBeaker);
                    } else if (shape.func.equals(PhConstants.FUNC_VOLUME)) {
                        viewVolume = new PPTRichView(mContext, shape.shapeType);
                        initShapeBaseInfo(viewVolume, shape);
                        addView(viewVolume);
                    } else {
                        // Shapes with any other func, or with none, are built by the inherited
                        // addShapeByType.
                        addShapeByType(shape);
                    }
                } else {
                    addShapeByType(shape);
                }
            }
        }
        showWaterViewDefaultInfo();
    }


    /**
     * 布局完成后显示烧杯中默认的液体及体积
     */
    private void showWaterViewDefaultInfo() {
        if (extensionStyle != null) {
            if (waterView != null) {
                if (getParamVolume() > 0) {
                    // Posted so it runs after layout has sized the liquid view. The level uses the
                    // inherited volume, not currentVolume.
                    waterView.post(new Runnable() {
                        @Override
                        public void run() {
                            waterView.setDefaultWater((int) (volume * mlPerPx));
                            if (volume>0){
                                setVolume(volume);
                            }
                        }
                    });
                }
            }
        }
    }


    public void setPhSolid(PhSolid phSolid) {
        this.phSolid = phSolid;
    }

    /**
     * Region over the beaker's mouth in the parent's coordinates: as wide as the liquid, from the
     * group's top down by a third of the beaker image height. It needs waterView and imgBeaker,
     * which handleOtherFunction builds.
     */
    public RectF bottleneckRect() {

        float left = getX() + waterView.getX();
        float right = left + waterView.getWidth();
        float top = getY();
        float bottom = top + imgBeaker.getHeight() / 3;
        return new RectF(left, top, right, bottom);
    }

    @Nullable
    public float bottomWaterY() {

        // Bottom edge of the liquid view in the parent's coordinates, raised by 3 dp.
        return getY() + waterView.getY() + waterView.getHeight() - ExperimentUtil.dipToPx(mContext, 3);
    }

    /**
     * 按改变量更新烧杯中的液体
     *
     * @param differValue 改变量
     */
    public void changeWater(float differValue) {
        // differValue is measured from currentVolume, which this branch leaves unchanged. With
        // currentVolume 10 and maxRange 15, a change of 3 shows 13 ml, and a later change of 4
        // shows 14, not 17.
        float realHigh = currentVolume + differValue;
        if (realHigh < maxRange) {
            waterView.setDefaultWater((int) (realHigh * mlPerPx));
            // At zero or below, the level is still set but the label keeps its last text.
            if (realHigh > 0) {
                setVolume(realHigh);
            }
        } else {
            // Reaching maxRange exactly also lands here, with 0 overflow. With currentVolume 10
            // and a change of 8, 3 goes to handleWaterOut, the base becomes 7 and the beaker shows
            // full at 15.
            float outVoluem = realHigh - maxRange;
            handleWaterOut(outVoluem);
            // After overflow, the base becomes maxRange minus the change.
            currentVolume = maxRange - differValue;
            waterView.setDefaultWater((int) (this.maxRange * mlPerPx));
            setVolume(maxRange);
        }
    }

    /**
     * 设置体积
     *
     * @param volume 体积
     */
    private void setVolume(float volume) {
        if (viewVolume != null) {
            viewVolume.showVariableValue(decimalFormat.format(volume) + "ml");
        }
    }


    /**
     * 启动动画 倒水
     */
    public void pourWater() {
        // Tilts the whole group from 0 to -90 degrees over 2 s around the touch point. The liquid
        // view gets the same duration and is fed each frame's angle and play time.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, -90);
        objectAnimator.setDuration(ROTATION_DURATION);
        setPivotX((int) touchX);
        setPivotY((int) touchY);
        if (waterView != null) {
            waterView.startOutWater(ROTATION_DURATION);
        }
        objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float current = (float) animation.getAnimatedValue();
                if (waterView != null) {
                    waterView.updateAngle(current, animation.getCurrentPlayTime());
                }
            }
        });
        objectAnimator.start();
    }

    /**
     * 获取烧杯被触碰点的坐标
     *
     * @return 位置
     */
    public int[] getBeTouchedLocation() {
        int[] locations = new int[2];
        // The touched point in the parent's coordinates: group position plus image offset plus the
        // pixel offset, with the sum truncated to int.
        locations[0] = (int) (getX() + imgBeaker.getX() + (int) beTouchedX);
        locations[1] = (int) (getY() + imgBeaker.getY() + (int) beTouchedY);
        return locations;
    }

    private void resetViewState() {
        // The tilt-back takes 1 s around the same pivot and replaces the tilt-out animator in
        // objectAnimator.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", -90, 0);
        objectAnimator.setDuration(1000);
        setPivotX((int) touchX);
        setPivotY((int) touchY);

        objectAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        //取消动画
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
    }

    /**
     * 向烧杯中注入液体
     *
     * @param water    体积
     * @param duration 时间
     */
    public void injectWater(float water, long duration) {
        // Without a liquid view the call is ignored and volume is unchanged. Otherwise the rise is
        // sized in pixels: 5 ml at 20 px per ml is 100 px.
        if (waterView != null) {
            volume = water;
            waterView.startEnterWater((int) (water * mlPerPx), duration);
        }
    }

    public View getBeakerView() {
        return imgBeaker;
    }

    public float getMlPerPx() {
        return mlPerPx;
    }

    public float getWaterLevelY() {
        // Height of the liquid surface in parent coordinates. With group y 100, liquid view y 70
        // and height 300, and currentVolume 10 at 20 px per ml, the result is 100 + 70 + 300 - 200
        // = 270.
        return getY() + waterView.getY() + waterView.getHeight() - currentVolume * mlPerPx;
    }

    @Override
    public float getWeight() {
        // Adds the liquid's mass, liquidDensity times currentVolume, to the inherited weight; 50
        // plus 1.0 times 10 gives 60.
        return weight + liquidDensity * currentVolume;
    }

    public void setPhBalance(PhBalance phBalance) {
        this.phBalance = phBalance;
    }

    /**
     * These getters look up their param by name through the inherited param readers on every call.
     */
    private float getHigh() {
        return getFloatParam("high");
    }

    private float getMaxRange() {
        return getFloatParam("maxRange");
    }

    private double[] getBeTouched() {
        return getDoubleArrayParam("beTouched");
    }

    private double[] getTouch() {
        return getDoubleArrayParam("touch");
    }

    private double[] getStartingLeft() {
        return getDoubleArrayParam("startingLeft");
    }

    private double[] getStartingRight() {
        return getDoubleArrayParam("startingRight");
    }
}
