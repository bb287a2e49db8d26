/*
 * Draws a slide shape's border and fill under its child views, and clips the whole view to show
 * enter and exit transitions. Animation setters write one of three clip sources and call
 * postInvalidate. dispatchDraw applies them in order: the rectangle while isInit is false, then
 * path as an intersection, then diamondXorPath as a subtraction. It then draws the background and
 * the children inside the resulting clip. The two paths are cleared once they are used, but the
 * rectangle stays in force until cancelAnim.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Xfermode;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * Base for slide shape views: draws the shape's border and fill under the children, and clips the
 * whole view for transition animations. There are three clip sources. rectF applies only while
 * isInit is false. path intersects the clip, and diamondXorPath is subtracted from it.
 */
public abstract class BasePPTFrameLayout extends FrameLayout {
    /**
     * While true, dispatchDraw skips the rectF clip. Every rectangle setter sets it to false, and
     * only cancelAnim sets it back to true.
     */
    private boolean isInit = true;
    /**
     * Number of strips in the blinds effects. Each strip spans the measured height or width
     * divided by this count, for example 600 / 6 = 100 pixels.
     */
    private int blindsCount = 6;
    /**
     * Copied from the shape style in setShapeStyle, together with horizontalFlipScale.
     */
    public int verticalFlipScale;//垂直轴对称（即翻转180°）
    public int horizontalFlipScale;//水平轴翻转
    /**
     * Chooses the background shape in drawBg. A null style or empty type gives a rectangle. Type
     * "Icon" with IconType "ShapeRing" gives an oval, and "ShapeSquare" or "ShapeRect" gives a
     * rectangle.
     */
    protected Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;
    /**
     * Parsed with Color.parseColor on each draw. An empty value, or a thickness of zero or less,
     * means the shape has no border.
     */
    protected String borderColor;
    /**
     * Already in view pixels when setShapeStyle stores it, so the draw methods use it without
     * further scaling.
     */
    protected double borderThickness;
    /**
     * Only the first entry is read. drawRectBg uses it for both corner axes after multiplying it
     * by ratio.
     */
    public List<Double> borderCornerRadius;//边框圆角信息 1 个或者4 个数据
    /**
     * Fill colour inside the border. An empty value means no fill is drawn.
     */
    protected String textBackgroundColor;


    /**
     * One paint is shared by every background draw. resetPaint rebuilds it before each draw call,
     * so no colour or stroke width carries over from the previous shape.
     */
    private Paint innerPaint;
    private Xfermode xfermode;
    /**
     * Multiplies the corner radius in drawRectBg.
     */
    protected float ratio;//框实际尺寸/原始ppt尺寸

    /**
     * Every constructor calls init, so the paint, rectangles and paths exist before any setter or
     * draw can touch them.
     */
    public BasePPTFrameLayout(Context context) {
        super(context);
        init();
    }

    public BasePPTFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BasePPTFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BasePPTFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * An unknown type, type "Line", or an "Icon" with an empty or unmatched IconType leaves the
     * background undrawn. The children are still drawn afterwards.
     */
    private void drawBg(Canvas canvas) {
        if (extensionStyle == null || TextUtils.isEmpty(extensionStyle.type)) {
            drawRectBg(canvas);
            return;
        } else if (extensionStyle.type.equalsIgnoreCase("Icon")) {
            if (!TextUtils.isEmpty(extensionStyle.IconType)) {
                if (extensionStyle.IconType.equalsIgnoreCase("ShapeRing")) {
                    drawRingBg(canvas);
                }

                if (extensionStyle.IconType.equalsIgnoreCase("ShapeSquare") || extensionStyle.IconType.equalsIgnoreCase("ShapeRect")) {
                    drawRectBg(canvas);
                }
            }
        } else if (extensionStyle.type.equalsIgnoreCase("Line")) {
        }


    }

