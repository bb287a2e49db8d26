/*
 * Builds a measuring-cylinder experiment from the group's shapes: a water column view under the
 * cylinder image, a volume label, and the remaining shapes, all sized from the ParamList values.
 * Water enters through injectWater and rises to the matching pixel height. A solid sent to
 * addSolidToBottom raises the shown level as it sinks below the surface. When handleActionUp finds
 * the cylinder's top over the first beaker, the group slides its touch point onto the beaker's
 * target point, tilts to -90 degrees while the water view drains and hands its volume to the
 * beaker, then tilts back and restores touch. The volume fields and pixel factors are set in
 * handleOtherFunction and shared by all of these paths.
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

import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 量筒测量放入物体 和倒入水的组合类
 */
public class PhMeasuringCylinderView extends PhViewGroup {
    private static final long SOLID_DURATION = 500;
    private static final long ROTATION_DURATION = 2000;//量筒倾斜 动画时间
    /**
     * 解析shapes 时 用来找出液体水柱的position, 与量筒的View相加即可完成addview
     */
    private int waterPosition;

    private PhMCylinder phMCylinder;
    private WaterView waterView;
    /**
     * Holds only the latest rotation animator, either the tilt or the tilt back, so
     * onDetachedFromWindow can cancel it.
     */
    private ObjectAnimator objectAnimator;
    private Context context;

    /**
     * Key-value pairs parsed from extensionStyle.ParamList; it is filled only when extensionStyle
     * is non-null, and every param getter below reads from it.
     */
    private HashMap<String, String> params;

    private Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;

    /**
     * 毫升每像素
     */
    private double mlPerPx;

    /**
     * Millilitres per pixel of the current solid's height (its volume divided by its pixel
     * height), used to turn how deep it has sunk into displaced volume.
     */
    private float solidMlPerPx;

    /**
     * 实际量筒高度
     */
    private float cylinderEffectiveHeight;

    /**
     * Label that shows the volume as text such as "12.5ml"; when no shape has the volume function
     * it stays null and label updates are skipped.
     */
    private PPTRichView viewVolume;

    /**
     * The solid passed to setPhSolid; here only its touch enabling is switched around a pour.
     */
    private PhSolid phSolid;
    //量筒中有的水量
    private float volume;

    //放入固体的体积
    private float solidVolume;
    //从量筒顶部到水平面的距离
    private float fromTopWaterSpace;
    //水达到的最大液面到量筒底部的距离
    private float maxSolidDistance;

    /**
     * Pixel offset inside the cylinder of the "touch" param point; it is both the point placed on
     * the beaker before pouring and the pivot for both rotations.
     */
    private double touchX;
    private double touchY;

    /**
     * Pixel offset inside the cylinder of the "beTouched" param point; getBeTouchedLocation
     * reports it in parent coordinates.
     */
    private double beTouchedX;
    private double beTouchedY;

    public PhMeasuringCylinderView(Context context) {
        this(context, null);
    }

    public PhMeasuringCylinderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhMeasuringCylinderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each array getter parses the named param into doubles; the code reads index 0 as a fraction
     * of the cylinder's width and index 1 as a fraction of its height.
     */
    private double[] getBeTouched() {
        return ExperimentUtil.strToDoubleArray(params.get("beTouched"));
    }

    private double[] getTouch() {
        return ExperimentUtil.strToDoubleArray(params.get("touch"));
    }

    private double[] getStartingLeft() {
        return ExperimentUtil.strToDoubleArray(params.get("startingLeft"));
    }

    private double[] getStartingRight() {
        return ExperimentUtil.strToDoubleArray(params.get("startingRight"));
    }

    /**
     * "high" scales the cylinder's pixel height into the pixel-per-millilitre factor computed in
     * handleOtherFunction.
     */
    private float getHigh() {
        return ExperimentUtil.stringToFloat(params.get("high"));
    }

    /**
     * Reads the configured starting volume from params, while the volume field changes as water is
     * poured in or out.
     */
    private float getVolume() {
        return ExperimentUtil.stringToFloat(params.get("volume"));
    }

    private void init(Context context) {
        this.context = context;
    }

