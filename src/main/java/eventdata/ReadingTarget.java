package eventdata;

import java.io.Serializable;

/** Asks the app to show the answers of an exercise (subject, book, its label and content). */
public class ReadingTarget implements Serializable {
    public final int subjectCode;
    public final String bookId;
    public final String label;
    public final String content;

    public ReadingTarget(int subjectCode, String bookId, String label, String content) {
        this.subjectCode = subjectCode;
        this.bookId = bookId;
        this.label = label;
        this.content = content;
    }
}
