package com.pelbelor.xxxx.aphone.util.signature;

/**
 * A point of an SVG path, in whole pixels. Its text is "x y"; relativeTo gives the offset from
 * another point in the same form, as the relative curve command takes it.
 */
public class PathPoint {

    public final int x;

    public final int y;

    public PathPoint(TimedPoint point) {
        this(Math.round(point.x), Math.round(point.y));
    }

    public PathPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public String relativeTo(PathPoint reference) {
        return new PathPoint(x - reference.x, y - reference.y).toString();
    }

    @Override
    public String toString() {
        return x + " " + y;
    }
}
