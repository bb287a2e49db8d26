package appevent;

/** Posted when the user enters a live room, so other players stop. */
public class LiveRoomEnterEvent {
}
