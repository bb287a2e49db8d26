// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.handlers;

import com.altemex.edu.oraleval.sdk.sep15.utils.LogBuffer;

import java.util.HashMap;

/**
 * Where the SDK's handlers report: the session's info and the results of its steps. The SDK's
 * session that acts on them is not served, so results are logged.
 */
public class Arbitrator {
    public static final Arbitrator instance = new Arbitrator();

    public enum ExternalEvents {
        exOnlineHttpResult, exOnlineHttpError
    }

    private final Info info = new Info();

    public Info getInfo() {
        return info;
    }

    public void onResult(ExternalEvents event, HashMap<String, Object> result) {
        LogBuffer.ONE.i("Arbitrator", event + " " + result);
    }

    /** The server and session id of the current session. */
    public static class Info {
        private volatile String host;
        private volatile String sid;

        public void setHost(String host) {
            this.host = host;
        }

        public void setSID(String sid) {
            this.sid = sid;
        }
    }
}
