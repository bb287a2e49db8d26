/*
 * Renders one text range of a slide shape into a single child TextView, and fillState picks one of
 * three input forms in this order: custom rich markup, plain HTML, or plain text. The rich path
 * rewrites the markup and parses it with Android's Html and a set of registered tag handlers. It
 * then reads back the spans the parse left in the shared LWDataSingleton and applies them, turning
 * typeface spans into the view's own typeface when they agree. The ratio and range bean given to
 * fillState are kept so that showEvalutaionResultText and showVariableValue can later style new
 * text the same way. The singleton's span set is cleared before and after each rich parse, so one
 * parse's spans do not reach the next. When the markup gives a line-height multiple, adaptHeight
 * keeps shrinking it on later UI passes until the text fits the box.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.diyhtml.BodyTag;
import com.pelbelor.courseware.diyhtml.EmTag;
import com.pelbelor.courseware.diyhtml.HtmlTagHandler;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.diyhtml.PTag;
import com.pelbelor.courseware.diyhtml.SpanDiyTag;
import com.pelbelor.courseware.diyhtml.SpanEntity;
import com.pelbelor.courseware.diyhtml.StrongTag;
import com.pelbelor.courseware.diyhtml.TextWholeStyleEntity;
import com.pelbelor.courseware.diyhtml.UTag;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.mytype.TypefaceSpan;
import com.pelbelor.courseware.util.PPTUtils;
import static com.zzhoujay.html.Html.fromHtml;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Pattern;

    /**
     * The fields ratio, extensionStyle, borderCornerRadius, textBackgroundColor, borderColor and
     * borderThickness, and the method setShapeStyle, are used here but not declared in this class,
     * so they come from BasePPTClipLayout or its ancestors.
     */
    public class PPTRichView extends BasePPTClipLayout {
        /**
         * Only the String constructors set this, and initView reads it. With the AttributeSet
         * constructors it stays null, so the plain TextView is used. The value msoTextArea,
         * compared ignoring case, also turns off adaptHeight in setRichStyle.
         */
        private String textType;
        /**
         * Plain-text form of the last rich parse, with the spans dropped; only setRichStyle writes
         * it.
         */
        public String textStr;
        /**
         * Holds the AlignmentSpan.Standard entities of the last rich parse. It is cleared only
         * when that parse left non-typeface spans, so otherwise it keeps the earlier list.
         */
        public List<SpanEntity> breakLines = new ArrayList<>();//换行标签


        public boolean isAiAssistant = false;//是否为助手生成的文本框
        /**
         * Set from the markup's line_height and lowered in 0.05 steps by adaptHeight.
         * showEvalutaionResultText prefers it to the bean's LineSpacing, so a shrunk value
         * survives restyling. It is 0 until a rich parse sets it.
         */
        public float hangHeight;//行高倍数
        /**
         * Copy of the ratio given to fillState, used by both show methods to scale FontSize into
         * pixels.
         */
        public float currentRatio;
        /**
         * Size of the last AbsoluteSizeSpan applied in setRichStyle, which
         * showEvalutaionResultText uses without scaling. It is assigned only when such a span
         * exists, so it can carry over from an earlier parse.
         */
        public int richFontSize;
        /**
         * Bean from the last fillState call; both show methods return early or skip styling while
         * it is null.
         */
        public Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean currentTextRangeListBean;
        /**
         * The single child that shows all text; initView may swap it for a scrollable one before
         * adding it.
         */
        public TextView textView;
        /**
         * Set this before fillState, because setRichStyle reads it when deciding whether to call
         * adaptHeight.
         */
        public boolean isHasMultiStatus = false;//是否有多状态，所有有多状态的text都不进行autofit

        /**
         * Same as the three-argument form with isAiParserResult false.
         */
        public PPTRichView(Context context, String textType) {
            this(context, textType, false);
        }
        /**
         * textType and isAiAssistant are assigned before initView because initView reads both to
         * choose the kind of TextView. Assigning them afterwards would always give the plain view.
         */
        public PPTRichView(Context context, String textType, boolean isAiParserResult) {
            super(context);
            this.textType = textType;
            this.isAiAssistant = isAiParserResult;
            initView(context);
        }


        /**
         * The inflation constructors leave textType null, so initView always builds the plain
         * TextView with wrapped height.
         */
        public PPTRichView(Context context, AttributeSet attrs) {
            super(context, attrs);
            initView(context);
        }


        public PPTRichView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
            initView(context);
        }


        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        public PPTRichView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
            initView(context);
        }



        /**
         * Builds the child TextView and adds it to this layout. By default it is a plain TextView
         * of full width and wrapped height. A msoTextArea shape that the assistant did not
         * generate gets a styled, vertically scrollable view that fills the parent instead, so
         * long text scrolls inside the box rather than growing past it.
         */
        private void initView(Context context) {
            textView = new TextView(context);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            if (!TextUtils.isEmpty(textType)) {
                if (textType.equalsIgnoreCase("msoTextArea") && !isAiAssistant) {
                    // Replaces the TextView made above; that first one is never added to the
                    // layout.
                    textView = new TextView(getContext(), null, 0, R.style.ViewWithScrollbars);//容器的样式
                    textView.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
                    textView.setVerticalScrollBarEnabled(true);
                    textView.setScrollBarFadeDuration(2000);//设置滚动条消失的时间
                    textView.setVerticalFadingEdgeEnabled(false);
                    textView.setSingleLine(false);
                    // ScrollingMovementMethod lets a drag scroll the text within the view's own
                    // bounds.
                    textView.setMovementMethod(ScrollingMovementMethod.getInstance());
                    // Full height, so the scroll area matches the box.
                    layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                }
            }

            textView.setLayoutParams(layoutParams);

            addView(textView);
        }


        /**
         * Shrinks the line-spacing multiple until the text fits. Each pass is posted to the UI
         * thread and compares the TextView's measured height with this layout's. If the content is
         * at least as tall and hangHeight is still 1.05 or more, the pass lowers hangHeight by
         * 0.05, applies it and posts again. Example: 1.3 becomes 1.25, then 1.2, and so on, on
         * later passes, until the text fits or the multiple drops below 1.05.
         */
        private void adaptHeight() {
            textView.post(new Runnable() {
                @Override
                public void run() {
                    // Measured sizes come from the last measure pass, so a zero on either side, as
                    // before the first layout, ends the loop at once.
                    int contentHeight = textView.getMeasuredHeight();
                    int containerHeight = PPTRichView.this.getMeasuredHeight();
                    if (contentHeight > 0 && containerHeight > 0 && contentHeight >= containerHeight && hangHeight >= 1.05f) {
                        //内容超出容器时逐步缩小行高倍数，直到放得下
                        hangHeight = hangHeight - (0.05f);
                        textView.setLineSpacing(0, hangHeight);
                        // This only posts the next check and does not run it now, so the call
                        // stack does not grow.
                        adaptHeight();
                    }
                }
            });

        }


        /**
         * Applies one shape's state. It records the bean and ratio for the show methods, copies
         * border and background settings into inherited fields, and calls setShapeStyle for the
         * box. It then formats the text with the first non-empty field among Custom, Html and
         * Text. shapeStyleBean is dereferenced without a check, so it must not be null. A null
         * rangeBean still styles the shape but leaves the text untouched.
         */
        public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, Presentation.Slide.Shape.ExtensionStyleBean lineBean, Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeBean, float ratio) {
            this.currentTextRangeListBean = rangeBean;
            this.currentRatio = ratio;
            // currentRatio and the inherited ratio get the same value; the show methods read
            // currentRatio.
            this.ratio = ratio;
            extensionStyle = lineBean;
            this.borderCornerRadius = shapeStyleBean.BorderCornerRadius;
            if (rangeBean != null) {
                // Assigned before setShapeStyle runs, so the value is already in place during that
                // call.
                this.textBackgroundColor = rangeBean.TextBackgroundColor;
            }
            setShapeStyle(shapeStyleBean, ratio);
            if(rangeBean != null) {
                // Only one of the three formatters runs: Custom wins over Html, and Html wins over
                // Text.
                if (!TextUtils.isEmpty(rangeBean.Custom)) {
                    setRichStyle(rangeBean, ratio);
                } else if (!TextUtils.isEmpty(rangeBean.Html)) {
                    setHtmlStyle(rangeBean, ratio);
                } else if (!TextUtils.isEmpty(rangeBean.Text)) {
                    setTextStyle(rangeBean, ratio);
                }
            }

            // postInvalidate requests a redraw and may be called off the UI thread.
            postInvalidate();
        }

        //判断所有的字体是不是一样的
        private boolean allTypefaceIsSame(SortedSet<SpanEntity> entities) {
            // Returns true only when every entity carries a TypefaceSpan and all their
            // typefaceDesc values are equal, which leaves a set of size 1. An empty input gives
            // size 0 and false. A non-TypefaceSpan entry throws ClassCastException, which is
            // caught and also gives false.
            try {
                Set<String> set = new HashSet<>();
                Iterator<SpanEntity> it = entities.iterator();
                while (it.hasNext()) {
                    set.add(((TypefaceSpan) it.next().span).typefaceDesc);
                }
                if (set.size() == 1) {
                    return true;
                }
            } catch (Exception e) {
            }
            return false;
        }


        /**
         * Formats the Custom markup. It resets the shared singleton and registers tag handlers
         * that share one TextWholeStyleEntity. It rewrites the markup so spacing survives HTML
         * parsing and the body tag reaches a handler, then parses it. Next it applies the spans
         * the parse left in the singleton to the parsed text. Last, it reads the body font, text
         * size, line height and vertical alignment back from the singleton.
         */
        private void setRichStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeBean, float ratio) {
            if (rangeBean != null) {
                // Clears spans from any earlier parse, because this method reads the whole set
                // after parsing.
                LWDataSingleton.getInstance().clearSpans();
                LWDataSingleton.getInstance().ratio = ratio;
                // Every handler below gets this same entity, which carries the ratio.
                TextWholeStyleEntity textWholeStyleEntity = new TextWholeStyleEntity();
                textWholeStyleEntity.ratio = ratio;

                HtmlTagHandler tagHandler = new HtmlTagHandler();

                // The body handler is registered under the name zhl; the markup's body tags are
                // renamed to match below.
                tagHandler.registerTag("zhl", new BodyTag(getContext(), textWholeStyleEntity));
                tagHandler.registerTag("p", new PTag(getContext(), textWholeStyleEntity));

                tagHandler.registerTag("span", new SpanDiyTag(getContext(), textWholeStyleEntity));
                tagHandler.registerTag("strong", new StrongTag(getContext(), textWholeStyleEntity));
                tagHandler.registerTag("em", new EmTag(getContext(), textWholeStyleEntity));
                tagHandler.registerTag("u", new UTag(getContext(), textWholeStyleEntity));

                String customHtml = rangeBean.Custom;
                if (!TextUtils.isEmpty(customHtml)) {
                    boolean isContainsBody = customHtml.contains("<body");
                        // Removes self-closing empty paragraphs before parsing.
                        customHtml = customHtml.replaceAll("<p />", "");
                    try {
                        // "<body" covers the start tag with any attributes, and "body>" covers the
                        // end tag, so both are renamed.
                        customHtml = customHtml.replaceAll("<body", "<zhl");
                        customHtml = customHtml.replaceAll("body>", "zhl>");
                    } catch (Exception e) {
                    }

                    // Strips an XML declaration up to and including "?>", so parsing starts after
                    // it.
                    if (customHtml.startsWith("<?xml")) {
                        int index = customHtml.indexOf("?>");
                        if (index != -1) {
                            customHtml = customHtml.substring(index + 2);
                        }
                    }

                    // The copy wrapped in html tags is used only in the body branch below, where
                    // the space rewriting reads from it. Markup without <body is parsed unwrapped.
                    StringBuilder stringBuilder = new StringBuilder(customHtml);
                    stringBuilder.insert(0, "<html>");
                    stringBuilder.append("</html>");

                    // isContainsBody was taken before the rename, so it reflects the original
                    // <body tag.
                    if (isContainsBody) {
                        // 楷体 text without 雅黑 gets wider gaps. Each pair of spaces becomes four
                        // &nbsp;, and a leftover space after an &nbsp; becomes three more, so "a
                        // b" (three spaces) ends with six &nbsp;.
                        if(customHtml.contains("楷体") && !customHtml.contains("雅黑")){//判断当前字体状态，支持楷体显示更多的空格
                            Pattern compile = Pattern.compile(" {2}");
                            customHtml = compile.matcher(stringBuilder).replaceAll("&nbsp;&nbsp;&nbsp;&nbsp;");
                            if(customHtml.contains("&nbsp; ")){
                                customHtml = customHtml.replaceAll("&nbsp; ", "&nbsp;&nbsp;&nbsp;");
                            }

                            // A single space right after an opening <span> or right before a
                            // closing </span> becomes two &nbsp;, so spaces at span edges stay
                            // visible in 楷体.
                            if (customHtml.contains("<span> ")) {
                                customHtml = customHtml.replaceAll("<span> ", "<span>&nbsp;&nbsp;");
                            }
                            if (customHtml.contains(" </span>")) {
                                customHtml = customHtml.replaceAll(" </span>", "&nbsp;&nbsp;</span>");
                            }
                        }else{
                            // HTML collapses runs of spaces. Each pair becomes two &nbsp;, and the
                            // fix-up below turns an odd trailing space into one more, so three
                            // spaces end as three &nbsp;.
                            Pattern compile = Pattern.compile(" {2}");
                            customHtml = compile.matcher(stringBuilder).replaceAll("&nbsp;&nbsp;");

                            if(customHtml.contains("&nbsp; ")){
                                customHtml = customHtml.replaceAll("&nbsp; ", "&nbsp;&nbsp;");
                            }

                            // A lone leading space inside a span becomes one &nbsp;.
                            if (customHtml.contains("<span> ")) {
                                customHtml = customHtml.replaceAll("<span> ", "<span>&nbsp;");
                            }
                        }
                    }



                    // The handler object is passed both as the image getter and as the tag
                    // handler. Android's Html hands tags it does not know, such as zhl, to the tag
                    // handler.
                    Spanned spanned = Html.fromHtml(customHtml, tagHandler, tagHandler);
                    textStr = spanned.toString();
                    // Android's Html returns mutable text, so this cast lets spans be added to the
                    // parsed result directly.
                    Spannable spannable = (Spannable) spanned;

                    // This is the live set from the singleton; the loop below removes typeface
                    // entries from it in place.
                    Set<SpanEntity> spanEntities = LWDataSingleton.getInstance().spanEntities;

                    // A body-level font name picks one of three preloaded faces by substring: 楷, 黑
                    // or Roman. Any other name leaves the typeface as it is.
                    if(!TextUtils.isEmpty(LWDataSingleton.getInstance().bodyTypeFace)){
                        String bodyTypeFace = LWDataSingleton.getInstance().bodyTypeFace;
                        if(bodyTypeFace.contains("楷")){
                            textView.setTypeface(LWDataSingleton.getInstance().kaitiFace);
                        }else if(bodyTypeFace.contains("黑")){
                            textView.setTypeface(LWDataSingleton.getInstance().yaheiFace);
                        }else if(bodyTypeFace.contains("Roman")){
                            textView.setTypeface(LWDataSingleton.getInstance().romeFace);
                        }
                    }

                    //开始遍历spanEntities,取出TypefaceSpan标签 塞到同一个地方判断这些设置的字体是同一个字体，或者不是同一个
                    SortedSet<SpanEntity> entities = new TreeSet<>();
                    // Moves every TypefaceSpan entity into a sorted set. It removes through the
                    // iterator so the set can change during the loop, and the later loop therefore
                    // never applies these spans a second time.
                    for (Iterator<SpanEntity> it = spanEntities.iterator(); it.hasNext(); ) {
                        SpanEntity item = it.next();
                        if (item.span instanceof TypefaceSpan) {
                            entities.add(item);
                            it.remove();
                        }
                    }
                    // There are three outcomes. If the last entity in sort order covers the whole
                    // text, for example [0, 10) on 10 characters, its face becomes the view's
                    // typeface. Otherwise, if all descriptions match, the last entity's face is
                    // used for the whole view. Otherwise each typeface span is applied to its own
                    // range.
                    if (!entities.isEmpty()) {
                        SpanEntity spanEntity = entities.last();
                        if (spanEntity != null && spanEntity.span != null && spanEntity.startIndex == 0 && spanEntity.endIndex == spannable.length()) {
                            TypefaceSpan typefaceSpan = (TypefaceSpan) (spanEntity.span);
                            if (typefaceSpan != null) {
                                textView.setTypeface(typefaceSpan.getTypeface());
                            }
                        } else if (allTypefaceIsSame(entities)) {
                            if (spanEntity != null) {
                                TypefaceSpan typefaceSpan = (TypefaceSpan) (spanEntity.span);
                                if (typefaceSpan != null) {
                                    textView.setTypeface(typefaceSpan.getTypeface());
                                }
                            }
                        } else {
                            for (SpanEntity item : entities) {
                                spannable.setSpan(item.span, item.startIndex, item.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }

                    // Applies the remaining spans with exclusive bounds, so text inserted at
                    // either edge does not extend them.
                    if (!spanEntities.isEmpty()) {
                        // breakLines is rebuilt from this parse's alignment spans.
                        breakLines.clear();
                        for (SpanEntity item : spanEntities) {
                            spannable.setSpan(item.span, item.startIndex, item.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            if(item.span instanceof AlignmentSpan.Standard){
                                breakLines.add(item);
                            }

                            if(item.span instanceof AbsoluteSizeSpan){//修改文字大小
                                AbsoluteSizeSpan absoluteSizeSpan = (AbsoluteSizeSpan) (item.span);
                                    richFontSize = absoluteSizeSpan.getSize();
                            }
                        }
                    }
                    // Text size in pixels is the body's original size times the ratio when both
                    // are positive, for example 24 × 0.5 = 12 px. Otherwise it is the bean's
                    // FontSize times the singleton ratio.
                    if(LWDataSingleton.getInstance().ratio > 0 && LWDataSingleton.getInstance().bodyOriginalTextSize > 0){
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (LWDataSingleton.getInstance().bodyOriginalTextSize * LWDataSingleton.getInstance().ratio));
                    }
                    else{
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rangeBean.FontSize * LWDataSingleton.getInstance().ratio);
                    }
                    textView.setText(spannable);
                    // line_height is a multiple and must parse as a float. Otherwise
                    // NumberFormatException leaves this method, which skips the alignment step and
                    // the final clearSpans.
                    String lineHeightStr = LWDataSingleton.getInstance().line_height;
                    if (!TextUtils.isEmpty(lineHeightStr)) {
                        float lineMultF = Float.parseFloat(lineHeightStr);
                        this.hangHeight = lineMultF;
                        textView.setLineSpacing(0, lineMultF);
                        // Shrinking the spacing to fit runs only for shapes that are not
                        // msoTextArea, which scroll instead, and that have no multiple states.
                        if (TextUtils.isEmpty(textType) || !textType.equalsIgnoreCase("msoTextArea")) {
                            if(!isHasMultiStatus){
                                adaptHeight();
                            }
                        }
                    }
                    // All three vertical rules are removed first, so a rule from an earlier call
                    // cannot combine with the new one. A value other than top, middle or bottom
                    // leaves no vertical rule.
                    String gravity = LWDataSingleton.getInstance().vertical_align;
                    if (!TextUtils.isEmpty(gravity)) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_TOP);
                        layoutParams.removeRule(RelativeLayout.CENTER_VERTICAL);
                        layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        if (gravity.equalsIgnoreCase("top")) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                        } else if (gravity.equalsIgnoreCase("middle")) {
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        } else if (gravity.equalsIgnoreCase("bottom")) {
                            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                        }
                        // setLayoutParams is needed so the changed rules take effect in a new
                        // layout.
                        textView.setLayoutParams(layoutParams);
                    }
                }
                if (!TextUtils.isEmpty(rangeBean.TextBackgroundColor)) {
                    try {
                        textBackgroundColor = rangeBean.TextBackgroundColor;
                    } catch (Exception e) {
                    }
                }
            }
            // This also runs on the null-bean path.
            LWDataSingleton.getInstance().clearSpans();//清除spanEntities,否则占据内存
        }

        /**
         * Formats the Html field with the com.zzhoujay library parser rather than Android's. Text
         * color comes from the first plain color declaration in the markup. Leading runs of six to
         * eight spaces after <SPAN> are kept as &nbsp;. The font name 楷体 or 微软雅黑 selects a
         * preloaded face and is renamed to a Latin family name. Bean fields then set style, size,
         * spacing and gravity.
         */
        private void setHtmlStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeBean, float ratio) {
            if (rangeBean != null) {
                if (!TextUtils.isEmpty(rangeBean.FontColor)) {
                    try {
                        // The color is read from the markup; FontColor only gates this step. The
                        // value runs from one character after the first "color" not preceded by
                        // "-" to the next ";",
                        // so "color:#FF0000;" yields "#FF0000". A space after the colon or a
                        // missing color makes parsing throw, which is swallowed and leaves the
                        // color unchanged.
                        int index0 = rangeBean.Html.indexOf("color");
                        // Skipping matches that follow '-' passes over names such as
                        // background-color.
                        while (index0 > 0 && rangeBean.Html.charAt(index0 - 1) == '-') {
                            index0 = rangeBean.Html.indexOf("color", index0 + 1);
                        }
                        int index1 = rangeBean.Html.indexOf(";", index0);
                        String color = rangeBean.Html.substring(index0 + "color".length() + 1, index1);
                        textView.setTextColor(Color.parseColor(color));
                    } catch (Exception e) {
                    }
                }


                Typeface typeface = null;
                String html = rangeBean.Html;
                if (!TextUtils.isEmpty(html)) {
                    //把<SPAN>后的前导空格换成&nbsp;，否则空格会被合并
                    if (html.contains("<SPAN>        ")) {
                        // The longest run is tested first because a six-space run is a prefix of
                        // the longer ones, and only one length is rewritten. For example, <SPAN>
                        // followed by nine spaces becomes eight &nbsp; and one space.
                        html = html.replaceAll("<SPAN>        ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                    } else if (html.contains("<SPAN>       ")) {
                        html = html.replaceAll("<SPAN>       ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                    } else if (html.contains("<SPAN>      ")) {
                        html = html.replaceAll("<SPAN>      ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
                    }
                    // 楷体 is searched for in the edited html and 微软雅黑 in the original
                    // rangeBean.Html. The first match wins and is renamed in the markup to STKaiti
                    // or Microsoft YaHei.
                    if (html.contains("楷体")) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        textView.setTypeface(typeface);
                        html = html.replaceAll("楷体", "STKaiti");
                    } else if (rangeBean.Html.contains("微软雅黑")) {
                        typeface = LWDataSingleton.getInstance().yaheiFace;
                        textView.setTypeface(typeface);
                        html = html.replaceAll("微软雅黑", "Microsoft YaHei");
                    }
                    // If neither font was found, typeface is null here, and this resets the view
                    // to the default face.
                    textView.setTypeface(typeface);
                    // Every double quote is removed, so attributes reach the parser unquoted; for
                    // example, style="color:red" becomes style=color:red.
                    html = html.replaceAll("\"", "");
                    Spanned spanned = fromHtml(html);

                    textView.setText(spanned);
                }

                if (!TextUtils.isEmpty(rangeBean.TextBackgroundColor)) {
                    try {
                        textBackgroundColor = rangeBean.TextBackgroundColor;
                    } catch (Exception e) {
                    }
                }

                // The three checks run in order and the last match wins, so Bold and Italic
                // together end as BOLD_ITALIC. With a null typeface, TextView picks the default
                // face in the requested style.
                if (rangeBean.Bold) {
                    textView.setTypeface(typeface, Typeface.BOLD);
                }
                if (rangeBean.Italic) {
                    textView.setTypeface(typeface, Typeface.ITALIC);
                }
                if (rangeBean.Bold && rangeBean.Italic) {
                    textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
                }

                // The pixel size is FontSize scaled by ratio, for example 20 × 1.5 = 30 px. A
                // FontSize of 0 or less keeps the current size.
                if (rangeBean.FontSize > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rangeBean.FontSize * ratio);
                }

                // A tighter 0.7 multiple is used when the plain Text has at least three \r, as
                // counted by PPTUtils.countStr, but no three in a row.
                if(!TextUtils.isEmpty(rangeBean.Text) && PPTUtils.countStr(rangeBean.Text, "\r") >= 3 && !rangeBean.Text.contains("\r\r\r")) {
                    textView.setLineSpacing(0, 0.7f);
                }

                // Align l, c or r picks the horizontal side, and Anchor u, m or b picks the
                // vertical side. An empty Anchor sets only the horizontal gravity, and an unknown
                // Align or Anchor leaves gravity unchanged.
                if (!TextUtils.isEmpty(rangeBean.Align)) {
                    if (rangeBean.Align.equals("l")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.LEFT | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.LEFT);
                        }
                    } else if (rangeBean.Align.equals("c")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.CENTER);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        }
                    } else if (rangeBean.Align.equals("r")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.RIGHT);
                        }
                    }
                }
            }
        }

        /**
         * Formats plain Text from the bean fields alone. It also clears an underline left from
         * earlier styling. It sets the text only when Text is non-empty and keeps the earlier text
         * otherwise.
         */
        public void setTextStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean rangeBean, float ratio) {
            if (rangeBean != null) {
                if (textView == null) {
                    return;
                }
                if(!TextUtils.isEmpty(rangeBean.Underline) && rangeBean.Underline.equalsIgnoreCase("Underline")) {
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.getPaint().setAntiAlias(true);
                }else{
                    if ((textView.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) > 0) {
                        textView.setPaintFlags(textView.getPaintFlags() & (~Paint.UNDERLINE_TEXT_FLAG));
                    }
                }

                if (!TextUtils.isEmpty(rangeBean.Text)) {
                    textView.setText(rangeBean.Text);
                }

                Typeface typeface = null;

                // FontName is matched by substring: 微软雅黑 first, then 楷体, then Roman. Any other
                // name leaves typeface null and does not change the face here, but a later bold or
                // italic call then uses the default face.
                if (!TextUtils.isEmpty(rangeBean.FontName)) {
                    try {
                        if (rangeBean.FontName.contains("微软雅黑")) {
                            typeface = LWDataSingleton.getInstance().yaheiFace;
                            textView.setTypeface(typeface);
                        } else if (rangeBean.FontName.contains("楷体")) {
                            typeface = LWDataSingleton.getInstance().kaitiFace;
                            textView.setTypeface(typeface);
                        } else if (rangeBean.FontName.contains("Roman")) {
                            typeface = LWDataSingleton.getInstance().romeFace;
                            textView.setTypeface(typeface);
                        }
                    } catch (Exception e) {
                    }
                }

                if (!TextUtils.isEmpty(rangeBean.FontColor)) {
                    try {
                        // An unparsable color throws IllegalArgumentException, which is caught,
                        // and the color stays unchanged.
                        textView.setTextColor(Color.parseColor(rangeBean.FontColor));
                    } catch (Exception e) {
                    }
                }

                if (rangeBean.Bold) {
                    textView.setTypeface(typeface, Typeface.BOLD);
                }
                if (rangeBean.Italic) {
                    textView.setTypeface(typeface, Typeface.ITALIC);
                }
                if (rangeBean.Bold && rangeBean.Italic) {
                    textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
                }
                // Only ratio is checked here, so a FontSize of 0 sets a size of 0 px.
                if (ratio > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rangeBean.FontSize * ratio);
                }


                // LineSpacing is applied as a multiple, with no extra gap added.
                if (rangeBean.LineSpacing > 0) {
                    try {
                        textView.setLineSpacing(0, (float) (rangeBean.LineSpacing));
                    } catch (Exception e) {
                    }
                }

                // Uses the same Align and Anchor mapping as setHtmlStyle.
                if (!TextUtils.isEmpty(rangeBean.Align)) {
                    if (rangeBean.Align.equals("l")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.LEFT | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.LEFT);
                        }
                    } else if (rangeBean.Align.equals("c")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.CENTER);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL);
                        }
                    } else if (rangeBean.Align.equals("r")) {
                        if (!TextUtils.isEmpty(rangeBean.Anchor)) {
                            if (rangeBean.Anchor.equals("u")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                            } else if (rangeBean.Anchor.equals("m")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                            } else if (rangeBean.Anchor.equals("b")) {
                                textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                            }
                        } else {
                            textView.setGravity(Gravity.RIGHT);
                        }
                    }
                }
            }
        }

        /**
         * Draws border and fill through a two-layer background: layer 0 shows the border color,
         * and layer 1, inset by twice the scaled border width, shows the fill. Both layers start
         * transparent with no inset, so a call without border or fill clears earlier ones.
         * Example: borderThickness 1.5 at ratio 2 insets the top layer by 6 px on each side.
         */
        private void setRootBackground(String backgroundColor, float ratio) {
            try {
                // The background must already be a LayerDrawable holding two GradientDrawables;
                // otherwise a cast fails and the catch sets a flat color.
                LayerDrawable layerDrawable = (LayerDrawable) getBackground();
                layerDrawable.setLayerInset(1, 0, 0, 0, 0);


                GradientDrawable bottom = (GradientDrawable) layerDrawable.getDrawable(0);
                GradientDrawable top = (GradientDrawable) layerDrawable.getDrawable(1);

                bottom.setColor(Color.parseColor("#00000000"));

                top.setColor(Color.parseColor("#00000000"));

                if(!TextUtils.isEmpty(borderColor) && borderThickness > 0){
                    int margin = (int) (borderThickness * ratio * 2);
                    layerDrawable.setLayerInset(1, margin, margin, margin, margin);
                    bottom.setColor(Color.parseColor(borderColor));
                }

                if (!TextUtils.isEmpty(backgroundColor)) {
                    top.setColor(Color.parseColor(backgroundColor));
                }

            } catch (Exception e) {
                // This fallback lies outside the try, so a null or unparsable backgroundColor
                // throws from here.
                setBackgroundColor(Color.parseColor(backgroundColor));
            }
        }

        /**
         * Shows evaluation text with the styling stored by fillState. The font color is reset
         * before the text is set. All other styling runs only when a bean is stored, so without
         * one the text keeps the view's current style. Underline is only ever added here, and the
         * text background goes straight onto the TextView.
         */
        public void showEvalutaionResultText(Spanned spanned) {//评测返回的结果直接显示出来
            if (spanned == null) {
                return;
            }
            if (currentTextRangeListBean != null && !TextUtils.isEmpty(currentTextRangeListBean.FontColor)) {
                try {
                    textView.setTextColor(Color.parseColor(currentTextRangeListBean.FontColor));//重置字体颜色
                } catch (Exception e) {
                }
            }
            textView.setText(spanned);//设置显示的文字

            if (currentTextRangeListBean == null || textView == null) {
                return;
            }

            if(!TextUtils.isEmpty(currentTextRangeListBean.Underline) && currentTextRangeListBean.Underline.equalsIgnoreCase("Underline")) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
            }

            Typeface typeface = null;

            if (!TextUtils.isEmpty(currentTextRangeListBean.FontName)) {
                try {
                    if (currentTextRangeListBean.FontName.contains("微软雅黑")) {
                        typeface = LWDataSingleton.getInstance().yaheiFace;
                        textView.setTypeface(typeface);
                    } else if (currentTextRangeListBean.FontName.contains("楷体")) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        textView.setTypeface(typeface);
                    } else if (currentTextRangeListBean.FontName.contains("Roman")) {
                        typeface = LWDataSingleton.getInstance().romeFace;
                        textView.setTypeface(typeface);
                    }
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(currentTextRangeListBean.TextBackgroundColor)) {
                try {
                    textView.setBackgroundColor(Color.parseColor(currentTextRangeListBean.TextBackgroundColor));
                } catch (Exception e) {
                }
            }

            if (currentTextRangeListBean.Bold) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }
            if (currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.ITALIC);
            }
            if (currentTextRangeListBean.Bold && currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            }
            // Prefers richFontSize from the last rich parse, used without the ratio; otherwise the
            // size is FontSize × currentRatio. Either way, currentRatio must be above 0.
            if (currentRatio > 0) {
                if(richFontSize > 0){
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, richFontSize);
                }
                else{
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextRangeListBean.FontSize * currentRatio);
                }
            }
            if (currentTextRangeListBean.LineSpacing > 0) {
                try {
                    // hangHeight wins, so a multiple shrunk by adaptHeight is kept. The bean's
                    // LineSpacing applies only while hangHeight is 0 or below, and nothing here
                    // runs unless LineSpacing is positive.
                    if(hangHeight > 0){
                        textView.setLineSpacing(0, hangHeight);
                    }else{
                        textView.setLineSpacing(0, (float) (currentTextRangeListBean.LineSpacing));
                    }

                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(currentTextRangeListBean.Align)) {
                if (currentTextRangeListBean.Align.equals("l")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.LEFT | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.LEFT);
                    }
                } else if (currentTextRangeListBean.Align.equals("c")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.CENTER);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else if (currentTextRangeListBean.Align.equals("r")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.RIGHT);
                    }
                }
            }
        }

        /**
         * Shows a variable's value as plain text, styled from the stored bean. It does nothing for
         * an empty value or when no bean is stored. Unlike showEvalutaionResultText, it ignores
         * richFontSize and hangHeight and sets no line spacing.
         */
        public void showVariableValue(String value) {
            if (TextUtils.isEmpty(value)) {
                return;
            }
            if (currentTextRangeListBean == null || textView == null) {
                return;
            }

            if(!TextUtils.isEmpty(currentTextRangeListBean.Underline) && currentTextRangeListBean.Underline.equalsIgnoreCase("Underline")) {
                textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                textView.getPaint().setAntiAlias(true);
            }

            if (!TextUtils.isEmpty(value)) {
                textView.setText(value);
            }

            Typeface typeface = null;

            if (!TextUtils.isEmpty(currentTextRangeListBean.FontName)) {
                try {
                    if (currentTextRangeListBean.FontName.contains("微软雅黑")) {
                        typeface = LWDataSingleton.getInstance().yaheiFace;
                        textView.setTypeface(typeface);
                    } else if (currentTextRangeListBean.FontName.contains("楷体")) {
                        typeface = LWDataSingleton.getInstance().kaitiFace;
                        textView.setTypeface(typeface);
                    } else if (currentTextRangeListBean.FontName.contains("Roman")) {
                        typeface = LWDataSingleton.getInstance().romeFace;
                        textView.setTypeface(typeface);
                    }
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(currentTextRangeListBean.TextBackgroundColor)) {
                try {
                    textView.setBackgroundColor(Color.parseColor(currentTextRangeListBean.TextBackgroundColor));
                } catch (Exception e) {
                }
            }
            if (!TextUtils.isEmpty(currentTextRangeListBean.FontColor)) {
                try {
                    textView.setTextColor(Color.parseColor(currentTextRangeListBean.FontColor));
                } catch (Exception e) {
                }
            }
            if (currentTextRangeListBean.Bold) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }
            if (currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.ITALIC);
            }
            if (currentTextRangeListBean.Bold && currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            }
            // Requiring FontSize above 0 keeps a zero size from shrinking the text to 0 px.
            if (currentRatio > 0 && currentTextRangeListBean.FontSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextRangeListBean.FontSize * currentRatio);
            }
            double lineSpace = currentTextRangeListBean.LineSpacing;
            // Uses the same Align and Anchor mapping as the other styling methods.
            if (!TextUtils.isEmpty(currentTextRangeListBean.Align)) {
                if (currentTextRangeListBean.Align.equals("l")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.LEFT | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.LEFT);
                    }
                } else if (currentTextRangeListBean.Align.equals("c")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.CENTER);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL);
                    }
                } else if (currentTextRangeListBean.Align.equals("r")) {
                    if (!TextUtils.isEmpty(currentTextRangeListBean.Anchor)) {
                        if (currentTextRangeListBean.Anchor.equals("u")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                        } else if (currentTextRangeListBean.Anchor.equals("m")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                        } else if (currentTextRangeListBean.Anchor.equals("b")) {
                            textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                        }
                    } else {
                        textView.setGravity(Gravity.RIGHT);
                    }
                }
            }
        }
    }
