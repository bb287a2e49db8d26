package listener;

/** Result of handing a video address to the local play proxy. */
public interface VideoParseListener {
    /** The address the player opens (the proxy's local url). */
    void onParsed(String videoUrl);

    /** The proxy could not load the remote video. */
    void onLoadFailed();

    void onParseFailed(String msg, String msgCode);

    /** The whole video has been read through the proxy. */
    default void onFinish(String filePath, String videoUrl) {
    }
}
