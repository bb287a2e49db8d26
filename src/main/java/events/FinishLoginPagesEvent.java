package events;

/** Posted when registration or a new password is done, so the login screens close. */
public class FinishLoginPagesEvent {
}
