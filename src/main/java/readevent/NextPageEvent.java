package readevent;

/** Asks the reader to turn to the next page (auto reading reached the page end). */
public class NextPageEvent {
}
