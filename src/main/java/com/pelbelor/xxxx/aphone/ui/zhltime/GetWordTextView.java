/*
 * A TextView that makes its words or characters tappable and reports each tap with the tapped text
 * and a screen position. Every setText call stores the raw text and buffer type, then refreshSpans
 * builds a fresh SpannableString with colour spans for the highlight text and one ClickableSpan
 * per word or per character. The spannable field is shared state: the selection and highlight
 * methods change it in place and push it back through super.setText, so the spans are not rebuilt.
 */
package com.pelbelor.xxxx.aphone.ui.zhltime;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.UrlUtils;

import java.util.List;

public class GetWordTextView extends AppCompatTextView {

    private int highLightColor;
    /**
     * Coloured at every occurrence by refreshSpans; null or empty gives no such spans.
     */
    private String highLightText;
    private int selectedBackgroundColor;
    /**
     * The single span moved by highlightRange, and the only highlight clearHighLightSpan removes.
     */
    private ForegroundColorSpan highLightSpan;//高亮区域

    /**
     * Replaced on each setText, so spans added to it last only until the next setText.
     */
    private SpannableString spannable;//富文本
    private BackgroundColorSpan selectedBackgroundSpan;//选中的背景
    private ForegroundColorSpan selectedForegroundSpan;

    private CharSequence text;
    private BufferType bufferType;
    /**
     * 0 gives one click span per word, any other value one per character.
     */
    private int clickMode;

    public GetWordTextView(Context context) {
        this(context, null);
    }

