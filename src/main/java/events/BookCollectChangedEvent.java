package events;

/** Posted when a teaching-assistant book is collected or un-collected, so book lists reload. */
public class BookCollectChangedEvent {
}
