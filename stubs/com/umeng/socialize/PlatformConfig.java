// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** The app keys of each platform, kept as given. */
public class PlatformConfig {
    private static final Map<String, String[]> keys = new HashMap<>();

    public static void setWeixin(String id, String secret) {
        keys.put("weixin", new String[]{id, secret});
    }

    public static void setQQZone(String id, String key) {
        keys.put("qq", new String[]{id, key});
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        keys.put("sina", new String[]{key, secret, redirectUrl});
    }

    public static void setDing(String id) {
        keys.put("ding", new String[]{id});
    }
}
