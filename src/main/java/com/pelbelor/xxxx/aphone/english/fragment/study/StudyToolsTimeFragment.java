/*
 * Shows a time picker and renders the chosen time three ways: zero-padded "HH:MM" digits, the hour
 * and minute as two cardinal words, and the phrase from NumberTextUtils.timeInWords. initData
 * fills all three from the current time, and onTimeChange refreshes them from the picker with the
 * same formatting. Two copy buttons put either the cardinal pair or the phrase on the clipboard.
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

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.wheel.widget.TimePicker;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.NumberTextUtils;

import java.util.Calendar;

import zhl.common.base.BaseFragment;

public class StudyToolsTimeFragment extends BaseFragment implements TimePicker.OnTimeChangeListener
{

	private static final String KEY_TYPE = "keyType";
	private CourseCatalogEntity catalogEntity;
	@ViewInject(R.id.timePicker) TimePicker timePicker;
	@ViewInject(R.id.tv_time) TextView timeText;
	@ViewInject(R.id.tv_caseOneTitle) TextView caseOneTitle;
	@ViewInject(R.id.tv_caseOne) TextView caseOneText;
	@ViewInject(R.id.tv_caseTwoTitle) TextView caseTwoTitle;
	@ViewInject(R.id.tv_caseTwo) TextView caseTwoText;
	@ViewInject(R.id.tv_copy) TextView copyText;
	@ViewInject(R.id.tv_caseTwoCopy) TextView caseTwoCopy;
	private ClipboardManager clipboard;

	public static StudyToolsTimeFragment newInstance(CourseCatalogEntity type)
	{
		StudyToolsTimeFragment f = new StudyToolsTimeFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE, type);
		f.setArguments(b);
		return f;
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
		View view = inflater.inflate(R.layout.fragment_study_tools_time, container, false);
		ViewUtils.inject(this, view);
		initEvents();
		initData();
		return view;
	}

	@Override public void initEvents()
	{
		super.initEvents();
		timePicker.setOnTimeChangeListener(this);
		copyText.setOnClickListener(this);
		caseTwoCopy.setOnClickListener(this);
	}

	@Override public void initData()
	{
		super.initData();
		clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		Calendar calendar = Calendar.getInstance();
		// HOUR_OF_DAY is 0..23, so the 24-hour value is what both the digits and the word forms
		// receive.
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int min = calendar.get(Calendar.MINUTE);
		// %02d pads each part to two digits. For example, hour 9 and minute 5 become "09:05", and
		// caseOneText becomes getCardinal(9) + " " + getCardinal(5).
		timeText.setText(String.format("%02d", hour) + ":" + String.format("%02d",min));
		caseTwoText.setText(NumberTextUtils.timeInWords(hour, min));
		caseOneText.setText(NumberTextUtils.getCardinal(hour)+" "+NumberTextUtils.getCardinal(min));
	}

	/**
	 * This mirrors the formatting in initData, so any change to one should be matched in the
	 * other.
	 */
	@Override public void onTimeChange(int hour, int minute)
	{
		timeText.setText(String.format("%02d", hour) + ":" + String.format("%02d",minute));
		caseOneText.setText(NumberTextUtils.getCardinal(hour)+" "+NumberTextUtils.getCardinal(minute));
		caseTwoText.setText(NumberTextUtils.timeInWords(hour, minute));
	}

	/**
	 * Scroll offsets are ignored; the texts update only through onTimeChange.
	 */
	@Override public void onTimeScrolled(int offset1, int offset2) {

	}

	@Override public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			// tv_caseTwoCopy copies the timeInWords phrase, while tv_copy, the copyText field,
			// copies caseOneText, the cardinal pair.
			case R.id.tv_caseTwoCopy:
				String text2 = caseTwoText.getText().toString().trim();
				if(!TextUtils.isEmpty(text2)){
					ClipData clip2 = ClipData.newPlainText("Label", text2);
					clipboard.setPrimaryClip(clip2);
					toast("复制"+text2+"成功");
				}else{
					toast("复制失败");
				}
				break;
			case R.id.tv_copy:
				String text = caseOneText.getText().toString().trim();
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
