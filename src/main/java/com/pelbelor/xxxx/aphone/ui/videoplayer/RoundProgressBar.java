/*
 * Circular progress view with a filled disc, a ring track inset from its edge, and a progress arc
 * that starts at the top and sweeps clockwise, plus an optional percentage or pause icon in the
 * middle. Its appearance comes from styled attributes read once in the constructor. progress, max
 * and paused are read and written under the object's lock, and redraws are requested with
 * postInvalidate, so setProgress and setPaused can be called from worker threads. The other
 * setters take effect at the next redraw.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;

/**
 * 自定义控件
 *
 */
public class RoundProgressBar extends View {
	/**
	 * 画笔对象
	 */
	private Paint paint;

	/**
	 * 圆环的颜色
	 */
	private int cricleColor;
	/**
	 * 圆形的颜色
	 */
	private int bgColor;

	/**
	 * 圆环进度的颜色
	 */
	private int cricleProgressColor;

	/**
	 * 中间进度百分比的字符串的颜色
	 */
	private int textColor;

	/**
	 * 中间进度百分比的字符串的字体大小
	 */
	private float textSize;

	/**
	 * 圆环的宽度
	 */
	private float roundWidth;
	/**
	 * 最大进度
	 */
	private int max;
	/**
	 * 当前进度
	 */
	private int progress;
	/**
	 * 是否显示中间的进度
	 */
	private boolean showText;
	/**
	 * 进度的风格，实心或者空心
	 */
	private int style;

	public static final int STYLE_STROKE = 0;
	public static final int STYLE_FILL = 1;
	/**
	 * Public and reused by every onDraw, which overwrites its bounds each time.
	 */
	public RectF arcRect = new RectF();
	private boolean paused = false;

	public RoundProgressBar(Context context) {
		this(context, null);
	}

	public synchronized boolean isPaused() {
		return paused;
	}

	public synchronized void setPaused(boolean paused) {
		this.paused = paused;
		postInvalidate();
	}

	public int getCricleColor() {
		return cricleColor;
	}

	public int getCricleProgressColor() {
		return cricleProgressColor;
	}

	public synchronized int getMax() {
		return max;
	}

	public synchronized int getProgress() {
		return progress;
	}

	public float getRoundWidth() {
		return roundWidth;
	}

	public int getTextColor() {
		return textColor;
	}

	public float getTextSize() {
		return textSize;
	}

