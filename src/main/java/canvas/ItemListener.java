package canvas;

/** Told when an item drawn on a doodle changes (mask says what: position, colour, size...). */
public interface ItemListener {
    void onItemChanged(int mask);
}
