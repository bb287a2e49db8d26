package events;

/** Asks the class page to share the class invitation (from the joined-class dialog). */
public class ShareEvent {
}
