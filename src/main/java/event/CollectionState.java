package event;

/** A teaching module's collection state (1 collected) and collection id, by module id. */
public class CollectionState {
    public int modelId;
    public int ifCollection;
    public int collectionId;
}
