package trace;

import com.pelbelor.livelib.entity.LiveBezierPointEntity;

/** The screen that draws a live class's pen strokes as they arrive. */
public interface TraceView {
    /** Draws one pen point of stroke lId. */
    void drawPoint(LiveBezierPointEntity entity, long lId);

    /** Carries out a point's page action (clear, page turn). */
    void doAction(LiveBezierPointEntity entity);
}
