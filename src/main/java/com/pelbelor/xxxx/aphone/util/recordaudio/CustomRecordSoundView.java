/*
 * Draws a fixed icon at the center of the view and, while recording, a filled circle behind it
 * whose radius pulses between about a third and a half of the view width. startRecording starts a
 * Handler loop that moves the radius one pixel every 15 ms and redraws. stopRecording clears that
 * loop. Width and height are cached from the first nonzero layout, and they set both the icon box
 * and the pulse range.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class CustomRecordSoundView extends View {
    /**
     * Cached from the first layout that reports a nonzero width. Later resizes do not update it.
     */
    int width;
    int height;
    int color;
    int bitmapResId;
    int radius;
    Rect srcRect, dstRect;
    boolean recording;
    Bitmap bitmap;
    Paint circlePaint = new Paint();
    Paint bitmapPaint = new Paint();

    /**
     * When the view is built from code, no attributes are read. Color stays 0 and the bitmap stays
     * null, so onDraw draws no icon.
     */
    public CustomRecordSoundView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public CustomRecordSoundView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CustomRecordSoundView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.CustomRecordSoundView);
        // Raw indices into the CustomRecordSoundView styleable. They must match the order of its
        // attributes.
        color = array.getColor(1, 0);
        bitmapResId = array.getResourceId(0, 0);
        array.recycle();
        // A missing attribute and an explicit fully transparent color both read as 0, so both fall
        // back to the color resource.
        if (color == 0) {
            color = getResources().getColor(R.color.color_record_wave);
        }
        if (bitmapResId == 0) {
            bitmapResId = R.drawable.article_record_audio;
        }
        this.bitmap = BitmapFactory.decodeResource(getResources(), bitmapResId);
    }


    /**
     * Gives half the side of the icon box and the lower bound of the pulse, using integer maths. A
     * width of 300 gives 100.
     */
    private int getInWidth() {
        return width * 2 / 6;
    }

    int step = 1;

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (!recording) {
                return;
            }

            // Bounces the radius. With width 300 it rises from 100 to 150, then falls until it
            // drops below 100, so it cycles between about 99 and 150.
            if (radius >= width / 2) {
                step = -1;
            } else if (radius < getInWidth()) {
                step = 1;
            }

            radius += step;
            invalidate();

            // Reposts itself to keep the loop going. stopRecording removes pending messages to end
            // it.
            if (recording) {
                handler.sendEmptyMessageDelayed(1, 15);
            }
        }
    };

    public void startRecording() {
        // Ignores repeated calls, so only one message chain runs at a time.
        if (recording) {
            return;
        }
        recording = true;
        handler.sendEmptyMessage(1);
    }

    public void stopRecording() {
        recording = false;
        handler.removeCallbacksAndMessages(null);
        // Puts the radius back inside the pulse bounds (width 300 gives 120). The circle is not
        // drawn while not recording.
        radius = width * 4 / 10;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the center, so the circle and the icon rectangle use coordinates
        // relative to the center.
        canvas.translate(width / 2, height / 2);


        circlePaint.setColor(color);
        if (recording) {
            canvas.drawCircle(0, 0, radius, circlePaint);
        }


        if (bitmap != null) {
            srcRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // Scales the whole bitmap into a centered square two thirds of the width wide.
            dstRect = new Rect(-getInWidth(), -getInWidth(), getInWidth(), getInWidth());
            canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
            canvas.drawBitmap(bitmap, srcRect, dstRect, bitmapPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs only while width is still 0, so the first nonzero size sticks. The radius starts at
        // the lower bound of the pulse.
        if (width == 0) {
            width = getWidth();
            height = getHeight();

            radius = getInWidth();

        }
    }


}
