/*
 * Recomputes the text size whenever the text or the view's size changes. Starting from the size
 * the view had when it was built, it measures the text with a copy of its paint, stepping down 1px
 * at a time until the text fits, and then applies the result.
 */
package com.velvalix.frame.diandu.view.autofittextview;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that shrinks its text (down to a minimum of 12sp) until the text fits its width
 * within its max lines and its height.
 */
public class AutofitTextView extends AppCompatTextView {
    /**
     * The size at construction, in px; every search starts here, so a text size set later from
     * outside does not raise the upper bound.
     */
    private float maxTextSize;
    private float minTextSize;

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        maxTextSize = getTextSize();
        // 12sp in px, so the floor follows the user's font scale.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refit();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            refit();
        }
    }

    private void refit() {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Before the first layout the width is 0, so nothing is measured; the size change that
        // layout brings calls refit again.
        if (width <= 0 || maxTextSize <= 0) {
            return;
        }
        CharSequence text = getText();
        // A copy, so trial sizes never touch the paint the view draws with.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = new StaticLayout(text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
            boolean linesOk = layout.getLineCount() <= getMaxLines();
            boolean heightOk = height <= 0 || layout.getHeight() <= height;
            if (linesOk && heightOk) {
                break;
            }
            size -= 1;
        }
        // Example with max 48px and min 24px: the loop tries 48, 47 … 25, and if none fits it
        // leaves size at 24. With a min of 24.5px the last step gives 24, which Math.max lifts to
        // 24.5. The size is only set when it differs.
        if (size != getTextSize()) {
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
        }
    }
}
