/*
 * Plain view for a charcoal bottle body. Its four constructors only forward to BaseChemistryView,
 * so all drawing, state and touch behaviour comes from that base class.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class CharcoalBottleBodyView extends BaseChemistryView {
    public CharcoalBottleBodyView(Context context) {
        super(context);
    }

    public CharcoalBottleBodyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CharcoalBottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This form needs API 21, as its annotation states, because it calls the matching
     * four-argument super constructor.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CharcoalBottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
