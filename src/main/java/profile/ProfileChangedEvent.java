package profile;

/** Posted after the user edits the profile (name, avatar, grade), so that screens showing it redraw. */
public class ProfileChangedEvent {
}
