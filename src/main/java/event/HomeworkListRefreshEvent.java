package event;

/** Posted after a homework item was submitted, so homework lists reload. */
public class HomeworkListRefreshEvent {
}
