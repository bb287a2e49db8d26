/*
 * Draws a center icon and, while running, up to four rings that grow and fade around it. Each
 * running onDraw draws every ring, then grows each ring's offset and lowers its alpha by
 * rippleStep. It adds a new ring once the newest has grown past maxGap, drops the oldest at five
 * rings, and asks for the next frame 50 ms later. startRipple and stopRipple only flip running and
 * redraw. Stopping resets the ring lists to a single ring.
 */
package com.pelbelor.xxxx.aphone.util.recordaudio;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class RippleView extends View {

    private Context context;

    private Paint ripplePaint;
    private Paint alphaPaint;


    private float measuredWidth, measuredHeight;

    private int baseRadius = 30; //基础半径
    private int rippleStep = 5; //扩散步长
    private int maxGap = 8;
    private int refreshInterval = 50;

    private float centerX, centerY;

    /**
     * Parallel lists with the oldest ring first: index i holds ring i's offset beyond baseRadius
     * and its alpha. Both lists always hold at least one entry.
     */
    private List<Integer> radiusOffsets = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();
    private int initAlpha = 80;
    private int iconResId = 0;

    private boolean running = false;

    public RippleView(Context context) {
        this(context, null);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RippleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RippleView, defStyleAttr, 0);
        // Raw styleable indices. baseRadius and maxGap are read in dp and converted to px at the
        // end, while rippleStep stays in px.
        baseRadius = array.getInt(4, baseRadius);
        iconResId = array.getResourceId(5, 0);
        if (iconResId == 0) {
            iconResId = R.drawable.record_audio_normal;
        }
        maxGap = array.getInt(3, maxGap);
        int color = array.getColor(0, ContextCompat.getColor(context, R.color.color_6CCD50));
        // color2 paints the rings, and color goes to ripplePaint.
        int color2 = array.getColor(6, ContextCompat.getColor(context, R.color.color_6CCD50));
        rippleStep = array.getInt(2, rippleStep);
        array.recycle();
        ripplePaint = new Paint();
        ripplePaint.setColor(color);
        ripplePaint.setAntiAlias(true);

        alphas.add(initAlpha);
        radiusOffsets.add(0);


        alphaPaint = new Paint();
        alphaPaint.setAntiAlias(true);
        alphaPaint.setAlpha(initAlpha);
        alphaPaint.setColor(color2);
        this.context = getContext();
        baseRadius = DensityUtil.dp2px(this.context, baseRadius);
        maxGap = DensityUtil.dp2px(this.context, maxGap);
    }


    private void drawCenterIcon(Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), iconResId); //从Resources中加载图片
        // Decodes the bitmap on every call and scales it into a square 2 * baseRadius wide around
        // the center.
        canvas.drawBitmap(bitmap, null, new RectF(centerX - baseRadius, centerY - baseRadius, centerX + baseRadius, centerY + baseRadius), null);
    }

    public void startRipple() {
        running = true;
        invalidate();
    }

    public void stopRipple() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running == true) {
            for (int i = 0; i < radiusOffsets.size(); i++) {
                int alpha = alphas.get(i);
                alphaPaint.setAlpha(alpha);
                int radiusOffset = radiusOffsets.get(i);
                canvas.drawCircle(centerX, centerY, radiusOffset + baseRadius, alphaPaint);

                // 半径越大，alpha 越小
                if (alpha > 0 && radiusOffset < 300) {
                    // Alpha never drops below 1, so the alpha test always passes and only the 300
                    // px offset stops growth. With step 5 and alpha 80, a ring reaches 1 after 16
                    // frames.
                    alphas.set(i, alpha - rippleStep > 0 ? alpha - rippleStep : 1);
                    radiusOffsets.set(i, radiusOffset + rippleStep); //半径增量固定
                }
            }

            // For example, if maxGap converts to 16 px and the step is 5, the newest ring passes
            // it at offset 20. A new ring then appears every 4 frames, or 200 ms.
            if (radiusOffsets.get(radiusOffsets.size() - 1) > maxGap) {
                radiusOffsets.add(0);
                alphas.add(initAlpha);
            }

            // Removing at five rings keeps at most four after each frame.
            if (radiusOffsets.size() >= 5) {

                alphas.remove(0);
                radiusOffsets.remove(0);
            }
            //基础圆心
            drawCenterIcon(canvas);

            // Keeps the loop alive only while running. After a stop, the next draw takes the reset
            // branch and posts nothing.
            postInvalidateDelayed(refreshInterval); //间隔刷新，保证增量速度和屏幕刷新频率无关
        } else {
            alphas.clear();
            alphas.add(initAlpha);
            radiusOffsets.clear();
            radiusOffsets.add(0);
            drawCenterIcon(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
        int mWidthSize = MeasureSpec.getSize(widthMeasureSpec);
        int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
        int mHeightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (mWidthMode == MeasureSpec.EXACTLY) {
            measuredWidth = mWidthSize;
        } else {
            // Any mode other than EXACTLY, AT_MOST included, gets 120 dp whatever size is offered.
            measuredWidth = DensityUtil.dp2px(context, 120);
        }
        if (mHeightMode == MeasureSpec.EXACTLY) {
            measuredHeight = mHeightSize;
        } else {
            measuredHeight = DensityUtil.dp2px(context, 120);
        }
        setMeasuredDimension((int) measuredWidth, (int) measuredHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer division, so an odd size puts the center half a pixel up or left.
        centerX = w / 2;
        centerY = h / 2;
    }
}
