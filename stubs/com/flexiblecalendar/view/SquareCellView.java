// Stand-in for FlexibleCalendar (com.flexiblecalendar), not served: a month grid of dates. Its listeners and
// month moves have the names of the library it comes from (com.p_v.flexiblecalendar).
package com.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** A calendar cell as high as it is wide. */
public class SquareCellView extends TextView {
    public SquareCellView(Context context) {
        this(context, null);
    }

    public SquareCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
