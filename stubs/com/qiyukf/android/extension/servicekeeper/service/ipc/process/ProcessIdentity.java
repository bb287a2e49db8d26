// Stand-in for the service-keeper part of the qiyu customer service SDK (com.qiyukf.android.extension), which
// cannot be had here; written from what ServiceKeeperController does with it. No other process is reached.
package com.qiyukf.android.extension.servicekeeper.service.ipc.process;

/** Which process this is: package name, process name and pid. */
public final class ProcessIdentity {
    public final String packageName;
    public final String processName;
    public final int pid;

    public ProcessIdentity(String packageName, String processName, int pid) {
        this.packageName = packageName;
        this.processName = processName;
        this.pid = pid;
    }

    @Override
    public String toString() {
        return packageName + ":" + processName + "(" + pid + ")";
    }
}
