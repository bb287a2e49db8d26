/*
 * Turns a stream of touch points into a smoothed Android Path and keeps the Paint used to draw it,
 * switching to a clearing transfer mode at a fixed width of 20 while in eraser mode. Callers call
 * start() before feeding points; addPoint or addPointWithFlush then open the path at the first
 * point and join later points with quadratic curves ending at midpoints. reset() stops taking
 * points and empties the path, and callers read the path and paint back through the getters to
 * draw them.
 */
package app.livestream;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public class StrokePainter {

    private final float threshold = 400;

    private float lastX
            , lastY
            , lastPressure;

    private boolean eraser;
    private boolean pathStart = false;
    private boolean drawing = false;
    private long pointCount = 0;
    private float strokeWidth = 1.0f;
    private float eraserWidth = 20f;
    private float midX = 0, midY = 0;
    private Path path = new Path();
    private Paint paint;
    private final String logTag = "StreamingController";




    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
    private PorterDuffXfermode srcOverMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER);

    public StrokePainter(int width, int height) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * Ignored unless start() has run since the last reset(). The previous point becomes the
     * control point and the curve ends halfway to the new one: with last point (0,0) and new point
     * (10,20), quadTo uses (0,0) as control and ends at (5,10), so the path trails the latest
     * point by half a segment.
     */
    public void addPoint(float x, float y, float pressure) {
        if (!drawing) return;
        if (pathStart) {
            pathStart = false;
            path.moveTo(x, y);
            lastX = x;
            lastY = y;

            midX = x;
            midY = y;
            lastPressure = pressure;
        } else {
            if (eraser) {
                paint.setXfermode(clearMode);
                paint.setStrokeWidth(eraserWidth);
            } else {
                paint.setXfermode(srcOverMode);
                // Here the stroke is one unit wider than the set width; addPointWithFlush uses the
                // set width unchanged.
                paint.setStrokeWidth(strokeWidth + 1);
            }


            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

            midX = (lastX + x) / 2;
            midY = (lastY + y) / 2;

            lastX = x;
            lastY = y;

            lastPressure = pressure;
            pointCount++;

        }
    }

    /**
     * Same smoothing as addPoint, but after more than 30 curves the path is emptied and restarted
     * at the last midpoint, where the previous curve ended, so the path holds about 31 curves at
     * most and the new path joins the old curve without a gap.
     */
    public void addPointWithFlush(float x, float y, float pressure) {
        if (!drawing) return;
        if (pointCount > 30) {
            pointCount = 0;
            // 点数过多时重置路径，并从上一个中点重新开始
            reset();
            start();
            // Because start() set pathStart, this call only moves the new path to the old
            // midpoint; the current point is then added below as a normal curve.
            addPointWithFlush(midX, midY, lastPressure);
        }
        if (pathStart) {
            pathStart = false;
            path.moveTo(x, y);
            lastX = x;
            lastY = y;

            midX = x;
            midY = y;
            lastPressure = pressure;
        } else {
            if (eraser) {
                paint.setXfermode(clearMode);
                paint.setStrokeWidth(eraserWidth);
            } else {
                paint.setXfermode(srcOverMode);
                paint.setStrokeWidth(strokeWidth);
            }


            path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

            midX = (lastX + x) / 2;
            midY = (lastY + y) / 2;

            lastX = x;
            lastY = y;

            lastPressure = pressure;
            pointCount++;
        }
    }

    public Paint getPaint() {
        return paint;
    }

    public Path getPath() {
        return path;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public boolean isEraser() {
        return eraser;
    }

    /**
     * 开始绘制
     */
    public void start() {
        drawing = true;
        pathStart = true;
        pointCount = 0;
    }

    /**
     * 重置绘制状态和路径
     */
    public void reset() {
        drawing = false;
        pathStart = false;
        path.reset();
    }

    public void setEraser(boolean value) {
        eraser = value;
    }

    /**
     * Also applied to the paint at once, so the next getPaint() reflects it before any further
     * point arrives.
     */
    public void setStrokeWidth(float value) {
        strokeWidth = value;
        if (null != paint) {
            paint.setStrokeWidth(strokeWidth);
        }
    }
}