    @Override
    protected void handleActionUp() {
        //找到第一个烧杯. 若相交则转移到烧杯口上方. 启动倾倒水的动画
        if (slideViews != null && volume > 0) {
            // Only the first PhBeakerView in slideViews is tested, and the loop breaks after it
            // whether or not the rectangles overlap.
            for (View view : slideViews) {
                if (view instanceof PhBeakerView) {
                    PhBeakerView phBeakerView = (PhBeakerView) view;
                    int[] loc = getViewLocation(phBeakerView.getBeakerView());
                    int[] loc1 = getViewLocation(phMCylinder);

                    int beakerX = loc[0];
                    int beakerY = loc[1];
                    int cylinderX = loc1[0];
                    int cylinderY = loc1[1];

                    int surface = view.getHeight() / 15;

                    // The target zone is the beaker's right half, from a fifteenth of its height
                    // above its top down to a quarter of its height; for a 300 px tall beaker that
                    // is 20 px above and 75 px below.
                    RectF rectF = new RectF(beakerX + view.getWidth() / 2, beakerY - surface, beakerX + view.getWidth(), beakerY + view.getHeight() / 4);

                    // Only the top quarter of the cylinder counts, so its mouth has to reach the
                    // beaker's rim.
                    RectF cylinderRect = new RectF(cylinderX, cylinderY, cylinderX + phMCylinder.getWidth(), cylinderY + phMCylinder.getHeight() / 4);

                    // intersect also overwrites cylinderRect with the overlap, which is not read
                    // afterwards.
                    if (cylinderRect.intersect(rectF)) {
                        intersectView = view;
                        moveToScreenPosition();
                    }
                    break;
                }
            }
        }
    }

    @Override
    protected void handleOtherFunction() {
        extensionStyle = groupShape.extensionStyle;

        if (extensionStyle != null) {
            params = ExperimentUtil.paramListBeanToMap(extensionStyle.ParamList);

            // position counts every shape in allShapes, so waterPosition ends up as the cylinder
            // shape's index in that list.
            int position = 0;
            for (Presentation.Slide.Shape shape : allShapes) {
                if (!TextUtils.isEmpty(shape.func)) {
                    if (shape.func.equals(PhConstants.FUNC_MCYLINDER)) {
                        Presentation.Slide.Shape.ShapeStyleBean groupStyle = groupShape.shapeStyle;
                        double originalW = groupStyle.Width;
                        double originalH = groupStyle.Height;
                        // Sizes and offsets are scaled from the group's authored size to its
                        // laid-out gWidth and gHeight.
                        int mCylinderWidth = PPTUtils.getWidgetWidth(shape.shapeStyle.Width, originalW, gWidth);
                        int mCylinderHeight = PPTUtils.getWidgetHeight(shape.shapeStyle.Height, originalH, gHeight);

                        int mCylinderLeft = (int) (gWidth * 1.0f * (shape.shapeStyle.X / originalW));
                        int mCylinderTop = (int) (gHeight * 1.0f * (shape.shapeStyle.Y / originalH));
                        double[] startRight = getStartingRight();
                        double[] startLeft = getStartingLeft();

                        // The water column spans the gap between the startingLeft and
                        // startingRight x fractions of the cylinder width.
                        int waterWidth = (int) ((startRight[0] - startLeft[0]) * mCylinderWidth);
                        // Used as pixels per millilitre below, since a volume times it gives a
                        // pixel height; a 400 px cylinder with high 0.5 gives 20, so maxRange 10
                        // makes a 200 px water view.
                        mlPerPx = mCylinderHeight * getHigh() / 10.0f;
                        int waterHeight = (int) (mlPerPx * getMaxRange());
                        int waterLeft = (int) (mCylinderLeft + mCylinderWidth * startLeft[0]);

                        //添加 控制水倒入的逻辑
                        double startRealH = startRight[1];//0-1 之间
                        // The startingRight y fraction marks the column's bottom line, measured in
                        // pixels from the cylinder top.
                        cylinderEffectiveHeight = (float) (startRealH * mCylinderHeight);
                        double[] touch = getTouch();
                        touchX = touch[0] * mCylinderWidth;
                        touchY = touch[1] * mCylinderHeight;

                        double[] beTouched = getBeTouched();
                        beTouchedX = beTouched[0] * mCylinderWidth;
                        beTouchedY = beTouched[1] * mCylinderHeight;

                        //倾注水
                        volume = getVolume();

                        waterView = new WaterView(context);
                        waterView.setLiquidColor(getStringParam("liquidColor"));
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(waterWidth, waterHeight);
                        params.leftMargin = waterLeft;
                        // The top margin puts the water view's bottom edge on that line; with
                        // cylinder top 50, startRealH 0.9 and height 400 the bottom sits at 410,
                        // so a 200 px view starts at 210.
                        params.topMargin = (int) (mCylinderTop + (startRealH * mCylinderHeight - waterHeight));
                        waterView.setWidth(waterWidth);
                        waterView.setHeight(waterHeight);
                        waterView.setLayoutParams(params);
                        waterView.setListener(new WaterView.WaterListener() {
                            @Override
                            public void onStartPourWater(long pourDuration) {
                                // When draining starts, the beaker receives the whole volume at
                                // once and this cylinder's count drops to zero.
                                if (intersectView instanceof PhBeakerView) {
                                    PhBeakerView beakerView = (PhBeakerView) intersectView;
                                    beakerView.injectWater(volume, pourDuration);
                                    volume = 0;
                                }
                            }

                            // After water has entered, the label shows the water plus any solid
                            // still in the cylinder.
                            @Override
                            public void onInjectEnd() {
                                //注入完成后, 需要把量筒中的return给用户.
                                setVolume(volume + solidVolume);
                            }

                            @Override
                            public void onPourWaterEnd() {
                                // Once draining ends the label shows 0, the group tilts back, and
                                // touch returns to this group, the beaker and the solid.
                                setVolume(0);
                                resetViewState();
                                enableTouchEvent();
                            }
                        });
                        // The water view is added before the cylinder image, so the cylinder draws
                        // over it.
                        addView(waterView);

                        waterPosition = position;

                        phMCylinder = new PhMCylinder(mContext);
                        initShapeBaseInfo(phMCylinder, shape);
                        addView(phMCylinder);
                    } else if (shape.func.equals(PhConstants.FUNC_VOLUME)) {
                        viewVolume = new PPTRichView(mContext, shape.shapeType);
                        initShapeBaseInfo(viewVolume, shape);
                        addView(viewVolume);
                    } else {
                        addShapeByType(shape);
                    }
                } else {
                    addShapeByType(shape);
                }
                position++;
            }
        }
        // Called even without extensionStyle, since the method checks that itself.
        showWaterViewDefaultInfo();
    }

