/*
 * Measures to its full content height so it can sit in a scrolling parent, answers canPullDown,
 * which PullToRefreshLayout queries before moving its header, and drives a footer that loads more
 * items. A load starts when the list reaches its bottom after the finger lifts, or on a footer
 * click; it calls onLoad and stays loading, blocking further loads, until finishLoad.
 */
package com.pelbelor.refresh.autoload;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pelbelor.refresh.R;

/**
 * 高度随内容展开、支持自动加载刷新的ListView
 */
public class PullableExpandAtmostListView extends ListView implements Pullable {
	//正常状态 
	public static final int STATE_NORMAL=0;
	//加载状态
	public static final int STATE_LOADING=1;
	//加载失败状态
	public static final int STATE_FAILED =2;
	//加载中事件回调
	private OnLoadListener loadListener;
	//当前状态
	private int state= STATE_NORMAL;
	//尾部刷新区域视图
	private View footerView;
	//加载中图标
	private ImageView loadingIcon;
	private TextView  loadStateText;
	//加载中动画
	private AnimationDrawable loadingAnimation;
	// 判断用户是否完成了一次触屏滚动动作
	private boolean touchReleased =true;
	// 是否可以加载
	private boolean loadmoreEnabled=true;


	public PullableExpandAtmostListView(Context context) {
		super(context);
		initView(context);
	}
	
	public PullableExpandAtmostListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullableExpandAtmostListView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Other values are stored without changing the footer.
	 */
	private void setState(int state)
	{
		this.state =state;
		switch (state) {
		case STATE_NORMAL:
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadStateText.setText(R.string.pull_auto_more);
			break;
		case STATE_LOADING:
			loadingIcon.setVisibility( View.VISIBLE);
			loadingAnimation.start();
			loadStateText.setText(R.string.pull_auto_more_loading);
			break;
		case STATE_FAILED:
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadStateText.setText(R.string.pull_auto_more_loading_fail);
			break;
		}
	}
	
	@Override
	public boolean canPullDown() {
		// True when empty, or when item 0 is the first visible child and its top has not scrolled
		// above the list's top edge.
		if (getCount() == 0) {
			return true;
		} else if (getFirstVisiblePosition() == 0
				&& getChildAt(0).getTop() >= 0) {
			return true;
		} else
			return false;
	}
	
	public void setLoadmoreEnabled(boolean on)
	{
		loadmoreEnabled =on;
	}

	private void tryLoadMore()
	{
		// touchReleased keeps a load from starting while a finger is still down.
		if (isAtBottom() && loadListener!=null && state!= STATE_LOADING && touchReleased && loadmoreEnabled)
			loadMore();
	}

	private void initView(Context context) {
		// In the layout editor no footer is built, so its fields stay null.
		if (isInEditMode()) {
			return;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		footerView = inflater.inflate(R.layout.pull_auto_load_more, null);
		loadingIcon = (ImageView) footerView.findViewById(R.id.loading_icon);
		loadingIcon.setBackgroundResource(R.drawable.pull_refresh_loading_anim);
		loadingAnimation =((AnimationDrawable) loadingIcon.getBackground());
		loadStateText = (TextView) footerView.findViewById(R.id.loadstate_tv);
		footerView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click skips the bottom, touch and loadmoreEnabled checks, so it can retry
				// after a failure.
				if( state != STATE_LOADING && loadListener != null)
					loadMore();
			}
		});
		addFooterView(footerView,null,false);
	}

	/**
	 * 开始加载
	 */
	private void loadMore()
	{
		setState(STATE_LOADING);
		loadListener.onLoad(this);
	}
	
	/**
	 * 判断列表是否滑到了底部
	 */
	private boolean isAtBottom()
	{
		// Also requires the last child to start above the bottom edge and the list not to be at
		// its top, so one whose content fits counts as at the bottom only when empty.
		if(getCount() == 0){
			return true;
		}
		if (getLastVisiblePosition() == (getCount() - 1)
				&& getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()) != null
				&&getChildAt(getLastVisiblePosition() - getFirstVisiblePosition()).getTop() < getMeasuredHeight()	
				&& !canPullDown()) {
			return true;
		}
		else
			return false;
	}
	
	/**
	 * 设置加载事件回调
	 * @param loadListener
	 */
	public void setOnLoadListener(OnLoadListener loadListener)
	{
		this.loadListener = loadListener;
	}

	public void setLoadmoreVisible(boolean visible)
	{
		if(visible) {
			// Removing first keeps the footer from being added twice and puts it back last.
			removeFooterView(footerView);
			addFooterView(footerView,null,false);
		}
		else
			removeFooterView(footerView);
	}
	/**
	 * 完成加载
	 * @param loadResult
	 */
	public void finishLoad(int loadResult)
	{
		// 0 means success and 1 failure; any other value leaves the list loading, so no further
		// load starts.
		switch (loadResult) {
		case 0:
			setState(STATE_NORMAL);
			break;
		case 1:
			setState(STATE_FAILED);	
			break;
		default:
			break;
		}
	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// AT_MOST with the largest size a MeasureSpec's 30-bit size field holds makes ListView
			// measure every item, so its height equals its content.
			int expandSpec = MeasureSpec.makeMeasureSpec(
					Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		tryLoadMore();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A CANCEL leaves this false, so auto-loading waits for a later UP.
			touchReleased = false;
			break;
		case MotionEvent.ACTION_UP:
			touchReleased = true;
			tryLoadMore();
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * 加载回调接口
	 */
	public interface OnLoadListener {
		public void onLoad(PullableExpandAtmostListView view);
	}
	
	
	
}
