/*
 * Supplies the flexible calendar's date cells: each cell shows its day number and is centered, and
 * today's cell gets an orange background with white text.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flexiblecalendar.FlexibleCalendarView;
import com.flexiblecalendar.view.EventCountCellView;
import com.pelbelor.xxxx.aphone.R;

import java.util.Calendar;

/**
 * The date cells of the study tools' calendar: each date in its cell (calendar_date_cell_view),
 * today marked in orange.
 */
public class StudyCalendarView implements FlexibleCalendarView.ICalendarView {

    private final Context context;

    public StudyCalendarView(Context context) {
        this.context = context;
    }

    @Override
    public View getCellView(int year, int month, int day, View convertView, ViewGroup parent) {
        // Reuses convertView when it is already a cell. Otherwise it inflates the layout, whose
        // root must be an EventCountCellView for the cast to succeed.
        EventCountCellView cell = convertView instanceof EventCountCellView ? (EventCountCellView) convertView
                : (EventCountCellView) LayoutInflater.from(context).inflate(R.layout.calendar_date_cell_view, parent, false);
        Calendar today = Calendar.getInstance();
        // Compared against Calendar.MONTH, which runs 0 to 11, so a match needs a zero-based month
        // argument.
        boolean isToday = today.get(Calendar.YEAR) == year && today.get(Calendar.MONTH) == month
                && today.get(Calendar.DAY_OF_MONTH) == day;
        cell.setGravity(Gravity.CENTER);
        cell.setText(String.valueOf(day));
        // Both colors are set every time, because a reused cell could still carry today's orange.
        cell.setTextColor(isToday ? Color.WHITE : Color.BLACK);
        cell.setBackgroundColor(isToday ? Color.parseColor("#FF9800") : Color.TRANSPARENT);
        return cell;
    }
}
