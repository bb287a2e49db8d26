// Stand-in for the sinovoice handwriting recognition SDK (com.sinovoice.hcicloudsdk), which cannot be had here:
// no engine and no licence are present, so set-up and licence checks fail and callers use their fallback.
package com.sinovoice.hcicloudsdk.api.hwr;

import com.sinovoice.hcicloudsdk.api.HciCloudSys;
import com.sinovoice.hcicloudsdk.common.Session;
import com.sinovoice.hcicloudsdk.common.hwr.HwrRecogResult;

/** Handwriting recognition: no engine is present, so each call answers with an error code. */
public class HciCloudHwr {

    public static int hciHwrInit(String config) {
        return HciCloudSys.ERR_NOT_AVAILABLE;
    }

    public static int hciHwrSessionStart(String config, Session session) {
        return HciCloudSys.ERR_NOT_AVAILABLE;
    }

    public static int hciHwrRecog(Session session, short[] strokes, String config, HwrRecogResult result) {
        return HciCloudSys.ERR_NOT_AVAILABLE;
    }

    public static int hciHwrSessionStop(Session session) {
        return 0;
    }

    public static int hciHwrRelease() {
        return 0;
    }
}
