package events;

/** Posted when a live's start time is reached, so live lists and cards reload their state. */
public class LiveTimeEvent {
}
