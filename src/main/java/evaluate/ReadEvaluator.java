package evaluate;

/** What a hold-to-record button drives: stop the recording, then evaluate it or throw it away. */
public interface ReadEvaluator {
    void stopRecord();

    void cancel();

    void evaluate();
}
