// Stand-in for FlexibleCalendar (com.flexiblecalendar), not served: a month grid of dates. Its listeners and
// month moves have the names of the library it comes from (com.p_v.flexiblecalendar).
package com.flexiblecalendar.view;

import android.content.Context;
import android.util.AttributeSet;

/** A date cell that can carry a count of events. */
public class EventCountCellView extends SquareCellView {
    public EventCountCellView(Context context) {
        this(context, null);
    }

    public EventCountCellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
