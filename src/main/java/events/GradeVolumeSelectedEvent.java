package events;

/** The grade and volume (by position) already chosen in the book dialog. */
public class GradeVolumeSelectedEvent {
    public int position;

    public GradeVolumeSelectedEvent(int position) {
        this.position = position;
    }
}
