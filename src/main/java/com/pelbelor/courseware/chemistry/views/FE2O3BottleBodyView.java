/*
 * Bottle body view for FE2O3 that forwards each of its four constructors to the matching
 * BaseBottleBodyView constructor, leaving layout, drawing and state handling to the base class;
 * the four-argument form needs API 21.
 */
package com.pelbelor.courseware.chemistry.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

public class FE2O3BottleBodyView extends BaseBottleBodyView {

	private BottleCoveView bottleCoveView;

	public FE2O3BottleBodyView(Context context) {
		super(context);
	}

	public FE2O3BottleBodyView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public FE2O3BottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public FE2O3BottleBodyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
}
