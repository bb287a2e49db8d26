package events;

/** Posted when the user leaves the account page after switching accounts. */
public class ExitAccountEvent {
}
