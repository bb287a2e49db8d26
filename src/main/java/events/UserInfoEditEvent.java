package events;

/** A profile field was edited: type 0 or 1 names the field, value its new text. */
public class UserInfoEditEvent {
    public int type;
    public String value;

    public UserInfoEditEvent(int type, String value) {
        this.type = type;
        this.value = value;
    }
}
