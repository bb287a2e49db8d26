// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.exception;

/** No keeper is registered for a service id. */
public class ServiceKeeperNotFoundException extends RuntimeException {
    public ServiceKeeperNotFoundException(String message) {
        super(message);
    }
}
