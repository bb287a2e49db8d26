package events;

/** Posted when a word-dictation screen closes, so the lists behind it reload. */
public class ActivityDestroyedEvent {
}
