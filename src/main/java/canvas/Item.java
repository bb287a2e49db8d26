package canvas;

/** One thing drawn on a doodle, with the pen, colour and size it was drawn with. */
public interface Item {
    Pen getPen();

    Color2 getColor();

    void setColor(Color2 color);

    float getSize();

    void setSize(float size);

    void addItemListener(ItemListener listener);

    void removeItemListener(ItemListener listener);
}
