package event;

/** Posted after a note is saved, so that note lists reload. */
public class NoteSavedEvent {
}
