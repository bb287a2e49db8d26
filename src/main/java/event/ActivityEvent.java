package event;

/** A message to the frame's MVP activities (posted on the EventBus), with its data. */
public class ActivityEvent<T> {
    private int code;
    private T data;

    public ActivityEvent(int code) {
        this.code = code;
    }

    public ActivityEvent(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
