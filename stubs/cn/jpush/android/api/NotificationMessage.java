// Stand-in for the JPush SDK (cn.jpush / cn.jiguang), which cannot be had here: no push service is
// reachable, so nothing is registered and no message or alias result arrives. Only the members the app calls.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The extras of the notification, as JSON. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{extras=" + notificationExtras + "}";
    }
}
