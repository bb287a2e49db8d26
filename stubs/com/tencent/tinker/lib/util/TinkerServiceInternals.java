// Stand-in for Tinker hot patching (com.tencent.tinker), not used here: no patch is ever applied; the
// result service and helpers do their plain work. Only the members the app calls.
package com.tencent.tinker.lib.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class TinkerServiceInternals {

    /** Ends this app's patch process (named "package:patch") if it runs. */
    public static void killTinkerPatchServiceProcess(Context context) {
        String name = context.getPackageName() + ":patch";
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        for (ActivityManager.RunningAppProcessInfo p : processes) {
            if (name.equals(p.processName)) {
                Process.killProcess(p.pid);
            }
        }
    }
}
