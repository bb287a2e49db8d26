package events;

/** A word card action: type 1 play the word with this id. */
public class WordEvent {
    private int type;
    public int wordId;

    public WordEvent(int type, int wordId) {
        this.type = type;
        this.wordId = wordId;
    }

    public int getType() {
        return type;
    }
}
