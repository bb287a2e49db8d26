/*
 * Image button that shifts right and down by a tenth of its size while pressed (integer division:
 * 90 px high gives 9 px) and returns on release; super still handles the click.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.view.MotionEvent;

import com.pelbelor.courseware.PPTImageView;

/**
 * Description: 秒表重置状态
 */
public class PhWatchReset extends PPTImageView {


	public PhWatchReset(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			setTranslationY(getHeight()/10);
			setTranslationX(getWidth()/10);
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			setTranslationY(0);
			setTranslationX(0);
		}
		return super.onTouchEvent(event);
	}
}
