package event;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiAnswerEntity;
import com.pelbelor.xxxx.aphone.english.entity.ai.AiInfoEntity;

import java.util.List;

/**
 * The marks the AI check put on the picture: counts of right, wrong, unsupported, missing (less)
 * and extra (more) answers, with the record and its answers; reload when the marks were laid out
 * (the answer pages are rebuilt).
 */
public class TagResultEvent {
    public int rightCount;
    public int wrongCount;
    public int unsupportedCount;
    public int lessCount;
    public int moreCount;
    public AiInfoEntity aiInfo;
    public List<AiAnswerEntity> answers;
    public boolean reload;

    public TagResultEvent(int rightCount, int wrongCount, int unsupportedCount, int lessCount, int moreCount,
                          AiInfoEntity aiInfo) {
        this.rightCount = rightCount;
        this.wrongCount = wrongCount;
        this.unsupportedCount = unsupportedCount;
        this.lessCount = lessCount;
        this.moreCount = moreCount;
        this.aiInfo = aiInfo;
    }
}
