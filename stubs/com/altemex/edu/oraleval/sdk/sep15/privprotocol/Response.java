// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.privprotocol;

public class Response {

    /** The audio address a session's answer names: null when it names none. */
    public static String parseUrl(String url) {
        return url == null || url.trim().isEmpty() ? null : url.trim();
    }
}
