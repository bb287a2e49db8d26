/*
 * Collects finger strokes and turns them into ink, recognizer input and exports. onTouchEvent
 * starts a stroke on down and feeds each point to addPoint. Once four points are buffered,
 * addPoint builds a Bezier curve from controlPoints and inks it through addBezier and drawDot into
 * an offscreen bitmap, which onDraw copies to the screen. The stroke lists, the point window, the
 * SVG paths and the ink bounds are shared state that reset clears; getPointArr, getSignatureSvg
 * and getSignatureBitmap read it back. onStrokeEnd fires the listeners once per finished stroke.
 */
package com.pelbelor.xxxx.aphone.ui.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import com.pelbelor.xxxx.aphone.util.signature.BezierCurve;
import com.pelbelor.xxxx.aphone.util.signature.PathPoint;
import com.pelbelor.xxxx.aphone.util.signature.PointPair;
import com.pelbelor.xxxx.aphone.util.signature.SvgPathBuilder;
import com.pelbelor.xxxx.aphone.util.signature.TimedPoint;

/**
 * Pad the pupil writes on with a finger. Each stroke is drawn as Bezier curves through its last
 * four points (control points from PointPair), thinner where the finger moves faster, and kept as
 * points and as SVG path curves.
 * When a stroke ends, in real-time mode the recognizer listener gets all strokes so far as
 * shorts (x, y pairs; -1, 0 after each stroke; -1, -1 at the end), and in Gardanex mode the
 * written image is saved to a file whose path goes to the Gardanex listener.
 */
public class SignaturePad extends View {

    public interface SignaturePadListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    public interface RecognizedStrokesListener {
        void onResultChanged(short[] strokes);
    }

    public interface HanwangResultListener {
        void onResultChanged(String path);
    }

