package event;

/** Posted when an explanation video was played, so its list raises the play count. */
public class PlayCountChangedEvent {
}
