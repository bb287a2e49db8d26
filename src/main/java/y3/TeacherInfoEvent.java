package y3;

/** Posted when the user's teacher information changed, so a teacher-info page reloads. */
public class TeacherInfoEvent {
}
