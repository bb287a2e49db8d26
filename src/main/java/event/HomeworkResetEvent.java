package event;

/** Posted when a dictation homework is started over, so its screens reset. */
public class HomeworkResetEvent {
}
