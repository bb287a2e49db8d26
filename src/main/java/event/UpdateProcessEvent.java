package event;

import com.pelbelor.xxxx.aphone.personal.entity.StudentInfoProcessEntity;

/** The user's profile-completion progress arrived; the gift presenter shows what it earns. */
public class UpdateProcessEvent {
    public StudentInfoProcessEntity entity;

    public UpdateProcessEvent(StudentInfoProcessEntity entity) {
        this.entity = entity;
    }
}
