package events;

/** Posted when the user's grade, book or class settings change, so that screens showing them reload. */
public class ActionEvent {
}
