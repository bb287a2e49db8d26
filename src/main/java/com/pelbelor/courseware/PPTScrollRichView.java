/*
 * Shows one text range of a presentation slide shape in a vertically scrolling frame: a ScrollView
 * fills the layout and holds one full-width TextView whose height follows its content. fillState
 * is the entry point. It stores the range bean and scale ratio, applies the shape style, then
 * styles the text from the bean's Custom markup or, when Custom is empty, from its Html markup and
 * plain attribute fields. The Custom path parses with registered tag handlers and then reads
 * results back from the shared LWDataSingleton instance: spans, body font, base text size, line
 * height and vertical alignment. showVariableValue later swaps in a supplied text and reapplies
 * styling from the stored bean, so it relies on fillState having run first.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.text.Html;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.diyhtml.BodyTag;
import com.pelbelor.courseware.diyhtml.HtmlTagHandler;
import com.pelbelor.courseware.diyhtml.LWDataSingleton;
import com.pelbelor.courseware.diyhtml.PTag;
import com.pelbelor.courseware.diyhtml.SpanDiyTag;
import com.pelbelor.courseware.diyhtml.SpanEntity;
import com.pelbelor.courseware.diyhtml.TextWholeStyleEntity;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.mytype.TypefaceSpan;
import com.pelbelor.courseware.util.PPTUtils;
import static com.zzhoujay.html.Html.fromHtml;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fields such as extensionStyle, textBackgroundColor, borderColor and borderThickness, and the
 * method setShapeStyle, are not declared here and come from BasePPTClipLayout.
 */
public class PPTScrollRichView extends BasePPTClipLayout {

    public static final String TV_TAG = "PPTRichView";

    public TextView textView;

    public PPTScrollRichView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Called by every constructor. setRootBackground later casts the background set here to a
     * LayerDrawable with two GradientDrawable layers and falls back to a plain colour if that cast
     * fails.
     */
    private void initView(Context context) {

        setBackgroundResource(R.drawable.layer_shade_shape);
        ScrollView scrollView = new ScrollView(context);
        scrollView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(scrollView);

        textView = new TextView(context);
        // ScrollView is a FrameLayout, so its child takes FrameLayout params; WRAP_CONTENT height
        // lets long text grow past the frame and scroll. setRichStyle casts these same params back
        // to set gravity.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        scrollView.addView(textView);
    }


    public TextView getTextView() {
        // Tags the TextView with this layout so code that only holds the TextView can reach its
        // owner through getTag().
        textView.setTag(this);
        return textView;
    }