	public RoundProgressBar(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Static, so one decoded pause icon is shared by every instance; it is decoded on the first
	 * paused draw.
	 */
	private static Bitmap pauseBitmap;

	public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		paint = new Paint();

		// Attributes are read by position in the RoundProgressBar styleable array, so these
		// numbers must match the order of its attributes.
		TypedArray mTypedArray = context.obtainStyledAttributes(attrs,
				R.styleable.RoundProgressBar);

		// 获取自定义属性和默认值
		cricleColor = mTypedArray.getColor(
				2 ,ContextCompat.getColor(context,R.color.round_download_color));
		bgColor = mTypedArray.getColor(
				1 ,ContextCompat.getColor(context,R.color.round_download_bg_color));
		cricleProgressColor = mTypedArray.getColor(
				3, Color.WHITE);
		textColor = mTypedArray.getColor(
				4, Color.GREEN);
		// Defaults from getDimension are raw pixels: 15 px text and a 4 px ring when the attribute
		// is absent.
		textSize = mTypedArray.getDimension(
				5, 15);
		roundWidth = mTypedArray.getDimension(
				6, 4);
		max = mTypedArray.getInteger(0, 100);
		showText = mTypedArray.getBoolean(
				8, false);
		// Defaults to STYLE_STROKE; max defaults to 100.
		style = mTypedArray.getInt(7, 0);

		mTypedArray.recycle();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(bgColor);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(true);
		// 实心圆半径
		float center = width / 2f;
		canvas.drawCircle(center, center, center, paint);
		// 绘制内圈
		float roundInnerRadius = center - roundWidth * 3f / 2;
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(cricleColor);
		paint.setStrokeWidth(roundWidth);
		// The ring's radius is center minus 1.5 ring widths; with a 100 px wide view and a 4 px
		// ring it is 44 px, and its stroke covers 42 to 46 px from the center, leaving a 4 px
		// border of disc outside it.
		canvas.drawCircle(center, center, roundInnerRadius, paint);
		// 绘制中间的进度百分比
		paint.setStrokeWidth(0);
		paint.setColor(textColor);
		paint.setTextSize(textSize);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		// Progress 37 of 100 gives 37; truncation turns 2 of 3 into 66.
		int percent = (int) (((float) progress / (float) max) * 100);
		float textWidth = paint.measureText(percent + "%");
		// Text or icon appears only when showText is set and style is STYLE_STROKE; the filled
		// style never draws it.
		if (showText && percent >= 0 && style == STYLE_STROKE) {
			if (paused) {
				if (pauseBitmap == null) {
					pauseBitmap = BitmapFactory.decodeResource(getResources(),
							R.drawable.progress_stop1);
				}

				// Centered in the view, the icon takes the place of the percentage while paused.
				canvas.drawBitmap(pauseBitmap, width / 2 - pauseBitmap.getWidth() / 2,
						(getHeight() - pauseBitmap.getHeight()) / 2, null);
			} else {
				// The baseline sits half the text size below the center, which roughly centers the
				// digits vertically; x is the center less half the measured width.
				canvas.drawText(percent + "%",center - textWidth/2,textSize / 2f + center, paint);
			}
		}

		// 画出进度,进度从0开始始终为270
		paint.setStrokeWidth(roundWidth);
		paint.setColor(cricleProgressColor);
		// The arc's box is the ring's circle, so the arc lies on the ring track; for the 100 px
		// example the box runs from 6 to 94.
		arcRect.left = center - roundInnerRadius;
		arcRect.top = arcRect.left;
		arcRect.bottom = center + roundInnerRadius;
		arcRect.right = arcRect.bottom;
		switch (style) {
		case STYLE_STROKE:
			paint.setStyle(Paint.Style.STROKE);
			// Angle 270 is the top of the circle and the sweep runs clockwise, so 25 of 100 sweeps
			// 90 degrees and ends at the right side.
			canvas.drawArc(arcRect, 270, ((float)(progress * 360 )) / (float)max, false,
					paint);
			break;

		case STYLE_FILL:
			paint.setStyle(Paint.Style.FILL_AND_STROKE);
			// At zero progress the wedge is skipped; useCenter makes it a pie slice from the
			// center.
			if (progress != 0)
				canvas.drawArc(arcRect, 270, (float)(progress * 360 ) / max, true, paint);
			break;
		}
	}


	public void setCricleColor(int cricleColor) {
		this.cricleColor = cricleColor;
	}

	public void setCricleProgressColor(int cricleProgressColor) {
		this.cricleProgressColor = cricleProgressColor;
	}

	/**
	 * Zero is accepted; the new max is not drawn until the next invalidate, such as one from
	 * setProgress.
	 */
	public synchronized void setMax(int max) {
		if (max < 0) {
			throw new IllegalArgumentException("max not less than 0");
		}
		this.max = max;
	}

	/**
	 * Every call also makes the view visible; off the UI thread that is posted to it. Negative
	 * values throw, and values above max are clamped, so 150 of 100 draws a full ring.
	 */
	public synchronized void setProgress(int progress) {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			setVisibility(View.VISIBLE);
		} else {
			post(new Runnable() {
				@Override
				public void run() {
					setVisibility(View.VISIBLE);
				}
			});
		}
		// Visibility is requested before this check, so even a call that throws makes the view
		// visible.
		if (progress < 0) {
			throw new IllegalArgumentException("progress not less than 0");
		}
		if (progress > max) {
			progress = max;
		}
		if (progress <= max) {
			this.progress = progress;
			// postInvalidate works from any thread, matching the off-thread calls this method
			// accepts.
			postInvalidate();
		}

	}


	/**
	 * Like the color and text setters, this does not request a redraw.
	 */
	public void setRoundWidth(float roundWidth) {
		this.roundWidth = roundWidth;
	}


	public void setTextColor(int textColor) {
		this.textColor = textColor;
	}


	public void setTextSize(float textSize) {
		this.textSize = textSize;
	}

}
