package event;

/** Asks the class dialog to share the user's own class (invitation). */
public class ShareClassEvent {
}
