package canvas;

/** The shape a stroke draws (free hand, line, arrow, rectangle, circle...). */
public interface Shape {
}
