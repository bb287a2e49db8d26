// Stand-in for FlexibleCalendar (com.flexiblecalendar), not served: a month grid of dates. Its listeners and
// month moves have the names of the library it comes from (com.p_v.flexiblecalendar).
package com.flexiblecalendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month of dates in a grid of seven columns; moveToPreviousMonth() shows the month before,
 * moveToNextMonth() the month after.
 * Months are zero-based, as in Calendar.
 */
public class FlexibleCalendarView extends LinearLayout {

    /** Hears that another month is shown (year, month, first day). */
    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month, int day);
    }

    /** Hears that a date was tapped. */
    public interface OnDateClickListener {
        void onDateClick(int year, int month, int day);
    }

    /** Makes the cell view of one date. */
    public interface ICalendarView {
        View getCellView(int year, int month, int day, View convertView, ViewGroup parent);
    }

    private final GridView grid;
    private final Calendar shown = Calendar.getInstance();
    private final List<int[]> cells = new ArrayList<>();
    private int startDayOfWeek = Calendar.SUNDAY;
    private boolean showOutside;
    private OnMonthChangeListener monthListener;
    private OnDateClickListener dateListener;
    private ICalendarView calendarView;

    public FlexibleCalendarView(Context context) {
        this(context, null);
    }

    public FlexibleCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        shown.set(Calendar.DAY_OF_MONTH, 1);
        // A single grid with no weekday-name row above it and no swiping between months, unlike
        // the library, which pages months in a ViewPager below a row of weekday names; here only
        // moveToPreviousMonth and moveToNextMonth change the month.
        grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return cells.size();
            }

            @Override
            public Object getItem(int position) {
                return cells.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                int[] d = cells.get(position);
                if (d == null) {
                    return convertView instanceof TextView && calendarView == null ? convertView : new TextView(getContext());
                }
                if (calendarView != null) {
                    return calendarView.getCellView(d[0], d[1], d[2], convertView, parent);
                }
                TextView t = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
                t.setGravity(Gravity.CENTER);
                t.setText(String.valueOf(d[2]));
                t.setAlpha(d[1] == shown.get(Calendar.MONTH) ? 1f : 0.4f);
                return t;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> {
            int[] d = cells.get(position);
            if (d != null && dateListener != null) {
                dateListener.onDateClick(d[0], d[1], d[2]);
            }
        });
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        fill();
    }

    public void setStartDayOfTheWeek(int day) {
        startDayOfWeek = day;
        fill();
    }

    public void setShowDatesOutsideMonth(boolean show) {
        showOutside = show;
        fill();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        dateListener = listener;
    }

    public void setCalendarView(ICalendarView view) {
        calendarView = view;
        fill();
    }

    /** Shows the month before. */
    public void moveToPreviousMonth() {
        moveMonth(-1);
    }

    /** Shows the month after. */
    public void moveToNextMonth() {
        moveMonth(1);
    }

    private void moveMonth(int by) {
        shown.add(Calendar.MONTH, by);
        fill();
        if (monthListener != null) {
            monthListener.onMonthChange(shown.get(Calendar.YEAR), shown.get(Calendar.MONTH), 1);
        }
    }

    private void fill() {
        cells.clear();
        Calendar c = (Calendar) shown.clone();
        int lead = (c.get(Calendar.DAY_OF_WEEK) - startDayOfWeek + 7) % 7;
        c.add(Calendar.DAY_OF_MONTH, -lead);
        int month = shown.get(Calendar.MONTH);
        for (int i = 0; i < 42; i++) {
            boolean inMonth = c.get(Calendar.MONTH) == month;
            if (!inMonth && i >= 35) {
                break;
            }
            cells.add(inMonth || showOutside
                    ? new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)} : null);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        if (grid != null && grid.getAdapter() != null) {
            ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
        }
    }
}
