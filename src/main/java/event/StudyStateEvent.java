package event;

/** A teaching module's study state changed (eventType 2 played). */
public class StudyStateEvent {
    public int eventType;

    public StudyStateEvent(int eventType) {
        this.eventType = eventType;
    }
}
