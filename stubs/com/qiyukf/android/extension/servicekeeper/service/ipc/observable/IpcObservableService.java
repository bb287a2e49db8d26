// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.ipc.observable;

import com.qiyukf.android.extension.servicekeeper.keeper.ServiceKeeperBase;
import com.qiyukf.android.extension.servicekeeper.service.ipc.connection.IpcConnection;

/** Tells observers in other processes of service events, over the IPC connection. */
public class IpcObservableService extends ServiceKeeperBase {
    protected final IpcConnection connection;

    public IpcObservableService(IpcConnection connection) {
        this.connection = connection;
    }
}
