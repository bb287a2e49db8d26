/*
 * An EditText that swaps any requested typeface for one of two fonts loaded from the app's assets.
 * The bold style selects the bold file and every other style selects the medium file. Each font is
 * loaded on first use into a static field, so all instances of this class share it afterwards.
 */
package com.pelbelor.xxxx.aphone.ui.abctime;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class ABCTimeEditText extends EditText{

    public static Typeface mediumTypeface;
    public static Typeface boldTypeface;

    public ABCTimeEditText(Context context) {
        super(context);
    }

    public ABCTimeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ABCTimeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * In the layout editor the requested font is kept and no asset is read. Only a style exactly
     * equal to Typeface.BOLD selects the bold file, so BOLD_ITALIC falls through to the medium
     * font.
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
