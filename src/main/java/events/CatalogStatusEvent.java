package events;

/** A catalog's study state changed (1 learning, 2 done), so catalog lists mark it. */
public class CatalogStatusEvent {
    public int catalogId;
    public int studyStatus;

    public CatalogStatusEvent(int catalogId, int studyStatus) {
        this.catalogId = catalogId;
        this.studyStatus = studyStatus;
    }
}
