package events;

/** Asks the reader to jump to a page (0-based index). */
public class PageJumpEvent {
    public int page;

    public PageJumpEvent(int page) {
        this.page = page;
    }
}
