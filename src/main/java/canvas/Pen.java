package canvas;

/** A kind of pen (brush, eraser, text, bitmap, copy, mosaic). */
public interface Pen {
}
