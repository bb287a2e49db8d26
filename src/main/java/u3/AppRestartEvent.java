package u3;

/** Posted when the web screen comes back to the front (restarted). */
public class AppRestartEvent {
}
