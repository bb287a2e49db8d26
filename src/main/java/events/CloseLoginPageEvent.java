package events;

/** Asks the login page to close (close true), e.g. once the user signed in elsewhere. */
public class CloseLoginPageEvent {
    public boolean close;

    public CloseLoginPageEvent(boolean close) {
        this.close = close;
    }
}
