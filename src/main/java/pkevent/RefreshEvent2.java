package pkevent;

/** Posted when a point-reading PK round moves on, so its page refreshes. */
public class RefreshEvent2 {
}
