/*
 * Lets the user drag a header down above the content and release it to start a refresh.
 * dispatchTouchEvent turns vertical drags into a damped pullOffset, onLayout shifts the header
 * (child 0) and content (child 1) down by it, and setState swaps the header's arrow, spinner and
 * text as the offset crosses refreshThreshold. On release a RefreshTimer posts a message every 5
 * ms to the handler, which eases pullOffset back to the threshold while refreshing or to zero
 * otherwise. finishRefresh shows the outcome and a second later scrolls the header away.
 */
package com.pelbelor.refresh.autoload;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.refresh.R;

import java.util.Timer;
import java.util.TimerTask;

public class PullToRefreshLayout extends RelativeLayout {
	public static final String TAG = "PullToRefreshLayout";
	// 初始状态
	public static final int STATE_NORMAL = 0;
	/**
	 * Same value as STATE_NORMAL, so code treats the two alike; STATE_RELEASE_TO_REFRESH likewise
	 * equals STATE_PULLING.
	 */
	public static final int STATE_IDLE = 0;
	// 下拉刷新状态;
	public static final int STATE_PULLING = 1;
	// 释放刷新状态;
	public static final int STATE_RELEASE_TO_REFRESH = 1;
	// 刷新状态;
	public static final int STATE_REFRESHING = 2;
	// 刷新完成或加载完成状态;
	public static final int STATE_REFRESH_DONE = 3;
	// 刷新偏移量
	public float pullOffset = 0;
	// 刷新滚动速度
	public float scrollSpeed = 8;
	// 刷新当前状态
	private int state = STATE_NORMAL;
	// 刷新回调接口
	private OnRefreshListener onRefreshListener;
	// 释放即可刷新的下拉距离
	private float refreshThreshold = 190;
	// 是否是第一次onLayout
	private boolean initialized = false;

	// 刷新事件定时器
	private RefreshTimer timer;

	// 刷新事件定时器回调消息处理
	Handler handler = new Handler() {
		// Runs once per tick on the thread whose Looper this Handler was built on, so every
		// pullOffset change and requestLayout happens there, not on the Timer thread.
		@Override
		public void handleMessage(Message msg) {
			// After destroy the timer is null, so ticks still queued are dropped.
			if (timer == null) {
				return;
			}
			// y(x)=tan((Math.PI / 2 / height) * x) * size + start
			scrollSpeed = (float) (Math.tan(Math.PI / 2 / getMeasuredHeight() * pullOffset) * 5 + 8);
			// While refreshing and not dragged again, the header slides back only to
			// refreshThreshold, snaps there and the timer stops, keeping the spinner in view until
			// finishRefresh.
			if (!keepRefreshing && state == STATE_REFRESHING && pullOffset > refreshThreshold) {
				pullOffset -= scrollSpeed;
			} else if (!keepRefreshing && state == STATE_REFRESHING && pullOffset <= refreshThreshold) {
				pullOffset = refreshThreshold;
				timer.cancelTask();
				requestLayout();
				return;
			} else if (pullOffset > 0) {
				pullOffset -= scrollSpeed;
			}
			// Reaching zero ends the animation; state returns to NORMAL unless a refresh is still
			// running, which then continues with the header hidden.
			if (pullOffset <= 0) {
				pullOffset = 0;
				pullIcon.clearAnimation();
				if (state != STATE_REFRESHING)
					setState(STATE_NORMAL);
				timer.cancelTask();
			}
			requestLayout();
		}
	};
	/**
	 * Set when the user drags during a refresh and cleared on a release past the threshold; while
	 * true the handler scrolls the header fully away instead of holding it at the threshold.
	 */
	private boolean keepRefreshing = false;
	// 是否可以下拉
	private boolean pullEnabled = true;
	// 头部刷新区域视图
	private View headView;
	// 主视图内容
	private View contentView;
	// 头部箭头图标
	private View pullIcon;
	// 头部刷新文本结果状态提示
	private TextView stateTextView;
	// 头部刷新图标
	private View refreshingIcon;
	// 头部状态提示图标
	private View stateImage;
	// 头部可刷新的视图
	private View pullableView;
	// 刷新中的旋转动画
	private RotateAnimation rotateAnimation;
	// 箭头图标的转换动画
	private RotateAnimation reverseAnimation;
	// 下拉时的阻尼，以达到拉得越长阻尼越大的效果
	private float dragFactor = 2;
	// 用于标记多指滑动中的动作状态
	private int pointerState;
	// 第一次按下的坐标与移动的坐标
	private float downX, downY, lastY;

