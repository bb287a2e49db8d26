/*
 * A text view that replaces its typeface with a font loaded from app assets when it is
 * constructed. It reads the android textStyle attribute from the XML attributes, defaulting to
 * normal when there are none, and passes that style to chooseTypeface. Every branch there loads
 * the same regular font file, so the chosen style does not change the font.
 */
package com.pelbelor.xxxx.aphone.ui.chinese;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelbelor.xxxx.aphone.util.FontLoader;

public class ChineseFontTextView extends AppCompatTextView {


    /**
     * Namespace used to read platform attributes such as textStyle from the inflated attribute
     * set.
     */
    public static final String ANDROID_NAMESPACE = "http://schemas.android.com/apk/res/android";

    public ChineseFontTextView(Context context, @Nullable AttributeSet attrs) {

        super(context, attrs);

        applyTypeface(context, attrs);

    }

    private void applyTypeface(Context context, AttributeSet attrs) {

        // Reads the raw integer value of textStyle, which matches the Typeface style constants.
        int textStyle = attrs != null ? attrs.getAttributeIntValue(ANDROID_NAMESPACE, "textStyle", Typeface.NORMAL) : Typeface.NORMAL;

        Typeface typeface = chooseTypeface(context, textStyle);

        setTypeface(typeface);

    }

    private Typeface chooseTypeface(Context context, int textStyle) {
        Typeface typeface;
        switch (textStyle) {
            case Typeface.NORMAL:
                typeface = FontLoader.loadTypeface("fonts/lora/Lora-Regular.ttf", context);
                break;
            case Typeface.BOLD:
                typeface = FontLoader.loadTypeface("fonts/lora/Lora-Regular.ttf", context);
                break;
            case Typeface.ITALIC:
                typeface = FontLoader.loadTypeface("fonts/lora/Lora-Regular.ttf", context);
                break;
            case Typeface.BOLD_ITALIC:
                typeface = FontLoader.loadTypeface("fonts/lora/Lora-Regular.ttf", context);
                break;
            default:
                typeface = FontLoader.loadTypeface("fonts/lora/Lora-Regular.ttf", context);
                break;
        }
        return typeface;
    }

    /**
     * Applies the same typeface logic as the two-argument constructor after the style-aware
     * superclass setup.
     */
    public ChineseFontTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        applyTypeface(context, attrs);

    }


}
