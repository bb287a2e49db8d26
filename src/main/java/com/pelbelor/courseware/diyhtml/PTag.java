/*
 * Converts a paragraph tag's attributes into Android text spans in two passes. startHandleTag
 * starts a new line and opens an alignment marker. It then copies line-height, vertical-align and
 * text-align into the shared LWDataSingleton and opens one marker object through start for each
 * styling attribute present. endHandleTag fetches the latest marker of each kind with getLast and
 * passes it to end with the finished span (typeface, absolute size, style, underline or colour),
 * closing the alignment last. The marker classes are nested here, so they are separate types from
 * the same-named classes in the other tag handlers.
 */
package com.pelbelor.courseware.diyhtml;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Layout;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

import com.pelbelor.courseware.mytype.TypefaceSpan;
import com.pelbelor.courseware.util.PPTUtils;

import org.xml.sax.Attributes;

/**
 * 段落标签处理器
 */
public class PTag extends HtmlTag {

    public PTag(Context context){
        super(context);
    }

    public PTag(Context context, TextWholeStyleEntity spanEntity){
        super(context);
    }

    /**
     * Marker holding the font family chosen at start; endHandleTag maps it to one of the three
     * typefaces held by LWDataSingleton.
     */
    public static class TypefaceSpanEntity{
        public String typeface;// 字体设置

        public TypefaceSpanEntity(String typeface){
            this.typeface = typeface;
        }
    }

    /**
     * Marker holding the size after any pt conversion; the ratio scaling is applied only when
     * endHandleTag builds the span.
     */
    public static class FontSizeEntitiy{
        public double font_size;// 字体大小

        public  FontSizeEntitiy(double  fontsize){
            this.font_size = fontsize;
        }
    }

    /**
     * Marker holding the raw font-weight text; it is compared with FONT_WEIGHT_BOLD only at end.
     */
    public static class FontWeightEntitiy{
        public String weight;// 文本粗细

        public FontWeightEntitiy(String weight){
            this.weight = weight;
        }
    }

    /**
     * Marker holding the raw font-style text; only a match with FONT_STYLE_ITALIC changes the
     * resulting style.
     */
    public static class FontStyleEntitiy{
        public String style_value;// 文本样式

        public FontStyleEntitiy(String stylevalue){
            this.style_value = stylevalue;
        }
    }

    /**
     * Carries no data: any non-empty text-decoration value opens it, so an underline is produced
     * whatever that value says.
     */
    public static class UnderlineSpanEntity{
    }

    private static class TabStopSpanEntity{

    }

    /**
     * Keeps the colour as unparsed text; PPTUtils.parseColor converts it only when the span is
     * ended.
     */
    public static class ForegroundColorSpanEntity{
        public String text_color;

        public ForegroundColorSpanEntity(String textcolor){
            this.text_color = textcolor;
        }
    }

    /**
     * Puts the paragraph on its own line unless it is the first content, then opens an alignment
     * marker. The paragraph's own text-align overrides the body-wide body_horizontal_align: body
     * "center" with paragraph "right" gives ALIGN_OPPOSITE. Values other than right, left or
     * center, compared ignoring case, open no marker, and endBlockElement then has nothing to
     * close.
     */
    private void startBlockElement(Editable text, Attributes attrs, int margin) {
        if (text.length() > 0) {
            text.append("\n");
        }

        // 判断使用总体的还是单独的
        String align_value = null;
        align_value = LWDataSingleton.getInstance().body_horizontal_align;


        String alignment = attrs.getValue("", "text-align");
        if(!TextUtils.isEmpty(alignment)){
            align_value = alignment;
        }

        if (!TextUtils.isEmpty(align_value)) {
            // 对齐方式
            if (align_value.equalsIgnoreCase("right")) {
                start(text, new Alignment(Layout.Alignment.ALIGN_OPPOSITE));
            } else if (align_value.equalsIgnoreCase("left")) {
                start(text, new Alignment(Layout.Alignment.ALIGN_NORMAL));
            } else if (align_value.equalsIgnoreCase("center")) {
                start(text, new Alignment(Layout.Alignment.ALIGN_CENTER));
            }
        }

    }

    /**
     * Each value is read as an attribute of its own name, not parsed out of a style string.
     * Missing or empty values are skipped through TextUtils.isEmpty, so only attributes that are
     * present open a marker.
     */
    @Override
    public void startHandleTag(Editable text, Attributes attrs) {

        // 设置段落样式
        startBlockElement(text, attrs, 0);



        attrs.getValue("", "style");


        // One trailing semicolon is stripped, so "1.5;" is stored as "1.5". The value lands in the
        // shared singleton rather than in a span, so whichever tag sets it last wins.
        String lineheight =attrs.getValue("", "line-height");
        if(!TextUtils.isEmpty(lineheight)){
            if(lineheight.endsWith(";")){
                LWDataSingleton.getInstance().line_height = lineheight.substring(0,lineheight.length()-1);
            }
            else {
                LWDataSingleton.getInstance().line_height = lineheight;
            }
        }

        // Shared singleton state as well; a later tag with its own vertical-align or text-align
        // overwrites these values.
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
            // A family naming none of the three supported fonts falls back to WRYH. A family
            // naming one or more of them is kept whole, and endHandleTag decides which one
            // applies.
            if(!fontfamily.contains(WRYH) && !fontfamily.contains(HWKT) && !fontfamily.contains(NEWLM)) {
                font_face = WRYH;
            }
            TypefaceSpanEntity typefaceSpanEntity = new TypefaceSpanEntity(font_face);
            start(text,typefaceSpanEntity);
        }

