/*
 * Holds the four points of a cubic Bezier curve, set together by setControlPoints, and estimates
 * its length by sampling the cubic formula at eleven evenly spaced t values and summing the ten
 * straight chords between them.
 */
package com.pelbelor.xxxx.aphone.util.signature;

/**
 * Represent a simple Bezier curve.
 */
public class BezierCurve {

    public TimedPoint startPoint;

    public TimedPoint control1;

    public TimedPoint control2;

    public TimedPoint endPoint;

    /**
     * Calculate this curve's length by approximation.
     *
     * @return the approximated curve's length
     */
    public float length() {
        float length = 0f;

        double px = startPoint.x;
        double py = startPoint.y;

        double cx;
        double cy;
        // Approximate the curve with 10 line segments
        for (int i = 0; i <= 10; i++) {
            // t takes the values 0, 0.1, ... 1.0; the sample at t = 0 equals the start point.
            float t = (float) i / 10;
            cx = interpolate(t, startPoint.x, control1.x, control2.x, endPoint.x);
            cy = interpolate(t, startPoint.y, control1.y, control2.y, endPoint.y);

            // The first sample has no earlier point, so each later sample adds its chord from the
            // previous one.
            if (i > 0) {
                double lx = cx - px;
                double ly = cy - py;
                length = (float) (length + Math.sqrt(lx * lx + ly * ly));
            }

            px = cx;
            py = cy;
        }

        return length;
    }

    public double interpolate(float t, float p0, float p1, float p2, float p3) {
        double td = t;
        double u = 1.0 - td;
        // Gives p0 at t = 0 and p3 at t = 1; for example, t = 0.5 with points 0, 0, 10, 10 gives
        // 3.75 + 1.25 = 5.
        return p0 * u * u * u + p1 * 3.0 * u * u * td + p2 * 3.0 * u * td * td + p3 * t * t * t;
    }

    public BezierCurve setControlPoints(TimedPoint point1, TimedPoint point2,
                                        TimedPoint point3, TimedPoint point4) {
        startPoint = point1;

        control1 = point2;

        control2 = point3;

        endPoint = point4;

        return this;
    }
}
