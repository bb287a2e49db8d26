package events;

/** Posted when the listening-translation page is left, so its selector closes. */
public class ExitEvent {
}
