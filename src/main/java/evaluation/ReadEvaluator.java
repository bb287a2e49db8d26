package evaluation;

import com.iflytek.cloud.EvaluatorListener;

import java.io.File;

/** Evaluates a pupil reading a text (or a dialogue role) aloud. */
public interface ReadEvaluator {
    void evaluate(String content);

    void evaluateWithListener(String content, EvaluatorListener listener);

    void evaluateDialogueWithListener(String content, String role, EvaluatorListener listener);

    void evaluateDialogue(String content, String role);

    /** Evaluates a recording that is already on disk. */
    void evaluateSentence(String content, File audioFile, EvaluatorListener listener);

    void onReset();

    void stop();

    void cancel();
}
