// Stand-in for the wheel TimePicker (com.wheel.widget), not served: the platform time picker, reporting each
// change as hour and minute.
package com.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TimePicker extends FrameLayout {

    public interface OnTimeChangeListener {
        void onTimeChange(int hour, int minute);

        /** The wheels moved by the given offsets (hour wheel, minute wheel). */
        void onTimeScrolled(int offset1, int offset2);
    }

    private final android.widget.TimePicker picker;
    private OnTimeChangeListener listener;

    public TimePicker(Context context) {
        this(context, null);
    }

    public TimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        picker = new android.widget.TimePicker(context);
        picker.setIs24HourView(true);
        picker.setOnTimeChangedListener((view, hourOfDay, minute) -> {
            if (listener != null) {
                listener.onTimeChange(hourOfDay, minute);
            }
        });
        addView(picker);
    }

    public void setOnTimeChangeListener(OnTimeChangeListener listener) {
        this.listener = listener;
    }
}
