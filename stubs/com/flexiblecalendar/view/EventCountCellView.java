// Stand-in for FlexibleCalendar (com.flexiblecalendar), not served: a month grid of dates. Its listeners keep the
// one-letter names their only caller implements.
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
