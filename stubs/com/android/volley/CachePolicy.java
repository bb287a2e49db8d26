// Stand-in for the modified Volley's CachePolicy (com.android.volley), not in the served Volley: how a request
// uses the cache.
package com.android.volley;

public enum CachePolicy {
    /** Answers from the cache while it is fresh, else asks the server. */
    InTimePolicy,
    /** Asks the server; answers from the cache when the server cannot be reached. */
    OverTimePolicy
}
