package y3;

/** Posted when another screen came to the front, so a teacher-info page behind it reloads. */
public class ActivityChangedEvent {
}
