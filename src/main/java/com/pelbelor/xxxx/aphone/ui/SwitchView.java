/*
 * A toggle drawn as a rounded track with a round white thumb. Without a listener a click flips the
 * state directly. With a listener, the click only reports the state it would switch to, and the
 * state changes only when the listener calls setOpened.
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
 * 开关：点击时把要切换到的状态回调给监听者，由监听者调用 setOpened 决定是否切换；无监听者时直接切换
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void onOpened(View view);

        void onClosed(View view);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A click while opened calls onClosed, and a click while closed calls onOpened. Nothing
        // changes until setOpened is called.
        setOnClickListener(v -> {
            if (listener == null) {
                setOpened(!opened);
            } else if (opened) {
                listener.onClosed(this);
            } else {
                listener.onOpened(this);
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Wanted size is 48x28dp, within the parent's limits.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes the track ends semicircles. The thumb sits at x = r or
        // w - r, 2px smaller than r. At 96x56: r = 28, so the thumb center is at x 28 or 68.
        float h = getHeight(), w = getWidth(), r = h / 2;
        track.set(0, 0, w, h);
        paint.setColor(opened ? Color.parseColor("#4CD964") : Color.parseColor("#E5E5E5"));
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(opened ? w - r : r, r, r - 2, paint);
    }
}
