package question;

import java.util.Map;

/** Asks for a question's explanation: its kind and the parameters the jump carried. */
public class QuestionExplainEvent {
    public Map params;
    public String questionType;
}
