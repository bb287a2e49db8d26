package com.pelbelor.xxxx.aphone.util.signature;

/**
 * Represents a point in time and space.
 */
public class TimedPoint {

    /**
     * This time point's x position.
     */
    public float x;

    /**
     * This time point's y position.
     */
    public float y;

    /**
     * This time point's timestamp.
     */
    public long timestamp;

    /**
     * Calculate the distance between this point and a target point.
     *
     * @param another the target point
     * @return the distance between the two points
     */
    public float distanceTo(TimedPoint another) {
        // Euclidean distance, in the same units as x and y.
        return ((float) Math.sqrt(Math.pow(another.x - x, 2.0d) + Math.pow(another.y - y, 2d)));
    }

    /**
     * Set this time point's values.
     *
     * @param point1 this time point's x position
     * @param point2 this time point's y position
     * @return this time point
     */
    public TimedPoint set(float point1, float point2) {
        x = point1;

        y = point2;

        // The timestamp is the wall-clock time of this call. Speeds therefore depend on when set()
        // runs, not on any event time.
        timestamp = System.currentTimeMillis();

        return this;
    }

    /**
     * Calculate the speed from a given point to this one.
     *
     * @param startPoint the point to calculate from
     * @return the calculated speed, or 0 if infinite or NaN
     */
    public float speedFrom(TimedPoint startPoint) {
        long delta = timestamp - startPoint.timestamp;

        // Equal or out-of-order timestamps count as 1 ms apart to avoid dividing by zero. For
        // example, 5 units moved in 0 ms reads as 5 per ms.
        if (delta <= 0) {
            delta = 1;
        }

        float s = distanceTo(startPoint) / delta;

        // Since delta is at least 1, this only catches NaN or infinite coordinates.
        if (Float.isInfinite(s) || Float.isNaN(s)) {
            s = 0;
        }

        return s;
    }
}
