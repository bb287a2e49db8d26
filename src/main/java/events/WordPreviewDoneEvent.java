package events;

/** Posted when the word preview of a picture book is done. */
public class WordPreviewDoneEvent {
}
