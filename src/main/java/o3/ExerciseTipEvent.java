package o3;

/** Time for a break exercise: 1 eye exercises, 2 broadcast gymnastics; the home screen's floating button invites to it. */
public class ExerciseTipEvent {
    public int type;

    public ExerciseTipEvent(int type) {
        this.type = type;
    }
}
