/*
 * Captures finger strokes on a view, draws them, and feeds each point into the static
 * PageStatistics ink store so they can be recognized. Touch down opens a stroke in both the drawn
 * path and the store. Moves append smoothed points. Touch up closes the stroke, runs gesture
 * detection on the store and asks the bound RecognizerService to recognize the current stroke
 * count. Results come back through the Handler returned by getHandler, which rebuilds a list of
 * candidate phrases from PageStatistics, hands it to the result listener and writes the top phrase
 * into the optional ready TextView. Gesture handling and reset remove strokes from the drawn list
 * and the store together, so the two stay in step.
 */
package com.alvovan.android.RecoInkView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alvovan.android.Service.RecognizerService;

import java.util.ArrayList;
import java.util.LinkedList;

import recognizer.PageStatistics;

public class InkView extends View {

    private static final String TAG = "InkView";

    /**
     * Receives the shared results list itself, which this view clears and refills on each update,
     * so a listener that keeps the entries must copy them.
     */
    public interface RecognizedResultListener {

        public void onResultChanged(ArrayList<String> results);
    };

    /**
     * Notified on touch down before the stroke starts, and on touch up after the stroke has been
     * closed and recognition requested.
     */
    public interface TouchPadListener {

        public void onTouchDown();
        public void onStrokeEnd();
    };

    /**
     * Minimum movement in pixels on at least one axis before a move sample is kept; smaller jitter
     * is dropped by addPoint.
     */
    private static final float MIN_DISTANCE = 2.0f;

    private final float minHeight = 65f;

    private String recognizedText = null;
    private Context context;

    private TextView readyText;

    private Path path = new Path();
    private Path currentPath;                               // current stroke path
    private Paint paint;                                    // drawing paint
    private Paint textPaint;                                // text paint

    private boolean enabled = true;                         // drawing canvas state
    private RecognizedResultListener  recognizedListener;
    private TouchPadListener touchPadListener;
    private ArrayList<String> results = new ArrayList<String>();
    private RecognizerService service;

    private LinkedList<Path> strokes;                       // finished strokes
    /**
     * Id from PageStatistics.newStroke for the stroke being drawn, or -1 when none is open or the
     * store refused one; points go to the store only while it is non-negative.
     */
    private int currentStroke;                              // current stroke id
    private float lastX;                                    // last X point
    private float lastY;                                    // last Y point
    /**
     * Tells endStroke whether any sample passed the distance filter, so a plain tap can still be
     * drawn as a dot.
     */
    private boolean hasMoved;

    public InkView(final Context context) {
        this(context, null, 0);
    }

    public InkView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InkView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;

        currentPath = new Path();
        strokes = new LinkedList<Path>();
        currentStroke = -1;

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(this.context.getResources().getColor(android.R.color.black));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(10);

