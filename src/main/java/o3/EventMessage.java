package o3;

/**
 * The eye-shield state on the EventBus: "type0_15", "type15_30", "type30" (minutes of use since the
 * last rest) or "type_new_task"; the home screen shows its floating button to match.
 */
public class EventMessage {
    private String type;

    public EventMessage(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
