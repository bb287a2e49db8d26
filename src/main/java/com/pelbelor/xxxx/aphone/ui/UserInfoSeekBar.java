/*
 * A custom view that shows progress / max as a grey rounded track with an orange rounded fill
 * drawn over it. When the fill is wide enough, the integer percentage is written inside the fill's
 * right end. Setting progress clamps it to the current max.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar showing how much of the profile is filled in: a grey rounded track, an orange fill up to
 * progress / max, and the percentage written at the end of the fill.
 */
public class UserInfoSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * setProgress clamps against whatever max is set at that moment, so set the max first.
     */
    private int maxProgress = 100;
    private int progress;

    public UserInfoSeekBar(Context context) {
        this(context, null);
    }

    public UserInfoSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserInfoSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        trackPaint.setColor(Color.parseColor("#EEEEEE"));
        fillPaint.setColor(Color.parseColor("#FF9A2E"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.RIGHT);
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // With max 100, setProgress(120) stores 100 and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width comes from the parent; the wanted height is 14dp.
        int defHeight = (int) (14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float radius = (bottom - top) / 2;
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, radius, radius, trackPaint);
        // A max of 0 or less would divide by zero below; with no progress only the track is drawn.
        if (maxProgress <= 0 || progress <= 0) {
            return;
        }
        float fillRight = left + (right - left) * progress / maxProgress;
        // The fill is at least as wide as it is tall, so small values still show a whole pill.
        // Width 200, height 14, 3%: fillRight is 6, which is widened to 14.
        rect.set(left, top, Math.max(fillRight, left + 2 * radius), bottom);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // Integer division rounds down: progress 1 of 3 shows 33%.
        String text = progress * 100 / maxProgress + "%";
        // The text is drawn only when it plus one radius fits inside the fill.
        if (textPaint.measureText(text) + radius < rect.width()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Centers the text vertically; ascent is negative, so this moves the baseline down.
            float baseline = (top + bottom - fm.ascent - fm.descent) / 2;
            // The text is right-aligned, half a radius in from the fill's end.
            canvas.drawText(text, rect.right - radius / 2, baseline, textPaint);
        }
    }
}
