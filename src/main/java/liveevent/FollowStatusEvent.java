package liveevent;

/** The user followed (status 1) or unfollowed (0) a teacher, by the teacher's uid. */
public class FollowStatusEvent {
    public int uid;
    public int status;

    public FollowStatusEvent(int uid, int status) {
        this.uid = uid;
        this.status = status;
    }
}
