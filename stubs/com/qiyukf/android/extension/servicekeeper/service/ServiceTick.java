// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service;

import com.qiyukf.android.extension.servicekeeper.model.ServiceUniqueId;

/** A request to a service: names the service id whose keeper takes it. */
public interface ServiceTick {
    ServiceUniqueId getUniqueId();
}
