package canvas;

/**
 * A drawing surface over a picture: the pen, shape, colour and size new strokes take, the items
 * drawn (with undo and redo), and how far the picture may be zoomed.
 */
public interface Doodle {
    /** The size one unit of the painting scale stands for, in pixels. */
    float getUnitSize();

    float getSize();

    void setSize(float size);

    Pen getPen();

    void setPen(Pen pen);

    Shape getShape();

    void setShape(Shape shape);

    Color2 getColor();

    void setColor(Color2 color);

    /** Zoom of the magnifier shown while drawing (0 or less: none). */
    void setZoomerScale(float scale);

    /** Whether strokes may reach outside the picture. */
    void setIsDrawableOutside(boolean drawableOutside);

    void setDoodleMinScale(float scale);

    void setDoodleMaxScale(float scale);

    void addItem(Item item);

    int getItemCount();

    int getRedoItemCount();

    /** Takes the last item back; false when there was none. */
    boolean undo();

    /** Puts back up to redoTimes items taken back; false when there was none. */
    boolean redo(int redoTimes);

    /** Removes every item. */
    void clear();
}
