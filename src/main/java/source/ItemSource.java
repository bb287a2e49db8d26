package source;

/** The items a wheel picker shows: how many, the item at a position and the position of an item. */
public interface ItemSource {
    int getCount();

    Object getItem(int index);

    int indexOf(Object item);
}
