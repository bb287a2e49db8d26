/*
 * Draws a recording indicator on its own transparent surface: a ring arc whose sweep follows a
 * level from 0 to 100, and optionally a filled, moving sine wave whose height follows the same
 * level, over an optional background drawable. surfaceCreated starts a draw thread that, about
 * every 10 ms, eases level from previousVolume toward targetVolume over ten frames and then draws
 * a frame. After the tenth frame the thread takes the next target from the VolumeSource, when one
 * is set. setVolume and reset change the same fields under the view's lock, which the thread also
 * takes around each read and update. surfaceDestroyed stops the loop and waits for the thread
 * before the surface goes away.
 */
package com.pelbelor.xxxx.aphone.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import zhl.common.utils.LogUtil;

public class RecorderVisualizer extends SurfaceView implements SurfaceHolder.Callback {
    private boolean showProgress = true;
    private boolean showWave = false;
    private Drawable background;
    private boolean progressClockwise = false;
    /**
     * Read by the draw thread on every loop pass and cleared from the UI thread in
     * surfaceDestroyed; volatile so the thread sees the change without taking a lock.
     */
    private volatile boolean running;
    private Thread drawThread;
    private Paint paint;
    private Path path;
    /**
     * Value currently drawn, normally 0 to 100; the draw thread recomputes it each frame from
     * previousVolume, targetVolume and frameCounter.
     */
    private float level;
    private float progress;
    private float targetVolume;
    private float previousVolume;
    /**
     * Frames drawn since the current ramp began, 0 to 9; at 10 the ramp ends and a new target is
     * taken.
     */
    private int frameCounter;
    /**
     * Sine phase offset, lowered by 0.15 on each wave frame so the wave shifts across the view.
     */
    private float phase = 0;
    private int backgroundResId;
    private VolumeSource volumeSource;
    private SurfaceHolder holder;

    private int progressColor = Color.RED;
    private int progressLineWidth = 10;//进度条默认10px
    private int visualizerColor = Color.CYAN;
    private int visualizerLineWidth = 2;//波的粗细默认2px
    private RectF progressRect = new RectF();




    /**
     * Extra insets of the background drawable on each side, added after the ring's line width when
     * the draw loop sets the background bounds.
     */
    private int paddingTop = 2;//帧布局自身的间距
    private int paddingBottom = 2;
    private int paddingLeft = 2;
    private int paddingRight = 2;

    public RecorderVisualizer(Context context) {
        super(context);
        init(context);
    }

