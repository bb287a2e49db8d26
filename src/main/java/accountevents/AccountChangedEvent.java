package accountevents;

/** Posted when an account was bound or unbound, so the account list reloads. */
public class AccountChangedEvent {
}
