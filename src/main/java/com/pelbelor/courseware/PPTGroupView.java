/*
 * Renders a group shape as a container view. The group's nested shape tree is flattened into leaf
 * shapes, the group's opacity, scale and rotation are applied to this view, and the leaves are
 * handed to the slide view, which builds their views. setShapeStyleAndShowChildShapes is the entry
 * point: it records the fallback size and the group, fills allShapes through getAllShapes, then
 * calls showAllShapes. showAllShapes rewrites chemistry func values and defers the hand-off until
 * after layout.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.entity.Presentation;

import java.util.ArrayList;
import java.util.List;

/**
 * 组合形状的view
 */
public class PPTGroupView extends BasePPTFrameLayout {

    /**
     * Its style Width drives getScaleRatio, and its style Width and Height are passed to the slide
     * view along with the leaves.
     */
    private Presentation.Slide.Shape groupShape;
    /**
     * Holds leaf shapes in depth-first order; nested groups never appear here, only their leaves.
     */
    private List<Presentation.Slide.Shape> allShapes = new ArrayList<>();
    /**
     * Pixel size given by the caller, used in place of the measured size while the view is still
     * unmeasured.
     */
    private int gHeight;
    private int gWidth;

    public PPTGroupView(Context context) {
        super(context);
        initView(context);
    }

