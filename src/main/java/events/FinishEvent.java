package events;

/** Closes the screens of a finished flow (e.g. after a sentence was created). */
public class FinishEvent {
}
