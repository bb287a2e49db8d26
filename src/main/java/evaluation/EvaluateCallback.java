package evaluation;

/** What a read-aloud evaluator reports: the score (0-100), a warning to show and the volume. */
public interface EvaluateCallback {
    void onScore(float score);

    void onWarning(String message);

    void onVolume(int volume);
}
