package events;

/** The text of a QR code scanned for a web page (second scan), handed back to the page. */
public class ScanContentEvent {
    public String content;

    public ScanContentEvent(String content) {
        this.content = content;
    }
}
