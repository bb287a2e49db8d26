package events;

/** Posted when a dictionary word was collected or removed, so the collection list reloads. */
public class CollectChangeEvent {
}
