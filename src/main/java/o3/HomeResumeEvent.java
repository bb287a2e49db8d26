package o3;

/** Posted when the home screen comes back to the front, so its tabs refresh what they show. */
public class HomeResumeEvent {
}
