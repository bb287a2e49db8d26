// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.controller;

import com.qiyukf.android.extension.servicekeeper.exception.ServiceException2;
import com.qiyukf.android.extension.servicekeeper.service.ServiceTick;

/** Hands service ticks to the keeper registered for their id. */
public interface ServiceController {
    void onInit();

    void registerServices();

    <T extends ServiceTick> T dispatch(T serviceTick);

    <T extends ServiceTick> T execute(T serviceTick) throws ServiceException2;

    void cleanAll();
}
