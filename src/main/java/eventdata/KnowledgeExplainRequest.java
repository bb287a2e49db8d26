/*
 * Bundles a subject code, a book id and a list of explanations into one Serializable value whose
 * final fields are set once by the constructor.
 */
package eventdata;

import com.velvalix.frame.diandu.http.dto.entity.KnowledgeExplain;

import java.io.Serializable;
import java.util.ArrayList;

/** Asks the app to show the knowledge explanations of a page. */
public class KnowledgeExplainRequest implements Serializable {
    public final int subjectCode;
    public final String bookId;
    public final ArrayList<KnowledgeExplain> explains;

    public KnowledgeExplainRequest(int subjectCode, String bookId, ArrayList<KnowledgeExplain> explains) {
        this.subjectCode = subjectCode;
        this.bookId = bookId;
        // Keeps the caller's list object itself, so later changes to that list show here.
        this.explains = explains;
    }
}
