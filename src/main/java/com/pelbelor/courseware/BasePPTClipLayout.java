/*
 * Clips an Android RelativeLayout's drawing to animated shapes for slide transitions, and paints a
 * rectangular, rounded or oval background with an optional border taken from shape style data.
 * Each public setter builds a clip shape from the measured size and a progress value, stores it in
 * one of three shared fields, and calls postInvalidate. dispatchDraw then applies those clips,
 * draws the background and draws the children, so the same shape cuts both. The rectangle clip
 * stays active until cancelAnim, but both paths are cleared once they are used, so a path setter
 * must run again before every frame that should keep its shape. Subclasses supply the border,
 * corner radius, ratio and background color through protected fields and setShapeStyle.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * Layout that clips both its own background and its children, for slide enter and exit animations.
 * Three clips stack in dispatchDraw: rectF, which lasts until cancelAnim; path, which is
 * intersected; and diamondXorPath, which is subtracted. Both paths apply to one frame only.
 */
public abstract class BasePPTClipLayout extends RelativeLayout {
    /**
     * When true, dispatchDraw applies no rectangle clip. Every rectangle setter sets it to false,
     * and cancelAnim sets it back to true.
     */
    private boolean isInit = true;
    /**
     * Rectangle clip in view pixels. Each rectangle setter rewrites all four edges, and
     * dispatchDraw reads it only while isInit is false.
     */
    private RectF rectF;
    /**
     * A single Paint shared by all background drawing. resetPaint clears and reconfigures it
     * before each shape, so no color or stroke carries over from the previous shape.
     */
    private Paint innerPaint;
    /**
     * Number of equal slices the blinds setters divide the view into. With a measured height of
     * 600, each horizontal slice is 100 pixels tall.
     */
    private int blindsCount = 6;//百叶窗条数

    private Path path;//圆形/菱形动画用
    private Path diamondXorPath;//菱形动画用，干掉中间区域，剩外圈四边形
    /**
     * Copied from the shape style in setShapeStyle, together with horizontalFlipScale.
     */
    public int verticalFlipScale;
    public int horizontalFlipScale;
    /**
     * Only the first element is read. It is multiplied by ratio and used as both the x and y
     * corner radius. Null or empty selects the square-cornered branches.
     */
    public List<Double> borderCornerRadius;
    /**
     * Chooses the background shape in drawBg. Null, or an empty type, falls back to the plain
     * rectangle.
     */
    protected Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;
    /**
     * Fill color string passed to Color.parseColor. Null or empty means no fill is drawn.
     */
    protected String textBackgroundColor;

    /**
     * Every constructor runs init right after the superclass constructor, so the paint, rectangles
     * and paths exist before any setter or draw uses them.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BasePPTClipLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public BasePPTClipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public BasePPTClipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePPTClipLayout(Context context) {
        super(context);
        init();
    }

    protected float ratio;//比例系数
    /**
     * Border color string for Color.parseColor. Null or empty selects the borderless branches, and
     * so does a thickness of zero or less.
     */
    protected String borderColor;
    /**
     * Border width in pixels, already scaled in setShapeStyle. The stroke is centered on a
     * rectangle inset by half of this value.
     */
    protected double borderThickness;


