package dubbing;

/** Posted when the dubbing was published, so the recording screen closes through its back button. */
public class DubbingFinishEvent {
}
