// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.ipc.callback;

/** Receiver of what other processes send over an IPC connection (the stand-in connection reaches none). */
public interface IpcCallback {
}
