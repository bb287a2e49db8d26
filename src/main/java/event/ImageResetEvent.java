package event;

/** The AI picture could not be matched and shows bare; noNet when loading failed (no network), so the page says so. */
public class ImageResetEvent {
    public boolean noNet;
}
