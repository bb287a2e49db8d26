// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package rendarex;

import android.os.Handler;

import com.altemex.edu.oraleval.sdk.sep15.OralRendaRexFactory;

/** The session that runs the SDK's handlers: their message handlers, settings and device. */
public interface RendaRexHost {

    /** A handler on the session's thread that hands each message to callback. */
    Handler createHandler(String name, MessageCallback callback);

    OralRendaRexFactory.StartConfig getStartConfig();

    String getDeviceInfo();

    String getDeviceID();
}
