// Stand-in for the native handwriting recognition engine that the ink view and its recognition
// service drive (package recognizer). No engine is available, so the ink is kept (strokes and
// their points) but recognition finds no words: recognizeInk answers "" and there are no
// alternatives. Gesture detection finds no gesture (0).
package recognizer;

import android.content.Context;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class PageStatistics {
    private static final List<List<PointF>> strokes = new ArrayList<>();
    private static int type;
    private static Context context;

    public static synchronized void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
        strokes.clear();
    }

    public static synchronized void attach(Context ctx) {
        init(ctx);
    }

    public static synchronized void detach() {
        release();
    }

    public static synchronized void release() {
        strokes.clear();
        context = null;
    }

    /** Recognition mode (text, numbers, ...). */
    public static synchronized void setType(int recognitionType) {
        type = recognitionType;
    }

    public static synchronized void prepareRecognition() {
    }

    /** Starts a stroke; returns its index. */
    public static synchronized int newStroke(int width, int color) {
        strokes.add(new ArrayList<PointF>());
        return strokes.size() - 1;
    }

    public static synchronized int addPointToStroke(int stroke, float x, float y) {
        if (stroke < 0 || stroke >= strokes.size()) {
            return -1;
        }
        strokes.get(stroke).add(new PointF(x, y));
        return strokes.get(stroke).size();
    }

    public static synchronized int getStrokeCount() {
        return strokes.size();
    }

    public static synchronized boolean deleteLastStroke() {
        if (strokes.isEmpty()) {
            return false;
        }
        strokes.remove(strokes.size() - 1);
        return true;
    }

    public static synchronized void resetInk() {
        strokes.clear();
    }

    /** No gesture engine: nothing is a gesture. */
    public static synchronized int detectGesture(int gestureTypes) {
        return 0;
    }

    /** No recognition engine: no words. */
    public static synchronized String recognizeInk(int strokeCount, boolean async, boolean flag1, boolean flag2) {
        return "";
    }

    public static synchronized int getWordCount() {
        return 0;
    }

    public static synchronized int getAlternativeCount(int word) {
        return 0;
    }

    public static synchronized String getAlternative(int word, int alternative) {
        return "";
    }
}
