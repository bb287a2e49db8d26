// Stand-in for FlexibleCalendar (com.flexiblecalendar), not served: a month grid of dates. Its listeners and
// month moves have the names of the library it comes from (com.p_v.flexiblecalendar).
package com.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** A grid as tall as all its rows, for use inside scrolling parents. */
public class NoScollerGridView extends GridView {
    public NoScollerGridView(Context context) {
        super(context);
    }

    public NoScollerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
