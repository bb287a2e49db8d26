/*
 * Builds a stopwatch from slide shapes. Each shape's func tag makes it the second hand, the minute
 * hand, the start/pause button, the reset button, the display background or the number text; other
 * shapes are added by type. While the watch runs, the handler adds the elapsed wall-clock
 * milliseconds to allTime and queues itself again. showTime formats allTime and rotates both hands
 * from it. Pausing, resetting and detaching from the window all drop the pending tick.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.PPTRichView;
import com.pelbelor.courseware.entity.Presentation;

/**
 * Description: 秒表
 */
public class PhWatch extends PhViewGroup {

	/**
	 * Only TIME_STATE_START lets a delivered tick add time. Pause and idle differ only in that
	 * reset returns the watch to idle.
	 */
	private int timeState = TIME_STATE_IDLE;
	private static final int TIME_STATE_IDLE = 0;//初始状态
	private static final int TIME_STATE_START = 1;//开始状态
	private static final int TIME_STATE_PAUSE = 2;//停止状态


	private int accurate = ACCURATE_ONE;
	/**
	 * Total elapsed milliseconds across all runs; preTime is the wall-clock mark of the last start
	 * or tick.
	 */
	private int allTime;
	private long preTime;
	private static final int ACCURATE_ONE = 1;
	private static final int ACCURATE_TWO = 2;

	private float secondAnglePerMill;
	private float minuteAnglePerSecond;


	private int delayTime = DELAY_TIME_ONE;
	private static final int DELAY_TIME_ONE = 100;//精度到0.1s时的延时
	private static final int DELAY_TIME_TWO = 20;//精度到0.01s时的延时


	private PhWatchStartAndPause startAndPause;
	private static final int MSG_WHAT = 1;
	private PhWatchReset reset;

	private PPTImageView secondHand;
	private PPTImageView minuteHand;

	private PPTRichView displayNumber;
	private PPTImageView displayArea;

