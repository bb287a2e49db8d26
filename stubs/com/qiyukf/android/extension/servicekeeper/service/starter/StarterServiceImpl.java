// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.starter;

import com.qiyukf.android.extension.servicekeeper.keeper.ServiceKeeperBase;

/** Starts services on request. */
public class StarterServiceImpl extends ServiceKeeperBase {
}
