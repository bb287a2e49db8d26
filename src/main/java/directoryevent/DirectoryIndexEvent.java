package directoryevent;

/** A directory (by its index in the list) picked in the catalog of the read-aloud campaign; the campaign plays it. */
public class DirectoryIndexEvent {
    public int index;

    public DirectoryIndexEvent(int index) {
        this.index = index;
    }
}
