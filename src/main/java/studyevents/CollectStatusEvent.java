package studyevents;

/** A web page reports that the collection state of its content changed (read from the page's JSON), so collection views reload. */
public class CollectStatusEvent {
}
