package event;

/** A picture-book page's state changed: type 0 audio, 1 recording, on the page with this number and on its side (1 left, 2 right). */
public class PageChangeEvent {
    public int type;
    public int pageNo;
    public int pageSide;

    public PageChangeEvent(int type, int pageNo) {
        this.type = type;
        this.pageNo = pageNo;
    }

    public PageChangeEvent(int type, int pageNo, int pageSide) {
        this(type, pageNo);
        this.pageSide = pageSide;
    }
}
