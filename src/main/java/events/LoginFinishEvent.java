package events;

/** Posted when the login flow is done, so screens waiting for the user reload. */
public class LoginFinishEvent {
}
