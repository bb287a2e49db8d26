// Stand-in for the Altemex spoken-English evaluation SDK (com.altemex.edu.oraleval.sdk.sep15), which cannot be
// had here: only the members its online HTTP handler (handlers.OnlineHTTP, in the build) calls.
package com.altemex.edu.oraleval.sdk.sep15.utils;

import java.util.HashMap;

public class MapUtils {

    /** A new map holding value under key. */
    public static HashMap<String, Object> wrap(Object value, String key) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
