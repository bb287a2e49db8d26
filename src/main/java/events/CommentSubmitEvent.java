package events;

/** A comment typed in the comment input dialog, sent by the live screen to the room's chat. */
public class CommentSubmitEvent {
    public String content;

    public CommentSubmitEvent(String content) {
        this.content = content;
    }
}
