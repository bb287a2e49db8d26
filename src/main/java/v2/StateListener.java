package v2;

/**
 * Answer of a printer ping. The printer answers online (onOnline: onReady and onAvailable) or
 * offline (onOffline: onError and onUnavailable); listeners override the names they use.
 */
public interface StateListener {
    default void onOnline() {
        onReady();
        onAvailable();
    }

    default void onOffline() {
        onError();
        onUnavailable();
    }

    default void onReady() {
    }

    default void onAvailable() {
    }

    default void onError() {
    }

    default void onUnavailable() {
    }
}
