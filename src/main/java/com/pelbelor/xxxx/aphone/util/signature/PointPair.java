package com.pelbelor.xxxx.aphone.util.signature;

/**
 * A simple pair of points to represent any points that we need to carry around together.
 */
public class PointPair {

    /**
     * The first point in the pair.
     */
    public TimedPoint first;

    /**
     * The second point in the pair.
     */
    public TimedPoint second;

    /**
     * Set the value of both points in this pair.
     *
     * @param point1 the first point
     * @param point2 the second point
     * @return this point pair
     */
    public PointPair set(TimedPoint point1, TimedPoint point2) {
        // Keeps the references as given, so changing either TimedPoint afterwards changes the
        // pair. Returns this for chaining.
        first = point1;

        second = point2;

        return this;
    }
}
