package events;

/** Posted when an eye-protection reminder is closed, so the used-time countdown restarts. */
public class EyeShieldCloseEvent {
}
