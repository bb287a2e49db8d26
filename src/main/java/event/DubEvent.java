package event;

/** Posted when the dubbing service has finished mixing every sentence, so the result is submitted. */
public class DubEvent {
}