        textPaint = new Paint();
        textPaint.setTextSize(32);
        textPaint.setAntiAlias(true);
        textPaint.setARGB(0xff, 0x00, 0x00, 0x00);
    }

    public void setReadyText(TextView text) {

        readyText = text;
    }

    public void setService(RecognizerService service) {
        this.service = service;
    }

    // builds every combination of the top two alternatives of each word
    private void collectResults(int i, final int wordCount, String s, final ArrayList<String> list) {

        // The recursion walks word i, appends one of its first two alternatives and a space, and
        // adds the trimmed string once the last word is placed. With three words of two or more
        // alternatives each, this yields 2×2×2 = 8 phrases, starting with all first choices. A
        // word with no alternatives adds nothing along its branch, so one such word leaves the
        // list empty.
        final int alternatives = PageStatistics.getAlternativeCount(i);

        if (alternatives > 0) {
            for (int j = 0; j < Math.min(2, alternatives); j++) {
                if (i + 1 < wordCount) {
                    collectResults(i + 1, wordCount, s + PageStatistics.getAlternative(i, j) + " ", list);
                } else {
                    list.add((s + PageStatistics.getAlternative(i, j)).trim());
                }
            }
        }
    }

    /**
     * Shows the phrase made of each word's first alternative. Because the text is cleared first,
     * the format call appends to an empty string, so earlier text never survives. Does nothing
     * until setReadyText has supplied a view.
     */
    private void updateReadyText() {

        if (readyText == null)
            return;

        readyText.setText("");

        final int numResults = PageStatistics.getWordCount();
        String s = "";
        for (int i = 0; i < numResults; i++) {
            s += PageStatistics.getAlternative(i, 0) + " ";
        }
        readyText.setText(String.format("%s%s", readyText.getText(), s.trim()));
    }

    /**
     * Appends one move sample: coordinates below -1 are pulled to 2, and samples within
     * MIN_DISTANCE of the last kept point on both axes are dropped. For example, from (10,10) a
     * sample at (11,11.5) is skipped but one at (13,10) is kept.
     */
    private void addPoint(float x, float y) {

        if (x < -1)
            x = 2;
        if (y < -1)
            y = 2;

        final float dx = Math.abs(x - lastX);
        final float dy = Math.abs(y - lastY);
        if (dx < MIN_DISTANCE && dy < MIN_DISTANCE) {
            return;
        }

        // Curves through the previous point to the midpoint between it and the new one, which
        // smooths the drawn line; the last segment to the final point is drawn by endStroke.
        currentPath.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);

        hasMoved = true;

        lastX = x;
        lastY = y;

        if (currentStroke >= 0) {
            PageStatistics.addPointToStroke(currentStroke, x, y);
        }
    }

    /**
     * Opens a new stroke at the touch-down point in both the drawn path and PageStatistics, with
     * width 3 and blue in the store; a negative id from the store leaves the stroke drawn on
     * screen only.
     */
    private void startStroke(final float x, final float y) {
        currentPath.reset();
        currentPath.moveTo(x, y);

        lastX = x;
        lastY = y;
        hasMoved = false;

        currentStroke = PageStatistics.newStroke(3, Color.BLUE);

        if (currentStroke >= 0) {
            PageStatistics.addPointToStroke(currentStroke, x, y);
        }
    }

    /**
     * Closes the stroke and keeps it for drawing, then lets PageStatistics check the ink for a
     * gesture before asking the service for recognition.
     */
    private void endStroke() {

        currentStroke = -1;
        // A tap that never passed the distance filter would end in a zero-length line; moving
        // lastX by one pixel lets the round cap draw a visible dot.
        if (hasMoved == false) {
            lastX++;
        }
        hasMoved = false;

        currentPath.lineTo(lastX, lastY);
        strokes.add(currentPath);
        // strokes keeps a reference to the finished path, so a fresh Path is needed rather than
        // resetting the old one.
        currentPath = new Path();

        invalidate();

        // Read before any gesture stroke is removed; this is the count the final recognition
        // request uses.
        final int strokeCount = PageStatistics.getStrokeCount();

        // With one stroke the detection result is not used. From two strokes on, a result other
        // than 0 or 4 removes the last stroke as a gesture, and the cases below decide what
        // follows.
        if (strokeCount == 1) {
            PageStatistics.detectGesture(8477);
        } else if (strokeCount > 1) {
            final int rc = PageStatistics.detectGesture(2068);
            if (rc != 0 && rc != 4) {
                // remove the gesture stroke
                PageStatistics.deleteLastStroke();
                strokes.removeLast();
                // Results 16 and 2048 both clear all ink and results through reset; 16 also
                // refreshes the ready text first.
                if (rc == 16) {
                    updateReadyText();
                    reset();
                    recognizedText = null;
                    return;
                }
                if (rc == 2048) {
                    reset();
                    recognizedText = null;
                    return;
                }
                // Removes one more stroke besides the gesture and requests recognition for what
                // remains; when nothing remains, the listener gets an empty list first.
                if (rc == 4194304) {
                    PageStatistics.deleteLastStroke();
                    strokes.removeLast();
                    if (PageStatistics.getStrokeCount() < 1) {
                        results.clear();
                        if (recognizedListener != null)
                            recognizedListener.onResultChanged(results);
                    }
                    if (service != null) {
                        service.requestRecognition(PageStatistics.getStrokeCount());
                    } else
                        Log.e(TAG, "mService is null!");
                    return;
                }
            }
        }

        // Requests recognition with the count read before gesture handling; without a bound
        // service only an error is logged.
        if (service != null) {
            service.requestRecognition(strokeCount);
        } else
            Log.e(TAG, "mService is null!");
    }

    /**
     * Clears the ink store, every drawn stroke and the result list, then notifies the listener
     * with the empty list and blanks the ready text.
     */
    public void reset() {

        PageStatistics.resetInk();
        currentStroke = -1;
        strokes.clear();
        currentPath.reset();
        results.clear();
        if (recognizedListener != null)
            recognizedListener.onResultChanged(results);
        if (readyText != null)
            readyText.setText("");
        invalidate();
    }

    public void clearResults() {
        results.clear();
        if (recognizedListener != null)
            recognizedListener.onResultChanged(results);
    }

    /**
     * Returns the result Handler below instead of the View's own, so code holding this view can
     * send recognition results to handleMessage.
     */
    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onDraw(final Canvas canvas) {

        // Color and width are set again on each draw; finished strokes are painted first and the
        // open stroke on top.
        paint.setColor(this.context.getResources().getColor(android.R.color.black));
        paint.setStrokeWidth(10);
        for (final Path path : strokes) {
            canvas.drawPath(path, paint);
        }

        canvas.drawPath(currentPath, paint);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Returning false while disabled leaves events unconsumed; a refused down event means the
        // rest of that touch sequence is not delivered here.
        if (!enabled)
            return false;
        final float x = event.getX();
        final float y = event.getY();

        // getAction is compared whole, so only these three actions are handled; any other action
        // is ignored but still consumed.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                if (touchPadListener != null)
                    touchPadListener.onTouchDown();

                startStroke(x, y);
                invalidate();
                break;

            case MotionEvent.ACTION_UP:

                endStroke();
                invalidate();
                if (touchPadListener != null)
                    touchPadListener.onStrokeEnd();
                break;

            case MotionEvent.ACTION_MOVE:

                // Batched samples between frames are replayed oldest first, before the current
                // point, so fast strokes keep their full detail.
                final int historySize = event.getHistorySize();
                for (int i = 0; i < historySize; i++) {
                    final float historicalX = event.getHistoricalX(i);
                    final float historicalY = event.getHistoricalY(i);
                    addPoint(historicalX, historicalY);
                }

                addPoint(x, y);
                invalidate();
                break;
        }

        return true;
    }

    /**
     * Only toggles drawing input; View's own enabled state stays unchanged because super is not
     * called.
     */
    @Override
    public void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public void setOnRecognizedResultChangedListener(final RecognizedResultListener listener) {
        recognizedListener = listener;
    }

    public void setOnTouchPadListener(TouchPadListener listener) {
        touchPadListener = listener;
    }

    /**
     * Created on the thread that builds the view and bound to its looper, so handleMessage runs
     * there. The message content is ignored and the phrases are rebuilt from PageStatistics.
     */
    private final Handler handler = new Handler() {

        @Override
        public void handleMessage(final Message m) {

            if (recognizedListener != null) {

                // The list is refilled only when a listener is set; the ready text is updated
                // either way.
                results.clear();
                final int numResults = PageStatistics.getWordCount();
                if (numResults > 0)
                    collectResults(0, numResults, "", results);
                recognizedListener.onResultChanged(results);
            }

            updateReadyText();
        }
    };
}
