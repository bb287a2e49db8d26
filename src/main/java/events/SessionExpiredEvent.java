package events;

/** Posted when the server answers that the homework has changed or expired, so the catalog page reloads. */
public class SessionExpiredEvent {
}