    /**
     * The clips stack in order, each narrowing the last: first the rectangle, then an intersection
     * with path, then a subtraction of diamondXorPath. drawBg and super.dispatchDraw both run
     * after all of the clips, so the background and the children are cut by the same shape.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!isInit) canvas.clipRect(rectF);
        // The emptiness check matters because intersecting with an empty path would leave nothing
        // visible. Resetting after the clip makes the shape last one frame only, so a redraw from
        // any other cause draws without it.
        if (path != null && !path.isEmpty()) {//圆形/菱形动画用
            canvas.clipPath(path);
            path.reset();
        }

        if (diamondXorPath != null && !diamondXorPath.isEmpty()) {//菱形动画用，干掉中间区域，剩外圈四边形
            // Subtracting the path from the current clip removes its interior and leaves everything
            // around it visible. This cuts out the middle of the view.
            canvas.clipPath(diamondXorPath, Region.Op.DIFFERENCE);
            // Cleared like path, so the hole lasts only for this frame.
            diamondXorPath.reset();
        }

        // Runs after the clips, so the background is cut too. It also runs before
        // super.dispatchDraw, so it sits beneath the children.
        drawBg(canvas);

        super.dispatchDraw(canvas);
    }

    private RectF rectFBorder, rectFInnerBg;

    /**
     * Matches are case-insensitive. Type "Icon" with IconType "ShapeRing" draws an oval, and
     * "ShapeSquare" or "ShapeRect" draws a rectangle. Nothing is drawn for an empty or other
     * IconType, for type "Line", or for any other type.
     */
    private void drawBg(Canvas canvas) {
        if (extensionStyle == null || TextUtils.isEmpty(extensionStyle.type)) {
            drawRectBg(canvas);
        } else {
            if (extensionStyle.type.equalsIgnoreCase("Icon")) {
                if (!TextUtils.isEmpty(extensionStyle.IconType)) {
                    if (extensionStyle.IconType.equalsIgnoreCase("ShapeRing")) {
                        drawRingBg(canvas);
                    }
                    if (extensionStyle.IconType.equalsIgnoreCase("ShapeSquare") ||
                            extensionStyle.IconType.equalsIgnoreCase("ShapeRect")) {
                        drawRectBg(canvas);
                    }
                }
            } else if (extensionStyle.type.equalsIgnoreCase("Line")) {

            }
        }
    }

