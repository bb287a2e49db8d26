package event;

/** Posted when an item was added to or removed from the user's collection, so collection views reload. */
public class CollectChangedEvent {
}
