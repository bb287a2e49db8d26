package events;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;

/** An answer was corrected by the user; the AI result page reloads its picture. */
public class AnswerSubmitEvent {
    public AiAnswerEntity answer;

    public AnswerSubmitEvent(AiAnswerEntity answer) {
        this.answer = answer;
    }
}
