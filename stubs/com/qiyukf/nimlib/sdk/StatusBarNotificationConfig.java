// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.nimlib.sdk;

/** How new service messages show in the status bar. */
public class StatusBarNotificationConfig {
    /** Title used when the service has no name. */
    public String customTitleWhenTeamNameEmpty;
    /** The screen a tap on the notification opens. */
    public Class<? extends android.app.Activity> notificationEntrance;
}
