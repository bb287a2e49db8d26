// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.pool;

import java.util.Map;

public final class CollectionUtils {
    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
