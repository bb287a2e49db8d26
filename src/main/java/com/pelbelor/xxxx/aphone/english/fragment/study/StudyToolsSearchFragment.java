/*
 * Turns a whole number typed into the search box, from 0 to 100, into its English cardinal and
 * ordinal words through NumberTextUtils, and offers copy buttons for each. Input is debounced:
 * afterTextChanged cancels any queued message and posts the current text with an 800 ms delay. The
 * handler then parses and validates the text, fills and reveals the result views, and hides the
 * keyboard. Clearing the box hides the results at once. onDestroyView drops any queued message so
 * the handler never runs after the view is gone.
 */
package com.pelbelor.xxxx.aphone.english.fragment.study;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.NumberTextUtils;

import zhl.common.base.BaseFragment;

public class StudyToolsSearchFragment extends BaseFragment implements TextWatcher
{

	private static final String KEY_TYPE = "keyType";
	/**
	 * This is the message's what code, not a time; the delay itself is the 800 passed to
	 * sendMessageDelayed.
	 */
	private static final int MSG_SEARCH_DELAY = 100;
	private CourseCatalogEntity catalogEntity;
	@ViewInject(R.id.et_search) EditText searchInput;
	@ViewInject(R.id.tv_cardinals) TextView cardinalsText;
	@ViewInject(R.id.tv_ordinals) TextView ordinalsText;
	@ViewInject(R.id.tv_num) TextView numberText;
	@ViewInject(R.id.ll_cardTitle) LinearLayout cardTitleLayout;
	@ViewInject(R.id.ll_ordinalTitle) LinearLayout ordinalTitleLayout;
	@ViewInject(R.id.tv_copyCard) TextView copyCardView;
	@ViewInject(R.id.tv_copyOrdinal) TextView copyOrdinalView;
	private ClipboardManager clipboard;
	private InputMethodManager inputMethodManager;
	/**
	 * A Handler made with the no-argument constructor is bound to the looper of the thread that
	 * constructs the fragment.
	 */
	Handler handler = new Handler()
	{
		@Override public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			if (msg.what == MSG_SEARCH_DELAY)
			{
				String searchText = (String) msg.obj;
				if (!TextUtils.isEmpty(searchText))
				{
					int num;
					try
					{
						// Text that does not parse as an int, such as "abc" or a number beyond int
						// range, becomes -1 and so falls into the same range toast as "-5" or
						// "150". "42" passes and fills all three views.
						num = Integer.valueOf(searchText);
					}
					catch (NumberFormatException e)
					{
						num = -1;
					}
					if (num < 0 || num > 100)
					{
						toast("请输入0~100的整数");
					}else{
						cardinalsText.setText(NumberTextUtils.getCardinal(num));
						ordinalsText.setText(NumberTextUtils.getOrdinal(num));
						numberText.setText(num+"");
						cardTitleLayout.setVisibility(View.VISIBLE);
						ordinalTitleLayout.setVisibility(View.VISIBLE);
						cardinalsText.setVisibility(View.VISIBLE);
						ordinalsText.setVisibility(View.VISIBLE);
						numberText.setVisibility(View.VISIBLE);
					}
				}
				// The keyboard is hidden after every debounced search, whether or not the input
				// was valid.
				inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
			}
		}
	};

	public static StudyToolsSearchFragment newInstance(CourseCatalogEntity type)
	{
		StudyToolsSearchFragment f = new StudyToolsSearchFragment();
		Bundle b = new Bundle();
		b.putSerializable(KEY_TYPE, type);
		f.setArguments(b);
		return f;
	}

	@Override public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}

	@Override public void onTextChanged(CharSequence s, int start, int before, int count)
	{
	}

	@Override public void afterTextChanged(Editable s)
	{
		// Removing the queued message first means that, if "4" and then "2" are typed within 800
		// ms, only "42" is processed.
		handler.removeMessages(MSG_SEARCH_DELAY);
		if(!TextUtils.isEmpty(s)){
			Message msg = Message.obtain();
			msg.obj = s.toString();
			msg.what = MSG_SEARCH_DELAY;
			handler.sendMessageDelayed(msg, 800);
		}else{
			// INVISIBLE keeps the layout space, so the screen does not shift when results
			// reappear.
			cardTitleLayout.setVisibility(View.INVISIBLE);
			ordinalTitleLayout.setVisibility(View.INVISIBLE);
			cardinalsText.setVisibility(View.INVISIBLE);
			ordinalsText.setVisibility(View.INVISIBLE);
			numberText.setVisibility(View.INVISIBLE);
			inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		}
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
		View view = inflater.inflate(R.layout.fragment_study_tools_search, container, false);
		ViewUtils.inject(this, view);
		initEvents();
		initData();
		return view;
	}

	@Override public void onHiddenChanged(boolean hidden)
	{
		super.onHiddenChanged(hidden);
		if(hidden){
			inputMethodManager.hideSoftInputFromWindow(getView().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		}
	}

	@Override public void onDestroyView()
	{
		handler.removeMessages(MSG_SEARCH_DELAY);
		super.onDestroyView();
	}

	@Override public void initEvents()
	{
		super.initEvents();
		// The text is set before the watcher is attached, so the starting "1" does not trigger the
		// debounce; the cardinal and ordinal for 1 are filled directly instead.
		searchInput.setText("1");
		cardinalsText.setText(NumberTextUtils.getCardinal(1));
		ordinalsText.setText(NumberTextUtils.getOrdinal(1));
		searchInput.addTextChangedListener(this);
		// Obtained here rather than in initData; afterTextChanged, onHiddenChanged and the handler
		// all depend on it.
		inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		copyCardView.setOnClickListener(this);
		copyOrdinalView.setOnClickListener(this);
	}

	@Override public void initData()
	{
		super.initData();
		clipboard = (ClipboardManager)getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
	}

	@Override public void onClick(View v)
	{
		super.onClick(v);
		switch (v.getId())
		{
			case R.id.tv_copyCard:
				// Each copy button trims its own result text and copies it only when it is
				// non-empty, otherwise it shows the failure toast.
				String card = cardinalsText.getText().toString().trim();
				if(!TextUtils.isEmpty(card)){
					ClipData clip1 = ClipData.newPlainText("Label", card);
					clipboard.setPrimaryClip(clip1);
					toast("复制"+card+"成功");
				}else{
					toast("复制失败");
				}
				break;
			case R.id.tv_copyOrdinal:
				String ordinal = ordinalsText.getText().toString().trim();
				if(!TextUtils.isEmpty(ordinal)){
					ClipData clip = ClipData.newPlainText("Label", ordinal);
					clipboard.setPrimaryClip(clip);
					toast("复制"+ordinal+"成功");
				}else{
					toast("复制失败");
				}
				break;
		}
	}
}
