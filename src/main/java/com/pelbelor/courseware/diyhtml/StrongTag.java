/*
 * Handles strong tags with the same start-marker and end-span scheme as the span handler, except
 * that bold is always applied. startHandleTag updates the shared line-height, vertical-align and
 * text-align in LWDataSingleton and opens markers for the styling attributes present. It also
 * opens a weight marker set to FONT_WEIGHT_BOLD instead of reading font-weight. endHandleTag keeps
 * no record of which kinds this tag opened and closes any marker of each kind that getLast finds.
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

/**
 * strong标签解析
 */
public class StrongTag extends HtmlTag {

    public StrongTag(Context context){
        super(context);
    }

    public StrongTag(Context context, TextWholeStyleEntity spanEntity){
        super(context);
    }

    /**
     * Marker holding the font family chosen at start, mapped to a loaded typeface at end.
     */
    public static class TypefaceSpanEntity{
        public String typeface;// 字体设置

        public TypefaceSpanEntity(String typeface){
            this.typeface = typeface;
        }
    }

    /**
     * Marker holding the size after any pt conversion, before ratio scaling at end.
     */
    public static class FontSizeEntitiy{
        public double font_size;// 字体大小

        public  FontSizeEntitiy(double  fontsize){
            this.font_size = fontsize;
        }
    }

    /**
     * Marker holding the weight text; startHandleTag always fills it with FONT_WEIGHT_BOLD.
     */
    public static class FontWeightEntitiy{
        public String weight;// 文本粗细

        public FontWeightEntitiy(String weight){
            this.weight = weight;
        }
    }

    /**
     * Marker holding the raw font-style text; only FONT_STYLE_ITALIC changes the result.
     */
    public static class FontStyleEntitiy{
        public String style_value;// 文本样式

        public FontStyleEntitiy(String stylevalue){
            this.style_value = stylevalue;
        }
    }

    /**
     * Carries no data; any non-empty text-decoration value opens it.
     */
    public static class UnderlineSpanEntity{
    }

    /**
     * Keeps the colour unparsed until PPTUtils.parseColor runs at end.
     */
    public static class ForegroundColorSpanEntity{
        public String text_color;

        public ForegroundColorSpanEntity(String textcolor){
            this.text_color = textcolor;
        }
    }

    @Override
    public void startHandleTag(Editable text, Attributes attrs) {
        // 字体效果

        attrs.getValue("", "style");

        // One trailing semicolon is stripped, and the value goes to the shared singleton, where a
        // later tag overwrites it.
        String lineheight =attrs.getValue("", "line-height");
        if(!TextUtils.isEmpty(lineheight)){
            if(lineheight.endsWith(";")){
                LWDataSingleton.getInstance().line_height = lineheight.substring(0,lineheight.length()-1);
            }
            else {
                LWDataSingleton.getInstance().line_height = lineheight;
            }
        }

        // Shared singleton state; a later tag with these attributes overwrites the values.
        String verticalalign = attrs.getValue("", "vertical-align");
        if(!TextUtils.isEmpty(verticalalign)){
            LWDataSingleton.getInstance().vertical_align = verticalalign;
        }

        String horizontalalign = attrs.getValue("", "text-align");
        if(!TextUtils.isEmpty(horizontalalign)){
            LWDataSingleton.getInstance().horizontal_align = horizontalalign;
        }

        String fontfamily = attrs.getValue("", "font-family");
        if(!TextUtils.isEmpty(fontfamily)){
            // 字体类型
            String font_face = fontfamily;
            // A family naming none of the three supported fonts falls back to WRYH; otherwise the
            // whole string is kept.
            if(!fontfamily.contains(WRYH) && !fontfamily.contains(HWKT) && !fontfamily.contains(NEWLM)) {
                font_face = WRYH;
            }
            TypefaceSpanEntity typefaceSpanEntity = new TypefaceSpanEntity(font_face);
            start(text,typefaceSpanEntity);
        }

        String fontsize = attrs.getValue("", "font-size");
        if(!TextUtils.isEmpty(fontsize)){

            String calfontsize = fontsize;
            // One trailing semicolon is dropped before the pt check, so "6pt;" becomes 6 / 3 * 4 =
            // 8.0.
            if(calfontsize.endsWith(";")){
                calfontsize = calfontsize.substring(0, calfontsize.length()-1);
            }
            // 字体大小
            try {
            if(calfontsize.contains("pt")){
                // Points become pixels at 4/3, so "12pt" gives 16.0. A value without pt is parsed
                // as a plain number; a value that cannot be parsed starts no size marker.
                String hadsizeStr = calfontsize.substring(0,calfontsize.length()-2);
                double hadsize = Double.parseDouble(hadsizeStr);
                calfontsize = String.valueOf((hadsize/3)*4);
            }
            FontSizeEntitiy fontSizeEntitiy = new FontSizeEntitiy(Double.parseDouble(calfontsize));
            start(text, fontSizeEntitiy);
            } catch (NumberFormatException e) {
                // 无法解析的字体大小不设置
            }
        }

        // strong标签固定加粗
        FontWeightEntitiy fontWeightEntitiy = new FontWeightEntitiy(FONT_WEIGHT_BOLD);
        // Opened for every strong tag regardless of its attributes. Because the stored weight
        // equals FONT_WEIGHT_BOLD, the weight branch in endHandleTag turns it into a BOLD
        // StyleSpan.
        start(text,fontWeightEntitiy);

        String fontstyle = attrs.getValue("", "font-style");
        if(!TextUtils.isEmpty(fontstyle)){
            // 字体样式
            FontStyleEntitiy stringEntity = new FontStyleEntitiy(fontstyle);
            start(text,stringEntity);
        }


        String textDecoration = attrs.getValue("", "text-decoration");
        if(!TextUtils.isEmpty(textDecoration)){
            // 文本下划线
            UnderlineSpanEntity underlineSpanEntity = new UnderlineSpanEntity();
            start(text,underlineSpanEntity);
        }

        String textcolor = attrs.getValue("", "color");
        if(!TextUtils.isEmpty(textcolor)){
            // 字体颜色
            ForegroundColorSpanEntity foregroundColorSpanEntity = new ForegroundColorSpanEntity(textcolor);
            start(text,foregroundColorSpanEntity);
        }
    }

