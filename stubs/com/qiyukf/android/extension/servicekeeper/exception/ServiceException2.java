// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.exception;

/** A service could not carry out a tick. */
public class ServiceException2 extends Exception {
    public ServiceException2(String message) {
        super(message);
    }
}