    public PPTGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTGroupView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Walks the tree depth-first. A child whose shapeType is "msoGroup" (in any case) is descended
     * into rather than added, so an inner group contributes its leaves in place. A null or empty
     * shapeList adds nothing.
     */
    private void getAllShapes(Presentation.Slide.Shape shape) {
        List<Presentation.Slide.Shape> list = shape.shapeList;
        if (list == null || list.isEmpty()) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            Presentation.Slide.Shape shape1 = list.get(i);
            if (shape1.shapeType.equalsIgnoreCase("msoGroup")) {
                getAllShapes(shape1);
            } else {
                allShapes.add(shape1);
            }
        }
    }

    /**
     * Converts design units to pixels as the measured width over the group's style Width; for
     * example, 300 px over a Width of 600 gives 0.5. Before measurement, with no group, or with a
     * Width of zero or less, it stays 1.
     */
    private float getScaleRatio() {
        float ratio = 1;
        if (getMeasuredWidth() > 0 && groupShape != null && groupShape.shapeStyle.Width > 0) {
            ratio = (float) (getMeasuredWidth() * 1.0f / groupShape.shapeStyle.Width);
        }
        return ratio;
    }

    private void initView(Context context) {
        // Lets children draw outside this view's bounds, so leaves that are rotated, scaled or
        // placed past the group box are not cut off.
        setClipChildren(false);
    }

    /**
     * 设置样式并展示所有图形
     */
    public void setShapeStyleAndShowChildShapes(Presentation.Slide.Shape groupShape, CoursewareSlideView sView, List<View> shapeViews, int width, int height) {
        // Stores the size and group first because the posted work in showAllShapes and
        // getScaleRatio read them later. Each style property sits in its own try, so a failure on
        // one does not stop the others or the child rendering. getAllShapes must run before
        // showAllShapes, since both the chemistry rewrite and the hand-off read allShapes.
        this.gWidth = width;
        this.gHeight = height;
        this.groupShape = groupShape;

        Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean = groupShape.shapeStyle;
        try {
            setAlpha((float) shapeStyleBean.Opacity);
        } catch (Exception e) {
        }
        try {
            setScaleX((float) shapeStyleBean.ScaleRatio);
            setScaleY((float) shapeStyleBean.ScaleRatio);
        } catch (Exception e) {
        }
        try {
            setRotation((float) shapeStyleBean.Rotation);
        } catch (Exception e) {
        }
        getAllShapes(groupShape);
        showAllShapes(sView, shapeViews, groupShape);
    }

    /**
     * 化学扩展字段解析
     */
    private void resetChemistryChildShapeFunc(Presentation.Slide.Shape chemistryShape) {
        // For the listed func values, each leaf's func gets the group's func prepended; for
        // example, group func "expChMatches" and leaf func "Head" give "expChMatchesHead". Any
        // other or empty func leaves the leaves unchanged.
        if (!TextUtils.isEmpty(chemistryShape.func)) {
            switch (chemistryShape.func){
                case "expChMatchbox":
                case "expChMatches":
                case "expChAlcoholLamp":
                case "expChCharcoalBottle":
                case "expChCrucibleTongs":
                case "expChTweezers":
                case "expChAsbestosNet":
                case "expChClarifiedLimeWater":
                case "expChFilterPaper":
                case "expChOxygenCylinder":
                    for (Presentation.Slide.Shape itemShape : allShapes){
                        itemShape.func = chemistryShape.func + itemShape.func;
                    }
                    break;
            }
        }
    }

    /**
     * 设置样式
     */
    private void setShapeStyle(Presentation.Slide.Shape shape4Style, View shapeView) {
        // Applies a shape's style values to the given child view, guarding each property on its
        // own.
        Presentation.Slide.Shape.ShapeStyleBean shapeStyle = shape4Style.shapeStyle;
        try {
            shapeView.setAlpha((float) shapeStyle.Opacity);
        } catch (Exception e) {
        }
        try {
            shapeView.setScaleY((float) shapeStyle.ScaleRatio);
            shapeView.setScaleY((float) shapeStyle.ScaleRatio);
        } catch (Exception e) {
        }
        try {
            shapeView.setRotation((float) shapeStyle.Rotation);
        } catch (Exception e) {
        }
    }


    /**
     * 展示图形
     */
    private void showAllShapes(CoursewareSlideView slideView, List<View> shapeViews, Presentation.Slide.Shape groupShape) {
        resetChemistryChildShapeFunc(groupShape);
        // Posting delays the hand-off until after the pending layout pass, so the measured size is
        // real. If either measured side is still 0, both fall back together; for example, a
        // measured 0×400 uses gWidth×gHeight.
        post(new Runnable() {
            @Override
            public void run() {
                int h = getMeasuredHeight();
                int w = getMeasuredWidth();
                if (h == 0 || w == 0) {
                    h = gHeight;
                    w = gWidth;
                }
                // Passes the group's style Width and Height alongside the pixel size w by h and
                // this view; without a slide view nothing is added.
                if (slideView != null)
                    slideView.addShapesByType(allShapes, PPTGroupView.this.groupShape.shapeStyle.Width, PPTGroupView.this.groupShape.shapeStyle.Height, w, h, PPTGroupView.this);
            }
        });

    }

    /**
     * 设置文本内容样式
     */
    private void setTextStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean textRangeBean, TextView tvContent) {
        // A null range leaves the TextView untouched; an empty Text, colour or font name keeps the
        // current value.
        if (textRangeBean == null)
            return;
        if (!TextUtils.isEmpty(textRangeBean.Text))
            tvContent.setText(textRangeBean.Text);

        if (!TextUtils.isEmpty(textRangeBean.TextBackgroundColor)) {
            try {
                // Color.parseColor throws on unrecognised strings; the catch keeps the current
                // colour, here and for the font colour.
                tvContent.setBackgroundColor(Color.parseColor(textRangeBean.TextBackgroundColor));
            } catch (Exception e) {
            }
        }
        if (!TextUtils.isEmpty(textRangeBean.FontColor)) {
            try {
                tvContent.setTextColor(Color.parseColor(textRangeBean.FontColor));
            } catch (Exception e) {
            }
        }

        // Stays null when no font name matches; setTypeface with a null typeface and a style then
        // uses the default family in that style.
        Typeface typeface = null;
        if (!TextUtils.isEmpty(textRangeBean.FontName)) {
            try {
                if (textRangeBean.FontName.contains("微软雅黑")) {
                    typeface = LWDataSingleton.getInstance().yaheiFace;
                    tvContent.setTypeface(typeface);
                } else if (textRangeBean.FontName.contains("楷体")) {
                    typeface = LWDataSingleton.getInstance().kaitiFace;
                    tvContent.setTypeface(typeface);
                } else if (textRangeBean.FontName.contains("Roman")) {
                    typeface = LWDataSingleton.getInstance().romeFace;
                    tvContent.setTypeface(typeface);
                }
            } catch (Exception e) {
            }
        }

        // These run in order and the last match wins: bold alone gives BOLD, italic alone gives
        // ITALIC, and both end with BOLD_ITALIC.
        if (textRangeBean.Bold) {
            tvContent.setTypeface(typeface, Typeface.BOLD);
        }
        if (textRangeBean.Italic) {
            tvContent.setTypeface(typeface, Typeface.ITALIC);
        }

        if (textRangeBean.Bold && textRangeBean.Italic) {
            tvContent.setTypeface(typeface, Typeface.BOLD_ITALIC);
        }

        if (textRangeBean.FontSize > 0) {
            // FontSize is in design units and is set in pixels after scaling; for example,
            // FontSize 24 at ratio 0.5 gives 12 px.
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textRangeBean.FontSize * getScaleRatio());
        }

        // Align picks the horizontal side (l, c, r) and Anchor the vertical one (u top, m middle,
        // b bottom). An empty Anchor sets only the horizontal side, and an unknown Align or Anchor
        // leaves gravity unchanged.
        if (!TextUtils.isEmpty(textRangeBean.Align)) {
            if (textRangeBean.Align.equals("l")) {
                if (!TextUtils.isEmpty(textRangeBean.Anchor)) {
                    if (textRangeBean.Anchor.equals("u"))
                        tvContent.setGravity(Gravity.LEFT | Gravity.TOP);
                    else if (textRangeBean.Anchor.equals("m"))
                        tvContent.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    else if (textRangeBean.Anchor.equals("b"))
                        tvContent.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                } else
                    tvContent.setGravity(Gravity.LEFT);
            } else if (textRangeBean.Align.equals("c")) {
                if (!TextUtils.isEmpty(textRangeBean.Anchor)) {
                    if (textRangeBean.Anchor.equals("u"))
                        tvContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    else if (textRangeBean.Anchor.equals("m"))
                        tvContent.setGravity(Gravity.CENTER);
                    else if (textRangeBean.Anchor.equals("b"))
                        tvContent.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                } else
                    tvContent.setGravity(Gravity.CENTER_HORIZONTAL);
            } else if (textRangeBean.Align.equals("r")) {
                if (!TextUtils.isEmpty(textRangeBean.Anchor)) {
                    if (textRangeBean.Anchor.equals("u"))
                        tvContent.setGravity(Gravity.RIGHT | Gravity.TOP);
                    else if (textRangeBean.Anchor.equals("m"))
                        tvContent.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    else if (textRangeBean.Anchor.equals("b"))
                        tvContent.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                } else
                    tvContent.setGravity(Gravity.RIGHT);
            }
        }

    }

}
