package event;

/** Posted when the wrong-book photo flow has handed its picture on, so the screens before it close. */
public class TakePhotoFinishEvent {
}
