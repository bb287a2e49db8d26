package events;

import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;

import java.util.List;

/** Questions were added to the wrong-question book (kind type). */
public class WrongQuestionCollectedEvent {
    public List<QInfoEntity> questions;
    public int type;

    public WrongQuestionCollectedEvent(List<QInfoEntity> questions, int type) {
        this.questions = questions;
        this.type = type;
    }
}