    /**
     * Builds styled text from the bean's Custom markup. It resets the singleton's spans, parses
     * the markup through custom tag handlers, then applies what the singleton holds afterwards:
     * typeface spans, other spans, text size, line height and vertical alignment. A null bean only
     * clears the spans.
     */
    private void setRichStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean currentBean, float currentRatio) {
        if (currentBean == null) {
            LWDataSingleton.getInstance().clearSpans();
            return;
        }
        LWDataSingleton.getInstance().clearSpans();
        LWDataSingleton.getInstance().ratio = currentRatio;
        TextWholeStyleEntity textWholeStyleBean = new TextWholeStyleEntity();
        textWholeStyleBean.ratio = currentRatio;

        HtmlTagHandler htmlTagHandler = new HtmlTagHandler();
        // All three handlers share one TextWholeStyleEntity, so they all see the same ratio.
        htmlTagHandler.registerTag("zhl", new BodyTag(getContext(), textWholeStyleBean));
        htmlTagHandler.registerTag("p", new PTag(getContext(), textWholeStyleBean));
        htmlTagHandler.registerTag("span", new SpanDiyTag(getContext(), textWholeStyleBean));

        final String custom = currentBean.Custom;

        if (!TextUtils.isEmpty(custom)) {

            // body is renamed to the custom "zhl" tag so that the tag handler receives it
            String tempC = custom.replaceAll("<body", "<zhl");
            // Also matches the closing tag, so "</body>" becomes "</zhl>" and the pair stays
            // balanced.
            String finalStr = tempC.replaceAll("body>", "zhl>");

            // Drops everything up to and including the first "?>" of a leading XML declaration, so
            // the parser does not receive it as text.
            if (finalStr.startsWith("<?xml")) {
                int index = finalStr.indexOf("?>");
                if (index != -1) {
                    finalStr = finalStr.substring(index + 2);
                }
            }

            // Wraps the markup in one html root element.
            StringBuilder stringBuilder = new StringBuilder(finalStr);
            stringBuilder.insert(0, "<html>");
            stringBuilder.append("</html>");

            // Each pair of spaces becomes two &nbsp; so HTML parsing does not collapse the run.
            // Pairs are matched without overlap, so "a   b" (three spaces) becomes "a&nbsp;&nbsp;
            // b" with one plain space left.
            String regEx = " {2}";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(stringBuilder);

            String newLine = m.replaceAll("&nbsp;&nbsp;");

            // The handler is passed as both the ImageGetter and the TagHandler of the
            // three-argument fromHtml.
            Spanned fromHtml = Html.fromHtml(newLine, htmlTagHandler, htmlTagHandler);
            // Cast so that spans can be added to the parsed result below.
            final Spannable spannable = (Spannable) fromHtml;

            Set<SpanEntity> spanEntities = LWDataSingleton.getInstance().spanEntities;

            // Picks a face for the whole view by substring match on the body font name. A name
            // that matches none of the three leaves the current face.
            if (!TextUtils.isEmpty(LWDataSingleton.getInstance().bodyTypeFace)) {
                String bodyTypeFace = LWDataSingleton.getInstance().bodyTypeFace;
                if (bodyTypeFace.contains("楷")) {
                    textView.setTypeface(LWDataSingleton.getInstance().kaitiFace);
                } else if (bodyTypeFace.contains("黑")) {
                    textView.setTypeface(LWDataSingleton.getInstance().yaheiFace);
                } else if (bodyTypeFace.contains("Roman")) {
                    textView.setTypeface(LWDataSingleton.getInstance().romeFace);
                }
            }
            TreeSet<SpanEntity> typefaceSpanEntities = new TreeSet<>();
            Iterator<SpanEntity> iterator = spanEntities.iterator();
            while (iterator.hasNext()){
                SpanEntity next = iterator.next();
                if(next.span instanceof TypefaceSpan){
                    typefaceSpanEntities.add(next);
                    iterator.remove();
                }
            }
            if(!typefaceSpanEntities.isEmpty()){
                // last() is the greatest entry under SpanEntity's own ordering.
                SpanEntity last = typefaceSpanEntities.last();
                // A span that covers the whole text sets the view's typeface instead of being
                // applied as a span. For example, with 40 characters of text, a span from 0 to 40
                // qualifies, but one from 0 to 39 does not.
                if(last!=null && last.span!=null && last.startIndex==0 && last.endIndex==spannable.length()){
                    final TypefaceSpan entityTypefaceSpan = (TypefaceSpan) last.span;
                    if(entityTypefaceSpan!=null){
                        textView.setTypeface(entityTypefaceSpan.getTypeface());
                    }
                }else{
                    // When every typeface span names the same face, that face is set on the whole
                    // view even if the spans leave gaps. Only mixed faces are applied as separate
                    // spans.
                    if(allTypefaceIsSame(typefaceSpanEntities)){
                        if(last!=null){
                            final TypefaceSpan entityTypefaceSpan = (TypefaceSpan) last.span;
                            if(entityTypefaceSpan!=null){
                                textView.setTypeface(entityTypefaceSpan.getTypeface());
                            }
                        }
                    }else{
                        for (SpanEntity spanEntity : typefaceSpanEntities) {
                            spannable.setSpan(spanEntity.span,spanEntity.startIndex,spanEntity.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }

            // Applies the non-typeface spans with their recorded start and end indexes.
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking the span.
            if (!spanEntities.isEmpty()) {
                for (SpanEntity spanEntity : spanEntities) {
                    spannable.setSpan(spanEntity.span, spanEntity.startIndex, spanEntity.endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            // The base size is scaled to pixels. For example, a body size of 20 with ratio 1.5
            // gives 30 px. If either value is zero or below, the TextView keeps its current size.
            if ( LWDataSingleton.getInstance().ratio > 0 && LWDataSingleton.getInstance().bodyOriginalTextSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (LWDataSingleton.getInstance().bodyOriginalTextSize * LWDataSingleton.getInstance().ratio));
            }

            // Set after all spans are attached, so the TextView receives the finished spannable.
            textView.setText(spannable);

            String line_height = LWDataSingleton.getInstance().line_height;
            if (!TextUtils.isEmpty(line_height)) {
                // The value is used as a line spacing multiplier with no extra spacing. For
                // example, "1.5" spaces lines at 1.5 times the normal height.
                float height = Float.parseFloat(line_height);
                textView.setLineSpacing(0f, height);
            }

            String vertical_align = LWDataSingleton.getInstance().vertical_align;

            if (!TextUtils.isEmpty(vertical_align)) {
                // Positions the TextView inside the ScrollView. Values other than top, middle and
                // bottom leave the gravity unchanged.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
                if (vertical_align.equalsIgnoreCase("top")) {
                    layoutParams.gravity = Gravity.TOP;
                } else if (vertical_align.equalsIgnoreCase("middle")) {
                    layoutParams.gravity = Gravity.CENTER_VERTICAL;
                } else if (vertical_align.equalsIgnoreCase("bottom")) {
                    layoutParams.gravity = Gravity.BOTTOM;
                }
            }

        }

        // Runs for empty and non-empty Custom alike.
        if (!TextUtils.isEmpty(currentBean.TextBackgroundColor)) {
            try {
                textBackgroundColor = currentBean.TextBackgroundColor;
            } catch (Exception e) {
            }
        }
        // Clears the spans again so that entries from this parse do not reach the next call.
        LWDataSingleton.getInstance().clearSpans();
    }

    /**
     * Returns true only when all entries yield exactly one distinct typefaceDesc. An empty set
     * gives zero names, which returns false, and any exception while casting or reading also
     * returns false.
     */
    private boolean allTypefaceIsSame(SortedSet<SpanEntity> spanEntitySet){
        try {
            Set<String> strings = new HashSet<>();
            Iterator<SpanEntity> iterator = spanEntitySet.iterator();
            while (iterator.hasNext()) {
                final TypefaceSpan span = (TypefaceSpan) iterator.next().span;
                strings.add(span.typefaceDesc);
            }
            if(strings.size()==1){
                return true;
            }
        }catch (Exception ignore){

        }
        return false;
    }

    /**
     * Styles the TextView from the bean's Html markup and its plain fields: colour, font, bold and
     * italic, size, line spacing and gravity. A null bean does nothing.
     */
    private void setHtmlStyle(Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean currentBean, float currentRatio) {
        if (currentBean == null) {
            return;
        }

        if (!TextUtils.isEmpty(currentBean.FontColor)) {
            try {

                // The colour is read from the Html text, not from FontColor. It is the text after
                // the first "color" not preceded by "-" plus one separator character, up to the
                // next ";", e.g. "color:#FF0000;" gives "#FF0000". Any parse failure leaves the
                // colour unchanged.
                int colorKeyIndex = currentBean.Html.indexOf("color");
                while (colorKeyIndex > 0 && currentBean.Html.charAt(colorKeyIndex - 1) == '-') {
                    colorKeyIndex = currentBean.Html.indexOf("color", colorKeyIndex + 1);
                }

                int index = currentBean.Html.indexOf(";", colorKeyIndex);

                String fontColor = currentBean.Html.substring(colorKeyIndex+6, index);

                textView.setTextColor(Color.parseColor(fontColor));
            } catch (Exception ignore) {
            }
        }

        Typeface typeface = null;
        if (!TextUtils.isEmpty(currentBean.Html)) {

            String finalHtml = currentBean.Html;

            // Longer runs are tested first because a run of eight spaces also contains seven and
            // six. Each branch replaces the whole run of spaces it tested for.
            if (currentBean.Html.contains("<SPAN>        ")) {
                finalHtml = finalHtml.replaceAll("<SPAN>        ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            } else if (currentBean.Html.contains("<SPAN>       ")) {
                finalHtml = finalHtml.replaceAll("<SPAN>       ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            } else if (currentBean.Html.contains("<SPAN>      ")) {
                finalHtml = finalHtml.replaceAll("<SPAN>      ", "<SPAN>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;");
            }

            // The face is chosen by substring match on the font name. The same name in the markup
            // is replaced with a Latin-letter name before parsing.
            if (currentBean.Html.contains("楷体")) {
                typeface = LWDataSingleton.getInstance().kaitiFace;
                textView.setTypeface(typeface);
                finalHtml = finalHtml.replaceAll("楷体", "STKaiti");
            } else if (currentBean.Html.contains("微软雅黑")) {
                typeface = LWDataSingleton.getInstance().yaheiFace;
                textView.setTypeface(typeface);
                finalHtml = finalHtml.replaceAll("微软雅黑", "Microsoft YaHei");
            }
            // When neither name matched, typeface is still null, so this also clears any face set
            // earlier.
            textView.setTypeface(typeface);

            // Removes every double quote, so attribute values reach the parser unquoted.
            finalHtml = finalHtml.replaceAll("\"", "");
            // This fromHtml is the statically imported one from com.zzhoujay.html.Html, not
            // android.text.Html, and it gets no tag handler.
            Spanned spanned = fromHtml(finalHtml);

            textView.setText(spanned);
        }

        if (!TextUtils.isEmpty(currentBean.TextBackgroundColor)) {
            try {
                textBackgroundColor = currentBean.TextBackgroundColor;
            } catch (Exception e) {
            }
        }

        // The three checks run in order, and the last one that matches wins, so Bold and Italic
        // together end as BOLD_ITALIC. A null typeface here gives the default family in that
        // style.
        if (currentBean.Bold) {
            textView.setTypeface(typeface, Typeface.BOLD);
        }

        if (currentBean.Italic) {
            textView.setTypeface(typeface, Typeface.ITALIC);
        }

        if (currentBean.Bold && currentBean.Italic) {
            textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
        }

        // For example, FontSize 24 with ratio 0.5 sets 12 px. A FontSize of zero or less keeps the
        // current size.
        if (currentBean.FontSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentBean.FontSize * currentRatio);
        }

        // Tightens line spacing to 0.7 when countStr reports three or more carriage returns but no
        // three in a row. For example, "a\rb\rc\rd" is tightened, while "a\r\r\rb" is not.
        if(!TextUtils.isEmpty(currentBean.Text) && PPTUtils.countStr(currentBean.Text,"\r")>=3){
            if(!currentBean.Text.contains("\r\r\r")){
                textView.setLineSpacing(0f, 0.7f);
            }
        }


        // Align gives the horizontal gravity (l, c, r) and Anchor the vertical one (u, m, b). An
        // empty Anchor sets the horizontal part alone, and an unrecognised Align or Anchor leaves
        // the gravity as it was.
        if (!TextUtils.isEmpty(currentBean.Align)) {
            if (currentBean.Align.equals("l")) {
                if (!TextUtils.isEmpty(currentBean.Anchor)) {
                    if (currentBean.Anchor.equals("u")) {
                        textView.setGravity(Gravity.LEFT | Gravity.TOP);
                    } else if (currentBean.Anchor.equals("m")) {
                        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    } else if (currentBean.Anchor.equals("b")) {
                        textView.setGravity(Gravity.LEFT | Gravity.BOTTOM);
                    }
                } else {
                    textView.setGravity(Gravity.LEFT);
                }
            } else if (currentBean.Align.equals("c")) {
                if (!TextUtils.isEmpty(currentBean.Anchor)) {
                    if (currentBean.Anchor.equals("u")) {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP);
                    } else if (currentBean.Anchor.equals("m")) {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    } else if (currentBean.Anchor.equals("b")) {
                        textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
                    }
                } else {
                    textView.setGravity(Gravity.CENTER_HORIZONTAL);
                }
            } else if (currentBean.Align.equals("r")) {
                if (!TextUtils.isEmpty(currentBean.Anchor)) {
                    if (currentBean.Anchor.equals("u")) {
                        textView.setGravity(Gravity.RIGHT | Gravity.TOP);
                    } else if (currentBean.Anchor.equals("m")) {
                        textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    } else if (currentBean.Anchor.equals("b")) {
                        textView.setGravity(Gravity.RIGHT | Gravity.BOTTOM);
                    }
                } else {
                    textView.setGravity(Gravity.RIGHT);
                }
            }
        }
    }

    /**
     * Set by fillState and read by showVariableValue. It stays null until fillState is called.
     */
    public Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean currentTextRangeListBean;

    /**
     * Scale ratio from the last fillState call, used by showVariableValue for font size.
     */
    public float currentRatio;

    /**
     * Stores the bean and ratio for later calls, applies the shape style through the base class,
     * then styles the text. postInvalidate requests a redraw once all properties are set.
     */
    public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeStyleBean, Presentation.Slide.Shape.ExtensionStyleBean extensionStyleBean,
                          Presentation.Slide.Shape.TextParagraphsBean.TextRangeListBean currentBean, final float currentRatio) {
        currentTextRangeListBean = currentBean;
        this.currentRatio = currentRatio;

        this.extensionStyle = extensionStyleBean;

        // Taken straight from the bean, before setRichStyle or setHtmlStyle may set it again.
        if (currentTextRangeListBean != null) {
            textBackgroundColor = currentTextRangeListBean.TextBackgroundColor;
        }

        setShapeStyle(shapeStyleBean, currentRatio);

        if (currentBean != null) {

            // Custom takes priority, and the Html branch runs only when Custom is empty.
            if (!TextUtils.isEmpty(currentBean.Custom)) {  //富文本
                setRichStyle(currentBean, currentRatio);
            } else if (!TextUtils.isEmpty(currentBean.Html)) { //html文本
                setHtmlStyle(currentBean, currentRatio);
            }
        }
        postInvalidate();
    }

    /**
     * Replaces the shown text with pollValue and reapplies the stored bean's underline, font,
     * background, colour, style, size and gravity. It does nothing when pollValue is empty or
     * fillState has not yet supplied a bean.
     */
    public void showVariableValue(String pollValue) {
        if (TextUtils.isEmpty(pollValue)) {
            return;
        }

        if (currentTextRangeListBean != null && textView != null) {

            if (!TextUtils.isEmpty(currentTextRangeListBean.Underline)) {
                if (currentTextRangeListBean.Underline.equalsIgnoreCase("Underline")) {
                    // The flag is ORed into the existing paint flags, so it stays set on later
                    // calls.
                    textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    textView.getPaint().setAntiAlias(true);
                }
            }

            if (!TextUtils.isEmpty(pollValue)) {
                textView.setText(pollValue);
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
                } catch (Exception ignore) {
                }
            }

            // Here the colour is set on the TextView itself, while the other methods only store
            // textBackgroundColor. An unparsable colour leaves the background unchanged.
            if (!TextUtils.isEmpty(currentTextRangeListBean.TextBackgroundColor)) {
                try {
                    textView.setBackgroundColor(Color.parseColor(currentTextRangeListBean.TextBackgroundColor));
                } catch (Exception e) {
                }
            }

            if (!TextUtils.isEmpty(currentTextRangeListBean.FontColor)) {
                try {
                    textView.setTextColor(Color.parseColor(currentTextRangeListBean.FontColor));
                } catch (Exception ignore) {
                }
            }

            // As in setHtmlStyle, the later check wins, so both flags together end as BOLD_ITALIC.
            if (currentTextRangeListBean.Bold) {
                textView.setTypeface(typeface, Typeface.BOLD);
            }

            if (currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.ITALIC);
            }

            if (currentTextRangeListBean.Bold && currentTextRangeListBean.Italic) {
                textView.setTypeface(typeface, Typeface.BOLD_ITALIC);
            }

            // Both the ratio and FontSize must be positive. The size is FontSize times the ratio,
            // as in setHtmlStyle.
            if (currentRatio > 0 && currentTextRangeListBean.FontSize > 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextRangeListBean.FontSize * currentRatio);
            }

            double lineSpacing = currentTextRangeListBean.LineSpacing;

            // Uses the same Align and Anchor to gravity mapping as setHtmlStyle.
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
                            textView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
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

    // Shrinks the line spacing step by step while the text is taller than this view
    private void adaptHeight(float space) {
        // Posting runs the check after the pending layout, so the measured heights reflect the
        // last spacing change. Each pass lowers the multiplier by 0.05 and posts again. It stops
        // once the text is shorter than the view or the multiplier drops below 1.05, so 1.2 steps
        // down to about 1.0 at most.
        textView.post(new Runnable() {
            @Override
            public void run() {
                int textViewHeight = textView.getMeasuredHeight();
                int viewHeight = PPTScrollRichView.this.getMeasuredHeight();
                if (textViewHeight > 0 && viewHeight > 0 && textViewHeight >= viewHeight && space >= 1.05f) {
                    float newSpace = space - 0.05f;
                    textView.setLineSpacing(0f, newSpace);
                    adaptHeight(newSpace);
                }
            }
        });

    }

    public PPTScrollRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTScrollRichView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument View constructor exists only from API 21.
     */
    @RequiresApi(api = android.os.Build.VERSION_CODES.LOLLIPOP)
    public PPTScrollRichView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Draws a border and a fill with the two background layers. Layer 0 takes the border colour
     * and layer 1, the fill, is inset so that layer 0 shows around it as a ring. Both layers start
     * transparent with no inset, so a call without a border removes any earlier one.
     */
    private void setRootBackground(String color5, float ratio) {
        try {
            LayerDrawable layerDrawable = (LayerDrawable) getBackground();
            layerDrawable.setLayerInset(1, 0, 0, 0, 0);
            GradientDrawable gradientDrawable = (GradientDrawable) layerDrawable.getDrawable(0);
            GradientDrawable gradientDrawable1 = (GradientDrawable) layerDrawable.getDrawable(1);
            gradientDrawable.setColor(Color.parseColor("#00000000"));
            gradientDrawable1.setColor(Color.parseColor("#00000000"));

            if (!TextUtils.isEmpty(borderColor)) {
                if (borderThickness > 0) {
                    // The inset is the border thickness times the ratio times two, truncated to
                    // whole pixels. For example, thickness 1.5 and ratio 2 give an inset of 6 px
                    // on each side.
                    int thickness = (int) (borderThickness * ratio * 2);
                    layerDrawable.setLayerInset(1, thickness, thickness, thickness, thickness);
                    gradientDrawable.setColor(Color.parseColor(borderColor));
                }

            }

            if (!TextUtils.isEmpty(color5)) {
                gradientDrawable1.setColor(Color.parseColor(color5));
            }

        } catch (Exception e) {
            // If the background is not the expected LayerDrawable or any colour fails to parse,
            // the whole view falls back to a plain background of color5.
            setBackgroundColor(Color.parseColor(color5));
        }

    }
}
