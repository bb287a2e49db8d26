package events;

/** The soft keyboard's height (px) changed, so a web page can keep its input in view. */
public class KeyboardHeightEvent {
    public int height;

    public KeyboardHeightEvent(int height) {
        this.height = height;
    }
}
