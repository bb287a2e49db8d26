package events;

/** Posted when a message was read or deleted, so message lists and unread counts refresh. */
public class MessageChangedEvent {
}
