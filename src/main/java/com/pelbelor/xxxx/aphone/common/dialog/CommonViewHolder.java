/*
 * Wraps one inflated view and caches its child views by id in a SparseArray, so repeated setter
 * calls for the same id run findViewById only once. The static factory creates the holder, and
 * every setter goes through findView.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public class CommonViewHolder
{
	private View itemView;

	private SparseArray<View> views;

	private CommonViewHolder(View convertView)
	{
		itemView=convertView;
		views=new SparseArray<View>();
	}

	public static CommonViewHolder from(View convertView)
	{
		return new CommonViewHolder(convertView);
	}

	public View getItemView()
	{
		return itemView;
	}

	public <T extends View> T getView(int id)
	{
		return findView(id);
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T findView(int id)
	{
		View view=views.get(id);
		if(view==null)
		{
			view=itemView.findViewById(id);
			views.put(id,view);
		}
		return (T)view;
	}

	public void setBackgroundColor(int id,int color)
	{
		View view=findView(id);
		view.setBackgroundColor(color);
	}

	public void setBackgroundResource(int id,int resId)
	{
		View view=findView(id);
		view.setBackgroundResource(resId);
	}

	public void setOnClickListener(int id,View.OnClickListener listener)
	{
		View view=findView(id);
		view.setOnClickListener(listener);
	}

	public void setTextResource(int id,int resId)
	{
		TextView tv=findView(id);
		tv.setText(resId);

	}

	public void setText(int id,CharSequence cs)
	{
		TextView tv=findView(id);
		tv.setText(cs);

	}

	public void setTextString(int id, String str){
		TextView textView = findView(id);
		textView.setText(str);
	}

	/**
	 * The int goes unchanged to TextView.setTextColor(int), which takes a packed color value.
	 */
	public void setTextColor(int id,int resId)
	{
		TextView tv=findView(id);
		tv.setTextColor(resId);
	}
}
