package evaluation;

/** Outcome of opening the evaluation of a book page. */
public interface EvaluateListener {
    void onSuccess();

    void onError(String msg);
}