        String fontsize = attrs.getValue("", "font-size");
        if(!TextUtils.isEmpty(fontsize)){

            String calfontsize = fontsize;
            // 字体大小
            if(fontsize.contains("pt")){
                String hadsizeStr = fontsize.substring(0,fontsize.length()-2);
                double hadsize = Double.parseDouble(hadsizeStr);
                calfontsize = String.valueOf((hadsize/3)*4);
            }
            // A value without pt is parsed as a plain number. A value that does not parse starts
            // no font size marker.
            try {
                FontSizeEntitiy fontSizeEntitiy = new FontSizeEntitiy(Double.parseDouble(calfontsize));
                start(text, fontSizeEntitiy);
            } catch (NumberFormatException e) {
                // 无法识别的字体大小，忽略
            }
        }

        // The weight is kept as given; the bold decision is made in endHandleTag.
        String fontweight = attrs.getValue("", "font-weight");
        if(!TextUtils.isEmpty(fontweight)){
           // 加粗
            FontWeightEntitiy fontWeightEntitiy = new FontWeightEntitiy(fontweight);
            start(text,fontWeightEntitiy);
        }

        String fontstyle = attrs.getValue("", "font-style");
        if(!TextUtils.isEmpty(fontstyle)){
            // 字体样式
            FontStyleEntitiy stringEntity = new FontStyleEntitiy(fontstyle);
            start(text,stringEntity);
        }


        // Any non-empty decoration value opens an underline marker.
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



    /**
     * Each kind is closed only when getLast finds a marker of this handler's class. The alignment
     * marker, opened first in startBlockElement, is closed last through endBlockElement.
     */
    @Override
    public void endHandleTag(Editable text) {

        /* 字体类型*/
        TypefaceSpanEntity typefaceSpanEntity = getLast(text, TypefaceSpanEntity.class);
        if(typefaceSpanEntity != null){
            // WRYH with yaheiFace is the default. A HWKT match switches to kaitiFace, and a NEWLM
            // match, checked afterwards, overrides it, so a family containing both names ends up
            // as NEWLM with romeFace.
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
            // A positive ratio scales the size and truncates it: 16.0 at ratio 1.5 gives 24, and
            // 12.0 at 1.1 gives 13 (13.2 truncated). With a ratio of 0 or below, the size is used
            // unscaled and only truncated by the int cast.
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
            // Only a weight equal to FONT_WEIGHT_BOLD, ignoring case, gives BOLD. Every other
            // value still closes the marker, with a NORMAL StyleSpan.
            if(!TextUtils.isEmpty(fontWeightEntitiy.weight) && !fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_NORMAL) && fontWeightEntitiy.weight.equalsIgnoreCase(FONT_WEIGHT_BOLD) ){
                fontweightvalue = Typeface.BOLD;
            }

            end(text,FontWeightEntitiy.class,new StyleSpan(fontweightvalue));
        }

        /* 字体样式 */
        FontStyleEntitiy fontStyleEntitiy = getLast(text,FontStyleEntitiy.class);
        if(fontStyleEntitiy != null){
            int style = Typeface.NORMAL;
            // Only FONT_STYLE_ITALIC, ignoring case, gives ITALIC; any other value ends the marker
            // with a NORMAL StyleSpan.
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
        if(foregroundColorSpanEntity != null){
            end(text,ForegroundColorSpanEntity.class,new ForegroundColorSpan(PPTUtils.parseColor(foregroundColorSpanEntity.text_color)));
        }

        // Alignment is closed after all the character spans, matching its opening before them in
        // startHandleTag.
        endBlockElement(text);

    }

    /**
     * Turns the Alignment marker into an AlignmentSpan.Standard with the stored Layout.Alignment.
     * It does nothing if startBlockElement opened no marker.
     */
    private void endBlockElement(Editable text) {
        Alignment aligment = getLast(text, Alignment.class);
        if (aligment != null) {
            end(text, Alignment.class, new AlignmentSpan.Standard(aligment.mAlignment));
        }

    }





    /**
     * Private marker type, so only lookups in this handler by this class can find it.
     */
    private static class Alignment {
        private Layout.Alignment mAlignment;
        public Alignment(Layout.Alignment alignment) {
            mAlignment = alignment;
        }
    }
}
