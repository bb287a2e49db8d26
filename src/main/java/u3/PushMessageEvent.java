package u3;

import com.pelbelor.xxxx.aphone.entity.JumpOpEntity;
import com.pelbelor.xxxx.aphone.entity.MessageEn;

/** A push message that arrived while the app is open, with where it leads; the home screen offers to open it. */
public class PushMessageEvent {
    private MessageEn message;
    private JumpOpEntity jumpOp;

    public PushMessageEvent(MessageEn message, JumpOpEntity jumpOp) {
        this.message = message;
        this.jumpOp = jumpOp;
    }

    public MessageEn getMessage() {
        return message;
    }

    public JumpOpEntity getJumpOp() {
        return jumpOp;
    }
}