	/**
	 * Each tick adds the time since preTime and redraws, then calls startTime to set a new mark
	 * and queue the next tick, so no interval is counted twice.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what== MSG_WHAT){
				if(timeState== TIME_STATE_START){
					allTime +=System.currentTimeMillis()-preTime;
					showTime();
					startTime();
				}
			}
		}
	};

	public PhWatch(Context context) {
		super(context);
	}


	private void initBaseParams(){
		// This is 0.012 degrees per ms, so the second hand makes a full 360-degree turn every
		// 30000 ms.
		secondAnglePerMill=30f/2500f;
		// This is 0.4 degrees per second, so the minute hand turns once every 900 seconds.
		minuteAnglePerSecond=12f/30f;

		accurate=getIntParam("accurate");
		// The 20 ms tick is used whatever accurate holds.
		delayTime=DELAY_TIME_TWO;
		int defaultValue=getIntParam("defaultValue");
		// A positive preset is shown once after layout, through post, without starting the clock.
		if(defaultValue>0){
			allTime=defaultValue;
			post(new Runnable() {
				@Override
				public void run() {
					showTime();
				}
			});
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning false leaves touches to the children, so the button shapes get their clicks.
		return false;
	}


	@Override
	protected void handleOtherFunction() {
		initBaseParams();
		for (Presentation.Slide.Shape shape : allShapes) {
			if(!TextUtils.isEmpty(shape.func)){
				if(PhConstants.FUNC_WATCH_SECONDHAND.equals(shape.func)){
					secondHand=new PPTImageView(mContext);
					initShapeBaseInfo(secondHand,shape);
					addView(secondHand);
					FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) secondHand.getLayoutParams();
					// The pivot fractions scale the laid-out size; e.g. center {0.5, 0.9} on a
					// 40x200 hand puts the pivot at (20, 180).
					float[] center=getFloatArrayParam("secondRotateCenter");
					secondHand.setPivotX(layoutParams.width*center[0]);
					secondHand.setPivotY(layoutParams.height*center[1]);
				}else if(PhConstants.FUNC_WATCH_MINUTEHAND.equals(shape.func)){
					minuteHand=new PPTImageView(mContext);
					initShapeBaseInfo(minuteHand,shape);
					addView(minuteHand);
					FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) minuteHand.getLayoutParams();
					float[] center=getFloatArrayParam("minuteRotateCenter");
					minuteHand.setPivotX(layoutParams.width*center[0]);
					minuteHand.setPivotY(layoutParams.height*center[1]);
				}else if(PhConstants.FUNC_WATCH_STARTANDPAUSE.equals(shape.func)){
					startAndPause=new PhWatchStartAndPause(mContext);
					initShapeBaseInfo(startAndPause,shape);
					addView(startAndPause);
					startAndPause.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Idle and paused both start counting; a running watch pauses.
							if(timeState== TIME_STATE_IDLE||timeState== TIME_STATE_PAUSE){
								startTime();
							}else{
								pauseTime();
							}
						}
					});
				}else if(PhConstants.FUNC_WATCH_RESET.equals(shape.func)){
					reset=new PhWatchReset(mContext);
					initShapeBaseInfo(reset,shape);
					addView(reset);
					reset.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							resetTime();
						}
					});
				}else if(PhConstants.FUNC_WATCH_DISPLAYAREA.equals(shape.func)){
					displayArea=new PPTImageView(mContext);
					initShapeBaseInfo(displayArea,shape);
					addView(displayArea);
				}else if(PhConstants.FUNC_WATCH_DISPLAYNUMBER.equals(shape.func)) {
					displayNumber = new PPTRichView(mContext,shape.shapeType);
					initShapeBaseInfo(displayNumber, shape);
					addView(displayNumber);
				}else {
					addShapeByType(shape);
				}
			}else {
				addShapeByType(shape);
			}
		}
	}

	private void startTime(){
		preTime=System.currentTimeMillis();
		timeState= TIME_STATE_START;
		handler.sendEmptyMessageDelayed(MSG_WHAT,delayTime);
	}

	private void pauseTime(){
		timeState=TIME_STATE_PAUSE;
		// Dropping queued ticks stops the count; a tick that is still delivered sees PAUSE and
		// adds nothing.
		handler.removeMessages(MSG_WHAT);
	}

	private void resetTime(){
		pauseTime();
		timeState=TIME_STATE_IDLE;
		allTime=0;
		// A blank string clears the number, and the display background becomes fully transparent.
		displayNumber.showVariableValue(" ");
		if(displayArea.getAlpha()!=0f){
			displayArea.setAlpha(0f);
		}
		if(secondHand!=null){
			secondHand.setRotation(0f);
		}
		if(minuteHand!=null){
			minuteHand.setRotation(0f);
		}
	}

	//显示时间
	private void showTime(){
		// e.g. allTime 12345 gives seconds 12, first digit 3 and second digit 4. Two-place
		// accuracy shows "12.34s"; otherwise the 4 rounds down to "12.3s".
		int seconds=allTime/1000;
		int split=allTime%1000;
		StringBuilder builder=new StringBuilder();

		int first=split/100;
		int second=split%100/10;
		if(accurate== ACCURATE_TWO){
			builder.append(seconds).append(".").append(first).append(second);
		}else{
			// Rounds to one decimal. At 12960 ms first becomes 10 and carries into the seconds,
			// giving "13.0s". Any accurate value other than 2 takes this branch.
			if(second>=5){
				first++;
				if(first==10){
					builder.append(seconds+1).append(".").append(0);
				}else{
					builder.append(seconds).append(".").append(first);
				}
			}else{
				builder.append(seconds).append(".").append(first);
			}
		}
		builder.append("s");
		displayNumber.showVariableValue(builder.toString());
		if(displayArea.getAlpha()!=1f){
			displayArea.setAlpha(1f);
		}
		// The second hand uses the remainder within 30 s. The minute hand uses whole seconds, so
		// it moves in 0.4-degree steps.
		float secondRotate=(float)(allTime%30000)*secondAnglePerMill;
		if(secondHand!=null){
			secondHand.setRotation(secondRotate);
		}

		float minuteRotate=(float)seconds*minuteAnglePerSecond;
		if(minuteHand!=null){
			minuteHand.setRotation(minuteRotate);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		pauseTime();
	}
}
