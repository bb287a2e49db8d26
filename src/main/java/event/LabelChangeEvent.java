package event;

import java.util.List;

/** The labels of a wrong-book record (by record id) were changed; its detail page shows the new ones. */
public class LabelChangeEvent {
    public int recordId;
    public List<String> labels;

    public LabelChangeEvent(int recordId, List<String> labels) {
        this.recordId = recordId;
        this.labels = labels;
    }
}
