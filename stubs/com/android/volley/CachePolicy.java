// Stand-in for the modified Volley's CachePolicy (com.android.volley), not in the served Volley: how a request
// uses the cache while a cached answer is fresh (younger than maxAgeSeconds) and once it is too old.
package com.android.volley;

public class CachePolicy {
    /** While the cached answer is fresh: DEFAULT answers from the cache, NO_CACHE always asks the server. */
    public enum InTimePolicy {
        DEFAULT,
        NO_CACHE
    }

    /**
     * Once the cached answer is too old: DEFAULT asks the server only, CACHE answers from the cache when the
     * server cannot be reached, CACHE_NET answers from the cache first and then from the server.
     */
    public enum OverTimePolicy {
        DEFAULT,
        CACHE,
        CACHE_NET
    }

    public final InTimePolicy inTimePolicy;
    public final OverTimePolicy overTimePolicy;
    public final long maxAgeSeconds;

    public CachePolicy(InTimePolicy inTimePolicy, OverTimePolicy overTimePolicy, long maxAgeSeconds) {
        this.inTimePolicy = inTimePolicy;
        this.overTimePolicy = overTimePolicy;
        this.maxAgeSeconds = maxAgeSeconds;
    }
}
