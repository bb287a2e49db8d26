package v2;

/** Answer of a printer check: each result, then completion. */
public interface ResultListener2 {
    default void onResult(boolean ok) {
    }

    default void onComplete() {
    }
}
