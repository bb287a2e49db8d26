package event;

/** A message to the frame's MVP fragments (posted on the EventBus), with its data. */
public class FragmentEvent<T> {
    private int code;
    private T data;

    public FragmentEvent(int code) {
        this.code = code;
    }

    public FragmentEvent(int code, T data) {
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
