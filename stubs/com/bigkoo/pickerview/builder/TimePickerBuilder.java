// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview), jitpack only: shows the platform date
// (and, when asked, time) pickers and hands the chosen moment to the listener. Builder and view have the
// library's method names.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

/** The settings of a time picker: which columns, labels, colours, start date. */
public class TimePickerBuilder {
    final Context context;
    final OnTimeSelectListener listener;
    boolean[] type = {true, true, true, false, false, false};
    String[] labels;
    boolean cyclic;
    int centerTextColor;
    int textSize;
    Calendar date = Calendar.getInstance();
    int submitColor;
    int cancelColor;
    int backgroundColor;
    ViewGroup decorView;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Which columns show: year, month, day, hour, minute, second. */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins,
                                      String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    /** Whether the wheels wrap around. */
    public TimePickerBuilder isCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        return this;
    }

    /** Colour of the chosen row's text. */
    public TimePickerBuilder setTextColorCenter(int color) {
        centerTextColor = color;
        return this;
    }

    /** Text size of the wheels. */
    public TimePickerBuilder setContentTextSize(int size) {
        textSize = size;
        return this;
    }

    public TimePickerBuilder setDate(Calendar date) {
        if (date != null) {
            this.date = date;
        }
        return this;
    }

    /** Colour of the confirm button. */
    public TimePickerBuilder setSubmitColor(int color) {
        submitColor = color;
        return this;
    }

    /** Colour of the cancel button. */
    public TimePickerBuilder setCancelColor(int color) {
        cancelColor = color;
        return this;
    }

    /** Background colour of the title bar. */
    public TimePickerBuilder setTitleBgColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** The view the picker is shown in; null: the screen's own window. */
    public TimePickerBuilder setDecorView(ViewGroup decorView) {
        this.decorView = decorView;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, listener, type, date);
    }
}