    /**
     * The new speed counts 0.9 and the previous smoothed speed 0.1. For example, a raw speed of 2
     * after a smoothed 1 gives 1.9.
     */
    private static final float VELOCITY_FILTER_WEIGHT = 0.9f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Every stroke's points, for the recognizers. */
    private final List<List<TimedPoint>> strokes = new ArrayList<>();
    /** The last (up to four) points of the stroke being written, the curve's window. */
    private final List<TimedPoint> points = new ArrayList<>();
    private final List<SvgPathBuilder> svgPaths = new ArrayList<>();
    /**
     * The union of every dot drawn, padded by its radius. getSignatureBitmap uses it to trim, and
     * an empty rect means nothing has been inked.
     */
    private final RectF inkBounds = new RectF();
    /**
     * The width limits are 3dp and 7dp, converted to pixels once, at construction.
     */
    private final float minWidth;
    private final float maxWidth;
    /**
     * Null between strokes. MOVE and UP are ignored while it is null, so after a reset in the
     * middle of a stroke the rest of that stroke is dropped.
     */
    private List<TimedPoint> currentStroke;
    private SvgPathBuilder currentPath;
    private float lastVelocity;
    private float lastWidth;
    /**
     * Created on the first dot at the view's size, not at construction, because the size is not
     * known then.
     */
    private Bitmap signatureBitmap;
    private Canvas signatureCanvas;
    private boolean realTime;
    private boolean gardanexRealTime;
    private SignaturePadListener signedListener;
    private RecognizedStrokesListener strokesListener;
    private HanwangResultListener gardanexListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        minWidth = 3 * density;
        maxWidth = 7 * density;
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnSignedListener(SignaturePadListener listener) {
        this.signedListener = listener;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public void setOnRecognizedResultChangedListener(RecognizedStrokesListener listener) {
        this.strokesListener = listener;
    }

    public void setGardanexRealTime(boolean gardanexRealTime) {
        this.gardanexRealTime = gardanexRealTime;
    }

    public void setOnGardanexResultChangedListener(HanwangResultListener listener) {
        this.gardanexListener = listener;
    }

    /** Wipes all strokes and tells the listener. */
    public void clear() {
        reset();
        if (signedListener != null) {
            signedListener.onClear();
        }
    }

    /** Wipes all strokes for a new word, without telling the listener. */
    public void reset() {
        strokes.clear();
        points.clear();
        svgPaths.clear();
        currentStroke = null;
        currentPath = null;
        inkBounds.setEmpty();
        if (signatureBitmap != null) {
            signatureBitmap.eraseColor(Color.TRANSPARENT);
        }
        invalidate();
    }

    /**
     * The strokes as shorts: x, y pairs, then -1, 0 after each stroke and -1, -1 at the end, the
     * form the stroke recognizers take.
     */
    public short[] getPointArr() {
        // Two shorts for the final -1, -1 and two per point and per separator. One stroke of three
        // points gives 2 + 3 × 2 + 2 = 10: x, y three times, then -1, 0, then -1, -1.
        int size = 2;
        for (List<TimedPoint> stroke : strokes) {
            size += stroke.size() * 2 + 2;
        }
        short[] data = new short[size];
        int i = 0;
        for (List<TimedPoint> stroke : strokes) {
            for (TimedPoint p : stroke) {
                // The coordinates are pixel floats truncated to short.
                data[i++] = (short) p.x;
                data[i++] = (short) p.y;
            }
            data[i++] = -1;
            data[i++] = 0;
        }
        data[i++] = -1;
        data[i] = -1;
        return data;
    }

    /** getPointArr as comma-separated text for the cloud recognizer; empty when nothing is written. */
    public String getPointString() {
        // With no strokes this returns an empty string rather than the -1,-1 that getPointArr
        // would give.
        if (strokes.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (short value : getPointArr()) {
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(value);
        }
        return sb.toString();
    }

    /** The strokes as an SVG document, one path per curve run. */
    public String getSignatureSvg() {
        // The SVG size is the view's size in pixels, so the path coordinates keep the same scale
        // as the touches.
        StringBuilder sb = new StringBuilder("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"")
                .append(getWidth()).append("\" height=\"").append(getHeight())
                .append("\"><g stroke-linejoin=\"round\" stroke-linecap=\"round\" fill=\"none\" stroke=\"black\">");
        for (SvgPathBuilder path : svgPaths) {
            sb.append(path);
        }
        return sb.append("</g></svg>").toString();
    }

    /**
     * The writing on a white background. With trimBlank it is cut to the written part, and is
     * null when nothing is written.
     */
    public Bitmap getSignatureBitmap(boolean trimBlank) {
        // With trimBlank and no ink there is nothing to cut to. An unmeasured view cannot have a
        // bitmap at all.
        if (getWidth() <= 0 || getHeight() <= 0 || (trimBlank && inkBounds.isEmpty())) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The ink bitmap has a transparent background, so it is laid over white here.
        canvas.drawColor(Color.WHITE);
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
        if (!trimBlank) {
            return bitmap;
        }
        // The bounds are widened outward to whole pixels (left and top truncated, right and bottom
        // rounded up) and clamped to the view, since dots near the edges can reach outside it.
        int left = Math.max(0, (int) inkBounds.left);
        int top = Math.max(0, (int) inkBounds.top);
        int right = Math.min(getWidth(), (int) Math.ceil(inkBounds.right));
        int bottom = Math.min(getHeight(), (int) Math.ceil(inkBounds.bottom));
        if (right <= left || bottom <= top) {
            bitmap.recycle();
            return null;
        }
        Bitmap trimmed = Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
        // The cut can be the same object as its source, so the source is only recycled when it is
        // a different bitmap.
        if (trimmed != bitmap) {
            bitmap.recycle();
        }
        return trimmed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        TimedPoint point = new TimedPoint().set(event.getX(), event.getY());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // The stroke joins the list at once, so even a single tap shows up in getPointArr.
                currentStroke = new ArrayList<>();
                strokes.add(currentStroke);
                // The curve window restarts, so a new stroke never curves back to the previous
                // one.
                points.clear();
                currentPath = null;
                lastVelocity = 0;
                // A stroke starts at the middle width, 5dp, until its first curve sets a width
                // from the speed.
                lastWidth = (minWidth + maxWidth) / 2;
                addPoint(point);
                if (signedListener != null) {
                    signedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke == null) {
                    return false;
                }
                addPoint(point);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke == null) {
                    return false;
                }
                addPoint(point);
                if (currentStroke.size() < 4) {
                    // Too few points for a curve: the stroke is drawn as straight segments (a dot
                    // for a tap).
                    for (int i = 0; i < currentStroke.size(); i++) {
                        // For i = 0 the start point is the point itself, so the first pass draws a
                        // dot. Two points give a dot at p0 and then a line from p0 to p1.
                        TimedPoint from = currentStroke.get(Math.max(0, i - 1));
                        drawSegment(from, currentStroke.get(i), lastWidth);
                    }
                }
                // The stroke is closed before the listeners run, so a listener that reads or
                // resets the pad sees the stroke as finished.
                currentStroke = null;
                onStrokeEnd();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void addPoint(TimedPoint point) {
        currentStroke.add(point);
        points.add(point);
        // Fewer than four buffered points cannot form a curve yet; the up handler covers strokes
        // that never reach four.
        if (points.size() < 4) {
            return;
        }
        PointPair before = controlPoints(points.get(0), points.get(1), points.get(2));
        PointPair after = controlPoints(points.get(1), points.get(2), points.get(3));
        // Each curve joins points 1 and 2 of the window. Its first control point is taken from the
        // triple ending at point 2, and its second from the triple starting at point 1.
        BezierCurve curve = new BezierCurve().setControlPoints(points.get(1), before.second, after.first, points.get(2));
        float velocity = curve.endPoint.speedFrom(curve.startPoint);
        velocity = VELOCITY_FILTER_WEIGHT * velocity + (1 - VELOCITY_FILTER_WEIGHT) * lastVelocity;
        // A faster stroke gets a thinner line, but never thinner than minWidth. At speed 0 the
        // width is maxWidth; at speed 1 it is max(maxWidth / 2, minWidth), which is 3.5dp with
        // these limits.
        float width = Math.max(maxWidth / (velocity + 1), minWidth);
        addBezier(curve, lastWidth, width);
        lastVelocity = velocity;
        lastWidth = width;
        // Dropping the oldest point slides the window by one, so the next point yields the next
        // curve along the stroke.
        points.remove(0);
    }

    /** The two control points around s2, on the line through the middles of its two sides. */
    private PointPair controlPoints(TimedPoint s1, TimedPoint s2, TimedPoint s3) {
        float m1x = (s1.x + s2.x) / 2, m1y = (s1.y + s2.y) / 2;
        float m2x = (s2.x + s3.x) / 2, m2y = (s2.y + s3.y) / 2;
        float l1 = (float) Math.hypot(s1.x - s2.x, s1.y - s2.y);
        float l2 = (float) Math.hypot(s2.x - s3.x, s2.y - s3.y);
        // k is where s2 falls between the two midpoints, weighted by side length. Example: s1
        // (0,0), s2 (10,0) and s3 (30,0) give midpoints 5 and 20 and k = 20 / 30. The point at 20
        // + (5 - 20) × 2/3 = 10 is already s2, so the shift is zero. Two zero-length sides make k
        // NaN (0 / 0), and it falls back to 0.
        float k = l2 / (l1 + l2);
        if (Float.isNaN(k)) {
            k = 0;
        }
        float tx = s2.x - (m2x + (m1x - m2x) * k);
        float ty = s2.y - (m2y + (m1y - m2y) * k);
        return new PointPair().set(new TimedPoint().set(m1x + tx, m1y + ty), new TimedPoint().set(m2x + tx, m2y + ty));
    }

    private void addBezier(BezierCurve curve, float startWidth, float endWidth) {
        if (currentPath == null) {
            // One SVG path per stroke, begun at its first curve. Its width is the rounded mean of
            // that first curve's start and end widths.
            currentPath = new SvgPathBuilder(new PathPoint(curve.startPoint), Math.round((startWidth + endWidth) / 2));
            svgPaths.add(currentPath);
        }
        currentPath.appendCurve(new PathPoint(curve.control1), new PathPoint(curve.control2), new PathPoint(curve.endPoint));
        // Roughly one dot per pixel of curve length. A zero-length curve still draws a single dot
        // at t = 1.
        int steps = (int) Math.ceil(curve.length());
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 1 : (float) i / steps;
            float x = (float) curve.interpolate(t, curve.startPoint.x, curve.control1.x, curve.control2.x, curve.endPoint.x);
            float y = (float) curve.interpolate(t, curve.startPoint.y, curve.control1.y, curve.control2.y, curve.endPoint.y);
            // The width moves from start to end along t cubed, so most of the change comes near
            // the end of the curve. At t = 0.5 only an eighth of it has happened.
            drawDot(x, y, startWidth + t * t * t * (endWidth - startWidth));
        }
    }

    private void drawSegment(TimedPoint from, TimedPoint to, float width) {
        // At least one step, so two equal points still draw a dot at each end.
        int steps = Math.max(1, (int) Math.ceil(from.distanceTo(to)));
        for (int i = 0; i <= steps; i++) {
            float t = (float) i / steps;
            drawDot(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, width);
        }
    }

    private void drawDot(float x, float y, float width) {
        float r = width / 2;
        // The rect starts from the first dot itself, because unioning into an empty rect would
        // also take in its zero origin.
        if (inkBounds.isEmpty()) {
            inkBounds.set(x - r, y - r, x + r, y + r);
        } else {
            inkBounds.union(x - r, y - r, x + r, y + r);
        }
        if (signatureBitmap == null) {
            // Before layout there is no size for the bitmap, so the dot is skipped but its bounds
            // are still counted.
            if (getWidth() <= 0 || getHeight() <= 0) {
                return;
            }
            signatureBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            signatureCanvas = new Canvas(signatureBitmap);
        }
        paint.setStrokeWidth(width);
        signatureCanvas.drawPoint(x, y, paint);
    }

    private void onStrokeEnd() {
        if (signedListener != null) {
            signedListener.onSigned();
        }
        // Listeners are told in a fixed order: signed first, then the stroke recognizer, then the
        // image listener.
        if (realTime && strokesListener != null) {
            strokesListener.onResultChanged(getPointArr());
        }
        if (gardanexRealTime && gardanexListener != null) {
            String file = saveImage();
            if (file != null) {
                gardanexListener.onResultChanged(file);
            }
        }
    }

    private String saveImage() {
        Bitmap bitmap = getSignatureBitmap(true);
        if (bitmap == null) {
            return null;
        }
        // The cache file has a fixed name, so each save replaces the previous image.
        File file = new File(getContext().getCacheDir(), "handwriting.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            // The bitmap is recycled whether or not compressing succeeded; the try-with-resources
            // has already closed the stream.
            bitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn before the first dot creates the bitmap.
        if (signatureBitmap != null) {
            canvas.drawBitmap(signatureBitmap, 0, 0, null);
        }
    }
}
