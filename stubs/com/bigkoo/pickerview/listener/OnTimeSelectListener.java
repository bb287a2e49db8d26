// Stand-in for Android-PickerView's time picker (com.bigkoo.pickerview), jitpack only: shows the platform date
// (and, when asked, time) pickers and hands the chosen moment to the listener. Builder and view have the
// library's method names.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
