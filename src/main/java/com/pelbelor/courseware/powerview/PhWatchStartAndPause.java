/*
 * Image button that drops by a third of its height while pressed and returns on release, passing
 * each event to super so clicks still fire.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.view.MotionEvent;

import com.pelbelor.courseware.PPTImageView;

/**
 * Description: 秒表开始和暂停状态
 */
public class PhWatchStartAndPause extends PPTImageView{

	public PhWatchStartAndPause(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(event.getAction()==MotionEvent.ACTION_DOWN){
			setTranslationY(getHeight()/3);
		}else if(event.getAction()==MotionEvent.ACTION_UP){
			setTranslationY(0);
		}
		return super.onTouchEvent(event);
	}
}
