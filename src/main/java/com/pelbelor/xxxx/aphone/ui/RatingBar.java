/*
 * A custom view that draws three stars for a score. Each star is a ten-point path drawn first in
 * grey. Its gold copy is clipped to the filled share of the star's width. setStar clamps the value
 * and redraws.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of three stars showing a score level: setStar(2) fills the first two, and a fraction fills
 * part of the next star from the left.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 3;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fullPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    /**
     * Kept within 0 to STAR_COUNT by setStar.
     */
    private float star;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fullPaint.setColor(Color.parseColor("#FFC000"));
    }

    public void setStar(float star) {
        // Out-of-range input is clamped: setStar(5) gives 3 and setStar(-1) gives 0.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wanted size is a 16dp star with a quarter-star gap. At density 2: size 32, gap 8, width
        // 3*32 + 2*8 = 112 plus padding.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        int width = STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // Star size fits both the height and a quarter-star gap between stars.
        float size = Math.min(height, width / (STAR_COUNT + (STAR_COUNT - 1) * 0.25f));
        float gap = size / 4;
        float top = getPaddingTop() + (height - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // Share of star i that is filled. For star = 1.5: star 0 gets 1, star 1 gets 0.5, and
            // star 2 gets -0.5, clamped to 0, so it is skipped.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps only the left part of the star, so a partial star fills from the
                // left.
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fullPaint);
                canvas.restore();
            }
        }
    }

    /**
     * All stars share one path, so each star must be drawn before the next call resets it.
     */
    private void buildStar(float left, float top, float size) {
        float cx = left + size / 2;
        // The top point sits at cy - outer, but the lowest points sit only about 0.81 * outer
        // below cy. Moving the center down by 5% of the size roughly centers the star in its box.
        float cy = top + size / 2 + size * 0.05f;
        float outer = size / 2;
        float inner = outer * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            // Ten points 36 degrees apart, starting straight up, alternating between the outer and
            // inner radius.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
