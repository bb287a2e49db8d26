package events;

/** A membership card read by OCR: its number and its second line, handed back to the web page. */
public class CardInfoEvent {
    public String text;
    public String extra;

    public CardInfoEvent(String text, String extra) {
        this.text = text;
        this.extra = extra;
    }
}
