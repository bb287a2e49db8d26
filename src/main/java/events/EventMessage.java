package events;

/**
 * A class-joining message on the EventBus: its type says what happened (0 search text, 1 join the
 * class whose id is the argument, 2 joined, 3 class replaced) and the arguments carry the data.
 */
public class EventMessage {
    private int type;
    private Object[] args;

    public EventMessage(int type, Object... args) {
        this.type = type;
        this.args = args;
    }

    public int getType() {
        return type;
    }

    public int getWhat() {
        return type;
    }

    public Object[] getArgs() {
        return args;
    }

    public Object[] getParams() {
        return args;
    }
}
