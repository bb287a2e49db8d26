package eventdata;

import java.io.Serializable;

/** Asks the app to show the learning target of a page range (subject, book, text and name). */
public class ExerciseAnswerRequest implements Serializable {
    public final int subjectCode;
    public final String bookId;
    public final String text;
    public final String name;

    public ExerciseAnswerRequest(int subjectCode, String bookId, String text, String name) {
        this.subjectCode = subjectCode;
        this.bookId = bookId;
        this.text = text;
        this.name = name;
    }
}
