// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package rendarex;

import android.os.Message;

public interface MessageCallback {
    void handleMessage(Message msg);
}
