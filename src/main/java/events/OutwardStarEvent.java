package events;

/** The stars earned in a lesson period (by period id), with the lesson's index; the lesson page stores and shows them. */
public class OutwardStarEvent {
    public int periodId;
    public int star;
    public int lessonIndex;

    public OutwardStarEvent(int periodId, int star, int lessonIndex) {
        this.periodId = periodId;
        this.star = star;
        this.lessonIndex = lessonIndex;
    }
}
