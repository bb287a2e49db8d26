package events;

/** Closes the screens of a finished flow; discard also drops the unsaved dubbing. */
public class CloseEvent {
    public boolean discard;

    public CloseEvent() {
    }

    public CloseEvent(boolean discard) {
        this.discard = discard;
    }
}
