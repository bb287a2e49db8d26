package events;

/**
 * Posted before a screen starts its own media, so that other players pause. Status 0 pauses the
 * audio service's player, 1 resumes it from paused.
 */
public class LiveRefreshEvent {
    public int status;

    public LiveRefreshEvent() {
    }
}
