// Stand-in for Tinker hot patching (com.tencent.tinker), not used here: no patch is ever applied; the
// result service and helpers do their plain work. Only the members the app calls.
package com.tencent.tinker.lib.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.File;

/** Receives the result of a patch run (extra "result", a PatchResult) and hands it to onPatchResult. */
public class DefaultTinkerResultService extends IntentService {
    public static final String RESULT_EXTRA = "result";

    public DefaultTinkerResultService() {
        super("DefaultTinkerResultService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        onPatchResult((PatchResult) intent.getSerializableExtra(RESULT_EXTRA));
    }

    public void onPatchResult(PatchResult result) {
    }

    public void deleteRawPatchFile(File rawFile) {
        if (rawFile != null && rawFile.isFile()) {
            rawFile.delete();
        }
    }

    /**
     * @return whether the app must restart to run the new patch: no patch is loaded by the stand-in,
     * so a successful one always needs a restart
     */
    public boolean checkIfNeedKill(PatchResult result) {
        return result != null && result.isSuccess;
    }
}
