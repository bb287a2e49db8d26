package params;

/** A word's collection state, posted to the list it was opened from: collection id, state (1 collected), word id, kind and source. */
public class CollectionParams {
    public int collectionId;
    public int ifCollection;
    public int wordId;
    public int type;
    public int source;
}
