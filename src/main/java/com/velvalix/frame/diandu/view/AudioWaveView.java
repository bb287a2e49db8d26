/*
 * Animates a row of vertical bars whose heights follow a sine wave. onSizeChanged decides how many
 * bars fit and sets a horizontal gradient. onLayout then builds the bars and their spacing, and
 * onDraw paints each bar centred vertically. start() launches one background WaveAnimator that
 * advances every bar under a lock on the bars list, and while running is set it posts to the
 * handler so invalidate() runs on the UI thread.
 */
package com.velvalix.frame.diandu.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.velvalix.frame.diandu.R;

import java.util.ArrayList;
import java.util.List;

public class AudioWaveView extends View {
    private int barCount = 5;      //一共多少根线
    private static final float DEFAULT_BAR_WIDTH = 8;
    /**
     * In onDraw this value is the space between bars, while barGap is the drawn width of each bar.
     */
    private float barWidth = DEFAULT_BAR_WIDTH;    //每根线之间的间距
    private float barGap = 5;      //每根线的宽度
    private float cursorX;         //单根线始终的x坐标
    private int color = getResources().getColor(
            R.color.ddsdk_theme_color);
    private List<WaveBar> bars;              //所有线段
    private Paint paint;                     //画笔
    private float maxAmplitude;              //最大振幅
    private float contentHeight;             //内容高度
    /**
     * volatile because start and stop write it on the UI thread and the animator thread reads it.
     */
    private volatile boolean running = false;         //动画是否进行标志
    private Thread animThread;               //绘制动画线程
    private int frameDelay = 100;            //控制动画每帧的间隔时间，数值越小动画越快
    private int standardSize = 5;            //最大振幅相对内容高度的标准化，取值范围为[0, 10]
    private float frequency = 0.5f;          //每根线正弦运动时的变化率
    private float phase = 1f;                //每根线正弦运动时的偏移率

    public AudioWaveView(Context context) {
        super(context);
        init();
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AudioWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        bars = new ArrayList<>();
    }

    public void start() {
        if (!running) {
            // The animator thread is created at most once per view, so calling start again after
            // stop only sets running and reuses the same thread.
            if (animThread == null) {
                animThread = new Thread(new WaveAnimator());
                animThread.start();
            }
            running = true;
        }
    }

    public void stop() {
        running = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bars start at the left padding and each step advances by barWidth plus barGap. Each
        // rectangle is centred on contentHeight/2, so a height of 40 in a 100-high content spans
        // 30 to 70.
        cursorX = getPaddingLeft();
        for (int i = 0; i < bars.size(); i++) {
            canvas.drawRect(cursorX, (contentHeight - bars.get(i).getHeight()) / 2,
                    cursorX + barGap, (contentHeight + bars.get(i).getHeight()) / 2,
                    paint);
            cursorX += barWidth + barGap;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        contentHeight = getHeight() - getPaddingBottom() - getPaddingTop();
        //最大振幅为内容高度的 standardSize / 10
        maxAmplitude = contentHeight * standardSize / 10;
        // The list is rebuilt under the same lock the animator holds, so the thread never walks a
        // half-filled list. Each new bar starts at a frame equal to its index, which gives
        // neighbours a phase offset of 0.5 rad.
        synchronized (bars) {
            bars.clear();
            for (int i = 0; i < barCount; i++) {
                bars.add(new WaveBar(waveHeight(i, i), i));
            }
        }
        // Spreads the leftover width across barCount-1 gaps. For example, a content width of 130
        // gives barCount 10, and (130 - 5*10)/9 ≈ 8.9.
        barWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - barGap * barCount)
                / (barCount - 1);
    }

