// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.model;

/** Typed handle of a keeper: the service id it is registered under. */
public final class ServiceKeeperType<K> {
    private final ServiceUniqueId uniqueId;

    public ServiceKeeperType(ServiceUniqueId uniqueId) {
        this.uniqueId = uniqueId;
    }

    public ServiceUniqueId getUniqueId() {
        return uniqueId;
    }
}
