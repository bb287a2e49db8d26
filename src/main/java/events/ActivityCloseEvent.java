package events;

/** Closes the screens of a finished homework or dubbing flow. */
public class ActivityCloseEvent {
}
