package event;

/**
 * Word-dictation navigation on the EventBus. Type 0 picks the unit (value, with its text) to
 * dictate, 1 dictates the same words again, 2 and 4 close the dictation, 3 plays the word whose
 * material id is given, 5 picks a unit by its Chinese text.
 */
public class CourseSelectedEvent {
    private int type;
    public int value;
    public String text;
    public int materialId;

    public CourseSelectedEvent(int type) {
        this.type = type;
    }

    public CourseSelectedEvent(int type, int materialId) {
        this.type = type;
        this.materialId = materialId;
    }

    public CourseSelectedEvent(int type, int value, String text) {
        this.type = type;
        this.value = value;
        this.text = text;
    }

    public int getType() {
        return type;
    }
}
