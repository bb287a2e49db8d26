package event;

/** Asks the AI result page to show the answer at this position in its answer tabs. */
public class ExampleShowEvent {
    public int position;

    public ExampleShowEvent(int position) {
        this.position = position;
    }
}
