/*
 * Provides the mark-and-close mechanism shared by tag handlers. start drops a zero-length marker
 * object at the current end of an editable. Later, end finds the most recent marker of a class and
 * passes it to setSpanFromMark. That method removes the marker and records the replacement style
 * with its start and end offsets in LWDataSingleton instead of setting a span on the text.
 * Subclasses supply startHandleTag and endHandleTag and use the font keyword strings defined here.
 */
package com.pelbelor.courseware.diyhtml;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;

import java.util.Arrays;
import java.util.List;

import org.xml.sax.Attributes;

public abstract class HtmlTag {
    protected String FONT_WEIGHT_NORMAL = "normal";
    protected String FONT_WEIGHT_BOLD = "bold";
    protected String FONT_STYLE_NORMAL = "normal";
    protected String FONT_STYLE_ITALIC = "italic";

    //默认黑体
    protected String WRYH = "黑";
    //楷体
    protected String HWKT = "楷";
    //罗马体
    protected String NEWLM = "Roman";
    protected List<String> FONT_FAMILY_LIST = Arrays.asList(WRYH, HWKT, NEWLM);
    private Context context;

    //找到标记
    public static <T> T getLast(Spanned text, Class<T> kind) {
        // The last element getSpans returns is taken; an empty result yields null, and end then
        // does nothing.
        T[] objs = text.getSpans(0, text.length(), kind);
        if (objs.length == 0) {
            return null;
        } else {
            return objs[objs.length - 1];
        }
    }

    protected void end(Editable output, Class kind, Object repl) {
        Object obj = getLast(output, kind);
        if (obj != null) {
            setSpanFromMark(output, obj, repl);
        }
    }

    public HtmlTag(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    protected void setSpanFromMark(Spannable text, Object mark,
                                   Object... replacements) {

        // The start is read before removeSpan, because a span no longer attached reports -1.
        int where = text.getSpanStart(mark);
        text.removeSpan(mark);
        int len = text.length();

        // No text was appended since the mark was set, so an empty range is never recorded.
        if (where == len) {
            return;
        }

        for (Object replacement : replacements) {
            String string = "";
            try {
                // A text shorter than four characters passes an empty tail string.
                if (text.length() >= 4) {
                    string = text.subSequence(text.length() - 4, text.length()).toString();
                }
            } catch (Exception e) {

            }
            SpanEntity spanEntity = new SpanEntity(replacement, where, len, string);
            LWDataSingleton.getInstance().addSpan(spanEntity);
        }
    }

    protected void start(Editable text, Object mark) {
        int len = text.length();
        // SPAN_MARK_MARK keeps this zero-length mark at its offset while text is appended there,
        // so its start stays where the tag opened.
        text.setSpan(mark, len, len, Spanned.SPAN_MARK_MARK);
    }

    /**
     * 处理开始标签
     *
     * @param editable
     * @param attributes
     */
    public abstract void startHandleTag(Editable editable, Attributes attributes);

    /**
     * 处理结束标签
     *
     * @param editable
     */
    public abstract void endHandleTag(Editable editable);
}
