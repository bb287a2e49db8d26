package event;

/**
 * A start-up popup closed: type 1 the disclaimer, 2 the advertisement (skipHint when the user
 * followed the ad, so no notification hint follows), so the home screen shows what comes next.
 */
public class AdEvent {
    public int type;
    public boolean skipHint;

    public AdEvent(int type) {
        this.type = type;
    }

    public AdEvent(int type, boolean skipHint) {
        this.type = type;
        this.skipHint = skipHint;
    }
}
