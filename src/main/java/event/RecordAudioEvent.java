package event;

/**
 * The recorder view's state: 3 recording started, 1 playback of the take started (other players
 * pause), 2 a take is done: its uploaded audio URL and length in seconds.
 */
public class RecordAudioEvent {
    public int type;
    public String url;
    public int duration;

    public RecordAudioEvent(int type) {
        this.type = type;
    }

    public RecordAudioEvent(int type, String url, int duration) {
        this.type = type;
        this.url = url;
        this.duration = duration;
    }
}
