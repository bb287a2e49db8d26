/*
 * Draws a gauge over the top half of a circle: a thin background arc, a thicker sweep-gradient arc
 * whose length follows the value, an optional ring of dots, a bitmap band above the center,
 * optional value, unit and title text, and fixed "0" and "100" labels. getAttrs reads the layout
 * attributes and starts the first animation, then initPainters turns the current fields into
 * paints, rectangles and the gradient, so that geometry is fixed at construction. setCurrentValues
 * clamps a value and passes an angle to animateProgress, whose listener updates animatedAngle and
 * currentValue. onDraw reads both and invalidates itself at the end, so the view redraws every
 * frame and shows each animated step.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.pelbelor.xxxx.aphone.R;

public class ColorArcProgressBar extends View {
    /******************************属性设置相关******************************/
    /**
     * 整体控件的直径
     */
    private int diameter = 500;

    /**
     * 圆弧角的位置,单位为角度，取值范围[0,360]
     */
    private float startAngle = 180;

    /**
     * 圆弧度数的长短,单位为角度，取值范围[0,360]
     */
    private float sweepAngle = 180;

    /**
     * 当前扫过的角度
     */
    private float animatedAngle = 0;
    private float animStartValue = 0;
    /**
     * 当前进度
     */
    private float currentValue = 0;
    /**
     * 渐变颜色
     * 请注意,当给this.colorArray值的时候,起始位置值需要与终点相近,否则颜色填充不均匀.
     */
    private int[] colorArray = {Color.GREEN, Color.YELLOW, Color.RED, Color.RED};

    /**
     * 最大值
     */
    private float maxValue = 100;

    /**
     * 弧形宽度
     */
    private float bgArcWidth = dpToPx(2);
    /**
     * 进度弧的边宽
     */
    private float progressWidth = dpToPx(10);

    /**
     * 当前值文字大小
     */
    private float textSize = dpToPx(33);

    /**
     * 底部字体大小
     */
    private float hintSize = dpToPx(15);

    /**
     * 底部汉字大小
     */
    private float labelTextSize = dpToPx(15);

    /**
     * 动画时间
     */
    private int animDuration = 1000;

    /**
     * 设置进度条的内外边框缩小量或扩大量,默认为8,以dp为单位设置
     * 主要是为了防止出现边框出界问题,所以当边框出现出界的时候,请加大这个值或减小该值
     */
    private float padding = dpToPx(8);

    /**
     * 设置刻度重点位置偏移量
     */
    private float tickOffset = dpToPx(4);


    /**
     * 大弧内边距
     */
    private final int APPRADIAN_PADDING = dpToPx(4);

    /**
     * 提示字颜色
     */
    private String hintColor = "#6f798d";
    /**
     * 当前值字颜色
     */
    private String valueColor = "#e3ac32";
    /**
     * 默认 刻度盘颜色
     */
    private String tickColor = "#e3ac32";

    private String defaultColor = "#e3ac32";
    /**
     * 大弧颜色
     */
    private String arcBgColor = "#D6F7EB";

    /**
     * 标题
     */
    private String title = "";
    /**
     * 单位
     */
    private String unit = "";

    /**
     * 刻度盘
     */
    private boolean needDial = false;

    /**
     * 默认颜色是否打开
     */
    private boolean defaultEnabled = true;

    /**
     * 标题是否显示
     */
    private boolean needTitle = false;

    /**
     * 当前值是否显示
     */
    private boolean needCurrentValue = false;

    /**
     * 单位是否显示
     */
    private boolean needUnit = false;


    /******************************附加*************************************/

    /**
     * 画笔如下,包括渐变圆弧,背景圆弧,当前进度值字体大小
     */
    private Paint mArcPaint, bgArcPaint, valuePaint, unitPaint, tickPaint, titlePaint,
            minLabelPaint, maxLabelPaint, bitmapPaint;
    /**
     * Center of the arc and of the sweep gradient, computed once in initPainters; the view's
     * measured width is 2 * centerX.
     */
    private float centerX, centerY;
    /**
     * arcRect bounds the circle that both arcs are drawn on; bitmapRect is the band from 0.7 of
     * centerY down to centerY that the inner bitmap is scaled into.
     */
    private RectF arcRect, bitmapRect;
    private Rect apprandianRect;
    private Bitmap apprandianBitmap;
    private SweepGradient mSweepGradient;
    private Matrix gradientMatrix;
    /**
     * Replaced by each animateProgress call; the listener of every such animator writes
     * animatedAngle and currentValue.
     */
    private ValueAnimator mAnimator;
    /**
     * Applied to the canvas on each draw to turn on anti-aliasing and bitmap filtering for every
     * paint, including those not created with ANTI_ALIAS_FLAG.
     */
    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;

    private int apprandianHeight;
    private int apprandianWidth;

    /**
     * A view built in code skips getAttrs, so it keeps the field defaults, including currentValue
     * 0 with no animation started.
     */
    public ColorArcProgressBar(Context context) {
        super(context, null);
        initPainters();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Attributes are read before initPainters so that the paints and rectangles use the
        // layout's sizes and colors.
        getAttrs(context, attrs);
        initPainters();
    }

    public ColorArcProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        initPainters();
    }

    /**
     * dp2px
     *
     * @param dpValue dp
     * @return px
     */
    private int dpToPx(float dpValue) {
        // Rounds half away from zero: at density 2.75, 10 dp gives 27.5 + 0.5 = 28 px and -10 dp
        // gives -28 px.
        float scale = this.getContext().getResources().getDisplayMetrics().density;
        return (int) (scale * dpValue + (dpValue >= 0 ? 0.5f : -0.5f));
    }

    /**
     * 获取自定义属性
     *
     * @param context 上下文
     * @param attrs   属性集合
     */
    private void getAttrs(Context context, AttributeSet attrs) {
        int _secondColor;
        int _thirdColor;

        // The numbers below are positions in the R.styleable.ColorArcProgressBar array, not
        // attribute ids, so they must match the order of that styleable's attributes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ColorArcProgressBar);
        // This local shadows the field of the same name; it is the first gradient color and the
        // fallback for the second and third.
        int defaultColor = typedArray.getColor(4, Color.GREEN);
        _secondColor = typedArray.getColor(5, defaultColor);
        _thirdColor = typedArray.getColor(6, defaultColor);
        // The first color is repeated at the end so that the sweep gradient, which wraps all 360
        // degrees, meets itself with the same color at the seam.
        colorArray = new int[]{defaultColor, _secondColor, _thirdColor, defaultColor};
        // Diameter and sweep angle are read as plain integers, so the diameter here is in pixels.
        diameter = typedArray.getInteger(3, 500);
        sweepAngle = typedArray.getInteger(15, 180);
        // Without the attribute, the background arc gets 4 dp, not the 2 dp field default.
        bgArcWidth = typedArray.getDimension(1, dpToPx(4));
        // initPainters passes this to Color.parseColor, so a layout that gives it must give a
        // color string such as "#D6F7EB"; a layout without it keeps the field's default.
        if (typedArray.hasValue(0)) arcBgColor = typedArray.getString(0);
        progressWidth = typedArray.getDimension(7, dpToPx(10));
        needTitle = typedArray.getBoolean(10, false);
        needCurrentValue = typedArray.getBoolean(8, false);
        needUnit = typedArray.getBoolean(11, false);
        needDial = typedArray.getBoolean(9, false);
        unit = typedArray.getString(14);
        title = typedArray.getString(13);
        currentValue = typedArray.getFloat(2, 50);
        maxValue = typedArray.getFloat(12, 100f);


        // The maximum first: setCurrentValues turns the value into an angle with the angleScale
        // that setMaxValues sets.
        setMaxValues(maxValue);
        // With the defaults, max 100 and sweep 180 give angleScale 1.8, so the default value of 50
        // animates the arc from 0 to 90 degrees.
        setCurrentValues(currentValue);

        typedArray.recycle();
    }


    /**
     * 初始化圆弧画笔,通用画笔,直线画笔
     */
    private void initPainters() {
        final Typeface interFace = Typeface.createFromAsset(this.getContext().getAssets(), "fonts/FZRuiSYJW.TTF");

        //进度弧所在的矩形，在这里确定位置
        arcRect = new RectF();
        // The rectangle is inset by half the progress stroke plus both paddings, because a stroke
        // is centered on its path and half of it would otherwise fall outside the view; with
        // progressWidth 30, padding 24 and APPRADIAN_PADDING 12 px, left and top are 15 + 24 + 12
        // = 51, and for diameter 500, right and bottom are 551.
        arcRect.top = progressWidth / 2f + padding + APPRADIAN_PADDING;
        arcRect.left = progressWidth / 2f + padding + APPRADIAN_PADDING;
        arcRect.right = diameter + (progressWidth / 2f + padding + APPRADIAN_PADDING);
        arcRect.bottom = diameter + (progressWidth / 2f + padding + APPRADIAN_PADDING);


        // Half of the full width, which equals the inset plus diameter / 2: with the numbers
        // above, (30 + 48 + 500 + 24) / 2 = 301 = 51 + 250.
        centerX = (progressWidth + padding * 2 + diameter + APPRADIAN_PADDING * 2) / 2;
        centerY = (progressWidth + padding * 2 + diameter + APPRADIAN_PADDING * 2) / 2;
        bitmapRect = new RectF();
        bitmapRect.top = centerY * .7f;
        bitmapRect.left = APPRADIAN_PADDING + progressWidth + padding;
        bitmapRect.right = centerX * 2 - APPRADIAN_PADDING * 2 - progressWidth;
        bitmapRect.bottom = centerY;

        // The stroke width is set on each draw in onDraw; with a ROUND cap, each drawPoint renders
        // as a round dot.
        tickPaint = new Paint();
        tickPaint.setColor(Color.parseColor(tickColor));
        tickPaint.setStrokeCap(Paint.Cap.ROUND);

        bgArcPaint = new Paint();
        bgArcPaint.setAntiAlias(true);
        bgArcPaint.setStyle(Paint.Style.STROKE);
        bgArcPaint.setStrokeWidth(bgArcWidth);
        bgArcPaint.setColor(Color.parseColor(arcBgColor));
        bgArcPaint.setStrokeCap(Paint.Cap.BUTT);

        // Green is only a fallback; onDraw installs the sweep gradient as this paint's shader
        // before the arc is drawn.
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.BUTT);
        mArcPaint.setStrokeWidth(progressWidth);
        mArcPaint.setColor(Color.GREEN);

        valuePaint = new Paint();
        valuePaint.setTextSize(textSize);
        valuePaint.setColor(Color.parseColor(valueColor));
        valuePaint.setTypeface(interFace);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setFakeBoldText(true);

        unitPaint = new Paint();
        unitPaint.setTextSize(hintSize);
        unitPaint.setTypeface(interFace);
        unitPaint.setColor(Color.parseColor(hintColor));
        unitPaint.setTextAlign(Paint.Align.CENTER);

        titlePaint = new Paint();
        titlePaint.setTextSize(labelTextSize);
        titlePaint.setColor(Color.parseColor(hintColor));
        titlePaint.setTextAlign(Paint.Align.CENTER);

        minLabelPaint = new Paint();
        minLabelPaint.setTextSize(labelTextSize);
        minLabelPaint.setColor(Color.parseColor(arcBgColor));
        minLabelPaint.setTypeface(interFace);
        minLabelPaint.setTextAlign(Paint.Align.CENTER);

        maxLabelPaint = new Paint();
        maxLabelPaint.setTextSize(labelTextSize);
        maxLabelPaint.setColor(Color.parseColor(arcBgColor));
        maxLabelPaint.setTypeface(interFace);
        maxLabelPaint.setTextAlign(Paint.Align.CENTER);
        //在这里设置 内环外边框样式
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint.setStrokeWidth(dpToPx(5));
        bitmapPaint.setColor(Color.parseColor(arcBgColor));
        bitmapPaint.setStrokeCap(Paint.Cap.BUTT);
        bitmapPaint.setFilterBitmap(true);
        bitmapPaint.setDither(true);
        apprandianBitmap = ((BitmapDrawable) getResources().getDrawable(R.drawable.pregress_inner_bg)).getBitmap();

        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        // Null positions spread the colors evenly around the full circle, starting at the
        // gradient's 0 degree direction, 3 o'clock, before onDraw rotates it.
        mSweepGradient = new SweepGradient(centerX, centerY, colorArray, null);
        gradientMatrix = new Matrix();
    }

    /**
     * 获取屏幕的宽度
     *
     * @return 屏幕宽度
     */
    private int getScreenWidth() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 渐变色动画
     *
     * @param fromDegree 起始角度值
     * @param toDegree   结束角度值
     * @param duration   动画持续时间
     */
    private void animateProgress(float fromDegree, float toDegree, int duration) {
        // Animates angles in degrees, not values; the listener converts back with angleScale so
        // the displayed number rises with the arc.
        mAnimator = ValueAnimator.ofFloat(fromDegree, toDegree);
        mAnimator.setDuration(duration);
        mAnimator.setTarget(animatedAngle);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Only fields change here; the redraw comes from the invalidate() at the end of
                // onDraw.
                animatedAngle = (float) animation.getAnimatedValue();
                currentValue = (animatedAngle / angleScale);
            }
        });
        mAnimator.start();
    }

    /**
     * 设置是否有刻度盘
     *
     * @param needDial
     */
    private void setIsNeedDial(boolean needDial) {
        this.needDial = needDial;
    }

    /**
     * 设置是否有标题
     *
     * @param needTitle
     */
    private void setIsNeedTitle(boolean needTitle) {
        this.needTitle = needTitle;
    }

    /**
     * 设置是否有显示单位
     *
     * @param needUnit
     */
    private void setIsNeedUnit(boolean needUnit) {
        this.needUnit = needUnit;
    }

    /**
     * 设置标题
     *
     * @param title
     */
    private void setTitle(String title) {
        this.title = title;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(mPaintFlagsDrawFilter);
        if (needDial) {
            // 72 turns of 5 degrees make a full 360, so the canvas ends the loop at its original
            // rotation and the arcs below are drawn unrotated.
            for (int i = 0; i < 72; i++) {
                // The dot starts at 12 o'clock and each turn is clockwise, so i from 18 to 54 (90
                // to 270 degrees) lies on the lower half and is skipped; 18 dots from 0 to 85
                // degrees and 17 from 275 to 355 degrees are drawn, 35 in all.
                if (i > 17 && i < 55) {
                    canvas.rotate(5, centerX, centerY);
                } else {
                    tickPaint.setStrokeWidth(dpToPx(2));
                    tickPaint.setColor(Color.parseColor(tickColor));
                    // The dot sits APPRADIAN_PADDING plus tickOffset outside the outer edge of the
                    // progress stroke, whose radius is diameter / 2 + progressWidth / 2.
                    canvas.drawPoint(centerX, centerY - diameter / 2 - progressWidth / 2 - APPRADIAN_PADDING - tickOffset, tickPaint);
                    canvas.rotate(5, centerX, centerY);
                }
            }
        }

        //背景弧，确定大弧的两边的位置
        canvas.drawArc(arcRect, //弧线所使用的矩形区域大小
                startAngle,  //开始角度
                sweepAngle, //扫过的角度
                false,  //是否使用中心
                bgArcPaint); //画弧线使用的画笔

        //大弧
        gradientMatrix.setRotate(180, centerX, centerY);
        mSweepGradient.setLocalMatrix(gradientMatrix);
        mArcPaint.setShader(mSweepGradient);


        // Same rectangle and start as the background arc; only the sweep, animatedAngle, changes
        // while the animator runs.
        canvas.drawArc(arcRect,  //弧线所使用的矩形区域大小
                startAngle,  //开始角度
                animatedAngle, //扫过的角度
                false, //是否使用中心
                mArcPaint); //画弧线使用的画笔

        //画出中点中心内环
        canvas.drawBitmap(apprandianBitmap, null, bitmapRect, bitmapPaint);

        if (needCurrentValue) {
            // %.0f rounds to a whole number; because currentValue follows the animation, the
            // number counts toward the target.
            canvas.drawText(String.format("%.0f", currentValue), centerX, centerY - textSize / 2, valuePaint); //画当前值
        }
        if (needUnit) {
            canvas.drawText(unit, centerX, centerY + textSize * 2 / 3, unitPaint); //画单位
        }
        if (needTitle) {
            canvas.drawText(title, centerX, centerY - textSize * 5 / 3, titlePaint); //画标题
        }
        // The end labels are fixed strings on the center line, placed just inside the left and
        // right ends of the progress stroke.
        canvas.drawText("0", APPRADIAN_PADDING * 2 + progressWidth + labelTextSize, centerY, minLabelPaint); //画0字
        canvas.drawText("100", centerX * 2 - APPRADIAN_PADDING * 3 - progressWidth - labelTextSize, centerY, maxLabelPaint); //100字

        // Requests the next frame on every draw, which keeps the view redrawing; the animation
        // listener relies on this, since it changes fields without invalidating.
        invalidate();//重新调用onDraw方法绘制
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are not consulted: width is the arc's full width, 2 * centerX, and
        // height covers only the upper half of the circle plus two hint-size lines and the
        // padding.
        final int preferredWidth = (int) (progressWidth + diameter + padding * 2 + APPRADIAN_PADDING * 2);
        final int preferredHeight = (int) (diameter / 2 + hintSize * 2 + padding * 2);
        setMeasuredDimension(preferredWidth, preferredHeight);
    }

    /**
     * 设置大弧线宽度
     *
     * @param bgArcWidth 弧形宽度
     */
    public void setBgArcWidth(int bgArcWidth) {
        // Stored only; the background paint took its stroke width in initPainters at construction.
        this.bgArcWidth = bgArcWidth;
    }

    /**
     * 设置当前值
     *
     * @param currentValues 当前值
     */
    public void setCurrentValues(float currentValues) {
        // Clamps to [0, maxValue]: with maxValue 100, 150 becomes 100 and -5 becomes 0, so the
        // sweep stays between 0 and sweepAngle.
        if (currentValues > maxValue) {
            currentValues = maxValue;
        }
        if (currentValues < 0) {
            currentValues = 0;
        }
        this.currentValue = currentValues;
        // Starting from animatedAngle, the arc's current sweep even mid-animation, lets a new
        // value continue from where the arc is drawn instead of jumping back to 0.
        animStartValue = animatedAngle;
        animateProgress(animStartValue, currentValues * angleScale, animDuration);
    }

    /**
     * 设置直径
     *
     * @param diameter 直径
     */
    public void setDiameter(int diameter) {
        // Takes dp and converts it, unlike the other size setters; arcRect and the centers from
        // initPainters keep the old size, while onMeasure and the dial use the new one.
        this.diameter = dpToPx(diameter);
    }

    /**
     * 设置底部字体大小
     *
     * @param hintSize 底部字体大小
     */
    public void setHintSize(int hintSize) {
        this.hintSize = hintSize;
    }

    /**
     * 设置最大值
     *
     * @param maxValues 最大值
     */
    public void setMaxValues(float maxValues) {
        this.maxValue = maxValues;
        // Keeps the degrees-per-unit ratio in step with the maximum: sweep 180 and max 200 give
        // 0.9, so a value of 100 maps to 90 degrees; the current arc is not re-animated.
        angleScale = sweepAngle / maxValue;
    }

    // From the field defaults, 180 / 100, until setMaxValues; a view made in code keeps it.
    private float angleScale = sweepAngle / maxValue;

    /**
     * 设置弧线宽度
     *
     * @param progressWidth 弧线宽度
     */
    public void setProgressWidth(int progressWidth) {
        // Stored in pixels; onDraw and onMeasure read it, but the paint stroke and arcRect keep
        // the width set in initPainters.
        this.progressWidth = progressWidth;
    }

    /**
     * 设置字体大小
     *
     * @param textSize 字体大小
     */
    public void setTextSize(int textSize) {
        // Moves the text positions in onDraw but not the value paint's size, which initPainters
        // set.
        this.textSize = textSize;
    }

    /**
     * 设置单位
     *
     * @param unit 单位
     */
    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }
}
