package bookshelf;

/** A picture book was read to its end; book lists mark it read. */
public class BookReadStatusEvent {
    public int bookId;

    public BookReadStatusEvent(int bookId) {
        this.bookId = bookId;
    }
}
