/*
 * Plays back recorded handwriting strokes in step with an audio clock, drawing them into an
 * offscreen bitmap that is scaled to fit the view and centred in it. A list of points supplies
 * timestamps, coordinates, stroke tags and action flags. A Handler tick loop walks pointIndex
 * forward and waits whenever the next point's time is ahead of playbackTime, which callers push in
 * through setAudioPlayedTime. Each due point either draws a stroke segment or runs an action such
 * as clearing or turning a page, and the PointActionListener hears about it. Seeking clears the
 * bitmap and replays the earlier points of the same page and side before the tick loop goes on.
 */
package com.pelbelor.tsdvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import com.pelbelor.tsdvideo.entity.TsdBezierPointEntity;

import java.util.List;

public class ZHLTrackView extends View {

    /**
     * onPointPlayed fires after a point is applied during playback or when a seek lands past the
     * first point. onPageTurn and onSwitchAnswer come from action points, and reset comes from
     * reset() or from a seek that lands on index 0.
     */
    public interface PointActionListener {

        void onPageTurn(TsdBezierPointEntity point);
        void onPointPlayed(TsdBezierPointEntity point);
        void onSwitchAnswer(TsdBezierPointEntity point);
        void reset();
    }

    /**
     * The only message the handler acts on. Each one applies at most one point, and pause, seek
     * and release remove any queued copy.
     */
    private static final int MESSAGE_TICK = 10001;

    private PointActionListener pointActionListener;

    /**
     * Multiplier from point coordinates to bitmap pixels, set by updateScale. pointScale always
     * holds the same value and is used for y.
     */
    private float scale;

    /**
     * Base size of the drawing area. updateScale doubles both values, so with these defaults a
     * point at x = 1340 lands on the bitmap's right edge.
     */
    private int designWidth = 670;
    private int designHeight = 1191;
    private int bitmapWidth;
    private int bitmapHeight;

    private Paint strokePaint = new Paint();
    private Paint eraserPaint = new Paint();

    /**
     * Holds every stroke drawn so far; onDraw copies it onto the view at the centring offset.
     */
    private Bitmap bitmap = null;
    private Canvas bitmapCanvas = null;
    private Bitmap pencilBitmap;
    private Bitmap eraserBitmap;
    private int eraserHalfWidth;
    private int eraserHalfHeight;
    /**
     * Last pen position in bitmap pixels. continueStroke uses it as the curve's control point, and
     * onDraw places the pencil or eraser icon there.
     */
    private float lastX;
    private float lastY;
    /**
     * penDown shows the pencil icon and cursorVisible shows the eraser icon. Both are set by pTag
     * 1 points and cleared by pTag 2 points.
     */
    private boolean penDown;
    private boolean cursorVisible;
    private boolean eraserMode;
    /**
     * Current stroke. It is reset at each pTag 0 point and redrawn in full onto the bitmap after
     * every segment.
     */
    private Path path = new Path();

    /**
     * Top-left corner of the bitmap inside the view, which centres it along the axis that has
     * spare room.
     */
    private int offsetX;
    private int offsetY;


    /**
     * Index of the next point the tick loop will play.
     */
    private int pointIndex;
    private List<TsdBezierPointEntity> points;
    // 画笔色
    private int strokeColor = 0xFF000000;


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that created
     * the view.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                case MESSAGE_TICK:

                    // Any tick ends a seek, so onDraw shows the pencil and eraser icons again.
                    seeking = false;
                    if (pointIndex < getPointsSize()) {
                        TsdBezierPointEntity point = getPoint(pointIndex);
                        playPoint(point, true);
                    } else {
                        // Past the last point the clock is zeroed and no further tick is queued,
                        // so playback stops until restart or a seek sends a new one.
                        playbackTime = 0;
                    }
                    break;

            }
        };
    };


    /**
     * Replaces the buffer with an empty one of the current bitmap size. Earlier strokes are not
     * carried over, and the old bitmap is recycled only after the new one exists.
     */
    private void createBuffer() {
        Bitmap oldBit = bitmap;
        bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        if (oldBit != null && oldBit != bitmap && !oldBit.isRecycled()) {
            oldBit.recycle();
        }
        bitmapCanvas = new Canvas(bitmap);
        bitmapCanvas.drawColor(Color.TRANSPARENT);
    }


    /**
     * Reapplies, in list order, every point earlier than the boundary that has the same page
     * number and question or answer side. After a page turn clears the canvas, this makes the
     * strokes already recorded for that page reappear.
     */
    private void applyEarlierActions(TsdBezierPointEntity boundary) {
        for (TsdBezierPointEntity point : points) {
            if (point.timePoint < boundary.timePoint &&
                    point.pNO == boundary.pNO &&
                        point.showAnswerOrQuestion == boundary.showAnswerOrQuestion) {
                applyPoint(point);
            }
        }
    }

    private float pointScale;

    /**
     * Fits the doubled design size into the view while keeping its aspect ratio. With the
     * defaults, a 1000 by 1191 view gives ratios 1000/1340 ≈ 0.746 and 1191/2382 = 0.5. The scale
     * is therefore 0.5, the bitmap is 670 by 1191, and offsetX is (1000 − 670) / 2 = 165.
     */
    private void updateScale(int width, int height) {
        float designWidsh = designWidth * 2f;
        float designHeigth = designHeight * 2f;
        scale = pointScale = Math.min(width / designWidsh, height / designHeigth);
        int bw = bitmapWidth;
        int bh= bitmapHeight;
        bitmapWidth = (int) (designWidsh * scale);
        bitmapHeight = (int) (designHeigth * scale);
        offsetX = (width - bitmapWidth) / 2;
        offsetY = (height - bitmapHeight) / 2;

        // The buffer is rebuilt only when its pixel size changes, because rebuilding drops every
        // stroke.
        if (bh != bitmapHeight || bw != bitmapWidth) {
            createBuffer();
        }

    }


    private int getPointsSize() {
        return points == null ? 0 : points.size();
    }

    /**
     * The three flags are checked in order and only the first one set applies, so a clearScreen
     * point never calls the listener. A page turn also redraws the earlier points of the new page
     * and side.
     */
    private void dispatchAction(TsdBezierPointEntity point) {
        if (point.clearScreen) {
            clearCanvas();

        } else

        if (point.switchAnswerAndQuestion > 0) {
            clearCanvas();
            if (pointActionListener != null) {
                pointActionListener.onSwitchAnswer(point);
            }

        } else if (point.pageTurning) {
            clearCanvas();
            if (pointActionListener != null) {
                pointActionListener.onPageTurn(point);
            }
            applyEarlierActions(point);
        }
    }

    /**
     * Points with a non-positive x or y are skipped, and nothing is drawn until a buffer can
     * exist. pTag 0 starts a path, 1 extends it and 2 finishes it; any other tag only updates the
     * paint and mode.
     */
    private void drawPoint(TsdBezierPointEntity point) {
        if (!(point.x > 0 && point.y > 0)) {
            return;
        }
        if (!ensureBitmap()) return;
        float rx = point.x * scale;
        float ry = point.y * pointScale;
        if (point.isEraser) {
            eraserMode = true;

        } else {
            eraserMode = false;
            // Stroke width scales with the view, while eraser strokes keep the eraser paint's
            // fixed width of 20.
            strokePaint.setStrokeWidth(point.strokeWidth * scale);
            strokePaint.setColor(selectColor(point.color));
        }
        if (point.pTag == 0) {
            startStroke(rx, ry);
        } else if (point.pTag == 1) {
            penDown = true;
            cursorVisible = true;
            continueStroke(rx, ry);
        } else if (point.pTag == 2) {
            penDown = false;
            cursorVisible = false;
            endStroke(rx, ry);
        }
        invalidate();
    }

    /**
     * Points flagged doAction run only as actions and never draw.
     */
    private void applyPoint(TsdBezierPointEntity point) {
        if (point.doAction) {
            dispatchAction(point);
        } else {
            drawPoint(point);
        }
    }

    /**
     * pTag 0 does not set penDown, so the pencil icon appears only from the first continuing point
     * onward.
     */
    private void startStroke(float x, float y) {
        path.reset();
        lastX = x;
        lastY = y;
        path.moveTo(x, y);
        redrawPath();
    }

    /**
     * Smooths the stroke by curving to the midpoint of the last and new positions, with the last
     * position as the control point. For example, last (10, 10) and new (20, 30) add quadTo(10,
     * 10, 15, 20).
     */
    private void continueStroke(float x, float y) {
        path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
        lastX = x;
        lastY = y;
        redrawPath();
    }

    /**
     * Draws the whole path each time rather than just the new segment. In eraser mode the eraser
     * paint removes pixels instead of adding them.
     */
    private void redrawPath() {
        if (path != null) {
            if (eraserMode) {
                bitmapCanvas.drawPath(path, eraserPaint);
            } else {
                bitmapCanvas.drawPath(path, strokePaint);
            }
        }
    }

    /**
     * The end coordinates are not added to the path; the stroke is only redrawn as it stands.
     */
    private void endStroke(float x, float y) {
        redrawPath();
    }

    /**
     * Creates the buffer lazily once a size is known. It returns false while updateScale has not
     * yet produced a positive size, so drawPoint skips points that arrive that early.
     */
    private boolean ensureBitmap() {
        if (bitmap == null && bitmapWidth > 0 && bitmapHeight > 0) {
            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            bitmapCanvas.drawColor(Color.TRANSPARENT);
            return true;
        } else if (bitmap == null) {
            return false;
        }
        return true;
    }

    // 颜色值映射
    private int colorRed = 0xFFFF0000;
    private int colorGray = 0xFF333333;
    private int colorGreen = 0xFF1296DB;

    /**
     * Maps the three key colours to their display values. Any other value passes through with its
     * low 32 bits kept as an ARGB int.
     */
    private int resolveColor(long vidioValue) {
        if (vidioValue == colorKeyGray) {
            return colorGray;
        }

        if (vidioValue == colorKeyGreen) {
            return colorGreen;
        }

        if (vidioValue == colorKeyRed) {
            return colorRed;
        }

        return (int) vidioValue;
    }


    // 笔色
    private long colorKeyRed = 0xFFFF0000L;
    private long colorKeyGreen = 0xFF1697DBL;
    private long colorKeyGray = 0xFF000000L;


    /**
     * Set only by setColorMapping and never cleared here. Once true, selectColor can substitute
     * the three colours below.
     */
    private boolean colorMappingEnabled;
    private int highlightColor;
    private int alternateColor;
    private int fallbackColor;

    private long lastColor;

    /**
     * With mapping on, each branch compares the value with both the display int and the key long.
     * Unmatched values, and every value when mapping is off, go through resolveColor.
     */
    private int selectColor(long color) {
        lastColor = color;
        if (colorMappingEnabled) {
            if (color == colorRed || color == colorKeyRed) {
                return highlightColor;
            } else if (color == colorGray || color == colorKeyGray) {
                return alternateColor;
            } else if (color == colorGreen || color == colorKeyGreen){
                return fallbackColor;
            }
        }
        return resolveColor(color);
    }

    /**
     * Audio clock, set from outside, that playPoint compares point times against. It is zeroed
     * when playback runs past the last point.
     */
    private long playbackTime;
    public void setAudioPlayedTime(long audioTime) {
        this.playbackTime = audioTime;
    }

    public void setPointActionListener(PointActionListener pointActionListener) {
        this.pointActionListener = pointActionListener;
    }

    /**
     * Kept by reference and read by index. findIndexAtTime and the delay logic in playPoint assume
     * ascending timePoint order.
     */
    public void setPoints(List<TsdBezierPointEntity> points) {
        this.points = points;
    }

    private TsdBezierPointEntity getPoint(int index) {
        return points.get(index);
    }

    // 查找时间点对应的点索引
    private int findIndexAtTime(long timePoint) {
        if (points == null || points.size() == 0) {
            return -1;
        }
        int size = points.size();
        for (int i = 0; i < size; i++) {
            int tempInt = i + 1;
            // 下一个索引越界处理
            if (tempInt == size) {
                tempInt = i;
            }
            TsdBezierPointEntity tempPoint = points.get(tempInt);
            if (tempPoint.timePoint >= timePoint) {
                return i;
            }
        }
        return size - 1;
    }


    /**
     * True from the start of a seek until the next tick; onDraw hides the pencil and eraser icons
     * meanwhile.
     */
    private boolean seeking;

    /**
     * Cancels queued ticks and clears the canvas. It then reapplies, in order, every point up to
     * the found index that shares that index's page and side, action points included. pointIndex
     * becomes that index and, unless it is 0, playbackTime becomes its time, so the next tick
     * applies that point at once with a zero delay.
     */
    private void replayToTime(long timePoint) {
        seeking = true;
        cancelPendingMessages();
        currentIndex = findIndexAtTime(timePoint);
        clearCanvas();
        if (currentIndex == -1) {
            return;
        }
        if (currentIndex >= points.size()) {
            currentIndex = points.size() - 1;
        }

        TsdBezierPointEntity point = points.get(currentIndex);
        for (int i = 0; i <= currentIndex; i++) {
            TsdBezierPointEntity item = points.get(i);
            if (item.pNO == point.pNO && item.showAnswerOrQuestion == point.showAnswerOrQuestion) {
                applyPoint(item);

            }
        }
        // Landing on index 0 is reported as a reset rather than as a played point.
        if (pointActionListener != null) {
            if (currentIndex == 0) {
                pointActionListener.reset();
            } else {
                pointActionListener.onPointPlayed(points.get(currentIndex));
            }
        }
        pointIndex = currentIndex;
        if (pointIndex > 0) {
            TsdBezierPointEntity point2 = points.get(pointIndex);
            playbackTime = point2.timePoint;
        }
    }


    /**
     * The eraser paint has zero alpha and DST_IN, so each eraser stroke multiplies the covered
     * bitmap pixels by zero alpha and clears them. The icon half-sizes let onDraw centre the
     * eraser icon on the pen.
     */
    private void initPaints() {
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setColor(strokeColor);
        eraserPaint.setAlpha(0);
        eraserPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        eraserPaint.setAntiAlias(true);
        eraserPaint.setStyle(Paint.Style.STROKE);
        eraserPaint.setDither(true);
        eraserPaint.setStrokeJoin(Paint.Join.ROUND);
        eraserPaint.setStrokeWidth(20f);
        pencilBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tsd_img_pencil);
        eraserBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tsd_img_eraser);
        eraserHalfWidth = eraserBitmap.getWidth() / 2;
        eraserHalfHeight = eraserBitmap.getHeight() / 2;

        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }


    public ZHLTrackView(Context context) {
        this(context, null);
    }

    public ZHLTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZHLTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }


    /**
     * Stops ticks and recycles all three bitmaps. The view must not be drawn or played afterwards,
     * because recycled bitmaps cannot be drawn.
     */
    public void release() {
        messageHandler.removeMessages(MESSAGE_TICK);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        if (pencilBitmap != null && !pencilBitmap.isRecycled()) {
            pencilBitmap.recycle();;
        }
        if (eraserBitmap != null && !eraserBitmap.isRecycled()) {
            eraserBitmap.recycle();
        }
    }

    /**
     * Clears the strokes but leaves pointIndex and playbackTime as they are.
     */
    public void reset() {
        clearCanvas();
        if (pointActionListener != null) {
            pointActionListener.reset();;
        }
    }

    /**
     * Continues from pointIndex against the current playbackTime.
     */
    public void resume() {
        messageHandler.sendEmptyMessage(MESSAGE_TICK);
    }


    private int currentIndex;//当前定位的点的索引

    /**
     * Replays the canvas to the time, then sends a tick so playback continues from there.
     */
    public void syncToTime(long timePoint) {
        this.replayToTime(timePoint);
        messageHandler.sendEmptyMessage(MESSAGE_TICK);
    }

    public void setColorMapping(int highlight, int newValue, int fallback) {
        colorMappingEnabled = true;
        highlightColor = highlight;
        alternateColor = newValue;
        fallbackColor = fallback;
    }

    /**
     * Recalculates against the view's current size; onSizeChanged repeats the calculation after
     * each layout change.
     */
    public void setDesignSize(int w, int h) {
        designWidth = w;
        designHeight = h;
        updateScale(getWidth(), getHeight());
    }

    /**
     * Starts the tick loop from the first point with a zeroed clock; the canvas is not cleared
     * here.
     */
    public void restart() {
        if (points == null) {
            return;
        }
        pointIndex = 0;
        playbackTime = 0;
        messageHandler.sendEmptyMessage(MESSAGE_TICK);
    }


    /**
     * CLEAR mode wipes every pixel to transparent, which drawColor with its default blending would
     * not do. Resetting the path stops the next redraw from painting the old stroke back.
     */
    public void clearCanvas() {
        if (bitmapCanvas != null) {
            path.reset();
            bitmapCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            invalidate();
        }
    }


    /**
     * The pencil icon's top-left corner sits on the pen position, while the eraser icon is centred
     * on it. Both icons are hidden during a seek.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制出前面的笔迹
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, offsetX, offsetY, strokePaint);
        }
        if (!eraserMode && penDown) {
            if (pencilBitmap != null && !seeking) {
                canvas.drawBitmap(pencilBitmap, lastX + offsetX, lastY + offsetY, strokePaint);
            }
        }
        if (cursorVisible && eraserMode) {
            if (eraserBitmap != null && !seeking) {
                canvas.drawBitmap(eraserBitmap, lastX - eraserHalfWidth  + offsetX, lastY - eraserHalfHeight + offsetY, strokePaint);
            }
        }
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        return super.onSaveInstanceState();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateScale(w, h);
    }



    /**
     * Removes queued ticks but keeps pointIndex, so resume continues from the same point.
     */
    public void pause() {
        messageHandler.removeMessages(MESSAGE_TICK);
    }

    public void cancelPendingMessages() {
        messageHandler.removeMessages(MESSAGE_TICK);
    }

    /**
     * Redraws the canvas for the time without sending a tick. Playback therefore stays stopped
     * until resume or syncToTime sends one.
     */
    public void seekTo(long timePoint) {
        this.replayToTime(timePoint);
    }

    /**
     * With data true and the point still ahead of the clock, the tick is retried after the gap.
     * For example, a clock of 1000 and a point at 1300 retry in 300 ms, and if the clock has only
     * reached 1200 by then it waits 100 ms more. Otherwise the point is applied and reported,
     * pointIndex advances and the next tick is sent at once, so points already due play back to
     * back.
     */
    private void playPoint(TsdBezierPointEntity point, boolean data) {
        long delta = point.timePoint - playbackTime;
        if (data && delta > 0) {
            messageHandler.sendEmptyMessageDelayed(MESSAGE_TICK, delta);
        } else {
            applyPoint(point);
            if (pointActionListener != null) {
                pointActionListener.onPointPlayed(point);
            }
            pointIndex++;
            messageHandler.sendEmptyMessage(MESSAGE_TICK);
        }
    }
}
