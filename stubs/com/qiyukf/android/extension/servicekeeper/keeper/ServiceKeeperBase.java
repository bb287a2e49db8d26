// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.keeper;

import com.qiyukf.android.extension.log.Logger2;
import com.qiyukf.android.extension.servicekeeper.controller.ServiceController;
import com.qiyukf.android.extension.servicekeeper.exception.ServiceException2;
import com.qiyukf.android.extension.servicekeeper.service.ServiceTick;

/**
 * Keeps the services of one id. The stand-in keepers hold no services: a tick comes back as it was sent,
 * unanswered.
 */
public abstract class ServiceKeeperBase {
    protected ServiceController controller;

    public void setController(ServiceController controller) {
        this.controller = controller;
    }

    public void init() {
    }

    /** Like execute, but a failure is logged instead of thrown. */
    public <T extends ServiceTick> T dispatch(T serviceTick) {
        try {
            return execute(serviceTick);
        } catch (ServiceException2 e) {
            Logger2.error("[" + getClass().getSimpleName() + "]dispatch failed: ", e);
            return serviceTick;
        }
    }

    public <T extends ServiceTick> T execute(T serviceTick) throws ServiceException2 {
        return serviceTick;
    }

    public void cleanup() {
    }
}
