package listener;

/**
 * Progress of loading the frame's native libraries and opening a book: states 10 (download
 * started), 11 (progress), 12 (already present), 13 (ready); errors 14.
 */
public interface BookEventListener {
    void onProgress(int status, int progress);

    void onError(int error, String errorText);

    /** Same as onProgress; the library loader reports through this name. */
    default void onStateChange(int status, int progress) {
        onProgress(status, progress);
    }
}
