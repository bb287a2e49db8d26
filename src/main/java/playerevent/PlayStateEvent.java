package playerevent;

/**
 * Posted by the science audio page when it hands its audio to the list page: loop is true when the
 * track had reached its end.
 */
public class PlayStateEvent {
    private boolean loop;

    public PlayStateEvent(boolean loop) {
        this.loop = loop;
    }

    public boolean isLoop() {
        return loop;
    }
}
