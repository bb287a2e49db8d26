/*
 * A text view that replaces any requested typeface with one of two asset fonts, bold for the bold
 * style and medium for every other style. Each font is loaded lazily into this class's own static
 * fields, which are separate from the ones in ABCTimeEditText.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ABCTimeTextView extends AppCompatTextView {

    public static Typeface mediumTypeface;
    public static Typeface boldTypeface;

    public ABCTimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ABCTimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ABCTimeTextView(Context context) {
        super(context);
    }

    /**
     * Inside the layout editor the requested font stays and assets are not touched. A style equal
     * to Typeface.BOLD picks the bold file, and any other value, including BOLD_ITALIC, picks the
     * medium file.
     */
    @Override
    public void setTypeface(Typeface tf, int style) {
        super.setTypeface(tf, style);
        if (isInEditMode()) {
            super.setTypeface(tf, style);
            return;
        }

        if (style == Typeface.BOLD) {
            if (boldTypeface == null) {
                boldTypeface = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/FZRuiSYJW_BOLD.TTF");
            }
            super.setTypeface(boldTypeface);
        } else {
            if (mediumTypeface == null) {
                mediumTypeface = Typeface.createFromAsset(getContext().getAssets(),
                        "fonts/FZRuiSYJW_MEDIUM.TTF");
            }
            super.setTypeface(mediumTypeface);
        }
    }
}
