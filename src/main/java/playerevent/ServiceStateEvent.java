package playerevent;

/**
 * The audio play service's binding state, posted on the EventBus: 1 a reader took the audio over,
 * 2 the audio page bound the service, 3 a list started playing through it. Screens other than the
 * one that posted it let go of the service.
 */
public class ServiceStateEvent {
    private int state;

    public ServiceStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
