package events;

import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubCommentEntity;

/** A review the user just added to a dubbing; the dubbing page puts it on top of its list. */
public class CommentAddedEvent {
    public DubCommentEntity comment;

    public CommentAddedEvent(DubCommentEntity comment) {
        this.comment = comment;
    }
}
