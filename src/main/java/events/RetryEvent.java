package events;

import com.pelbelor.xxxx.aphone.entity.AiParaEntity;

/** Asks to try again: a book read from its first page, or the AI camera with the same parameters. */
public class RetryEvent {
    public AiParaEntity aiPara;

    public RetryEvent() {
    }

    public RetryEvent(AiParaEntity aiPara) {
        this.aiPara = aiPara;
    }
}