    public RecorderVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecorderVisualizer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);

    }


    private void init(Context context) {
        // Puts the surface above the window and makes it transparent, so cleared pixels show what
        // lies under the view; the callback starts and stops the draw thread along with the
        // surface.
        setZOrderOnTop(true);
        holder = getHolder();
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
    }

    /**
     * Polled by the draw thread once every ten frames for the next target level; the double is
     * cast to float.
     */
    public interface VolumeSource {
        double getVolume();
    }

    protected void drawProgress(Canvas canvas) {
        if (showProgress) {

            // The rect is inset by half the line width so the stroke, which is centered on the
            // arc, stays inside the view.
            progressRect.left = progressLineWidth / 2;
            progressRect.top = progressLineWidth / 2;
            progressRect.right = getWidth() - progressLineWidth / 2;
            progressRect.bottom = getHeight() - progressLineWidth / 2;
            // Maps level 0 to 100 to a sweep fraction: level 25 gives 0.25, a 90 degree arc
            // starting at 12 o'clock (-90).
            progress = level / 100;

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(progressLineWidth);
            paint.setColor(progressColor);
            // On Canvas a positive sweep runs clockwise, so false draws an arc of the same length
            // the other way.
            if (progressClockwise == true)
                canvas.drawArc(progressRect, -90, 360 * progress, false, paint);
            else if (progressClockwise == false)
                canvas.drawArc(progressRect, -90, -360 * progress, false, paint);
        }
    }

    protected void drawWave(Canvas canvas) {
        if (showWave) {
            path = new Path();
            path.reset();

            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(visualizerLineWidth);
            paint.setColor(visualizerColor);

            path.moveTo(0, getHeight() / 2);
            // u is the peak amplitude: level 50 on a 200 px high view gives 50/100*200/2 = 50 px.
            float u = level / 100 * getHeight() / 2;//波的最大高度为View的一半

            // Samples every 2 px from the ring's line width up to x2, the width minus that line
            // width.
            for (float x = progressLineWidth, x2 = (getWidth() - progressLineWidth) * 1; x < x2; x += 2) {

                // The envelope 1 - ((x - x2/2)/(x2/2))^4 is 1 at x2/2 and falls to 0 at x = 0 and
                // x = x2, so the wave tapers at both ends; with x2 = 190 and x = 10 it is about
                // 0.36.
                float v1 = (float) ((1 - Math.pow(((1 / (x2 / 2)) * (x - x2 / 2)), 4)) * u);
                // Adds the sine, stretched over x2 and shifted by phase, to the vertical center.
                float y = (float) (v1 * Math.sin((x * 30) / (Math.PI * x2) + phase)
                        + getHeight() / 2);
                // Only the first sample, at x equal to the line width, moves the pen; every later
                // one adds a line segment.
                if (x <= progressLineWidth) {//直接路由第一个点
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Alpha is set after the color, so it replaces the color's own alpha: 100 of 255 makes
            // the fill see-through.
            paint.setAlpha(100);
            paint.setStrokeWidth(visualizerLineWidth);
            // Reuses progressRect, now inset by the full line width, as the oval whose lower half
            // closes the shape.
            progressRect.left = progressLineWidth;
            progressRect.top = progressLineWidth;
            progressRect.right = getWidth() - progressLineWidth;
            progressRect.bottom = getHeight() - progressLineWidth;
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // arcTo joins the last wave point to the arc start at 0 degrees (right) and sweeps 180
            // degrees through the bottom, so the fill covers the area under the wave.
            path.arcTo(progressRect, 0, 180);
            canvas.drawPath(path, paint);


            // Advancing phase once per drawn frame ties the wave's speed to the frame rate.
            phase -= 0.15f;
        }
    }


    /**
     * Loads the drawable and keeps it for the draw loop; an id equal to the stored one, which
     * starts as 0, returns without loading anything.
     */
    public void setBackgroudnResource(int resId) {
        if (this.backgroundResId == resId) {
            return;
        }
        this.backgroundResId = resId;
        background = getResources().getDrawable(backgroundResId);
    }


    public void setGerVolume(VolumeSource volume) {
        this.volumeSource = volume;
    }

    public void setIntervalDP(int dpIval) {
        // Converts dp to px with the display density and truncates: 3 dp at density 2.75 gives 8
        // px on every side.
        float scale = getResources().getDisplayMetrics().density;
        paddingLeft = (int) (scale * dpIval);
        paddingRight = (int) (scale * dpIval);
        paddingBottom = (int) (scale * dpIval);
        paddingTop = (int) (scale * dpIval);
    }

    public void setIntervalPX(int pxIval) {
        paddingLeft = pxIval;
        paddingRight = pxIval;
        paddingBottom = pxIval;
        paddingTop = pxIval;
    }
    /**
     * Also sets level, which the draw thread replaces with its eased value on its next frame.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        this.level = progress;
    }

    public void setProgressClockwise(Boolean progressClockwise) {
        this.progressClockwise = progressClockwise;
    }
    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Starts a new ten-frame ramp toward angle under the view's lock; the ramp begins at the old
     * target, not at the level drawn right now.
     */
    public synchronized void setVolume(int angle) {
        previousVolume = targetVolume;
        targetVolume = angle;
        frameCounter = 0;

    }

    public void setmProgressColor(int mProgressColor) {
        this.progressColor = mProgressColor;
    }

    public void setmProgressLineWidth(int mLineWidth) {
        this.progressLineWidth = mLineWidth;
    }

    /**
     * Scales by the display density, truncating to whole pixels.
     */
    public void setmProgressLineWidthSP(int spVal) {
        float scale = getResources().getDisplayMetrics().density;
        this.progressLineWidth = (int) (spVal * scale);
    }


    public void setmVisulizerColor(int mVisulizerColor) {
        this.visualizerColor = mVisulizerColor;
    }

    public void setmVisulizerLineWidth(int mVisulizerLineWidth) {
        this.visualizerLineWidth = mVisulizerLineWidth;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        LogUtil.d("SurfaceHolder", "surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        LogUtil.d("SurfaceHolder", "surfaceCreated");
        // Each new surface starts at level 0, so the ring and wave begin empty.
        previousVolume = 0;
        targetVolume = 0;
        level = 0;
        running = true;
        // The loop ends only when running goes false or a drawing call throws; an exception is
        // printed and the thread ends until the surface is created again.
        drawThread = new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    synchronized (this) {
                        frameCounter = 0;
                        while (running) {
                            // 渐变形式
                            synchronized (RecorderVisualizer.this) {
                                // Linear ease: previous 20, target 60 and frameCounter 5 give 20 +
                                // 5*40/10 = 40.
                                level = previousVolume + frameCounter
                                        * (targetVolume - previousVolume) / 10f;
                            }
                            // lockCanvas can return null when the surface can't be drawn; that
                            // frame is skipped, but the counter below still advances.
                            Canvas canvas = RecorderVisualizer.this.holder.lockCanvas();
                            if (canvas != null) {
                                // 每次画图之前，一定得清空画布
                                canvas.drawColor(Color.TRANSPARENT,
                                        PorterDuff.Mode.CLEAR);
                                // The background is inset by the ring width plus the padding on
                                // each side, so the ring is drawn around it.
                                if (background != null) {
                                    background
                                            .setBounds(
                                                    progressLineWidth+paddingLeft,
                                                    progressLineWidth + paddingTop,
                                                    getWidth()- progressLineWidth -paddingRight,
                                                    getHeight() - progressLineWidth
                                                            - paddingBottom);
                                    background.draw(canvas);
                                }
                                // The ring is drawn first and the wave on top of it.
                                drawProgress(canvas);
                                drawWave(canvas);

                                RecorderVisualizer.this.holder.unlockCanvasAndPost(canvas);
                            }

                            // After ten frames the old target becomes the start of the next ramp;
                            // with no VolumeSource the target stays the same, so level holds
                            // still.
                            synchronized (RecorderVisualizer.this) {
                                frameCounter++;
                                if (frameCounter >= 10) {
                                    previousVolume = targetVolume;
                                    if (null != volumeSource) {
                                        targetVolume = (float) volumeSource
                                                .getVolume();
                                    }
                                    frameCounter = 0;
                                }
                            }
                            // 每次重绘需要间隔一点时间
                            SystemClock.sleep(10L);
                        }
                    }

                } catch (Exception localException) {
                    localException.printStackTrace();

                }
            }
        });
        drawThread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        LogUtil.d("SurfaceHolder", "surfaceDestroyed");
        synchronized (this) {
            // The loop sees this on its next check and exits after the current frame. The thread
            // is joined below.
            running = false;
        }
        Thread thread = drawThread;
        if (thread != null) {
            try {
                // Waiting here keeps the thread from locking the canvas after the surface is gone;
                // the loop exits within about one frame plus one 10 ms sleep.
                thread.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of dropping it; in that case the thread may
                // still be running.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * 重置录音时的状态
     */
    public synchronized void reset() {
        // Takes the same lock as setVolume and the draw loop; frameCounter is left as is, so the
        // current ramp finishes going from 0 to 0.
        targetVolume = 0;
        previousVolume = 0;
        level = 0;
    }

    /**
     * Converts each side from dp separately, truncated in the same way as setIntervalDP.
     */
    public void setPaddingDp(int left,int top,int right,int bottom){
        double scale = getResources().getDisplayMetrics().density;
        this.paddingLeft = (int) (left * scale);
        this.paddingRight = (int) (right * scale);
        this.paddingBottom = (int) (bottom * scale);
        this.paddingTop = (int) (top * scale);
    }
    public void setPaddingPx(int left,int top,int right,int bottom){
        this.paddingLeft = left;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        this.paddingTop = top;
    }
}
