package appevent;

/** A change of the AI result pages; the result screen listens for it (and so may register on the EventBus). */
public class PageEvent {
}
