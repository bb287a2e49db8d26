// Stand-in for FlexibleRichTextView (com.daquexian.flexiblerichtextview), jitpack only: a TextView for text with
// $$...$$ LaTeX parts; with no LaTeX renderer here it shows the formula source without the delimiters.
package com.daquexian.flexiblerichtextview;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

public class FlexibleRichTextView extends TextView {

    public FlexibleRichTextView(Context context) {
        super(context);
    }

    public FlexibleRichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the text, the $$ and $ formula delimiters removed. */
    public void setText(String text) {
        super.setText(text == null ? "" : text.replace("$$", "").replace("$", ""));
    }
}