    @Override
    public void endHandleTag(Editable text) {


        /* 字体类型*/
        TypefaceSpanEntity typefaceSpanEntity = getLast(text, TypefaceSpanEntity.class);
        // Unlike the span handler, nothing checks which kinds this tag opened; each kind is closed
        // whenever getLast finds a marker of this class.
        if(typefaceSpanEntity != null){
            // WRYH with yaheiFace is the default; HWKT selects kaitiFace, and NEWLM, checked
            // later, wins when both are named.
            Typeface default_face = LWDataSingleton.getInstance().yaheiFace;
            String font_type = WRYH;
            if(!TextUtils.isEmpty(typefaceSpanEntity.typeface)){
                if(typefaceSpanEntity.typeface.contains(HWKT)){
                    default_face = LWDataSingleton.getInstance().kaitiFace;
                    font_type = HWKT;
                }

                if(typefaceSpanEntity.typeface.contains(NEWLM)){
                    default_face = LWDataSingleton.getInstance().romeFace;
                    font_type = NEWLM;
                }
            }

            end(text, TypefaceSpanEntity.class, new TypefaceSpan(default_face, font_type));
        }


        /* 字体大小 */
        FontSizeEntitiy fontSizeEntitiy = getLast(text,FontSizeEntitiy.class);
        if(fontSizeEntitiy != null){
            double font_size = fontSizeEntitiy.font_size;
            // A positive ratio scales and truncates, so 8.0 at ratio 2.5 gives 20; otherwise the
            // size is only truncated by the int cast.
            float ratio = LWDataSingleton.getInstance().ratio;
            if(ratio > 0f){
                font_size =((int)(font_size*ratio));
            }

            end(text,FontSizeEntitiy.class,new AbsoluteSizeSpan((int)font_size));
        }

       /* 字体粗细 */
        FontWeightEntitiy fontWeightEntitiy = getLast(text,FontWeightEntitiy.class);
        if(fontWeightEntitiy != null){
            int fontweightvalue = Typeface.NORMAL;
            // The stored FONT_WEIGHT_BOLD matches here, so this tag's own marker yields BOLD.
            if(!TextUtils.isEmpty(fontWeightEntitiy.weight) && !fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_NORMAL) && fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_BOLD) ){
                fontweightvalue = Typeface.BOLD;
            }

            end(text,FontWeightEntitiy.class,new StyleSpan(fontweightvalue));
        }

        /* 字体样式 */
        FontStyleEntitiy fontStyleEntitiy = getLast(text,FontStyleEntitiy.class);
        if(fontStyleEntitiy != null){
            int style = Typeface.NORMAL;
            // Only FONT_STYLE_ITALIC, ignoring case, gives ITALIC; other values end with NORMAL.
            if(!TextUtils.isEmpty(fontStyleEntitiy.style_value) && fontStyleEntitiy.style_value.equalsIgnoreCase(FONT_STYLE_ITALIC)){
                // 斜体
                style = Typeface.ITALIC;
            }

            end(text, FontStyleEntitiy.class, new StyleSpan(style));
        }

        /* 下划线 */
        UnderlineSpanEntity underlineSpanEntity = getLast(text,UnderlineSpanEntity.class);
        if(underlineSpanEntity != null){
            end(text,UnderlineSpanEntity.class,new UnderlineSpan());
        }


        /* 字体颜色 */
        ForegroundColorSpanEntity foregroundColorSpanEntity = getLast(text,ForegroundColorSpanEntity.class);
        // The colour text is parsed only when this span is built.
        if(foregroundColorSpanEntity != null){
            end(text,ForegroundColorSpanEntity.class,new ForegroundColorSpan(PPTUtils.parseColor(foregroundColorSpanEntity.text_color)));
        }

    }
}
