package events;

/** A change to the picture-book shelf; the book menu listens for it (and so may register on the EventBus). */
public class BookEvent {
}
