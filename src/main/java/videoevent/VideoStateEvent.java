package videoevent;

/** The state of the common video player: 2 the video played to its end. */
public class VideoStateEvent {
    public int state;

    public VideoStateEvent(int state) {
        this.state = state;
    }
}
