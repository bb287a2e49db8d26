/*
 * Holds one public flag, set by the constructor and read by subscribers.
 */
package events;

/** Registration finished (registered true). */
public class RegisterStateEvent {
    public boolean registered;

    public RegisterStateEvent(boolean registered) {
        this.registered = registered;
    }
}