    /**
     * Two tests give four cases. The first is whether a border is present (non-empty color and
     * thickness above zero), the second whether a corner radius is present. Any exception is
     * caught, such as the IllegalArgumentException Color.parseColor throws for a string it cannot
     * read. Background drawing then stops for this frame, while the children still draw.
     */
    private void drawRectBg(Canvas canvas) {
        try {
            if (TextUtils.isEmpty(borderColor) || borderThickness <= 0) {//无边框
                //================================无边框=================================>
                if (!TextUtils.isEmpty(textBackgroundColor)) {//有背景颜色
                    //==============================无边框，有圆角====================================>
                    if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                        // rectFInnerBg is reused across frames, so all four edges are rewritten
                        // from the current size before each use.
                        rectFInnerBg.left = 0;
                        rectFInnerBg.top = 0;
                        rectFInnerBg.right = getWidth();
                        rectFInnerBg.bottom = getHeight();
                        // The width argument has no effect on a FILL style paint.
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 0.1f);
                        canvas.drawRoundRect(rectFInnerBg,
                                (float) (borderCornerRadius.get(0) * ratio),
                                (float) (borderCornerRadius.get(0) * ratio),
                                innerPaint);
                    } else {//无边框，无圆角
                        // With no radius, drawColor floods the whole current clip with the parsed
                        // color.
                        canvas.drawColor(Color.parseColor(textBackgroundColor));
                    }
                }
            } else {//有边框
                //================================有边框#背景，有圆角=================================>
                if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                    // Example: thickness 4 on a 100-pixel width puts the stroke rectangle at 2 to
                    // 98. Half of the 4-pixel stroke falls on each side of that line, so the paint
                    // covers exactly 0 to 100 and stays inside the view.
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                    rectFBorder.left = (float) (0 + borderThickness / 2d);
                    rectFBorder.top = (float) (0 + borderThickness / 2d);
                    rectFBorder.right = (float) (getWidth() - borderThickness / 2d);
                    rectFBorder.bottom = (float) (getHeight() - borderThickness / 2d);
                    canvas.drawRoundRect(rectFBorder,
                            (float) (borderCornerRadius.get(0) * ratio),
                            (float) (borderCornerRadius.get(0) * ratio),
                            innerPaint);

                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 0.1f);
                        // The fill is inset by the full thickness so it begins where the stroke
                        // ends. With thickness 4 on a 100-pixel width it spans 4 to 96, and it
                        // uses the same corner radius as the border.
                        rectFInnerBg.left = (float) borderThickness;
                        rectFInnerBg.top = (float) borderThickness;
                        rectFInnerBg.right = (float) getWidth() - (float) borderThickness;
                        rectFInnerBg.bottom = (float) getHeight() - (float) borderThickness;
                        canvas.drawRoundRect(rectFInnerBg,
                                (float) (borderCornerRadius.get(0) * ratio),
                                (float) (borderCornerRadius.get(0) * ratio),
                                innerPaint);
                    }
                } else {
                    //================================有边框#背景，无圆角=================================>
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                    // Same half-thickness inset as the rounded case, so the square stroke fits
                    // within the view bounds.
                    canvas.drawRect((float) (0 + borderThickness / 2d),
                            (float) (0 + borderThickness / 2d),
                            (float) (getWidth() - borderThickness / 2d),
                            (float) (getHeight() - borderThickness / 2d),
                            innerPaint);

                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 1f);
                        canvas.drawRect((float) borderThickness,
                                (float) borderThickness,
                                (float) getWidth() - (float) borderThickness,
                                (float) getHeight() - (float) borderThickness,
                                innerPaint);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Draws ellipses fitted to the view. With a border, it strokes an oval inset by half the
     * thickness and fills one inset by the full thickness. Without a border, it fills a single
     * oval covering the whole view. Exceptions are swallowed as in drawRectBg.
     */
    private void drawRingBg(Canvas canvas) {
        try {
            if (rectFBorder == null || rectFInnerBg == null) {
                return;
            }
            // These full-bounds edges are used only by the borderless branch. The bordered branch
            // overwrites them with the half-thickness inset.
            rectFBorder.left = 0;
            rectFBorder.top = 0;
            rectFBorder.right = getWidth();
            rectFBorder.bottom = getHeight();

            if (!TextUtils.isEmpty(borderColor) && borderThickness > 0) {
                resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                rectFBorder.left = (float) (0 + borderThickness / 2d);
                rectFBorder.top = (float) (0 + borderThickness / 2d);
                rectFBorder.right = (float) (getWidth() - borderThickness / 2d);
                rectFBorder.bottom = (float) (getHeight() - borderThickness / 2d);
                canvas.drawOval(rectFBorder, innerPaint);

                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    resetPaint(textBackgroundColor, Paint.Style.FILL, 1f);
                    rectFInnerBg.left = (float) borderThickness;
                    rectFInnerBg.top = (float) borderThickness;
                    rectFInnerBg.right = (float) getWidth() - (float) borderThickness;
                    rectFInnerBg.bottom = (float) getHeight() - (float) borderThickness;
                    canvas.drawOval(rectFInnerBg, innerPaint);
                }
            } else {
                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    resetPaint(textBackgroundColor, Paint.Style.FILL, 1f);
                    canvas.drawOval(rectFBorder, innerPaint);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Creates the shared drawing objects once, and the setters and draw code reuse them. The one
     * exception is the sector setters, which each allocate a new oval RectF per call.
     */
    private void init() {
        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.FILL);
        rectF = new RectF();

        path = new Path();//圆形/菱形动画用
        diamondXorPath = new Path();//菱形动画用，干掉中间区域，剩外圈四边形
        path.reset();
        diamondXorPath.reset();

        rectFBorder = new RectF();
        rectFInnerBg = new RectF();
    }

    /**
     * Reset first clears any color, style or width left over from the previous shape. An
     * IllegalArgumentException from Color.parseColor propagates to the caller's catch block.
     */
    private void resetPaint(String color, Paint.Style style, float width) {
        innerPaint.reset();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.parseColor(color));
        innerPaint.setStyle(style);
        innerPaint.setStrokeWidth(width);
    }

    //将所有内容显示
    public void cancelAnim() {
        // Setting isInit back to true drops the rectangle clip, and resetting both paths drops the
        // other two, so the next frame shows the whole view. postInvalidate also works when called
        // off the UI thread.
        isInit = true;
        path.reset();
        diamondXorPath.reset();
        postInvalidate();
    }

    /**
     * The visible strip runs from the top down to value. With height 400, value 100 shows the top
     * quarter, and value 400 shows everything.
     */
    public void setUpInNeedAddBottom(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = value;
            postInvalidate();
        }
    }

    /**
     * The visible area runs from value down to the bottom. Value 0 shows everything, and the
     * measured height shows nothing.
     */
    public void setUpOutNeedAddTop(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = value;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }

    }

    /**
     * The visible area runs from the left edge to value. With width 300, value 150 shows the left
     * half.
     */
    public void setLeftInNeedAddRight(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = value;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * The visible area runs from value to the right edge. Value 0 shows everything.
     */
    public void setLeftOutNeedAddLeft(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = value;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Builds the same rectangle as setLeftOutNeedAddLeft.
     */
    public void setRightInNeedReduceLeft(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = value;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Builds the same rectangle as setLeftInNeedAddRight.
     */
    public void setRightOutNeedReduceRight(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = value;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Builds the same rectangle as setUpOutNeedAddTop.
     */
    public void setBottomInNeedReduceTop(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = value;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Builds the same rectangle as setUpInNeedAddBottom.
     */
    public void setBottomOutNeedReduceBottom(float value) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = value;
            postInvalidate();
        }
    }

    /**
     * 上下对开，变成中线段
     */
    public void setTopBottomSplitClose(float value) {
        // Trims value from both the top and the bottom. With height 400, value 100 keeps rows 100
        // to 300, and value 200 leaves an empty band.
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = value;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() - value;
            postInvalidate();
        }
    }

    /**
     * 上下开幅
     */
    public void setTopBottomSplitOpen(float value) {
        // A band centered on the middle with half-height value. With height 400, value 50 shows
        // rows 150 to 250, and value 200 shows the full height.
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = getMeasuredHeight() / 2f - value;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() / 2f + value;
            postInvalidate();
        }
    }

    /**
     * 左右对开，劈开成两边
     */
    public void setLeftRightSplitClose(float value) {
        // Trims value from both sides. Value equal to half the width leaves nothing visible.
        if (rectF != null) {
            isInit = false;
            rectF.left = value;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() - value;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * 左右对开，变成中线段
     */
    public void setLeftRightSplitOpen(float value) {
        // A column centered on the middle with half-width value. Value 0 shows nothing, and half
        // the width shows everything.
        if (rectF != null) {
            isInit = false;
            rectF.left = getMeasuredWidth() / 2f - value;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() / 2f + value;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }


    /**
     * 上部分与下部分对开变中心，需剔除中间部分
     */
    public void setTopBottomToMiddleSplitOpen(float value) {
        // The band from value to height minus value is hidden through the difference clip. Value 0 hides
        // everything, and value at half the height hides nothing. These path setters leave rectF
        // and isInit untouched.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            // Example: with height 400 and value 100, rows 100 to 300 are hidden, leaving the top
            // and bottom quarters.
            diamondXorPath.moveTo(0, value);
            diamondXorPath.lineTo(getMeasuredWidth(), value);
            diamondXorPath.lineTo(getMeasuredWidth(), getMeasuredHeight() - value);
            diamondXorPath.lineTo(0, getMeasuredHeight() - value);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * 中线段变上部分与下部分
     */
    public void setMiddleToTopBottomSplitClose(float value) {
        // A centered band with half-height value is subtracted. With height 400, value 50 hides
        // rows 150 to 250. Value 0 hides nothing, and value 200 hides everything.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            diamondXorPath.moveTo(0, getMeasuredHeight() / 2f - value);
            diamondXorPath.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2f - value);
            diamondXorPath.lineTo(getMeasuredWidth(), getMeasuredHeight() / 2f + value);
            diamondXorPath.lineTo(0, getMeasuredHeight() / 2f + value);
            postInvalidate();
        }
    }

    /**
     * 左右两边对开变中心，需剔除中间部分
     */
    public void setLeftRightToMiddleSplitOpen(float value) {
        // Columns from value to width minus value are hidden. With width 300, value 50 hides 50 to
        // 250, and value 150 hides nothing.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            diamondXorPath.moveTo(value, 0);
            diamondXorPath.lineTo(getMeasuredWidth() - value, 0);
            diamondXorPath.lineTo(getMeasuredWidth() - value, getMeasuredHeight());
            diamondXorPath.lineTo(value, getMeasuredHeight());
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * 中线段变左右两边
     */
    public void setMiddleToLeftRightSplitClose(float value) {
        // A centered column with half-width value is subtracted. Value 0 hides nothing, and half
        // the width hides everything.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            diamondXorPath.moveTo(getMeasuredWidth() / 2f - value, 0);
            diamondXorPath.lineTo(getMeasuredWidth() / 2f + value, 0);
            diamondXorPath.lineTo(getMeasuredWidth() / 2f + value, getMeasuredHeight());
            diamondXorPath.lineTo(getMeasuredWidth() / 2f - value, getMeasuredHeight());
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * 百叶窗上下闭合，没有遮罩
     */
    public void setBlindsUpClose(float value) {
        // Each strip starts at the top of its slice and grows downward by value. With height 600,
        // value 40 shows rows 0 to 40, 100 to 140 and so on, and value 100 or more shows
        // everything. Float division keeps the slices even when the height is not a multiple of
        // blindsCount.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float height = ((getMeasuredHeight() * 1f) / blindsCount) * i;
                path.addRect(0, height, getMeasuredWidth(), height + value, Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * 百叶窗上下开幅，出现空缺
     */
    public void setBlindsUpOpen(float value) {
        // Each strip ends at the bottom of its slice and grows upward. With height 600, value 40
        // shows rows 60 to 100, 160 to 200 and so on.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float height = ((getMeasuredHeight() * 1f) / blindsCount) * (i + 1);
                path.addRect(0, height - value, getMeasuredWidth(), height, Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * 百叶窗左右闭合，没有遮罩
     */
    public void setBlindsLeftClose(float value) {
        // The same strips turned sideways. Each starts at the left of its slice and widens to the
        // right by value.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float width = ((getMeasuredWidth() * 1f) / blindsCount) * i;
                path.addRect(width, 0, width + value, getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }

    }

    /**
     * 百叶窗左右开幅，出现空缺
     */
    public void setBlindsLeftOpen(float value) {
        // Each column ends at the right of its slice and widens to the left by value.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float width = ((getMeasuredWidth() * 1f) / blindsCount) * (i + 1);
                path.addRect(width - value, 0, width, getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * 菱形内遮罩，从外到内闭合，出现空缺
     *
     * @param value =0时全是空的，=1时全不空
     */
    public void setDiamondInnerClose(float value) {
        // At value 0 the vertices are (w/2,-h/2), (-w/2,h/2), (w/2,3h/2) and (3w/2,h/2). The
        // diamond's edges pass through the view corners, so the whole view stays visible. Value
        // 0.5 gives the diamond through the edge midpoints. Value 1 collapses all four vertices to
        // the center, so nothing stays visible.
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            path.moveTo(width / 2f, -height / 2f + (height * value));
            path.lineTo(-width / 2f + (width * value), height / 2f);
            path.lineTo(width / 2f, height + height / 2f - (height * value));
            path.lineTo(width + width / 2f - (width * value), height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * 菱形内开幅，去掉中间显示出四角的部分
     *
     * @param value =0时全是空的，=1时全不空
     */
    public void setDiamondInnerOpen(float value) {
        if (diamondXorPath != null) {
            // Value 0 removes a diamond covering the whole view and hides all of it. Value 0.5
            // hides the diamond through the edge midpoints and leaves four corner triangles. Value
            // 1 collapses the diamond to the center and hides nothing.
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            // Same diamond as setDiamondInnerClose, but its interior is removed from the clip, so
            // the parts outside it show.
            diamondXorPath.moveTo(width / 2f, -height / 2f + (height * value));
            diamondXorPath.lineTo(-width / 2f + (width * value), height / 2f);
            diamondXorPath.lineTo(width / 2f, height + height / 2f - (height * value));
            diamondXorPath.lineTo(width + width / 2f - (width * value), height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    //菱形外闭幅，= 0 本身了(p - p = 0)，= 1 全是空的(p + p = 2p)
    public void setDiamondOuterClose(float value) {
        // Each vertex lies w*value or h*value from the center, and the diamond is subtracted.
        // Value 0 is a point and hides nothing. Value 0.5 hides the diamond through the edge
        // midpoints. Value 1 matches the value-0 diamond of setDiamondInnerClose and hides the
        // whole view.
        if (diamondXorPath != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(width / 2f, height / 2f - (height * value));
            diamondXorPath.lineTo(width / 2f - (width * value), height / 2f);
            diamondXorPath.lineTo(width / 2f, height / 2f + (height * value));
            diamondXorPath.lineTo(width / 2f + (width * value), height / 2f);
            diamondXorPath.close();

            postInvalidate();
        }
    }

    //菱形外开幅，= 0 全是空的(0 - 0 = 0)，= 1 显示本身了(k - 0 = k)
    public void setDiamondOuterOpen(float value) {
        // The same centered diamond, intersected instead. Value 0 shows nothing, value 0.5 shows
        // the diamond through the edge midpoints, and value 1 shows the whole view.
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            path.moveTo(width / 2f, height / 2f - (height * value));
            path.lineTo(width / 2f - (width * value), height / 2f);
            path.lineTo(width / 2f, height / 2f + (height * value));
            path.lineTo(width / 2f + (width * value), height / 2f);
            path.close();

            postInvalidate();
        }
    }

    /**
     * 圆形顺时针闭合
     */
    public void setSectorClockwiseClose(float value) {
        // The radius is the full diagonal, which exceeds the distance from the center to any
        // corner, so the wedge reaches past every corner. Angle 270 points straight up because y
        // grows downward, and a positive sweep turns clockwise. Joining the arc to the center
        // forms a wedge, which is subtracted: value 0.25 hides the quarter from 12 to 3 o'clock.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float mRadius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF oval = new RectF(width / 2f - mRadius, height / 2f - mRadius, width + mRadius - width / 2f, height + mRadius - height / 2f);
            diamondXorPath.addArc(oval, 270, value * 360);
            diamondXorPath.lineTo(width / 2f, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * 圆形逆时针闭合
     */
    public void setSectorCounterClockwiseClose(float value) {
        // The wedge sweeps 360 minus value*360 clockwise from 12 o'clock and is intersected. Value
        // 0.25 keeps 12 round to 9 o'clock and hides the top-left quarter, so the hidden part
        // grows counterclockwise.
        if (path != null) {
            path.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float mRadius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF oval = new RectF(width / 2f - mRadius, height / 2f - mRadius, width + mRadius - width / 2f, height + mRadius - height / 2f);
            path.addArc(oval, 270, 360 - value * 360);
            path.lineTo(width / 2f, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * 圆形逆时针开幅，去掉中间显示外圈
     */
    public void setSectorCounterClockwiseOpen(float value) {
        // The same wedge as setSectorCounterClockwiseClose, subtracted instead. Value 0.25 hides
        // 12 round clockwise to 9 o'clock and leaves the top-left quarter visible, so the visible
        // part grows counterclockwise from 12.
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float mRadius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF oval = new RectF(width / 2f - mRadius, height / 2f - mRadius, width + mRadius - width / 2f, height + mRadius - height / 2f);
            diamondXorPath.addArc(oval, 270, 360 - value * 360);
            diamondXorPath.lineTo(width / 2f, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * 圆形顺时针开幅
     */
    public void setSectorClockwiseOpen(float value) {
        // A wedge of value*360 degrees from 12 o'clock is intersected. Value 0.25 shows only 12 to
        // 3 o'clock, and the visible part grows clockwise.
        if (path != null) {
            path.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float mRadius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF oval = new RectF(width / 2f - mRadius, height / 2f - mRadius, width + mRadius - width / 2f, height + mRadius - height / 2f);
            path.addArc(oval, 270, value * 360);
            path.lineTo(width / 2f, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Acts only when a flip scale is non-zero or a border color is present. Otherwise nothing is
     * applied, not even opacity or rotation. Each view property sits in its own try block, so one
     * failure does not skip the others.
     */
    protected void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyle, float realRatio) {
        if (shapeStyle == null) {
            return;
        }
        if (shapeStyle.VerticalFlipScale != 0 || shapeStyle.HorizontalFlipScale != 0 || !TextUtils.isEmpty(shapeStyle.BorderColor)) {
            try {
                setAlpha((float) shapeStyle.Opacity);
            } catch (Exception e) {

            }
            try {
                setScaleY((float) shapeStyle.ScaleRatio);
                setScaleX((float) shapeStyle.ScaleRatio);
            } catch (Exception e) {

            }
            try {
                setRotation((float) shapeStyle.Rotation);
            } catch (Exception e) {

            }
            verticalFlipScale = shapeStyle.VerticalFlipScale;
            horizontalFlipScale = shapeStyle.HorizontalFlipScale;
            borderColor = shapeStyle.BorderColor;
            // The thickness is scaled here, while corner radii are scaled by ratio at draw time.
            // For example, 2 with realRatio 1.5 gives a 3-pixel border.
            borderThickness = shapeStyle.BorderThickness * realRatio;
        }
    }

}
