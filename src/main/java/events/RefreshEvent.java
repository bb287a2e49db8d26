package events;

/** Posted after AI records changed (uploaded or deleted), so history lists reload. */
public class RefreshEvent {
}
