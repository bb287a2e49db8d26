package audioevent;

/** Which audio (by id; -1 none) plays or stopped, so lists mark the playing item. */
public class AudioPlayEvent {
    private int audioId;
    private boolean playing;

    public AudioPlayEvent(int audioId, boolean playing) {
        this.audioId = audioId;
        this.playing = playing;
    }

    public int getAudioId() {
        return audioId;
    }

    public boolean isPlaying() {
        return playing;
    }
}
