package u3;

import com.pelbelor.xxxx.aphone.english.entity.mclass.RosterInfoEntity;

/** Feedback about the class roster: the pupil it concerns and the message. */
public class FeedbackEvent {
    public RosterInfoEntity roster;
    public String message;

    public FeedbackEvent(RosterInfoEntity roster, String message) {
        this.roster = roster;
        this.message = message;
    }
}