    private void setVolume(float volume) {
        if (viewVolume != null) {
            viewVolume.showVariableValue(volume + "ml");
        }
    }

    private void disableTouchEvent() {
        // Blocks touch on this group, the target beaker and the solid while the pour runs;
        // enableTouchEvent undoes this when the pour ends.
        setTouchEnable(false);
        if (intersectView instanceof PhBeakerView) {
            ((PhBeakerView) intersectView).setTouchEnable(false);
        }
        if (phSolid != null) {
            phSolid.setTouchEnable(false);
        }
    }

    private void enableTouchEvent() {
        setTouchEnable(true);
        if (intersectView instanceof PhBeakerView) {
            ((PhBeakerView) intersectView).setTouchEnable(true);
        }
        if (phSolid != null) {
            phSolid.setTouchEnable(true);
        }
    }

    private void moveToScreenPosition() {
        if (intersectView instanceof PhBeakerView) {
            PhBeakerView phBeakerView = (PhBeakerView) intersectView;
            disableTouchEvent();

            int[] loc = phBeakerView.getBeTouchedLocation();

            // Targets are chosen so that group x plus cylinder x plus touchX equals the beaker
            // point; with a beaker point of 500, touchX 30 and a cylinder offset of 20, the group
            // moves to 450.
            ObjectAnimator leftAnimator = ObjectAnimator.ofFloat(this, "x", (float) (loc[0] - touchX - phMCylinder.getX()));
            ObjectAnimator topAnimator = ObjectAnimator.ofFloat(this, "y", (float) (loc[1] - touchY - phMCylinder.getY()));

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(leftAnimator, topAnimator);
            // pourWater starts only after this 200 ms slide has ended.
            animatorSet.setDuration(200);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    pourWater();
                }
            });
            animatorSet.start();
        }
    }

    public int[] getBeTouchedLocation() {
        // Adds the group position, the cylinder's offset in the group and the beTouched offset,
        // giving the point in this group's parent coordinates.
        return new int[]{(int) (getX() + phMCylinder.getX() + (int) beTouchedX), (int) (getY() + phMCylinder.getY() + (int) beTouchedY)};
    }

    /**
     * 初始化ViewState
     */
    private void resetViewState() {
        // Turns back from -90 to 0 over one second around the same pivot as pourWater, so the
        // group returns upright.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", -90, 0);
        objectAnimator.setDuration(1000);
        setPivotX((int) touchX);
        setPivotY((int) touchY);
        objectAnimator.start();
    }

    public void addSolidView(View view) {
        // Inserts the solid at the child index right after waterPosition, which sets its drawing
        // order against the other children.
        addView(view, waterPosition + 1);
    }

    public float getCylinderEffectiveHeight() {
        return cylinderEffectiveHeight;
    }

    public void addSolidToBottom(PhSolid solid) {
        solidVolume = solid.getVolume();
        solidMlPerPx = solid.getVolume() / solid.getHeight();
        //固体高度 + 水柱高度 + 下方空白高度 = 量筒有效高度
        fromTopWaterSpace = (float) (cylinderEffectiveHeight - volume * mlPerPx);
        // The solid's y at which its bottom touches the water surface.
        fromTopWaterSpace = fromTopWaterSpace - solid.getHeight();
        // The solid's y at which its top reaches the surface, when it is fully under water.
        maxSolidDistance = (float) (cylinderEffectiveHeight - volume * mlPerPx);
        // Ends with the solid's bottom on the column's bottom line.
        ObjectAnimator animator = ObjectAnimator.ofFloat(solid, "y", cylinderEffectiveHeight - solid.getHeight());

        animator.setDuration(SOLID_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float height = (float) animation.getAnimatedValue();
                handleSolidMove(height);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The final label is set only when there is water; an empty cylinder's label is
                // left as it is.
                if (volume > 0) {
                    setVolume(solidVolume + volume);
                }
            }
        });
        animator.start();
    }

    public void handleSolidMove(float y) {
        // Volume stays the same above fromTopWaterSpace, adds all of the solid past
        // maxSolidDistance, and grows linearly in between; with the surface at 200, a 50 px 5 ml
        // solid starts at 150 with 0.1 ml per px, so y 175 gives 10 + 2.5 = 12.5 ml.
        if (volume > 0) {
            float realHeight = volume;
            // 固体未到达水面时水量不变
            if (!(y < fromTopWaterSpace)) {
                if (y > maxSolidDistance) {
                    realHeight += solidVolume;
                } else {
                    realHeight += (y - fromTopWaterSpace) * solidMlPerPx;
                }
            }

            // Redraws the column at the combined volume converted to pixels.
            waterView.setDefaultWater((int) (realHeight * mlPerPx));
            // Rounds to two decimals, so 12.3456 becomes 12.35.
            setVolume(Math.round(realHeight * 100) / 100f);
        }
    }

    public void removeSolidView() {
        // Only the volume is cleared; later labels and injectWater then leave the solid out.
        solidVolume = 0;
    }

    private void showWaterViewDefaultInfo() {
        if (extensionStyle != null && waterView != null && getVolume() > 0) {
            // Deferred with post, so the height is set later on the UI thread and not during shape
            // setup.
            waterView.post(new Runnable() {
                @Override
                public void run() {
                    waterView.setDefaultWater((int) (getVolume() * mlPerPx));
                }
            });
        }
    }

    private float getMaxRange() {
        // maxRange, in millilitres, sets how tall the water view is made.
        return ExperimentUtil.stringToFloat(params.get("maxRange"));
    }

    public void injectWater(float volume, long duration) {
        if (waterView != null) {
            // volume counts water only, while the target height adds any solid; 10 ml of water
            // with a 5 ml solid and factor 20 gives 300 px.
            this.volume = volume;
            float solidVolumeMl = volume + solidVolume;
            waterView.startEnterWater((int) (solidVolumeMl * mlPerPx), duration);
        }
    }

    public void setPhSolid(PhSolid phSolid) {
        this.phSolid = phSolid;
    }

    //倾倒水的动画
    public void pourWater() {
        // Tilts from 0 to -90 over ROTATION_DURATION around the touch point; the water view drains
        // over the same time and gets each frame's angle and elapsed time.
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
                float currentDegree = (float) animation.getAnimatedValue();
                if (waterView != null) {
                    waterView.updateAngle(currentDegree, animation.getCurrentPlayTime());
                }
            }
        });
        objectAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the latest rotation is held; the slide and solid animators are not cancelled here.
        if (objectAnimator != null && objectAnimator.isRunning()) {
            objectAnimator.cancel();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches go on to the child views.
        return false;
    }


    public void setWaterVolume() {
        // Unlike setVolume, this shows the water volume alone, without the solid.
        if (viewVolume != null) {
            viewVolume.showVariableValue(volume + "ml");
        }
    }

    public View getPhMCylinder() {
        return phMCylinder;
    }
}
