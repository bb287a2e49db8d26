/*
 * Handles the body element in two calls. startHandleTag writes line height, vertical and
 * horizontal alignment, font family and font size straight into the shared LWDataSingleton as
 * body-wide defaults. It also pushes zero-length marks for weight, italic, underline and color at
 * the current end of the editable. endHandleTag closes the most recent mark of each kind over the
 * text appended between the two calls. Each closed mark becomes a style and range recorded in the
 * singleton's span set rather than on the editable itself.
 */
package com.pelbelor.courseware.diyhtml;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.pelbelor.courseware.mytype.TypefaceSpan;
import com.pelbelor.courseware.util.PPTUtils;

import org.xml.sax.Attributes;

public class BodyTag extends HtmlTag {


    public BodyTag(Context context) {
        super(context);
    }

    @Override
    public void endHandleTag(Editable editable) {
        {//字体
            // getLast matches the exact class, so only marks of this file's own nested
            // TypefaceSpanEntity are found here; EmTag's class of the same name is never seen by
            // this lookup.
            TypefaceSpanEntity lastEntity = getLast(editable, TypefaceSpanEntity.class);
            if (lastEntity != null) {
                // The face defaults to the hei face and WRYH. The NEWLM test runs after the HWKT
                // test, so a family containing both keys ends as the Roman face. For example,
                // "Times New Roman" contains "Roman" and selects romeFace.
                Typeface typeface = LWDataSingleton.getInstance().yaheiFace;
                String finalFamily = WRYH;
                if (!TextUtils.isEmpty(lastEntity.typeface)) {
                    if (lastEntity.typeface.contains(HWKT)) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        finalFamily = HWKT;
                    }
                    if (lastEntity.typeface.contains(NEWLM)) {
                        typeface = LWDataSingleton.getInstance().romeFace;
                        finalFamily = NEWLM;
                    }
                }
                end(editable, TypefaceSpanEntity.class, new TypefaceSpan(typeface, finalFamily));
            }
        }
        {//字号
            FontSizeEntitiy lastEntity = getLast(editable, FontSizeEntitiy.class);
            if (lastEntity != null) {
                double font_size = lastEntity.font_size;
                // A ratio of 0, which clearSpans sets, leaves the size unscaled. Otherwise the
                // product is truncated, so 15.0 with ratio 1.5 gives 22.
                if (LWDataSingleton.getInstance().ratio > 0) {
                    font_size = (int) (font_size * LWDataSingleton.getInstance().ratio);
                }
                // AbsoluteSizeSpan takes whole units, so any fraction left when no ratio was
                // applied is dropped here as well.
                end(editable, FontSizeEntitiy.class, new AbsoluteSizeSpan((int) font_size));
            }
        }
        {//粗体
            FontWeightEntitiy lastEntity = getLast(editable, FontWeightEntitiy.class);
            if (lastEntity != null) {
                // Only a case-insensitive "bold" gives BOLD. "normal", numeric weights such as
                // "700" and any other value all record a NORMAL StyleSpan.
                int style = Typeface.NORMAL;
                if (!TextUtils.isEmpty(lastEntity.weight)) {
                    if (!lastEntity.weight.equalsIgnoreCase(FONT_WEIGHT_NORMAL)) {
                        if (lastEntity.weight.equalsIgnoreCase(FONT_WEIGHT_BOLD)) {
                            style = Typeface.BOLD;
                        }
                    }
                }

                end(editable,
                        FontWeightEntitiy.class, new StyleSpan(style));
            }
        }
        {//字体样式,斜体等
            FontStyleEntitiy lastEntity = getLast(editable, FontStyleEntitiy.class);
            if (lastEntity != null) {
                // Only "italic", in any letter case, gives ITALIC; "oblique" or "normal" record a
                // NORMAL StyleSpan.
                int style = Typeface.NORMAL;
                if (!TextUtils.isEmpty(lastEntity.style_value)) {
                    if (lastEntity.style_value.equalsIgnoreCase(FONT_STYLE_ITALIC)) {
                        style = Typeface.ITALIC;
                    }
                }

                end(editable,
                        FontStyleEntitiy.class, new StyleSpan(style));
            }
        }
        {//设置下划线
            // The start handler pushes this mark for any non-empty text-decoration, so even a
            // value of "none" closes here as an underline.
            UnderlineSpanEntity lastEntity = getLast(editable, UnderlineSpanEntity.class);
            if (lastEntity != null) {
                end(editable,
                        UnderlineSpanEntity.class, new UnderlineSpan());
            }
        }
        {//颜色
            // The color stays the raw attribute string until this point, where PPTUtils.parseColor
            // converts it for the span.
            ForegroundColorSpanEntity lastEntity = getLast(editable, ForegroundColorSpanEntity.class);
            if (lastEntity != null) {
                end(editable,
                        ForegroundColorSpanEntity.class, new android.text.style.ForegroundColorSpan(PPTUtils.parseColor(lastEntity.text_color)));
            }
        }
    }


    @Override
    public void startHandleTag(Editable editable, Attributes attributes) {
        //body总的样式
        String style = attributes.getValue("", "style");

        // These singleton fields are overwritten by each tag that sets them. One trailing
        // semicolon is trimmed, so "1.5;" is stored as "1.5", while "1.5;;" keeps one semicolon.
        String line_height = attributes.getValue("", "line-height");
        if (!TextUtils.isEmpty(line_height)) {
            if (line_height.endsWith(";")) {
                LWDataSingleton.getInstance().line_height = line_height.substring(0, line_height.length() - 1);
            } else {
                LWDataSingleton.getInstance().line_height = line_height;
            }

        }
        String vertical_align = attributes.getValue("", "vertical-align");
        if (!TextUtils.isEmpty(vertical_align)) {
            LWDataSingleton.getInstance().vertical_align = vertical_align;
        }
        String body_horizontal_align = attributes.getValue("", "text-align");
        // Stored in body_horizontal_align, which clearSpans leaves untouched, and kept apart from
        // the horizontal_align field that EmTag writes.
        if (!TextUtils.isEmpty(body_horizontal_align)) {
            LWDataSingleton.getInstance().body_horizontal_align = body_horizontal_align;
        }
        {//设置字体
            String font_family = attributes.getValue("", "font-family");
            if (!TextUtils.isEmpty(font_family)) {
                // A family naming none of the three keys, such as "Arial", falls back to WRYH.
                // Otherwise the whole string is kept, so "Times New Roman" is stored as given.
                if (!font_family.contains(WRYH) && !font_family.contains(HWKT) && !font_family.contains(NEWLM)) {
                    font_family = WRYH;
                }
                LWDataSingleton.getInstance().bodyTypeFace = font_family;
            }
        }
        {//设置字号

            String font_size = attributes.getValue("", "font-size");
            if (!TextUtils.isEmpty(font_size)) {
                // Assumes "pt" is the last two characters. Points become pixels at 4/3, so "12pt"
                // gives 12 / 3 * 4 = 16.0. A value with another unit, such as "16px", leaves the
                // body size unchanged.
                if (font_size.contains("pt")) {
                    String newFont_size = font_size.substring(0, font_size.length() - 2);
                    newFont_size = String.valueOf(Double.parseDouble(newFont_size) / 3 * 4);
                    font_size = newFont_size;
                }
                // A unitless value such as "14" skips the conversion and is stored as 14.0. A
                // failed parse keeps whatever bodyOriginalTextSize held before.
                try {
                    LWDataSingleton.getInstance().bodyOriginalTextSize = Double.parseDouble(font_size);
                } catch (NumberFormatException e) {
                }
            }
        }
        {//设置字体粗细
            String font_weight = attributes.getValue("", "font-weight");
            if (!TextUtils.isEmpty(font_weight)) {
                // Each mark sits at the editable's current end and stays open until endHandleTag
                // closes it, so it covers the text added between the two calls.
                start(editable, new FontWeightEntitiy(font_weight));
            }
        }
        {//设置字体是否斜体
            String font_style = attributes.getValue("", "font-style");
            if (!TextUtils.isEmpty(font_style)) {
                start(editable, new FontStyleEntitiy(font_style));
            }
        }
        {//设置下划线
            String text_decoration = attributes.getValue("", "text-decoration");
            if (!TextUtils.isEmpty(text_decoration)) {
                start(editable, new UnderlineSpanEntity());
            }
        }
        {//设置颜色
            String text_color = attributes.getValue("", "color");
            if (!TextUtils.isEmpty(text_color)) {
                start(editable, new ForegroundColorSpanEntity(text_color));
            }
        }
    }

    //颜色
    public static class ForegroundColorSpanEntity {
        /**
         * Raw attribute text; it is parsed only when the span closes.
         */
        public String text_color;

        public ForegroundColorSpanEntity(String text_color) {
            this.text_color = text_color;
        }
    }

    //下划线
    public static class UnderlineSpanEntity {

    }

    //字体样式 加粗等
    public static class FontWeightEntitiy {
        /**
         * Raw font-weight value, compared only against "normal" and "bold" when the span closes.
         */
        public String weight;

        public FontWeightEntitiy(String weight) {
            this.weight = weight;
        }
    }

    //字体样式 是否斜体
    public static class FontStyleEntitiy {
        public String style_value;

        public FontStyleEntitiy(String style_value) {
            this.style_value = style_value;
        }
    }

    //字号
    public static class FontSizeEntitiy {
        /**
         * Unscaled size; endHandleTag multiplies it by the singleton ratio when that ratio is
         * above zero.
         */
        public double font_size;

        public FontSizeEntitiy(double font_size) {
            this.font_size = font_size;
        }
    }

    //字体
    public static class TypefaceSpanEntity {
        /**
         * Family text, tested by substring against the HWKT and NEWLM keys when the span closes.
         */
        public String typeface;

        public TypefaceSpanEntity(String typeface) {
            this.typeface = typeface;
        }
    }

    /**
     * Builds the same tag as the one-argument constructor; styleEntity is not stored.
     */
    public BodyTag(Context context, TextWholeStyleEntity styleEntity) {
        super(context);
    }
}
