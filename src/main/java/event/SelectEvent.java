package event;

/** The school selector's state: 2 nothing to show. */
public class SelectEvent {
    public int type;

    public SelectEvent(int type) {
        this.type = type;
    }
}
