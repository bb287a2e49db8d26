// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.ipc.connection;

import com.qiyukf.android.extension.servicekeeper.service.ipc.callback.IpcCallback;

/** Link from this process to the app's other processes. */
public interface IpcConnection {
    void setCallback(IpcCallback callback);

    void connect();

    void disconnect();
}
