package events;

/**
 * Posted before a screen starts its own media, so that other players pause. Status 0 pauses the
 * audio service's player, 1 resumes it from paused. Opening a live posts its id, so live lists
 * bump its watch count.
 */
public class LiveRefreshEvent {
    public int status;
    public int liveId;

    public LiveRefreshEvent() {
    }

    public LiveRefreshEvent(int liveId) {
        this.liveId = liveId;
    }
}
