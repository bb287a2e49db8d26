/*
 * Describes one underline over the text range [start, end): line style, colour, a text label and
 * optional vertex points. After construction only the points and the label can change.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.graphics.Color;

import androidx.annotation.IntDef;

import com.pelbelor.xxxx.aphone.ui.span.ColorUnderlineSpan;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class UnderLineOptions {
    /**
     * The Style IntDef has source retention, so only lint checks that the value is one of its
     * constants.
     */
    @Style
    private int style = Style.LINE_STYLE_DOTTED;
    /**
     * Kept by reference as given, and null until setPoints is called.
     */
    private List<float[]> points;
    private int color = Color.parseColor("#5EA900");
    private int start;
    private int end;
    private int label = -1;
    private String label2 = "";
    private boolean highlighted = false;

    /**
     * Keeps the field defaults for style and colour.
     */
    public UnderLineOptions(int start, int end, ColorUnderlineSpan span) {
        this.start = start;
        this.end = end;
    }
    public UnderLineOptions(int color, int start, int end) {
        this(Style.LINE_STYLE_DOTTED, color, start, end, null);
    }
    /**
     * Dotted red underline.
     */
    public UnderLineOptions(int start, int end) {
        this(Style.LINE_STYLE_DOTTED, Color.RED, start, end, null);
    }

    /**
     * 构造器
     */
    public UnderLineOptions(@Style int style, int color, int start, int end, ColorUnderlineSpan span) {
        this.style = style;
        this.color = color;
        this.start = start;
        this.end = end;
    }

    /**
     * 获取label
     *
     * @return label
     */
    public String getLabel() {
        // Returns the string from setLabel, or an empty string if it was never called.
        return label2;
    }

    /**
     * 获取颜色
     *
     * @return color
     */
    public int getColor() {
        return color;
    }

    /**
     * 线段结束位置
     *
     * @return
     */
    public int getEnd() {
        return end;
    }

    /**
     * 线段起始位置
     *
     * @return
     */
    public int getStart() {
        return start;
    }

    /**
     * 获取线段样式
     *
     * @return int
     */
    @Style
    public int getStyle() {
        return style;
    }

    public void setPoints(List<float[]> points) {
        this.points = points;
    }

    /**
     * 获取顶点
     *
     * @return List<float [ ]> points
     */
    public List<float[]> getPoints() {
        return points;
    }

    /**
     * 添加label
     *
     * @param label
     */
    public void setLabel(String label) {
        this.label2 = label;
    }

    /**
     * 线段样式
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({Style.LINE_STYLE_STROKE, Style.LINE_STYLE_DOTTED})
    public @interface Style {
        int LINE_STYLE_DOTTED = 1;
        int LINE_STYLE_STROKE = 2;
    }

}
