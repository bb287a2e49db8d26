package events;

/** Posted when a learning module (by its type code) is finished, so lists refresh and mark it. */
public class ModuleEvent {
    private boolean completed;
    public int moduleType;

    public ModuleEvent(boolean completed, int moduleType) {
        this.completed = completed;
        this.moduleType = moduleType;
    }

    public boolean isCompleted() {
        return completed;
    }

    public boolean needsRefresh() {
        return completed;
    }

    /** Handled once: later handlers of the same event see no refresh request. */
    public void reset() {
        completed = false;
    }
}
