/*
 * Shows a month calendar with a month/year header and an English rendering of one date plus its
 * weekday, and lets the user copy that English text. onCreateView inflates the layout and injects
 * the views, then initEvents wires the arrow and copy clicks and initData sets up the calendar and
 * fills both texts from today's date. After that the calendar callbacks drive the display:
 * onMonthChange rewrites only the header and onDateClick rewrites only the English line. The arrow
 * clicks step the calendar through calendarView, and the copy click puts the English line on the
 * system clipboard.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.flexiblecalendar.FlexibleCalendarView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.ui.StudyCalendarView;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import java.util.Calendar;

import zhl.common.base.BaseFragment;

/**
 * Calendar tool: a year/month header plus an English line for the picked date; onMonthChange updates the
 * header and onDateClick updates the English line.
 */
public class StudyToolsCalendarFragment extends BaseFragment implements FlexibleCalendarView.OnDateClickListener, FlexibleCalendarView.OnMonthChangeListener
{

	private static final String KEY_TYPE = "keyType";
	/**
	 * Saved in onAttach so that initCalendar can build the StudyCalendarView with it.
	 */
	private Context context;
	private CourseCatalogEntity catalogEntity;
	@ViewInject(R.id.iv_left) ImageView leftArrow;
	@ViewInject(R.id.iv_right) ImageView rightArrow;
	@ViewInject(R.id.calendarView) FlexibleCalendarView calendarView;
	@ViewInject(R.id.tv_en) TextView englishText;
	@ViewInject(R.id.tv_yearMonth) android.widget.TextView yearMonthText;
	@ViewInject(R.id.tv_copy) android.widget.TextView copyText;
	/**
	 * Fetched in initData; the copy branch of onClick relies on it being set by then.
	 */
	private ClipboardManager clipboard;

	public static StudyToolsCalendarFragment newInstance(CourseCatalogEntity type)
	{
		StudyToolsCalendarFragment f = new StudyToolsCalendarFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE,type);
		f.setArguments(b);
		return f;
	}


	/**
	 * Calendar.MONTH is zero-based while getMonthName is given a one-based month, hence the +1.
	 * For example, MONTH 2 becomes getMonthName(3, ...). The boolean picks the English name (true)
	 * for the date line and the other form (false) for the header that carries the 月 suffix.
	 */
	private void initCalendar()
	{
		calendarView.setStartDayOfTheWeek(1);
		calendarView.setShowDatesOutsideMonth(true);
		calendarView.setOnMonthChangeListener(this);
		calendarView.setOnDateClickListener(this);
		calendarView.setCalendarView(new StudyCalendarView(context));
		Calendar calendar = Calendar.getInstance();
		yearMonthText.setText(CommonUtil.getMonthName(calendar.get(Calendar.MONTH) + 1, false) + "月 " + calendar.get(Calendar.YEAR));
		// The result has the shape "<month> <day>,<year>" and then the weekday on a second line;
		// DAY_OF_WEEK (1..7) is passed to getWeekdayName unchanged.
		englishText.setText(CommonUtil.getMonthName(calendar.get(Calendar.MONTH) + 1, true) + " " + calendar.get(Calendar.DATE) + "," + calendar.get(Calendar.YEAR) + "\n" + CommonUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK),true));
	}

	@Override
	public void onMonthChange(int year, int month, int day)
	{
		// The month arrives zero-based, as in onDateClick, so it gets the same +1 as in
		// initCalendar.
		yearMonthText.setText(CommonUtil.getMonthName(month + 1, false) + "月 " + year);
	}

	@Override
	public void onDateClick(int year, int month, int day)
	{
		// calendar.set takes the zero-based month directly and keeps the current time of day,
		// which does not change DAY_OF_WEEK; the weekday is read back after setting the date.
		Calendar calendar = Calendar.getInstance();
		calendar.set(year, month, day);
		englishText.setText(CommonUtil.getMonthName(month + 1, true) + " " + day + "," + year + "\n" + CommonUtil.getWeekdayName(calendar.get(Calendar.DAY_OF_WEEK),true));
	}

	@Override public void onAttach(Context context)
	{
		super.onAttach(context);
		this.context = context;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (getArguments() != null)
		{
			catalogEntity = (CourseCatalogEntity) getArguments().getSerializable(KEY_TYPE);
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_study_tools_calendar, container, false);
		// Injection must come before initEvents and initData, because both dereference the
		// injected views.
		ViewUtils.inject(this, view);
		initEvents();
		initData();
		return view;
	}

	@Override public void initEvents()
	{
		super.initEvents();
		leftArrow.setOnClickListener(this);
		rightArrow.setOnClickListener(this);
		copyText.setOnClickListener(this);
	}

	@Override public void initData()
	{
		super.initData();
		initCalendar();
		clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.iv_left :
				calendarView.moveToPreviousMonth();
				break;
			case R.id.iv_right :
				calendarView.moveToNextMonth();
				break;
			case R.id.tv_copy:
				// The text is trimmed and checked before copying, so an empty line gives the
				// failure toast rather than an empty clip.
				String text = englishText.getText().toString().trim();
				if(!TextUtils.isEmpty(text)){
					ClipData clip = ClipData.newPlainText("Label", text);
					clipboard.setPrimaryClip(clip);
					toast("复制"+text+"成功");
				}else{
					toast("复制失败");
				}
				break;
		}
	}
}
