package events;

/** A grade and volume (by position) picked in the book dialog; it moves on to the editions. */
public class GradeVolumeSwitchEvent {
    public int position;

    public GradeVolumeSwitchEvent(int position) {
        this.position = position;
    }
}
