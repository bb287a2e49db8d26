package stroke;

/**
 * Events of a live class's room and stroke stream. Every event has an empty default, so a
 * listener overrides only those it handles.
 */
public interface StrokeCallback {
    /** The room is joined and the stroke stream plays. */
    default void onRoomReady() {
    }

    /** The room ended (left or closed). */
    default void onRoomClosed() {
    }

    /** The stream must be read again from the start. */
    default void onRoomReset() {
    }

    /** Who is in the room: publishers (add) and listeners (sub). */
    default void onMemberChange(long[] add, long[] sub) {
    }

    default void onStreamStart() {
    }

    default void onStreamUpdate(String sid, String state) {
    }

    default void onPenUpdate(String uid, String state) {
    }

    default void onDefault() {
    }

    default void onLoginTimeout() {
    }

    default void onLoginFailed() {
    }

    default void onOffline() {
    }

    default void onUserEnter(String name, String uid) {
    }

    default void onUserLeave(String name, String uid) {
    }
}
