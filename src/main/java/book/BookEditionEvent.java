package book;

/** Asks to switch to a book (by id) of an edition. */
public class BookEditionEvent {
    public int bookId;
    public int editionId;

    public BookEditionEvent(int bookId, int editionId) {
        this.bookId = bookId;
        this.editionId = editionId;
    }
}
