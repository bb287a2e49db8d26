package com.pelbelor.xxxx.aphone.util.signature;

/**
 * Tool to build SVG paths.
 */
public class SvgPathBuilder {

    /**
     * The letter that indicates a curve command.
     */
    public static final Character CURVE_COMMAND = 'c';

    /**
     * The letter that indicates a move command.
     */
    public static final Character MOVE_COMMAND = 'M';

    /**
     * The start point of this path.
     */
    private final PathPoint startPoint;

    /**
     * The string builder for the path.
     */
    private final StringBuilder path;

    /**
     * The width of the stroke.
     */
    private final Integer strokeWidth;

    /**
     * The current point in the path.
     */
    private PathPoint currentPoint;

    /**
     * Construct a new SvgPathBuilder.
     *
     * @param suppliedStartPoint the starting point of this path
     * @param strokeWidth        the width of the stroke used in this path
     */
    public SvgPathBuilder(PathPoint suppliedStartPoint, Integer strokeWidth) {
        this.strokeWidth = strokeWidth;

        this.startPoint = suppliedStartPoint;

        // The current point starts at the start point, so the first curve is measured relative to
        // it.
        currentPoint = suppliedStartPoint;

        path = new StringBuilder();

        // A single 'c' covers every curve appended later. SVG repeats a command implicitly, so
        // each segment only adds three coordinate pairs.
        path.append(CURVE_COMMAND);
    }

    /**
     * Format the curve in a way that is good for the path.
     *
     * @param control1 the first control point of the Bezier curve
     * @param control2 the second control point of the Bezier curve
     * @param endPoint the ending point of the Bezier curve
     * @return the formatted curve
     */
    private String formatCurve(PathPoint control1, PathPoint control2, PathPoint endPoint) {
        // Coordinates are relative to the current point, as lowercase 'c' requires. currentPoint
        // must still be the previous curve's end point here.
        final String pathSegment = control1.relativeTo(currentPoint)
                + " "
                + control2.relativeTo(currentPoint)
                + " "
                + endPoint.relativeTo(currentPoint)
                + " ";

        return ("c0 0 0 0 0 0".equals(pathSegment) ? "" : pathSegment);
    }

    /**
     * Add a curve to the path.
     *
     * @param control1 the first control point of the Bezier curve
     * @param control2 the second control point of the Bezier curve
     * @param endPoint the ending point of the Bezier curve
     * @return a reference to this for chaining operations
     */
    public SvgPathBuilder appendCurve(PathPoint control1, PathPoint control2, PathPoint endPoint) {
        // Order matters: formatting has to read the old currentPoint before it moves to endPoint.
        path.append(formatCurve(control1, control2, endPoint));

        currentPoint = endPoint;

        return this;
    }

    /**
     * Get the currentPoint field for the current builder.
     *
     * @return the current point
     */
    public final PathPoint getCurrentPoint() {
        return currentPoint;
    }

    /**
     * Get the strokeWidth field for the current builder.
     *
     * @return the stroke width
     */
    public final Integer getStrokeWidth() {
        return strokeWidth;
    }

    /**
     * Generate the SVG path.
     *
     * @return the generated path
     */
    @Override
    public String toString() {
        // Produces <path stroke-width="w" d="M..."/>. The start point after M is absolute and
        // every curve is relative, so its text comes from PathPoint's string form.
        return ("<path " + "stroke-width=\"" + strokeWidth + "\" " + "d=\"" + MOVE_COMMAND
                + startPoint + path + "\"/>");
    }
}
