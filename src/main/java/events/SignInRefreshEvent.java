package events;

/** Posted after the user signed in for the day, so sign-in views refresh. */
public class SignInRefreshEvent {
}
