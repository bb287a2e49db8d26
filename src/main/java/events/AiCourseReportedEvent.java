package events;

/** Posted after an AI course's study was reported, so homework items refresh. */
public class AiCourseReportedEvent {
}
