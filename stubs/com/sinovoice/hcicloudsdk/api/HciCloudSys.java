// Stand-in for the sinovoice handwriting recognition SDK (com.sinovoice.hcicloudsdk), which cannot be had here:
// no engine and no licence are present, so set-up and licence checks fail and callers use their fallback.
package com.sinovoice.hcicloudsdk.api;

import android.content.Context;

/** The engine system: not present here, so set-up and licence checks answer with an error code. */
public class HciCloudSys {
    /** The engine is not present. */
    public static final int ERR_NOT_AVAILABLE = 1;

    public static int hciInit(String config, Context context) {
        return ERR_NOT_AVAILABLE;
    }

    public static int hciRelease() {
        return 0;
    }

    public static int hciGetAuthExpireTime(com.sinovoice.hcicloudsdk.common.AuthExpireTime time) {
        return ERR_NOT_AVAILABLE;
    }

    public static int hciCheckAuth() {
        return ERR_NOT_AVAILABLE;
    }
}
