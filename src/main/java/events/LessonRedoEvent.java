package events;

/** Asks the lesson to redo a sentence: type 2 restarts the sentence at index. */
public class LessonRedoEvent {
    public int type;
    public int index;

    public LessonRedoEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }
}