    public GetWordTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetWordTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index: 0 highlight colour, 1 highlight text, 2 click mode, 3
        // selected background. They are assigned after super returns, so any setText made during
        // super construction sees the defaults, such as clickMode 0.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.GetWordTextView);
        highLightColor = ta.getColor(0, Color.RED);
        highLightText = ta.getString(1);
        selectedBackgroundColor = ta.getColor(3, Color.BLUE);
        clickMode = ta.getInt(2, 0);
        ta.recycle();
    }

    /**
     * Spaces also get spans here, since isWordChar treats only the punctuation list as non-word.
     */
    private void addCharClickSpans() {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (WordSplitter.isWordChar(c)) {
                spannable.setSpan(getClickableSpan(), i, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * A new span object for each range. onClick relies on the selection covering the touched span:
     * it reads that substring, marks it, then turns its start offset into screen coordinates.
     */
    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                TextView tv = (TextView) widget;
                Layout layout = tv.getLayout();

                int start = tv.getSelectionStart();
                int end = tv.getSelectionEnd();
                float x = tv.getShadowDx();

                // Stops when the selection is unset (-1), so subSequence never gets -1.
                if (!TextUtils.isEmpty(getText()) && start != -1 && end != -1) {
                    String selectionStr = tv.getText().subSequence(start, end).toString();
                    setSelectedSpan(tv);

                    Rect bound = new Rect();
                    // dx is the start offset's x inside the layout; adding the view's screen
                    // position and padding and subtracting scroll turns dx and the line bottom
                    // into screen coordinates.
                    int dx = (int) layout.getPrimaryHorizontal(start);
                    layout.getLineBounds(layout.getLineForOffset(start), bound);

                    int[] xy = new int[]{0, 0};
                    tv.getLocationOnScreen(xy);
                    // y

                    bound.bottom += xy[1] + tv.getCompoundPaddingTop() - tv.getScrollY();

                    // 计算第一字符的坐标
                    // x
                    bound.left += dx + xy[0] + tv.getCompoundPaddingLeft() - tv.getScrollX();

                    // Lifts y by the extra spacing plus 20 px per unit of multiplier: bottom 610,
                    // extra 4, multiplier 1.0 gives 610 - 4 - 20 = 586.
                    int clickY = (int) (bound.bottom - tv.getLineSpacingExtra() - tv.getLineSpacingMultiplier() * 20);
                    int clickX = bound.left;

                    Logger2.debug("yy---dx:" + dx + "\tclickX:" + clickX + "\tclickY:" + clickY);
                    if (wordClickListener != null) {
                        wordClickListener.onWordClick(UrlUtils.stripSpecialChars(selectionStr), clickX, clickY);
                    }
                }
            }

            // Left empty so ClickableSpan's default link colour and underline are not applied.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
            }
        };
    }

    /**
     * Words containing a Chinese character or "<p:" get no span and can't be tapped.
     */
    private void addWordClickSpans() {
        List<WordRange> ranges = WordSplitter.splitWords(text.toString());
        for (WordRange r : ranges) {
            String word = text.toString().substring(r.getStart(), r.getEnd());
            if (WordSplitter.hasChineseOrTag(word)) {
                continue;
            }
            spannable.setSpan(getClickableSpan(), r.getStart(), r.getEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * A new SpannableString drops every earlier span, the selection and highLightSpan included.
     */
    private void refreshSpans() {
        spannable = new SpannableString(text);
        //复位
        setHighLightSpan(spannable);
        if (clickMode == 0) {
            addWordClickSpans();

        } else {
            addCharClickSpans();
        }
        super.setText(spannable, bufferType);
    }

    /**
     * Search resumes after each match, so matches never overlap: "aa" in "aaa" is coloured once at
     * [0,2).
     */
    private void setHighLightSpan(SpannableString spannable) {
        if (TextUtils.isEmpty(highLightText)) {
            return;
        }

        int index = text.toString().indexOf(highLightText);
        //支持多个高亮
        while (index != -1) {

            spannable.setSpan(new ForegroundColorSpan(highLightColor), index, index + highLightText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = index + highLightText.length();
            index = text.toString().indexOf(highLightText, index);
        }
    }

    /**
     * Reuses one pair of span objects, removing them first so only one word looks selected.
     */
    private void setSelectedSpan(TextView widget) {

        if (selectedBackgroundSpan != null && selectedForegroundSpan != null) {
            spannable.removeSpan(selectedBackgroundSpan);
            spannable.removeSpan(selectedForegroundSpan);
        } else {
            selectedBackgroundSpan = new BackgroundColorSpan(selectedBackgroundColor);

            selectedForegroundSpan = new ForegroundColorSpan(Color.WHITE);
        }

        // The background is one char wider on each side, clamped to the text: selection [4,7) in
        // 10 chars gives [3,8), while the white foreground keeps [4,7).
        int start = widget.getSelectionStart() > 0 ? widget.getSelectionStart() - 1 : widget.getSelectionStart();
        int end = widget.getSelectionEnd() >= text.length() ? text.length() : widget.getSelectionEnd() + 1;

        spannable.setSpan(selectedBackgroundSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(selectedForegroundSpan, widget.getSelectionStart(), widget.getSelectionEnd(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        super.setText(spannable, bufferType);
    }

    /**
     * Spans from the highlight text stay.
     */
    public void clearHighLightSpan() {
        if (highLightSpan != null) {
            spannable.removeSpan(highLightSpan);
            super.setText(spannable, bufferType);
        }
    }

    public void clearSelectedSpan() {
        spannable.removeSpan(selectedBackgroundSpan);
        spannable.removeSpan(selectedForegroundSpan);
        super.setText(spannable, bufferType);
    }

    /**
     * Ignores ranges outside 0 <= start < end <= length; only one range shows at a time.
     */
    public void highlightRange(int start, int end) {
        if (start < 0 || end <= start || text.length() < end) {
            return;
        }
        if (highLightSpan == null) {
            highLightSpan = new ForegroundColorSpan(highLightColor);
        } else {
            spannable.removeSpan(highLightSpan);
        }
        spannable.setSpan(highLightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        super.setText(spannable, bufferType);
    }

    /**
     * Applies at the next setText, and to highlightRange only when its span is first created.
     */
    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }

    //设置高亮文字
    public void setHighLightText(String highLightText) {
        this.highLightText = highLightText;
    }

    public void setOnWordClickListener(OnWordClickListener wordClickListener) {
        this.wordClickListener = wordClickListener;
    }

    /**
     * When null, taps still mark the selection but report nothing.
     */
    private OnWordClickListener wordClickListener;

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The transparent highlight hides the platform's tap highlight, and LinkMovementMethod is
        // what delivers taps to the ClickableSpans.
        setHighlightColor(Color.TRANSPARENT);
        setMovementMethod(LinkMovementMethod.getInstance());
        this.text = text;
        bufferType = type;
        refreshSpans();
    }

    /**
     * x is the screen x of the word's first character; y is a point just above its line's bottom
     * on screen.
     */
    public interface OnWordClickListener {
        void onWordClick(String word, int x, int y);
    }
}
