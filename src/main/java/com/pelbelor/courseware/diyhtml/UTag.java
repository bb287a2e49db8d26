/*
 * Turns the inline style attributes of an opening HTML tag into Android text spans in two steps.
 * startHandleTag stores line height, vertical alignment and horizontal alignment in the shared
 * LWDataSingleton. It also pushes a marker object into the Editable for each font style it finds,
 * and always pushes an underline marker. endHandleTag then looks up each marker class with getLast
 * and, where one is found, closes it through end with the matching span. Typefaces and a size
 * ratio for that step come from the same singleton.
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

public class UTag extends HtmlTag {

    public UTag(Context context) {
        super(context);
    }

    /**
     * The entity argument is neither stored nor read, so this builds the same tag as the
     * one-argument constructor.
     */
    public UTag(Context context, TextWholeStyleEntity entity) {
        super(context);
    }

    /**
     * Marker classes like this one carry a raw attribute value from startHandleTag to
     * endHandleTag, which finds them by class, so each style kind needs its own type.
     */
    public static class TypefaceSpanEntity {
        public String typeface;

        public TypefaceSpanEntity(String typeface) {
            this.typeface = typeface;
        }
    }

    public static class FontSizeEntitiy {
        /**
         * Holds the size after any pt conversion in startHandleTag, before the singleton ratio is
         * applied in endHandleTag.
         */
        public double font_size;

        public FontSizeEntitiy(double font_size) {
            this.font_size = font_size;
        }
    }

    public static class FontWeightEntitiy {
        public String weight;

        public FontWeightEntitiy(String weight) {
            this.weight = weight;
        }
    }

    public static class FontStyleEntitiy {
        public String style_value;

        public FontStyleEntitiy(String style_value) {
            this.style_value = style_value;
        }
    }

    public static class ForegroundColorSpanEntity {
        public String text_color;

        public ForegroundColorSpanEntity(String text_color) {
            this.text_color = text_color;
        }
    }

    /**
     * Carries no data; finding it is enough for endHandleTag to add an UnderlineSpan.
     */
    public static class UnderlineSpanEntity {

    }

    @Override
    public void startHandleTag(Editable output, Attributes attributes) {
        //【style="font-family: YaHei Consolas Hybrid, 黑体; font-size: 32pt; font-weight: bold; text-align: center;"】
        String styleString = attributes.getValue("", "style");

        //【line-height:理论单行倍数】
        String lineHeightValue = attributes.getValue("", "line-height");
        // Only one trailing semicolon is removed, so "1.5;" becomes "1.5"; the string is kept in
        // the singleton, and nothing here clears it when the tag ends.
        if (!TextUtils.isEmpty(lineHeightValue)) {
            if (lineHeightValue.endsWith(";"))//去除最后一个【分号】
                lineHeightValue = lineHeightValue.substring(0, lineHeightValue.length() - 1);
            LWDataSingleton.getInstance().line_height = lineHeightValue;
        }

        //【上下标属性】
        String superAndSubscriptValue = attributes.getValue("", "vertical-align");
        // Vertical and horizontal alignment are not turned into spans; they only overwrite
        // singleton fields, so the last tag that sets one decides its value.
        if (!TextUtils.isEmpty(superAndSubscriptValue))
            LWDataSingleton.getInstance().vertical_align = superAndSubscriptValue;

        //获取【水平居滦方式】
        String horizontalAlignValue = attributes.getValue("", "text-align");
        if (!TextUtils.isEmpty(horizontalAlignValue)) {
            LWDataSingleton.getInstance().horizontal_align = horizontalAlignValue;
        }

        //【字体类型】
        String typefaceValue = attributes.getValue("", "font-family");
        if (!TextUtils.isEmpty(typefaceValue)) {
            // A family string that names none of the three supported families is replaced by WRYH,
            // so a typeface marker is pushed whenever the attribute is present.
            if (!typefaceValue.contains(WRYH) && !typefaceValue.contains(HWKT) && !typefaceValue.contains(NEWLM)) {
                typefaceValue = WRYH;
            }
            start(output, new TypefaceSpanEntity(typefaceValue));
        }

        //【字体大小】
        String fontsizeValue = attributes.getValue("", "font-size");
        if (!TextUtils.isEmpty(fontsizeValue)) {
            // The last two characters are dropped and the number is scaled by 4/3, so "12pt"
            // becomes 16.0 and "32pt" becomes about 42.67.
            if (fontsizeValue.contains("pt"))//需要根据【单位分分类处理】 这里只需要隐射到pt 在进行处理计算
            {
                String ptStr = fontsizeValue.substring(0, fontsizeValue.length() - 2);
                fontsizeValue = String.valueOf(Double.parseDouble(ptStr) / 3.0 * 4.0);
            }
            // A value without "pt" must already be a plain number, or no size mark is pushed.
            try {
                start(output, new FontSizeEntitiy(Double.parseDouble(fontsizeValue)));
            } catch (NumberFormatException e) {
                // 无法识别的字体大小，忽略
            }
        }
        //【字重】:普通   加粗
        String fontweightValue = attributes.getValue("", "font-weight");
        if (!TextUtils.isEmpty(fontweightValue))
            start(output, new FontWeightEntitiy(fontweightValue));

        //【斜体】:普通   斜体
        String fontstyleValue = attributes.getValue("", "font-style");
        if (!TextUtils.isEmpty(fontstyleValue))
            start(output, new FontStyleEntitiy(fontstyleValue));

        //【下划线】
        start(output, new UnderlineSpanEntity());

        //【字体颜色】
        String fontcolorValue = attributes.getValue("", "color");
        if (!TextUtils.isEmpty(fontcolorValue)) {
            start(output, new ForegroundColorSpanEntity(fontcolorValue));
        }
    }

    @Override
    public void endHandleTag(Editable output) {
        /**
         * 处理字体样式
         */
        TypefaceSpanEntity typefaceSpanEntity = getLast(output, TypefaceSpanEntity.class);
        // The YaHei face is the default; the NEWLM check runs after the HWKT check, so a family
        // string that contains both ends with the NEWLM face.
        if (typefaceSpanEntity != null) {
            Typeface typeface = LWDataSingleton.getInstance().yaheiFace;
            String typefaceFamily = WRYH;
            if (!TextUtils.isEmpty(typefaceSpanEntity.typeface)) {
                if (typefaceSpanEntity.typeface.contains(HWKT)) {
                    typeface = LWDataSingleton.getInstance().kaitiFace;
                    typefaceFamily = HWKT;
                }
                if (typefaceSpanEntity.typeface.contains(NEWLM)) {
                    typeface = LWDataSingleton.getInstance().romeFace;
                    typefaceFamily = NEWLM;
                }
            }
            end(output, TypefaceSpanEntity.class, new TypefaceSpan(typeface, typefaceFamily));
        }
        /**
         * 处理字体大小
         */
        FontSizeEntitiy fontSizeEntitiy = getLast(output, FontSizeEntitiy.class);
        if (fontSizeEntitiy != null) {
            double p = fontSizeEntitiy.font_size;//端上需要进行运算 dp（px） 处理
            float ratio = LWDataSingleton.getInstance().ratio;

            // A ratio of zero or below leaves the size as it is; otherwise the size is scaled and
            // truncated, so 16.0 with a ratio of 1.5 gives 24, and 42.67 with a ratio of 1.0 gives
            // 42.
            if (ratio > 0) {
                p = (int) (fontSizeEntitiy.font_size * ratio);
            }

            end(output, FontSizeEntitiy.class, new AbsoluteSizeSpan((int) p));
        }

        /**
         * 处理字重
         */
        FontWeightEntitiy fontWeightEntitiy = getLast(output, FontWeightEntitiy.class);
        if (fontWeightEntitiy != null) {
            int style = Typeface.NORMAL;
            // Only a case-insensitive match of FONT_WEIGHT_BOLD gives bold; any other value,
            // numeric weights included, still closes the marker with a NORMAL StyleSpan.
            if (!TextUtils.isEmpty(fontWeightEntitiy.weight) && !fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_NORMAL)) {
                if(fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_BOLD))
                {
                    style = Typeface.BOLD;
                }
            }
            end(output, FontWeightEntitiy.class, new StyleSpan(style));
        }
        /**
         * 处理斜体
         */
        FontStyleEntitiy fontStyletiy = getLast(output, FontStyleEntitiy.class);
        if (fontStyletiy != null) {
            int style = Typeface.NORMAL;
            // Only FONT_STYLE_ITALIC, ignoring case, gives italic; any other value closes the
            // marker with a NORMAL StyleSpan.
            if (!TextUtils.isEmpty(fontStyletiy.style_value) && fontStyletiy.style_value.equalsIgnoreCase(FONT_STYLE_ITALIC)) {
                style = Typeface.ITALIC;
            }
            end(output, FontStyleEntitiy.class, new StyleSpan(style));
        }

        /**
         * 处理下划线
         */
        UnderlineSpanEntity underlineSpanEntity = getLast(output, UnderlineSpanEntity.class);
        if (underlineSpanEntity != null) {
            end(output, UnderlineSpanEntity.class, new UnderlineSpan());
        }
        /**
         * 处理字体颜色
         */
        ForegroundColorSpanEntity foregroundColorSpanEntity = getLast(output, ForegroundColorSpanEntity.class);
        if (foregroundColorSpanEntity != null) {
            // The colour string is parsed only here, when the tag closes, by PPTUtils.parseColor.
            end(output, ForegroundColorSpanEntity.class, new ForegroundColorSpan(PPTUtils.parseColor(foregroundColorSpanEntity.text_color)));
        }

    }
}
