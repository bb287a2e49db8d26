/*
 * Renders one slide text-box shape as a single-line editable field that draws its own border and
 * fill. fillState is the entry point: it stores the scale ratio and applies opacity, scale,
 * rotation, border and background from the shape style. When a text range is given, it then sets
 * text, underline, colors, typeface, size and gravity. Border color, scaled thickness, corner
 * radii and text background color are kept in fields that onDraw reads on each frame through
 * drawRectBg. Until fillState runs, ratio is 0, so any corner radius multiplies to 0 and corners
 * draw square.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

public class PPTEditText extends AppCompatEditText {

    /**
     * Hex color string for Color.parseColor; null or empty means drawRectBg paints no border.
     */
    protected String borderColor;
    /**
     * Set only by setTextStyle; drawRectBg fills the box with it when non-empty.
     */
    protected String textBackgroundColor;
    /**
     * Border width in pixels, already multiplied by ratio (and doubled for thin borders) in
     * setShapeStyle.
     */
    protected double borderThickness;
    /**
     * Last non-empty text applied by setTextStyle; an empty Text leaves it unchanged.
     */
    public String textStr;
    /**
     * Scale from slide units to pixels, applied to corner radii at draw time; 0 until fillState
     * runs.
     */
    private float ratio;
    float[] radii = {0, 0, 0, 0, 0, 0, 0, 0};
    private Path path;
    private RectF rectF;
    private RectF innerRectF;
    /**
     * Only the first element is read, used as both the x and y radius and multiplied by ratio.
     */
    public List<Double> borderCornerRadius;
    /**
     * One paint shared by all drawing here; resetPaint reconfigures it before each shape.
     */
    private Paint innerPaint;

    public PPTEditText(Context context) {
        super(context);
        init(context);
    }

    public PPTEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PPTEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Picks one of four paths: no border with a rounded or square fill, or a rounded or square
     * stroke plus an optional fill. The stroke rectangle is inset by half the thickness because a
     * stroke straddles its path, and the fill is inset by the whole thickness so it starts where
     * the stroke ends. For example, thickness 4 on a 100x40 view strokes 2..98 by 2..38, so the
     * stroke covers 0..100, and the fill covers 4..96 by 4..36.
     */
    private void drawRectBg(Canvas canvas) {
        try {
            // A border needs both a color and a positive thickness; otherwise only the background
            // can appear.
            if (TextUtils.isEmpty(borderColor) || borderThickness <= 0){
                //无边框，仅绘制背景
                if (!TextUtils.isEmpty(textBackgroundColor)) {
                    if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                        rectF.left = 0;
                        rectF.top = 0;
                        rectF.right = getWidth();
                        rectF.bottom = getHeight();
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 0.1F);
                        // Radius 10 with ratio 1.5 gives 15 px corners.
                        canvas.drawRoundRect(rectF, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);
                    } else {
                        // Without radii, drawColor floods the whole clip and needs no paint.
                        canvas.drawColor(Color.parseColor(textBackgroundColor));
                    }
                }
            } else {
                if (borderCornerRadius != null && !borderCornerRadius.isEmpty()) {
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);

                    rectF.left = (float) (0 + borderThickness / 2);
                    rectF.top = (float) (0 + borderThickness / 2);
                    rectF.right = (float) (getWidth() - borderThickness / 2);
                    rectF.bottom = (float) (getHeight() - borderThickness / 2);
                    canvas.drawRoundRect(rectF, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);

                    //绘制背景
                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 1);
                        innerRectF.left = (float) (borderThickness);
                        innerRectF.top = (float) (borderThickness);
                        innerRectF.right = (float) getWidth() - (float) borderThickness;
                        innerRectF.bottom = (float) getHeight() - (float) borderThickness;
                        canvas.drawRoundRect(innerRectF, (float) (borderCornerRadius.get(0) * ratio), (float) (borderCornerRadius.get(0) * ratio), innerPaint);
                    }
                } else {
                    resetPaint(borderColor, Paint.Style.STROKE, (float) borderThickness);
                    canvas.drawRect((float) (0 + borderThickness / 2), (float) (0 + borderThickness / 2), (float) (getWidth() - borderThickness / 2), (float) (getHeight() - borderThickness / 2), innerPaint);
                    //背景颜色
                    if (!TextUtils.isEmpty(textBackgroundColor)) {
                        resetPaint(textBackgroundColor, Paint.Style.FILL, 1);
                        canvas.drawRect(
                                (float) (borderThickness),
                                (float) (borderThickness),
                                (float) getWidth() - (float) borderThickness,
                                (float) getHeight() - (float) borderThickness,
                                innerPaint
                        );
                    }
                }
            }
        }catch(Exception e){
            // Any failure, such as Color.parseColor rejecting a malformed string, is logged and
            // the text still draws without the box.
            Log.e("zhl", "出现异常："+e.getMessage());
        }
    }

    /**
     * The shape's border and background go under the text. The canvas is moved back by the
     * scroll, so they stay on the box while a long line scrolls.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // save and restore confine the scroll translation to the box, so super.onDraw still draws
        // the text at its scrolled position.
        canvas.save();
        canvas.translate(getScrollX(), getScrollY());
        drawRectBg(canvas);
        canvas.restore();
        super.onDraw(canvas);
    }

    /**
     * These paint defaults never reach the screen, because every paint use in drawRectBg is
     * preceded by resetPaint.
     */
    private void init(Context context) {
        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.parseColor("#ef3f3d"));
        innerPaint.setStyle(Paint.Style.FILL);
        innerPaint.setStrokeWidth(5);
        rectF = new RectF();
        innerRectF = new RectF();
        path = new Path();
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    private void resetPaint(String borderColor, Paint.Style style, float width) {
        // reset clears the style and width left from the previous pass, such as the STROKE used
        // for a border before the FILL for the background.
        innerPaint.reset();
        innerPaint.setAntiAlias(true);
        // A malformed color string throws here, and drawRectBg catches it.
        innerPaint.setColor(Color.parseColor(borderColor));
        innerPaint.setStyle(style);
        innerPaint.setStrokeWidth(width);

    }

    public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean, float ratio) {
        // ratio is stored first because drawRectBg reads it. setShapeStyle runs before
        // setTextStyle so a text background from setTextStyle can replace the plain background set
        // by setShapeStyle.
        this.ratio = ratio;
        setShapeStyle(shapeStyleBean, ratio);
        if (textRangeListBean != null) {//设置textBox类型的文本样式
            setTextStyle(textRangeListBean, shapeStyleBean, ratio);
        }
    }

    public void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, float ratio) {
        if (shapeStyleBean == null) {
            return;
        }
        //透明度
        try {
            // Each property sits in its own try, so a failure in one still lets the rest apply.
            setAlpha((float) shapeStyleBean.Opacity);
        } catch (Exception exception) {

        }
        //缩放
        try {
            setScaleX((float) shapeStyleBean.ScaleRatio);
            setScaleY((float) shapeStyleBean.ScaleRatio);
        } catch (Exception exception) {

        }
        //角度
        try {
            setRotation((float) shapeStyleBean.Rotation);
        } catch (Exception exception) {

        }
        // The style's own list object is kept, so later edits to that list show in the next draw.
        borderCornerRadius = shapeStyleBean.BorderCornerRadius;
        borderColor = shapeStyleBean.BorderColor;
        // The threshold tests the unscaled value. With ratio 1.5, thickness 2 becomes 2*1.5*2 = 6
        // px, and thickness 4 becomes 4*1.5 = 6 px as well.
        if (shapeStyleBean.BorderThickness < 4) {
            borderThickness = shapeStyleBean.BorderThickness * ratio * 2;
        } else {
            borderThickness = shapeStyleBean.BorderThickness * ratio;
        }
        // An unparsable color is ignored and the earlier background stays.
        if (!TextUtils.isEmpty(shapeStyleBean.Background)) {
            try {
                setBackgroundColor(Color.parseColor(shapeStyleBean.Background));
            } catch (Exception exception) {

            }
        }
    }

    /**
     * 设置自定义文本框的文字样式
     *
     * @param textRangeListBean
     * @param shapeStyle
     * @param ratio
     */
    public void setTextStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeListBean, Presentation.Slide.Shape.ShapeStyleBean shapeStyle, float ratio) {
        //单行显示
        setSingleLine(true);
        // Single-line mode is applied even when the range is null; everything below needs a range.
        if (textRangeListBean != null) {
            // The match ignores case.
            if (!TextUtils.isEmpty(textRangeListBean.Underline) && textRangeListBean.Underline.equalsIgnoreCase("Underline")) {
                //下划线
                getPaint().setUnderlineText(true);
                getPaint().setAntiAlias(true);
            }else{
                // Cleared explicitly, so a later call without Underline removes an underline set
                // earlier.
                getPaint().setUnderlineText(false);
            }
            // An empty Text keeps both the shown text and textStr as they were.
            if (!TextUtils.isEmpty(textRangeListBean.Text)) {
                textStr = textRangeListBean.Text;
                setText(textRangeListBean.Text);
            }

            if (!TextUtils.isEmpty(textRangeListBean.TextBackgroundColor)) {
                // Also saved for drawRectBg, which paints this color again beneath the text.
                textBackgroundColor = textRangeListBean.TextBackgroundColor;
                try {
                    setBackgroundResource(R.drawable.layer_shade_shape);
                    // mutate gives this view its own drawable state, so the edits below do not
                    // change other users of the same resource.
                    LayerDrawable layerDrawable = (LayerDrawable) getBackground().mutate();
                    // The inner inset starts at 0 and both layers start transparent, so with a
                    // null shapeStyle the layered drawable stays invisible.
                    layerDrawable.setLayerInset(1, 0, 0, 0, 0);
                    //外边框
                    GradientDrawable outside = (GradientDrawable) layerDrawable.getDrawable(0);
                    GradientDrawable center = (GradientDrawable) layerDrawable.getDrawable(1);
                    center.setColor(Color.parseColor("#00000000"));
                    outside.setStroke(0, Color.parseColor("#00000000"));
                    outside.setColor(Color.parseColor("#00000000"));
                    if (shapeStyle != null) {
                        // A null or empty radius list throws here and drops into the flat-color
                        // fallback below.
                        double cornerRadius1 = shapeStyle.BorderCornerRadius.get(0);
                        float cornerRadius = (float) (cornerRadius1 * ratio);
                        String borderColor1 = shapeStyle.BorderColor;
                        double borderThickness1 = shapeStyle.BorderThickness;
                        if (!TextUtils.isEmpty(borderColor1) && borderThickness1 > 0) {
                            // Truncated to int and not doubled here: thickness 1.5 at ratio 1.5
                            // gives 2.25, which becomes 2 px.
                            int finalBorderThickness = (int) (borderThickness1 * ratio);
                            // Insetting the inner layer by the border width keeps the fill inside
                            // the stroke.
                            layerDrawable.setLayerInset(1, finalBorderThickness, finalBorderThickness, finalBorderThickness, finalBorderThickness);
                            outside.setCornerRadius(cornerRadius);
                            outside.setStroke(finalBorderThickness, Color.parseColor(borderColor1));
                        }
                        center.setColor(Color.parseColor(textRangeListBean.TextBackgroundColor));
                        center.setCornerRadius(cornerRadius);
                    }

                } catch (Exception e) {
                    try {
                        // Flat-color fallback; if this also fails, the background stays as it was.
                        setBackgroundColor(Color.parseColor(textRangeListBean.TextBackgroundColor));
                    } catch (Exception exception) {

                    }
                }

            }
            if (!TextUtils.isEmpty(textRangeListBean.FontColor)) {
                try {
                    setTextColor(Color.parseColor(textRangeListBean.FontColor));
                } catch (Exception exception) {

                }
            }
            // Stays null when the font name matches none of the three checks; setTypeface with a
            // null face and a style then uses the default family in that style.
            Typeface typeface = null;
            if (!TextUtils.isEmpty(textRangeListBean.FontName)) {
                try {
                    // Matched by substring, so any name that merely contains one of these strings
                    // also selects that face.
                    if (textRangeListBean.FontName.contains("微软雅黑")) {
                        typeface = LWDataSingleton.getInstance().yaheiFace;
                        setTypeface(typeface);
                    } else if (textRangeListBean.FontName.contains("楷体")) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        setTypeface(typeface);
                    } else if (textRangeListBean.FontName.contains("Roman")) {
                        typeface = LWDataSingleton.getInstance().romeFace;
                        setTypeface(typeface);
                    }
                } catch (Exception exception) {

                }
            }
            // The three checks run in order and the last call wins, so a range that is both Bold
            // and Italic ends as BOLD_ITALIC.
            if (textRangeListBean.Bold) {
                //加粗
                setTypeface(typeface, Typeface.BOLD);
            }
            //斜体
            if (textRangeListBean.Italic) {
                setTypeface(typeface, Typeface.ITALIC);
            }
            if (textRangeListBean.Bold && textRangeListBean.Italic) {
                setTypeface(typeface, Typeface.BOLD_ITALIC);
            }
            if (textRangeListBean.FontSize > 0) {
                // Size in pixels is FontSize times ratio, so 20 at ratio 1.5 gives 30 px; a
                // non-positive size keeps the current size.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textRangeListBean.FontSize * ratio);
            }
            // Align l, c or r picks the horizontal side and Anchor u, m or b picks the vertical
            // one. An empty Anchor sets only the horizontal side, and an unknown Align or Anchor
            // value leaves gravity unchanged.
            if (!TextUtils.isEmpty(textRangeListBean.Align)) {
                if (textRangeListBean.Align.equals("l")) {
                    if (!TextUtils.isEmpty(textRangeListBean.Anchor)) {
                        if (textRangeListBean.Anchor.equals("u")) {
                            //上对齐
                            setGravity(Gravity.TOP | Gravity.LEFT);
                        } else if (textRangeListBean.Anchor.equals("m")) {
                            //中间对齐
                            setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

                        } else if (textRangeListBean.Anchor.equals("b")) {
                            //下面对齐
                            setGravity(Gravity.BOTTOM | Gravity.LEFT);
                        }
                    } else {
                        //左对齐
                        setGravity(Gravity.LEFT);
                    }
                } else if (textRangeListBean.Align.equals("c")) {
                    if (!TextUtils.isEmpty(textRangeListBean.Anchor)) {
                        if (textRangeListBean.Anchor.equals("u")) {
                            //上对齐
                            setGravity(Gravity.TOP | Gravity.CENTER);
                        } else if (textRangeListBean.Anchor.equals("m")) {
                            //中间对齐
                            setGravity(Gravity.CENTER);

                        } else if (textRangeListBean.Anchor.equals("b")) {
                            //下面对齐
                            setGravity(Gravity.BOTTOM | Gravity.CENTER);
                        }
                    } else {
                        //水平居中
                        setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else if (textRangeListBean.Align.equals("r")) {
                    if (!TextUtils.isEmpty(textRangeListBean.Anchor)) {
                        if (textRangeListBean.Anchor.equals("u")) {
                            //上对齐
                            setGravity(Gravity.TOP | Gravity.RIGHT);
                        } else if (textRangeListBean.Anchor.equals("m")) {
                            //中间对齐
                            setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);

                        } else if (textRangeListBean.Anchor.equals("b")) {
                            //下面对齐
                            setGravity(Gravity.BOTTOM | Gravity.RIGHT);
                        }
                    } else {
                        //右对齐
                        setGravity(Gravity.RIGHT);
                    }
                }
            }
        }
    }
}
