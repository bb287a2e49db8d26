package layout;

/** A measured layout value (key "hight": the height of the reader's follow-along list, in px) for the reading pages. */
public class LayoutValueEvent {
    public String key;
    public int value;

    public LayoutValueEvent(String key, int value) {
        this.key = key;
        this.value = value;
    }
}
