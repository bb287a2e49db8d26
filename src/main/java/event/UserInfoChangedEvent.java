package event;

/** The user's data changed: type 0 account or membership (locks are re-checked), 1 reading scores (lists reload). */
public class UserInfoChangedEvent {
    public int type;

    public UserInfoChangedEvent() {
    }

    public UserInfoChangedEvent(int type) {
        this.type = type;
    }
}
