package events;

/** A picture book's reading score was accepted (by book id). */
public class ReadScoreEvent {
    public int bookId;
    public int score;

    public ReadScoreEvent(int bookId, int score) {
        this.bookId = bookId;
        this.score = score;
    }
}
