// Stand-in for the sinovoice handwriting recognition SDK (com.sinovoice.hcicloudsdk), which cannot be had here:
// no engine and no licence are present, so set-up and licence checks fail and callers use their fallback.
package com.sinovoice.hcicloudsdk.common.hwr;

/** One candidate of a recognition. */
public class HwrRecogResultItem {
    private final String result;

    public HwrRecogResultItem(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
