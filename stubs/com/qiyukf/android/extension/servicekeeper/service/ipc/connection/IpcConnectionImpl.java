// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.ipc.connection;

import android.content.Context;
import android.util.Log;

import com.qiyukf.android.extension.servicekeeper.service.ipc.callback.IpcCallback;
import com.qiyukf.android.extension.servicekeeper.service.ipc.process.ProcessIdentity;

/** In-process only: connect reaches no other process, so the callback is never called. */
public class IpcConnectionImpl implements IpcConnection {
    private static final String TAG = "IpcConnectionImpl";
    private final ProcessIdentity identity;
    private IpcCallback callback;

    public IpcConnectionImpl(Context context, ProcessIdentity identity) {
        this.identity = identity;
    }

    @Override
    public void setCallback(IpcCallback callback) {
        this.callback = callback;
    }

    @Override
    public void connect() {
        Log.i(TAG, "connect " + identity + ": no other process to reach");
    }

    @Override
    public void disconnect() {
        // Nothing was opened.
    }
}