    /**
     * Border strokes are centred on a rectangle inset by half the thickness, so their outer edge
     * meets the view edge. The fill is inset by the full thickness, so it starts at the stroke's
     * inner edge.
     */
    private void drawRectBg(Canvas canvas) {
        // Color.parseColor throws on an unparseable string. The catch then ends the background for
        // this frame with whatever was already drawn.
        try {
            if (TextUtils.isEmpty(borderColor) || borderThickness <= 0) {
                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    // Rounded corners need at least one radius entry, and only the first one is
                    // used for both axes, scaled by ratio. With no entries, the corners are
                    // square.
                    if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                        rectFInnerBg.left = 0;
                        rectFInnerBg.top = 0;
                        rectFInnerBg.right = getWidth();
                        rectFInnerBg.bottom = getHeight();
                        // The stroke width has no effect on a FILL paint. Only the colour and
                        // anti-aliasing matter here.
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 0.1f);
                        canvas.drawRoundRect(rectFInnerBg, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);
                    } else {
                        // Fills the whole current clip, including any animation clip, with no
                        // rounded corners.
                        canvas.drawColor(Color.parseColor(textBackgroundColor));
                    }
                }
            } else {
                if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                    // With thickness 4 and width 100, the stroke rectangle runs from 2 to 98, and
                    // the stroke itself covers 0 to 100.
                    rectFBorder.left = (float) (0 + borderThickness / 2);
                    rectFBorder.top = (float) (0 + borderThickness / 2);
                    rectFBorder.right = (float) (getWidth() - borderThickness / 2);
                    rectFBorder.bottom = (float) (getHeight() - borderThickness / 2);
                    canvas.drawRoundRect(rectFBorder, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);
                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 0.1f);
                        // In the same example, the fill runs from 4 to 96, which leaves no gap
                        // under the border.
                        rectFInnerBg.left = (float) borderThickness;
                        rectFInnerBg.top = (float) borderThickness;
                        rectFInnerBg.right = getWidth() - (float) borderThickness;
                        rectFInnerBg.bottom = getHeight() - (float) borderThickness;
                        canvas.drawRoundRect(rectFInnerBg, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);
                    }
                } else {
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                    canvas.drawRect((float) (0 + borderThickness / 2), (float) (0 + borderThickness / 2), (float) (getWidth() - borderThickness / 2), (float) (getHeight() - borderThickness / 2), innerPaint);
                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 1.0f);
                        canvas.drawRect((float) borderThickness, (float) borderThickness, getWidth() - (float) borderThickness, getHeight() - (float) borderThickness, innerPaint);
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Same border and fill rules as drawRectBg, but drawn as ovals inscribed in the view, with no
     * corner radius involved.
     */
    private void drawRingBg(Canvas canvas) {
        try {
            if (rectFBorder == null || rectFInnerBg == null) {
                return;
            }
            // Full-bounds oval, used for a fill when the shape has no border. The border branch
            // overwrites these values.
            rectFBorder.left = 0;
            rectFBorder.top = 0;
            rectFBorder.right = getWidth();
            rectFBorder.bottom = getHeight();

            if (TextUtils.isEmpty(borderColor) || borderThickness <= 0) {
                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    resetPaint(textBackgroundColor, Paint.Style.FILL, 1.0f);
                    canvas.drawOval(rectFBorder, innerPaint);
                }
            } else {
                resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                rectFBorder.left = (float) (0 + borderThickness / 2);
                rectFBorder.top = (float) (0 + borderThickness / 2);
                rectFBorder.right = (float) (getWidth() - borderThickness / 2);
                rectFBorder.bottom = (float) (getHeight() - borderThickness / 2);
                canvas.drawOval(rectFBorder, innerPaint);
                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    resetPaint(textBackgroundColor, Paint.Style.FILL, 1.0f);
                    rectFInnerBg.left = (float) borderThickness;
                    rectFInnerBg.top = (float) borderThickness;
                    rectFInnerBg.right = getWidth() - (float) borderThickness;
                    rectFInnerBg.bottom = getHeight() - (float) borderThickness;
                    canvas.drawOval(rectFInnerBg, innerPaint);
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * Allocates the shared drawing objects once. Every setter and dispatchDraw relies on them
     * being non-null.
     */
    private void init() {
        innerPaint = new Paint();
        innerPaint.setStyle(Paint.Style.FILL);
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);
        rectF = new RectF();

        path = new Path();
        diamondXorPath = new Path();
        path.reset();
        diamondXorPath.reset();

        rectFBorder = new RectF();
        rectFInnerBg = new RectF();
    }

    /**
     * Paint.reset clears every earlier setting before the new colour, style and width are applied.
     * A bad colour string throws here and is caught by the calling draw method.
     */
    private void resetPaint(String color, Paint.Style style, float strokeWidth) {
        innerPaint.reset();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.parseColor(color));
        innerPaint.setStyle(style);
        innerPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Turns every clip off. rectF keeps its old values but is ignored while isInit is true.
     * postInvalidate lets this be called from any thread.
     */
    public void cancelAnim() {
        isInit = true;
        path.reset();
        diamondXorPath.reset();
        postInvalidate();
    }

    private RectF rectF;
    private RectF rectFBorder;
    private RectF rectFInnerBg;
    private Path path;
    private Path diamondXorPath;

    /**
     * The clips are set before drawBg and super.dispatchDraw, so both the background and the
     * children are cut by them. Successive clips narrow each other.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (!isInit) {
            canvas.clipRect(rectF);
        }
        if (path != null && !path.isEmpty()) {
            canvas.clipPath(path);
            // Clearing after use means a path clip lasts only one frame. The animation must call
            // its setter again before every redraw, or the next frame is drawn without that clip.
            path.reset();
        }
        // The difference op keeps the area inside the current clip but outside the path. A sector or diamond
        // drawn here is therefore cut out of the view rather than kept.
        if (diamondXorPath != null && !diamondXorPath.isEmpty()) {
            canvas.clipPath(diamondXorPath, Region.Op.DIFFERENCE);
            diamondXorPath.reset();
        }
        drawBg(canvas);
        super.dispatchDraw(canvas);
    }

    /**
     * Keeps a full-height band centred horizontally, 2x wide. With width 200 and x 30, the band
     * runs from 70 to 130 and widens as x grows.
     */
    public void setLeftRightSplitOpen(float x) {
        if (rectF != null) {
            isInit = false;
            rectF.left = getMeasuredWidth() / 2.0f - x;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() / 2.0f + x;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Keeps the band from x to width minus x, which narrows as x grows. With width 200 and x 30,
     * it runs from 30 to 170. At x of 100 or more, nothing is left.
     */
    public void setLeftRightSplitClose(float x) {
        if (rectF != null) {
            isInit = false;
            rectF.left = x;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() - x;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Vertical form of the split open. With height 400 and y 50, the visible band runs from 150 to
     * 250.
     */
    public void setTopBottomSplitOpen(float y) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = getMeasuredHeight() / 2.0f - y;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() / 2.0f + y;
            postInvalidate();
        }
    }

    /**
     * Keeps y to height minus y. The band is empty once y reaches half the height.
     */
    public void setTopBottomSplitClose(float y) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = y;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() - y;
            postInvalidate();
        }
    }

    public void setSectorCounterClockwiseOpen(float factor) {
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            // The diagonal serves as the radius. Every corner lies within it, so the wedge from
            // the centre can cover the whole view. A 300 by 400 view gives 500.
            float length = (float) Math.sqrt(Math.pow(measuredWidth, 2) + Math.pow(measuredHeight, 2));
            // The oval is centred on the view centre with the radius as half-width. For 300 by
            // 400, it spans -350 to 650 horizontally.
            RectF oval = new RectF(measuredWidth / 2.0f - length, measuredHeight / 2.0f - length, measuredWidth + length - measuredWidth / 2.0f, measuredHeight + length - measuredHeight / 2.0f);
            // The arc starts at 270°, which is 12 o'clock, and a positive sweep runs clockwise.
            // The sweep is 360*(1-factor), so 0.25 gives 270°. Since this path is subtracted, the
            // removed wedge shrinks as factor grows.
            diamondXorPath.addArc(oval, 270, (360.0f - factor * 360.0f));
            // Joining the arc end to the centre before closing forms a pie wedge. Without it,
            // closing the path would cut along the chord and leave the centre out.
            diamondXorPath.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    public void setSectorCounterClockwiseClose(float factor) {
        if (path != null) {
            path.reset();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float length = (float) Math.sqrt(Math.pow(measuredWidth, 2) + Math.pow(measuredHeight, 2));
            RectF oval = new RectF(measuredWidth / 2.0f - length, measuredHeight / 2.0f - length, measuredWidth + length - measuredWidth / 2.0f, measuredHeight + length - measuredHeight / 2.0f);
            // Same sector as the counter-clockwise open, but it is intersected instead of subtracted.
            // Factor 0.25 keeps a 270° wedge.
            path.addArc(oval, 270, (360 - factor * 360));
            path.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * The sweep is factor times 360, and the wedge is intersected. Factor 0.25 keeps only the
     * quarter from 12 to 3 o'clock, and factor 1 shows the whole view.
     */
    public void setSectorClockwiseOpen(float factor) {
        if (path != null) {
            path.reset();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float length = (float) Math.sqrt(Math.pow(measuredWidth, 2) + Math.pow(measuredHeight, 2));
            RectF oval = new RectF(measuredWidth / 2.0f - length, measuredHeight / 2.0f - length, measuredWidth + length - measuredWidth / 2.0f, measuredHeight + length - measuredHeight / 2.0f);
            path.addArc(oval, 270, factor * 360);
            path.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Same wedge as the clockwise open, but subtracted. Factor 0.25 removes the quarter from 12 to
     * 3 o'clock, and factor 1 removes everything.
     */
    public void setSectorClockwiseClose(float factor) {
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            float length = (float) Math.sqrt(Math.pow(measuredWidth, 2) + Math.pow(measuredHeight, 2));
            RectF oval = new RectF(measuredWidth / 2.0f - length, measuredHeight / 2.0f - length, measuredWidth + length - measuredWidth / 2.0f, measuredHeight + length - measuredHeight / 2.0f);
            diamondXorPath.addArc(oval, 270, factor * 360);
            diamondXorPath.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    //wipe菱形外切 open
    public void setDiamondOuterOpen(float factor) {
        // The vertices sit factor times the height above and below the centre and factor times the
        // width to either side. At 0.5 the diamond touches the edge midpoints. At 1 its edges pass
        // through the corners, so the intersected clip shows the whole view.
        if (path != null) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            path.reset();
            path.moveTo(measuredWidth / 2.0f, measuredHeight / 2.0f - factor * measuredHeight);
            path.lineTo(measuredWidth / 2.0f - factor * measuredWidth, measuredHeight / 2.0f);
            path.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f + factor * measuredHeight);
            path.lineTo(measuredWidth / 2.0f + factor * measuredWidth, measuredHeight / 2.0f);
            path.close();
            postInvalidate();
        }
    }

    //wipe菱形外切 close
    public void setDiamondOuterClose(float factor) {
        // Same diamond as the outer open, but subtracted, so the hole grows from the centre. At
        // factor 1 the view is fully hidden.
        if (diamondXorPath != null) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(measuredWidth / 2.0f, measuredHeight / 2.0f - factor * measuredHeight);
            diamondXorPath.lineTo(measuredWidth / 2.0f - factor * measuredWidth, measuredHeight / 2.0f);
            diamondXorPath.lineTo(measuredWidth / 2.0f, measuredHeight / 2.0f + factor * measuredHeight);
            diamondXorPath.lineTo(measuredWidth / 2.0f + factor * measuredWidth, measuredHeight / 2.0f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    //wipe菱形内切 open
    public void setDiamondInnerOpen(float factor) {
        // The half-diagonals are (1 - factor) times the height and width. The diamond covers the
        // view at 0, touches the edge midpoints at 0.5 and shrinks to a point at 1. Subtracted,
        // this hides everything at 0 and nothing at 1.
        if (diamondXorPath != null) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(measuredWidth / 2.0f, -measuredHeight / 2.0f + factor * measuredHeight);
            diamondXorPath.lineTo(-measuredWidth / 2.0f + factor * measuredWidth, measuredHeight / 2.0f);
            diamondXorPath.lineTo(measuredWidth / 2.0f, measuredHeight + measuredHeight / 2.0f - factor * measuredHeight);
            diamondXorPath.lineTo(measuredWidth / 2.0f + measuredWidth - factor * measuredWidth, measuredHeight / 2.0f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    //wipe菱形内切 close
    public void setDiamondInnerClose(float factor) {
        // Same shrinking diamond as the inner open, but intersected. The whole view shows at
        // factor 0, and nothing shows at 1.
        if (path != null) {
            int measuredWidth = getMeasuredWidth();
            int measuredHeight = getMeasuredHeight();
            path.reset();
            path.moveTo(measuredWidth / 2.0f, -measuredHeight / 2.0f + factor * measuredHeight);
            path.lineTo(-measuredWidth / 2.0f + factor * measuredWidth, measuredHeight / 2.0f);
            path.lineTo(measuredWidth / 2.0f, measuredHeight + measuredHeight / 2.0f - factor * measuredHeight);
            path.lineTo(measuredWidth / 2.0f + measuredWidth - factor * measuredWidth, measuredHeight / 2.0f);
            path.close();
            postInvalidate();
        }
    }

    //百叶窗up open
    public void setBlindsUpOpen(float factor) {
        // Factor is in pixels, not a fraction. Each strip shows its bottom factor pixels. With
        // height 600 and factor 25, the first strip shows 75 to 100, and a factor of 100 shows
        // everything.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float v = getMeasuredHeight() / (blindsCount * 1.0f);
                path.addRect(0, v * (i + 1) - factor, getMeasuredWidth(), v * (i + 1), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    //百叶窗up close
    public void setBlindsUpClose(float factor) {
        // Each strip shows its top factor pixels. With height 600 and factor 25, the first strip
        // shows 0 to 25.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float v = getMeasuredHeight() / (blindsCount * 1.0f);
                path.addRect(0, v * i, getMeasuredWidth(), v * i + factor, Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    //百叶窗left open
    public void setBlindsLeftOpen(float factor) {
        // Horizontal form of the blinds up open. Each strip of width / 6 shows its rightmost
        // factor pixels.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float v = getMeasuredWidth() / (blindsCount * 1.0f);
                path.addRect(v * (i + 1) - factor, 0, v * (i + 1), getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    //百叶窗left close
    public void setBlindsLeftClose(float factor) {
        // Each strip of width / 6 shows its leftmost factor pixels, starting at i times the strip
        // width.
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                float v = getMeasuredWidth() / (blindsCount * 1.0f);
                path.addRect(v * i, 0, v * i + factor, getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * Keeps rows 0 to factor, with factor in pixels, so the view is revealed downwards as factor
     * grows.
     */
    public void setUpInNeedAddBottom(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = factor;
            postInvalidate();
        }
    }

    /**
     * Keeps factor down to the bottom, so the top edge of the visible area moves down as factor
     * grows.
     */
    public void setUpOutNeedAddTop(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = factor;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Produces the same clip as setUpOutNeedAddTop, from factor down to the bottom.
     */
    public void setBottomInNeedReduceTop(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = factor;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Keeps rows 0 to factor, so the visible area ends at factor.
     */
    public void setBottomOutNeedReduceBottom(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = factor;
            postInvalidate();
        }
    }

    /**
     * Keeps columns 0 to factor, so the view is revealed rightwards as factor grows.
     */
    public void setLeftInNeedAddRight(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = factor;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Keeps factor to the right edge, so the left edge of the visible area moves right as factor
     * grows.
     */
    public void setLeftOutNeedAddLeft(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = factor;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Keeps factor to the right edge. The top of -5 places the rectangle's upper edge above the
     * view, so no top rows are cut.
     */
    public void setRightInNeedReduceLeft(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = factor;
            rectF.top = -5;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Keeps columns 0 to factor.
     */
    public void setRightOutNeedReduceRight(float factor) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = factor;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }


    /**
     * PPT 关联属性
     *
     * @param shapeStyleBean
     */
    protected void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, float ratio) {
        // Each view transform below sits in its own try block, so a failure in one still lets the
        // later fields be applied.
        if (shapeStyleBean == null) {
            return;
        }
        try {
            setAlpha((float) shapeStyleBean.Opacity);
        } catch (Exception e) {
        }
        try {
            setScaleY((float) shapeStyleBean.ScaleRatio);
            setScaleX((float) shapeStyleBean.ScaleRatio);
        } catch (Exception e) {
        }

        try {
            setRotation((float) shapeStyleBean.Rotation);
        } catch (Exception e) {
        }

        verticalFlipScale = shapeStyleBean.VerticalFlipScale;
        horizontalFlipScale = shapeStyleBean.HorizontalFlipScale;

        borderColor = shapeStyleBean.BorderColor;
        // Thickness below 4 is doubled after scaling. Thickness 2 with ratio 1.5 gives 6, and
        // thickness 4 with ratio 1.5 also gives 6. The ratio argument is used only here; corner
        // radii use the ratio field.
        if (shapeStyleBean.BorderThickness < 4) {
            borderThickness = shapeStyleBean.BorderThickness * ratio * 2;
        } else {
            borderThickness = shapeStyleBean.BorderThickness * ratio;
        }
    }
}
