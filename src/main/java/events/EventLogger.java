package events;

import de.greenrobot.event.EventBus;

/**
 * A study-state report of one resource type: state 1 learning, 2 completed. log() posts it on the
 * EventBus, so the subject page marks its current item.
 */
public class EventLogger {
    public int type;
    public int state;

    public EventLogger(int type, int state) {
        this.type = type;
        this.state = state;
    }

    public static void log(int type, int state) {
        EventBus.getDefault().post(new EventLogger(type, state));
    }

    public static void logEvent(int type, int state) {
        log(type, state);
    }
}
