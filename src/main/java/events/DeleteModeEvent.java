package events;

/** The AI history list entered or left delete mode: the visibility and text of the delete button. */
public class DeleteModeEvent {
    public int visibility;
    public String text;

    public DeleteModeEvent(int visibility, String text) {
        this.visibility = visibility;
        this.text = text;
    }
}
