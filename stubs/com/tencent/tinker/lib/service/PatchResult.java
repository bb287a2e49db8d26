// Stand-in for Tinker hot patching (com.tencent.tinker), not used here: no patch is ever applied; the
// result service and helpers do their plain work. Only the members the app calls.
package com.tencent.tinker.lib.service;

import java.io.Serializable;

/** The outcome of applying one patch. */
public class PatchResult implements Serializable {
    public boolean isSuccess;
    public String rawPatchFilePath;
    public String patchVersion;
    public long costTime;
    public Throwable e;

    @Override
    public String toString() {
        return "PatchResult{isSuccess=" + isSuccess + ", rawPatchFilePath=" + rawPatchFilePath
                + ", patchVersion=" + patchVersion + ", costTime=" + costTime + ", e=" + e + "}";
    }
}
