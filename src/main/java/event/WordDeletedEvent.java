package event;

/** Posted after a word was deleted from the user's word book, so word lists reload. */
public class WordDeletedEvent {
}
