package events;

/** Posted when collected assignments changed, so their lists reload. */
public class RefreshAssignmentEvent {
}
