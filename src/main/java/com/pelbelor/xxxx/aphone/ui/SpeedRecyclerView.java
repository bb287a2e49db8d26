/*
 * RecyclerView whose fling scales horizontal velocity by a settable factor and passes vertical
 * velocity through unchanged.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SpeedRecyclerView extends RecyclerView{
	
	/**
	 * Stays 0.0 until setflingScale is called, so a horizontal velocity of 2000 becomes 0. With
	 * 0.5 it becomes 1000, truncated by the int cast.
	 */
	private double flingScale;
	
	public SpeedRecyclerView(Context context) {
		super(context);
	}
	
	public SpeedRecyclerView(Context context,AttributeSet attrs) {
		super(context, attrs);
	}

	public SpeedRecyclerView(Context context,AttributeSet attrs,int defSyle) {
		super(context, attrs, defSyle);
	}

	/**
	 * 改变滑动速度的比例
	 */
	@Override
	public boolean fling(int velocityX, int velocityY) {
		boolean fling = super.fling((int) (velocityX*flingScale),velocityY);
		return fling;
	}

	public void setflingScale(double flingScale){
		this.flingScale = flingScale;
	}
	
}
