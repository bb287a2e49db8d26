package event;

/** A word of a list (by its position) was collected: its collection state and id, so the list updates that row. */
public class CollectionPositionEvent {
    public int ifCollection;
    public int collectionId;
    public int position;

    public CollectionPositionEvent(int ifCollection, int collectionId, int position) {
        this.ifCollection = ifCollection;
        this.collectionId = collectionId;
        this.position = position;
    }
}
