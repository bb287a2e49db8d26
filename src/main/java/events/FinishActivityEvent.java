package events;

/** Posted when a homework or practice flow ends, so the screens still open for it close. */
public class FinishActivityEvent {
}
