package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Moving sound wave while the pupil speaks: a few sine lines across the view whose height follows
 * the last volume (0 to 100) and whose phase moves on every frame while the view is shown.
 */
public class VoiceLineView extends View {

    private static final int LINES = 3;
    private static final long FRAME_MS = 30;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private volatile int volume;
    private float amplitude;
    private float phase;

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#26C281"));
    }

    /** Volume from 0 (silent, a flat line) to 100. */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        float centerY = getHeight() / 2f;
        float target = centerY * 0.9f * volume / 100f;
        // Eases toward the new height so the wave does not jump.
        amplitude += (target - amplitude) * 0.3f;
        phase += 0.25f;
        for (int line = 0; line < LINES; line++) {
            float scale = 1f - line * 0.3f;
            paint.setAlpha(255 - line * 70);
            path.reset();
            for (int x = 0; x <= width; x += 4) {
                float t = (float) x / Math.max(1, width);
                // The wave is held down at both ends.
                float envelope = (float) Math.sin(Math.PI * t);
                float y = centerY + (float) Math.sin(2 * Math.PI * 2 * t + phase + line) * amplitude * scale * envelope;
                if (x == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            canvas.drawPath(path, paint);
        }
        if (isShown()) {
            postInvalidateDelayed(FRAME_MS);
        }
    }
}
