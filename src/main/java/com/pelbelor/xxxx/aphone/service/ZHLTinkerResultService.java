/*
 * Handles the result of a Tinker patch install. It logs the result, stops the patch service
 * process and records the patch version in preferences; on success it also deletes the raw patch
 * file. When checkIfNeedKill reports that the process must restart, the app process is ended at
 * once if no screen is in the foreground. Otherwise ending it is handed to TinkerFixUtil.
 */
package com.pelbelor.xxxx.aphone.service;

import android.os.Process;

import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.service.PatchResult;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.TinkerServiceInternals;
import com.pelbelor.xxxx.aphone.common.activity.AppActivity;
import com.pelbelor.xxxx.aphone.util.PrefsUtil;
import com.pelbelor.xxxx.aphone.util.hoxfix.TinkerFixUtil;

import java.io.File;

/**
 * @desc tinker热更新
 */

public class ZHLTinkerResultService extends DefaultTinkerResultService {
    private static final String TAG = "Tinker.ZHLTinkerResultService";

    @Override
    public void onPatchResult(final PatchResult result) {
        if (result == null) {
            TinkerLog.e(TAG, "ZHLTinkerResultService received null result!!!!");
            return;
        }
        TinkerLog.i(TAG, "ZHLTinkerResultService receive result: %s", result.toString());

        // The patch service process is stopped for every non-null result, whether the patch
        // succeeded or failed.
        TinkerServiceInternals.killTinkerPatchServiceProcess(getApplicationContext());
        // The version is stored even when the patch failed.
        PrefsUtil.putString(this,"KEY_TINKER_PACKAGE_VERSION",result.patchVersion);
        if (result.isSuccess) {
            deleteRawPatchFile(new File(result.rawPatchFilePath));
            if (checkIfNeedKill(result)) {
                // In the background the process is ended at once; in the foreground TinkerFixUtil
                // ends it once the app's screens have gone to the background.
                if (!AppActivity.isForeground) {
                    killAppProcess();
                }else {
                    TinkerFixUtil.processKill();
                }
            } else {
                TinkerLog.i(TAG, "I have already install the newly patch version!");
            }
        }
    }

    /**
     * Kills this app's own process by its pid.
     */
    private void killAppProcess(){
        TinkerLog.i(TAG, "app is background now, i can kill quietly");
        Process.killProcess(Process.myPid());
    }
}
