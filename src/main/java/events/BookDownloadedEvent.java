package events;

/** A book's resources of a grade, volume and unit (or type) finished downloading. */
public class BookDownloadedEvent {
    public int gradeId;
    public int volumeId;
    public int unitId;
    public int bookType;

    public BookDownloadedEvent(int gradeId, int volumeId, int unitId, int bookType) {
        this.gradeId = gradeId;
        this.volumeId = volumeId;
        this.unitId = unitId;
        this.bookType = bookType;
    }
}
