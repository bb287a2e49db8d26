/*
 * Draws a filled disc across the view's width and, as setAnim advances, a check mark drawn from
 * the left. setAnim turns a 0 to 1 fraction into an x coordinate in pixels. onDraw draws only part
 * of the first stroke until x passes 42.5% of the width, then the whole first stroke and part of
 * the second.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;

/**
 * 自定义控件
 *
 */
public class DownloadFinishView extends View {
	/**
	 * 画笔对象
	 */
	private Paint paint;

	/**
	 * 圆形的颜色
	 */
	private int color;

	/**
	 * 动画进度
	 */
	private float progress;

	private Path path = new Path();

	public int getColor() {
		return color;
	}

	public DownloadFinishView(Context context) {
		this(context, null);
	}

	public DownloadFinishView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DownloadFinishView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		paint = new Paint();
		color = ContextCompat.getColor(context,R.color.round_download_bg_color);
	}

	@Override
	protected void onDraw(Canvas canvas) {

		int width = getWidth();
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(color);
		paint.setStrokeWidth(0);
		paint.setAntiAlias(true);
		// 绘制实心圆
		canvas.drawCircle(width / 2f, width / 2f, width / 2f, paint);


		if (progress != 0) {
			// 绘制对勾
			path.reset();
			paint.setStrokeWidth(10);
			paint.setStyle(Paint.Style.STROKE);
			paint.setColor(ContextCompat.getColor(getContext(),R.color.round_download_bg_color));
			path.moveTo(width * .2f, width * .5f);
			// With a width of 100, setAnim(0.3) gives x = 30, which lies inside 20 to 42.5, so the
			// line ends at (30, 60); setAnim(0.8) gives 80, which draws to (42.5, 72.5) and then
			// up to (80, 35).
			if (progress >= width * .2f && progress <= width * .425f) {
				path.lineTo(progress, width * .5f + progress-width*.2f);
			} else {
				path.lineTo(width * .425f, width * .725f);
				path.lineTo(progress ,  width*.725f - progress + width*.425f);
			}

			canvas.drawPath(path, paint);
		}


	}


	public void setAnim(float animProgress) {
		this.progress = animProgress * getWidth();
		invalidate();
	}

	public void setColor(int color) {
		this.color = color;
		invalidate();
	}
}
