/*
 * Draws a container's liquid in one of three modes chosen by waterState: a static fill whose
 * surface sits at waterHeight, a fill animation in which a ValueAnimator raises the surface from
 * the bottom, and a pour in which the caller feeds tilt angles through updateAngle. Every mode
 * rebuilds the shared pathWave inside onDraw and fills it with paintWave. A pour must begin with
 * startOutWater, which clears the callback flags and computes waterArea, angleArea, leftAngle and
 * maxAngle before any updateAngle call reaches drawOutWater. WaterListener is told when filling
 * ends, when the liquid first reaches the top-left corner, and when the angle reaches zero.
 */
package com.pelbelor.courseware.powerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

/**
 * @描述: 容器注水与倒水动画
 */
public class WaterView extends View {
    /**
     * Values of waterState that onDraw switches on; any other value, including the initial 0,
     * draws the default fill.
     */
    private static final int WATER_STATE_DEFAULT = 1;
    private static final int WATER_STATE_ENTER = 2;
    private static final int WATER_STATE_OUT = 3;

    /**
     * Every callback is invoked from inside onDraw, so it runs during a draw pass.
     */
    public interface WaterListener {
        void onInjectEnd();

        void onStartPourWater(long pourWaterTime);

        void onPourWaterEnd();
    }

    private boolean executedPourEnd;
    private boolean executedStartPour;
    private WaterListener listener;
    /**
     * Corner radii for addRoundRect as x/y pairs in the order top-left, top-right, bottom-right,
     * bottom-left, so only the two bottom corners are rounded by 10 px.
     */
    private float[] radii = {0, 0, 0, 0, 10, 10, 10, 10};
    private float[] radioLeft = {0, 0, 0, 0, 0, 0, 10, 10};
    private Paint paintWave;
    private Path pathWave;
    private RectF rectFBack;
    private int width;
    private int height;
    private int waveHeight = 10;
    private float radio = 20;
    private int waveWidth;
    //当前最大计划角度
    private double maxAngle;
    // 当前计划pour 角度
    private float angle;
    //倾倒时公式
    private int angleArea;
    /**
     * Liquid area in px², depth × width, set by getMaxPourWaterAngle and held fixed while the pour
     * shapes are computed from it.
     */
    private int waterArea;
    /**
     * Tilt in degrees at which the surface meets the bottom-right corner; below it the liquid is
     * drawn as a triangle against the left wall.
     */
    private double leftAngle;
    //注水时高度
    private int waterHeight;
    //控制动画位移的值
    private int dx;
    private int waterState;
    private ValueAnimator valueAnimator;
    /**
     * Total pour time from startOutWater; onStartPourWater receives this minus currentPlayTime.
     */
    private long pourWaterAnimationTime;
    private long currentPlayTime;

