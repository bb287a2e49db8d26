/*
 * Every setText forces spannable text, so highlight() can lay one colour span on the live text and
 * clearHighlight() can lift it again; at most one highlight exists. With a word listener set,
 * every touch is consumed and each lift is mapped to a character through the layout.
 */
package com.pelbelor.recite_article_lib;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of an article that colours one sentence (highlight(start, end), character offsets, end
 * exclusive) and reports the character a finger taps (OnWordClickListener). The text is always kept
 * spannable, so getText() is a SpannableString.
 */
public class SentenceTextView extends AppCompatTextView {

    private static final int HIGHLIGHT_COLOR = Color.parseColor("#5EA900");

    public interface OnWordClickListener {
        /** word: the tapped character; index: its offset in the text. */
        void onClick(String word, int index);
    }

    private OnWordClickListener onWordClickListener;
    private ForegroundColorSpan highlightSpan;

    public SentenceTextView(Context context) {
        super(context);
    }

    public SentenceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SentenceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWordClickListener(OnWordClickListener onWordClickListener) {
        this.onWordClickListener = onWordClickListener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // New text no longer carries the old span, so the reference is dropped rather than
        // removed.
        highlightSpan = null;
        // Any requested type is overridden, which the Spannable casts below rely on.
        super.setText(text, BufferType.SPANNABLE);
    }

    public void highlight(int start, int end) {
        clearHighlight();
        Spannable text = (Spannable) getText();
        // Offsets are clamped to the text and end is raised to start: on 10 characters, (8, 20)
        // becomes (8, 10) and (12, 5) becomes an empty (10, 10).
        start = Math.max(0, Math.min(start, text.length()));
        end = Math.max(start, Math.min(end, text.length()));
        highlightSpan = new ForegroundColorSpan(HIGHLIGHT_COLOR);
        text.setSpan(highlightSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void clearHighlight() {
        if (highlightSpan != null) {
            ((Spannable) getText()).removeSpan(highlightSpan);
            highlightSpan = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (onWordClickListener != null && event.getAction() == MotionEvent.ACTION_UP) {
            int index = getOffsetForPosition(event.getX(), event.getY());
            CharSequence text = getText();
            // getOffsetForPosition can return -1 before layout, or the text length past the last
            // character; both are skipped.
            if (index >= 0 && index < text.length()) {
                onWordClickListener.onClick(String.valueOf(text.charAt(index)), index);
            }
            performClick();
            return true;
        }
        // Consuming down and move too is what lets the up arrive; the base touch handling then
        // never runs.
        return onWordClickListener != null || super.onTouchEvent(event);
    }
}
