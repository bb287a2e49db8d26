package event;

import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;

/** Asks the home screen to show the floating audio ball for this audio. */
public class AudioBallEvent {
    public AudioBallEntity value;

    public AudioBallEvent(AudioBallEntity value) {
        this.value = value;
    }
}
