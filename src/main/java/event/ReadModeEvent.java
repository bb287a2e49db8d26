package event;

/**
 * The reading page's text language changed: 1 English, 2 Chinese (mode and language hold the same
 * value), with the page number it was changed on where the reader knows it.
 */
public class ReadModeEvent {
    public int mode;
    public int language;
    public int pageNumber;

    public ReadModeEvent(int mode) {
        this.mode = mode;
        this.language = mode;
    }

    public ReadModeEvent(int mode, int pageNumber) {
        this(mode);
        this.pageNumber = pageNumber;
    }
}
