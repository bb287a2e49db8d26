package liveevent;

/** Posted when the user leaves a live room, so live lists refresh. */
public class LiveRoomExitEvent {
}
