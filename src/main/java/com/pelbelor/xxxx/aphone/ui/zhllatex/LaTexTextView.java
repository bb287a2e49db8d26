package com.pelbelor.xxxx.aphone.ui.zhllatex;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for text with inline formulas between "$" marks, such as "${3\times4}$ = 12". Each
 * formula is drawn into a bitmap (cached in LatexBitmapCache) in the formula colour and the
 * view's text size, and shown as a LatexImageSpan that reports its width once to the callback.
 */
public class LaTexTextView extends AppCompatTextView {

    private static final String[][] SYMBOLS = {
            {"\\left", ""}, {"\\right", ""},
            {"\\times", "×"}, {"\\div", "÷"}, {"\\cdot", "·"}, {"\\pm", "±"}, {"\\leq", "≤"},
            {"\\geq", "≥"}, {"\\le", "≤"}, {"\\ge", "≥"}, {"\\neq", "≠"}, {"\\approx", "≈"},
            {"\\pi", "π"}, {"\\sqrt", "√"}, {"\\%", "%"},
            {"\\circ", "°"}, {"\\,", " "}, {"\\ ", " "}, {"\\quad", " "}};

    private int linkeColor;

    public LaTexTextView(Context context) {
        super(context);
        linkeColor = getCurrentTextColor();
    }

    public LaTexTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linkeColor = getCurrentTextColor();
    }

    /** Colour of the text and of the formulas set after this call. */
    public void setLinkeColor(int color) {
        linkeColor = color;
        setTextColor(color);
    }

    public void setLinketext(String text) {
        setLatexText(text, null, 0);
    }

    /** Shows the text; the callback gets key and the width in pixels of each formula drawn. */
    public void setLatexText(String text, LatexSizeCallback callback, int key) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text != null) {
            String[] parts = text.split("\\$", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i % 2 == 0) {
                    builder.append(parts[i]);
                } else if (i == parts.length - 1) {
                    // A "$" never closed stays text.
                    builder.append('$').append(parts[i]);
                } else if (!parts[i].isEmpty()) {
                    int start = builder.length();
                    builder.append(parts[i]);
                    builder.setSpan(new LatexImageSpan(getContext(), drawFormula(parts[i]), callback, key),
                            start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        setText(builder);
    }

    private Bitmap drawFormula(String latex) {
        String key = latex + "|" + linkeColor + "|" + getTextSize();
        Bitmap bitmap = LatexBitmapCache.getInstance().get(key);
        if (bitmap != null && !bitmap.isRecycled()) {
            return bitmap;
        }
        String shown = latex.replaceAll("\\\\frac\\s*\\{([^{}]*)\\}\\s*\\{([^{}]*)\\}", "($1)/($2)");
        for (String[] symbol : SYMBOLS) {
            shown = shown.replace(symbol[0], symbol[1]);
        }
        shown = shown.replaceAll("\\\\[a-zA-Z]+", "").replace("{", "").replace("}", "").trim();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(getTextSize());
        paint.setColor(linkeColor);
        paint.setTypeface(getTypeface());
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(shown)));
        int height = Math.max(1, (int) Math.ceil(metrics.descent - metrics.ascent));
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(shown, 0, -metrics.ascent, paint);
        LatexBitmapCache.getInstance().removeBitmap(key);
        LatexBitmapCache.getInstance().put(key, bitmap);
        return bitmap;
    }
}
