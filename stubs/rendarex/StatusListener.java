// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package rendarex;

import java.util.HashMap;

/** A handler of the SDK that takes events of type E from its session and can be told to quit. */
public interface StatusListener<E> {
    void onResult(E event, HashMap<String, Object> result);

    void quit();
}