	public PullToRefreshLayout(Context context) {
		super(context);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * 修改刷新Icon和标题文字
	 */
	private void setState(int state) {
		// Only updates header views; STATE_REFRESH_DONE stores the state without touching them,
		// and only NORMAL hides stateImage.
		this.state = state;
		switch (state) {
		case STATE_NORMAL:
			stateImage.setVisibility(View.GONE);
			stateTextView.setText(R.string.pull_to_refresh);
			pullIcon.clearAnimation();
			pullIcon.setVisibility(View.VISIBLE);
			break;
		case STATE_PULLING:
			stateTextView.setText(R.string.pull_release_to_refresh);
			pullIcon.startAnimation(reverseAnimation);
			break;
		case STATE_REFRESHING:
			pullIcon.clearAnimation();
			refreshingIcon.setVisibility(View.VISIBLE);
			pullIcon.setVisibility(View.INVISIBLE);
			refreshingIcon.startAnimation(rotateAnimation);
			stateTextView.setText(R.string.pull_refreshing);
			break;
		case STATE_REFRESH_DONE:
			break;
		}
	}

	/**
	 * 启动定时器
	 */
	private void startTimer() {
		// Ticks every 5 ms starting at once; after destroy this does nothing.
		if (timer != null) {
			timer.scheduleTask(5);
		}
	}

	// 初始化视图
	private void initViews() {
		pullIcon = headView.findViewById(R.id.pull_icon);
		stateTextView = ((TextView) headView.findViewById(R.id.state_tv));
		refreshingIcon = headView.findViewById(R.id.refreshing_icon);
		stateImage = headView.findViewById(R.id.state_iv);
	}

	/**
	 * 初始化动画和相关特效
	 * 
	 * @param context
	 */
	private void init(Context context) {
		// In the layout editor this returns early, leaving timer and both animations null.
		if (isInEditMode()) {
			return;
		}
		timer = new RefreshTimer(handler);
		reverseAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.pull_refresh_reverse_anim);
		rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(context, R.anim.pull_refresh_rotating);
		LinearInterpolator mInterpolator = new LinearInterpolator();
		reverseAnimation.setInterpolator(mInterpolator);
		rotateAnimation.setInterpolator(mInterpolator);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// With pulling off, children still get the event but false goes back to the parent.
		if (!pullEnabled) {
			super.dispatchTouchEvent(ev);
			return false;
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			lastY = downY = ev.getY();
			// Stops any running scroll-back so the header stays under the finger.
			timer.cancelTask();
			pointerState = 0;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			// When a finger goes down or up, the next MOVE only resets this flag and lastY, so the
			// jump in the tracked point is not added to the offset.
			pointerState = -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (pointerState == 0) {
				// 横向拖动，使用父类本身的移动行为，不让RefreshView移动
				if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
					lastY = ev.getY();
					super.dispatchTouchEvent(ev);
					return false;
				}
				// pullableView must implement Pullable. With dragFactor 2 a 40 px move adds 20 px;
				// the result is clamped to [0, measured height].
				if (((Pullable) pullableView).canPullDown()) {
					pullOffset += (ev.getY() - lastY) / dragFactor;
					if (pullOffset < 0)
						pullOffset = 0;
					if (pullOffset > getMeasuredHeight())
						pullOffset = getMeasuredHeight();
					if (state == STATE_REFRESHING) {
						keepRefreshing = true;
					}
				}
			} else
				pointerState = 0;
			lastY = ev.getY();
			// Damping rises with the offset: 2 at offset 0, tan(π/4)*2+2 = 4 at half the measured
			// height, where the same 40 px move adds only 10 px.
			dragFactor = (float) (2.0 + Math.tan((Math.PI / 2) / getMeasuredHeight() * pullOffset) * 2);
			requestLayout();
			if (pullOffset <= refreshThreshold && state == STATE_PULLING)
				setState(STATE_NORMAL);
			if (pullOffset >= refreshThreshold && state == STATE_NORMAL)
				setState(STATE_PULLING);
			// Past 8 px the event passed on to children becomes a cancel, so they stop their own
			// press or scroll handling.
			if (pullOffset > 8)
				ev.setAction(MotionEvent.ACTION_CANCEL);
			break;
		case MotionEvent.ACTION_UP:
			// Releasing past the threshold during a refresh brings back holding the header at the
			// threshold.
			if (pullOffset > refreshThreshold) {
				keepRefreshing = false;
			}
			if (state == STATE_PULLING) {
				setState(STATE_REFRESHING);
				if (onRefreshListener != null)
					onRefreshListener.onRefresh(this);
			}
			startTimer();
			break;
		case MotionEvent.ACTION_CANCEL:
			startTimer();
			break;
		}
		super.dispatchTouchEvent(ev);
		return true;
	}

	public void setPullEnabled(boolean on) {
		this.pullEnabled = on;
	}

	public void finishRefresh(int refreshResult) {
		showResult(refreshResult);
	}

	/**
	 * 显示刷新结果
	 */
	public void showResult(int result) {
		// Does nothing before the first layout, and after hiding the spinner returns if state is
		// NORMAL. Result 0 shows success, any other value failure. The new Handler needs a Looper
		// on the calling thread; a second later it sets REFRESH_DONE and restarts the timer, which
		// scrolls to zero and then sets NORMAL.
		if (refreshingIcon == null) {
			return;
		}
		refreshingIcon.clearAnimation();
		refreshingIcon.setVisibility(View.GONE);
		if (state == STATE_NORMAL)
			return;
		switch (result) {
		case 0:
			stateImage.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.pull_refresh_succeed);
			stateImage.setBackgroundResource(R.drawable.pull_refresh__succeed);
			break;
		default:
			stateImage.setVisibility(View.VISIBLE);
			stateTextView.setText(R.string.pull_refresh_fail);
			stateImage.setBackgroundResource(R.drawable.pull_refresh__failed);
			break;
		}
		new Handler() {
			@Override
			public void handleMessage(Message msg) {
				setState(STATE_REFRESH_DONE);
				startTimer();
			}
		}.sendEmptyMessageDelayed(0, 1000);
	}

	/**
	 * Cancels the task and the Timer's thread; afterwards startTimer and the handler do nothing.
	 */
	public void destroy() {
		if (timer != null) {
			timer.cancelTask();
			if (timer.timer != null) {
				timer.timer.cancel();
				timer.timer = null;
			}
			timer = null;
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (!initialized) {
			headView = getChildAt(0);
			pullableView = findViewById(R.id.pullable_list_view);
			contentView = getChildAt(1);
			initialized = true;

			initViews();
			// The release distance equals the height of the header's first inner view.
			refreshThreshold = ((ViewGroup) headView).getChildAt(0).getMeasuredHeight();
		}
		// Header height 600 and offset 150 give header top -450, bottom 150, and content top 150.
		headView.layout(0, ((int) pullOffset) - headView.getMeasuredHeight(), headView.getMeasuredWidth(), (int) pullOffset);
		contentView.layout(0, (int) pullOffset, contentView.getMeasuredWidth(), (int) pullOffset + contentView.getMeasuredHeight());
	}

	public void setOnRefreshListener(OnRefreshListener listener) {
		onRefreshListener = listener;
	}

	/**
	 * 刷新加载回调接口
	 * 
	 */
	public interface OnRefreshListener {
		public void onRefresh(PullToRefreshLayout pullToRefreshLayout);
	}

	/**
	 * Keeps at most one periodic task on one java.util.Timer; scheduleTask cancels the old task
	 * before starting a new one with no initial delay.
	 */
	class RefreshTimer {

		public Timer timer;
		private Handler handler;
		private RefreshTask task;

		public RefreshTimer(Handler handler) {
			this.handler = handler;
			timer = new Timer();
		}

		/**
		 * 取消刷新任务
		 */
		public void cancelTask() {
			if (task != null) {
				task.cancel();
				task = null;
			}
		}

		/**
		 * 安排刷新任务
		 * 
		 * @param delay
		 */
		public void scheduleTask(long delay) {
			if (task != null) {
				task.cancel();
				task = null;
			}
			task = new RefreshTask(handler);
			timer.schedule(task, 0, delay);
		}

		class RefreshTask extends TimerTask {
			private Handler handler;

			public RefreshTask(Handler handler) {
				this.handler = handler;
			}

			@Override
			public void run() {
				// Runs on the Timer thread and only posts an empty message, leaving the work to
				// the handler.
				handler.obtainMessage().sendToTarget();
			}
		}
	}

}
