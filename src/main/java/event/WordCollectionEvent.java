package event;

/** A word (by its id) was collected: its collection state (1 collected) and collection id. */
public class WordCollectionEvent {
    public int wordId;
    public int ifCollection;
    public int collectionId;

    public WordCollectionEvent(int wordId, int ifCollection, int collectionId) {
        this.wordId = wordId;
        this.ifCollection = ifCollection;
        this.collectionId = collectionId;
    }
}
