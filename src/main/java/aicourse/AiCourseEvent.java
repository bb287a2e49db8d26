package aicourse;

/** An AI course was studied; its type is reported for the homework item. */
public class AiCourseEvent {
    public int aiCourseType;

    public AiCourseEvent(int aiCourseType) {
        this.aiCourseType = aiCourseType;
    }
}
