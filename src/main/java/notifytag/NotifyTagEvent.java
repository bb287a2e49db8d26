package notifytag;

/**
 * A web page's back handling, posted from its script bridge: type 3 registers the page's tag;
 * type 2 names, for the page with that tag, the script to run on back (jsCallback, a
 * "javascript:" URL).
 */
public class NotifyTagEvent {
    public int messageType;
    public String tag;
    public String jsCallback;

    public NotifyTagEvent(int messageType) {
        this.messageType = messageType;
    }
}