    //控制按正弦波线运动时，控制每根线的高度
    private float waveHeight(int index, int frame) {
        float currentAmplitude;
        // Amplitude bands use the current list size. With 10 bars the limits are 1..7 and 3..6, so
        // indices 3-6 get half, 1, 2 and 7 get the full value, and 0, 8 and 9 get two thirds of
        // maxAmplitude.
        if (index >= (bars.size() - 1) / 6 && index <= (bars.size() - 1) * 5 / 6) {
            if (index >= (bars.size() - 1) / 3 && index <= (bars.size() - 1) * 2 / 3) {
                currentAmplitude = maxAmplitude / 2;
            } else {
                currentAmplitude = maxAmplitude;
            }
        } else {
            currentAmplitude = maxAmplitude * 2 / 3;
        }
        // The result lies in [-currentAmplitude, currentAmplitude]; at frame 0 it is sin(1) ≈ 0.84
        // times currentAmplitude.
        return currentAmplitude * (float) Math.sin(frequency * frame + phase);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Log.i("AudioWaveView_TAG", "view的宽 = " + getWidth()
                + "-->view的高 = " + getHeight()
                + "-->leftPadding = " + getPaddingLeft()
                + "-->topPadding = " + getPaddingTop()
                + "-->rightPadding = " + getPaddingRight()
                + "-->bottomPadding = " + getPaddingBottom());
        // This runs before onLayout rebuilds the bars, so barCount is how many 13 px slots
        // (default width plus gap) fit across the content width, truncated.
        barCount = (int) ((getWidth() - getPaddingLeft() - getPaddingRight()) / (barGap + DEFAULT_BAR_WIDTH));
        //线段的颜色渐变范围为视图的测量宽度
        int[] shaderColors = new int[]{getResources().getColor(R.color.ddsdk_theme_color_50),
                getResources().getColor(R.color.ddsdk_theme_color),
                getResources().getColor(R.color.ddsdk_theme_color_50)};
        float[] shaderPosition = new float[]{0, 0.5f, 1};
        // The gradient spans the measured width and is clamped outside it, so a bar's colour
        // depends on its x position.
        Shader mShader = new LinearGradient(0, 0, getMeasuredWidth(), 0, shaderColors, shaderPosition, Shader.TileMode.CLAMP);
        paint.setShader(mShader);
    }

    //设置最大振幅，按取值范围为[0, 10]
    public void setStandardSize(int size) {
        if (size < 0) {
            size = 0;
        } else if (size > 10) {
            size = 10;
        }
        this.standardSize = size;
        // Takes effect on the next animator frame because waveHeight reads maxAmplitude each time;
        // contentHeight 100 and size 7 give 70.
        maxAmplitude = contentHeight * size / 10;
    }

    //每一个声音分频段的矩形类
    public class WaveBar {
        private float height;  //分频矩形的高度
        private int index;     //分频矩形的位置
        private int frame;

        public WaveBar(float height, int index) {
            this.height = height;
            this.index = index;
            frame = index;
        }

        public int getFrame() {
            return frame;
        }

        public void setHeight(float height) {
            this.height = height;
        }

        public void setFrame(int frame) {
            this.frame = frame;
        }

        public float getHeight() {
            return height;
        }

        public int getIndex() {
            return index;
        }
    }

    //用来控制按正弦波移动的线程类
    public class WaveAnimator implements Runnable {

        @Override
        public void run() {
            float t = 0;
            while (t < Integer.MAX_VALUE) {
                try {
                    // Heights are computed and frames advanced on this background thread while
                    // holding the bars lock.
                    synchronized (bars) {
                        for (int i = 0; i < bars.size(); i++) {
                            bars.get(i).setHeight(waveHeight(bars.get(i).getIndex(), bars.get(i).getFrame()));
                            bars.get(i).setFrame(bars.get(i).getFrame() + 1);
                        }
                    }
                    // A frameDelay of 100 ms gives about ten updates a second, and redraws are
                    // posted only while running is set.
                    Thread.sleep(frameDelay);
                    if (running) {
                        handler.sendEmptyMessage(0);
                        t += 0.1;
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Built with the no-argument constructor, the handler binds to the Looper of the thread that
     * constructs the view, so invalidate() runs there and not on the animator thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            invalidate();
        }
    };
}
