// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview), jitpack only: shows the platform date
// (and, when asked, time) pickers and hands the chosen moment to the listener. Builder and view have the
// library's method names.
package com.bigkoo.pickerview.view;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** Asks for a date, then a time when the hour column is on, and reports the moment. */
public class TimePickerView {
    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean withTime;
    private Calendar date;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type, Calendar date) {
        this.context = context;
        this.listener = listener;
        this.withTime = type != null && type.length > 3 && type[3];
        this.date = (Calendar) date.clone();
    }

    public void setDate(Calendar date) {
        if (date != null) {
            this.date = (Calendar) date.clone();
        }
    }

    /** Shows the picker. */
    public void show() {
        final Calendar c = (Calendar) date.clone();
        new DatePickerDialog(context, (view, year, month, day) -> {
            c.set(year, month, day);
            if (withTime) {
                new TimePickerDialog(context, (tp, hour, minute) -> {
                    c.set(Calendar.HOUR_OF_DAY, hour);
                    c.set(Calendar.MINUTE, minute);
                    c.set(Calendar.SECOND, 0);
                    listener.onTimeSelect(c.getTime(), null);
                }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show();
            } else {
                listener.onTimeSelect(c.getTime(), null);
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
    }
}
