package events;

/** Posted when the user picked another point-reading book, so book screens reload. */
public class BookChangedEvent {
}
