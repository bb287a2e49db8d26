// Stand-in for the JPush SDK (cn.jpush / cn.jiguang), which cannot be had here: no push service is
// reachable, so nothing is registered and no message or alias result arrives. Only the members the app calls.
package cn.jpush.android.api;

/** The result of an SDK command. */
public class CmdMessage {
}