    public WaterView(Context context) {
        this(context, null);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Fills from waterHeight down to the bottom; with waterHeight equal to height the rectangle
     * has no height.
     */
    private void drawDefaultWater(Canvas canvas) {
        rectFBack.set(0, waterHeight, width, height);
        pathWave.addRoundRect(rectFBack, radii, Path.Direction.CW);
        canvas.drawPath(pathWave, paintWave);
    }

    private void drawOutWater(Canvas canvas) {
        //算出当前角度
        double currentAngle = angle + 90;
        // The caller's angle is shifted by 90, so 0 gives a level surface (90°) and -90 gives 0°,
        // where nothing is drawn. onStartPourWater fires once, on the first frame at or below
        // maxAngle, with the remaining time: 3000 total at 1200 elapsed gives 1800. onPourWaterEnd
        // needs currentAngle exactly 0 and, being in the else branch, only fires once the start
        // callback has already fired.
        if (listener != null) {
            if (currentAngle <= maxAngle && !executedStartPour) {
                executedStartPour = true;
                listener.onStartPourWater(pourWaterAnimationTime - currentPlayTime);
            } else if (currentAngle == 0 && !executedPourEnd) {
                executedPourEnd = true;
                listener.onPourWaterEnd();
            }
        }
        //---------------------------以下是 pour water
        // 水的面积不小于三角形面积
        if (waterArea >= angleArea) {
            // 倒水角度不小于maxAngle
            if (currentAngle >= maxAngle) {
                // Example with width 100, height 200, depth 150 (waterHeight 50): waterArea 15000
                // ≥ angleArea 10000, leftAngle ≈ 26.57°, maxAngle 45°. From 90° to 45° the surface
                // pivots about waterHeight, from 45° to 26.57° it runs from the top-left corner,
                // and below that a triangle is left.
                setNormalRect(currentAngle);
            } else if (currentAngle >= leftAngle) {
                //倒水时角度不小于leftAngle
                setNormalToOut(currentAngle);
            } else {
                setRectToMaxAngle(currentAngle);
            }
        } else {
            //当前面积小于斜角三角形面积 倒水时角度不小于leftAngle
            if (currentAngle >= leftAngle) {
                // Example with width 100, height 200, depth 50: waterArea 5000 < angleArea 10000,
                // leftAngle 45°, maxAngle ≈ 14.04°. The surface pivots until it meets the
                // bottom-right corner at 45°, then a triangle of fixed area narrows until it
                // touches the top-left corner at maxAngle.
                setNormalRect(currentAngle);
            } else {
                if (currentAngle > maxAngle) {
                    setNormalUnToMaxAnge(currentAngle);
                } else {
                    setRectToMaxAngle(currentAngle);
                }
            }
        }
        canvas.drawPath(pathWave, paintWave);
    }

    private void drawWaveWater(Canvas canvas) {
        // dx rises from 0 to the target depth, so y climbs from the bottom; with height 200 and
        // depth 150, filling stops when dx reaches 150 and y equals 50.
        float y = height - dx;
        if (y <= waterHeight) {
            // The state is switched before the listener is called, so onInjectEnd fires on one
            // frame only, because later frames take the default branch.
            waterState = WATER_STATE_DEFAULT;
            stopWaveAnimator();
            drawDefaultWater(canvas);
            if (listener != null) {
                listener.onInjectEnd();
            }
        } else {
            rectFBack.set(0, y, width, height);
            pathWave.addRoundRect(rectFBack, radii, Path.Direction.CW);
            canvas.drawPath(pathWave, paintWave);
        }
    }

    //由正切值求角度（度）
    private double getAngleByTan(double tan) {
        return Math.atan(tan) * 180 / Math.PI;
    }

    /**
     * Returns half the vertical drop of the tilted surface across the width. With waterArea equal
     * to (height - waterHeight) × width, the terms reduce to width / (2·tan(angle)): about 0 at
     * 90°, and 50 at 45° for width 100.
     */
    private float getDistance(double angle) {
        double tanAngle = Math.tan(Math.toRadians(angle));
        double leftRightWaved = ((waterArea - width * width / (2 * tanAngle)) / width);
        return (float) (width / tanAngle + leftRightWaved - (height - waterHeight));
    }

    //计算倒水的最大角度，同时算出面积与leftAngle
    private double getMaxPourWaterAngle() {
        // 以对角线为斜边的三角形面积
        angleArea = height * width / 2;
        //当前水的面积
        waterArea = (height - waterHeight) * width;
        // leftAngle meets the bottom-right corner. When the liquid fills at least half the box,
        // this is the diagonal. Otherwise it is the hypotenuse of a triangle of area waterArea
        // with the full width as its base, whose left leg is 2·waterArea/width by integer
        // division.
        if (angleArea <= waterArea) {
            leftAngle = getAngleByTan(width * 1.0 / height);
        } else {
            leftAngle = getAngleByTan(width * 1.0 / ((waterArea * 2 / width)));
        }
        // maxAngle is where the surface reaches the top-left corner. Above half full, the surface
        // pivots about waterHeight until its lift equals waterHeight. At exactly half, it is the
        // diagonal. Below half, it is a triangle with the full height as its left leg and base
        // 2·waterArea/height.
        if (angleArea < waterArea) {
            return getAngleByTan((width / 2.0) / (waterHeight));
        } else if (angleArea == waterArea) {
            return getAngleByTan(width * 1.0 / height);
        } else {
            return getAngleByTan((waterArea * 2.0 / height) / height);
        }
    }

    /**
     * pathWave and rectFBack are built once here and reused on every frame instead of being
     * allocated in onDraw.
     */
    private void init() {
        paintWave = new Paint();
        paintWave.setAntiAlias(true);
        paintWave.setStyle(Paint.Style.FILL);
        paintWave.setDither(true);
        paintWave.setColor(Color.parseColor("#33FFFFFF"));
        pathWave = new Path();
        rectFBack = new RectF();
    }

    /**
     * The left end is lifted and the right end lowered by getDistance around the midpoint at
     * waterHeight. The triangle above the lowered line plus the rectangle below it keep the area
     * width × depth.
     */
    private void setNormalRect(double currentAngle) {
        float waterRect = getDistance(currentAngle);
        int waterHeight = this.waterHeight;
        float yPosition = waterHeight + waterRect;
        pathWave.moveTo(0, waterHeight - waterRect);
        pathWave.lineTo(width, yPosition);
        pathWave.lineTo(0, yPosition);
        rectFBack.set(0, yPosition, width, height);
        pathWave.addRoundRect(rectFBack, radii, Path.Direction.CW);
        pathWave.close();
    }

    /**
     * The surface runs from the top-left corner to the right wall at width/tan(angle): y 100 at
     * 45° for width 100, and it reaches the bottom when tan(angle) equals width/height.
     */
    private void setNormalToOut(double currentAngle) {
        float tanValue = (float) (width / Math.tan((Math.toRadians(currentAngle))));
        pathWave.moveTo(0, 0);
        pathWave.lineTo(width, tanValue);
        pathWave.lineTo(0, tanValue);
        rectFBack.set(0, tanValue, width, height);
        pathWave.addRoundRect(rectFBack, radii, Path.Direction.CW);
        pathWave.close();
    }

    //倒水时 当前计划角度currentAngle>maxAngle 画三角形水面
    private void setNormalUnToMaxAnge(double currentAngle) {
        // Solves a right triangle in the bottom-left corner with area waterArea and legs in ratio
        // tan(angle): height sqrt(2·area/tan), base 2·area/height. For waterArea 5000, both legs
        // are 100 at 45°, and at tan 0.25 the height is 200.
        double areaWidth = Math.tan((Math.toRadians(currentAngle)));
        float areaHeight = (float) Math.sqrt((waterArea * 2f / areaWidth));
        float areaX = (waterArea * 2f / areaHeight);
        pathWave.moveTo(0, height - areaHeight);
        pathWave.lineTo(areaX, height);
        pathWave.lineTo(0, height);
        pathWave.close();
    }

    //倒水时 画以整个高度为边的三角形水面
    private void setRectToMaxAngle(double currentAngle) {
        // The left leg is the full height, and the base height·tan(angle) shrinks to 0 as the
        // angle reaches 0.
        int angleX = (int) (height * Math.tan(Math.toRadians(currentAngle)));
        pathWave.moveTo(0, 0);
        pathWave.lineTo(angleX, height);
        pathWave.lineTo(0, height);
        pathWave.close();
    }

    /**
     * end() jumps the animator to its final value and fires one last update before cancel().
     */
    private void stopWaveAnimator() {
        if (null != valueAnimator) {
            valueAnimator.end();
            valueAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The helpers only append to pathWave, so it is cleared each frame; otherwise shapes from
        // earlier frames would still be filled.
        pathWave.reset();
        switch (waterState) {
            case WATER_STATE_DEFAULT:
                drawDefaultWater(canvas);
                break;
            case WATER_STATE_ENTER:
                drawWaveWater(canvas);
                break;
            case WATER_STATE_OUT:
                drawOutWater(canvas);
                break;
            default:
                drawDefaultWater(canvas);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // width and height come from the measure specs here; onSizeChanged later overwrites them
        // with the laid-out size.
        int widthMeasure = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int heightMeasure = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        width = widthMeasure;
        height = heightMeasure;
        waveWidth = width;
        setMeasuredDimension(widthMeasure, heightMeasure);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle from onSaveInstanceState carries these keys; any other state goes straight
        // to the superclass.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            waterHeight = bundle.getInt("waterHeight");
            waterState = bundle.getInt("waterState");
            state = bundle.getParcelable("superState");
        }
        super.onRestoreInstanceState(state);
    }

    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped under superState so onRestoreInstanceState can unwrap
        // it.
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putInt("waterHeight", waterHeight);
        bundle.putInt("waterState", waterState);
        return bundle;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        waveWidth = w;
    }

    /**
     * height is the liquid depth in px, turned into the surface's y from the top, so this.height
     * must already hold the view height.
     */
    public void setDefaultWater(int height) {
        waterState = WATER_STATE_DEFAULT;
        waterHeight = this.height - height;
        postInvalidate();
    }

    /**
     * Making waterHeight equal to height puts the surface at the bottom, leaving zero depth until
     * another call sets one.
     */
    public void setHeight(int height) {
        this.height = height;
        waterHeight = height;
    }

    /**
     * An empty string keeps the current colour, and a string that Color.parseColor rejects is
     * caught and also keeps it.
     */
    public void setLiquidColor(String liquidColor) {
        try {
            if (TextUtils.isEmpty(liquidColor))
                return;
            else
                paintWave.setColor(Color.parseColor(liquidColor));
        } catch (Exception e) {

        }
    }

    public void setListener(WaterListener listener) {
        this.listener = listener;
    }

    public void setWidth(int width) {
        this.width = width;
        waveWidth = width;
    }

    /**
     * height is the target depth. dx moves linearly from 0 to it over oneSecond ms, and each
     * update schedules a redraw so drawWaveWater can raise the fill.
     */
    public void startEnterWater(int height, long oneSecond) {
        waterState = WATER_STATE_ENTER;
        waterHeight = this.height - height;
        valueAnimator = ValueAnimator.ofInt(0, height);
        valueAnimator.setDuration(oneSecond);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dx = (int) valueAnimator.getAnimatedValue();
                postInvalidate();
            }
        });
        valueAnimator.start();
    }

    /**
     * Must run before updateAngle drives the pour, because it derives the areas and angles from
     * the current waterHeight and resets the once-only callback flags.
     */
    public void startOutWater(long oneSecond) {
        angle = 0;
        executedPourEnd = false;
        executedStartPour = false;
        pourWaterAnimationTime = oneSecond;
        waterState = WATER_STATE_OUT;
        maxAngle = getMaxPourWaterAngle();
    }

    /**
     * angle is in degrees, 0 for level down to -90, and currentPlayTime is the caller's elapsed
     * time. postInvalidate allows calls from outside the UI thread.
     */
    public void updateAngle(float angle, long currentPlayTime) {
        this.angle = angle;
        this.currentPlayTime = currentPlayTime;
        postInvalidate();
    }
}
