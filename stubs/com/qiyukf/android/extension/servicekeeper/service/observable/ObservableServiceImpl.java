// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.observable;

import com.qiyukf.android.extension.servicekeeper.keeper.ServiceKeeperBase;

/** Tells observers of service events in this process. */
public class ObservableServiceImpl extends ServiceKeeperBase {
}
