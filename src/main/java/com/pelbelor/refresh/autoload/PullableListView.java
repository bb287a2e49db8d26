/*
 * Adds a footer row to a ListView and asks OnLoadListener for more data when the user scrolls to
 * the last item or taps the footer. loadMore sets STATE_LOADING before calling the listener, and
 * no further load starts until the owner calls finishLoad. canLoadMore and touchReleased also gate
 * the load that scrolling triggers.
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
 * 支持滑到底部自动加载更多的ListView
 */
public class PullableListView extends ListView implements Pullable {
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
	//尾部加载更多视图
	protected View loadView;
	//加载中图标
	private ImageView loadingIcon;
	//加载状态文字
	protected TextView loadText;
	//加载中动画
	private AnimationDrawable loadingAnimation;
	// 判断用户是否完成了一次触屏滚动动作
	private boolean touchReleased =true;
	// 是否还有更多数据可加载
	private boolean canLoadMore =true;

	public PullableListView(Context context) {
		super(context);
		initView(context);
	}

	public PullableListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public PullableListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		// In the layout editor the footer is not built, so loadView and the fields found in it
		// stay null.
		if (isInEditMode()) {
			return;
		}
		loadView = LayoutInflater.from(context).inflate(R.layout.pull_auto_load_more, null);
		loadingIcon = (ImageView) loadView.findViewById(R.id.loading_icon);
		loadingIcon.setBackgroundResource(R.drawable.pull_refresh_loading_anim);
		loadingAnimation = (AnimationDrawable) loadingIcon.getBackground();
		loadText = (TextView) loadView.findViewById(R.id.loadstate_tv);
		loadView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Taps retry after a failure, but they are ignored while loading or once no more
				// data is left.
				if (loadListener != null && state != STATE_LOADING && canLoadMore)
					loadMore();
			}
		});
		// isSelectable false keeps the footer from acting as a selectable list row.
		addFooterView(loadView, null, false);
	}

	private void setState(int state) {
		this.state = state;
		switch (state) {
		case STATE_NORMAL:
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadText.setText(R.string.pull_auto_more);
			break;
		case STATE_LOADING:
			loadingIcon.setVisibility(View.VISIBLE);
			loadingAnimation.start();
			loadText.setText(R.string.pull_auto_more_loading);
			break;
		case STATE_FAILED:
			loadingAnimation.stop();
			loadingIcon.setVisibility(View.INVISIBLE);
			loadText.setText(R.string.pull_auto_more_loading_fail);
			break;
		}
	}

	@Override
	public boolean canPullDown() {
		if (getCount() == 0) {
			return true;
		} else if (getFirstVisiblePosition() == 0 && getChildAt(0).getTop() >= 0) {
			return true;
		} else
			return false;
	}

	/**
	 * 底部加载更多视图
	 */
	public View getFooterView() {
		return loadView;
	}

	/**
	 * 设置是否还有更多数据；没有时隐藏底部加载视图，不再自动加载
	 */
	public void setCanLoadMore(boolean canLoadMore) {
		this.canLoadMore = canLoadMore;
		if (loadView != null)
			loadView.setVisibility(canLoadMore ? View.VISIBLE : View.GONE);
	}

	public void setCanLoad(boolean canLoad) {
		setCanLoadMore(canLoad);
	}

	public void setHasMore(boolean hasMore) {
		setCanLoadMore(hasMore);
	}

	public void setHasMoreData(boolean hasMore) {
		setCanLoadMore(hasMore);
	}

	private void tryLoadMore() {
		// While a finger is down nothing loads; ACTION_UP runs this check again.
		if (isAtBottom() && loadListener != null && state != STATE_LOADING && touchReleased && canLoadMore)
			loadMore();
	}

	/**
	 * 开始加载
	 */
	private void loadMore() {
		// The state is set first, so a listener that calls finishLoad synchronously decides the
		// final state.
		setState(STATE_LOADING);
		loadListener.onLoad(this);
	}

	/**
	 * 判断列表是否滑到了底部
	 */
	private boolean isAtBottom() {
		// An empty list counts as at the bottom. A list whose rows all fit does not: with three
		// short rows the first top is 0, so canPullDown is true and this returns false, and such a
		// list loads only by a footer tap.
		if (getCount() == 0) {
			return true;
		}
		View last = getChildAt(getLastVisiblePosition() - getFirstVisiblePosition());
		return getLastVisiblePosition() == (getCount() - 1) && last != null
				&& last.getTop() < getMeasuredHeight() && !canPullDown();
	}

	/**
	 * 设置加载事件回调
	 */
	public void setOnLoadListener(OnLoadListener loadListener) {
		this.loadListener = loadListener;
	}

	/**
	 * 完成加载：0 成功，1 失败
	 */
	public void finishLoad(int loadResult) {
		// Values other than 0 and 1 leave the state as it is, so STATE_LOADING would keep blocking
		// new loads.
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

	public void finishLoading(int loadResult) {
		finishLoad(loadResult);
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
			// Only ACTION_UP sets this back to true.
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
		void onLoad(PullableListView view);
	}
}
